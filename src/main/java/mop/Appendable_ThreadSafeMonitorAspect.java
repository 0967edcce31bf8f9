/*
 * Binds append calls on any Appendable other than StringBuffer to the thread-safety monitor,
 * excluding calls made from monitor classes or from advice. Before each such call the advice reads
 * the current thread and sends the unsafe-append event, then the safe-append event, to the shared
 * runtime monitor. The remaining members follow the AspectJ singleton aspect pattern: the static
 * initializer creates the one instance, and aspectOf hands it out or throws with the recorded
 * cause.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Appendable_ThreadSafeMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public Appendable_ThreadSafeMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Appendable_ThreadSafe_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Appendable_ThreadSafe_MOPLock_cond = Appendable_ThreadSafe_MOPLock.newCondition();
	
	//Pointcuts
	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {}
	
	/**
	 * The target must be an Appendable that is not a StringBuffer at runtime; the common pointcut
	 * removes calls made from monitor code and advice.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="( (call(* java.lang.Appendable+.append(..)) && (target(a) && !target(StringBuffer))) && MOP_CommonPointCut() )", argNames="a")
	void Appendable_ThreadSafe_safe_append(java.lang.Appendable a) {}
	
	@org.aspectj.lang.annotation.Before(value="Appendable_ThreadSafe_safe_append(a)", argNames="a")
	public void mop_Appendable_ThreadSafeMonitorAspect$1(java.lang.Appendable a, org.aspectj.lang.JoinPoint.StaticPart _thisStaticJoinPointPart, org.aspectj.lang.JoinPoint.StaticPart _thisEnclosingStaticJoinPointPart) {
		java.lang.Thread t = java.lang.Thread.currentThread();

		// Both events are sent for every call, and the monitor's owner checks are disjoint. On the
		// first call only the safe event applies, and it claims ownership. After that, calls from
		// the owner match the safe event and calls from other threads match the unsafe one.
		MultiSpec_1RuntimeMonitor.Appendable_ThreadSafe_unsafe_appendEvent(_thisStaticJoinPointPart,_thisEnclosingStaticJoinPointPart,a,t);
		MultiSpec_1RuntimeMonitor.Appendable_ThreadSafe_safe_appendEvent(_thisStaticJoinPointPart,_thisEnclosingStaticJoinPointPart,a,t);
	}

	private static Throwable ajc$initFailureCause;
	public static Appendable_ThreadSafeMonitorAspect ajc$perSingletonInstance;

	static {
		// A failure while creating the instance is stored instead of thrown, so class
		// initialization completes and aspectOf reports the cause later.
		try { ajc$postClinit(); } catch (Throwable __e) { ajc$initFailureCause = __e; }
	}

	public static Appendable_ThreadSafeMonitorAspect aspectOf() {
		// Throws when initialization failed, passing on the stored cause.
		if (ajc$perSingletonInstance == null) { throw new org.aspectj.lang.NoAspectBoundException("mop_Appendable_ThreadSafeMonitorAspect",ajc$initFailureCause); }
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		if(ajc$perSingletonInstance != null) return true;
		return false;
	}

	private static void ajc$postClinit() { ajc$perSingletonInstance = new Appendable_ThreadSafeMonitorAspect(); }

}
