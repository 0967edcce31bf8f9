/*
 * Intercepts close, write* and flush calls on Writer objects and forwards each one, before it
 * runs, to MultiSpec_1RuntimeMonitor as a close or manipulate event. Each event carries the Writer
 * and the static join-point parts. Calls whose target is a CharArrayWriter or StringWriter are not
 * matched. The aspect is a singleton created in its static initializer.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Writer_ManipulateAfterCloseMonitorAspect implements RVMObject {
	
	static java.util.concurrent.locks.ReentrantLock Writer_ManipulateAfterClose_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Writer_ManipulateAfterClose_MOPLock_cond = Writer_ManipulateAfterClose_MOPLock.newCondition();
	
	/**
	 * Leaves out join points inside RVMObject types, such as this aspect and the monitors, and
	 * inside advice execution, so the monitoring code's own calls do not produce events.
	 */
	@Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))" ,argNames="")
	void MOP_CommonPointCut(){
	}

	/**
	 * Binds the Writer being closed to w. The target checks use runtime types, so a
	 * CharArrayWriter or StringWriter held in a Writer variable is still excluded.
	 */
	@Pointcut(value="((call(* java.io.Writer+.close(..)) && (target(w) && (!target(java.io.CharArrayWriter) && !target(java.io.StringWriter)))) && MOP_CommonPointCut())" ,argNames="w")
	void Writer_ManipulateAfterClose_close(java.io.Writer w){}
	
	/**
	 * Runs before close, so the close event is recorded even if close then throws.
	 */
	@Before(value = "Writer_ManipulateAfterClose_close(w)", argNames = "w") 
	 public void closeAdvice (java.io.Writer w, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Writer_ManipulateAfterClose_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, w);
	}
	
	/**
	 * write* matches every method whose name starts with write, with any parameters, and flush
	 * matches likewise; both map to the same manipulate event.
	 */
	@Pointcut(value="(((call(* java.io.Writer+.write*(..)) || call(* java.io.Writer+.flush(..))) && (target(w) && (!target(java.io.CharArrayWriter) && !target(java.io.StringWriter)))) && MOP_CommonPointCut())" ,argNames="w")
	void Writer_ManipulateAfterClose_manipulate(java.io.Writer w){}
	
	@Before(value = "Writer_ManipulateAfterClose_manipulate(w)", argNames = "w") 
	 public void manipulateAdvice (java.io.Writer w, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {

		MultiSpec_1RuntimeMonitor.Writer_ManipulateAfterClose_manipulateEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, w);
	}
	


    // Define the Single instance as a static field
    public static  Writer_ManipulateAfterCloseMonitorAspect perSingletonInstance;
    // Holds the error raised while creating the singleton, if any.
    private static Throwable initFailureCause;
    static {
        // Creation errors are kept for aspectOf rather than failing class initialization.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }
    
    
    /* Aspect initialization if it is Singleton */
    private static void postClinit() {
        perSingletonInstance = new Writer_ManipulateAfterCloseMonitorAspect();
    }
    
    /**
     * Throws NoAspectBoundException with the stored cause if the instance was never created.
     */
    public static Writer_ManipulateAfterCloseMonitorAspect aspectOf () {
        if (perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Writer_ManipulateAfterCloseMonitorAspect", initFailureCause);
        return perSingletonInstance;
    }

    public static boolean hasAspect () {
         if (perSingletonInstance != null)
             return true;
         else
             return false;
    }
}
