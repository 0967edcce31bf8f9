/*
 * Weaves before-advice around three library calls and forwards each one, with its join point parts
 * and thread, to the runtime monitor's event entry points for the shutdown-hook start property.
 * Thread.start calls report a user start, removeShutdownHook calls report an unregister, and
 * addShutdownHook calls report both register events in turn. The aspect is a singleton built in
 * the static initializer, and aspectOf fails if that build threw.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ShutdownHook_PrematureStartMonitorAspect implements RVMObject {
	
	//Shared Lock
	static ReentrantLock ShutdownHook_PrematureStart_MOPLock = new ReentrantLock();
	static Condition ShutdownHook_PrematureStart_MOPLock_cond = ShutdownHook_PrematureStart_MOPLock.newCondition();
	
	/**
	 * Excludes join points inside monitor runtime types, advice executions, and those ruled out by
	 * BaseAspect.notwithin, so that calls made by the monitoring code do not feed back into it.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut(){}
	
	/**
	 * Matches calls to start on Thread or a subclass, and target binds the thread being started.
	 */
	@Pointcut(value = "((call(* java.lang.Thread+.start(..)) && target(t)) && MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_PrematureStart_userstart(Thread t){}
	
	@Before(value = "ShutdownHook_PrematureStart_userstart(t)", argNames = "t")
	public void mop_ShutdownHook_PrematureStartMonitorAspect$1(Thread t, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_userstartEvent(staticPart, enclosingStaticPart,  t);
	}
	
	/**
	 * args(t) binds the single argument, so only calls whose one argument is a Thread match.
	 */
	@Pointcut(value = "((call(* java.lang.Runtime+.removeShutdownHook(..)) && args(t)) && MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_PrematureStart_unregister(Thread t){}
	
	@Before(value = "ShutdownHook_PrematureStart_unregister(t)", argNames = "t")
	public void mop_ShutdownHook_PrematureStartMonitorAspect$2(Thread t, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_unregisterEvent(staticPart, enclosingStaticPart,  t);
	}
	
	@Pointcut(value = "((call(* java.lang.Runtime+.addShutdownHook(..)) && args(t)) && MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_PrematureStart_good_register(Thread t){}
	
	@Before(value = "ShutdownHook_PrematureStart_good_register(t)", argNames = "t")
	public void mop_ShutdownHook_PrematureStartMonitorAspect$3(Thread t, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		// Both events are sent. In the monitor their guards on whether the thread is NEW are
		// opposite, so for an unchanged thread state only one of them moves the state machine.
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_bad_registerEvent(staticPart, enclosingStaticPart,  t);
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_good_registerEvent(staticPart, enclosingStaticPart,  t);
	}
	

	private static Throwable ajc$initFailureCause;
	public static ShutdownHook_PrematureStartMonitorAspect ajc$perSingletonInstance;

	static {
	 try {
	      // A failure is stored rather than thrown, so class loading still succeeds and aspectOf
	      // reports the cause later.
	      ajc$postClinit();
	 } catch (Throwable throwable) {
	      ajc$initFailureCause = throwable;
	 }
	}

	public static ShutdownHook_PrematureStartMonitorAspect aspectOf() {
	 // The instance is null when creation in the static initializer failed, and the stored cause
	 // is passed into the exception.
	 if(ajc$perSingletonInstance == null) {
	  throw new NoAspectBoundException("mop_ShutdownHook_PrematureStartMonitorAspect", ajc$initFailureCause);
	 }
	 return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
	 return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
	 ajc$perSingletonInstance = new ShutdownHook_PrematureStartMonitorAspect();
	}
}
