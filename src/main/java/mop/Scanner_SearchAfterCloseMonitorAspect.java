/*
 * Forwards Scanner search-style calls and Scanner close calls to MultiSpec_1RuntimeMonitor as
 * search and close events, together with their join-point static parts. Both advices run before
 * the intercepted call, so the event is recorded even if the call then throws. The aspect instance
 * is created once in the static initializer, and aspectOf() reports any failure from that step.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.Scanner;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Scanner_SearchAfterCloseMonitorAspect implements RVMObject {
	
	// Declarations for the Lock
	static ReentrantLock Scanner_SearchAfterClose_MOPLock = new ReentrantLock();
	static Condition Scanner_SearchAfterClose_MOPLock_cond = Scanner_SearchAfterClose_MOPLock.newCondition();
	
	// Pointcut for Common
	
	@Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && "
	+ "(!adviceexecution() && "
	+ "mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}
	
	
	// Pointcut and Advice for Scanner_SearchAfterClose
	
	@Pointcut(value = "(((call(* java.util.Scanner+.find*(..)) || (call(* java.util.Scanner+.has*(..)) || (call(* java.util.Scanner+.match(..)) || (call(* java.util.Scanner+.next*(..)) || call(* java.util.Scanner+.skip(..)))))) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void Scanner_SearchAfterClose_search(Scanner s) {}

	// advice
	@Before(value = "Scanner_SearchAfterClose_search(s)", argNames = "s")
	public void searchBefore(Scanner s, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Covers find*, has*, match, next* and skip on Scanner and its subtypes, with s bound to
		// the call target. The wildcards take in every Scanner method whose name starts with those
		// prefixes, including all their overloads.
		MultiSpec_1RuntimeMonitor.Scanner_SearchAfterClose_searchEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s);
	}
	
	// Pointcut and Advice for Scanner_SearchAfterClose
	
	@Pointcut(value = "((call(* java.util.Scanner+.close(..)) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void Scanner_SearchAfterClose_close(Scanner s) {}

	// advice
	@Before(value = "Scanner_SearchAfterClose_close(s)", argNames = "s")
	public void closeBefore(Scanner s, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// close(..) matches close with any argument list. Unlike the manipulate specification's
		// after advice, the event is raised before close runs.
		MultiSpec_1RuntimeMonitor.Scanner_SearchAfterClose_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s);
	}
	
	// Creates the singleton instance; a failure is kept for aspectOf()
	private static Throwable initFailureCause = null;
	static {
		// The failure is caught so the class still loads; aspectOf() later wraps it in
		// NoAspectBoundException.
		try { postClinit(); }
		catch (Throwable t) { initFailureCause = t; }
	}

	public static Scanner_SearchAfterCloseMonitorAspect aspectOf() {
		if(perSingletonInstance == null)
			throw new NoAspectBoundException("mop_Scanner_SearchAfterCloseMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if(perSingletonInstance != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Null only when postClinit threw; hasAspect() and aspectOf() test exactly this.
	 */
	public static Scanner_SearchAfterCloseMonitorAspect perSingletonInstance;
	private static void postClinit() {
		perSingletonInstance = new Scanner_SearchAfterCloseMonitorAspect();
	}
}
