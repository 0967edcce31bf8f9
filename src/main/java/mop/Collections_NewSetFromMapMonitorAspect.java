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
     * Besides monitor and advice calls, this exclusion keeps the map.size() calls in the monitor's
     * guards from counting as access events.
     */
    @Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution(* *) && mop.BaseAspect.notwithin())", argNames = "") void ajc$pointcut$$MOP_CommonPointCut$2ab() {}
    

    //Pointcuts for unsafe shadow class:
    // none

    //Shadow class pointcut and advice:
    // Collections_NewSetFromMap
    /* ******************************** Spec 1 ******************************** */

    @Pointcut(value = "((call(* java.util.Map+.*(..)) && target(map)) && MOP_CommonPointCut())", argNames = "map") void ajc$pointcut$$Collections_NewSetFromMap_access$33b(java.util.Map map) {
    }

    /**
     * Every call on any Map target counts as an access, including read-only calls such as get or
     * size.
     */
    @Before(value = "Collections_NewSetFromMap_access(map)", argNames = "map") public void ajc$before$mop_Collections_NewSetFromMapMonitorAspect$1$b23713b8(java.util.Map map, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_accessEvent(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, map);

    }

    @Pointcut(value = "((call(* java.util.Collections.newSetFromMap(java.util.Map)) && args(map)) && MOP_CommonPointCut())", argNames = "map") void ajc$pointcut$$Collections_NewSetFromMap_create$471(java.util.Map map) {
    }

    /**
     * Both events fire for every call. Because a size is either 0 or above 0, the monitor's guards
     * let exactly one of them change state.
     */
    @Before(value = "Collections_NewSetFromMap_create(map)", argNames = "map") public void ajc$before$mop_Collections_NewSetFromMapMonitorAspect$2$d254a720(java.util.Map map, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_bad_createEvent(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, map);
        MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_createEvent(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, map);

    }

}
