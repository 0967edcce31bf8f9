/*
 * AspectJ advice that turns calls on RandomAccessFile and its subclasses into monitor events. A
 * close call becomes a close event, and any method whose name begins with read or write becomes a
 * manipulate event. Each advice runs before the call and passes the call's static join point parts
 * and the target file to MultiSpec_1RuntimeMonitor. The static initializer creates the single
 * instance and keeps any failure so that aspectOf can report it.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class RandomAccessFile_ManipulateAfterCloseMonitorAspect implements RVMObject {

    static ReentrantLock RandomAccessFile_ManipulateAfterClose_MOPLock = new ReentrantLock();
    static Condition RandomAccessFile_ManipulateAfterClose_MOPLock_cond = RandomAccessFile_ManipulateAfterClose_MOPLock.newCondition();

    /**
     * Excludes join points inside RVMObject types, which include the monitors and this aspect, and
     * inside advice bodies. This stops the monitoring code from raising its own events.
     * mop.BaseAspect.notwithin adds further exclusions.
     */
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    /**
     * Matches close with any arguments on any subtype and binds the receiver to f.
     */
    @Pointcut(value = "((call(* java.io.RandomAccessFile+.close(..)) && target(f)) && MOP_CommonPointCut())", argNames = "f")
    void RandomAccessFile_ManipulateAfterClose_close(RandomAccessFile f) {}

    /**
     * Runs before close executes, so the event is recorded even if close then throws.
     */
    @Before(value = "RandomAccessFile_ManipulateAfterClose_close(f)", argNames = "f")
    public void beforeClose(RandomAccessFile f, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.EnclosingStaticPart thisEnclosingJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_closeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, f);
    }

    /**
     * The read* and write* patterns cover read and write themselves and longer names such as
     * readInt, readFully or writeUTF.
     */
    @Pointcut(value = "(((call(* java.io.RandomAccessFile+.read*(..)) || call(* java.io.RandomAccessFile+.write*(..))) && target(f)) && MOP_CommonPointCut())", argNames = "f")
    void RandomAccessFile_ManipulateAfterClose_manipulate(RandomAccessFile f) {}

    /**
     * Also runs before the call, so a read or write after close is reported before the call itself
     * can fail.
     */
    @Before(value = "RandomAccessFile_ManipulateAfterClose_manipulate(f)", argNames = "f")
    public void beforeManipulate(RandomAccessFile f, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.EnclosingStaticPart thisEnclosingJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_manipulateEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, f);
    }

    private static Throwable ajc$initFailureCause;
    public static RandomAccessFile_ManipulateAfterCloseMonitorAspect ajc$perSingletonInstance;

    static {
        // Any Throwable is caught instead of escaping class initialization. It is stored so
        // aspectOf can attach it as the cause.
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * Returns the single instance. If the static initializer failed, it throws
     * NoAspectBoundException carrying the stored cause.
     */
    public static RandomAccessFile_ManipulateAfterCloseMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_RandomAccessFile_ManipulateAfterCloseMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Lets callers test for the instance without triggering that exception.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new RandomAccessFile_ManipulateAfterCloseMonitorAspect();
    }
}
