/*
 * Intercepts calls that construct, connect and read from PipedInputStream objects and forwards
 * each one as a named event to MultiSpec_1RuntimeMonitor. Each event carries the call's static
 * join point and that of its enclosing code. Each pointcut captures the input stream involved: the
 * call target for reads and PipedInputStream.connect, the argument for PipedOutputStream.connect
 * and the PipedOutputStream(PipedInputStream) constructor, and the returned object for the two
 * PipedInputStream constructors. Every pointcut shares one filter that leaves out code inside
 * RVMObject types and advice execution. A single aspect instance, a static lock and its condition
 * are set up when the class initializes.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.PipedInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
* This aspect observes PipedInputStream.read(), PipedInputStream.receive() and
* PipedInputStream.available() in a single read event.
**/

@Aspect
public class PipedInputStream_UnconnectedReadMonitorAspect implements RVMObject {

	/**
	 * Created in the static initializer before the singleton instance, so it stays null if class
	 * initialization has not run.
	 */
	static ReentrantLock PipedInputStream_UnconnectedRead_MOPLock;
	static Condition PipedInputStream_UnconnectedRead_MOPLock_cond;

	// Advice Declarations
	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "") void MOP_CommonPointCut() {}


	// Event read
	@Pointcut(value = "(((call(* java.io.PipedInputStream+.read(..)) || (call(* java.io.PipedInputStream+.receive(..)) || call(* java.io.PipedInputStream+.available(..))))&& target(i)) && MOP_CommonPointCut())", argNames = "i") void PipedInputStream_UnconnectedRead_read(PipedInputStream i) {}

	/**
	 * Runs before the call, so the event is sent even if read, receive or available then throws;
	 * all three call kinds become the one read event.
	 */
	@Before(value = "PipedInputStream_UnconnectedRead_read(i)", argNames = "i")
	public void mop_PipedInputStream_UnconnectedReadMonitorAspect$1(PipedInputStream i,JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_readEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Event connect2
	@Pointcut(value = "((call(* java.io.PipedInputStream+.connect(java.io.PipedOutputStream+)) && target(i)) && MOP_CommonPointCut())", argNames = "i") void PipedInputStream_UnconnectedRead_connect2(PipedInputStream i) {}

	/**
	 * Here the input stream is the target of connect, unlike connect1 where it is the argument.
	 */
	@Before(value = "PipedInputStream_UnconnectedRead_connect2(i)", argNames = "i")
	public void mop_PipedInputStream_UnconnectedReadMonitorAspect$2(PipedInputStream i,JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_connect2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Event connect1
	@Pointcut(value = "((call(* java.io.PipedOutputStream+.connect(java.io.PipedInputStream+)) && args(i)) && MOP_CommonPointCut())", argNames = "i") void PipedInputStream_UnconnectedRead_connect1(PipedInputStream i) {}

	/**
	 * The input stream is taken from the argument of PipedOutputStream.connect, so connecting from
	 * the output side is still tied to the same input stream.
	 */
	@Before(value = "PipedInputStream_UnconnectedRead_connect1(i)", argNames = "i")
	public void mop_PipedInputStream_UnconnectedReadMonitorAspect$3(PipedInputStream i,JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_connect1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Event create_io
	@Pointcut(value = "((call(java.io.PipedOutputStream+.new(java.io.PipedInputStream+)) && args(i)) && MOP_CommonPointCut())", argNames = "i") void PipedInputStream_UnconnectedRead_create_io(PipedInputStream i) {}

	/**
	 * Before advice works for this constructor because the input stream already exists as its
	 * argument; the new output stream is not passed on.
	 */
	@Before(value = "PipedInputStream_UnconnectedRead_create_io(i)", argNames = "i")
	public void mop_PipedInputStream_UnconnectedReadMonitorAspect$4(PipedInputStream i,JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_create_ioEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Event create
	@Pointcut(value = "(call(java.io.PipedInputStream+.new()) && MOP_CommonPointCut())", argNames = "") void PipedInputStream_UnconnectedRead_create() {}

	/**
	 * AfterReturning is needed because the new PipedInputStream exists only once its constructor
	 * returns; a constructor that throws yields no create event.
	 */
	@AfterReturning(pointcut = "PipedInputStream_UnconnectedRead_create()", returning = "i", argNames = "i")
	public void mop_PipedInputStream_UnconnectedReadMonitorAspect$5(PipedInputStream i,JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	// Event create_oi
	@Pointcut(value = "(call(java.io.PipedInputStream+.new(java.io.PipedOutputStream+)) && MOP_CommonPointCut())", argNames = "") void PipedInputStream_UnconnectedRead_create_oi() {}

	/**
	 * Same handling as create, for the constructor that takes a PipedOutputStream, but reported as
	 * the separate create_oi event.
	 */
	@AfterReturning(pointcut = "PipedInputStream_UnconnectedRead_create_oi()", returning = "i", argNames = "i")
	public void mop_PipedInputStream_UnconnectedReadMonitorAspect$6(PipedInputStream i,JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_create_oiEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	public static PipedInputStream_UnconnectedReadMonitorAspect aspectOf(){
		// A null instance means the static initializer failed, and the Throwable it caught is
		// attached as the cause.
		if(ajc$perSingletonInstance == null) throw new NoAspectBoundException("mop_PipedInputStream_UnconnectedReadMonitorAspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		// Checks the same condition as aspectOf but returns false instead of throwing.
		if (ajc$perSingletonInstance == null) return false;
		else return true;
	}

	private static Throwable ajc$initFailureCause;
	public static mop.PipedInputStream_UnconnectedReadMonitorAspect ajc$perSingletonInstance;
	static {
		// Catching Throwable lets class initialization finish; any failure surfaces later through
		// aspectOf or hasAspect.
		try {
			// Instantiate "static" objects

			PipedInputStream_UnconnectedRead_MOPLock = new ReentrantLock();
			PipedInputStream_UnconnectedRead_MOPLock_cond = PipedInputStream_UnconnectedRead_MOPLock.newCondition();

			// Runs last, so the singleton exists only if creating the lock and condition
			// succeeded; otherwise it stays null.
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new PipedInputStream_UnconnectedReadMonitorAspect();
	}
}
