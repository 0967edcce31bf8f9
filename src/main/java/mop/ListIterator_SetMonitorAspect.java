/*
 * Intercepts calls made on list iterators and turns them into monitor events. Before set,
 * previous, next, add and remove calls, and after listIterator() returns, it hands the join
 * point's static part, the enclosing static part and the iterator to the matching static method of
 * MultiSpec_1RuntimeMonitor. AspectJ uses the one instance built in the static initializer, which
 * aspectOf returns. Every pointcut is joined with MOP_CommonPointCut, which leaves out code inside
 * RVMObject types (this aspect among them), advice execution, and whatever
 * mop.BaseAspect.notwithin() excludes.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

@org.aspectj.lang.annotation.Aspect
public class ListIterator_SetMonitorAspect implements RVMObject {
	public ListIterator_SetMonitorAspect() {
	}

	// Declarations for the Lock

	static java.util.concurrent.locks.ReentrantLock ListIterator_Set_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * A Condition from newCondition can only be awaited or signalled by a thread holding
	 * ListIterator_Set_MOPLock.
	 */
	static java.util.concurrent.locks.Condition ListIterator_Set_MOPLock_cond = ListIterator_Set_MOPLock
			.newCondition();

	// Aspect code

	private static Throwable ajc$initFailureCause;

	/**
	 * Stays null when construction in the static initializer threw, which is what aspectOf and
	 * hasAspect test.
	 */
	public static ListIterator_SetMonitorAspect ajc$perSingletonInstance;

	/**
	 * A failure while creating the singleton is kept, and aspectOf reports it as the cause.
	 */
	static {
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	/**
	 * Never returns null: it either returns the instance built at class load or throws
	 * NoAspectBoundException.
	 */
	public static ListIterator_SetMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_ListIterator_SetMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ListIterator_SetMonitorAspect();
	}

	// Pointcut

	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	// Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.ListIterator+.set(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void ListIterator_Set_set(java.util.ListIterator i) {
	}

	/**
	 * Being before advice, the set event reaches the monitor before the iterator performs the set,
	 * so even a set that throws is reported.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_Set_set(i)", argNames = "i")
	public void mop_ListIterator_SetMonitorAspect$1(
			java.util.ListIterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.ListIterator_Set_setEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.ListIterator+.previous()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void ListIterator_Set_previous(java.util.ListIterator i) {
	}

	@org.aspectj.lang.annotation.Before(value = "ListIterator_Set_previous(i)", argNames = "i")
	public void mop_ListIterator_SetMonitorAspect$2(
			java.util.ListIterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.ListIterator_Set_previousEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Iterator+.next()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void ListIterator_Set_next(java.util.ListIterator i) {
	}

	/**
	 * The pointcut names Iterator.next(), but binding target to a ListIterator parameter limits it
	 * to targets that are ListIterator instances, so plain iterators are not reported.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_Set_next(i)", argNames = "i")
	public void mop_ListIterator_SetMonitorAspect$3(
			java.util.ListIterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.ListIterator_Set_nextEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.ListIterator+.add(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void ListIterator_Set_add(java.util.ListIterator i) {
	}

	/**
	 * Matches only add methods declared to return void, per the call pattern in
	 * ListIterator_Set_add.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_Set_add(i)", argNames = "i")
	public void mop_ListIterator_SetMonitorAspect$4(
			java.util.ListIterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.ListIterator_Set_addEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Iterator+.remove()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void ListIterator_Set_remove(java.util.ListIterator i) {
	}

	/**
	 * As with next, remove is matched on Iterator but only reported when the target is a
	 * ListIterator.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_Set_remove(i)", argNames = "i")
	public void mop_ListIterator_SetMonitorAspect$5(
			java.util.ListIterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.ListIterator_Set_removeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.util.ListIterator java.lang.Iterable+.listIterator()) && MOP_CommonPointCut())", argNames = "")
	void ListIterator_Set_create() {
	}

	/**
	 * Runs only when listIterator() returns normally, with the returned iterator bound as i; the
	 * pattern takes no arguments, so listIterator(int) calls produce no create event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ListIterator_Set_create()", returning = "i", argNames = "i")
	public void mop_ListIterator_SetMonitorAspect$6(
			java.util.ListIterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor
				.ListIterator_Set_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

}
