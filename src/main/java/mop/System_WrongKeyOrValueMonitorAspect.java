/*
 * Turns map operations and System.getenv() calls into events and hands each one, with its static
 * join point parts, to MultiSpec_1RuntimeMonitor. Single-argument queries (containsKey,
 * containsValue, get, remove), two-argument put and putAll are reported before the call runs.
 * createMap is reported after getenv returns, so the event carries the map itself. Every pointcut
 * goes through MOP_CommonPointCut. The static initializer builds the single instance together with
 * a lock and its condition, and aspectOf returns that instance or reports why it could not be
 * built.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Aspect for System_WrongKeyOrValue: forwards each event to MultiSpec_1RuntimeMonitor.
 */
@Aspect
public class System_WrongKeyOrValueMonitorAspect implements RVMObject {
	
	// Declaration of MOPLock
	static ReentrantLock System_WrongKeyOrValue_MOPLock;
	/**
	 * Created from System_WrongKeyOrValue_MOPLock in the static initializer, so it always belongs
	 * to that lock.
	 */
	static Condition System_WrongKeyOrValue_MOPLock_cond;
	
	/**
	 * Excludes join points inside RVMObject types, such as these monitors, and inside advice
	 * execution. This keeps the monitoring code's own map calls from raising events, and
	 * mop.BaseAspect.notwithin() narrows the match further.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}
	
	// Event nullQuery
	@Pointcut(value = "(((call(* java.util.Map.containsKey(..)) || (call(* java.util.Map.containsValue(..)) || (call(* java.util.Map.get(..)) || call(* java.util.Map.remove(..))))) && (target(map) && args(key))) && MOP_CommonPointCut())", argNames = "map,key")
	void System_WrongKeyOrValue_nullQuery(Map map, Object key) {}
	
	// Event nullPut
	@Pointcut(value = "((call(* java.util.Map.putAll(java.util.Map)) && (args(map2) && target(map))) && MOP_CommonPointCut())", argNames = "map,map2")
	void System_WrongKeyOrValue_nullPut_4(Map map, Map map2) {}
	
	// Event nullPut
	@Pointcut(value = "((call(* java.util.Map.put(..)) && (args(key, value) && target(map))) && MOP_CommonPointCut())", argNames = "map,key,value")
	void System_WrongKeyOrValue_nullPut_3(Map map, Object key, Object value) {}
	/**
	 * Matches only the no-argument getenv that returns the whole map. The advice is
	 * after-returning, so a call that throws raises no event.
	 */
	@Pointcut(value = "(call(java.util.Map java.lang.System.getenv()) && MOP_CommonPointCut())", argNames = "")
	void System_WrongKeyOrValue_createMap() {}
	
	// Event nullQuery
	@Before(value = "System_WrongKeyOrValue_nullQuery(map, key)", argNames = "map,key")
	public void beforeNullQuery(Map map, Object key, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// One query is reported as two events, non-String first and null second, because a null
		// key satisfies both guards.
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_notStringQueryEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,map, key);
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_nullQueryEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,map, key);
	}
	
	// Event nullPut
	@Before(value = "System_WrongKeyOrValue_nullPut_4(map, map2)", argNames = "map,map2")
	public void beforeNullPutAll(Map map, Map map2, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Uses the same event name as the single put but a separate overload, whose monitor-side
		// guard scans map2 for nulls.
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_nullPutEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,map, map2);
	}
	
	// Event nullPut
	@Before(value = "System_WrongKeyOrValue_nullPut_3(map, key, value)", argNames = "map,key,value")
	public void beforeNullPut(Map map, Object key, Object value, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_nullPutEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,map, key, value);
	}
	
	// Event createMap
	@AfterReturning(pointcut = "System_WrongKeyOrValue_createMap()", returning = "map", argNames = "map")
	public void afterReturningCreateMap(Map map, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Sent after the call returns, so the monitor parameter is the map that getenv actually
		// produced.
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_createMapEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,map);
	}
	
	/**
	 * If the static initializer failed, throws with the stored cause attached instead of returning
	 * null.
	 */
	public static System_WrongKeyOrValueMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_System_WrongKeyOrValueMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}
	
	public static System_WrongKeyOrValueMonitorAspect perSingletonInstance;
	
	/**
	 * Keeps whatever the static initializer caught so aspectOf can report it later, rather than
	 * failing at class load.
	 */
	private static Throwable initFailureCause;
	static {
		// A Throwable here is stored, not rethrown. The class stays loadable with
		// perSingletonInstance null and hasAspect false.
		try {
			System_WrongKeyOrValue_MOPLock = new ReentrantLock();
			System_WrongKeyOrValue_MOPLock_cond = System_WrongKeyOrValue_MOPLock.newCondition();
			perSingletonInstance = new System_WrongKeyOrValueMonitorAspect();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}
	
}
