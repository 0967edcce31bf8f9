/*
 * Turns application calls on java.net.ServerSocket into monitor events: construction,
 * setReuseAddress and bind are each passed to a static method of MultiSpec_1RuntimeMonitor, along
 * with the join point's static part and its enclosing static part. Construction events come from
 * after-returning advice and carry the new socket. Set and bind events come from before advice and
 * carry the call's target. The static initializer builds a single aspect instance, and aspectOf
 * hands it out or reports why it is missing.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ServerSocket_ReuseAddressMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	static java.util.concurrent.locks.ReentrantLock ServerSocket_ReuseAddress_MOPLock;
	static java.util.concurrent.locks.Condition ServerSocket_ReuseAddress_MOPLock_cond;
	private static Throwable initFailureCause;
	
	static {
		// Any Throwable from creating the lock, its condition or the singleton is kept in
		// initFailureCause rather than thrown. perSingletonInstance then stays null and hasAspect
		// returns false.
		try {
			ServerSocket_ReuseAddress_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ServerSocket_ReuseAddress_MOPLock_cond = ServerSocket_ReuseAddress_MOPLock.newCondition();
			postClinit();
		} catch (Throwable cause) {
			initFailureCause = cause;
		}
	}
	
    // Pointcuts
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))",argNames="")
	void MOP_CommonPointCut() {}
	
    /**
     * MOP_CommonPointCut drops join points inside RVMObject types, such as these monitors and
     * aspects, and inside advice execution, along with whatever BaseAspect.notwithin excludes. The
     * + also matches calls on ServerSocket subclasses.
     */
    @Pointcut(value="((call(* java.net.ServerSocket+.setReuseAddress(..)) && target(sock)) && MOP_CommonPointCut())",argNames="sock")
    void ServerSocket_ReuseAddress_set(java.net.ServerSocket sock) {}
    
    /**
     * Before advice runs ahead of the call, so the event is reported even when setReuseAddress
     * then throws.
     */
    @Before(value = "ServerSocket_ReuseAddress_set(sock)", argNames="sock")
    public void beforeSetReuseAddress(java.net.ServerSocket sock, JoinPoint.StaticPart staticPart,JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_setEvent(staticPart,enclosingStaticPart,sock);
    }

    @Pointcut(value="((call(* java.net.ServerSocket+.bind(..)) && target(sock)) && MOP_CommonPointCut())",argNames="sock")
    void ServerSocket_ReuseAddress_bind(java.net.ServerSocket sock) {}
    
    @Before(value = "ServerSocket_ReuseAddress_bind(sock)", argNames="sock")
    public void beforeBindReuseAddress(java.net.ServerSocket sock, JoinPoint.StaticPart staticPart,JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_bindEvent(staticPart,enclosingStaticPart,sock);
    }
    
    /**
     * Matches only ServerSocket's own constructors whose first parameter is an int. The pattern
     * has no +, so subclass constructors are not matched.
     */
    @Pointcut(value="(call(java.net.ServerSocket.new(int, ..)) && MOP_CommonPointCut())",argNames="")
    void ServerSocket_ReuseAddress_create_bound() {}
    
    /**
     * After-returning advice fires only when the constructor completes normally and binds the new
     * socket as sock, so a constructor that throws yields no event.
     */
    @AfterReturning(pointcut = "ServerSocket_ReuseAddress_create_bound()",returning="sock",argNames="sock")
    public void afterReturningCreateBoundReuseAddress(java.net.ServerSocket sock, JoinPoint.StaticPart staticPart,JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_create_boundEvent(staticPart,enclosingStaticPart,sock);
    }
    
    @Pointcut(value="(call(java.net.ServerSocket.new()) && MOP_CommonPointCut())",argNames="")
    void ServerSocket_ReuseAddress_create_unbound() {}

    @AfterReturning(pointcut = "ServerSocket_ReuseAddress_create_unbound()",returning="sock",argNames="sock")
    public void afterReturningCreateUnboundReuseAddress(java.net.ServerSocket sock, JoinPoint.StaticPart staticPart,JoinPoint.StaticPart enclosingStaticPart) {
        MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_create_unboundEvent(staticPart,enclosingStaticPart,sock);
    }
    
	
	/**
	 * Throws NoAspectBoundException carrying initFailureCause when the static initializer did not
	 * produce the instance.
	 */
	public static ServerSocket_ReuseAddressMonitorAspect aspectOf() {
		if(perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_ServerSocket_ReuseAddressMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}
	
	// Declare Singleton Aspect 
	public static ServerSocket_ReuseAddressMonitorAspect perSingletonInstance;
    private static void postClinit() {
        perSingletonInstance = new ServerSocket_ReuseAddressMonitorAspect();
    }
}
