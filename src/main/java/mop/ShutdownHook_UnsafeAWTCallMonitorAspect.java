package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Feeds the ShutdownHook_UnsafeAWTCall events. The virtual machine starts the hooks from its own
 * code, which is not woven, so a hook's start is seen as the execution of its run().
 */
@Aspect
public class ShutdownHook_UnsafeAWTCallMonitorAspect implements RVMObject {
	
	//Shared Lock
	static ReentrantLock ShutdownHook_UnsafeAWTCall_MOPLock = new ReentrantLock();
	static Condition ShutdownHook_UnsafeAWTCall_MOPLock_cond = ShutdownHook_UnsafeAWTCall_MOPLock.newCondition();
	
	/**
	 * Leaves out monitor classes and advice bodies, so monitoring code raises no events of its
	 * own.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut(){}
	
	@Pointcut(value = "((call(* java.lang.Runtime+.addShutdownHook(..)) && args(h)) && MOP_CommonPointCut())", argNames = "h")
	void ShutdownHook_UnsafeAWTCall_register(Thread h){}
	
	@Before(value = "ShutdownHook_UnsafeAWTCall_register(h)", argNames = "h")
	public void mop_ShutdownHook_UnsafeAWTCallMonitorAspect$1(Thread h, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_registerEvent(staticPart, enclosingStaticPart,  h);
	}
	
	@Pointcut(value = "((call(* java.lang.Runtime+.removeShutdownHook(..)) && args(h)) && MOP_CommonPointCut())", argNames = "h")
	void ShutdownHook_UnsafeAWTCall_unregister(Thread h){}
	
	@Before(value = "ShutdownHook_UnsafeAWTCall_unregister(h)", argNames = "h")
	public void mop_ShutdownHook_UnsafeAWTCallMonitorAspect$2(Thread h, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_unregisterEvent(staticPart, enclosingStaticPart,  h);
	}
	
	/**
	 * Matches the run of any Thread subclass; the monitor counts it only for a registered hook.
	 */
	@Pointcut(value = "((execution(void java.lang.Thread+.run()) && this(t)) && MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_UnsafeAWTCall_start(Thread t){}
	
	@Before(value = "ShutdownHook_UnsafeAWTCall_start(t)", argNames = "t")
	public void mop_ShutdownHook_UnsafeAWTCallMonitorAspect$3(Thread t, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_startEvent(staticPart, enclosingStaticPart,  t);
	}
	
	/**
	 * EventQueue calls that wait for, or hand work to, the event dispatch thread. The event carries
	 * the calling thread, so that a call made in a running hook reaches that hook's monitor.
	 */
	@Pointcut(value = "((call(* java.awt.EventQueue.invokeAndWait(..)) || call(* java.awt.EventQueue.invokeLater(..))) && MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_UnsafeAWTCall_awtcall(){}
	
	@Before(value = "ShutdownHook_UnsafeAWTCall_awtcall()", argNames = "")
	public void mop_ShutdownHook_UnsafeAWTCallMonitorAspect$4(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_awtcallEvent(staticPart, enclosingStaticPart,  Thread.currentThread());
	}
	

	private static Throwable ajc$initFailureCause;
	public static ShutdownHook_UnsafeAWTCallMonitorAspect ajc$perSingletonInstance;

	static {
	 try {
	      ajc$postClinit();
	 } catch (Throwable throwable) {
	      ajc$initFailureCause = throwable;
	 }
	}

	public static ShutdownHook_UnsafeAWTCallMonitorAspect aspectOf() {
	 if(ajc$perSingletonInstance == null) {
	  throw new NoAspectBoundException("mop_ShutdownHook_UnsafeAWTCallMonitorAspect", ajc$initFailureCause);
	 }
	 return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
	 return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
	 ajc$perSingletonInstance = new ShutdownHook_UnsafeAWTCallMonitorAspect();
	}
}
