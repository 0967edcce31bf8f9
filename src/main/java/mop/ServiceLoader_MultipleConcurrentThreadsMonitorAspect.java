/*
 * Reports ServiceLoader creation and use to MultiSpec_1RuntimeMonitor, each with the current
 * thread. Creation is any call to a load method that returns a ServiceLoader, seen after it
 * returns so the new loader can be bound. Use is a call to iterator() or reload(), seen before it
 * runs. Each use is sent twice, once as baduse and once as gooduse with the same thread, and the
 * monitors accept whichever kind fits the thread they recorded. A single instance is built at
 * class initialization and handed out by aspectOf.
 */
package mop;

import java.util.ServiceLoader;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ServiceLoader_MultipleConcurrentThreadsMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	static ReentrantLock ServiceLoader_MultipleConcurrentThreads_MOPLock = new ReentrantLock();
	static Condition ServiceLoader_MultipleConcurrentThreads_MOPLock_cond = ServiceLoader_MultipleConcurrentThreads_MOPLock.newCondition();  

	/**
	 * Excludes join points in RVMObject types and inside advice, so the monitoring code does not
	 * generate events of its own.
	 */
	@Pointcut(value="!within(com.miletec.rvmonitor.java.rt.RVMObject+)&&!adviceexecution()&&mop.BaseAspect.notwithin()") void MOP_CommonPointCut() {}
	/**
	 * Covers both iterator() and reload() on any ServiceLoader subtype, binding the receiving
	 * loader.
	 */
	@Pointcut(value="(call(* java.util.ServiceLoader+.iterator()) || call(* java.util.ServiceLoader+.reload())) && target(s) && MOP_CommonPointCut()", argNames="s") void ServiceLoader_MultipleConcurrentThreads_gooduse(ServiceLoader s) {}

	@Before(value="ServiceLoader_MultipleConcurrentThreads_gooduse(s)", argNames="s") public void mop_ServiceLoader_MultipleConcurrentThreadsMonitorAspect$1(ServiceLoader s, org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		// Read once so that both events below carry the same thread.
		Thread curThread = Thread.currentThread();
		// Both kinds are fired for every use; because of the monitor's thread checks, a given
		// monitor acts on baduse when the caller is not its creating thread and on gooduse when it
		// is.
		MultiSpec_1RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_baduseEvent(staticPart, enclosingStaticPart, s, curThread);
		MultiSpec_1RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_gooduseEvent(staticPart, enclosingStaticPart, s, curThread);
	}

	/**
	 * Static load methods have no target, so the loader is bound only from the return value in the
	 * advice below.
	 */
	@Pointcut(value="call(java.util.ServiceLoader java.util.ServiceLoader+.load*(..)) && MOP_CommonPointCut()") void ServiceLoader_MultipleConcurrentThreads_create() {}

	/**
	 * A load call that throws produces no create event.
	 */
	@AfterReturning(pointcut="ServiceLoader_MultipleConcurrentThreads_create()", returning="s", argNames="s") public void mop_ServiceLoader_MultipleConcurrentThreadsMonitorAspect$2(ServiceLoader s, org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		Thread curThread = Thread.currentThread();
		MultiSpec_1RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_createEvent(staticPart, enclosingStaticPart, curThread, s);
	}

	 private static Throwable ajc$initFailureCause;
	 public static ServiceLoader_MultipleConcurrentThreadsMonitorAspect ajc$perSingletonInstance;
	 static {
	  // A construction failure is stored instead of thrown, so class initialization completes and
	  // aspectOf can pass the cause on.
	  try { ajc$postClinit(); } 
	  catch (Throwable ajc$initFailureCauseLocal) 
	  { ajc$initFailureCause = ajc$initFailureCauseLocal; } 
	 }
	
	/**
	 * Throws NoAspectBoundException with any stored failure when no instance exists.
	 */
	public static ServiceLoader_MultipleConcurrentThreadsMonitorAspect aspectOf() { 
        if(ServiceLoader_MultipleConcurrentThreadsMonitorAspect.ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_ServiceLoader_MultipleConcurrentThreadsMonitorAspect",
                ServiceLoader_MultipleConcurrentThreadsMonitorAspect.ajc$initFailureCause);
        return ServiceLoader_MultipleConcurrentThreadsMonitorAspect.ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		return ServiceLoader_MultipleConcurrentThreadsMonitorAspect.ajc$perSingletonInstance != null;
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ServiceLoader_MultipleConcurrentThreadsMonitorAspect();
	}
}
