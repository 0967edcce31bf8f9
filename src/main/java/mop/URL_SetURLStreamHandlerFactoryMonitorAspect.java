/*
 * Intercepts calls to URL.setURLStreamHandlerFactory made outside the monitoring code and reports
 * each one, before it runs, as a set event to MultiSpec_1RuntimeMonitor. Only the static
 * join-point parts are passed, since the pointcut binds no object. The aspect is a singleton built
 * in its static initializer. aspectOf hands out that instance or throws with the recorded creation
 * failure.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URL_SetURLStreamHandlerFactoryMonitorAspect implements RVMObject {
	
	static java.util.concurrent.locks.ReentrantLock URL_SetURLStreamHandlerFactory_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition URL_SetURLStreamHandlerFactory_MOPLock_cond = URL_SetURLStreamHandlerFactory_MOPLock.newCondition();
	
	/**
	 * Skips join points in any RVMObject type, including this aspect, and in advice execution, so
	 * the monitoring code does not trigger itself.
	 */
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))" ,argNames="")
	void MOP_CommonPointCut(){
	}

	/**
	 * Any argument list matches, and nothing is bound, so the event carries no parameter.
	 */
	@Pointcut(value="(call(* java.net.URL.setURLStreamHandlerFactory(..)) && MOP_CommonPointCut())" ,argNames="")
	void URL_SetURLStreamHandlerFactory_set(){}
	
	@Before(value = "URL_SetURLStreamHandlerFactory_set()", argNames = "") 
	 public void setAdvice (JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.URL_SetURLStreamHandlerFactory_setEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
	}
	


    // Define the Single instance as a static field
    public static  URL_SetURLStreamHandlerFactoryMonitorAspect perSingletonInstance;
    // Holds the error raised while creating the singleton, if any.
    private static Throwable initFailureCause;
    static {
        // Creation errors are stored instead of propagated, so the class still loads.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }
    
    
    /* Aspect initialization if it is Singleton */
    private static void postClinit() {
        perSingletonInstance = new URL_SetURLStreamHandlerFactoryMonitorAspect();
    }
    
    public static URL_SetURLStreamHandlerFactoryMonitorAspect aspectOf () {
        // A null instance means creation failed, and the stored cause goes into the exception.
        if (perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_URL_SetURLStreamHandlerFactoryMonitorAspect", initFailureCause);
        return perSingletonInstance;
    }

    public static boolean hasAspect () {
         if (perSingletonInstance != null)
             return true;
         else
             return false;
    }
}
