/*
 * Intercepts calls in the woven program and forwards three kinds of event to
 * MultiSpec_1RuntimeMonitor. These are any call on an OutputStream, a close or shutdownOutput on a
 * SocketImpl, and a normal return from getOutputStream on a SocketImpl together with the returned
 * stream. Each advice passes the static join point of the call and of its enclosing code, which
 * the monitor's handler uses to report the line of a violation. A single instance is created in
 * the static initializer; if that fails, the cause is kept and aspectOf rethrows it wrapped.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.OutputStream;
import java.net.SocketImpl;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SocketImpl_CloseOutputMonitorAspect implements RVMObject
{
    /**
     * The lock and its condition are created once, when the class initializes.
     */
    static ReentrantLock SocketImpl_CloseOutput_MOPLock;
    static Condition SocketImpl_CloseOutput_MOPLock_cond;
    private static Throwable ajc$initFailureCause;
    public static SocketImpl_CloseOutputMonitorAspect ajc$perSingletonInstance;

    /**
     * Any Throwable from setup is stored instead of thrown, so the class still loads. hasAspect
     * then reports false, and aspectOf raises NoAspectBoundException carrying the stored cause.
     */
    static
    {
        try
        {
            SocketImpl_CloseOutput_MOPLock = new ReentrantLock();
            SocketImpl_CloseOutput_MOPLock_cond = SocketImpl_CloseOutput_MOPLock.newCondition();
            ajc$postClinit();
        }
        catch (Throwable e)
        {
            ajc$initFailureCause = e;
        }
    }

    /**
     * Excludes join points inside any RVMObject implementor, which includes the monitors and this
     * aspect, and inside advice bodies. This keeps the monitoring code from raising its own
     * events.
     */
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    /**
     * Matches every method call on any OutputStream subtype, including streams that never came
     * from a socket; the call target is bound so the monitor receives that stream.
     */
    @Pointcut(value = "((call(* java.io.OutputStream+.*(..)) && target(output)) && MOP_CommonPointCut())", argNames = "output")
    void SocketImpl_CloseOutput_use(OutputStream output) {}

    @Before(value = "SocketImpl_CloseOutput_use(output)", argNames = "output")
    public void mop_SocketImpl_CloseOutputMonitorAspect$1(OutputStream output,
            JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart)
    {
        MultiSpec_1RuntimeMonitor.SocketImpl_CloseOutput_useEvent(thisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, output);
    }

    /**
     * Both close and shutdownOutput on any SocketImpl subtype count as the close event, and both
     * run before the call proceeds.
     */
    @Pointcut(value = "(((call(* java.net.SocketImpl+.close(..)) || call(* java.net.SocketImpl+.shutdownOutput(..))) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
    void SocketImpl_CloseOutput_close(SocketImpl sock) {}

    @Before(value = "SocketImpl_CloseOutput_close(sock)", argNames = "sock")
    public void mop_SocketImpl_CloseOutputMonitorAspect$2(SocketImpl sock,
            JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart)
    {
        MultiSpec_1RuntimeMonitor.SocketImpl_CloseOutput_closeEvent(thisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, sock);
    }

    @Pointcut(value = "((call(java.io.OutputStream java.net.SocketImpl+.getOutputStream()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
    void SocketImpl_CloseOutput_getoutput(SocketImpl sock) {}

    /**
     * Runs only when getOutputStream returns normally, so a call that throws raises no event; the
     * returned value is bound as output.
     */
    @AfterReturning(pointcut = "SocketImpl_CloseOutput_getoutput(sock)", returning = "output", argNames = "sock,output")
    public void mop_SocketImpl_CloseOutputMonitorAspect$3(SocketImpl sock,
            OutputStream output, JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart)
    {
        MultiSpec_1RuntimeMonitor.SocketImpl_CloseOutput_getoutputEvent(thisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, sock, output);
    }

    public static SocketImpl_CloseOutputMonitorAspect aspectOf()
    {
        if(ajc$perSingletonInstance == null)
        {
            throw new NoAspectBoundException("mop_SocketImpl_CloseOutputMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect()
    {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit()
    {
        ajc$perSingletonInstance = new SocketImpl_CloseOutputMonitorAspect();
    }
}
