package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This class contains runtime monitoring code for Reader_UnmarkedResetMonitorAspect.
 */
@Aspect
public class Reader_UnmarkedResetMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	
	static ReentrantLock Reader_UnmarkedReset_MOPLock;
	static Condition Reader_UnmarkedReset_MOPLock_cond;

	/**
	 * Excludes monitor code and advice execution from monitoring.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}
	
	// reset event
	
	/**
	 * Pointcut for the reset event, binding r.
	 */
	@Pointcut(value = "((call(* java.io.Reader+.reset(..)) && (target(r) && if())) && MOP_CommonPointCut())", argNames = "r")
	public static boolean Reader_UnmarkedReset_reset(final java.io.Reader r) {
		return ajc$if$1b377d7e(r);
	}
	
	/**
	 * Advice for Before for Binding: [[r]]
	 */
	@Before(value = "Reader_UnmarkedReset_reset(r)", argNames = "r")
	public void mop_Reader_UnmarkedResetMonitorAspect$1(final java.io.Reader r, final JoinPoint.StaticPart thisJoinPointStaticPart, final JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Runs before reset executes, so the event is recorded even if reset then throws.
		MultiSpec_1RuntimeMonitor.Reader_UnmarkedReset_resetEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, r);
	}
	
	// mark event
	
	/**
	 * Pointcut for the mark event, binding r.
	 */
	@Pointcut(value = "((call(* java.io.Reader+.mark(..)) && (target(r) && if())) && MOP_CommonPointCut())", argNames = "r")
	public static boolean Reader_UnmarkedReset_mark(final java.io.Reader r) {
		return ajc$if$7d9fe0f4(r);
	}
	
	/**
	 * Advice for Before for Binding: [[r]]
	 */
	@Before(value = "Reader_UnmarkedReset_mark(r)", argNames = "r")
	public void mop_Reader_UnmarkedResetMonitorAspect$2(final java.io.Reader r, final JoinPoint.StaticPart thisJoinPointStaticPart, final JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Runs before mark executes, so a mark call that throws still counts as a mark event.
		MultiSpec_1RuntimeMonitor.Reader_UnmarkedReset_markEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, r);
	}
	
	/**
	 * Enabling code -- These function return true if and only if an event is enabled.
	 */
	
	public static final boolean ajc$if$1b377d7e(final java.io.Reader r) {
		// Enabling condition: only BufferedReader or LineNumberReader targets are tracked; any
		// other Reader, or null, gives false.
		return ((r instanceof java.io.BufferedReader) || (r instanceof java.io.LineNumberReader));
	}
	
	public static final boolean ajc$if$7d9fe0f4(final java.io.Reader r) {
		return ((r instanceof java.io.BufferedReader) || (r instanceof java.io.LineNumberReader));
	}

	private static Throwable ajc$initFailureCause;
	
	public static Reader_UnmarkedResetMonitorAspect aspectOf() {
		// The singleton is null only if static initialization failed, and the saved cause is
		// attached to the exception.
		if(ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Reader_UnmarkedResetMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if(ajc$perSingletonInstance != null) { 
			return true;
		}
		return false;
	}
	
	// Declare the singleton object for this aspect
	public static Reader_UnmarkedResetMonitorAspect ajc$perSingletonInstance;
	
	
	static {
		// Any Throwable here is kept rather than rethrown, so class loading completes and aspectOf
		// reports the failure later.
		try {
			Reader_UnmarkedReset_MOPLock = new ReentrantLock();
			Reader_UnmarkedReset_MOPLock_cond = Reader_UnmarkedReset_MOPLock.newCondition();
			// The singleton is created last, so it exists only if the lock and condition were both
			// built.
			ajc$postClinit();
		} catch(Throwable t) { ajc$initFailureCause = t; }
	}
	
	private static void ajc$postClinit() { ajc$perSingletonInstance = new Reader_UnmarkedResetMonitorAspect(); }
	
}
