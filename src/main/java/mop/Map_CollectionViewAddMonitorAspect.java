/*
 * Turns program calls into events for the Map_CollectionViewAdd property and forwards them, with
 * their join-point static parts, to static methods of MultiSpec_1RuntimeMonitor. A getset event is
 * sent after keySet, entrySet or values returns, and it carries the map and the returned view. An
 * add event is sent before any add or addAll on a collection. The aspect is a singleton built in a
 * static initializer.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Collection;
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
public class Map_CollectionViewAddMonitorAspect implements RVMObject {
	// Collection or Set views of a Map *doesn't* support add/addAll

	static ReentrantLock Map_CollectionViewAdd_MOPLock = null;
	static Condition Map_CollectionViewAdd_MOPLock_cond = null;
	static {
		Map_CollectionViewAdd_MOPLock = new ReentrantLock();
		Map_CollectionViewAdd_MOPLock_cond = Map_CollectionViewAdd_MOPLock.newCondition();
	}


	// Excludes the monitoring runtime itself and advice execution
	@Pointcut("!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && " +
			"mop.BaseAspect.notwithin())")
	void MOP_CommonPointCut() {}

	/**
	 * Matches add and addAll on every Collection subtype, not only on map views, so every such
	 * call becomes an event.
	 */
	@Pointcut(value = "(call(* java.util.Collection+.add(..)) || call(* java.util.Collection+.addAll(..))) && target(c) && MOP_CommonPointCut()", argNames = "c")
	void Map_CollectionViewAdd_add(Collection c) {}

	//String add
	@Before(value = "Map_CollectionViewAdd_add(c)", argNames = "c")
	public void Map_CollectionViewAdd_add_Advice(Collection c, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		// Runs before the call, so the event is reported even when a map view then throws
		// UnsupportedOperationException.
		MultiSpec_1RuntimeMonitor.Map_CollectionViewAdd_addEvent(staticPart, expressionLocation, c);
	}

	@Pointcut(value = "(call(java.util.Set java.util.Map+.keySet()) || call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values())) && target(m) && MOP_CommonPointCut()", argNames =  "m")
	void Map_CollectionViewAdd_getset(Map m) {}

	//String getset
	@AfterReturning(pointcut = "Map_CollectionViewAdd_getset(m)", returning = "c", argNames = "m,c")
	public void Map_CollectionViewAdd_getset_Advice(Map m, Collection c, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		// After-returning advice is needed to get the returned view c; a call that throws sends no
		// event.
		MultiSpec_1RuntimeMonitor.Map_CollectionViewAdd_getsetEvent(staticPart, expressionLocation, m, c);
	}
	public static Map_CollectionViewAddMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Map_CollectionViewAddMonitorAspect",ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;

	public static Map_CollectionViewAddMonitorAspect ajc$perSingletonInstance;

	static {
		// A failure while creating the singleton is stored instead of failing class
		// initialization, and aspectOf later reports it in a NoAspectBoundException.
		try {
			ajc$postClinit();
		} catch(Throwable ajc$initFailureCauseAlias) {
			ajc$initFailureCause = ajc$initFailureCauseAlias;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Map_CollectionViewAddMonitorAspect();
	}
}
