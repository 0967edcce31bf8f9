/*
 * Intercepts three kinds of calls and forwards each, with its join-point static parts, to
 * MultiSpec_1RuntimeMonitor. The three kinds are read-style calls on input streams, readers and
 * channels, construction of a Scanner from such a source, and Scanner.close. The create event is
 * raised only after a constructor returns normally, so it carries both the source and the new
 * Scanner. The manipulate event is raised before the read runs; the close event is raised after
 * close finishes, whether or not it throws. One instance is built in the static initializer and
 * served by aspectOf().
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.Closeable;
import java.util.Scanner;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Every pointcut below is combined with MOP_CommonPointCut. It drops join points inside RVMObject
 * types (this aspect and the monitors among them), inside advice bodies, and whatever
 * BaseAspect.notwithin() rules out, so the runtime's own calls are not fed back as events.
 */
@Aspect
public class Scanner_ManipulateAfterCloseMonitorAspect implements RVMObject {
	
	// Declarations for the Lock
	static ReentrantLock Scanner_ManipulateAfterClose_MOPLock = new ReentrantLock();
	static Condition Scanner_ManipulateAfterClose_MOPLock_cond = Scanner_ManipulateAfterClose_MOPLock.newCondition();
	
	// Pointcut for Common
	
	@Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && "
	+ "(!adviceexecution() && "
	+ "mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}
	
	
	// Pointcut and Advice for Scanner_ManipulateAfterClose
	
	@Pointcut(value = "(((call(* java.io.InputStream+.read(..)) || (call(* java.io.InputStream+.available(..)) || (call(* java.io.InputStream+.reset(..)) || (call(* java.io.InputStream+.skip(..)) || (call(* java.lang.Readable+.read(..)) || call(* java.nio.channels.ReadableByteChannel+.read(..))))))) && (target(c) && (!target(java.io.ByteArrayInputStream) && !target(java.io.StringBufferInputStream)))) && MOP_CommonPointCut())", argNames = "c")
	void Scanner_ManipulateAfterClose_manipulate(Closeable c) {}

	// advice
	@Before(value = "Scanner_ManipulateAfterClose_manipulate(c)", argNames = "c")
	public void manipulateBefore(Closeable c, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// Fires for read, available, reset and skip on InputStream subtypes, and for read on
		// Readable or ReadableByteChannel. Because target(c) is typed, the target must also be a
		// Closeable, and it must not be a ByteArrayInputStream or StringBufferInputStream.
		MultiSpec_1RuntimeMonitor.Scanner_ManipulateAfterClose_manipulateEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c);
	}
	
	// Pointcut and Advice for Scanner_ManipulateAfterClose
	
	@Pointcut(value = "(((call(java.util.Scanner+.new(java.io.InputStream, ..)) || (call(java.util.Scanner+.new(java.lang.Readable, ..)) || call(java.util.Scanner+.new(java.nio.channels.ReadableByteChannel, ..)))) && args(c, ..)) && MOP_CommonPointCut())", argNames = "c")
	void Scanner_ManipulateAfterClose_create(Closeable c) {}

	// advice
	@AfterReturning(pointcut = "Scanner_ManipulateAfterClose_create(c)", returning = "s", argNames = "c,s")
	public void createAfterReturning(Closeable c, Scanner s, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		// args(c, ..) binds the constructor's first argument, which must be a Closeable at run
		// time. s is the Scanner the constructor returned, so a constructor that throws yields no
		// event.
		MultiSpec_1RuntimeMonitor.Scanner_ManipulateAfterClose_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, c, s);
	}
	
	// Pointcut and Advice for Scanner_ManipulateAfterClose
	
	@Pointcut(value = "((call(* java.util.Scanner+.close()) && (target(s) && (!args(java.io.ByteArrayInputStream) && !args(java.io.StringBufferInputStream)))) && MOP_CommonPointCut())", argNames = "s")
	void Scanner_ManipulateAfterClose_close(Scanner s) {}

	// advice
	@After(value = "Scanner_ManipulateAfterClose_close(s)", argNames = "s")
	public void closeAfter(Scanner s, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Scanner_ManipulateAfterClose_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s);
	}
	
	// Creates the singleton instance; a failure is kept for aspectOf()
	private static Throwable initFailureCause = null;
	static {
		// Catching here keeps class loading from failing; the cause is passed on by aspectOf()
		// inside NoAspectBoundException.
		try { postClinit(); }
		catch (Throwable t) { initFailureCause = t; }
	}

	public static Scanner_ManipulateAfterCloseMonitorAspect aspectOf() {
		if(perSingletonInstance == null)
			throw new NoAspectBoundException("mop_Scanner_ManipulateAfterCloseMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if(perSingletonInstance != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Stays null only when postClinit threw, which is the case aspectOf() and hasAspect() test
	 * for.
	 */
	public static Scanner_ManipulateAfterCloseMonitorAspect perSingletonInstance;
	private static void postClinit() {
		perSingletonInstance = new Scanner_ManipulateAfterCloseMonitorAspect();
	}
}
