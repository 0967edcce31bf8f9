/*
 * Binds collection and map calls in the running program to eight monitoring events and forwards
 * each one, with the join point's static parts, to the matching static method of
 * MultiSpec_1RuntimeMonitor. Iteration and modification calls are reported before they run. Calls
 * that produce a new object (descendingMap, keySet, entrySet, values, iterator) are reported after
 * returning, so the result can be passed along. The aspect is a singleton created in the static
 * initializer, and aspectOf hands it out or fails if that creation threw.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableMap;

/* This aspect contains a new generated code by the MOP*/
@org.aspectj.lang.annotation.Aspect
public class NavigableMap_ModificationMonitorAspect implements RVMObject {
    static java.util.concurrent.locks.ReentrantLock NavigableMap_Modification_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    static java.util.concurrent.locks.Condition NavigableMap_Modification_MOPLock_cond = NavigableMap_Modification_MOPLock.newCondition();

	/**
	 * Holds whatever postClinit threw, so aspectOf can attach it as the cause.
	 */
	private static Throwable initFailureCause;
	static {
		// Catching every Throwable keeps class initialization from failing; the instance stays
		// null instead.
		try {
			postClinit();
		} catch (Throwable t) {
			NavigableMap_ModificationMonitorAspect.initFailureCause = t;
		}
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	private static void postClinit() {
		perSingletonInstance = new NavigableMap_ModificationMonitorAspect();
	}

	public static NavigableMap_ModificationMonitorAspect aspectOf() {
		// With no instance, throws NoAspectBoundException carrying the recorded initialization
		// failure.
		if (perSingletonInstance == null) throw new org.aspectj.lang.NoAspectBoundException("mop_NavigableMap_ModificationMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	public static NavigableMap_ModificationMonitorAspect perSingletonInstance;
    
    /************************************************************************
     * Event definitions
     ************************************************************************/

    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}
    /**
     * Both hasNext and next count as iterator use; target(i) binds the iterator being called.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)) && MOP_CommonPointCut())", argNames = "i")
    void NavigableMap_Modification_useiter(Iterator i) {}

	/**
	 * Runs before the call, so the monitor sees the use before the iterator acts.
	 */
	@org.aspectj.lang.annotation.Before(value = "NavigableMap_Modification_useiter(i)", argNames = "i")
    public void NavigableMap_Modification_useiterAdvice(Iterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_useiterEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}
    /**
     * add, addAll, clear, remove* and retain* on any Collection, including map views, raise
     * modify3 before the call runs.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Collection+.add(..)) || call(* java.util.Collection+.addAll(..)) || call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))) && target(c)) && MOP_CommonPointCut())", argNames = "c")
    void NavigableMap_Modification_modify3(Collection c) {}

	/**
	 * Runs before the call, so the event is raised even if the modifying call then throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "NavigableMap_Modification_modify3(c)", argNames = "c")
    public void NavigableMap_Modification_modify3Advice(Collection c, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_modify3Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}
    /**
     * Same call set as modify1; the NavigableMap-typed parameter limits matches to receivers that
     * are NavigableMaps, so each such call raises both modify1 and modify2.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Map+.clear*(..)) || (call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..)))) && target(m2)) && MOP_CommonPointCut())", argNames = "m2")
    void NavigableMap_Modification_modify2(NavigableMap m2) {}

	@org.aspectj.lang.annotation.Before(value = "NavigableMap_Modification_modify2(m2)", argNames = "m2")
    public void NavigableMap_Modification_modify2Advice(NavigableMap m2, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_modify2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, m2);
	}
    /**
     * Covers clear*, put* and remove on any Map subtype whose receiver is a NavigableMap.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Map+.clear*(..)) || (call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..)))) && target(m1)) && MOP_CommonPointCut())", argNames = "m1")
    void NavigableMap_Modification_modify1(NavigableMap m1) {}

	@org.aspectj.lang.annotation.Before(value = "NavigableMap_Modification_modify1(m1)", argNames = "m1")
    public void NavigableMap_Modification_modify1Advice(NavigableMap m1, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_modify1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, m1);
	}
    /**
     * Only descendingMap calls trigger create, with the receiver bound as m1.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(java.util.NavigableMap java.util.NavigableMap+.descendingMap()) && target(m1)) && MOP_CommonPointCut())", argNames = "m1")
    void NavigableMap_Modification_create(NavigableMap m1) {}

	/**
	 * AfterReturning supplies the returned map as m2, so create is raised only when the call
	 * completes normally.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "NavigableMap_Modification_create(m1)", returning = "m2", argNames = "m1,m2")
    public void NavigableMap_Modification_createAdvice(NavigableMap m1, NavigableMap m2, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, m1, m2);
	}
    /**
     * Matches keySet, entrySet and values; it is identical to the getset2 pointcut apart from the
     * bound name.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(java.util.Set java.util.Map+.keySet()) || (call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values()))) && target(m1)) && MOP_CommonPointCut())", argNames = "m1")
    void NavigableMap_Modification_getset1(NavigableMap m1) {}

	/**
	 * The returned view is bound as c and sent together with the map it came from.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "NavigableMap_Modification_getset1(m1)", returning = "c", argNames = "m1,c")
    public void NavigableMap_Modification_getset1Advice(NavigableMap m1, Collection c, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_getset1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, m1, c);
	}
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(java.util.Set java.util.Map+.keySet()) || (call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values()))) && target(m2)) && MOP_CommonPointCut())", argNames = "m2")
    void NavigableMap_Modification_getset2(NavigableMap m2) {}

	/**
	 * Because the pointcuts match the same calls, one view call on a NavigableMap raises both
	 * getset events with the same map and view.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "NavigableMap_Modification_getset2(m2)", returning = "c", argNames = "m2,c")
    public void NavigableMap_Modification_getset2Advice(NavigableMap m2, Collection c, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_getset2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, m2, c);
	}
    /**
     * Any Iterable.iterator call is a candidate, but target(c) typed as Collection limits matches
     * to Collection receivers.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(c)) && MOP_CommonPointCut())", argNames = "c")
    void NavigableMap_Modification_getiter(Collection c) {}

	/**
	 * The returned iterator is bound as i and forwarded together with its collection.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "NavigableMap_Modification_getiter(c)", returning = "i", argNames = "c,i")
    public void NavigableMap_Modification_getiterAdvice(Collection c, Iterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
	    MultiSpec_1RuntimeMonitor.NavigableMap_Modification_getiterEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c, i);
	}
}
