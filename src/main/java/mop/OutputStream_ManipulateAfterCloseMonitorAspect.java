/*
 * Intercepts calls to close, write* and flush on OutputStream subtypes other than
 * ByteArrayOutputStream, outside the monitoring runtime's own objects and advice. Before each call
 * runs, it hands the target stream and both static join points to MultiSpec_1RuntimeMonitor. A
 * single aspect instance is built during static initialization; if that fails, the throwable is
 * kept and reported by aspectOf.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.OutputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class OutputStream_ManipulateAfterCloseMonitorAspect implements RVMObject {

	public OutputStream_ManipulateAfterCloseMonitorAspect() {
	}

	static ReentrantLock OutputStream_ManipulateAfterClose_MOPLock = new ReentrantLock();
	static Condition OutputStream_ManipulateAfterClose_MOPLock_cond;

	static {
		// The condition is created from the lock, and static initializers run in textual order, so
		// the lock field must be initialized above this block.
		OutputStream_ManipulateAfterClose_MOPLock_cond = OutputStream_ManipulateAfterClose_MOPLock.newCondition();
	}

	/**
	 * Set only when postClinit throws; aspectOf passes it on as the cause.
	 */
	private static Throwable associatedThrowable;

	static {
		try {
			// Runs after the lock setup above, so a failure here leaves the lock intact.
			postClinit();
		} catch (Throwable e_) {
			associatedThrowable = e_;
		}
	}

	/** pointcut for common use by all properties in this aspect */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/** pointcut for the close event */
	@Pointcut(value = "((call(* java.io.OutputStream+.close(..)) && (target(o) && !target(java.io.ByteArrayOutputStream))) && MOP_CommonPointCut())", argNames = "o")
	void OutputStream_ManipulateAfterClose_close(OutputStream o) {
	}

	/**
	 * Runs before the close call itself, so the monitor records the close even if close then
	 * throws.
	 */
	@Before(value = "OutputStream_ManipulateAfterClose_close(o)", argNames = "o")
	public void beforeClose(OutputStream o,
			JoinPoint.StaticPart MOP_csjp, JoinPoint.StaticPart MOP_stjp) {
		MultiSpec_1RuntimeMonitor.
				OutputStream_ManipulateAfterClose_closeEvent(
						MOP_csjp, MOP_stjp, o);
	}

	/** pointcut for the write and flush events */
	@Pointcut(value = "(((call(* java.io.OutputStream+.write*(..)) || call(* java.io.OutputStream+.flush(..))) && (target(o) && !target(java.io.ByteArrayOutputStream))) && MOP_CommonPointCut())", argNames = "o")
	void OutputStream_ManipulateAfterClose_manipulate(OutputStream o) {
	}

	/**
	 * Fires for every write* overload and for flush, all reported as the same manipulate event.
	 */
	@Before(value = "OutputStream_ManipulateAfterClose_manipulate(o)", argNames = "o")
	public void beforeManipulate(OutputStream o,
			JoinPoint.StaticPart MOP_csjp, JoinPoint.StaticPart MOP_stjp) {
		MultiSpec_1RuntimeMonitor.
				OutputStream_ManipulateAfterClose_manipulateEvent(
						MOP_csjp, MOP_stjp, o);
	}

	/**
	 * Throws NoAspectBoundException when static initialization did not create the instance,
	 * carrying the saved throwable.
	 */
	public static OutputStream_ManipulateAfterCloseMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"mop_OutputStream_ManipulateAfterCloseMonitorAspect",
					associatedThrowable);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	public static OutputStream_ManipulateAfterCloseMonitorAspect ajc$perSingletonInstance;

	private static void postClinit() {
		ajc$perSingletonInstance = new OutputStream_ManipulateAfterCloseMonitorAspect();
	}
}
