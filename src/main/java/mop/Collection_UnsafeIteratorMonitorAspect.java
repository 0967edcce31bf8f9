/*
 * Singleton AspectJ aspect that turns three kinds of calls into events for
 * MultiSpec_1RuntimeMonitor. Calls that change a collection become modify events, and hasNext or
 * next on an iterator become useiter events; both are reported before the call runs. iterator()
 * called on a Collection becomes a create event, reported after it returns so the new iterator can
 * be passed along. All three share a common pointcut that excludes monitor objects, advice
 * execution, and places excluded by BaseAspect.notwithin(). The static initializer builds the
 * lock, its condition, then the instance, and saves any failure for aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Collection_UnsafeIteratorMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public Collection_UnsafeIteratorMonitorAspect(){}

	// Declarations for the lock
	
	static java.util.concurrent.locks.ReentrantLock Collection_UnsafeIterator_MOPLock;
	static java.util.concurrent.locks.Condition Collection_UnsafeIterator_MOPLock_cond;
	
	

	// Pointcut for the common operation of all pointcuts.
	// This pointcut checks whether we should ignore an event or not.
	// Note "!within(com.miletec.rvmonitor.java.rt.RVMObject+)"
	//		   -- we don't want the thing inside a monitor itself.
	@org.aspectj.lang.annotation.Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}
	
	/**
	 * hasNext and next both count as use. target(i) binds the iterator the call is made on.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void Collection_UnsafeIterator_useiter(java.util.Iterator i) {}
	
	@org.aspectj.lang.annotation.Before(value = "Collection_UnsafeIterator_useiter(i)", argNames = "i")
	public void mop_Collection_UnsafeIteratorMonitorAspect$1(final java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart MOP_Prop_1_static, org.aspectj.lang.JoinPoint.StaticPart enclosing_static) {
MultiSpec_1RuntimeMonitor.Collection_UnsafeIterator_useiterEvent(MOP_Prop_1_static, enclosing_static, i);
	}
	/**
	 * Modification is recognized by method name on any Collection subtype. For example, addAll and
	 * removeIf count as modify even when nothing changes, while a mutating method under another
	 * name is not seen.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.offer*(..)) || (call(* java.util.Collection+.pop(..)) || (call(* java.util.Collection+.push(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..)))))))) && target(c)) && MOP_CommonPointCut())", argNames = "c")
	void Collection_UnsafeIterator_modify(java.util.Collection c) {}
	
	@org.aspectj.lang.annotation.Before(value = "Collection_UnsafeIterator_modify(c)", argNames = "c")
	public void mop_Collection_UnsafeIteratorMonitorAspect$2(final java.util.Collection c, org.aspectj.lang.JoinPoint.StaticPart MOP_Prop_1_static, org.aspectj.lang.JoinPoint.StaticPart enclosing_static) {
MultiSpec_1RuntimeMonitor.Collection_UnsafeIterator_modifyEvent(MOP_Prop_1_static, enclosing_static, c);
	}
	/**
	 * Because target is typed as Collection, only Iterables that are Collections at run time bind
	 * here.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(c)) && MOP_CommonPointCut())", argNames = "c")
	void Collection_UnsafeIterator_create(java.util.Collection c) {}
	
	/**
	 * AfterReturning makes the returned iterator available as i. If iterator() throws, no create
	 * event is sent.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Collection_UnsafeIterator_create(c)", argNames = "c,i", returning = "i")
	public void mop_Collection_UnsafeIteratorMonitorAspect$3(final java.util.Collection c, final java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart MOP_Prop_1_static, org.aspectj.lang.JoinPoint.StaticPart enclosing_static) {
MultiSpec_1RuntimeMonitor.Collection_UnsafeIterator_createEvent(MOP_Prop_1_static, enclosing_static, c, i);
	}

	/**
	 * Throws NoAspectBoundException with the saved cause when static initialization failed.
	 */
	public static Collection_UnsafeIteratorMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Collection_UnsafeIteratorMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;
public static Collection_UnsafeIteratorMonitorAspect ajc$perSingletonInstance;
static {
try {
		Collection_UnsafeIterator_MOPLock = new java.util.concurrent.locks.ReentrantLock();
		Collection_UnsafeIterator_MOPLock_cond = Collection_UnsafeIterator_MOPLock.newCondition();
// Runs after both lock objects exist, so a failure in lock creation leaves no instance.
ajc$postClinit();
	} catch (Throwable ajc$initFailureCauseTemp) {
	ajc$initFailureCause = ajc$initFailureCauseTemp;
}
}
private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Collection_UnsafeIteratorMonitorAspect();
		}
}
