/*
 * Turns calls on java.net.Socket into events for MultiSpec_1RuntimeMonitor. shutdownOutput, close,
 * getOutputStream and every connect overload are reported before they run, and the Socket
 * constructors after they return with the new socket. Constructors taking a remote host and port
 * go to the create_connected event, and the no-argument, Proxy and SocketImpl ones go to
 * create_unconnected. Each advice passes the socket, with the static join point of the call and of
 * its enclosing code. MOP_CommonPointCut keeps RVMObject types and advice execution out of
 * monitoring, and a single instance is made in the static initializer.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.net.Socket;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Socket_OutputStreamUnavailableMonitorAspect implements RVMObject {
	
	/** FIELDS: **/
	static ReentrantLock Socket_OutputStreamUnavailable_MOPLock = new ReentrantLock();
	/**
	 * Created from the lock above, so any await or signal on it needs that lock held.
	 */
	static Condition Socket_OutputStreamUnavailable_MOPLock_cond = Socket_OutputStreamUnavailable_MOPLock.newCondition();
	
	/** ENABLE AND BIND ADVICE: **/
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}
	
	
	/**
	 * Socket+ also matches calls on Socket subclasses; only output shutdown is captured, not
	 * shutdownInput.
	 */
	@Pointcut(value = "((call(* java.net.Socket+.shutdownOutput()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_OutputStreamUnavailable_shutdown(java.net.Socket sock) {
	}
	
	/**
	 * Before advice, so the shutdown is recorded even if shutdownOutput then throws.
	 */
	@Before(value = "Socket_OutputStreamUnavailable_shutdown(sock)", argNames = "sock")
	public void mop_Socket_OutputStreamUnavailableMonitorAspect$1(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_OutputStreamUnavailable_shutdownEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	
	/**
	 * Matches close() on any Socket subtype and binds the target as sock.
	 */
	@Pointcut(value = "((call(* java.net.Socket+.close()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_OutputStreamUnavailable_close(Socket sock) {
	}
	
	/**
	 * Reporting before close runs means the monitor records the close before the socket actually
	 * closes.
	 */
	@Before(value = "Socket_OutputStreamUnavailable_close(sock)", argNames = "sock")
	public void mop_Socket_OutputStreamUnavailableMonitorAspect$2(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_OutputStreamUnavailable_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	
	/**
	 * getOutputStream(..) matches the method whatever its parameters, binding the socket as the
	 * target.
	 */
	@Pointcut(value = "((call(* java.net.Socket+.getOutputStream(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_OutputStreamUnavailable_get(Socket sock) {
	}
	
	/**
	 * The event precedes the call, so a getOutputStream that goes on to throw on a closed or
	 * unconnected socket is still reported.
	 */
	@Before(value = "Socket_OutputStreamUnavailable_get(sock)", argNames = "sock")
	public void mop_Socket_OutputStreamUnavailableMonitorAspect$3(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_OutputStreamUnavailable_getEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	
	/**
	 * Matches every connect overload, with and without a timeout.
	 */
	@Pointcut(value = "((call(* java.net.Socket+.connect(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_OutputStreamUnavailable_connect(Socket sock) {
	}
	
	/**
	 * Runs before connect, so a connect attempt that fails is still reported as a connect.
	 */
	@Before(value = "Socket_OutputStreamUnavailable_connect(sock)", argNames = "sock")
	public void mop_Socket_OutputStreamUnavailableMonitorAspect$4(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_OutputStreamUnavailable_connectEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	
	/**
	 * The host-and-port constructors, which connect as part of construction and therefore map to
	 * create_connected.
	 */
	@Pointcut(value = "((call(java.net.Socket.new(java.net.InetAddress, int)) || (call(java.net.Socket.new(java.net.InetAddress, int, boolean)) || (call(java.net.Socket.new(java.net.InetAddress, int, java.net.InetAddress, int)) || (call(java.net.Socket.new(java.lang.String, int)) || (call(java.net.Socket.new(java.lang.String, int, boolean)) || call(java.net.Socket.new(java.lang.String, int, java.net.InetAddress, int))))))) && MOP_CommonPointCut())", argNames = "")
	void Socket_OutputStreamUnavailable_create_connected() {
	}
	
	/**
	 * Only a normal return fires this, with the new socket bound as sock; a constructor that
	 * throws reports nothing.
	 */
	@AfterReturning(pointcut = "Socket_OutputStreamUnavailable_create_connected()", returning = "sock", argNames = "sock")
	public void mop_Socket_OutputStreamUnavailableMonitorAspect$5(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_OutputStreamUnavailable_create_connectedEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	
	
	// create_unconnected (MOP)
	@Pointcut(value = "((call(java.net.Socket.new()) || (call(java.net.Socket.new(java.net.Proxy)) || call(java.net.Socket.new(java.net.SocketImpl)))) && MOP_CommonPointCut())", argNames = "")
	void Socket_OutputStreamUnavailable_create_unconnected() {
	}
	
	/**
	 * Same after-returning timing for the constructors that leave the socket unconnected.
	 */
	@AfterReturning(pointcut = "Socket_OutputStreamUnavailable_create_unconnected()", returning = "sock", argNames = "sock")
	public void mop_Socket_OutputStreamUnavailableMonitorAspect$6(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_OutputStreamUnavailable_create_unconnectedEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	/**
	 * Kept so aspectOf can report why building the instance failed.
	 */
	private static Throwable ajc$initFailureCause;
	public static Socket_OutputStreamUnavailableMonitorAspect ajc$perSingletonInstance;
	
	static {
		// Catching Throwable keeps a failure here from aborting class initialization.
		try {
			ajc$postClinit();
		} catch (Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}
	
	/**
	 * Throws NoAspectBoundException carrying the stored cause if no instance exists.
	 */
	public static Socket_OutputStreamUnavailableMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
			"mop_Socket_OutputStreamUnavailableMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}
	
	/**
	 * True once the static initializer has created the instance.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Called only from the static initializer above, so the instance exists before any advice can
	 * ask for it.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Socket_OutputStreamUnavailableMonitorAspect();
	}
	
}
