/*
 * Intercepts calls on URLConnection objects and forwards them as events to
 * MultiSpec_1RuntimeMonitor. Any set* call becomes a set event. Calls to connect, getContent,
 * getInputStream, getOutputStream and the listed header and metadata getters become a connect
 * event. Both advices run before the call and pass the connection together with the static
 * join-point parts of the call site and its enclosing code. The aspect is a singleton created in
 * the static initializer.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.net.URLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnection_SetBeforeConnectMonitorAspect implements RVMObject {
	
	/**
	 * Static lock and condition created once when the class loads and shared by the whole class.
	 */
	static java.util.concurrent.locks.ReentrantLock URLConnection_SetBeforeConnect_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition URLConnection_SetBeforeConnect_MOPLock_cond = URLConnection_SetBeforeConnect_MOPLock.newCondition();
	
	/**
	 * Excludes join points inside any type implementing RVMObject, such as this aspect, and inside
	 * advice execution, so the monitoring code's own calls do not raise further events.
	 */
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))" ,argNames="")
	void MOP_CommonPointCut(){
	}

	/**
	 * Each listed method name matches on any URLConnection subtype with any argument list, and
	 * target(c) binds the connection the call is made on, so the advice receives that connection.
	 */
	@Pointcut(value="(((call(* java.net.URLConnection+.connect(..)) || (call(* java.net.URLConnection+.getContent(..)) || (call(* java.net.URLConnection+.getContentEncoding(..)) || (call(* java.net.URLConnection+.getContentLength(..)) || (call(* java.net.URLConnection+.getContentType(..)) || (call(* java.net.URLConnection+.getDate(..)) || (call(* java.net.URLConnection+.getExpiration(..)) || (call(* java.net.URLConnection+.getHeaderField(..)) || (call(* java.net.URLConnection+.getHeaderFieldInt(..)) || (call(* java.net.URLConnection+.getHeaderFields(..)) || (call(* java.net.URLConnection+.getInputStream(..)) || (call(* java.net.URLConnection+.getLastModified(..)) || call(* java.net.URLConnection+.getOutputStream(..)))))))))))))) && target(c)) && MOP_CommonPointCut())" ,argNames="c")
	void URLConnection_SetBeforeConnect_connect(URLConnection c){}
	
	/**
	 * Runs before the intercepted call, so the event is recorded even if the call then throws.
	 */
	@Before(value = "URLConnection_SetBeforeConnect_connect(c)", argNames = "c") 
	 public void connectAdvice (URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.URLConnection_SetBeforeConnect_connectEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}
	
	/**
	 * Matches every method whose name starts with set, on any URLConnection subtype, whatever its
	 * parameters.
	 */
	@Pointcut(value="((call(* java.net.URLConnection+.set*(..)) && target(c)) && MOP_CommonPointCut())" ,argNames="c")
	void URLConnection_SetBeforeConnect_set(URLConnection c){}
	
	@Before(value = "URLConnection_SetBeforeConnect_set(c)", argNames = "c") 
	 public void setAdvice (URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.URLConnection_SetBeforeConnect_setEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}
	


    // Define the Single instance as a static field
    public static  URLConnection_SetBeforeConnectMonitorAspect perSingletonInstance;
    // Holds the error raised while creating the singleton, if any.
    private static Throwable initFailureCause;
    static {
        // A failure while creating the instance is kept rather than rethrown, so class
        // initialization still completes and aspectOf can report the cause.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }
    
    
    /* Aspect initialization if it is Singleton */
    private static void postClinit() {
        perSingletonInstance = new URLConnection_SetBeforeConnectMonitorAspect();
    }
    
    /**
     * Returns the single instance, or throws NoAspectBoundException carrying the stored cause when
     * creation failed.
     */
    public static URLConnection_SetBeforeConnectMonitorAspect aspectOf () {
        if (perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_URLConnection_SetBeforeConnectMonitorAspect", initFailureCause);
        return perSingletonInstance;
    }

    /**
     * True only once the static initializer has stored the instance.
     */
    public static boolean hasAspect () {
         if (perSingletonInstance != null)
             return true;
         else
             return false;
    }
}
