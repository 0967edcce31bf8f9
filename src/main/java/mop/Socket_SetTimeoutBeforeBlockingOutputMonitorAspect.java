/*
 * Declares an AspectJ singleton aspect that turns four kinds of socket and stream calls into
 * monitor events. It hands each event, together with the AspectJ static join-point info, to
 * MultiSpec_1RuntimeMonitor. Calls to setSoTimeout and to OutputStream write are reported before
 * they run. A getOutputStream call is reported after it returns a stream, and each write is
 * reported again once it finishes. The static initializer creates the single instance, and
 * aspectOf returns it.
 */
package mop;

import java.io.OutputStream;
import java.net.Socket;

@org.aspectj.lang.annotation.Aspect
public class Socket_SetTimeoutBeforeBlockingOutputMonitorAspect
		implements
		com.miletec.rvmonitor.java.rt.RVMObject {

	// Auxiliary Data Structures
	static java.util.concurrent.locks.ReentrantLock Socket_SetTimeoutBeforeBlockingOutput_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_SetTimeoutBeforeBlockingOutput_MOPLock_cond = Socket_SetTimeoutBeforeBlockingOutput_MOPLock
			.newCondition();

	// Pointcuts

	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	// mop.Socket_SetTimeoutBeforeBlockingOutput.set(Socket)
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.Socket+.setSoTimeout(int)) && (target(sock) && args(timeout))) && MOP_CommonPointCut())", argNames = "sock,timeout")
	void Socket_SetTimeoutBeforeBlockingOutput_set(Socket sock, int timeout) {
	}

	// Advice
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingOutput_set(sock, timeout)", argNames = "sock,timeout")
	public void mop_Socket_SetTimeoutBeforeBlockingOutputMonitorAspect$1(
			Socket sock, int timeout,
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo) {
		// Matches setSoTimeout(int) calls on Socket or any subclass outside the code excluded by
		// MOP_CommonPointCut, and passes the target socket and the timeout argument on unchanged.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_setEvent(
				_staticinfo, _localstaticinfo, sock, timeout);
	}

	// mop.Socket_SetTimeoutBeforeBlockingOutput.enter(OutputStream)
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.OutputStream+.write(..)) && target(output)) && MOP_CommonPointCut())", argNames = "output")
	void Socket_SetTimeoutBeforeBlockingOutput_enter(OutputStream output) {
	}

	// Advice
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingOutput_enter(output)", argNames = "output")
	public void mop_Socket_SetTimeoutBeforeBlockingOutputMonitorAspect$2(
			OutputStream output,
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo) {
		// Runs before any write overload on any OutputStream subtype; the pointcut itself does not
		// limit this to streams obtained from sockets.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_enterEvent(
				_staticinfo, _localstaticinfo, output);
	}

	// mop.Socket_SetTimeoutBeforeBlockingOutput.getoutput(Socket)
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.io.OutputStream java.net.Socket+.getOutputStream()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_SetTimeoutBeforeBlockingOutput_getoutput(Socket sock) {
	}

	// Advice
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_SetTimeoutBeforeBlockingOutput_getoutput(sock)", returning = "output", argNames = "sock,output")
	public void mop_Socket_SetTimeoutBeforeBlockingOutputMonitorAspect$3(
			Socket sock,
			OutputStream output,
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo) {
		// AfterReturning runs only when getOutputStream completes normally and binds the returned
		// stream as output, pairing the socket with its stream; a call that throws yields no
		// event.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_getoutputEvent(
				_staticinfo, _localstaticinfo, sock, output);
	}

	// mop.Socket_SetTimeoutBeforeBlockingOutput.leave(OutputStream)
	// Advice
	@org.aspectj.lang.annotation.After(value = "Socket_SetTimeoutBeforeBlockingOutput_enter(output)", argNames = "output")
	public void mop_Socket_SetTimeoutBeforeBlockingOutputMonitorAspect$4(
			OutputStream output,
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo) {
		// Reuses the enter pointcut with After advice, which runs whether write returns or throws,
		// so a write that fails still reports leave after its enter.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_leaveEvent(
				_staticinfo, _localstaticinfo, output);
	}

	/**
	 * Holds whatever the static initializer caught, so aspectOf can attach it as the cause.
	 */
	private static Throwable ajc$initFailureCause;
	public static Socket_SetTimeoutBeforeBlockingOutputMonitorAspect ajc$perSingletonInstance;

	static {
		// A failure is kept rather than thrown, so the class still loads; aspectOf reports it.
		try {
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

	/**
	 * Throws NoAspectBoundException when the initializer did not create the instance, carrying the
	 * stored cause if there is one.
	 */
	public static Socket_SetTimeoutBeforeBlockingOutputMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Socket_SetTimeoutBeforeBlockingOutputMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Lets callers test for the instance without triggering that exception.
	 */
	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Socket_SetTimeoutBeforeBlockingOutputMonitorAspect();
	}
}
