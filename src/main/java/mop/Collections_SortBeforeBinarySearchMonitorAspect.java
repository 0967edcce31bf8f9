/*
 * Intercepts calls to Collections.sort, Collections.binarySearch and the mutating methods of
 * lists, and forwards each one as an event to MultiSpec_1RuntimeMonitor before the call runs. Each
 * @Pointcut binds the list, and the comparator where there is one, from the call's arguments or
 * target. The matching @Before advice passes these on together with the static join-point parts
 * used to report the source line. A comparator binarySearch is sent twice, first as bad_bsearch2
 * and then as bsearch2, and the monitors' identity checks let only one of the two take effect. The
 * static initializer creates a lock, its condition and the singleton instance that aspectOf
 * returns.
 */
package mop;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Implements RVMObject, so the !within(RVMObject+) part of MOP_CommonPointCut keeps this aspect's
 * own code from being advised.
 */
@Aspect
public class Collections_SortBeforeBinarySearchMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
    // Declared Symbols

    static ReentrantLock Collections_SortBeforeBinarySearch_MOPLock;
    static Condition Collections_SortBeforeBinarySearch_MOPLock_cond;

    // Property Monitoring
    
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {
    }

    /**
     * args(list, .., comp2) binds the first and last arguments and ignores the searched key in
     * between. Only the three-argument overload that takes a Comparator matches.
     */
    @Pointcut(value = "((call(int java.util.Collections.binarySearch(java.util.List, java.lang.Object, java.util.Comparator)) && args(list, .., comp2)) && MOP_CommonPointCut())", argNames = "list,comp2")
    void Collections_SortBeforeBinarySearch_bsearch2(List list, Comparator comp2) {
    }

    @Before(value = "Collections_SortBeforeBinarySearch_bsearch2(list, comp2)", argNames = "list,comp2")
    public void mop_Collections_SortBeforeBinarySearchMonitorAspect$1(List list, Comparator comp2,
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        // bad_bsearch2 is sent before bsearch2. A given monitor's comp does not change between the
        // two dispatches, so it applies exactly one of them and reports at most once for the call.
        mop.MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_bad_bsearch2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list, comp2);
        mop.MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list, comp2);
    }

    /**
     * Matches only the two-argument overload; the comparator overload goes to bsearch2, so each
     * binarySearch call matches one of the two pointcuts.
     */
    @Pointcut(value = "((call(int java.util.Collections.binarySearch(java.util.List, java.lang.Object)) && args(list, ..)) && MOP_CommonPointCut())", argNames = "list")
    void Collections_SortBeforeBinarySearch_bsearch1(List list) {
    }

    @Before(value = "Collections_SortBeforeBinarySearch_bsearch1(list)", argNames = "list")
    public void mop_Collections_SortBeforeBinarySearchMonitorAspect$2(List list,
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list);
    }

    /**
     * Matches add*, remove*, clear and retain* on any Collection subtype, and set on List
     * subtypes. target(list) binds the receiver as a List, so a call such as Set.add on a non-List
     * receiver is not an event. add* also matches addAll.
     */
    @Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.remove*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.retain*(..)) || call(* java.util.List+.set(..)))))) && target(list)) && MOP_CommonPointCut())", argNames = "list")
    void Collections_SortBeforeBinarySearch_modify(List list) {
    }

    @Before(value = "Collections_SortBeforeBinarySearch_modify(list)", argNames = "list")
    public void mop_Collections_SortBeforeBinarySearchMonitorAspect$3(List list,
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_modifyEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list);
    }

    /**
     * Binds both arguments; the comparator bound here is the object that later bsearch2 calls are
     * compared against by identity.
     */
    @Pointcut(value = "((call(void java.util.Collections.sort(java.util.List, java.util.Comparator)) && args(list, comp2)) && MOP_CommonPointCut())", argNames = "list,comp2")
    void Collections_SortBeforeBinarySearch_sort2(List list, Comparator comp2) {
    }

    @Before(value = "Collections_SortBeforeBinarySearch_sort2(list, comp2)", argNames = "list,comp2")
    public void mop_Collections_SortBeforeBinarySearchMonitorAspect$4(List list, Comparator comp2,
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_sort2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list, comp2);
    }

    /**
     * The plain sort, with no comparator, binds only the list.
     */
    @Pointcut(value = "((call(void java.util.Collections.sort(java.util.List)) && args(list)) && MOP_CommonPointCut())", argNames = "list")
    void Collections_SortBeforeBinarySearch_sort1(List list) {
    }

    @Before(value = "Collections_SortBeforeBinarySearch_sort1(list)", argNames = "list")
    public void mop_Collections_SortBeforeBinarySearchMonitorAspect$5(List list,
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_sort1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list);
    }

    // Aspect Declaration

    private static Throwable ajc$initFailureCause;
    /**
     * Assigned only by ajc$postClinit; it stays null if the static initializer threw before that
     * call.
     */
    public static mop.Collections_SortBeforeBinarySearchMonitorAspect ajc$perSingletonInstance;

    static {
        // Any failure is stored instead of rethrown, so class loading completes and aspectOf
        // reports the cause later.
        try {
            Collections_SortBeforeBinarySearch_MOPLock = new ReentrantLock();
            Collections_SortBeforeBinarySearch_MOPLock_cond = Collections_SortBeforeBinarySearch_MOPLock
                    .newCondition();
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * Throws NoAspectBoundException carrying the stored init failure when the singleton was never
     * created.
     */
    public static mop.Collections_SortBeforeBinarySearchMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException(
                    "mop_Collections_SortBeforeBinarySearchMonitorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    /**
     * Lets callers check whether the singleton exists without the exception that aspectOf would
     * throw.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Collections_SortBeforeBinarySearchMonitorAspect();
    }
}
