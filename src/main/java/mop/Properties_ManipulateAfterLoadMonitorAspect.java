/*
 * Intercepts calls on input streams and on Properties.loadFromXML and passes each one, with its
 * join point static parts and the stream, to static methods of MultiSpec_1RuntimeMonitor. Read,
 * available, reset and skip calls are reported before they run, and loadFromXML is reported after
 * it finishes. Streams that are ByteArrayInputStream or StringBufferInputStream are left out of
 * both. A single instance is built in the static initializer and handed out by aspectOf.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Properties_ManipulateAfterLoadMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject{

	public Properties_ManipulateAfterLoadMonitorAspect(){
	}

	static java.util.concurrent.locks.ReentrantLock Properties_ManipulateAfterLoad_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Properties_ManipulateAfterLoad_MOPLock_cond = Properties_ManipulateAfterLoad_MOPLock.newCondition();

	// Separate pointcuts for each event
	@Pointcut("(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!(adviceexecution()) && mop.BaseAspect.notwithin()))" ) 
	void MOP_CommonPointCut()
	{		
	}

	/**
	 * Matches the four stream operations on any InputStream subtype and binds the receiver as i;
	 * the two excluded types are tested against the runtime target, not the declared type.
	 */
	@Pointcut("((((call(* java.io.InputStream+.read(..)) || call(* java.io.InputStream+.available(..))) || call(* java.io.InputStream+.reset(..))) || call(* java.io.InputStream+.skip(..))) && (target(i) && (!(target(java.io.ByteArrayInputStream)) && !(target(java.io.StringBufferInputStream))))) && MOP_CommonPointCut()" ) 	
	void Properties_ManipulateAfterLoad_manipulate(java.io.InputStream i){}

	@Before("Properties_ManipulateAfterLoad_manipulate(i)" ) 
	public void beforeManipulate(java.io.InputStream i , JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Properties_ManipulateAfterLoad_manipulateEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	/**
	 * Here the stream is the argument of loadFromXML rather than the receiver, so the exclusions
	 * are tested with args instead of target.
	 */
	@Pointcut("(call(* java.util.Properties+.loadFromXML(java.io.InputStream)) && (args(i) && (!(args(java.io.ByteArrayInputStream)) && !(args(java.io.StringBufferInputStream)))) && MOP_CommonPointCut())" ) 	
	void Properties_ManipulateAfterLoad_close(java.io.InputStream i){}

	/**
	 * After advice runs whether loadFromXML returns normally or throws, so the close event is
	 * reported in both cases.
	 */
	@After("Properties_ManipulateAfterLoad_close(i)" ) 
	public void afterClose(java.io.InputStream i , JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Properties_ManipulateAfterLoad_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i);
	}

	/**
	 * Holds whatever the constructor threw, so aspectOf can pass it on as the cause of its
	 * exception.
	 */
	private static Throwable initFailureCause = null;
	public static Properties_ManipulateAfterLoadMonitorAspect perSingletonInstance ;
	public static Properties_ManipulateAfterLoadMonitorAspect aspectOf() {
		if(perSingletonInstance == null)
			throw new NoAspectBoundException("mop_Properties_ManipulateAfterLoadMonitorAspect",
					initFailureCause);
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

    static {
        // A failure here leaves perSingletonInstance null, which makes hasAspect return false and
        // aspectOf throw NoAspectBoundException.
        try {
            perSingletonInstance = new Properties_ManipulateAfterLoadMonitorAspect();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }
}
