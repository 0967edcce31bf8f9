/*
 * Turns program calls into five events for the Map_UnsafeIterator property and forwards each, with
 * its join-point static parts, to a static method of MultiSpec_1RuntimeMonitor. After-returning
 * advice links a map to the view it returns (getset) and a collection to the iterator it returns
 * (getiter). Before-advice reports mutations of a collection (modifyCol) or a map (modifyMap), and
 * each hasNext or next on an iterator (useiter). The aspect is a singleton built in a static
 * initializer, as in the other monitor aspects.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Map_UnsafeIteratorMonitorAspect implements RVMObject {
	// Modifying the underlying collection/map invalidates already-created iterators

	static ReentrantLock Map_UnsafeIterator_MOPLock = null;
	static Condition Map_UnsafeIterator_MOPLock_cond = null;
	static {
		Map_UnsafeIterator_MOPLock = new ReentrantLock();
		Map_UnsafeIterator_MOPLock_cond = Map_UnsafeIterator_MOPLock.newCondition();
	}


	// Excludes the monitoring runtime itself and advice execution
	@Pointcut("!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && " +
			"mop.BaseAspect.notwithin())")
	void MOP_CommonPointCut() {}

	/**
	 * Only hasNext and next count as use; Iterator.remove is not matched here.
	 */
	@Pointcut(value = "(call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i) && MOP_CommonPointCut()", argNames = "i")
	void Map_UnsafeIterator_useiter(Iterator i) {}

	//String useiter
	@Before(value = "Map_UnsafeIterator_useiter(i)", argNames = "i")
	public void Map_UnsafeIterator_useiter_Advice(Iterator i, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		// Runs before the call, so a use is reported even if the iterator then throws
		// ConcurrentModificationException.
		MultiSpec_1RuntimeMonitor.Map_UnsafeIterator_useiterEvent(staticPart, expressionLocation, i);
	}

	/**
	 * The wildcards take in variants such as removeAll, removeIf, retainAll and offerFirst; add
	 * and addAll are not part of this event.
	 */
	@Pointcut(value = "(call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.offer*(..)) || call(* java.util.Collection+.pop(..)) || call(* java.util.Collection+.push(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))) && target(c) && MOP_CommonPointCut()", argNames = "c")
	void Map_UnsafeIterator_modifyCol(Collection c) {}

	//String modifyCol
	@Before(value = "Map_UnsafeIterator_modifyCol(c)", argNames = "c")
	public void Map_UnsafeIterator_modifyCol_Advice(Collection c, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		MultiSpec_1RuntimeMonitor.Map_UnsafeIterator_modifyColEvent(staticPart, expressionLocation, c);
	}

	/**
	 * put* covers put, putAll and putIfAbsent; methods such as replace or compute are not matched.
	 */
	@Pointcut(value = "(call(* java.util.Map+.clear*(..)) || call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..))) && target(m) && MOP_CommonPointCut()", argNames = "m")
	void Map_UnsafeIterator_modifyMap(Map m) {}

	//String modifyMap
	@Before(value = "Map_UnsafeIterator_modifyMap(m)", argNames = "m")
	public void Map_UnsafeIterator_modifyMap_Advice(Map m, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		MultiSpec_1RuntimeMonitor.Map_UnsafeIterator_modifyMapEvent(staticPart, expressionLocation, m);
	}

	@Pointcut(value = "(call(java.util.Set java.util.Map+.keySet()) || call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values())) && target(m) && MOP_CommonPointCut()", argNames =  "m")
	void Map_UnsafeIterator_getset(Map m) {}

	//String getset
	@AfterReturning(pointcut = "Map_UnsafeIterator_getset(m)", returning = "c", argNames = "m,c")
	public void Map_UnsafeIterator_getset_Advice(Map m, Collection c, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		// Sends both the map and the returned view, so the two arrive together in one event.
		MultiSpec_1RuntimeMonitor.Map_UnsafeIterator_getsetEvent(staticPart, expressionLocation, m, c);
	}

	/**
	 * The call pattern accepts any Iterable, but target(c) is typed Collection, so only collection
	 * targets match.
	 */
	@Pointcut(value = "call(java.util.Iterator java.lang.Iterable+.iterator()) && target(c) && MOP_CommonPointCut()", argNames = "c")
	void Map_UnsafeIterator_getiter(Collection c) {}

	//String getiter
	@AfterReturning(pointcut = "Map_UnsafeIterator_getiter(c)", returning = "i", argNames = "c,i")
	public void Map_UnsafeIterator_getiter_Advice(Collection c, Iterator i, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		// Fires only when iterator() returns normally, carrying both the collection and its new
		// iterator.
		MultiSpec_1RuntimeMonitor.Map_UnsafeIterator_getiterEvent(staticPart, expressionLocation, c, i);
	}
	public static Map_UnsafeIteratorMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Map_UnsafeIteratorMonitorAspect",ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;

	public static Map_UnsafeIteratorMonitorAspect ajc$perSingletonInstance;

	static {
		try {
			// A failure while creating the singleton is kept for aspectOf to report instead of
			// failing class initialization.
			ajc$postClinit();
		} catch(Throwable ajc$initFailureCauseAlias) {
			ajc$initFailureCause = ajc$initFailureCauseAlias;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Map_UnsafeIteratorMonitorAspect();
	}
}
