/*
 * Turns calls involving a map into events for MultiSpec_1RuntimeMonitor. A call to
 * Collections.newSetFromMap raises bad_create and then create for its map argument, and any call
 * on a Map raises access for its target. The state machine in Collections_NewSetFromMapMonitor
 * reports when a non-empty map is passed, or when an empty one is passed and later called
 * directly. A single aspect instance is created in the static initializer.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

// Use the re-entrant lock for each MOPAspect
// Use a condition variable for blocking
@Aspect
public class Collections_NewSetFromMapMonitorAspect implements RVMObject {

    // Synchronization object for Collections_NewSetFromMap
    static ReentrantLock Collections_NewSetFromMap_MOPLock = new ReentrantLock();

    // Finish all Collections_NewSetFromMap RVMRef_s
    static Condition Collections_NewSetFromMap_MOPLock_cond = Collections_NewSetFromMap_MOPLock.newCondition();


    /**
     * The monitor calls map.size() in its guards; since the monitor implements RVMObject, that
     * call is excluded here and raises no access event.
     */
    @Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "") void MOP_CommonPointCut() {}
    

    //Pointcuts for unsafe shadow class:
    // none

    //Shadow class pointcut and advice:
    // Collections_NewSetFromMap
    /* ******************************** Spec 1 ******************************** */

    @Pointcut(value = "((call(* java.util.Map+.*(..)) && target(map)) && MOP_CommonPointCut())", argNames = "map") void Collections_NewSetFromMap_access(java.util.Map map) {
    }

    /**
     * Matches every call whose target is a Map, so a direct call on a map that create left in
     * state 2 moves its monitor to 1 and reports.
     */
    @Before(value = "Collections_NewSetFromMap_access(map)", argNames = "map") public void mop_Collections_NewSetFromMapMonitorAspect$1(java.util.Map map, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_accessEvent(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, map);

    }

    @Pointcut(value = "((call(* java.util.Collections.newSetFromMap(java.util.Map)) && args(map)) && MOP_CommonPointCut())", argNames = "map") void Collections_NewSetFromMap_create(java.util.Map map) {
    }

    /**
     * Both events are raised here with the same map. The monitor guards accept create only for an
     * empty map and bad_create only for a non-empty one, so a map whose size holds between the two
     * calls advances a monitor once. A non-empty map goes from 0 to 1 and is reported; an empty
     * map goes from 0 to 2 and waits for access.
     */
    @Before(value = "Collections_NewSetFromMap_create(map)", argNames = "map") public void mop_Collections_NewSetFromMapMonitorAspect$2(java.util.Map map, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_bad_createEvent(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, map);
        MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_createEvent(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, map);

    }

    private static Throwable ajc$initFailureCause;

    public static Collections_NewSetFromMapMonitorAspect ajc$perSingletonInstance;

    static {
        // Same initialization as the other aspect: a failure is stored, and aspectOf throws
        // NoAspectBoundException carrying it.
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    public static Collections_NewSetFromMapMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_Collections_NewSetFromMapMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Collections_NewSetFromMapMonitorAspect();
    }

}
