/*
 * Advises every call to StrictMath.random() that MOP_CommonPointCut allows. Each call is reported
 * to MultiSpec_1RuntimeMonitor as two events tagged with the calling thread. One instance is
 * created in the static initializer and returned by aspectOf().
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class StrictMath_ContendedRandomMonitorAspect implements RVMObject {

    //Locks
	static ReentrantLock StrictMath_ContendedRandom_MOPLock = new ReentrantLock();
	static Condition StrictMath_ContendedRandom_MOPLock_cond = StrictMath_ContendedRandom_MOPLock.newCondition();

    
    @Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "")
	void MOP_CommonPointCut() {}
    
    /**
     * StrictMath.random() is static, so there is no target to bind. The calling thread is read
     * inside the advice instead.
     */
    @Pointcut(value = "(call(* java.lang.StrictMath.random(..))) && MOP_CommonPointCut()", argNames = "")
    void StrictMath_ContendedRandom_onethread_use() {}
    
    
    	// A single random() call is reported both as a use by another thread and by the owning thread
    	@Before(value = "StrictMath_ContendedRandom_onethread_use()", argNames = "") 
    	public void mop_StrictMath_ContendedRandomMonitorAspect$1(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){ 
    		
    		// The thread is read once, so both events receive the same Thread object.
    		Thread t = Thread.currentThread();
    		
    		// otherthread_use is sent first. For a monitor bound to thread A, a call from B is
    		// taken by otherthread_use and refused by onethread_use. A call from A is refused by
    		// the first and taken by the second.
    		MultiSpec_1RuntimeMonitor.StrictMath_ContendedRandom_otherthread_useEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, t);
    		MultiSpec_1RuntimeMonitor.StrictMath_ContendedRandom_onethread_useEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, t);
    	}

	private static Throwable ajc$initFailureCause;
	public static StrictMath_ContendedRandomMonitorAspect ajc$perSingletonInstance;
	static {
		try {
			// A failure while creating the instance is stored, not thrown, so the class still
			// loads.
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	/**
	 * Present in the class itself, so that the aspect works where the weaver does not weave it.
	 */
	public static StrictMath_ContendedRandomMonitorAspect aspectOf() {
		// A null instance means the static initializer failed, and its saved cause goes into the
		// exception.
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_StrictMath_ContendedRandomMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new StrictMath_ContendedRandomMonitorAspect();
	}
}
