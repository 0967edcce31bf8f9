/*
 * Intercepts calls on java.net.Socket objects and forwards each one as a named event to
 * MultiSpec_1RuntimeMonitor, passing the join point's static part, the enclosing join point's
 * static part and the socket. Calls to shutdownInput, close, getInputStream and connect are
 * reported before the call runs, so the event is raised even if the call then throws. Constructor
 * calls are reported only after they return normally, because the new Socket exists only then.
 * They are split into a connected and an unconnected creation event by constructor signature. The
 * aspect is one instance, created in the static initializer and reached through aspectOf.
 */
package mop;

import java.net.Socket;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Socket_InputStreamUnavailableMonitorAspect implements
		com.miletec.rvmonitor.java.rt.RVMObject {
	public Socket_InputStreamUnavailableMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Socket_InputStreamUnavailable_MOPLock = new ReentrantLock();
	static Condition Socket_InputStreamUnavailable_MOPLock_cond = Socket_InputStreamUnavailable_MOPLock.newCondition();

	// Pointcut shared by all events
	@Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}

	// Pointcuts for each event in the property
	@Pointcut(value = "(call(* java.net.Socket+.shutdownInput()) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_InputStreamUnavailable_shutdown(Socket sock) {}

	@Before(value = "Socket_InputStreamUnavailable_shutdown(sock)", argNames = "sock")
	public void shutdownAdvice(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_InputStreamUnavailable_shutdownEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}

	@Pointcut(value = "(call(* java.net.Socket+.close()) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_InputStreamUnavailable_close(Socket sock) {}

	@Before(value = "Socket_InputStreamUnavailable_close(sock)", argNames = "sock")
	public void closeAdvice(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_InputStreamUnavailable_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}

	@Pointcut(value = "(call(* java.net.Socket+.getInputStream(..)) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_InputStreamUnavailable_get(Socket sock) {}

	@Before(value = "Socket_InputStreamUnavailable_get(sock)", argNames = "sock")
	public void getAdvice(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_InputStreamUnavailable_getEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}

	@Pointcut(value = "(call(* java.net.Socket+.connect(..)) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_InputStreamUnavailable_connect(Socket sock) {}

	@Before(value = "Socket_InputStreamUnavailable_connect(sock)", argNames = "sock")
	public void connectAdvice(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_InputStreamUnavailable_connectEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}

	/**
	 * Constructors that take a host and port connect the new socket at once, so they map to the
	 * connected event; no + is written, so only constructors declared on Socket itself match, not
	 * those of subclasses.
	 */
	@Pointcut("(call(java.net.Socket.new(java.net.InetAddress, int)) || call(java.net.Socket.new(java.net.InetAddress, int, boolean)) || call(java.net.Socket.new(java.net.InetAddress, int, java.net.InetAddress, int)) || call(java.net.Socket.new(java.lang.String, int)) || call(java.net.Socket.new(java.lang.String, int, boolean)) || call(java.net.Socket.new(java.lang.String, int, java.net.InetAddress, int))) && MOP_CommonPointCut()")
	void Socket_InputStreamUnavailable_create_connected() {}

	/**
	 * returning binds the newly built Socket; if the constructor throws, the advice does not run
	 * and no creation event is raised.
	 */
	@AfterReturning(pointcut = "Socket_InputStreamUnavailable_create_connected()", returning = "sock", argNames = "sock")
	public void createConnectedAdvice(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_InputStreamUnavailable_create_connectedEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}

	/**
	 * The no-argument, Proxy and SocketImpl constructors leave the socket unconnected until
	 * connect is called, so they map to the unconnected event.
	 */
	@Pointcut("(call(java.net.Socket.new()) || call(java.net.Socket.new(java.net.Proxy)) || call(java.net.Socket.new(java.net.SocketImpl))) && MOP_CommonPointCut()")
	void Socket_InputStreamUnavailable_create_unconnected() {}

	@AfterReturning(pointcut = "Socket_InputStreamUnavailable_create_unconnected()", returning = "sock", argNames = "sock")
	public void createUnconnectedAdvice(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_InputStreamUnavailable_create_unconnectedEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}

	/**
	 * Holds the exception thrown while creating the instance, if any, so aspectOf can report it as
	 * the cause.
	 */
	private static Throwable ajc$initFailureCause;
	public static Socket_InputStreamUnavailableMonitorAspect ajc$perSingletonInstance;

	static {
		// A failure is kept rather than thrown, so the class still loads; aspectOf reports it.
		try {
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

	/**
	 * The instance is null only if its creation failed in the static initializer; then
	 * NoAspectBoundException is thrown carrying the stored cause instead of returning null.
	 */
	public static Socket_InputStreamUnavailableMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Socket_InputStreamUnavailableMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Socket_InputStreamUnavailableMonitorAspect();
	}
}
