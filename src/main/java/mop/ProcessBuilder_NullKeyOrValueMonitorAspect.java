/*
 * Weaves AspectJ advice around `java.util.Map` calls and `ProcessBuilder.environment()`. Each
 * intercepted call is forwarded, with its target, its arguments and its static join-point data, to
 * a static event method of `MultiSpec_1RuntimeMonitor`. The `environment()` advice runs after the
 * call returns and reports the returned map. The `Map` advice runs before the call, so the event
 * is reported even if the call then throws. Every pointcut is joined with a common filter that
 * skips code inside `RVMObject` types, advice execution, and whatever `mop.BaseAspect.notwithin()`
 * excludes. A single instance is built in the static initializer.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ProcessBuilder_NullKeyOrValueMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
    public ProcessBuilder_NullKeyOrValueMonitorAspect() {
    }

    /**
     * Static, so one lock serves the whole class rather than each aspect instance.
     */
    static java.util.concurrent.locks.ReentrantLock ProcessBuilder_NullKeyOrValue_MOPLock = new java.util.concurrent.locks.ReentrantLock();

    /**
     * Condition bound to the lock above; by `ReentrantLock` rules, awaiting or signalling it
     * requires holding that lock.
     */
    static java.util.concurrent.locks.Condition ProcessBuilder_NullKeyOrValue_MOPLock_cond = ProcessBuilder_NullKeyOrValue_MOPLock.newCondition();

    // Aspect code
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {
    }

    /**
     * Each of the four `Map` methods matches only when called with exactly one argument, because
     * `args(o)` binds a single argument; the two-argument `remove(key, value)` is therefore not
     * matched. Calls on any `Map` match, not only environment maps.
     */
    @Pointcut(value = "(((call(* java.util.Map.containsKey(..)) || (call(* java.util.Map.containsValue(..)) || (call(* java.util.Map.get(..)) || call(* java.util.Map.remove(..))))) && (target(map) && args(o))) && MOP_CommonPointCut())", argNames = "map,o")
    void ProcessBuilder_NullKeyOrValue_nullQuery(java.util.Map map, java.lang.Object o) {
    }

    /**
     * Runs before the query, passing the map and the queried object, which may be null, to the
     * runtime monitor.
     */
    @Before(value = "ProcessBuilder_NullKeyOrValue_nullQuery(map, o)", argNames = "map,o")
    public void mop_ProcessBuilder_NullKeyOrValueMonitorAspect$1(java.util.Map map, java.lang.Object o, JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.ProcessBuilder_NullKeyOrValue_nullQueryEvent(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map, o);
    }

    /**
     * Matches only `putAll` declared with a `Map` parameter; `map` is the receiver and `map2` the
     * map being copied in.
     */
    @Pointcut(value = "((call(* java.util.Map.putAll(java.util.Map)) && (args(map2) && target(map))) && MOP_CommonPointCut())", argNames = "map,map2")
    void ProcessBuilder_NullKeyOrValue_nullPut_4(java.util.Map map, java.util.Map map2) {
    }

    /**
     * Uses the same `nullPut` event name as the `put` advice but passes a `Map` argument, so the
     * two-map overload receives it.
     */
    @Before(value = "ProcessBuilder_NullKeyOrValue_nullPut_4(map, map2)", argNames = "map,map2")
    public void mop_ProcessBuilder_NullKeyOrValueMonitorAspect$2(java.util.Map map, java.util.Map map2, JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.ProcessBuilder_NullKeyOrValue_nullPutEvent(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map, map2);
    }

    /**
     * `args(key, value)` limits the match to two-argument `put` calls on any `Map`.
     */
    @Pointcut(value = "((call(* java.util.Map.put(..)) && (args(key, value) && target(map))) && MOP_CommonPointCut())", argNames = "map,key,value")
    void ProcessBuilder_NullKeyOrValue_nullPut_3(java.util.Map map, java.lang.Object key, java.lang.Object value) {
    }

    /**
     * Forwards key and value before `put` runs, so a null reaches the monitor even if the map then
     * rejects it by throwing.
     */
    @Before(value = "ProcessBuilder_NullKeyOrValue_nullPut_3(map, key, value)", argNames = "map,key,value")
    public void mop_ProcessBuilder_NullKeyOrValueMonitorAspect$3(java.util.Map map, java.lang.Object key, java.lang.Object value, JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.ProcessBuilder_NullKeyOrValue_nullPutEvent(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map, key, value);
    }

    /**
     * Matches calls to `environment()` on any `ProcessBuilder`, binding no values.
     */
    @Pointcut(value = "(call(* java.lang.ProcessBuilder.environment()) && MOP_CommonPointCut())", argNames = "")
    void ProcessBuilder_NullKeyOrValue_createMap() {
    }

    /**
     * After-returning advice fires only when `environment()` returns normally, with the returned
     * map bound as `map`; if the call throws, nothing is reported.
     */
    @AfterReturning(pointcut = "ProcessBuilder_NullKeyOrValue_createMap()", returning = "map", argNames = "map")
    public void mop_ProcessBuilder_NullKeyOrValueMonitorAspect$4(java.util.Map map, JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.ProcessBuilder_NullKeyOrValue_createMapEvent(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map);
    }

    /**
     * Holds whatever the static initializer caught while building the singleton; stays null when
     * construction succeeded.
     */
    private static Throwable ajc$initFailureCause;

    /**
     * Returns the singleton, or throws `NoAspectBoundException` carrying the saved cause when
     * construction failed.
     */
    public static ProcessBuilder_NullKeyOrValueMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_ProcessBuilder_NullKeyOrValueMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * True once the static initializer has stored an instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ProcessBuilder_NullKeyOrValueMonitorAspect();
    }

    /**
     * Assigned by `ajc$postClinit` during class initialization; stays null if that constructor
     * threw.
     */
    public static ProcessBuilder_NullKeyOrValueMonitorAspect ajc$perSingletonInstance;

    static {
        // Any `Throwable` from construction is caught so class loading still completes; the
        // failure surfaces later through `aspectOf`.
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }
}
