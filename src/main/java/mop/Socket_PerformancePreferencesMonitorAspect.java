/*
 * Hooks socket creation, `connect` and `setPerformancePreferences` calls and forwards each one as
 * an event to the shared runtime monitor. Calls to `setPerformancePreferences` and `connect` fire
 * before the call runs, with the target socket. Constructor calls fire after they return, with the
 * new socket, split into connected and unconnected creation by which constructor was used. Every
 * advice passes the call-site and enclosing static parts along. A single aspect instance is built
 * during class initialization.
 */
package mop;

@org.aspectj.lang.annotation.Aspect()
public class Socket_PerformancePreferencesMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	public Socket_PerformancePreferencesMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Socket_PerformancePreferences_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_PerformancePreferences_MOPLock_cond = Socket_PerformancePreferences_MOPLock.newCondition();
	
	/**
	 * Excludes join points inside any `RVMObject` type, including this aspect and the monitors,
	 * and inside advice. Without this, monitoring code could trigger its own events.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}
	
	/**
	 * `Socket+` also matches calls on subclass receivers, and `target(sock)` binds the receiving
	 * socket.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.Socket+.setPerformancePreferences(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_PerformancePreferences_set(java.net.Socket sock) {}
	
	/**
	 * Before advice reports the event even if the call later throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "Socket_PerformancePreferences_set(sock)", argNames = "sock")
	public void Socket_PerformancePreferences_setEvent_b(java.net.Socket sock, org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart, org.aspectj.lang.JoinPoint.EnclosingStaticPart joinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_PerformancePreferences_setEvent(callSiteStaticPart, joinPointStaticPart, sock);
	}
	
	/**
	 * Any overload of `connect` on a socket or subclass counts as one connect event.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.Socket+.connect(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_PerformancePreferences_connect(java.net.Socket sock) {}
	
	@org.aspectj.lang.annotation.Before(value = "Socket_PerformancePreferences_connect(sock)", argNames = "sock")
	public void Socket_PerformancePreferences_connectEvent_b(java.net.Socket sock, org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart, org.aspectj.lang.JoinPoint.EnclosingStaticPart joinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_PerformancePreferences_connectEvent(callSiteStaticPart, joinPointStaticPart, sock);
	}
	
	/**
	 * These constructors take a remote host and port, so the socket is connecting during
	 * construction.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.net.Socket.new(java.net.InetAddress, int)) || (call(java.net.Socket.new(java.net.InetAddress, int, boolean)) || (call(java.net.Socket.new(java.net.InetAddress, int, java.net.InetAddress, int)) || (call(java.net.Socket.new(java.lang.String, int)) || (call(java.net.Socket.new(java.lang.String, int, boolean)) || call(java.net.Socket.new(java.lang.String, int, java.net.InetAddress, int))))))) && MOP_CommonPointCut())", argNames = "")
	void Socket_PerformancePreferences_create_connected() {}
	
	/**
	 * After-returning advice binds the constructor's result as `sock`, so a constructor that
	 * throws produces no event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_PerformancePreferences_create_connected()", returning = "sock", argNames = "sock")
	public void Socket_PerformancePreferences_create_connectedEvent_ar(java.net.Socket sock, org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart, org.aspectj.lang.JoinPoint.EnclosingStaticPart joinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_PerformancePreferences_create_connectedEvent(callSiteStaticPart, joinPointStaticPart, sock);
	}
	
	/**
	 * These constructors take no remote address, so the socket starts unconnected.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.net.Socket.new()) || (call(java.net.Socket.new(java.net.Proxy)) || call(java.net.Socket.new(java.net.SocketImpl)))) && MOP_CommonPointCut())", argNames = "")
	void Socket_PerformancePreferences_create_unconnected() {}
	
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_PerformancePreferences_create_unconnected()", returning = "sock", argNames = "sock")
	public void Socket_PerformancePreferences_create_unconnectedEvent_ar(java.net.Socket sock, org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart, org.aspectj.lang.JoinPoint.EnclosingStaticPart joinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Socket_PerformancePreferences_create_unconnectedEvent(callSiteStaticPart, joinPointStaticPart, sock);
	}

	/**
	 * Holds any error raised while building the singleton, for `aspectOf` to report.
	 */
	private static Throwable ajc$initFailureCause;
	public static Socket_PerformancePreferencesMonitorAspect ajc$perSingletonInstance;

	static {
		// A failure is kept rather than thrown, so the class still loads; aspectOf reports it.
		try {
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

	/**
	 * Throws `NoAspectBoundException` carrying the recorded init failure when no instance was
	 * built.
	 */
	public static Socket_PerformancePreferencesMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Socket_PerformancePreferencesMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Socket_PerformancePreferencesMonitorAspect();
	}
}
