/*
 * Intercepts calls to SecurityManager.checkPermission(Permission, Object) and
 * SecurityManager.getSecurityContext() in woven code. It reports each call as an event to
 * MultiSpec_1RuntimeMonitor, passing the manager, the context object and the join point's static
 * parts. The check event fires before the call runs, with the context taken from the last
 * argument. The get event fires only after getSecurityContext returns normally, with the returned
 * context. The aspect is one instance, built when the class initializes and handed out by
 * aspectOf.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SecurityManager_PermissionMonitorAspect implements RVMObject {
	public SecurityManager_PermissionMonitorAspect() {
	}

	// Declarations for the Lock
	static final ReentrantLock SecurityManager_Permission_MOPLock = new ReentrantLock();
	static final Condition SecurityManager_Permission_MOPLock_cond = SecurityManager_Permission_MOPLock.newCondition();
	/**
	 * Shared guard for both events: it leaves out join points inside any RVMObject type (such as
	 * the monitors and this aspect) and inside advice bodies, so calls made by the monitoring code
	 * raise no events.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * args(.., context) binds the last argument whatever comes before it, so context is the Object
	 * passed alongside the Permission.
	 */
	@Pointcut(value = "((call(* java.lang.SecurityManager.checkPermission(java.security.Permission, java.lang.Object)) && (target(manager) && args(.., context))) && MOP_CommonPointCut())", argNames = "manager,context")
	void SecurityManager_Permission_check(SecurityManager manager, Object context) {
	}

	@Before(value = "SecurityManager_Permission_check(manager, context)", argNames = "manager,context")
	public void beforeSecurityManagerPermissionCheck(SecurityManager manager, Object context, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.SecurityManager_Permission_checkEvent(staticPart, enclosingStaticPart, manager, context);
	}

	@Pointcut(value = "((call(* java.lang.SecurityManager.getSecurityContext(..)) && target(manager)) && MOP_CommonPointCut())", argNames = "manager")
	void SecurityManager_Permission_get(SecurityManager manager) {
	}

	/**
	 * After-returning, so a call that throws records no get event, and context is the value
	 * getSecurityContext actually returned.
	 */
	@AfterReturning(value = "SecurityManager_Permission_get(manager)", returning = "context", argNames = "manager,context")
	public void afterReturningSecurityManagerPermissionGet(SecurityManager manager, Object context, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.SecurityManager_Permission_getEvent(staticPart, enclosingStaticPart, manager, context);
	}

	/**
	 * Holds whatever the constructor threw during class initialization, so aspectOf can report why
	 * no instance exists.
	 */
	private static Throwable initFailureCause;
	public static SecurityManager_PermissionMonitorAspect aspectOf() {
		if (perSingletonInstance == null) throw new NoAspectBoundException("mop_SecurityManager_PermissionMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	public static SecurityManager_PermissionMonitorAspect perSingletonInstance = null;
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}
	static {
		// Catches every Throwable so a failing constructor leaves perSingletonInstance null
		// instead of failing class initialization; hasAspect then returns false.
		try {
			postClinit();
		} catch (Throwable __cause) {
			initFailureCause = __cause;
		}
	}
	private static void postClinit() {
		perSingletonInstance = new SecurityManager_PermissionMonitorAspect();
	}
}
