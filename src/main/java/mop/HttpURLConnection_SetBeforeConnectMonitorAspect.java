package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Singleton aspect that turns HttpURLConnection calls into events for the SetBeforeConnect
 * property. Each advice only forwards the connection and call sites to MultiSpec_1RuntimeMonitor.
 */
@Aspect
public class HttpURLConnection_SetBeforeConnectMonitorAspect implements RVMObject {
	
	static java.util.concurrent.locks.ReentrantLock HttpURLConnection_SetBeforeConnect_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition HttpURLConnection_SetBeforeConnect_MOPLock_cond = HttpURLConnection_SetBeforeConnect_MOPLock.newCondition();
	
	/**
	 * Excludes join points inside RVMObject types and inside advice bodies, so calls made by the
	 * monitoring code itself never raise events.
	 */
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))" ,argNames="")
	void MOP_CommonPointCut(){
	}

	/**
	 * connect and the getters that connect implicitly, called on a connection that is an
	 * HttpURLConnection at run time, are the same connect event.
	 */
	@Pointcut(value="(((call(* java.net.URLConnection+.connect(..)) || call(* java.net.URLConnection+.getContent(..)) || call(* java.net.URLConnection+.getContentEncoding(..)) || call(* java.net.URLConnection+.getContentLength(..)) || call(* java.net.URLConnection+.getContentType(..)) || call(* java.net.URLConnection+.getDate(..)) || call(* java.net.URLConnection+.getExpiration(..)) || call(* java.net.URLConnection+.getHeaderField(..)) || call(* java.net.URLConnection+.getHeaderFieldInt(..)) || call(* java.net.URLConnection+.getHeaderFields(..)) || call(* java.net.URLConnection+.getInputStream(..)) || call(* java.net.URLConnection+.getLastModified(..)) || call(* java.net.URLConnection+.getOutputStream(..))) && target(c)) && MOP_CommonPointCut())" ,argNames="c")
	void HttpURLConnection_SetBeforeConnect_connect(HttpURLConnection c){}
	
	@Before(value = "HttpURLConnection_SetBeforeConnect_connect(c)", argNames = "c") 
	 public void connectAdvice (HttpURLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.HttpURLConnection_SetBeforeConnect_connectEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}
	
	/**
	 * The three settings that must come before the connection is made.
	 */
	@Pointcut(value="(((call(* java.net.HttpURLConnection+.setFixedLengthStreamingMode(..)) || call(* java.net.HttpURLConnection+.setChunkedStreamingMode(..)) || call(* java.net.HttpURLConnection+.setRequestMethod(..))) && target(c)) && MOP_CommonPointCut())" ,argNames="c")
	void HttpURLConnection_SetBeforeConnect_set(HttpURLConnection c){}
	
	@Before(value = "HttpURLConnection_SetBeforeConnect_set(c)", argNames = "c") 
	 public void setAdvice (HttpURLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.HttpURLConnection_SetBeforeConnect_setEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}
	


    // Define the Single instance as a static field
    public static  HttpURLConnection_SetBeforeConnectMonitorAspect perSingletonInstance;
    // Holds the error raised while creating the singleton, if any.
    private static Throwable initFailureCause;
    static {
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }
    
    
    /* Aspect initialization if it is Singleton */
    private static void postClinit() {
        perSingletonInstance = new HttpURLConnection_SetBeforeConnectMonitorAspect();
    }
    
    public static HttpURLConnection_SetBeforeConnectMonitorAspect aspectOf () {
        if (perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_HttpURLConnection_SetBeforeConnectMonitorAspect", initFailureCause);
        return perSingletonInstance;
    }

    public static boolean hasAspect () {
         return perSingletonInstance != null;
    }
}
