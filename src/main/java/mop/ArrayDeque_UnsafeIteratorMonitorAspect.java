/*
 * Connects ArrayDeque and iterator calls to the unsafe-iterator monitor through three pieces of
 * advice, each passing its bound objects and join point parts to the shared runtime monitor.
 * Before any Iterator method call, a use event is sent with the iterator. Before add, clear,
 * offer, pop, push, remove or retain methods called on an ArrayDeque, a modify event is sent with
 * the deque. After iterator() or descendingIterator() on an ArrayDeque returns, a create event
 * carries the deque and the new iterator. Every pointcut shares the common filter, which excludes
 * monitor classes and advice execution. The static initializer builds the singleton and keeps any
 * failure for aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class ArrayDeque_UnsafeIteratorMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public ArrayDeque_UnsafeIteratorMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ArrayDeque_UnsafeIterator_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ArrayDeque_UnsafeIterator_MOPLock_cond = ArrayDeque_UnsafeIterator_MOPLock.newCondition();
	
	//Pointcuts
	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {}
	
	/**
	 * Matches calls to any method on any Iterator, not only iterators obtained from an ArrayDeque.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="( (call(* java.util.Iterator.*(..)) && target(i)) && MOP_CommonPointCut() )", argNames="i")
	void ArrayDeque_UnsafeIterator_useiter(java.util.Iterator i) {}
	
	@org.aspectj.lang.annotation.Before(value="ArrayDeque_UnsafeIterator_useiter(i)", argNames="i")
	public void mop_ArrayDeque_UnsafeIteratorMonitorAspect$1(java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart _thisStaticJoinPointPart, org.aspectj.lang.JoinPoint.StaticPart _thisEnclosingStaticJoinPointPart) {

		MultiSpec_1RuntimeMonitor.ArrayDeque_UnsafeIterator_useiterEvent(_thisStaticJoinPointPart,_thisEnclosingStaticJoinPointPart,i);
	}
	
	/**
	 * Names are matched by prefix, so addFirst, offerLast, removeIf and retainAll all count as
	 * modifications, but only when the runtime target is an ArrayDeque.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="( (target(java.util.ArrayDeque) && ((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.offer*(..)) || (call(* java.util.Collection+.pop(..)) || (call(* java.util.Collection+.push(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..)))))))) && target(q))) && MOP_CommonPointCut() )", argNames="q")
	void ArrayDeque_UnsafeIterator_modify(java.util.ArrayDeque q) {}

	@org.aspectj.lang.annotation.Before(value="ArrayDeque_UnsafeIterator_modify(q)", argNames="q")
	public void mop_ArrayDeque_UnsafeIteratorMonitorAspect$2(java.util.ArrayDeque q, org.aspectj.lang.JoinPoint.StaticPart _thisStaticJoinPointPart, org.aspectj.lang.JoinPoint.StaticPart _thisEnclosingStaticJoinPointPart) {

		MultiSpec_1RuntimeMonitor.ArrayDeque_UnsafeIterator_modifyEvent(_thisStaticJoinPointPart,_thisEnclosingStaticJoinPointPart,q);
	}
	
	@org.aspectj.lang.annotation.Pointcut(value="( (target(java.util.ArrayDeque) && ((call(java.util.Iterator java.lang.Iterable+.iterator()) || call(java.util.Iterator java.util.Deque+.descendingIterator())) && target(q))) && MOP_CommonPointCut() )", argNames="q")
	void ArrayDeque_UnsafeIterator_create(java.util.ArrayDeque q) {}

	/**
	 * Advice after returning is needed because the event carries the iterator the call returns; a
	 * call that throws sends no create event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut="ArrayDeque_UnsafeIterator_create(q)", returning="i", argNames="q,i")
	public void mop_ArrayDeque_UnsafeIteratorMonitorAspect$3(java.util.ArrayDeque q, java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart _thisStaticJoinPointPart, org.aspectj.lang.JoinPoint.StaticPart _thisEnclosingStaticJoinPointPart) {

		MultiSpec_1RuntimeMonitor.ArrayDeque_UnsafeIterator_createEvent(_thisStaticJoinPointPart,_thisEnclosingStaticJoinPointPart,q,i);
	}

	private static Throwable ajc$initFailureCause;
	public static ArrayDeque_UnsafeIteratorMonitorAspect ajc$perSingletonInstance;

	static {
		// Creation failures are kept instead of thrown, and aspectOf rethrows them later as
		// NoAspectBoundException.
		try { ajc$postClinit(); } catch (Throwable __e) { ajc$initFailureCause = __e; }
	}

	public static ArrayDeque_UnsafeIteratorMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) { throw new org.aspectj.lang.NoAspectBoundException("mop_ArrayDeque_UnsafeIteratorMonitorAspect",ajc$initFailureCause); }
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		if(ajc$perSingletonInstance != null) return true;
		return false;
	}

	private static void ajc$postClinit() { ajc$perSingletonInstance = new ArrayDeque_UnsafeIteratorMonitorAspect(); }

}
