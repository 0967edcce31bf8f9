/*
 * Hooks setSoTimeout(int) and accept calls on ServerSocket and its subclasses in application code.
 * It forwards them as set, enter and leave events, with the static join point parts, to
 * MultiSpec_1RuntimeMonitor. accept has both before and after advice, so each reported enter is
 * followed by a leave whether accept returns or throws. A single instance is built in the static
 * initializer and handed out by aspectOf.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ServerSocket_SetTimeoutBeforeBlockingMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	static java.util.concurrent.locks.ReentrantLock ServerSocket_SetTimeoutBeforeBlocking_MOPLock;
	static java.util.concurrent.locks.Condition ServerSocket_SetTimeoutBeforeBlocking_MOPLock_cond;
	static {
		try {
			ServerSocket_SetTimeoutBeforeBlocking_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ServerSocket_SetTimeoutBeforeBlocking_MOPLock_cond = ServerSocket_SetTimeoutBeforeBlocking_MOPLock.newCondition();
			postClinit();
		} catch (Throwable cause) {
			initFailureCause = cause;
		}
	}
	/**
	 * Declared after the static block, yet it keeps the caught Throwable, because a field with no
	 * initializer is not reassigned when its declaration is reached. Adding an initializer here
	 * would wipe the stored cause.
	 */
	private static Throwable initFailureCause;
	
    // Pointcuts

    @Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))",argNames="")
    void MOP_CommonPointCut() {}

    /**
     * args(timeout) binds the int argument, so the monitor can skip zero timeouts.
     */
    @Pointcut(value="((call(* java.net.ServerSocket+.setSoTimeout(int)) && (target(sock) && args(timeout))) && MOP_CommonPointCut())",argNames="sock,timeout")
    void ServerSocket_SetTimeoutBeforeBlocking_set(java.net.ServerSocket sock, int timeout) {}

    @Before(value="ServerSocket_SetTimeoutBeforeBlocking_set(sock,timeout)",argNames="sock,timeout")
    public void beforeSetTimeoutBeforeBlocking(java.net.ServerSocket sock , int timeout , JoinPoint.StaticPart staticPart , JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_setEvent(staticPart,enclosingStaticPart,sock,timeout);
    }

    @Pointcut(value="((call(* java.net.ServerSocket+.accept(..)) && target(sock)) && MOP_CommonPointCut())",argNames="sock")
    void ServerSocket_SetTimeoutBeforeBlocking_enter(java.net.ServerSocket sock) {}

    @Before(value="ServerSocket_SetTimeoutBeforeBlocking_enter(sock)",argNames="sock")
    public void beforeEnterSetTimeoutBeforeBlocking(java.net.ServerSocket sock , JoinPoint.StaticPart staticPart , JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_enterEvent(staticPart,enclosingStaticPart,sock);
    }

    /**
     * After advice runs whether accept returns or throws, including a SocketTimeoutException
     * raised once a timeout is set, so leave is always reported after enter.
     */
    @After(value="ServerSocket_SetTimeoutBeforeBlocking_enter(sock)",argNames="sock")
    public void afterEnterSetTimeoutBeforeBlocking(java.net.ServerSocket sock , JoinPoint.StaticPart staticPart , JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(staticPart,enclosingStaticPart,sock);
    }

    /**
     * Throws NoAspectBoundException with the stored cause when initialization failed.
     */
    public static ServerSocket_SetTimeoutBeforeBlockingMonitorAspect aspectOf() {
        if(perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_ServerSocket_SetTimeoutBeforeBlockingMonitorAspect" , initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    // Declare Singleton Aspect 
    public static ServerSocket_SetTimeoutBeforeBlockingMonitorAspect perSingletonInstance;
    private static void postClinit() {
        perSingletonInstance = new ServerSocket_SetTimeoutBeforeBlockingMonitorAspect();
    }
}
