/*
 * Two before-advice methods forward each Thread.start and Thread.setDaemon call to
 * MultiSpec_1RuntimeMonitor, passing the target thread and the join point's static parts. Both
 * advice methods bind the call's target as t, so the events for one Thread object reach the same
 * monitor key. The single aspect instance is created when the class initializes. After that,
 * aspectOf returns the instance, or throws with the saved failure.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Singleton aspect that turns Thread.start and Thread.setDaemon calls into events for the
 * SetDaemonBeforeStart property.
 */
@Aspect
public class Thread_SetDaemonBeforeStartMonitorAspect implements RVMObject {
	
	static java.util.concurrent.locks.ReentrantLock Thread_SetDaemonBeforeStart_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Bound to the lock above, so awaiting or signalling it requires holding that lock.
	 */
	static java.util.concurrent.locks.Condition Thread_SetDaemonBeforeStart_MOPLock_cond = Thread_SetDaemonBeforeStart_MOPLock.newCondition();
	
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))" ,argNames="")
	void MOP_CommonPointCut(){
	}

	/**
	 * call() is matched where the call is written, in the caller's thread, and target(t) binds the
	 * thread being started rather than the caller.
	 */
	@Pointcut(value="((call(* java.lang.Thread+.start(..)) && target(t)) && MOP_CommonPointCut())" ,argNames="t")
	void Thread_SetDaemonBeforeStart_start(Thread t){}
	
	/**
	 * Before advice, so the start event is recorded even when start throws, for example for a
	 * thread already started.
	 */
	@Before(value = "Thread_SetDaemonBeforeStart_start(t)", argNames = "t") 
	 public void startAdvice (Thread t, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Thread_SetDaemonBeforeStart_startEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, t);
	}
	
	@Pointcut(value="((call(* java.lang.Thread+.setDaemon(..)) && target(t)) && MOP_CommonPointCut())" ,argNames="t")
	void Thread_SetDaemonBeforeStart_setDaemon(Thread t){}
	
	/**
	 * Before advice, so the event is recorded even when setDaemon throws because the thread is
	 * alive.
	 */
	@Before(value = "Thread_SetDaemonBeforeStart_setDaemon(t)", argNames = "t") 
	 public void setDaemonAdvice (Thread t, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Thread_SetDaemonBeforeStart_setDaemonEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, t);
	}
	


    // Define the Single instance as a static field
    public static  Thread_SetDaemonBeforeStartMonitorAspect perSingletonInstance;
    // Holds the error raised while creating the singleton, if any.
    private static Throwable initFailureCause;
    static {
        try {
            // Any Throwable is caught so class initialization completes. aspectOf then reports the
            // cause.
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }
    
    
    /* Aspect initialization if it is Singleton */
    private static void postClinit() {
        perSingletonInstance = new Thread_SetDaemonBeforeStartMonitorAspect();
    }
    
    public static Thread_SetDaemonBeforeStartMonitorAspect aspectOf () {
        // Null means construction failed; the exception carries initFailureCause.
        if (perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Thread_SetDaemonBeforeStartMonitorAspect", initFailureCause);
        return perSingletonInstance;
    }

    public static boolean hasAspect () {
         // Lets a caller check for the instance without catching NoAspectBoundException.
         return perSingletonInstance != null;
    }
}
