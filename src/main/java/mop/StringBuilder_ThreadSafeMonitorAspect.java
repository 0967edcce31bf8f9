/*
 * Intercepts every call made on a java.lang.StringBuilder outside the excluded code and forwards
 * it, together with the calling thread, to the runtime monitor as two events. A single aspect
 * instance is created in the static initializer. If that initializer throws, the cause is kept and
 * reported later by aspectOf.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class StringBuilder_ThreadSafeMonitorAspect implements RVMObject {
	static ReentrantLock StringBuilder_ThreadSafe_MOPLock;
	static Condition StringBuilder_ThreadSafe_MOPLock_cond;

	private static Throwable initFailureCause;

	public static StringBuilder_ThreadSafeMonitorAspect perSingletonInstance;

	static {
		try {
			StringBuilder_ThreadSafe_MOPLock = new ReentrantLock();
			StringBuilder_ThreadSafe_MOPLock_cond = StringBuilder_ThreadSafe_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Excludes join points inside RVMObject types, inside advice execution, and wherever
	 * BaseAspect.notwithin() does not match, so calls made from RVMObject code do not feed back
	 * into monitoring.
	 */
	@Pointcut(value= "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) " +
" && (!adviceexecution() " +
" && mop.BaseAspect.notwithin()))", argNames= "")
	void MOP_CommonPointCut(){}

	@Pointcut(value= "((call(* java.lang.StringBuilder.*(..)) && target(b)) && MOP_CommonPointCut())", argNames= "b")
	void StringBuilder_ThreadSafe_safe_oper(StringBuilder b ){}

	@Before(value = "StringBuilder_ThreadSafe_safe_oper(b)", argNames= "b")
	public void beforeStringBuilderOper(StringBuilder b, JoinPoint.StaticPart staticpart, JoinPoint.StaticPart enclosingStaticPart ) {
		Thread t = Thread.currentThread();
		// unsafe_oper is raised before safe_oper. Neither event changes the owner on the unsafe
		// path, and the monitor guards are complementary, so on each monitor only one of the two
		// steps for a given call.
		MultiSpec_1RuntimeMonitor.StringBuilder_ThreadSafe_unsafe_operEvent(staticpart, enclosingStaticPart, b, t);
		MultiSpec_1RuntimeMonitor.StringBuilder_ThreadSafe_safe_operEvent(staticpart, enclosingStaticPart, b, t);
	}

	public static StringBuilder_ThreadSafeMonitorAspect aspectOf() {
		// A null instance here means the static initializer failed, and the stored cause is
		// attached to the exception.
		if(perSingletonInstance == null)
			throw new NoAspectBoundException("mop_StringBuilder_ThreadSafeMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	public StringBuilder_ThreadSafeMonitorAspect() { }

	private static void postClinit() {
		perSingletonInstance = new StringBuilder_ThreadSafeMonitorAspect();
	}

}
