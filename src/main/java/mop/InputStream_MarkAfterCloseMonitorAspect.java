/*
 * Intercepts every call to close() or mark(..) on any InputStream subtype and reports it to
 * MultiSpec_1RuntimeMonitor as a MarkAfterClose event before the call runs. Each advice passes the
 * two static join point parts and the target stream. Calls made from inside RVMObject types or
 * from advice are filtered out. The single aspect instance is built during static initialization,
 * and aspectOf reports it.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.InputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect
public class InputStream_MarkAfterCloseMonitorAspect implements RVMObject {
  
  public InputStream_MarkAfterCloseMonitorAspect() {}
  
  
  
  static ReentrantLock InputStream_MarkAfterClose_MOPLock;
  
  static Condition InputStream_MarkAfterClose_MOPLock_cond;
  static {
    InputStream_MarkAfterClose_MOPLock = new ReentrantLock();
    InputStream_MarkAfterClose_MOPLock_cond = InputStream_MarkAfterClose_MOPLock.newCondition();
  }
  
  /**
   * Calls made inside any RVMObject implementor, which includes the monitor classes and this
   * aspect, are excluded, so the runtime's own stream calls never become events.
   */
  @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
  void MOP_CommonPointCut() {}
	
	
	/**
	 * Matches close with any signature; target(i) binds the receiving stream.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.close(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void InputStream_MarkAfterClose_close(InputStream i) {}

	/**
	 * Before advice records the close even when close itself then throws.
	 */
	@Before(value = "InputStream_MarkAfterClose_close(i)", argNames = "i")
	public void before_close(InputStream i, JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
	  MultiSpec_1RuntimeMonitor.InputStream_MarkAfterClose_closeEvent(sp_Defined, sp_Raw, i);
  }
	
	
	@Pointcut(value = "((call(* java.io.InputStream+.mark(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void InputStream_MarkAfterClose_mark(InputStream i) {}

	@Before(value = "InputStream_MarkAfterClose_mark(i)", argNames = "i")
	public void before_mark(InputStream i, JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
	  MultiSpec_1RuntimeMonitor.InputStream_MarkAfterClose_markEvent(sp_Defined, sp_Raw, i);
  }
	
  
  private static Throwable initFailureCause;
  public static InputStream_MarkAfterCloseMonitorAspect ajc$perSingletonInstance;

  /**
   * Throws NoAspectBoundException with the captured cause when construction failed at class load.
   */
  public static InputStream_MarkAfterCloseMonitorAspect aspectOf() {
    if (ajc$perSingletonInstance == null)
      throw new NoAspectBoundException("mop_InputStream_MarkAfterCloseMonitorAspect", initFailureCause);
    return ajc$perSingletonInstance;
  }

  public static boolean hasAspect() {
    if(ajc$perSingletonInstance == null) return false;
    else return true;
  }

  private static void postClinit() { ajc$perSingletonInstance = new InputStream_MarkAfterCloseMonitorAspect(); }
  
  static {
    // Any Throwable from construction is stored instead of failing class initialization, and
    // aspectOf surfaces it later.
    try { postClinit(); }
    catch(Throwable t) { initFailureCause = t; }
  }
  
}
