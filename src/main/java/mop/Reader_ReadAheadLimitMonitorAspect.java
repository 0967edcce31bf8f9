/*
 * Weaves into calls on java.io.Reader subtypes and turns them into monitoring events: mark(int)
 * and reset() are reported before the call, and read() and read(char[], ...) after they return,
 * together with their result. Each pointcut's if() test delegates to a static predicate that
 * admits only BufferedReader and LineNumberReader targets. Advice forwards each event, with the
 * join point's static locations, to MultiSpec_1RuntimeMonitor. The aspect is a singleton created
 * during class initialization; if that fails, the cause is kept and reported by aspectOf.
 */
package mop;

import org.aspectj.lang.JoinPoint;

@org.aspectj.lang.annotation.Aspect
public class Reader_ReadAheadLimitMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * The lock and its condition are created in the static initializer before the singleton; any
	 * Throwable there is stored instead of thrown, which leaves perSingletonInstance null.
	 */
	static java.util.concurrent.locks.ReentrantLock Reader_ReadAheadLimit_MOPLock;
	static java.util.concurrent.locks.Condition Reader_ReadAheadLimit_MOPLock_cond;
	static {
	try{
		Reader_ReadAheadLimit_MOPLock = new java.util.concurrent.locks.ReentrantLock();
		Reader_ReadAheadLimit_MOPLock_cond = Reader_ReadAheadLimit_MOPLock.newCondition();
		Reader_ReadAheadLimitMonitorAspect.postClinit();
	} catch(java.lang.Throwable cause){
		Reader_ReadAheadLimitMonitorAspect.initFailureCause = cause;
	}
	}

	/**
	 * Excludes join points inside RVMObject implementers (the monitors and this aspect), inside
	 * advice execution, and whatever mop.BaseAspect.notwithin rules out, so monitoring code does
	 * not trigger itself.
	 */
	@org.aspectj.lang.annotation.Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut(){}

	/**
	 * Matches every reset() call on a Reader subtype; in annotation-style AspectJ, the boolean
	 * method body supplies the if() test at run time.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.Reader+.reset(..)) && (target(r) && if())) && MOP_CommonPointCut())", argNames = "r")
	public static boolean Reader_ReadAheadLimit_badreset(java.io.Reader r){ return ifBadreset(r); }

	@org.aspectj.lang.annotation.Before(value = "Reader_ReadAheadLimit_badreset(r)", argNames = "r")
	public void beforeReaderReadAheadLimitBadreset(java.io.Reader r, JoinPoint.StaticPart Prop_1_event_goodreset_aspectLocation, JoinPoint.StaticPart Prop_1_event_goodreset_enclosingStaticAspectJLocation){
		MultiSpec_1RuntimeMonitor.Reader_ReadAheadLimit_goodresetEvent(Prop_1_event_goodreset_aspectLocation, Prop_1_event_goodreset_enclosingStaticAspectJLocation, r);
		MultiSpec_1RuntimeMonitor.Reader_ReadAheadLimit_badresetEvent(Prop_1_event_goodreset_aspectLocation, Prop_1_event_goodreset_enclosingStaticAspectJLocation, r);
	}

	/**
	 * args(l) binds the read-ahead limit passed to mark.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.Reader+.mark(int)) && (target(r) && (args(l) && if()))) && MOP_CommonPointCut())", argNames = "r,l")
	public static boolean Reader_ReadAheadLimit_mark(java.io.Reader r, int l){ return ifMark(r, l); }

	@org.aspectj.lang.annotation.Before(value = "Reader_ReadAheadLimit_mark(r, l)", argNames = "r,l")
	public void beforeReaderReadAheadLimitMark(java.io.Reader r, int l, JoinPoint.StaticPart Prop_1_event_mark_aspectLocation, JoinPoint.StaticPart Prop_1_event_mark_enclosingStaticAspectJLocation){
		MultiSpec_1RuntimeMonitor.Reader_ReadAheadLimit_markEvent(Prop_1_event_mark_aspectLocation, Prop_1_event_mark_enclosingStaticAspectJLocation, r, l);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.Reader+.read()) && (target(r) && if())) && MOP_CommonPointCut())", argNames = "r")
	public static boolean Reader_ReadAheadLimit_read1(java.io.Reader r){ return ifRead1(r); }

	/**
	 * Binds the int result as n, either a char or -1 at end of stream; a read that throws returns
	 * abnormally and so produces no event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Reader_ReadAheadLimit_read1(r)", returning="n", argNames = "r,n")
	public void afterReturningReaderReadAheadLimitRead1(java.io.Reader r, int n, JoinPoint.StaticPart Prop_1_event_read1_aspectLocation, JoinPoint.StaticPart Prop_1_event_read1_enclosingStaticAspectJLocation){
		MultiSpec_1RuntimeMonitor.Reader_ReadAheadLimit_read1Event(Prop_1_event_read1_aspectLocation, Prop_1_event_read1_enclosingStaticAspectJLocation, r, n);
	}

	/**
	 * read(char[], ..) matches both read(char[]) and read(char[], int, int); n is the number of
	 * chars read or -1.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.Reader+.read(char[], ..)) && (target(r) && if())) && MOP_CommonPointCut())", argNames = "r")
	public static boolean Reader_ReadAheadLimit_readn(java.io.Reader r){ return ifReadn(r); }

	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Reader_ReadAheadLimit_readn(r)", returning="n", argNames = "r,n")
	public void afterReturningReaderReadAheadLimitReadn(java.io.Reader r, int n, JoinPoint.StaticPart Prop_1_event_readn_aspectLocation, JoinPoint.StaticPart Prop_1_event_readn_enclosingStaticAspectJLocation){
		MultiSpec_1RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(Prop_1_event_readn_aspectLocation, Prop_1_event_readn_enclosingStaticAspectJLocation, r, n);
	}

	/**
	 * This predicate and the next three are the same type test; a StringReader target, for
	 * example, fails it, and its calls produce no events.
	 */
	public static final boolean ifBadreset(java.io.Reader r) {
		return ((r instanceof java.io.BufferedReader) || (r instanceof java.io.LineNumberReader));
	}

	/**
	 * The limit argument is not used by the test.
	 */
	public static final boolean ifMark(java.io.Reader r, int limit) {
		return ((r instanceof java.io.BufferedReader) || (r instanceof java.io.LineNumberReader));
	}

	public static final boolean ifRead1(java.io.Reader r) {
		return ((r instanceof java.io.BufferedReader) || (r instanceof java.io.LineNumberReader));
	}

	public static final boolean ifReadn(java.io.Reader r) {
		return ((r instanceof java.io.BufferedReader) || (r instanceof java.io.LineNumberReader));
	}

	/**
	 * Set only when static initialization threw; passed as the cause of NoAspectBoundException.
	 */
	private static Throwable initFailureCause;

	/**
	 * Throws instead of returning null when initialization failed.
	 */
	public static Reader_ReadAheadLimitMonitorAspect aspectOf() {
		if(Reader_ReadAheadLimitMonitorAspect.perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_Reader_ReadAheadLimitMonitorAspect", Reader_ReadAheadLimitMonitorAspect.initFailureCause);
		return Reader_ReadAheadLimitMonitorAspect.perSingletonInstance;
	}

	public static boolean hasAspect() {
		return Reader_ReadAheadLimitMonitorAspect.perSingletonInstance != null;
	}

	private static void postClinit() {
		perSingletonInstance = new Reader_ReadAheadLimitMonitorAspect();
	}

	public static Reader_ReadAheadLimitMonitorAspect perSingletonInstance;
}
