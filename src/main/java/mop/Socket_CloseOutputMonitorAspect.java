/*
 * Intercepts three kinds of calls and forwards each, along with the join point's static parts, to
 * MultiSpec_1RuntimeMonitor. A call on any OutputStream becomes a use event before it runs. Socket
 * close or shutdownOutput becomes a close event before it runs. getOutputStream becomes a
 * getoutput event after it returns, carrying the returned stream. The common pointcut excludes
 * code inside RVMObject types and advice execution, so the monitor's own calls do not feed back
 * into it.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Socket_CloseOutputMonitorAspect implements RVMObject {
	public Socket_CloseOutputMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Socket_CloseOutput_MOPLock = new ReentrantLock();
	static Condition Socket_CloseOutput_MOPLock_cond = Socket_CloseOutput_MOPLock.newCondition();

	// Common pointcut shared by all events
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "") void MOP_CommonPointCut() {}

	//Event pointcuts
	@Pointcut(value = "((call(* java.io.OutputStream+.*(..)) && target(output)) && MOP_CommonPointCut())", argNames = "output")
	 void Socket_CloseOutput_use(OutputStream output) {}

	/**
	 * Runs before the stream call, so a use after close is reported before the stream is touched.
	 */
	@Before(value = "Socket_CloseOutput_use(output)", argNames = "output")
	public void mop_Socket_CloseOutputMonitorAspect$1(OutputStream output, JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint, JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing) {
		MultiSpec_1RuntimeMonitor.Socket_CloseOutput_useEvent(Socket_CloseOutputsharedPointcut_joinpoint, Socket_CloseOutputsharedPointcut_enclosing, output);
	}

	/**
	 * shutdownOutput is treated exactly like close, since both raise the same close event.
	 */
	@Pointcut(value = "(((call(* java.net.Socket+.close(..)) || call(* java.net.Socket+.shutdownOutput(..))) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	 void Socket_CloseOutput_close(Socket sock) {}

	@Before(value = "Socket_CloseOutput_close(sock)", argNames = "sock")
	public void mop_Socket_CloseOutputMonitorAspect$2(Socket sock, JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint, JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing) {
		MultiSpec_1RuntimeMonitor.Socket_CloseOutput_closeEvent(Socket_CloseOutputsharedPointcut_joinpoint, Socket_CloseOutputsharedPointcut_enclosing, sock);
	}

	@Pointcut(value = "((call(java.io.OutputStream java.net.Socket+.getOutputStream()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	 void Socket_CloseOutput_getoutput(Socket sock) {}

	/**
	 * Runs only when getOutputStream returns normally; if it throws, no getoutput event is raised
	 * and the stream is never bound.
	 */
	@AfterReturning(pointcut = "Socket_CloseOutput_getoutput(sock)", returning = "output", argNames = "sock,output")
	public void mop_Socket_CloseOutputMonitorAspect$3(Socket sock, OutputStream output, JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint, JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing) {
		MultiSpec_1RuntimeMonitor.Socket_CloseOutput_getoutputEvent(Socket_CloseOutputsharedPointcut_joinpoint, Socket_CloseOutputsharedPointcut_enclosing, sock, output);
	}

    // Singleton aspect instance management
    private static Throwable ajc$initFailureCause;
    public static Socket_CloseOutputMonitorAspect ajc$perSingletonInstance;
    static {
        // Failures during creation are stored rather than thrown, so class loading still succeeds
        // and aspectOf reports the stored cause later.
        try {
            ajc$postClinit();
        } catch (Throwable pre) {
            ajc$initFailureCause = pre;
        }
    }

    /**
     * Throws NoAspectBoundException, with any stored initialization failure as its cause, when the
     * singleton was never created.
     */
    public static Socket_CloseOutputMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("mop_Socket_CloseOutputMonitorAspect",
                    ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return !(ajc$perSingletonInstance == null);
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Socket_CloseOutputMonitorAspect();
    }
}
