/*
 * Intercepts list calls and forwards them, with the static join point and its enclosing one, to
 * MultiSpec_1RuntimeMonitor as three events: a subList call, modification of a list through add*,
 * remove*, clear or retain*, and any other call of a java.util.List method. Use and modification
 * events are sent before the call runs; creation is sent after subList returns so it carries both
 * the backing list and the new sub-list. One aspect instance is built during static
 * initialization, and any failure there is kept for aspectOf to report.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class List_UnsynchronizedSubListMonitorAspect implements RVMObject {
	// Declarations for the Lock
	static ReentrantLock List_UnsynchronizedSubList_MOPLock;
	static Condition List_UnsynchronizedSubList_MOPLock_cond;

    private static Throwable initFailureCause;
    static {
        try {
            List_UnsynchronizedSubList_MOPLock = new ReentrantLock();
            List_UnsynchronizedSubList_MOPLock_cond = List_UnsynchronizedSubList_MOPLock.newCondition();
            // Runs only after the lock and condition exist; if any step throws,
            // perSingletonInstance stays null.
            postClinit();
        } catch (Throwable t) {
            // Saving the Throwable lets class initialization finish; aspectOf passes it on as the
            // cause.
            initFailureCause = t;
        }
    }

	// Excludes the monitoring code and advice execution from the events
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

    // Pointcut
	@Pointcut(value = "((call(* java.util.List.*(..)) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void List_UnsynchronizedSubList_usesublist(List s) {}

	/**
	 * The pointcut matches every List method call, so a subList or add call on a list also fires
	 * this use event alongside its own event.
	 */
	@Before(value = "List_UnsynchronizedSubList_usesublist(s)", argNames = "s")
	public void beforeUsesublist(List s, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.List_UnsynchronizedSubList_usesublistEvent(staticPart, enclosingStaticPart, s);
	}

    // Pointcut
	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.remove*(..)) || (call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.retain*(..))))) && target(b)) && MOP_CommonPointCut())", argNames = "b")
	void List_UnsynchronizedSubList_modifybackinglist(List b) {}

	/**
	 * Only List targets match, although the methods are picked by their Collection names.
	 */
	@Before(value = "List_UnsynchronizedSubList_modifybackinglist(b)", argNames = "b")
	public void beforeModifybackinglist(List b, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.List_UnsynchronizedSubList_modifybackinglistEvent(staticPart, enclosingStaticPart, b);
	}

    // Pointcut
	@Pointcut(value = "((call(* java.util.List.subList(..)) && target(b)) && MOP_CommonPointCut())", argNames = "b")
	void List_UnsynchronizedSubList_createsublist(List b) {}

	/**
	 * After-returning advice supplies the returned sub-list as s; a subList call that throws sends
	 * no create event.
	 */
	@AfterReturning(pointcut = "List_UnsynchronizedSubList_createsublist(b)", returning = "s", argNames = "b,s")
	public void afterCreatesublist(List b, List s, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.List_UnsynchronizedSubList_createsublistEvent(staticPart, enclosingStaticPart, b, s);
	}

    public static List_UnsynchronizedSubListMonitorAspect perSingletonInstance;

	public static List_UnsynchronizedSubListMonitorAspect aspectOf() {
		if(perSingletonInstance == null) {
			// A null instance means postClinit never completed; the saved cause, if any, is
			// attached.
			throw new NoAspectBoundException("mop_List_UnsynchronizedSubListMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	/**
	 * Lets callers check for the instance without triggering the exception from aspectOf.
	 */
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}


	private static void postClinit() {
    perSingletonInstance = new List_UnsynchronizedSubListMonitorAspect();
}


}
