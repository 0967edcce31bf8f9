/*
 * Turns calls on deques into events for MultiSpec_1RuntimeMonitor. Building a LinkedBlockingDeque
 * through its int constructor yields a create event carrying the new object. A call to addFirst,
 * addLast, add or push on any Deque yields an add event carrying the target. A single instance is
 * created in the static initializer, and aspectOf hands it out or raises NoAspectBoundException
 * with the stored cause if construction failed. The common pointcut stops advice from matching in
 * RVMObject types, inside advice, or wherever mop.BaseAspect.notwithin() rules out.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Deque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Deque_OfferRatherThanAddMonitorAspect implements RVMObject {

		static ReentrantLock Deque_OfferRatherThanAdd_MOPLock = new ReentrantLock();
		static Condition Deque_OfferRatherThanAdd_MOPLock_cond = Deque_OfferRatherThanAdd_MOPLock.newCondition();
	
	private static Throwable initFailureCause;

	/** Aspect instance **/
	public static Deque_OfferRatherThanAddMonitorAspect aspectOf() {
		// The instance is null only when the static initializer's construction threw.
		if (ajc$perSingletonInstance == null)
			throw new NoAspectBoundException(
					"mop_Deque_OfferRatherThanAddMonitorAspect",
					initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * push is grouped with the add calls, so it drives the same add event; offer-style calls are
	 * not matched.
	 */
	@Pointcut(value = "(((call(* java.util.Deque+.addFirst(..)) || (call(* java.util.Deque+.addLast(..)) || (call(* java.util.Deque+.add(..)) || call(* java.util.Deque+.push(..))))) && target(q)) && MOP_CommonPointCut())", argNames = "q")
	void Deque_OfferRatherThanAdd_add(Deque q) {
	}

	/**
	 * Before advice sends the event even if the add call itself then throws.
	 */
	@Before(value = "Deque_OfferRatherThanAdd_add(q)", argNames = "q")
	public void Deque_OfferRatherThanAdd_addBefore(Deque q,
			JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor
				.Deque_OfferRatherThanAdd_addEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, q);
	}

	/**
	 * Only the int-capacity constructor is matched, so deques built by any other constructor never
	 * produce a create event.
	 */
	@Pointcut(value = "(call(java.util.concurrent.LinkedBlockingDeque+.new(int)) && MOP_CommonPointCut())", argNames = "")
	void Deque_OfferRatherThanAdd_create() {
	}

	/**
	 * The constructed deque is bound as the returned value, and a constructor that throws produces
	 * no event.
	 */
	@AfterReturning(pointcut = "Deque_OfferRatherThanAdd_create()", returning = "q", argNames = "q")
	public void Deque_OfferRatherThanAdd_createAfterReturning(Deque q,
			JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor
				.Deque_OfferRatherThanAdd_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, q);
	}

	/** Singleton instance **/
	public static Deque_OfferRatherThanAddMonitorAspect ajc$perSingletonInstance = null;

	static {
		// Any Throwable is held in initFailureCause instead of propagating out of class
		// initialization.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			initFailureCause = throwable;
		}
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Deque_OfferRatherThanAddMonitorAspect();
	}	
}
