/*
 * Intercepts ServerSocket creation, bind and setPerformancePreferences calls in woven code. Each
 * is forwarded as an event, with the caller and callee join points, to MultiSpec_1RuntimeMonitor.
 * Creation events fire after the constructor returns, so the new socket can be passed on. Bind and
 * set events fire before the call, so the events arrive in program order. A static initializer
 * builds the single aspect instance; aspectOf and hasAspect report it, and any failure cause is
 * kept.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.net.ServerSocket;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect
public class ServerSocket_PerformancePreferencesMonitorAspect implements RVMObject {

	// Declarations for Locks
	static ReentrantLock ServerSocket_PerformancePreferences_MOPLock;
	/**
	 * The lock and its condition are static and shared. They are created in the first static
	 * block, which runs before the block that builds the aspect instance.
	 */
	static Condition ServerSocket_PerformancePreferences_MOPLock_cond;


	static {
		ServerSocket_PerformancePreferences_MOPLock = new ReentrantLock();
		ServerSocket_PerformancePreferences_MOPLock_cond =
		ServerSocket_PerformancePreferences_MOPLock.newCondition();
	}

	/**
	 * Excludes join points inside any RVMObject type, so calls made from monitor code do not
	 * re-enter this advice. It also excludes advice execution and whatever
	 * mop.BaseAspect.notwithin() rules out.
	 */
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))" ,argNames="")
	void MOP_CommonPointCut() {}

	// Pointcuts

	@Pointcut(value="((call(* java.net.ServerSocket+.setPerformancePreferences(..)) && target(sock)) && MOP_CommonPointCut())" ,argNames="sock")
	void ServerSocket_PerformancePreferences_set(ServerSocket sock) {}

	/**
	 * Runs before the call, so the set event is recorded even if the call then throws.
	 */
	@Before(value="ServerSocket_PerformancePreferences_set(sock)", argNames="sock")
	public void beforeSetPerformancePreferences(ServerSocket sock, JoinPoint.StaticPart MOP__thiz_jp, JoinPoint.StaticPart MOP__callee_jp)
	{
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_setEvent(MOP__thiz_jp, MOP__callee_jp, sock);
	}

	@Pointcut(value="((call(* java.net.ServerSocket+.bind(..)) && target(sock)) && MOP_CommonPointCut())" ,argNames="sock")
	void ServerSocket_PerformancePreferences_bind(ServerSocket sock) {}

	/**
	 * Runs before the call, so a bind that later fails still counts as a bind event.
	 */
	@Before(value="ServerSocket_PerformancePreferences_bind(sock)", argNames="sock")
	public void beforeBind(ServerSocket sock, JoinPoint.StaticPart MOP__thiz_jp, JoinPoint.StaticPart MOP__callee_jp)
	{
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_bindEvent(MOP__thiz_jp, MOP__callee_jp, sock);
	}

	/**
	 * Matches constructors whose first parameter is an int (those given a port); the monitor
	 * treats these sockets as bound from creation.
	 */
	@Pointcut(value="(call(java.net.ServerSocket.new(int, ..)) && MOP_CommonPointCut())" ,argNames="")
	void ServerSocket_PerformancePreferences_create_bound() {}

	/**
	 * Runs only when the constructor returns normally; returning binds the new socket to sock.
	 */
	@AfterReturning(pointcut="ServerSocket_PerformancePreferences_create_bound()",returning="sock", argNames="sock")
	public void afterReturningCreateBound(ServerSocket sock, JoinPoint.StaticPart MOP__thiz_jp, JoinPoint.StaticPart MOP__callee_jp)
	{
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_create_boundEvent(MOP__thiz_jp, MOP__callee_jp, sock);
	}

	/**
	 * Matches only the no-argument constructor, which yields an unbound socket.
	 */
	@Pointcut(value="(call(java.net.ServerSocket.new()) && MOP_CommonPointCut())" ,argNames="")
	void ServerSocket_PerformancePreferences_create_unbound() {}

	@AfterReturning(pointcut="ServerSocket_PerformancePreferences_create_unbound()",returning="sock", argNames="sock")
	public void afterReturningCreateUnbound(ServerSocket sock, JoinPoint.StaticPart MOP__thiz_jp, JoinPoint.StaticPart MOP__callee_jp)
	{
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_create_unboundEvent(MOP__thiz_jp, MOP__callee_jp, sock);
	}

	/**
	 * Keeps whatever postClinit threw, so aspectOf can report it as the cause.
	 */
	private static Throwable initFailureCause;


	public static ServerSocket_PerformancePreferencesMonitorAspect perSingletonInstance;

	/**
	 * Throws NoAspectBoundException, carrying the stored cause, when the static initializer failed
	 * to create the instance.
	 */
	public static ServerSocket_PerformancePreferencesMonitorAspect aspectOf() {
		if(perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_ServerSocket_PerformancePreferencesMonitorAspect",
											initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		if(perSingletonInstance == null) {
			return false;
		}
		return true;
	}


	private static void postClinit() {
		perSingletonInstance = new ServerSocket_PerformancePreferencesMonitorAspect();
	}

	static {
		// Static blocks run in textual order, so this runs after the lock block. Catching
		// Throwable keeps class initialization from failing; perSingletonInstance stays null
		// instead.
		try {
			postClinit();
		} catch(Throwable t) {
			initFailureCause = t;
		}
	}
}
