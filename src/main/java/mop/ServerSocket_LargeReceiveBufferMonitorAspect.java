/*
 * Turns ServerSocket creation, bind and setReceiveBufferSize calls in woven code into events for
 * MultiSpec_1RuntimeMonitor, which feed the large-receive-buffer monitor. Constructor calls whose
 * first argument is an int become create_bound events, and no-argument constructor calls become
 * create_unbound events. Both are raised after the constructor returns, so the new socket can be
 * passed along. bind and setReceiveBufferSize calls are reported before the call runs, the latter
 * with the requested size. A single aspect instance is created during class initialization and
 * returned by aspectOf.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.net.ServerSocket;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ServerSocket_LargeReceiveBufferMonitorAspect implements RVMObject {
	public ServerSocket_LargeReceiveBufferMonitorAspect() {
	}

	// Declarations for the Lock
	static final ReentrantLock ServerSocket_LargeReceiveBuffer_MOPLock = new ReentrantLock();
	static final Condition ServerSocket_LargeReceiveBuffer_MOPLock_cond = ServerSocket_LargeReceiveBuffer_MOPLock.newCondition();
	/**
	 * Excludes join points inside RVMObject types and inside advice execution, so calls made by
	 * the monitors or by this aspect raise no events.
	 */
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * The + matches calls on ServerSocket subclasses too; size is the int argument the monitor
	 * later compares against 64K.
	 */
	@Pointcut(value = "((call(* java.net.ServerSocket+.setReceiveBufferSize(int)) && (target(sock) && args(size))) && MOP_CommonPointCut())", argNames = "sock,size")
	void ServerSocket_LargeReceiveBuffer_set(ServerSocket sock, int size) {
	}

	/**
	 * Before advice, so the event is recorded even if setReceiveBufferSize then throws.
	 */
	@Before(value = "ServerSocket_LargeReceiveBuffer_set(sock, size)", argNames = "sock,size")
	public void beforeServerSocketLargeReceiveBufferSet(ServerSocket sock, int size, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_setEvent(staticPart, enclosingStaticPart, sock, size);
	}

	/**
	 * bind(..) matches every overload; only the target socket is passed on.
	 */
	@Pointcut(value = "((call(* java.net.ServerSocket+.bind(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void ServerSocket_LargeReceiveBuffer_bind(ServerSocket sock) {
	}

	@Before(value = "ServerSocket_LargeReceiveBuffer_bind(sock)", argNames = "sock")
	public void beforeServerSocketLargeReceiveBufferBind(ServerSocket sock, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_bindEvent(staticPart, enclosingStaticPart, sock);
	}

	/**
	 * Matches only constructors of ServerSocket itself whose first parameter is an int, which bind
	 * the socket at creation; constructor calls of subclasses are not matched here.
	 */
	@Pointcut(value = "(call(java.net.ServerSocket.new(int, ..)) && MOP_CommonPointCut())", argNames = "")
	void ServerSocket_LargeReceiveBuffer_create_bound() {
	}

	/**
	 * After-returning, so a constructor that throws raises no event, and sock is the newly built
	 * socket.
	 */
	@AfterReturning(value = "ServerSocket_LargeReceiveBuffer_create_bound()", returning = "sock", argNames = "sock")
	public void afterReturningServerSocketLargeReceiveBufferCreateBound(ServerSocket sock, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_create_boundEvent(staticPart, enclosingStaticPart, sock);
	}

	/**
	 * Only the no-argument constructor counts as unbound, leaving bind to be reported later as its
	 * own event.
	 */
	@Pointcut(value = "(call(java.net.ServerSocket.new()) && MOP_CommonPointCut())", argNames = "")
	void ServerSocket_LargeReceiveBuffer_create_unbound() {
	}

	@AfterReturning(value = "ServerSocket_LargeReceiveBuffer_create_unbound()", returning = "sock", argNames = "sock")
	public void afterReturningServerSocketLargeReceiveBufferCreateUnbound(ServerSocket sock, JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_create_unboundEvent(staticPart, enclosingStaticPart, sock);
	}

	/**
	 * Set only if postClinit threw; aspectOf passes it as the cause when no instance exists.
	 */
	private static Throwable initFailureCause;
	public static ServerSocket_LargeReceiveBufferMonitorAspect aspectOf() {
		if (perSingletonInstance == null) throw new NoAspectBoundException("mop_ServerSocket_LargeReceiveBufferMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	public static ServerSocket_LargeReceiveBufferMonitorAspect perSingletonInstance = null;
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}
	static {
		try {
			postClinit();
		} catch (Throwable __cause) {
			initFailureCause = __cause;
		}
	}
	private static void postClinit() {
		perSingletonInstance = new ServerSocket_LargeReceiveBufferMonitorAspect();
	}
}
