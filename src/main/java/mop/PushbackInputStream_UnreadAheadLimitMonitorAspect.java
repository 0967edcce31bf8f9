package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.PushbackInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PushbackInputStream_UnreadAheadLimitMonitorAspect implements RVMObject {

	// Declarations for the Lock
	static ReentrantLock PushbackInputStream_UnreadAheadLimit_MOPLock = new ReentrantLock();
	static Condition PushbackInputStream_UnreadAheadLimit_MOPLock_cond = PushbackInputStream_UnreadAheadLimit_MOPLock
			.newCondition();

	@Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	// PointCut
	@Pointcut(value = "((call(* java.io.PushbackInputStream+.unread(byte[])) && (target(p) && args(b))) && MOP_CommonPointCut())", argNames = "p,b")
	void PushbackInputStream_UnreadAheadLimit_safeunread_5(PushbackInputStream p, Object b) {
	}

	// PointCut
	@Pointcut(value = "((call(* java.io.PushbackInputStream+.unread(byte[], int, int)) && (target(p) && args(.., len))) && MOP_CommonPointCut())", argNames = "p,len")
	void PushbackInputStream_UnreadAheadLimit_safeunread_6(PushbackInputStream p, int len) {
	}

	// PointCut
	@Pointcut(value = "((call(* java.io.PushbackInputStream+.unread(int)) && target(p)) && MOP_CommonPointCut())", argNames = "p")
	void PushbackInputStream_UnreadAheadLimit_safeunread_4(PushbackInputStream p) {
	}

	// PointCut
	@Pointcut(value = "(call(java.io.PushbackInputStream+.new(java.io.InputStream)) && MOP_CommonPointCut())", argNames = "")
	void PushbackInputStream_UnreadAheadLimit_create_3() {
	}

	// PointCut
	@Pointcut(value = "((call(java.io.PushbackInputStream+.new(java.io.InputStream, int)) && args(.., size)) && MOP_CommonPointCut())", argNames = "size")
	void PushbackInputStream_UnreadAheadLimit_create_4(int size) {
	}

	// PointCut
	@Pointcut(value = "((call(* java.io.PushbackInputStream+.read()) && target(p)) && MOP_CommonPointCut())", argNames = "p")
	void PushbackInputStream_UnreadAheadLimit_read1(PushbackInputStream p) {
	}

	// PointCut
	@Pointcut(value = "((call(* java.io.PushbackInputStream+.read(byte[], int, int)) && target(p)) && MOP_CommonPointCut())", argNames = "p")
	void PushbackInputStream_UnreadAheadLimit_read2(PushbackInputStream p) {
	}

	/* ADVICE */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_create_4(size)", returning = "p", argNames = "size,p")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$5(int size,
			PushbackInputStream p, JoinPoint.StaticPart thisJoinPointStaticPart,
			JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				size, p);
	}

	/* ADVICE */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_create_3()", returning = "p", argNames = "p")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$4(PushbackInputStream p,
			JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p);
	}

	/* ADVICE */
	@Before(value = "PushbackInputStream_UnreadAheadLimit_safeunread_4(p)", argNames = "p")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$3(PushbackInputStream p,
			JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p);
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p);
	}

	/* ADVICE */
	@Before(value = "PushbackInputStream_UnreadAheadLimit_safeunread_5(p, b)", argNames = "p,b")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$2(PushbackInputStream p,
			Object b, JoinPoint.StaticPart thisJoinPointStaticPart,
			JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p, b);
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p, b);
	}

	/* ADVICE */
	@Before(value = "PushbackInputStream_UnreadAheadLimit_safeunread_6(p, len)", argNames = "p,len")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$1(PushbackInputStream p,
			int len, JoinPoint.StaticPart thisJoinPointStaticPart,
			JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p, len);
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p, len);
	}

	/* ADVICE */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_read1(p)", returning = "r", argNames = "p,r")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$6(PushbackInputStream p,
			int r, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read1Event(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p, r);
	}

	/* ADVICE */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_read2(p)", returning = "n", argNames = "p,n")
	public void mop_PushbackInputStream_UnreadAheadLimitMonitorAspect$7(PushbackInputStream p,
			int n, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read2Event(
				thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
				p, n);
	}

	private static Throwable initFailureCause;

	public static PushbackInputStream_UnreadAheadLimitMonitorAspect ajc$perSingletonInstance;

	public static PushbackInputStream_UnreadAheadLimitMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new NoAspectBoundException(
					"mop_PushbackInputStream_UnreadAheadLimitMonitorAspect",
					initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void postClinit() {
		ajc$perSingletonInstance = new PushbackInputStream_UnreadAheadLimitMonitorAspect();
	}

	// Create the singleton instance, remembering any failure for aspectOf()
	static {
		try {
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

}
