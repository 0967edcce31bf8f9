/*
 * Instruments every Math.random() call outside monitoring code and, before the call runs, reports
 * the calling thread to MultiSpec_1RuntimeMonitor as two events. A single aspect instance is
 * created by the static initializer. aspectOf returns that instance or throws with the stored
 * initialization error.
 */
package mop;

/** implementation of both global advice+ monitor advice **/
@org.aspectj.lang.annotation.Aspect
public class Math_ContendedRandomMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {

	public Math_ContendedRandomMonitorAspect() {}
	static java.util.concurrent.locks.ReentrantLock Math_ContendedRandom_MOPLock = new java.util.concurrent.locks.ReentrantLock();;
	static java.util.concurrent.locks.Condition Math_ContendedRandom_MOPLock_cond = Math_ContendedRandom_MOPLock.newCondition();;

	// Aspect fields
	public static Math_ContendedRandomMonitorAspect ajc$perSingletonInstance = null;
	private static Throwable ajc$initFailureCause;
	static {
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}

	}
	
	public static Math_ContendedRandomMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Math_ContendedRandomMonitorAspect",ajc$initFailureCause);
		} else {
			return ajc$perSingletonInstance;
		}
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Math_ContendedRandomMonitorAspect();
	}

	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {
	}

	// Description: Math.random() is used by more than one thread
	@org.aspectj.lang.annotation.Pointcut(value="call(* java.lang.Math.random(..)) && MOP_CommonPointCut()", argNames="")
	void Math_ContendedRandom_onethread_use() {
	}

	@org.aspectj.lang.annotation.Before(value="Math_ContendedRandom_onethread_use()", argNames="")
	public void mop_Math_ContendedRandomMonitorAspect$1(org.aspectj.lang.JoinPoint.StaticPart jp, final org.aspectj.lang.JoinPoint.StaticPart jpEnc) {
		// Before advice runs on the calling thread, so the current thread is the thread that
		// called Math.random().
		java.lang.Thread t = java.lang.Thread.currentThread();
{
// otherthread_use is sent before onethread_use. In the monitor's code, otherthread_use is ignored
// while no thread is bound, so a monitor's first call binds the thread and cannot fail, and calls
// from the bound thread are never flagged.
MultiSpec_1RuntimeMonitor.Math_ContendedRandom_otherthread_useEvent(jp, jpEnc, t);
MultiSpec_1RuntimeMonitor.Math_ContendedRandom_onethread_useEvent(jp, jpEnc, t);
}
	}

}
