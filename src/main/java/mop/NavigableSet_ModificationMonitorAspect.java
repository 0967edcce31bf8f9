/*
 * Uses AspectJ to capture calls on iterators, collections and navigable sets, and passes each one,
 * with its static join-point parts, to the matching event method of MultiSpec_1RuntimeMonitor.
 * Iterator creation and collection changes are bound once as s1 and once as s2, so one call
 * produces two events. Creating a descending set gives the create event, with the original set as
 * s1 and the returned set as s2. Creation events come from after-returning advice, and use and
 * modify events from before advice. The single aspect instance is built in the static initializer.
 * If that fails, aspectOf reports the stored cause.
 */
package mop;

import java.util.Iterator;
import java.util.NavigableSet;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect
public class NavigableSet_ModificationMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {

	static java.util.concurrent.locks.ReentrantLock NavigableSet_Modification_MOPLock;

	static java.util.concurrent.locks.Condition NavigableSet_Modification_MOPLock_cond;

	/**
	 * Holds any Throwable thrown during static initialization, so aspectOf can attach it as the
	 * cause.
	 */
	private static Throwable initFailureCause;

	public static NavigableSet_ModificationMonitorAspect perSingletonInstance;

	static {
		// If any step throws, perSingletonInstance stays null and the cause is kept instead of
		// stopping class loading.
		try {
			NavigableSet_Modification_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			NavigableSet_Modification_MOPLock_cond = NavigableSet_Modification_MOPLock.newCondition();
			postClinit();
		} catch (Throwable cause) {
			initFailureCause = cause;
		}
	}

	/**
	 * Leaves out join points inside monitor-runtime objects and inside advice, so the monitors'
	 * own calls raise no events. It also applies BaseAspect.notwithin.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	@Pointcut(value = "(((call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void NavigableSet_Modification_useiter(Iterator i) {
	}

	/**
	 * Runs before each hasNext or next call, with the called iterator as i.
	 */
	@Before(value = "NavigableSet_Modification_useiter(i)", argNames = "i")
	public void beforeNavigableSetModificationUseiter(Iterator i,
			org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableSet_Modification_useiterEvent(staticPart, enclosingStaticPart, i);
	}

	/**
	 * The pointcut is the same as modify1's. The target(s2) binding with type NavigableSet limits
	 * it to add, clear, remove and retain methods called on a NavigableSet.
	 */
	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))))) && target(s2)) && MOP_CommonPointCut())", argNames = "s2")
	void NavigableSet_Modification_modify2(NavigableSet s2) {
	}

	/**
	 * Because modify1 matches the same calls, each change to a NavigableSet also produces a
	 * modify1 event.
	 */
	@Before(value = "NavigableSet_Modification_modify2(s2)", argNames = "s2")
	public void beforeNavigableSetModificationModify2(NavigableSet s2,
			org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableSet_Modification_modify2Event(staticPart, enclosingStaticPart, s2);
	}

	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))))) && target(s1)) && MOP_CommonPointCut())", argNames = "s1")
	void NavigableSet_Modification_modify1(NavigableSet s1) {
	}

	@Before(value = "NavigableSet_Modification_modify1(s1)", argNames = "s1")
	public void beforeNavigableSetModificationModify1(NavigableSet s1,
			org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableSet_Modification_modify1Event(staticPart, enclosingStaticPart, s1);
	}

	@Pointcut(value = "((call(java.util.NavigableSet java.util.NavigableSet+.descendingSet()) && target(s1)) && MOP_CommonPointCut())", argNames = "s1")
	void NavigableSet_Modification_create(NavigableSet s1) {
	}

	/**
	 * Runs only when descendingSet returns normally. s1 is the set the call was made on and s2 is
	 * the set it returned. A thrown exception produces no create event.
	 */
	@AfterReturning(pointcut = "NavigableSet_Modification_create(s1)", returning = "s2", argNames = "s1,s2")
	public void afterReturningNavigableSetModificationCreate(NavigableSet s1, NavigableSet s2,
			org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableSet_Modification_createEvent(staticPart, enclosingStaticPart, s1, s2);
	}

	@Pointcut(value = "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(s1)) && MOP_CommonPointCut())", argNames = "s1")
	void NavigableSet_Modification_getiter1(NavigableSet s1) {
	}

	/**
	 * Runs after iterator() returns on a NavigableSet target. getiter2 also matches each such
	 * call, so both events fire with the same set and iterator.
	 */
	@AfterReturning(pointcut = "NavigableSet_Modification_getiter1(s1)", returning = "i", argNames = "s1,i")
	public void afterReturningNavigableSetModificationGetiter1(NavigableSet s1, Iterator i,
			org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableSet_Modification_getiter1Event(staticPart, enclosingStaticPart, s1, i);
	}

	@Pointcut(value = "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(s2)) && MOP_CommonPointCut())", argNames = "s2")
	void NavigableSet_Modification_getiter2(NavigableSet s2) {
	}

	/**
	 * The same iterator() call as getiter1, bound this time as s2.
	 */
	@AfterReturning(pointcut = "NavigableSet_Modification_getiter2(s2)", returning = "i", argNames = "s2,i")
	public void afterReturningNavigableSetModificationGetiter2(NavigableSet s2, Iterator i,
			org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableSet_Modification_getiter2Event(staticPart, enclosingStaticPart, s2, i);
	}

	/**
	 * Throws NoAspectBoundException, carrying any saved initialization cause, when static
	 * initialization did not create the instance.
	 */
	public static NavigableSet_ModificationMonitorAspect aspectOf() {
		if (NavigableSet_ModificationMonitorAspect.perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException(
					"mop_NavigableSet_ModificationMonitorAspect",
					NavigableSet_ModificationMonitorAspect.initFailureCause);
		}
		return NavigableSet_ModificationMonitorAspect.perSingletonInstance;
	}

	/**
	 * @return {@code true} if the aspect instance exists, {@code false} otherwise.
	 */
	public static boolean hasAspect() {
		if (NavigableSet_ModificationMonitorAspect.perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	/**
	 * Called as the last step of the static initializer's try block, after the lock and condition
	 * exist.
	 */
	private static void postClinit() {
		NavigableSet_ModificationMonitorAspect.perSingletonInstance = new NavigableSet_ModificationMonitorAspect();

	}
}
