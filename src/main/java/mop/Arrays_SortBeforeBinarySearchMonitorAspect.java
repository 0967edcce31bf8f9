/*
 * Adds before-advice to calls of the Object[] overloads of Arrays.sort and Arrays.binarySearch,
 * and to assignments of Object[] fields, forwarding each call's arguments and static join point
 * parts to the matching event method of MultiSpec_1RuntimeMonitor. Nine advice methods feed five
 * event kinds: sort1 and bsearch1 without a comparator, sort2 and bsearch2 with one, each in a
 * whole-array and a range form, plus modify for field writes. Every pointcut is joined with
 * MOP_CommonPointCut. A single instance is built in the static initializer, and aspectOf either
 * returns it or throws with the recorded cause.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Arrays_SortBeforeBinarySearchMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
    /**
     * Public no-argument constructor, used by ajc$postClinit to build the singleton.
     */
    public Arrays_SortBeforeBinarySearchMonitorAspect() {
    }

    /**
     * Static lock shared by every instance; the condition below is bound to it, so awaiting the
     * condition requires holding this lock.
     */
    static java.util.concurrent.locks.ReentrantLock Arrays_SortBeforeBinarySearch_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    static java.util.concurrent.locks.Condition Arrays_SortBeforeBinarySearch_MOPLock_cond = Arrays_SortBeforeBinarySearch_MOPLock.newCondition();

    /**
     * Excludes join points inside any RVMObject type, which includes this aspect and the monitor
     * class, as well as advice execution; BaseAspect.notwithin() narrows the set further. The
     * effect is that sorts or array writes made by monitoring code do not produce events.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "") void MOP_CommonPointCut() {
    }

    /**
     * Binds the array, both bounds and the comparator as the final argument; the .. skips the
     * search key, which is never bound.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(int java.util.Arrays.binarySearch(java.lang.Object[], int, int, java.lang.Object, java.util.Comparator)) && args(arr, from, toArray, .., comp2)) && MOP_CommonPointCut())", argNames = "arr,from,toArray,comp2") void Arrays_SortBeforeBinarySearch_bsearch2_4(
            java.lang.Object[] arr, int from, int toArray, java.util.Comparator comp2) {
    }

    /**
     * Runs before the search executes. Like every advice method here, it passes
     * MOP_ThisJoinPointStaticPart (the call site) and the enclosing join point's static part as
     * the first two event arguments.
     */
    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_bsearch2_4(arr, from, toArray, comp2)", argNames = "arr,from,toArray,comp2") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$1(
            java.lang.Object[] arr, int from, int toArray, java.util.Comparator comp2,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch2Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr, from, toArray, comp2);
    }

    /**
     * Whole-array search with a comparator. Only the array and the comparator are bound, and the
     * monitor then checks 0 to arr.length against the sorted range.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(int java.util.Arrays.binarySearch(java.lang.Object[], java.lang.Object, java.util.Comparator)) && args(arr, .., comp2)) && MOP_CommonPointCut())", argNames = "arr,comp2") void Arrays_SortBeforeBinarySearch_bsearch2_3(
            java.lang.Object[] arr, java.util.Comparator comp2) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_bsearch2_3(arr, comp2)", argNames = "arr,comp2") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$2(
            java.lang.Object[] arr, java.util.Comparator comp2,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch2Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr, comp2);
    }

    /**
     * Range search without a comparator; the array and both bounds are bound, and the key is
     * skipped.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(int java.util.Arrays.binarySearch(java.lang.Object[], int, int, java.lang.Object)) && args(arr, from, toArray, ..)) && MOP_CommonPointCut())", argNames = "arr,from,toArray") void Arrays_SortBeforeBinarySearch_bsearch1_4(
            java.lang.Object[] arr, int from, int toArray) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_bsearch1_4(arr, from, toArray)", argNames = "arr,from,toArray") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$3(
            java.lang.Object[] arr, int from, int toArray,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch1Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr, from, toArray);
    }

    /**
     * Whole-array search without a comparator; args(arr, ..) binds only the array.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(int java.util.Arrays.binarySearch(java.lang.Object[], java.lang.Object)) && args(arr, ..)) && MOP_CommonPointCut())", argNames = "arr") void Arrays_SortBeforeBinarySearch_bsearch1_3(
            java.lang.Object[] arr) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_bsearch1_3(arr)", argNames = "arr") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$4(
            java.lang.Object[] arr,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch1Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr);
    }

    /**
     * Matches a write to any field whose declared type is Object[], outside the excluded code;
     * args binds the value being assigned, not the array the field held before.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((set(java.lang.Object[] *) && args(arr)) && MOP_CommonPointCut())", argNames = "arr") void Arrays_SortBeforeBinarySearch_modify(
            java.lang.Object[] arr) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_modify(arr)", argNames = "arr") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$5(
            java.lang.Object[] arr,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        // The guard runs each time the advice fires, so a null assignment never reaches the
        // monitor.
        if (ajc$if$4044b4c6(arr))
            mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_modifyEvent(MOP_ThisJoinPointStaticPart,
                    thisEnclosingJoinPointStaticPart, arr);
    }

    /**
     * Range sort with a comparator; all four arguments are bound, giving the monitor the new range
     * and comparator.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Arrays.sort(java.lang.Object[], int, int, java.util.Comparator)) && args(arr, from, toArray, comp2)) && MOP_CommonPointCut())", argNames = "arr,from,toArray,comp2") void Arrays_SortBeforeBinarySearch_sort2_4(
            java.lang.Object[] arr, int from, int toArray, java.util.Comparator comp2) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_sort2_4(arr, from, toArray, comp2)", argNames = "arr,from,toArray,comp2") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$6(
            java.lang.Object[] arr, int from, int toArray, java.util.Comparator comp2,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort2Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr, from, toArray, comp2);
    }

    /**
     * Whole-array sort with a comparator; the monitor takes 0 to arr.length as the sorted range.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Arrays.sort(java.lang.Object[], java.util.Comparator)) && args(arr, comp2)) && MOP_CommonPointCut())", argNames = "arr,comp2") void Arrays_SortBeforeBinarySearch_sort2_3(
            java.lang.Object[] arr, java.util.Comparator comp2) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_sort2_3(arr, comp2)", argNames = "arr,comp2") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$7(
            java.lang.Object[] arr, java.util.Comparator comp2,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort2Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr, comp2);
    }

    /**
     * Range sort without a comparator; the bounds become the range that later searches must fit
     * inside.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Arrays.sort(java.lang.Object[], int, int)) && args(arr, from, toArray)) && MOP_CommonPointCut())", argNames = "arr,from,toArray") void Arrays_SortBeforeBinarySearch_sort1_4(
            java.lang.Object[] arr, int from, int toArray) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_sort1_4(arr, from, toArray)", argNames = "arr,from,toArray") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$8(
            java.lang.Object[] arr, int from, int toArray,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort1Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr, from, toArray);
    }

    /**
     * Whole-array sort without a comparator, the only sort overload that binds just the array.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Arrays.sort(java.lang.Object[])) && args(arr)) && MOP_CommonPointCut())", argNames = "arr") void Arrays_SortBeforeBinarySearch_sort1_3(
            java.lang.Object[] arr) {
    }

    @org.aspectj.lang.annotation.Before(value = "Arrays_SortBeforeBinarySearch_sort1_3(arr)", argNames = "arr") public void mop_Arrays_SortBeforeBinarySearchMonitorAspect$9(
            java.lang.Object[] arr,
            org.aspectj.lang.JoinPoint.StaticPart MOP_ThisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        mop.MultiSpec_1RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort1Event(MOP_ThisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, arr);
    }

    /**
     * Test that guards the modify advice's call. Assigning null is not reported.
     */
    public static final boolean ajc$if$4044b4c6(java.lang.Object[] arr) {
        if (arr != null)
            return true;
        else
            return false;

    }

    static {
        // Building the instance inside try keeps class initialization from failing; the throwable
        // is stored so that aspectOf can report it instead.
        try

        {
            ajc$postClinit();
        } catch (java.lang.Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    /**
     * When construction failed, the thrown NoAspectBoundException carries the stored
     * initialization failure as its cause.
     */
    public static mop.Arrays_SortBeforeBinarySearchMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Arrays_SortBeforeBinarySearchMonitorAspect",
                    ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    /**
     * Lets callers check for the instance without catching the exception that aspectOf throws.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null)
            return true;
        else
            return false;

    }

    /**
     * Set only when ajc$postClinit throws during static initialization; otherwise it stays null.
     */
    private static java.lang.Throwable ajc$initFailureCause;

    /**
     * The single instance, which stays null if construction failed.
     */
    public static mop.Arrays_SortBeforeBinarySearchMonitorAspect ajc$perSingletonInstance;

    /**
     * Called only from the static initializer, inside its try block.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new mop.Arrays_SortBeforeBinarySearchMonitorAspect();
    }

}
