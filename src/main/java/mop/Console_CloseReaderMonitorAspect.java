/*
 * Reports two kinds of Reader calls to MultiSpec_1RuntimeMonitor: readers returned by
 * Console.reader(), and close calls on any Reader. Each advice only forwards the join point static
 * parts and the reader; tracking and checking happen in the runtime monitor. The aspect keeps one
 * instance, built in the static initializer. aspectOf returns it or, if building it failed, throws
 * with the stored cause.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Console_CloseReaderMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	
	public Console_CloseReaderMonitorAspect() {
	}
	
	// Declarations for Lock
	
	static java.util.concurrent.locks.ReentrantLock Console_CloseReader_MOPLock = new java.util.concurrent.locks.ReentrantLock() ;
	static java.util.concurrent.locks.Condition Console_CloseReader_MOPLock_cond = Console_CloseReader_MOPLock.newCondition() ;
	
	// Pointcuts
	
	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {}
	
	/**
	 * Matches close with any arguments on every Reader subtype, not only on console readers, and
	 * binds the receiver as r.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="((call(* java.io.Reader+.close(..)) && target(r)) && MOP_CommonPointCut())", argNames="r")
	void Console_CloseReader_close(java.io.Reader r) {}
	/**
	 * Before advice records the close even if close then throws.
	 */
	@org.aspectj.lang.annotation.Before(value="Console_CloseReader_close(r)", argNames="r")
	public void beforeClose(java.io.Reader r, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		 MultiSpec_1RuntimeMonitor.Console_CloseReader_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, r);
	}
	
	@org.aspectj.lang.annotation.Pointcut(value="(call(java.io.Reader+ java.io.Console+.reader()) && MOP_CommonPointCut())", argNames="")
	void Console_CloseReader_getreader() {}
	/**
	 * After-returning advice binds the reader that Console.reader() returned; if reader() throws,
	 * no getreader event is sent.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut="Console_CloseReader_getreader()", returning="r", argNames="r")
	public void afterGetReader(java.io.Reader r, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		 MultiSpec_1RuntimeMonitor.Console_CloseReader_getreaderEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, r);
	}

	/**
	 * Set only when postClinit throws; it is passed to NoAspectBoundException as the cause.
	 */
	private static Throwable initFailureCause = null;
	
	static {
		try {
			// A failure here is caught rather than thrown, so perSingletonInstance stays null and
			// hasAspect reports false.
			postClinit() ;
		} catch (Throwable t) {
			initFailureCause = t ;
		}
	}
	
	private static void postClinit() {
		perSingletonInstance = new Console_CloseReaderMonitorAspect() ;
	}
	
	public static Console_CloseReaderMonitorAspect aspectOf() { if(perSingletonInstance == null) {throw new org.aspectj.lang.NoAspectBoundException("mop_Console_CloseReaderMonitorAspect",initFailureCause);} return perSingletonInstance; }
	
	public static boolean hasAspect() { if(perSingletonInstance == null) return false; return true; }
	
	// set by postClinit() in the static initializer
	public static Console_CloseReaderMonitorAspect perSingletonInstance;
	
	
}
