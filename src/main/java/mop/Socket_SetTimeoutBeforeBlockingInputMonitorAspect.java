/*
 * Intercepts socket and stream calls in the monitored program and forwards each one as an event to
 * the static methods of MultiSpec_1RuntimeMonitor. A socket timeout being set and a read being
 * entered are reported before the call. Getting an input stream is reported after it returns,
 * along with the returned stream, and leaving a read is reported once the read finishes, whether
 * normally or by exception. A single instance is created in the static initializer; if that fails,
 * the error is kept and later reported by aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Socket_SetTimeoutBeforeBlockingInputMonitorAspect
		implements
		com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * Static lock and its condition, created at class load and shared by every user of this class.
	 */
	static java.util.concurrent.locks.ReentrantLock Socket_SetTimeoutBeforeBlockingInput_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_SetTimeoutBeforeBlockingInput_MOPLock_cond = Socket_SetTimeoutBeforeBlockingInput_MOPLock
			.newCondition();

	// Declare Pointcut
	@org.aspectj.lang.annotation.Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}

	// Declare Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.Socket+.setSoTimeout(int)) && (target(sock) && args(timeout))) && MOP_CommonPointCut())", argNames = "sock,timeout")
	void Socket_SetTimeoutBeforeBlockingInput_set(java.net.Socket sock,
			int timeout) {
	}

	/**
	 * Runs before each setSoTimeout(int) call on a Socket or subclass that passes the common
	 * filter. The filter excludes code inside RVMObject types, such as this aspect and the
	 * monitors, as well as advice execution. The timeout value is passed on unchanged.
	 */
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingInput_set(sock, timeout)", argNames = "sock,timeout")
	public void before_set(java.net.Socket sock, int timeout,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_setEvent(MOP_thisJoinPointStaticPart,
				MOP_thisEnclosingJoinPointStaticPart, sock, timeout);
		return;
	}

	// Declare Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.InputStream+.read(..)) && target(input)) && MOP_CommonPointCut())", argNames = "input")
	void Socket_SetTimeoutBeforeBlockingInput_enter(java.io.InputStream input) {
	}

	/**
	 * Fires before any read overload on any InputStream, not only socket streams; the stream is
	 * the only value passed on.
	 */
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingInput_enter(input)", argNames = "input")
	public void before_enter(java.io.InputStream input,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_enterEvent(MOP_thisJoinPointStaticPart,
				MOP_thisEnclosingJoinPointStaticPart, input);
		return;
	}

	// Declare Pointcut
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.io.InputStream java.net.Socket+.getInputStream()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_SetTimeoutBeforeBlockingInput_getinput(java.net.Socket sock) {
	}

	/**
	 * AfterReturning advice, so no event is sent when getInputStream throws; the returned stream
	 * is paired with the socket it came from.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_SetTimeoutBeforeBlockingInput_getinput(sock)", returning = "input", argNames = "sock,input")
	public void afterReturning_getinput(java.net.Socket sock,
			java.io.InputStream input,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart) {

    	MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_getinputEvent(MOP_thisJoinPointStaticPart,
				MOP_thisEnclosingJoinPointStaticPart, sock, input);
		return;
	}

	/**
	 * After advice runs on both normal and exceptional exit from read, so a read that throws still
	 * produces a leave event.
	 */
	@org.aspectj.lang.annotation.After(value = "Socket_SetTimeoutBeforeBlockingInput_enter(input)", argNames = "input")
	public void after_enter(java.io.InputStream input,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_leaveEvent(MOP_thisJoinPointStaticPart,
				MOP_thisEnclosingJoinPointStaticPart, input);
		return;
	}

	/**
	 * Returns the singleton, or throws NoAspectBoundException with the stored initialization error
	 * as its cause when creation failed.
	 */
	public static Socket_SetTimeoutBeforeBlockingInputMonitorAspect aspectOf() {
		if (Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_Inst == null) {
			throw new org.aspectj.lang.NoAspectBoundException(
					"mop_Socket_SetTimeoutBeforeBlockingInputMonitorAspect",
					Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_init_FailureException);
		}
		return Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_Inst;
	}

	/**
	 * True only when the static initializer managed to create the instance.
	 */
	public static boolean hasAspect() {
		if (Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_Inst != null)
			return true;
		return false;
	}

	public Socket_SetTimeoutBeforeBlockingInputMonitorAspect() {
	}

	private static Throwable Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_init_FailureException = null;

	public static Socket_SetTimeoutBeforeBlockingInputMonitorAspect Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_Inst;
	static {
		// Any Throwable during creation is caught so class loading still completes; the instance
		// then stays null and aspectOf reports the error.
		try {
			// spec aspect creation
			Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_postClinit();

		} catch (Throwable t) {
			Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_init_FailureException = t;
		}
	}

	private static void Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_postClinit() {
		Socket_SetTimeoutBeforeBlockingInputMonitorAspect_MOP_Inst = new Socket_SetTimeoutBeforeBlockingInputMonitorAspect();
	}

}
