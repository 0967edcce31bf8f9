/*
 * Intercepts two kinds of call in the woven program and hands each to MultiSpec_1RuntimeMonitor:
 * the writer returned by Console.writer(), and any Writer that is about to be closed. A single
 * instance is built during class initialization. aspectOf returns that instance, or raises
 * NoAspectBoundException with the recorded cause if building it threw. The shared pointcut keeps
 * the advice from firing inside RVMObject types, inside advice bodies, or wherever
 * mop.BaseAspect.notwithin() excludes, so the monitoring code does not feed its own calls back in
 * as events.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.Writer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Console_CloseWriterMonitorAspect implements RVMObject {

		static ReentrantLock Console_CloseWriter_MOPLock = new ReentrantLock();
		static Condition Console_CloseWriter_MOPLock_cond = Console_CloseWriter_MOPLock.newCondition();
	
	private static Throwable initFailureCause;

	/** Aspect instance **/
	public static Console_CloseWriterMonitorAspect aspectOf() {
		// A null instance here means the static initializer caught a failure, and initFailureCause
		// then supplies the reason for the exception.
		if (ajc$perSingletonInstance == null)
			throw new NoAspectBoundException(
					"mop_Console_CloseWriterMonitorAspect",
					initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	@Pointcut(value = "((call(* java.io.Writer+.close(..)) && target(w)) && MOP_CommonPointCut())", argNames = "w")
	void Console_CloseWriter_close(Writer w) {
	}

	/**
	 * Runs before the close call itself, so the event is recorded even if close then throws; the
	 * target writer is what gets passed on.
	 */
	@Before(value = "Console_CloseWriter_close(w)", argNames = "w")
	public void Console_CloseWriter_closeBefore(Writer w,
			JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor
				.Console_CloseWriter_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, w);
	}

	@Pointcut(value = "(call(java.io.Writer+ java.io.Console+.writer()) && MOP_CommonPointCut())", argNames = "")
	void Console_CloseWriter_getwriter() {
	}

	/**
	 * AfterReturning fires only when writer() completes normally and binds its return value as w,
	 * so a thrown exception produces no getwriter event.
	 */
	@AfterReturning(pointcut = "Console_CloseWriter_getwriter()", returning = "w", argNames = "w")
	public void Console_CloseWriter_getwriterAfterReturning(Writer w,
			JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor
				.Console_CloseWriter_getwriterEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, w);
	}

	/** Singleton instance **/
	public static Console_CloseWriterMonitorAspect ajc$perSingletonInstance = null;

	static {
		// Catching Throwable keeps class loading from failing, and the error is kept for aspectOf
		// to report.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			initFailureCause = throwable;
		}
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Console_CloseWriterMonitorAspect();
	}	
}
