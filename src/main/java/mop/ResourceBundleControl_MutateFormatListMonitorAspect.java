/*
 * An AspectJ annotation-style aspect that turns two kinds of call into monitor events. After
 * getFormats or getCandidateLocales on ResourceBundle.Control returns, the returned list is passed
 * on as a create event. Before any add*, clear, remove* or retain* call whose target is a List,
 * that target is passed on as a mutate event. Both advice methods only forward to static methods
 * of MultiSpec_1RuntimeMonitor, and the single aspect instance is built in the static initializer,
 * whose failure aspectOf later reports.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This class contains runtime monitoring code for ResourceBundleControl_MutateFormatListMonitorAspect.
 */
@Aspect
public class ResourceBundleControl_MutateFormatListMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	
	/**
	 * The lock and its condition are built in the static initializer before the singleton, so both
	 * exist whenever aspectOf returns normally.
	 */
	static ReentrantLock ResourceBundleControl_MutateFormatList_MOPLock;
	static Condition ResourceBundleControl_MutateFormatList_MOPLock_cond;

	/**
	 * Excludes monitor code and advice execution from monitoring.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}
	
	// creation events 
	
	/**
	 * Pointcut for the create event.
	 */
	@Pointcut(value = "((call(java.util.List java.util.ResourceBundle$Control.getFormats(..)) || call(java.util.List java.util.ResourceBundle$Control.getCandidateLocales(..))) && MOP_CommonPointCut())", argNames = "")
	void ResourceBundleControl_MutateFormatList_create() {
	}

	/**
	 * Advice for AfterReturning, binding the returned list l.
	 */
	@AfterReturning(pointcut = "ResourceBundleControl_MutateFormatList_create()", returning = "l", argNames = "l")	
	public void mop_ResourceBundleControl_MutateFormatListMonitorAspect$2(final java.util.List l, final JoinPoint.StaticPart thisJoinPointStaticPart, final JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// AfterReturning runs only when the call returns normally, so a call that throws produces
		// no create event.
		MultiSpec_1RuntimeMonitor.ResourceBundleControl_MutateFormatList_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, l);
	}

	
					
	// mutate event
	
	/**
	 * Pointcut for the mutate event, binding l.
	 */
	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))))) && target(l)) && MOP_CommonPointCut())", argNames = "l")
	void ResourceBundleControl_MutateFormatList_mutate(final java.util.List l) {
	}
	
	/**
	 * Advice for Before for Binding: [[l]]
	 */
	@Before(value = "ResourceBundleControl_MutateFormatList_mutate(l)", argNames = "l")
	public void mop_ResourceBundleControl_MutateFormatListMonitorAspect$1(final java.util.List l, final JoinPoint.StaticPart thisJoinPointStaticPart, final JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Runs before the mutating call itself, so the event is recorded even if that call then
		// throws, for example on a list that refuses changes.
		MultiSpec_1RuntimeMonitor.ResourceBundleControl_MutateFormatList_mutateEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, l);
	}

	/**
	 * Holds whatever the static initializer threw; aspectOf hands it on as the cause of
	 * NoAspectBoundException while the singleton is null.
	 */
	private static Throwable ajc$initFailureCause;
	
	public static ResourceBundleControl_MutateFormatListMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_ResourceBundleControl_MutateFormatListMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if(ajc$perSingletonInstance != null) { 
			return true;
		}
		return false;
	}
	
	// Declare the singleton object for this aspect
	public static ResourceBundleControl_MutateFormatListMonitorAspect ajc$perSingletonInstance;
	
	
	static {
		try {
			ResourceBundleControl_MutateFormatList_MOPLock = new ReentrantLock();
			ResourceBundleControl_MutateFormatList_MOPLock_cond = ResourceBundleControl_MutateFormatList_MOPLock.newCondition();
			ajc$postClinit();
		} catch(Throwable t) { ajc$initFailureCause = t; }
	}
	
	private static void ajc$postClinit() { ajc$perSingletonInstance = new ResourceBundleControl_MutateFormatListMonitorAspect(); }
	
}
