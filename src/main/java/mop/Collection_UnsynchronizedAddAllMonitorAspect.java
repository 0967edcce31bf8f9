/*
 * Weaves advice into collection calls and turns them into events for MultiSpec_1RuntimeMonitor. A
 * call to addAll on t with argument s raises enter before the call and leave after it, and any
 * add*, remove*, clear or retain* call raises modify on its target. Each advice only forwards the
 * bound collections and the two static join point parts. The class also keeps a single aspect
 * instance, created in its static initializer and returned by aspectOf.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

// Use the re-entrant lock for each MOPAspect
// Use a condition variable for blocking
@Aspect
public class Collection_UnsynchronizedAddAllMonitorAspect implements RVMObject {

    // Synchronization object for Collection_UnsynchronizedAddAll
    static ReentrantLock Collection_UnsynchronizedAddAll_MOPLock = new ReentrantLock();

    // Finish all Collection_UnsynchronizedAddAll RVMRef_s
    static Condition Collection_UnsynchronizedAddAll_MOPLock_cond = Collection_UnsynchronizedAddAll_MOPLock.newCondition();


    /**
     * Excludes join points inside any RVMObject type, which covers the monitors and this aspect,
     * and inside advice execution, so collection calls made by the monitoring code raise no
     * events.
     */
    @Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "") void MOP_CommonPointCut() {}
    

    //Pointcuts for unsafe shadow class:
    // none

    //Shadow class pointcut and advice:
    // Collection_UnsynchronizedAddAll
    /* ******************************** Spec 1 ******************************** */

    @Pointcut(value = "((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.remove*(..)) || (call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.retain*(..))))) && target(s)) && MOP_CommonPointCut()", argNames = "s") void Collection_UnsynchronizedAddAll_modify(java.util.Collection s) {
    }

    /**
     * addAll also matches add*, so an addAll call on t raises a modify event with s bound to t, as
     * well as enter and leave.
     */
    @Before(value = "Collection_UnsynchronizedAddAll_modify(s)", argNames = "s") public void mop_Collection_UnsynchronizedAddAllMonitorAspect$1(java.util.Collection s, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collection_UnsynchronizedAddAll_modifyEvent(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, s);

    }

    @Pointcut(value = "((call(boolean java.util.Collection+.addAll(..)) && (target(t) && args(s))) && MOP_CommonPointCut())", argNames = "t,s") void Collection_UnsynchronizedAddAll_enter(java.util.Collection t, java.util.Collection s) {
    }

    @Before(value = "Collection_UnsynchronizedAddAll_enter(t, s)", argNames = "t,s") public void mop_Collection_UnsynchronizedAddAllMonitorAspect$2(java.util.Collection t, java.util.Collection s, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collection_UnsynchronizedAddAll_enterEvent(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, t, s);

    }

    @After(value = "Collection_UnsynchronizedAddAll_enter(t, s)", argNames = "t,s") public void mop_Collection_UnsynchronizedAddAllMonitorAspect$3(java.util.Collection t, java.util.Collection s, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2) {
        MultiSpec_1RuntimeMonitor.Collection_UnsynchronizedAddAll_leaveEvent(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, t, s);

    }

    private static Throwable ajc$initFailureCause;

    public static Collection_UnsynchronizedAddAllMonitorAspect ajc$perSingletonInstance;

    static {
        // A failure while creating the instance is kept in ajc$initFailureCause instead of failing
        // class initialization, and aspectOf reports it.
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * Throws NoAspectBoundException carrying the stored cause when no instance was created;
     * otherwise returns the single instance.
     */
    public static Collection_UnsynchronizedAddAllMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_Collection_UnsynchronizedAddAllMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Collection_UnsynchronizedAddAllMonitorAspect();
    }

}
