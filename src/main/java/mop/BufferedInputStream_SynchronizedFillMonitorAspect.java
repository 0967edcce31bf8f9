/*
 * Declares an AspectJ singleton aspect that intercepts calls to BufferedInputStream.fill made
 * outside the control flow of any synchronized method. It forwards each call, with its join-point
 * data, to MultiSpec_1RuntimeMonitor. The static initializer builds a lock and its condition, then
 * the single instance. aspectOf hands out that instance or throws.
 */
package mop;

@SuppressWarnings("all")
@org.aspectj.lang.annotation.Aspect()
public class BufferedInputStream_SynchronizedFillMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject{
	public BufferedInputStream_SynchronizedFillMonitorAspect(){}
	static java.util.concurrent.locks.ReentrantLock BufferedInputStream_SynchronizedFill_MOPLock;
	static java.util.concurrent.locks.Condition BufferedInputStream_SynchronizedFill_MOPLock_cond;
	
	private static Throwable ajc$initFailureCause;
static {
		// If anything here throws, the error is kept in ajc$initFailureCause instead of failing
		// class loading. Because ajc$postClinit runs last, no instance is created in that case.
		try {
					BufferedInputStream_SynchronizedFill_MOPLock = new java.util.concurrent.locks.ReentrantLock();
					BufferedInputStream_SynchronizedFill_MOPLock_cond = BufferedInputStream_SynchronizedFill_MOPLock.newCondition();
					ajc$postClinit();
				}catch (Throwable ajc$initException){
						ajc$initFailureCause = ajc$initException;
				}
	}
	/**
	 * Shared filter that excludes join points inside RVMObject types and inside advice, plus
	 * whatever mop.BaseAspect.notwithin() excludes.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}
	
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.BufferedInputStream.fill(..)) && (target(i) && !cflow(call(synchronized * *(..)))))" + " && MOP_CommonPointCut())", argNames = "i")
	void BufferedInputStream_SynchronizedFill_fill(java.io.BufferedInputStream i) {
	}
	
	/**
	 * Before advice, so the event reaches the monitor before fill itself runs.
	 */
	@org.aspectj.lang.annotation.Before(value = "BufferedInputStream_SynchronizedFill_fill(i)", argNames = "i")
	public void BufferedInputStream_SynchronizedFillMonitorAspect_fillAdvice(java.io.BufferedInputStream i,org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(staticPart, enclosingStaticPart, i);
	}
	public static BufferedInputStream_SynchronizedFillMonitorAspect aspectOf() {
		if(BufferedInputStream_SynchronizedFillMonitorAspect.ajc$perSingletonInstance == null) {
			// The stored init failure is passed as the cause, so the original error stays visible.
			throw new org.aspectj.lang.NoAspectBoundException("mop_BufferedInputStream_SynchronizedFillMonitorAspect", BufferedInputStream_SynchronizedFillMonitorAspect.ajc$initFailureCause);
		}
		return BufferedInputStream_SynchronizedFillMonitorAspect.ajc$perSingletonInstance;
	}
	public static boolean hasAspect() {
		if(BufferedInputStream_SynchronizedFillMonitorAspect.ajc$perSingletonInstance != null) return true;else return false;
	}
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new BufferedInputStream_SynchronizedFillMonitorAspect();
	}
	
	public static BufferedInputStream_SynchronizedFillMonitorAspect ajc$perSingletonInstance;
}
