/*
 * Hooks iterator creation and iterator removal in the woven program and forwards each one as an
 * event, with its join point static parts, to MultiSpec_1RuntimeMonitor. Creation is reported
 * after ServiceLoader.iterator() returns, so the returned iterator can be bound. Removal is
 * reported before Iterator.remove runs. A single instance of the aspect is built when the class
 * initializes, and aspectOf hands it out.
 */
package mop;

import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ServiceLoaderIterator_RemoveMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	static ReentrantLock ServiceLoaderIterator_Remove_MOPLock = new ReentrantLock();
	static Condition ServiceLoaderIterator_Remove_MOPLock_cond = ServiceLoaderIterator_Remove_MOPLock.newCondition();  

	/**
	 * Shared filter for both pointcuts: it excludes join points inside RVMObject types, which
	 * include the monitor classes, and inside advice, so the monitoring code does not trigger its
	 * own events.
	 */
	@Pointcut(value="!within(com.miletec.rvmonitor.java.rt.RVMObject+)&&!adviceexecution()&&mop.BaseAspect.notwithin()") void MOP_CommonPointCut() {}
	/**
	 * Matches remove calls on any Iterator subtype, so every such call is forwarded whatever
	 * produced the iterator.
	 */
	@Pointcut(value="call(* java.util.Iterator+.remove(..)) && target(i) && MOP_CommonPointCut()", argNames="i") void ServiceLoaderIterator_Remove_remove(Iterator i) {}

	/**
	 * Runs before the call, so the event is recorded even when remove then throws.
	 */
	@Before(value="ServiceLoaderIterator_Remove_remove(i)", argNames="i") public void mop_ServiceLoaderIterator_RemoveMonitorAspect$1(Iterator i, org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ServiceLoaderIterator_Remove_removeEvent(staticPart, enclosingStaticPart, i);
	}

	@Pointcut(value="call(java.util.Iterator java.util.ServiceLoader.iterator()) && target(s) && MOP_CommonPointCut()", argNames="s") void ServiceLoaderIterator_Remove_create(ServiceLoader s) {}

	/**
	 * Fires only when iterator() returns normally; a call that throws produces no create event.
	 */
	@AfterReturning(pointcut="ServiceLoaderIterator_Remove_create(s)", returning="i", argNames="s,i") public void mop_ServiceLoaderIterator_RemoveMonitorAspect$2(ServiceLoader s, Iterator i, org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ServiceLoaderIterator_Remove_createEvent(staticPart, enclosingStaticPart, s, i);
	}

	 private static Throwable ajc$initFailureCause;
	 public static ServiceLoaderIterator_RemoveMonitorAspect ajc$perSingletonInstance;
	 static {
	  // A failure while constructing the instance is stored instead of thrown, so class
	  // initialization still completes and aspectOf can report the cause later.
	  try { ajc$postClinit(); } 
	  catch (Throwable ajc$initFailureCauseLocal) 
	  { ajc$initFailureCause = ajc$initFailureCauseLocal; } 
	 }
	
	/**
	 * Throws NoAspectBoundException carrying the stored initialization failure when the instance
	 * was never built.
	 */
	public static ServiceLoaderIterator_RemoveMonitorAspect aspectOf() { 
        if(ServiceLoaderIterator_RemoveMonitorAspect.ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_ServiceLoaderIterator_RemoveMonitorAspect",
                ServiceLoaderIterator_RemoveMonitorAspect.ajc$initFailureCause);
        return ServiceLoaderIterator_RemoveMonitorAspect.ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		return ServiceLoaderIterator_RemoveMonitorAspect.ajc$perSingletonInstance != null;
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ServiceLoaderIterator_RemoveMonitorAspect();
	}
}
