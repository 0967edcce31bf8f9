/*
 * Intercepts calls to Collections.synchronizedMap and synchronizedSortedMap, to keySet, entrySet
 * and values on any Map, to iterator() on any Collection, and to every Iterator method. Each one
 * is passed on as an event to MultiSpec_1RuntimeMonitor, together with the join point's static
 * part and the enclosing one. The advice does no checking itself, so all state about maps, views
 * and iterators lives in that runtime monitor. A single instance is built in the static
 * initializer, and AspectJ reaches it through aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Collections_SynchronizedMapMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	
	public Collections_SynchronizedMapMonitorAspect() {
	}
	
	// Declarations for Lock
	
	static java.util.concurrent.locks.ReentrantLock Collections_SynchronizedMap_MOPLock = new java.util.concurrent.locks.ReentrantLock() ;
	static java.util.concurrent.locks.Condition Collections_SynchronizedMap_MOPLock_cond = Collections_SynchronizedMap_MOPLock.newCondition() ;
	
	// Pointcuts
	
	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {}
	
	/**
	 * Binds the receiver of any Iterator call, whatever the method or arguments.
	 * MOP_CommonPointCut leaves out calls made inside RVMObject types and during advice execution,
	 * so the monitor's own iterator use is not reported back to itself.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="((call(* java.util.Iterator.*(..)) && target(iter)) && MOP_CommonPointCut())", argNames="iter")
	void Collections_SynchronizedMap_accessIter(java.util.Iterator iter) {}
	/**
	 * Runs as before advice, so the access is recorded even when the iterator call then throws.
	 */
	@org.aspectj.lang.annotation.Before(value="Collections_SynchronizedMap_accessIter(iter)", argNames="iter")
	public void beforeAccessIter(java.util.Iterator iter, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		 MultiSpec_1RuntimeMonitor.Collections_SynchronizedMap_accessIterEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, iter);
	}
	
	@org.aspectj.lang.annotation.Pointcut(value="((call(* java.util.Collections.synchronizedMap(java.util.Map)) || call(* java.util.Collections.synchronizedSortedMap(java.util.SortedMap))) && MOP_CommonPointCut())", argNames="")
	void Collections_SynchronizedMap_sync() {}
	/**
	 * Runs as after-returning advice so the wrapper map is bound as syncMap. If the wrapping call
	 * throws, no sync event is sent.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut="Collections_SynchronizedMap_sync()", returning="syncMap", argNames="syncMap")
	public void afterSync(java.util.Map syncMap, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		 MultiSpec_1RuntimeMonitor.Collections_SynchronizedMap_syncEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, syncMap);
	}
	
	/**
	 * Covers the three view methods of any Map subtype. The map is bound as syncMap here, and the
	 * returned Set or Collection is bound as col in the advice below.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="(((call(java.util.Set java.util.Map+.keySet()) || (call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values()))) && target(syncMap)) && MOP_CommonPointCut())", argNames="syncMap")
	void Collections_SynchronizedMap_createSet(java.util.Map syncMap) {}
	@org.aspectj.lang.annotation.AfterReturning(pointcut="Collections_SynchronizedMap_createSet(syncMap)", returning="col", argNames="syncMap,col")
	public void afterCreateSet(java.util.Map syncMap, java.util.Collection col, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		 MultiSpec_1RuntimeMonitor.Collections_SynchronizedMap_createSetEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, syncMap, col);
	}
	
	@org.aspectj.lang.annotation.Pointcut(value="((call(* java.util.Collection+.iterator()) && target(col)) && MOP_CommonPointCut())", argNames="col")
	void Collections_SynchronizedMap_syncCreateIter(java.util.Collection col) {}
	@org.aspectj.lang.annotation.AfterReturning(pointcut="Collections_SynchronizedMap_syncCreateIter(col)", returning="iter", argNames="col,iter")
	public void afterSyncCreateIter(java.util.Collection col, java.util.Iterator iter, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		 {
							 // Every iterator() call is reported twice, first as a sync event and
							 // then as an async event, both with the same collection and iterator.
							 // The runtime monitor receives them in that order.
							 MultiSpec_1RuntimeMonitor.Collections_SynchronizedMap_syncCreateIterEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, col, iter);
							 MultiSpec_1RuntimeMonitor.Collections_SynchronizedMap_asyncCreateIterEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, col, iter);
						 }
	}

	/**
	 * Keeps any Throwable raised by postClinit, so aspectOf can attach it as the cause of
	 * NoAspectBoundException.
	 */
	private static Throwable initFailureCause = null;
	
	static {
		// Catching Throwable lets class initialization finish even when building the instance
		// fails. perSingletonInstance then stays null, hasAspect returns false and aspectOf
		// throws.
		try {
			postClinit() ;
		} catch (Throwable t) {
			initFailureCause = t ;
		}
	}
	
	private static void postClinit() {
		perSingletonInstance = new Collections_SynchronizedMapMonitorAspect() ;
	}
	
	public static Collections_SynchronizedMapMonitorAspect aspectOf() { if(perSingletonInstance == null) {throw new org.aspectj.lang.NoAspectBoundException("mop_Collections_SynchronizedMapMonitorAspect",initFailureCause);} return perSingletonInstance; }
	
	public static boolean hasAspect() { if(perSingletonInstance == null) return false; return true; }
	
	// set by postClinit() in the static initializer
	public static Collections_SynchronizedMapMonitorAspect perSingletonInstance;
	
	
}
