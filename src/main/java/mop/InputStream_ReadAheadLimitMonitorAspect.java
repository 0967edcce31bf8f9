/*
 * Reports mark(int), reset, read() and read(byte[], ..) calls to MultiSpec_1RuntimeMonitor as
 * InputStream_ReadAheadLimit events. It does so only when the target is a BufferedInputStream,
 * DataInputStream or LineNumberInputStream, or a subtype of one. mark and reset are reported
 * before the call runs. Reads are reported after they return, with the returned value, so the byte
 * count or -1 reaches the monitor. Each reset is sent as both goodreset and badreset, and the
 * monitor's guards on rest choose which one applies. The singleton instance is set up at class
 * load as in the other aspects.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.LineNumberInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect
public class InputStream_ReadAheadLimitMonitorAspect implements RVMObject {
  
  public InputStream_ReadAheadLimitMonitorAspect() {}
  
  
  
  static ReentrantLock InputStream_ReadAheadLimit_MOPLock;
  
  static Condition InputStream_ReadAheadLimit_MOPLock_cond;
  static {
    InputStream_ReadAheadLimit_MOPLock = new ReentrantLock();
    InputStream_ReadAheadLimit_MOPLock_cond = InputStream_ReadAheadLimit_MOPLock.newCondition();
  }
  
  @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
  void MOP_CommonPointCut() {}
	
	
	/**
	 * In annotation style the if() test is this method's boolean result, computed at each join
	 * point. Here it delegates to ifBadreset, and it matches reset with any signature.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.reset(..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_ReadAheadLimit_badreset(InputStream i) { return ifBadreset(i); }

	@Before(value = "InputStream_ReadAheadLimit_badreset(i)", argNames = "i")
	public void before_badreset(InputStream i, JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
	  // goodreset must go first. It restores rest to a non-negative mark limit, which keeps
	  // badreset's rest < 0 guard false. In the other order, badreset would zero rest and
	  // goodreset's guard would then pass too.
	  MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_goodresetEvent(sp_Defined, sp_Raw, i);
	  MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_badresetEvent(sp_Defined, sp_Raw, i);
  }
	
	
	/**
	 * Only the one-int mark is matched; args(l) binds the readlimit passed on as the budget.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.mark(int)) && (target(i) && (args(l) && if()))) && MOP_CommonPointCut())", argNames = "i,l")
	public static boolean InputStream_ReadAheadLimit_mark(InputStream i, int l) { return ifMark(i, l); }

	@Before(value = "InputStream_ReadAheadLimit_mark(i, l)", argNames = "i,l")
	public void before_mark(InputStream i, int l, JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
	  MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_markEvent(sp_Defined, sp_Raw, i, l);
  }
	
	
	/**
	 * Only the no-argument read is matched. AfterReturning binds its int result as n, so a call
	 * that throws produces no event.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.read()) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_ReadAheadLimit_read1(InputStream i) { return ifRead1(i); }

	@AfterReturning(pointcut = "InputStream_ReadAheadLimit_read1(i)", returning = "n", argNames = "i,n")
	public void afterReturning_read1(InputStream i, int n, JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
	  MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_read1Event(sp_Defined, sp_Raw, i, n);
  }
	
	
	/**
	 * Matches any read whose first parameter is byte[], such as read(byte[]) and read(byte[], int,
	 * int); n is the count read or -1.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.read(byte[], ..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_ReadAheadLimit_readn(InputStream i) { return ifReadn(i); }

	@AfterReturning(pointcut = "InputStream_ReadAheadLimit_readn(i)", returning = "n", argNames = "i,n")
	public void afterReturning_readn(InputStream i, int n, JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
	  MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_readnEvent(sp_Defined, sp_Raw, i, n);
  }
	
	
	
	
  /**
   * instanceof also accepts subclasses of the three listed types. ifMark, ifRead1 and ifReadn
   * apply the same test.
   */
  public static final boolean ifBadreset(InputStream i) {
      return i instanceof BufferedInputStream ||
         i instanceof DataInputStream ||
         i instanceof LineNumberInputStream;
  }
  
  public static final boolean ifMark(InputStream i, int l) {
      return i instanceof BufferedInputStream ||
         i instanceof DataInputStream ||
         i instanceof LineNumberInputStream;
  }
  
  public static final boolean ifRead1(InputStream i) {
      return i instanceof BufferedInputStream ||
         i instanceof DataInputStream ||
         i instanceof LineNumberInputStream;
  }
  
  public static final boolean ifReadn(InputStream i) {
      return i instanceof BufferedInputStream ||
         i instanceof DataInputStream ||
         i instanceof LineNumberInputStream;
  }
  
  
  
  private static Throwable initFailureCause;
  public static InputStream_ReadAheadLimitMonitorAspect ajc$perSingletonInstance;

  /**
   * Throws NoAspectBoundException with the stored cause when construction failed during class
   * initialization.
   */
  public static InputStream_ReadAheadLimitMonitorAspect aspectOf() {
    if (ajc$perSingletonInstance == null)
      throw new NoAspectBoundException("mop_InputStream_ReadAheadLimitMonitorAspect", initFailureCause);
    return ajc$perSingletonInstance;
  }

  public static boolean hasAspect() {
    if(ajc$perSingletonInstance == null) return false;
    else return true;
  }

  private static void postClinit() { ajc$perSingletonInstance = new InputStream_ReadAheadLimitMonitorAspect(); }
  
  static {
    // A construction failure is kept in initFailureCause, leaving the instance null and hasAspect
    // false.
    try { postClinit(); }
    catch(Throwable t) { initFailureCause = t; }
  }
  
}
