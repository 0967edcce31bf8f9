/*
 * Weaves AspectJ advice into calls on piped streams and passes each matched call, with its two
 * static join-point parts and the PipedOutputStream involved, to a static event method on
 * MultiSpec_1RuntimeMonitor. Six advice methods cover writes, both directions of connect, and
 * three constructor forms. Writes, connects and the PipedInputStream(PipedOutputStream)
 * constructor are reported before the call runs. The two PipedOutputStream constructors are
 * reported after they return, so the new stream can be passed on. All event pointcuts share one
 * filter, and a single aspect instance is built in the static initializer and handed out by
 * aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class PipedOutputStream_UnconnectedWriteMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock PipedOutputStream_UnconnectedWrite_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition PipedOutputStream_UnconnectedWrite_MOPLock_cond = PipedOutputStream_UnconnectedWrite_MOPLock.newCondition();

	// Pointcut for all relevant events
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Events

	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.PipedOutputStream+.write(..)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void PipedOutputStream_UnconnectedWrite_write(java.io.PipedOutputStream o) {}

	/**
	 * Before advice runs on the calling thread ahead of the write, so the event is reported even
	 * when the write itself then throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "PipedOutputStream_UnconnectedWrite_write(o)", argNames = "o")
	public void mop_PipedOutputStream_UnconnectedWriteMonitorAspect$1(java.io.PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_writeEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
	}

	/**
	 * connect2 is the output-side connect, where the PipedOutputStream is the target; connect1
	 * below is the input-side connect, where it arrives as the argument.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.PipedOutputStream+.connect(java.io.PipedInputStream+)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void PipedOutputStream_UnconnectedWrite_connect2(java.io.PipedOutputStream o) {}

	@org.aspectj.lang.annotation.Before(value = "PipedOutputStream_UnconnectedWrite_connect2(o)", argNames = "o")
	public void mop_PipedOutputStream_UnconnectedWriteMonitorAspect$2(java.io.PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect2Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.PipedInputStream+.connect(java.io.PipedOutputStream+)) && args(o)) && MOP_CommonPointCut())", argNames = "o")
	void PipedOutputStream_UnconnectedWrite_connect1(java.io.PipedOutputStream o) {}

	@org.aspectj.lang.annotation.Before(value = "PipedOutputStream_UnconnectedWrite_connect1(o)", argNames = "o")
	public void mop_PipedOutputStream_UnconnectedWriteMonitorAspect$3(java.io.PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect1Event(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
	}

	/**
	 * Binds the PipedOutputStream passed to the PipedInputStream constructor; the new input stream
	 * is not captured.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.io.PipedInputStream+.new(java.io.PipedOutputStream+)) && args(o)) && MOP_CommonPointCut())", argNames = "o")
	void PipedOutputStream_UnconnectedWrite_create_oi(java.io.PipedOutputStream o) {}

	@org.aspectj.lang.annotation.Before(value = "PipedOutputStream_UnconnectedWrite_create_oi(o)", argNames = "o")
	public void mop_PipedOutputStream_UnconnectedWriteMonitorAspect$4(java.io.PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_oiEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
	}

	/**
	 * A constructor call has no target until it returns, so both output-stream creation pointcuts
	 * bind nothing and take the stream from the returned value instead.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.io.PipedOutputStream+.new()) && MOP_CommonPointCut())", argNames = "")
	void PipedOutputStream_UnconnectedWrite_create() {}

	/**
	 * AfterReturning fires only when the constructor completes normally, so a construction that
	 * throws produces no create event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "PipedOutputStream_UnconnectedWrite_create()", returning = "o", argNames = "o")
	public void mop_PipedOutputStream_UnconnectedWriteMonitorAspect$5(java.io.PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_createEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.io.PipedOutputStream+.new(java.io.PipedInputStream+)) && MOP_CommonPointCut())", argNames = "")
	void PipedOutputStream_UnconnectedWrite_create_io() {}

	/**
	 * Same as create, but for the constructor that takes a PipedInputStream; that input-stream
	 * argument is not forwarded.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "PipedOutputStream_UnconnectedWrite_create_io()", returning = "o", argNames = "o")
	public void mop_PipedOutputStream_UnconnectedWriteMonitorAspect$6(java.io.PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_ioEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
	}

    /**
     * Throws NoAspectBoundException, carrying the stored initialization failure, when the static
     * initializer could not build the instance.
     */
    public static PipedOutputStream_UnconnectedWriteMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_PipedOutputStream_UnconnectedWriteMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    public static PipedOutputStream_UnconnectedWriteMonitorAspect ajc$perSingletonInstance;

    static {
        // Any Throwable from construction is caught and kept rather than thrown, so the class
        // still loads and the failure surfaces later through aspectOf.
        try {
            ajc$postClinit();
        } catch (Throwable __ajc_initFailureCause) {
            ajc$initFailureCause = __ajc_initFailureCause;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PipedOutputStream_UnconnectedWriteMonitorAspect();
    }
}
