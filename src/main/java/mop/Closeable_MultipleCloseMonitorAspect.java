/*
 * Singleton AspectJ aspect that intercepts calls to close on any Closeable. It skips calls made
 * from monitor objects, calls made during advice execution, and places excluded by
 * mop.BaseAspect.notwithin(). Before each matched call runs, it forwards the call to
 * MultiSpec_1RuntimeMonitor as a close event, together with the static join point of the call and
 * that of its enclosing code. The static initializer creates a lock and its condition, then the
 * single instance. Any throwable raised there is kept so that aspectOf can report it.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Closeable_MultipleCloseMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public Closeable_MultipleCloseMonitorAspect(){}

	// Declarations for the lock
	
	static java.util.concurrent.locks.ReentrantLock Closeable_MultipleClose_MOPLock;
	static java.util.concurrent.locks.Condition Closeable_MultipleClose_MOPLock_cond;
	
	

	// Pointcut for the common operation of all pointcuts.
	// This pointcut checks whether we should ignore an event or not.
	// Note "!within(com.miletec.rvmonitor.java.rt.RVMObject+)"
	//		   -- we don't want the thing inside a monitor itself.
	@org.aspectj.lang.annotation.Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}
	
	/**
	 * call weaves the call site rather than the close implementation. target(c) binds the object
	 * being closed, and the + also matches subtypes of Closeable.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.Closeable+.close(..)) && target(c)) && MOP_CommonPointCut())", argNames = "c")
	void Closeable_MultipleClose_close(java.io.Closeable c) {}
	
	/**
	 * Before advice records the event even when close later throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "Closeable_MultipleClose_close(c)", argNames = "c")
	public void mop_Closeable_MultipleCloseMonitorAspect$1(final java.io.Closeable c, org.aspectj.lang.JoinPoint.StaticPart MOP_Prop_1_static, org.aspectj.lang.JoinPoint.StaticPart enclosing_static) {
MultiSpec_1RuntimeMonitor.Closeable_MultipleClose_closeEvent(MOP_Prop_1_static, enclosing_static, c);
	}

	/**
	 * If static initialization failed, this throws NoAspectBoundException with the saved cause
	 * instead of returning null.
	 */
	public static Closeable_MultipleCloseMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Closeable_MultipleCloseMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;
public static Closeable_MultipleCloseMonitorAspect ajc$perSingletonInstance;
static {
try {
		Closeable_MultipleClose_MOPLock = new java.util.concurrent.locks.ReentrantLock();
		Closeable_MultipleClose_MOPLock_cond = Closeable_MultipleClose_MOPLock.newCondition();
// The instance is created only after both lock objects exist, so a failure in lock creation leaves
// hasAspect false.
ajc$postClinit();
	} catch (Throwable ajc$initFailureCauseTemp) {
	ajc$initFailureCause = ajc$initFailureCauseTemp;
}
}
private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Closeable_MultipleCloseMonitorAspect();
		}
}
