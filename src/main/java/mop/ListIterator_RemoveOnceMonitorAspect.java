/*
 * A singleton AspectJ aspect that catches previous(), next() and remove() calls on list iterators
 * and, before each call runs, forwards the iterator and the join point's static parts to
 * MultiSpec_1RuntimeMonitor. The next and remove pointcuts name Iterator methods, but the
 * ListIterator-typed target(i) binding limits them to calls whose runtime target is a
 * ListIterator. Setup matches the plain-iterator aspect: the static initializer creates the lock,
 * its condition and then the singleton, keeping any failure for aspectOf to report.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

@SuppressWarnings("all")

@org.aspectj.lang.annotation.Aspect
public class ListIterator_RemoveOnceMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject
{

	/* Declarations for the Lock */
	static java.util.concurrent.locks.ReentrantLock ListIterator_RemoveOnce_MOPLock;
	static java.util.concurrent.locks.Condition ListIterator_RemoveOnce_MOPLock_cond;

	private static Throwable ajc$initFailureCause;
	public static ListIterator_RemoveOnceMonitorAspect ajc$perSingletonInstance;

	/**
	 * The singleton is created last, after the lock and condition. Any Throwable is stored instead
	 * of propagated, which leaves the instance null.
	 */
	static
	{
		try
		{
			ListIterator_RemoveOnce_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ListIterator_RemoveOnce_MOPLock_cond = ListIterator_RemoveOnce_MOPLock.newCondition();
			ajc$postClinit();
		}
		catch(Throwable e)
		{
			ajc$initFailureCause = e;
		}
	}

	// Pointcut for all monitored events
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	/* Pointcut and advice for an event */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.util.ListIterator+.previous()) && target(i)) && MOP_CommonPointCut()", argNames = "i")
	void ListIterator_RemoveOnce_previous(java.util.ListIterator i){}

	/**
	 * Matches previous() on ListIterator subtypes directly, so no extra runtime type check is
	 * needed for this event.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_RemoveOnce_previous(i)", argNames = "i")
	public void mop_ListIterator_RemoveOnceMonitorAspect$1(java.util.ListIterator i, JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
	{
		MultiSpec_1RuntimeMonitor.ListIterator_RemoveOnce_previousEvent(mop_StaticPart, MOP_enclosingStaticPart, i);
	}

	/* Pointcut and advice for an event */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.util.Iterator+.next()) && target(i)) && MOP_CommonPointCut()", argNames = "i")
	void ListIterator_RemoveOnce_next(java.util.ListIterator i){}

	/**
	 * call(* Iterator+.next()) alone would match any iterator. It is the ListIterator parameter
	 * bound by target(i) that restricts this advice to list iterators.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_RemoveOnce_next(i)", argNames = "i")
	public void mop_ListIterator_RemoveOnceMonitorAspect$2(java.util.ListIterator i, JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
	{
		MultiSpec_1RuntimeMonitor.ListIterator_RemoveOnce_nextEvent(mop_StaticPart, MOP_enclosingStaticPart, i);
	}

	/* Pointcut and advice for an event */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void java.util.Iterator+.remove()) && target(i)) && MOP_CommonPointCut()", argNames = "i")
	void ListIterator_RemoveOnce_remove(java.util.ListIterator i){}

	/**
	 * Same runtime narrowing as next: remove() on an iterator that is not a ListIterator does not
	 * reach this advice.
	 */
	@org.aspectj.lang.annotation.Before(value = "ListIterator_RemoveOnce_remove(i)", argNames = "i")
	public void mop_ListIterator_RemoveOnceMonitorAspect$3(java.util.ListIterator i, JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
	{
		MultiSpec_1RuntimeMonitor.ListIterator_RemoveOnce_removeEvent(mop_StaticPart, MOP_enclosingStaticPart, i);
	}

	/**
	 * Throws NoAspectBoundException with the saved cause when static initialization did not
	 * produce the instance.
	 */
	public static ListIterator_RemoveOnceMonitorAspect aspectOf()
	{
		if(ajc$perSingletonInstance == null)
		{
			throw new NoAspectBoundException("mop_ListIterator_RemoveOnceMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Reports whether the singleton exists, without throwing when initialization failed.
	 */
	public static boolean hasAspect()
	{
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit()
	{
		ajc$perSingletonInstance = new ListIterator_RemoveOnceMonitorAspect();
	}

}
