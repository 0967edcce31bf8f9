/*
 * Weaves advice into calls on piped byte streams and forwards each one as an event to
 * MultiSpec_1RuntimeMonitor. Reads on a PipedInputStream and writes on a PipedOutputStream carry
 * the calling thread, while connect calls and the two constructors that take the opposite stream
 * carry the stream pair. Every pointcut is ANDed with MOP_CommonPointCut, which leaves out join
 * points inside RVMObject types and inside advice. The single instance is built in the static
 * initializer and handed out by aspectOf, and a failure while building it is kept for aspectOf to
 * report.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PipedStream_SingleThreadMonitorAspect implements RVMObject {
	// Declarations for the Lock
	static ReentrantLock PipedStream_SingleThread_MOPLock = new ReentrantLock();
	static Condition PipedStream_SingleThread_MOPLock_cond = PipedStream_SingleThread_MOPLock.newCondition(); 

	/**
	 * Holds whatever postClinit threw, so aspectOf can pass it on as the cause when there is no
	 * instance.
	 */
	private static Throwable initFailureCause;
	/**
	 * Set by postClinit during class loading; it is null after loading only if that call threw.
	 */
	public static PipedStream_SingleThreadMonitorAspect perSingletonInstance;

	static {
		// A failure is stored rather than thrown, so the class still loads and aspectOf reports
		// the cause.
		try {
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	// Pointcut that captures all the joinpoints where the monitor needs
	// to be activated
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "") 
	void MOP_CommonPointCut() {}
	
	/**
	 * Because target(i) has a PipedInputStream parameter, AspectJ checks the runtime target type,
	 * so a read on any other InputStream matches the call pattern but the advice does not run.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.read(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void PipedStream_SingleThread_read(PipedInputStream i) {} 

	/**
	 * Before advice records the read even if the read then blocks or throws; the current thread is
	 * passed along with the stream.
	 */
	@Before(value = "PipedStream_SingleThread_read(i)", argNames = "i")
	public void mop_PipedStream_SingleThreadMonitorAspect$1(PipedInputStream i, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		// allocating the thread object

		Thread t = Thread.currentThread();

		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_readEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i, t);
	} 

	/**
	 * As with reads, the typed target(o) limits the advice to writes whose runtime target is a
	 * PipedOutputStream.
	 */
	@Pointcut(value = "((call(* java.io.OutputStream+.write(..)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void PipedStream_SingleThread_write(PipedOutputStream o) {} 

	/**
	 * Recorded before the write runs, with the writing thread, so a write that throws is still
	 * reported.
	 */
	@Before(value = "PipedStream_SingleThread_write(o)", argNames = "o")
	public void mop_PipedStream_SingleThreadMonitorAspect$2(PipedOutputStream o, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		// allocating the thread object

		Thread t = Thread.currentThread();

		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_writeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o, t);
	} 

	/**
	 * Matches out.connect(in); create2 below matches the reverse in.connect(out), and each reports
	 * the receiver first.
	 */
	@Pointcut(value = "((call(* java.io.PipedOutputStream+.connect(java.io.PipedInputStream+)) && (target(o) && args(i))) && MOP_CommonPointCut())", argNames = "o,i")
	void PipedStream_SingleThread_create4(PipedOutputStream o, PipedInputStream i) {} 

	@Before(value = "PipedStream_SingleThread_create4(o, i)", argNames = "o,i")
	public void mop_PipedStream_SingleThreadMonitorAspect$3(PipedOutputStream o, PipedInputStream i, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create4Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o, i);
	} 

	@Pointcut(value = "((call(* java.io.PipedInputStream+.connect(java.io.PipedOutputStream+)) && (target(i) && args(o))) && MOP_CommonPointCut())", argNames = "i,o")
	void PipedStream_SingleThread_create2(PipedInputStream i, PipedOutputStream o) {} 

	@Before(value = "PipedStream_SingleThread_create2(i, o)", argNames = "i,o")
	public void mop_PipedStream_SingleThreadMonitorAspect$4(PipedInputStream i, PipedOutputStream o, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i, o);
	} 

	/**
	 * Matches new PipedInputStream(out); the new stream is not a call target, so it is bound from
	 * the return value.
	 */
	@Pointcut(value = "((call(java.io.PipedInputStream+.new(java.io.PipedOutputStream+)) && args(o)) && MOP_CommonPointCut())", argNames = "o")
	void PipedStream_SingleThread_create1(PipedOutputStream o) {} 

	/**
	 * AfterReturning is needed because the new stream exists only once the constructor returns; a
	 * constructor that throws reports nothing.
	 */
	@AfterReturning(pointcut = "PipedStream_SingleThread_create1(o)", returning = "i", argNames = "o,i")
	public void mop_PipedStream_SingleThreadMonitorAspect$5(PipedOutputStream o, PipedInputStream i, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o, i);
	} 

	/**
	 * Mirror of create1 for new PipedOutputStream(in), binding the created output stream from the
	 * return value.
	 */
	@Pointcut(value = "((call(java.io.PipedOutputStream+.new(java.io.PipedInputStream+)) && args(i)) && MOP_CommonPointCut())", argNames = "i")
	void PipedStream_SingleThread_create3(PipedInputStream i) {} 

	@AfterReturning(pointcut = "PipedStream_SingleThread_create3(i)", returning = "o", argNames = "i,o")
	public void mop_PipedStream_SingleThreadMonitorAspect$6(PipedInputStream i, PipedOutputStream o, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create3Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i, o);
	} 

	/**
	 * Throws NoAspectBoundException with the stored initialization failure as its cause when the
	 * static initializer produced no instance.
	 */
	public static PipedStream_SingleThreadMonitorAspect aspectOf() {
		if (perSingletonInstance == null) throw new NoAspectBoundException("mop_PipedStream_SingleThreadMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	/**
	 * Returns false exactly when aspectOf would throw.
	 */
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	private static void postClinit() {
		perSingletonInstance = new PipedStream_SingleThreadMonitorAspect();
	}
	}
