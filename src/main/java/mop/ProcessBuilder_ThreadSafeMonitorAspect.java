/*
 * Intercepts every call to any `ProcessBuilder` method and reports it, together with the calling
 * thread, to `MultiSpec_1RuntimeMonitor` as both an `unsafe_oper` and a `safe_oper` event. The
 * aspect is a singleton created in its static initializer. A failure during that step is kept and
 * rethrown from `aspectOf`.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ProcessBuilder_ThreadSafeMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
    public ProcessBuilder_ThreadSafeMonitorAspect() {
    }

    /**
     * Static, so one lock serves the whole class.
     */
    static java.util.concurrent.locks.ReentrantLock ProcessBuilder_ThreadSafe_MOPLock = new java.util.concurrent.locks.ReentrantLock();

    /**
     * Condition bound to the lock above; waiting or signalling on it requires holding that lock.
     */
    static java.util.concurrent.locks.Condition ProcessBuilder_ThreadSafe_MOPLock_cond = ProcessBuilder_ThreadSafe_MOPLock.newCondition();

    // Aspect code
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {
    }

    // spec: ProcessBuilder_ThreadSafe
    @Pointcut(value = "((call(* java.lang.ProcessBuilder.*(..)) && target(p)) && MOP_CommonPointCut())", argNames = "p")
    void ProcessBuilder_ThreadSafe_safe_oper(java.lang.ProcessBuilder p) {
    }

    /**
     * Both events are sent for every call. With the shown monitor methods, at most one of them
     * takes effect: `unsafe_oper` needs an owner other than `t`, while `safe_oper` needs no owner
     * or owner `t`.
     */
    @Before(value = "ProcessBuilder_ThreadSafe_safe_oper(p)", argNames = "p")
    public void mop_ProcessBuilder_ThreadSafeMonitorAspect$1(java.lang.ProcessBuilder p, JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
        // Captured here so the thread recorded is the one making the intercepted call.
        java.lang.Thread t = java.lang.Thread.currentThread();
	mop.MultiSpec_1RuntimeMonitor.ProcessBuilder_ThreadSafe_unsafe_operEvent(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, p, t);
	mop.MultiSpec_1RuntimeMonitor.ProcessBuilder_ThreadSafe_safe_operEvent(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, p, t);
    }

    private static Throwable ajc$initFailureCause;

    /**
     * Returns the singleton, or throws `NoAspectBoundException` with the saved cause if
     * construction failed.
     */
    public static ProcessBuilder_ThreadSafeMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_ProcessBuilder_ThreadSafeMonitorAspect", ajc$initFailureCause);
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
        ajc$perSingletonInstance = new ProcessBuilder_ThreadSafeMonitorAspect();
    }

    public static ProcessBuilder_ThreadSafeMonitorAspect ajc$perSingletonInstance;

    static {
        // Catching every `Throwable` lets class loading finish; `aspectOf` reports the failure
        // later.
        try {
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }
}
