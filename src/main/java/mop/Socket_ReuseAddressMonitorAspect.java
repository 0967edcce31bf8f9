/*
 * Weaves AspectJ advice into calls on java.net.Socket and forwards each one as a
 * Socket_ReuseAddress event to mop.MultiSpec_1RuntimeMonitor, passing the join point's static
 * part, the enclosing static part and the socket. setReuseAddress and bind calls are reported
 * before they run. Constructor calls are reported after they return, so the newly built socket can
 * be passed along. A single aspect instance is created during class initialization and handed out
 * by aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Socket_ReuseAddressMonitorAspect
		implements
			com.miletec.rvmonitor.java.rt.RVMObject {
	// Declare a reentrant lock
	static java.util.concurrent.locks.ReentrantLock Socket_ReuseAddress_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	// Declare a condition object associated with the lock
	static java.util.concurrent.locks.Condition Socket_ReuseAddress_MOPLock_cond = Socket_ReuseAddress_MOPLock
			.newCondition();

	/**
	 * Every pointcut in this aspect shares this filter. It skips join points inside any RVMObject
	 * type, which includes the monitors and this aspect, and it skips advice execution. It also
	 * requires mop.BaseAspect.notwithin(), so the monitoring code's own socket calls do not feed
	 * events back into it.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+)) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "")
	void MOP_CommonPointCut() {
	}

	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.setReuseAddress(..)) && target(sock)) && MOP_CommonPointCut()", argNames = "sock")
	void Socket_ReuseAddress_set(java.net.Socket sock) {
	}

	/**
	 * Because this runs before the call, the event is recorded even when setReuseAddress then
	 * throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "Socket_ReuseAddress_set(sock)", argNames = "sock")
	public void before_Socket_ReuseAddress_set(java.net.Socket sock,
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_ReuseAddress_setEvent(
				staticPart, enclosingStaticPart, sock);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.bind(..)) && target(sock)) && MOP_CommonPointCut()", argNames = "sock")
	void Socket_ReuseAddress_bind(java.net.Socket sock) {
	}

	@org.aspectj.lang.annotation.Before(value = "Socket_ReuseAddress_bind(sock)", argNames = "sock")
	public void before_Socket_ReuseAddress_bind(java.net.Socket sock,
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_ReuseAddress_bindEvent(
				staticPart, enclosingStaticPart, sock);
	}

	/**
	 * Matches only constructors of Socket itself that take a remote address or host and a port,
	 * the forms the Socket class connects during construction. The no-argument, Proxy and
	 * SocketImpl forms belong to the unconnected pointcut.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.Socket.new(java.net.InetAddress, int)) || call(java.net.Socket.new(java.net.InetAddress, int, boolean)) || call(java.net.Socket.new(java.net.InetAddress, int, java.net.InetAddress, int)) || call(java.net.Socket.new(java.lang.String, int)) || call(java.net.Socket.new(java.lang.String, int, boolean)) || call(java.net.Socket.new(java.lang.String, int, java.net.InetAddress, int))) && MOP_CommonPointCut()", argNames = "")
	void Socket_ReuseAddress_create_connected() {
	}

	/**
	 * AfterReturning binds the constructed object as sock, so a constructor that throws produces
	 * no event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_ReuseAddress_create_connected()", returning = "sock", argNames = "sock")
	public void afterReturning_Socket_ReuseAddress_create_connected(
			java.net.Socket sock, org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor
				.Socket_ReuseAddress_create_connectedEvent(staticPart, enclosingStaticPart, sock);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.Socket.new()) || call(java.net.Socket.new(java.net.Proxy)) || call(java.net.Socket.new(java.net.SocketImpl))) && MOP_CommonPointCut()", argNames = "")
	void Socket_ReuseAddress_create_unconnected() {
	}

	/**
	 * The new socket has not connected yet, which is why it takes the separate create_unconnected
	 * event that lets bind and set follow.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_ReuseAddress_create_unconnected()", returning = "sock", argNames = "sock")
	public void afterReturning_Socket_ReuseAddress_create_unconnected(
			java.net.Socket sock, org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		mop.MultiSpec_1RuntimeMonitor
				.Socket_ReuseAddress_create_unconnectedEvent(staticPart, enclosingStaticPart, sock);
	}

	private static Throwable initFailureCause;
	public static Socket_ReuseAddressMonitorAspect perSingletonInstance;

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
	 * Throws NoAspectBoundException, carrying initFailureCause, when the static initializer could
	 * not create the instance. Otherwise it returns the same instance on every call.
	 */
	public static Socket_ReuseAddressMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException(
					"mop_Socket_ReuseAddressMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	/**
	 * Reports whether the instance exists, without throwing.
	 */
	public static boolean hasAspect() {
		if (perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	private static void postClinit() {
		perSingletonInstance = new Socket_ReuseAddressMonitorAspect();
	}

}
