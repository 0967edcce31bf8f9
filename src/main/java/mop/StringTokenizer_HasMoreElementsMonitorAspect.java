/*
 * Turns StringTokenizer calls into monitor events. A next event is raised before each nextToken or
 * nextElement call. A has-more event is raised after each hasMoreTokens or hasMoreElements call
 * returns, and it carries the returned boolean so the monitor can tell a true result from a false
 * one. One aspect instance is created in the static initializer, and a failure there is kept for
 * aspectOf to report.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.StringTokenizer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class StringTokenizer_HasMoreElementsMonitorAspect implements RVMObject {
	static ReentrantLock StringTokenizer_HasMoreElements_MOPLock;
	static Condition StringTokenizer_HasMoreElements_MOPLock_cond;

	private static Throwable initFailureCause;

	public static StringTokenizer_HasMoreElementsMonitorAspect perSingletonInstance;

	static {
		try {
			StringTokenizer_HasMoreElements_MOPLock = new ReentrantLock();
			StringTokenizer_HasMoreElements_MOPLock_cond = StringTokenizer_HasMoreElements_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Excludes join points inside RVMObject types, inside advice execution, and wherever
	 * BaseAspect.notwithin() does not match.
	 */
	@Pointcut(value= "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) " +
" && (!adviceexecution() " +
" && mop.BaseAspect.notwithin()))", argNames= "")
	void MOP_CommonPointCut(){}

	@Pointcut(value= "(((call(* java.util.StringTokenizer.nextToken()) || call(* java.util.StringTokenizer.nextElement())) && target(i)) && MOP_CommonPointCut())", argNames= "i")
	void StringTokenizer_HasMoreElements_next(StringTokenizer i ){}

	/**
	 * As before advice, this raises the event even when the call itself then throws because no
	 * tokens remain.
	 */
	@Before(value = "StringTokenizer_HasMoreElements_next(i)", argNames= "i")
	public void beforeTokenizerNext(StringTokenizer i, JoinPoint.StaticPart staticpart, JoinPoint.StaticPart enclosingStaticPart ) {
		MultiSpec_1RuntimeMonitor.StringTokenizer_HasMoreElements_nextEvent(staticpart, enclosingStaticPart, i);
	}

	@Pointcut(value= "(((call(boolean java.util.StringTokenizer.hasMoreTokens()) || call(boolean java.util.StringTokenizer.hasMoreElements())) && target(i)) && MOP_CommonPointCut())", argNames= "i")
	void StringTokenizer_HasMoreElements_hasnexttrue(StringTokenizer i ){}

	/**
	 * AfterReturning advice runs only when the call returns normally, so a has-more call that
	 * throws produces no event.
	 */
	@AfterReturning(pointcut = "StringTokenizer_HasMoreElements_hasnexttrue(i)", returning = "b", argNames = "i,b")
	public void afterTokenizerHasMoreElements(StringTokenizer i, boolean b, JoinPoint.StaticPart staticpart, JoinPoint.StaticPart enclosingStaticPart) {
		// Both events receive the same b. On each monitor, hasnexttrue steps only when b is true
		// and hasnextfalse only when b is false, so exactly one of them changes the state.
		MultiSpec_1RuntimeMonitor.StringTokenizer_HasMoreElements_hasnexttrueEvent(staticpart, enclosingStaticPart, i, b);
		MultiSpec_1RuntimeMonitor.StringTokenizer_HasMoreElements_hasnextfalseEvent(staticpart, enclosingStaticPart, i, b);
	}

	public static StringTokenizer_HasMoreElementsMonitorAspect aspectOf() {
		// A null instance here means the static initializer failed, and the stored cause is
		// attached to the exception.
		if(perSingletonInstance == null)
			throw new NoAspectBoundException("mop_StringTokenizer_HasMoreElementsMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	public StringTokenizer_HasMoreElementsMonitorAspect() { }

	private static void postClinit() {
		perSingletonInstance = new StringTokenizer_HasMoreElementsMonitorAspect();
	}

}
