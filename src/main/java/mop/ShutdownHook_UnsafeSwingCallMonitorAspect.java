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
 * Feeds the ShutdownHook_UnsafeSwingCall events. The virtual machine starts the hooks from its own
 * code, which is not woven, so a hook's start is seen as the execution of its run().
 */
@Aspect
public class ShutdownHook_UnsafeSwingCallMonitorAspect implements RVMObject {
	
	//Shared Lock
	static ReentrantLock ShutdownHook_UnsafeSwingCall_MOPLock = new ReentrantLock();
	static Condition ShutdownHook_UnsafeSwingCall_MOPLock_cond = ShutdownHook_UnsafeSwingCall_MOPLock.newCondition();
	
	/**
	 * Leaves out monitor classes and advice bodies, so monitoring code raises no events of its
	 * own.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut(){}
	
	@Pointcut(value = "((call(* java.lang.Runtime+.addShutdownHook(..)) && args(h)) && MOP_CommonPointCut())", argNames = "h")
	void ShutdownHook_UnsafeSwingCall_register(Thread h){}
	
	@Before(value = "ShutdownHook_UnsafeSwingCall_register(h)", argNames = "h")
	public void mop_ShutdownHook_UnsafeSwingCallMonitorAspect$1(Thread h, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_registerEvent(staticPart, enclosingStaticPart,  h);
	}
	
	@Pointcut(value = "((call(* java.lang.Runtime+.removeShutdownHook(..)) && args(h)) && MOP_CommonPointCut())", argNames = "h")
	void ShutdownHook_UnsafeSwingCall_unregister(Thread h){}
	
	@Before(value = "ShutdownHook_UnsafeSwingCall_unregister(h)", argNames = "h")
	public void mop_ShutdownHook_UnsafeSwingCallMonitorAspect$2(Thread h, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_unregisterEvent(staticPart, enclosingStaticPart,  h);
	}
	
	/**
	 * Matches the run of any Thread subclass; the monitor counts it only for a registered hook.
	 */
	@Pointcut(value = "((execution(void java.lang.Thread+.run()) && this(t)) && MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_UnsafeSwingCall_start(Thread t){}
	
	@Before(value = "ShutdownHook_UnsafeSwingCall_start(t)", argNames = "t")
	public void mop_ShutdownHook_UnsafeSwingCallMonitorAspect$3(Thread t, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_startEvent(staticPart, enclosingStaticPart,  t);
	}
	
	/**
	 * SwingUtilities.invokeAndWait, which waits for the event dispatch thread. The event carries the
	 * calling thread, so that a call made in a running hook reaches that hook's monitor.
	 */
	@Pointcut(value = "(call(* javax.swing.SwingUtilities.invokeAndWait(..)) && MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_UnsafeSwingCall_swingcall1(){}
	
	@Before(value = "ShutdownHook_UnsafeSwingCall_swingcall1()", argNames = "")
	public void mop_ShutdownHook_UnsafeSwingCallMonitorAspect$4(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_swingcall1Event(staticPart, enclosingStaticPart,  Thread.currentThread());
	}
	
	/**
	 * SwingUtilities.invokeLater, which hands work to the event dispatch thread. The event carries the
	 * calling thread, so that a call made in a running hook reaches that hook's monitor.
	 */
	@Pointcut(value = "(call(* javax.swing.SwingUtilities.invokeLater(..)) && MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_UnsafeSwingCall_swingcall2(){}
	
	@Before(value = "ShutdownHook_UnsafeSwingCall_swingcall2()", argNames = "")
	public void mop_ShutdownHook_UnsafeSwingCallMonitorAspect$5(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_swingcall2Event(staticPart, enclosingStaticPart,  Thread.currentThread());
	}
	

	private static Throwable ajc$initFailureCause;
	public static ShutdownHook_UnsafeSwingCallMonitorAspect ajc$perSingletonInstance;

	static {
	 try {
	      ajc$postClinit();
	 } catch (Throwable throwable) {
	      ajc$initFailureCause = throwable;
	 }
	}

	public static ShutdownHook_UnsafeSwingCallMonitorAspect aspectOf() {
	 if(ajc$perSingletonInstance == null) {
	  throw new NoAspectBoundException("mop_ShutdownHook_UnsafeSwingCallMonitorAspect", ajc$initFailureCause);
	 }
	 return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
	 return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
	 ajc$perSingletonInstance = new ShutdownHook_UnsafeSwingCallMonitorAspect();
	}
}
