/*
 * Weaves AspectJ advice that reports two kinds of call on a URLConnection or subclass: an explicit
 * connect, and any of the twelve getters listed in the implicit pointcut. Both advice methods run
 * before the call and forward the static parts and the connection to MultiSpec_1RuntimeMonitor. A
 * static initializer builds a lock, its condition and the singleton, and aspectOf and hasAspect
 * expose that singleton.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnection_ConnectMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject{

	static java.util.concurrent.locks.ReentrantLock URLConnection_Connect_MOPLock;
	static java.util.concurrent.locks.Condition URLConnection_Connect_MOPLock_cond;

	// URLConnection+ getters that connect implicitly
	@Pointcut(value = "(call(* java.net.URLConnection+.getContent(..)) || call(* java.net.URLConnection+.getContentEncoding(..)) || call(* java.net.URLConnection+.getContentLength(..)) || call(* java.net.URLConnection+.getContentType(..)) || call(* java.net.URLConnection+.getDate(..)) || call(* java.net.URLConnection+.getExpiration(..)) || call(* java.net.URLConnection+.getHeaderField(..)) || call(* java.net.URLConnection+.getHeaderFieldInt(..)) || call(* java.net.URLConnection+.getHeaderFields(..)) || call(* java.net.URLConnection+.getInputStream(..)) || call(* java.net.URLConnection+.getLastModified(..)) || call(* java.net.URLConnection+.getOutputStream(..))) && target(c) && MOP_CommonPointCut()", argNames = "c")
	void URLConnection_Connect_implicit(java.net.URLConnection c){}

	// URLConnection+.connect(..)
	@Pointcut(value = "(call(* java.net.URLConnection+.connect(..)) && target(c)) && MOP_CommonPointCut()", argNames = "c")
	void URLConnection_Connect_explicit(java.net.URLConnection c){}

	/**
	 * Running before the call means the event is recorded even if the getter then throws; the (..)
	 * patterns match every overload of each getter.
	 */
	@Before(value = "URLConnection_Connect_implicit(c)", argNames = "c")
	public void beforeImplicit(java.net.URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.URLConnection_Connect_implicitEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  c);
	}

	@Before(value = "URLConnection_Connect_explicit(c)", argNames = "c")
	public void beforeExplicit(java.net.URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.URLConnection_Connect_explicitEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}



	private static Throwable initFailureCause;
	public static URLConnection_ConnectMonitorAspect perSingletonInstance;
	static {
		try{
			URLConnection_Connect_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			URLConnection_Connect_MOPLock_cond = URLConnection_Connect_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			// Keeping the failure leaves perSingletonInstance null, so aspectOf throws
			// NoAspectBoundException carrying this cause and hasAspect returns false.
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new URLConnection_ConnectMonitorAspect();
	}

	public static URLConnection_ConnectMonitorAspect aspectOf() {
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_URLConnection_ConnectMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if (perSingletonInstance == null)
			return false;
		return true;
	}

	/**
	 * Excludes join points inside any RVMObject type, which covers these aspects and the monitors,
	 * so their own calls never feed events back. Advice execution and whatever
	 * BaseAspect.notwithin rules out are excluded too.
	 */
	@Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "")
	void MOP_CommonPointCut() {}
}
