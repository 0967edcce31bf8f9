/*
 * Weaves AspectJ advice that turns three kinds of Throwable activity into monitor events. The
 * first is a call to initCause on any Throwable or subclass. The other two are a finished
 * construction, split by whether a cause argument was passed to the constructor. Each advice
 * method only forwards the join point's static part, the enclosing static part and the Throwable
 * to a matching static method on MultiSpec_1RuntimeMonitor. A static initializer builds the lock
 * pair and the singleton that aspectOf and hasAspect report.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Throwable_InitCauseOnceMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject{

	static java.util.concurrent.locks.ReentrantLock Throwable_InitCauseOnce_MOPLock;
	static java.util.concurrent.locks.Condition Throwable_InitCauseOnce_MOPLock_cond;

	// Throwable+.initCause(..)
	@Pointcut(value = "(call(* java.lang.Throwable+.initCause(..)) && target(t)) && MOP_CommonPointCut()", argNames = "t")
	void Throwable_InitCauseOnce_initCause(java.lang.Throwable t){}

	/**
	 * Only the no-argument and String-only constructors match here; a constructor with any other
	 * parameter list matches neither this pointcut nor the next one.
	 */
	@Pointcut(value = "(call(java.lang.Throwable+.new()) || call(java.lang.Throwable+.new(java.lang.String))) && MOP_CommonPointCut()")
	void Throwable_InitCauseOnce_createWithoutThrowable(){}
	@Pointcut(value = "(call(java.lang.Throwable+.new(java.lang.String, java.lang.Throwable)) || call(java.lang.Throwable+.new(java.lang.Throwable))) && MOP_CommonPointCut()")
	void Throwable_InitCauseOnce_createWithThrowable(){}


	/**
	 * Runs before initCause, so the event is recorded even when the call then throws, as
	 * Throwable.initCause does once a cause is already set.
	 */
	@Before(value = "Throwable_InitCauseOnce_initCause(t)", argNames = "t")
	public void beforeInitCause(Throwable t, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.Throwable_InitCauseOnce_initCauseEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  t);
	}

	/**
	 * After-returning advice on a constructor call binds t to the newly built object, so only
	 * constructions that finish normally produce an event.
	 */
	@AfterReturning(pointcut ="Throwable_InitCauseOnce_createWithoutThrowable()", returning="t", argNames = "t")
	public void afterReturningCreateWithoutThrowable(Throwable t, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.Throwable_InitCauseOnce_createWithoutThrowableEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, t);
	}
	
	@AfterReturning(pointcut ="Throwable_InitCauseOnce_createWithThrowable()", returning="t", argNames = "t")
	public void afterReturningCreateWithThrowable(Throwable t, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.Throwable_InitCauseOnce_createWithThrowableEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, t);
	}



	private static Throwable initFailureCause;
	public static Throwable_InitCauseOnceMonitorAspect perSingletonInstance;
	static {
		try{
			Throwable_InitCauseOnce_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			Throwable_InitCauseOnce_MOPLock_cond = Throwable_InitCauseOnce_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			// Keeping the failure leaves perSingletonInstance null, so aspectOf throws
			// NoAspectBoundException carrying this cause and hasAspect returns false.
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new Throwable_InitCauseOnceMonitorAspect();
	}

	public static Throwable_InitCauseOnceMonitorAspect aspectOf() {
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_Throwable_InitCauseOnceMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if (perSingletonInstance == null)
			return false;
		return true;
	}

	@Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "")
	void MOP_CommonPointCut() {}
}
