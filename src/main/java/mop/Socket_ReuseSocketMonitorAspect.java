/*
 * Intercepts connect, bind and close calls on java.net.Socket and its subclasses. Before each call
 * runs, it forwards the call to the matching Socket_ReuseSocket event method of
 * mop.MultiSpec_1RuntimeMonitor, passing the two static join point parts and the target socket.
 * The aspect is a singleton created in the static initializer, and aspectOf and hasAspect report
 * on it.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Socket_ReuseSocketMonitorAspect
		implements
			com.miletec.rvmonitor.java.rt.RVMObject {
	// Declare a reentrant lock
	static java.util.concurrent.locks.ReentrantLock Socket_ReuseSocket_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	// Declare a condition object associated with the lock
	static java.util.concurrent.locks.Condition Socket_ReuseSocket_MOPLock_cond = Socket_ReuseSocket_MOPLock
			.newCondition();

	/**
	 * Excludes join points inside RVMObject types and during advice execution, and requires
	 * mop.BaseAspect.notwithin(). This keeps the monitoring code's own calls from becoming events.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+)) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "")
	void MOP_CommonPointCut() {
	}

	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.connect(..)) && target(sock)) && MOP_CommonPointCut()", argNames = "sock")
	void Socket_ReuseSocket_connect(java.net.Socket sock) {
	}

	@org.aspectj.lang.annotation.Before(value = "Socket_ReuseSocket_connect(sock)", argNames = "sock")
	public void before_Socket_ReuseSocket_connect(java.net.Socket sock,
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_ReuseSocket_connectEvent(
				staticPart, enclosingStaticPart, sock);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.bind(..)) && target(sock)) && MOP_CommonPointCut()", argNames = "sock")
	void Socket_ReuseSocket_bind(java.net.Socket sock) {
	}

	@org.aspectj.lang.annotation.Before(value = "Socket_ReuseSocket_bind(sock)", argNames = "sock")
	public void before_Socket_ReuseSocket_bind(java.net.Socket sock,
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_ReuseSocket_bindEvent(
				staticPart, enclosingStaticPart, sock);
	}

	/**
	 * Because the advice runs before the call, close is reported even if it then throws. Socket+
	 * with target(sock) also covers subclasses that override close.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.close(..)) && target(sock)) && MOP_CommonPointCut()", argNames = "sock")
	void Socket_ReuseSocket_close(java.net.Socket sock) {
	}

	@org.aspectj.lang.annotation.Before(value = "Socket_ReuseSocket_close(sock)", argNames = "sock")
	public void before_Socket_ReuseSocket_close(java.net.Socket sock,
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_ReuseSocket_closeEvent(
				staticPart, enclosingStaticPart, sock);
	}

	private static Throwable initFailureCause;
	public static Socket_ReuseSocketMonitorAspect perSingletonInstance;

	static {
		try {
			postClinit();
		} catch (Throwable t) {
			// delay the exception from class initialization
			// into aspectOf()
			initFailureCause = t;
		}
	}

	/**
	 * Throws NoAspectBoundException, with the stored initialization failure as its cause, when the
	 * instance was never created.
	 */
	public static Socket_ReuseSocketMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException(
					"mop_Socket_ReuseSocketMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		if (perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	private static void postClinit() {
		perSingletonInstance = new Socket_ReuseSocketMonitorAspect();
	}

}
