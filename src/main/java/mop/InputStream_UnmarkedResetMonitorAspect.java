/*
 * Intercepts mark() and reset() calls on BufferedInputStream, DataInputStream and
 * LineNumberInputStream objects, including subclasses. Before each call runs, it forwards the call
 * as an event to MultiSpec_1RuntimeMonitor with the join point data and the target stream. Each
 * pointcut pairs a call pattern with an if() test backed by a static boolean method. The shared
 * MOP_CommonPointCut keeps join points inside RVMObject types and advice bodies from being
 * observed. A single instance is created in the static initializer and handed out by aspectOf.
 */
package mop;

/**
 * JavaMOP's aspect file for external RV-Monitor runtime monitoring.
 */
@org.aspectj.lang.annotation.Aspect
public class InputStream_UnmarkedResetMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public InputStream_UnmarkedResetMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock InputStream_UnmarkedReset_MOPLock = 
			new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition InputStream_UnmarkedReset_MOPLock_cond = 
			InputStream_UnmarkedReset_MOPLock.newCondition();

	// Pointcut and advice for InputStream_UnmarkedReset
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}
	
	/**
	 * Matches any reset(..) call on an InputStream subtype, but only when ajc$if$c5f1ce2f accepts
	 * the target, so calls on other stream types produce no event.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.InputStream+.reset(..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_UnmarkedReset_reset(java.io.InputStream i) { return ajc$if$c5f1ce2f(i); }
	
	/**
	 * Runs before the reset call, so the event is recorded before the stream acts on it.
	 */
	@org.aspectj.lang.annotation.Before(value = "InputStream_UnmarkedReset_reset(i)", argNames = "i")
	public void mop_InputStream_UnmarkedResetMonitorAspect$1(java.io.InputStream i,
			org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint,
			org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint) {
		MultiSpec_1RuntimeMonitor.InputStream_UnmarkedReset_resetEvent(mop_AJPoint, Prop_1_AJPoint, i);
	}
	
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.InputStream+.mark(..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_UnmarkedReset_mark(java.io.InputStream i) { return ajc$if$5d8a6777(i); }
	
	@org.aspectj.lang.annotation.Before(value = "InputStream_UnmarkedReset_mark(i)", argNames = "i")
	public void mop_InputStream_UnmarkedResetMonitorAspect$2(java.io.InputStream i,
			org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint,
			org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint) {
		MultiSpec_1RuntimeMonitor.InputStream_UnmarkedReset_markEvent(mop_AJPoint, Prop_1_AJPoint, i);
	}
	
	public final static boolean ajc$if$c5f1ce2f(java.io.InputStream i) {
        // instanceof also accepts subclasses of these three types.
        if (i instanceof java.io.BufferedInputStream || i instanceof java.io.DataInputStream || i instanceof java.io.LineNumberInputStream)
            return true;
        return false;
	}
	
	public final static boolean ajc$if$5d8a6777(java.io.InputStream i) {
        // Same type test as the reset guard, so mark and reset events cover the same streams.
        if (i instanceof java.io.BufferedInputStream || i instanceof java.io.DataInputStream || i instanceof java.io.LineNumberInputStream)
            return true;
        return false;
	}
	
	// Aspect code
	public static InputStream_UnmarkedResetMonitorAspect ajc$perSingletonInstance;

    /**
     * Throws NoAspectBoundException carrying the exception saved by the static initializer when
     * the instance could not be created.
     */
    public static InputStream_UnmarkedResetMonitorAspect aspectOf() {
    	if(ajc$perSingletonInstance == null) {
    		throw new org.aspectj.lang.NoAspectBoundException("mop_InputStream_UnmarkedResetMonitorAspect", ajc$initFailureCause);
    	}

    	return ajc$perSingletonInstance;
	}

    public static boolean hasAspect() {
    	return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

   	static {
   		try {
   			InputStream_UnmarkedResetMonitorAspect.ajc$postClinit();
   		} catch (Throwable e) {
   			ajc$initFailureCause = e;
   		}
   	}

   	private static void ajc$postClinit() {
   		InputStream_UnmarkedResetMonitorAspect.ajc$perSingletonInstance = new InputStream_UnmarkedResetMonitorAspect();
   	}
}
