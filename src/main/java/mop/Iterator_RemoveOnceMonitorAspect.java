/*
 * A singleton AspectJ aspect that catches calls to next() and remove() on any Iterator subtype
 * and, before each call runs, forwards the target iterator and the join point's static parts to
 * MultiSpec_1RuntimeMonitor. The common pointcut keeps out join points inside RVMObject types,
 * which include the monitors and this aspect, advice execution itself, and whatever
 * BaseAspect.notwithin excludes. The static initializer builds a reentrant lock and its condition,
 * then the singleton. If that fails, aspectOf reports the cause.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

@SuppressWarnings("all")

@org.aspectj.lang.annotation.Aspect
public class Iterator_RemoveOnceMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject
{

	/* Declarations for the Lock */
	static java.util.concurrent.locks.ReentrantLock Iterator_RemoveOnce_MOPLock;
	static java.util.concurrent.locks.Condition Iterator_RemoveOnce_MOPLock_cond;

	private static Throwable ajc$initFailureCause;
	public static Iterator_RemoveOnceMonitorAspect ajc$perSingletonInstance;

	/**
	 * Any Throwable is caught so the class still loads. Because the singleton is created last, a
	 * failure leaves ajc$perSingletonInstance null and ajc$initFailureCause set.
	 */
	static
	{
		try
		{
			Iterator_RemoveOnce_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			Iterator_RemoveOnce_MOPLock_cond = Iterator_RemoveOnce_MOPLock.newCondition();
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
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.util.Iterator+.next()) && target(i)) && MOP_CommonPointCut()", argNames = "i")
	void Iterator_RemoveOnce_next(java.util.Iterator i){}

	/**
	 * Before-advice, so the next event reaches the monitor even when the call itself then throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "Iterator_RemoveOnce_next(i)", argNames = "i")
	public void mop_Iterator_RemoveOnceMonitorAspect$1(java.util.Iterator i, JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
	{
		MultiSpec_1RuntimeMonitor.Iterator_RemoveOnce_nextEvent(mop_StaticPart, MOP_enclosingStaticPart, i);
	}

	/* Pointcut and advice for an event */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void java.util.Iterator+.remove()) && target(i)) && MOP_CommonPointCut()", argNames = "i")
	void Iterator_RemoveOnce_remove(java.util.Iterator i){}

	/**
	 * Same forwarding for remove, also run ahead of the call.
	 */
	@org.aspectj.lang.annotation.Before(value = "Iterator_RemoveOnce_remove(i)", argNames = "i")
	public void mop_Iterator_RemoveOnceMonitorAspect$2(java.util.Iterator i, JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
	{
		MultiSpec_1RuntimeMonitor.Iterator_RemoveOnce_removeEvent(mop_StaticPart, MOP_enclosingStaticPart, i);
	}

	/**
	 * Throws NoAspectBoundException carrying the stored init failure when the static initializer
	 * did not create the singleton.
	 */
	public static Iterator_RemoveOnceMonitorAspect aspectOf()
	{
		if(ajc$perSingletonInstance == null)
		{
			throw new NoAspectBoundException("mop_Iterator_RemoveOnceMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect()
	{
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit()
	{
		ajc$perSingletonInstance = new Iterator_RemoveOnceMonitorAspect();
	}

}
