/*
 * Intercepts calls to next(), previous(), hasNext() and hasPrevious() on any
 * java.util.ListIterator and forwards each one as an event to static methods of
 * MultiSpec_1RuntimeMonitor, passing the target iterator and the join point's static information.
 * next() and previous() are reported before the call runs. hasNext() and hasPrevious() are
 * reported only after a normal return, together with the boolean result. One instance is created
 * during class initialization and is exposed through aspectOf().
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.ListIterator;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ListIterator_hasNextPreviousMonitorAspect implements RVMObject {
    public ListIterator_hasNextPreviousMonitorAspect() {
    }

    // Declarations for the Lock

    static ReentrantLock ListIterator_hasNextPrevious_MOPLock = new ReentrantLock();
    static Condition ListIterator_hasNextPrevious_MOPLock_cond = ListIterator_hasNextPrevious_MOPLock.newCondition();

    // Pointcut for ListIterator_hasNextPrevious

    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {
    }

    /**
     * Binds the receiver of a previous() call to i. The common pointcut leaves out calls made from
     * RVMObject types (this aspect is one), calls made during advice execution, and whatever
     * BaseAspect.notwithin() excludes, so the monitoring code does not report its own iterator
     * use.
     */
    @Pointcut(value = "((call(* java.util.ListIterator.previous()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
    void ListIterator_hasNextPrevious_previous(ListIterator i) {
    }

    /**
     * Runs before previous() executes, so the event is reported even if the call then throws.
     */
    @Before(value = "ListIterator_hasNextPrevious_previous(i)", argNames = "i")
    public void mop_ListIterator_hasNextPreviousMonitorAspect$1(ListIterator i, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart staticPart2) {
        MultiSpec_1RuntimeMonitor.ListIterator_hasNextPrevious_previousEvent(staticPart, staticPart2, i);
    }

    @Pointcut(value = "((call(* java.util.ListIterator.next()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
    void ListIterator_hasNextPrevious_next(ListIterator i) {
    }

    @Before(value = "ListIterator_hasNextPrevious_next(i)", argNames = "i")
    public void mop_ListIterator_hasNextPreviousMonitorAspect$2(ListIterator i, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart staticPart2) {
        MultiSpec_1RuntimeMonitor.ListIterator_hasNextPrevious_nextEvent(staticPart, staticPart2, i);
    }

    @Pointcut(value = "((call(* java.util.ListIterator.hasNext()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
    void ListIterator_hasNextPrevious_hasnexttrue(ListIterator i) {
    }

    /**
     * AfterReturning advice skips calls that throw, and b holds the value hasNext() returned.
     */
    @AfterReturning(pointcut = "ListIterator_hasNextPrevious_hasnexttrue(i)", returning = "b", argNames = "i,b")
    public void mop_ListIterator_hasNextPreviousMonitorAspect$3(ListIterator i, boolean b, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart staticPart2) {
        // Both the true and the false event are sent for every hasNext() return, each with the
        // same b, and neither call is conditioned on b here.
        MultiSpec_1RuntimeMonitor.ListIterator_hasNextPrevious_hasnexttrueEvent(staticPart, staticPart2, i, b);
        MultiSpec_1RuntimeMonitor.ListIterator_hasNextPrevious_hasnextfalseEvent(staticPart, staticPart2, i, b);
    }

    @Pointcut(value = "((call(* java.util.ListIterator.hasPrevious()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
    void ListIterator_hasNextPrevious_hasprevioustrue(ListIterator i) {
    }

    @AfterReturning(pointcut = "ListIterator_hasNextPrevious_hasprevioustrue(i)", returning = "b", argNames = "i,b")
    public void mop_ListIterator_hasNextPreviousMonitorAspect$4(ListIterator i, boolean b, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart staticPart2) {
        // Same pairing as for hasNext(): both hasPrevious() events receive the returned value.
        MultiSpec_1RuntimeMonitor.ListIterator_hasNextPrevious_hasprevioustrueEvent(staticPart, staticPart2, i, b);
        MultiSpec_1RuntimeMonitor.ListIterator_hasNextPrevious_haspreviousfalseEvent(staticPart, staticPart2, i, b);
    }


    // Aspect code

    public static ListIterator_hasNextPreviousMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            // A null instance means the static initializer failed, and the stored cause is
            // attached so the original error is reported.
            throw new NoAspectBoundException("mop_ListIterator_hasNextPreviousMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }

    /**
     * Set only when ajc$postClinit() threw during class initialization.
     */
    private static Throwable ajc$initFailureCause;

    public static ListIterator_hasNextPreviousMonitorAspect ajc$perSingletonInstance;

    static {
        // Catching every Throwable keeps class loading from failing, and the error surfaces later
        // through aspectOf().
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ListIterator_hasNextPreviousMonitorAspect();
    }
}
