/*
 * Intercepts three kinds of call and forwards each, with its static join point and enclosing one,
 * to MultiSpec_1RuntimeMonitor: creating a ListIterator through List.listIterator(), modifying a
 * list through add*, clear, remove* or retain*, and stepping or querying a ListIterator.
 * Modification and iterator events are sent before the call runs, while creation is sent after
 * listIterator returns so it carries both list and iterator. One aspect instance is built during
 * static initialization, and any failure there is kept for aspectOf to report.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class List_UnsafeListIteratorMonitorAspect implements RVMObject {
	// Declarations for the Lock
	static ReentrantLock List_UnsafeListIterator_MOPLock;
	static Condition List_UnsafeListIterator_MOPLock_cond;

    private static Throwable initFailureCause;
    static {
        try {
            List_UnsafeListIterator_MOPLock = new ReentrantLock();
            List_UnsafeListIterator_MOPLock_cond = List_UnsafeListIterator_MOPLock.newCondition();
            // Runs only after the lock and condition exist; if any step here throws,
            // perSingletonInstance stays null.
            postClinit();
        } catch (Throwable t) {
            // Keeping the Throwable instead of rethrowing lets class initialization finish;
            // aspectOf later passes it on as the cause.
            initFailureCause = t;
        }
    }

	// Excludes the monitoring code and advice execution from the events
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

    // Pointcut
	@Pointcut(value = "(((call(* java.util.Iterator+.hasNext(..)) || (call(* java.util.ListIterator+.hasPrevious(..)) || (call(* java.util.Iterator+.next(..)) || (call(* java.util.ListIterator+.previous(..)) || (call(* java.util.ListIterator+.nextIndex(..)) || call(* java.util.ListIterator+.previousIndex(..))))))) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void List_UnsafeListIterator_useiter(ListIterator i) {}

	/**
	 * Because target(i) is typed ListIterator, hasNext or next on an Iterator that is not a
	 * ListIterator never reaches this advice.
	 */
	@Before(value = "List_UnsafeListIterator_useiter(i)", argNames = "i")
	public void beforeUseiter(ListIterator i, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.List_UnsafeListIterator_useiterEvent(staticPart, enclosingStaticPart, i);
	}

    // Pointcut
	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))))) && target(l)) && MOP_CommonPointCut())", argNames = "l")
	void List_UnsafeListIterator_modify(List l) {}

	/**
	 * Only List targets match, even though the calls are selected by their Collection method
	 * names.
	 */
	@Before(value = "List_UnsafeListIterator_modify(l)", argNames = "l")
	public void beforeModify(List l, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.List_UnsafeListIterator_modifyEvent(staticPart, enclosingStaticPart, l);
	}

    // Pointcut
	@Pointcut(value = "((call(java.util.ListIterator java.util.List+.listIterator()) && target(l)) && MOP_CommonPointCut())", argNames = "l")
	void List_UnsafeListIterator_create(List l) {}

	/**
	 * After-returning advice runs only on normal return, so a listIterator() call that throws
	 * sends no create event.
	 */
	@AfterReturning(pointcut = "List_UnsafeListIterator_create(l)", returning = "i", argNames = "l,i")
	public void afterCreate(List l, ListIterator i, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.List_UnsafeListIterator_createEvent(staticPart, enclosingStaticPart, l, i);
	}

    public static List_UnsafeListIteratorMonitorAspect perSingletonInstance;

	public static List_UnsafeListIteratorMonitorAspect aspectOf() {
		if(perSingletonInstance == null) {
			// A null instance means postClinit never completed; the saved cause, if any, is
			// attached to the exception.
			throw new NoAspectBoundException("mop_List_UnsafeListIteratorMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	/**
	 * Lets callers check for the instance without the exception aspectOf would throw.
	 */
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}


	private static void postClinit() {
    perSingletonInstance = new List_UnsafeListIteratorMonitorAspect();
}


}
