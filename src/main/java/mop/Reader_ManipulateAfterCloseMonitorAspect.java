/*
 * AspectJ advice that reports close and manipulate calls on any Reader subclass to
 * MultiSpec_1RuntimeMonitor, together with the call's static join point parts. Manipulate covers
 * read, ready, mark, reset and skip. Each advice runs before its call. A single instance is built
 * during static initialization, and aspectOf exposes that instance or the failure that prevented
 * it.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.Reader;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Reader_ManipulateAfterCloseMonitorAspect implements RVMObject {

    static ReentrantLock Reader_ManipulateAfterClose_MOPLock = new ReentrantLock();
    static Condition Reader_ManipulateAfterClose_MOPLock_cond = Reader_ManipulateAfterClose_MOPLock.newCondition();

    /**
     * Leaves out join points within RVMObject types and within advice, so the monitoring code's
     * own calls produce no events. mop.BaseAspect.notwithin narrows the set further.
     */
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    /**
     * Any close on a Reader subtype, with the receiver bound to r.
     */
    @Pointcut(value = "((call(* java.io.Reader+.close(..)) && target(r)) && MOP_CommonPointCut())", argNames = "r")
    void Reader_ManipulateAfterClose_close(Reader r) {}

    /**
     * Fires before close runs, so the close event is recorded even if close throws.
     */
    @Before(value = "Reader_ManipulateAfterClose_close(r)", argNames = "r")
    public void beforeClose(Reader r, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.EnclosingStaticPart thisEnclosingJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Reader_ManipulateAfterClose_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, r);
    }

    /**
     * Exact names only: read, ready, mark, reset and skip, each with any arguments.
     */
    @Pointcut(value = "(((call(* java.io.Reader+.read(..)) || (call(* java.io.Reader+.ready(..)) || (call(* java.io.Reader+.mark(..)) || (call(* java.io.Reader+.reset(..)) || call(* java.io.Reader+.skip(..)))))) && target(r)) && MOP_CommonPointCut())", argNames = "r")
    void Reader_ManipulateAfterClose_manipulate(Reader r) {}

    /**
     * Fires before the call, so use after close is recorded before the reader can throw.
     */
    @Before(value = "Reader_ManipulateAfterClose_manipulate(r)", argNames = "r")
    public void beforeManipulate(Reader r, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.EnclosingStaticPart thisEnclosingJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Reader_ManipulateAfterClose_manipulateEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, r);
    }

    private static Throwable ajc$initFailureCause;
    public static Reader_ManipulateAfterCloseMonitorAspect ajc$perSingletonInstance;

    static {
        // The Throwable is stored instead of propagated, so the class still loads and aspectOf can
        // report the cause.
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * Throws NoAspectBoundException with the stored cause when no instance was created.
     */
    public static Reader_ManipulateAfterCloseMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_Reader_ManipulateAfterCloseMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Non-throwing check for the instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Reader_ManipulateAfterCloseMonitorAspect();
    }
}
