/*
 * Reports socket activity to MultiSpec_1RuntimeMonitor by advising calls to setReceiveBufferSize,
 * every connect overload and the Socket constructors. Each advice forwards the socket, plus the
 * static join point of the call and of its enclosing code. Constructors fall into two groups:
 * those taking a remote host and port, which connect as they build, and the no-argument, Proxy and
 * SocketImpl ones, which do not; both groups report only after the constructor returns. Every
 * pointcut is narrowed by MOP_CommonPointCut, so code inside RVMObject types and advice execution
 * is not itself monitored. One instance is built in the static initializer and served by aspectOf.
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
public class Socket_LargeReceiveBufferMonitorAspect implements RVMObject {
	
	/** FIELDS: **/
	static ReentrantLock Socket_LargeReceiveBuffer_MOPLock = new ReentrantLock();
	/**
	 * Condition tied to the lock above; awaiting or signalling it requires holding that lock.
	 */
	static Condition Socket_LargeReceiveBuffer_MOPLock_cond = Socket_LargeReceiveBuffer_MOPLock.newCondition();
	
	/** ENABLE AND BIND ADVICE: **/
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}
	
	
	// set (MOP)
	@Pointcut(value = "((call(* java.net.Socket+.setReceiveBufferSize(int)) && (target(sock) && args(size))) && MOP_CommonPointCut())", argNames = "sock,size")
	void Socket_LargeReceiveBuffer_set(java.net.Socket sock, int size) {
	}
	
	/**
	 * Runs before setReceiveBufferSize itself, so the requested size reaches the monitor even when
	 * the call then throws.
	 */
	@Before(value = "Socket_LargeReceiveBuffer_set(sock, size)", argNames = "sock,size")
	public void mop_Socket_LargeReceiveBufferMonitorAspect$1(Socket sock, int size, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_LargeReceiveBuffer_setEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock, size);
	}
	
	
	// connect (MOP)
	@Pointcut(value = "((call(* java.net.Socket+.connect(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_LargeReceiveBuffer_connect(Socket sock) {
	}
	
	/**
	 * connect(..) matches every connect overload, including the one with a timeout; the advice
	 * runs before the call, so a connect that fails is reported too.
	 */
	@Before(value = "Socket_LargeReceiveBuffer_connect(sock)", argNames = "sock")
	public void mop_Socket_LargeReceiveBufferMonitorAspect$2(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_LargeReceiveBuffer_connectEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	/**
	 * These six constructors take a remote host and port and connect while constructing, so they
	 * report a different event from the unconnected constructors.
	 */
	@Pointcut(value = "((call(java.net.Socket.new(java.net.InetAddress, int)) || (call(java.net.Socket.new(java.net.InetAddress, int, boolean)) || (call(java.net.Socket.new(java.net.InetAddress, int, java.net.InetAddress, int)) || (call(java.net.Socket.new(java.lang.String, int)) || (call(java.net.Socket.new(java.lang.String, int, boolean)) || call(java.net.Socket.new(java.lang.String, int, java.net.InetAddress, int))))))) && MOP_CommonPointCut())", argNames = "")
	void Socket_LargeReceiveBuffer_create_connected() {
	}
	
	/**
	 * Fires only when the constructor returns normally, binding the new socket as sock; a
	 * constructor that throws reports nothing.
	 */
	@AfterReturning(pointcut = "Socket_LargeReceiveBuffer_create_connected()", returning = "sock", argNames = "sock")
	public void mop_Socket_LargeReceiveBufferMonitorAspect$3(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_LargeReceiveBuffer_create_connectedEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	
	
	// create_unconnected (MOP)
	@Pointcut(value = "((call(java.net.Socket.new()) || (call(java.net.Socket.new(java.net.Proxy)) || call(java.net.Socket.new(java.net.SocketImpl)))) && MOP_CommonPointCut())", argNames = "")
	void Socket_LargeReceiveBuffer_create_unconnected() {
	}
	
	/**
	 * Same after-returning timing for the no-argument, Proxy and SocketImpl constructors, which
	 * leave the socket unconnected.
	 */
	@AfterReturning(pointcut = "Socket_LargeReceiveBuffer_create_unconnected()", returning = "sock", argNames = "sock")
	public void mop_Socket_LargeReceiveBufferMonitorAspect$4(Socket sock, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Socket_LargeReceiveBuffer_create_unconnectedEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, sock);
	}
	
	
	/**
	 * Holds any Throwable thrown while building the singleton, so aspectOf can attach it as the
	 * cause.
	 */
	private static Throwable ajc$initFailureCause;
	public static Socket_LargeReceiveBufferMonitorAspect ajc$perSingletonInstance;
	
	static {
		// Catching Throwable keeps class initialization from failing; the failure surfaces later
		// as NoAspectBoundException from aspectOf.
		try {
			ajc$postClinit();
		} catch (Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}
	
	/**
	 * Throws NoAspectBoundException with the stored cause when the static initializer failed to
	 * create the instance.
	 */
	public static Socket_LargeReceiveBufferMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
			"mop_Socket_LargeReceiveBufferMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}
	
	/**
	 * True once the static initializer has stored the instance.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null)
			return true;
		else
			return false;
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Socket_LargeReceiveBufferMonitorAspect();
	}
	
}
