/*
 * Weaves the runtime checks for the NavigableMap_UnsafeIterator property into application code.
 * Each advice captures one kind of call and hands the bound objects and join-point static parts to
 * the matching static event method of MultiSpec_1RuntimeMonitor. The getset and getiter events use
 * after-returning advice so the returned set or iterator is available, while modification and
 * iterator use are reported before the call runs. The class is a singleton created in its static
 * initializer, and any failure there is kept and reported by aspectOf.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NavigableMap_UnsafeIteratorMonitorAspect
		implements
			RVMObject {

	/**
	 * The lock and its condition are created once, in the static initializer.
	 */
	static ReentrantLock NavigableMap_UnsafeIterator_MOPLock;
	static Condition NavigableMap_UnsafeIterator_MOPLock_cond;

	/**
	 * Holds any Throwable thrown by the static initializer so that aspectOf can attach it as the
	 * cause.
	 */
	private static Throwable initFailureCause;
	public static NavigableMap_UnsafeIteratorMonitorAspect ajc$perSingletonInstance;

	static {
		// Catching Throwable keeps class initialization from failing; on failure
		// ajc$perSingletonInstance stays null, so hasAspect returns false.
		try {
			NavigableMap_UnsafeIterator_MOPLock = new ReentrantLock();
			NavigableMap_UnsafeIterator_MOPLock_cond = NavigableMap_UnsafeIterator_MOPLock
					.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Excludes join points inside RVMObject types, which include this aspect and
	 * NavigableMap_UnsafeIteratorMonitor, so the monitoring code raises no events about itself;
	 * advice execution and whatever mop.BaseAspect.notwithin rules out are excluded as well.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}
	
	/**
	 * Both hasNext and next count as using the iterator.
	 */
	@Pointcut(value = "(((call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void NavigableMap_UnsafeIterator_useiter(Iterator i) {
	}

	
	@Before(value = "NavigableMap_UnsafeIterator_useiter(i)", argNames = "i")
	public void beforeUseiter(Iterator i, StaticPart staticPart, StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_useiterEvent(staticPart, enclosingStaticPart, i); 
	}
	
	/**
	 * Matches add, addAll, clear, remove* and retain* on any collection, but the Set parameter
	 * bound by target limits this to targets that are Sets.
	 */
	@Pointcut(value = "(((call(* java.util.Collection+.add(..)) || call(* java.util.Collection+.addAll(..)) || call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void NavigableMap_UnsafeIterator_modifySet(Set s) {
	}

	
	@Before(value = "NavigableMap_UnsafeIterator_modifySet(s)", argNames = "s")
	public void beforeModifySet(Set s, StaticPart staticPart, StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_modifySetEvent(staticPart, enclosingStaticPart, s); 
	}
	
	/**
	 * Binding the target as a NavigableMap restricts these clear, put and remove calls to
	 * NavigableMap targets, even though the pattern names Map+.
	 */
	@Pointcut(value = "(((call(* java.util.Map+.clear*(..)) || (call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove*(..)))) && target(m)) && MOP_CommonPointCut())", argNames = "m")
	void NavigableMap_UnsafeIterator_modifyMap(NavigableMap m) {
	}

	
	@Before(value = "NavigableMap_UnsafeIterator_modifyMap(m)", argNames = "m")
	public void beforeModifyMap(NavigableMap m, StaticPart staticPart, StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_modifyMapEvent(staticPart, enclosingStaticPart, m); 
	}
	
	/**
	 * Only navigableKeySet and descendingKeySet count as obtaining the set.
	 */
	@Pointcut(value = "(((call(java.util.NavigableSet java.util.NavigableMap+.navigableKeySet()) || call(java.util.NavigableSet java.util.NavigableMap+.descendingKeySet())) && target(m)) && MOP_CommonPointCut())", argNames = "m")
	void NavigableMap_UnsafeIterator_getset(NavigableMap m) {
	}

	
	/**
	 * Runs after returning, so the event pairs the map with the set actually returned; a call that
	 * throws produces no event.
	 */
	@AfterReturning(pointcut = "NavigableMap_UnsafeIterator_getset(m)", returning = "s", argNames = "m,s")
	public void afterReturningGetset(NavigableMap m, Set s, StaticPart staticPart, StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_getsetEvent(staticPart, enclosingStaticPart, m, s); 
	}
	
	/**
	 * Any Iterable.iterator call qualifies, but binding target(s) as a Set limits it to Sets.
	 */
	@Pointcut(value = "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void NavigableMap_UnsafeIterator_getiter(Set s) {
	}

	
	@AfterReturning(pointcut = "NavigableMap_UnsafeIterator_getiter(s)", returning = "i", argNames = "s,i")
	public void afterReturningGetiter(Set s, Iterator i, StaticPart staticPart, StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_getiterEvent(staticPart, enclosingStaticPart, s, i); 
	}
	
	/**
	 * Throws NoAspectBoundException, with the stored initialization failure as its cause, when the
	 * singleton was not created.
	 */
	public static NavigableMap_UnsafeIteratorMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new NoAspectBoundException(
					"mop_NavigableMap_UnsafeIteratorMonitorAspect",
					initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void postClinit() {
		ajc$perSingletonInstance = new NavigableMap_UnsafeIteratorMonitorAspect();
	}
}
