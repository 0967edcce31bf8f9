/*
 * Reports Iterator.next() calls before they run, and Iterator.hasNext() calls with their result
 * after they return, to MultiSpec_1RuntimeMonitor. MOP_CommonPointCut leaves join points inside
 * RVMObject types and advice bodies unobserved. Both pointcuts match calls on any Iterator subtype
 * with no further type test. One aspect instance is made in the static initializer and returned by
 * aspectOf.
 */
package mop;

/**
 * JavaMOP's aspect file for external RV-Monitor runtime monitoring.
 */
@org.aspectj.lang.annotation.Aspect
public class Iterator_HasNextMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public Iterator_HasNextMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Iterator_HasNext_MOPLock = 
			new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Iterator_HasNext_MOPLock_cond = 
			Iterator_HasNext_MOPLock.newCondition();

	// Pointcut and advice for Iterator_HasNext
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}
	
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Iterator+.next()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void Iterator_HasNext_next(java.util.Iterator i) {}
	
	@org.aspectj.lang.annotation.Before(value = "Iterator_HasNext_next(i)", argNames = "i")
	public void mop_Iterator_HasNextMonitorAspect$1(java.util.Iterator i,
			org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint,
			org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint) {
		MultiSpec_1RuntimeMonitor.Iterator_HasNext_nextEvent(mop_AJPoint, Prop_1_AJPoint, i);
	}
	
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Iterator+.hasNext()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void Iterator_HasNext_hasnexttrue(java.util.Iterator i) {}
	
	/**
	 * Runs only when hasNext() returns normally and binds its boolean result to b, so a thrown
	 * exception produces no event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Iterator_HasNext_hasnexttrue(i)", returning = "b", argNames = "i,b")
	public void mop_Iterator_HasNextMonitorAspect$2(java.util.Iterator i, boolean b,
			org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint,
			org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint) {
		// The same iterator and result b go to both the hasnexttrue and the hasnextfalse entry
		// points, in that order, on every hasNext() return.
		MultiSpec_1RuntimeMonitor.Iterator_HasNext_hasnexttrueEvent(mop_AJPoint, Prop_1_AJPoint, i, b);
		MultiSpec_1RuntimeMonitor.Iterator_HasNext_hasnextfalseEvent(mop_AJPoint, Prop_1_AJPoint, i, b);
	}
	
	// Aspect code
	public static Iterator_HasNextMonitorAspect ajc$perSingletonInstance;

    /**
     * Throws NoAspectBoundException with the saved initialization failure if the static
     * initializer could not create the instance.
     */
    public static Iterator_HasNextMonitorAspect aspectOf() {
    	if(ajc$perSingletonInstance == null) {
    		throw new org.aspectj.lang.NoAspectBoundException("mop_Iterator_HasNextMonitorAspect", ajc$initFailureCause);
    	}

    	return ajc$perSingletonInstance;
	}

    public static boolean hasAspect() {
    	return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

   	static {
   		try {
   			Iterator_HasNextMonitorAspect.ajc$postClinit();
   		} catch (Throwable e) {
   			ajc$initFailureCause = e;
   		}
   	}

   	private static void ajc$postClinit() {
   		Iterator_HasNextMonitorAspect.ajc$perSingletonInstance = new Iterator_HasNextMonitorAspect();
   	}
}
