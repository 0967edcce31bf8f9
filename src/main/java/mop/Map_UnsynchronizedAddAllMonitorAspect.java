/*
 * Registers AspectJ advice that turns Map calls in application code into events for the putAll
 * monitor. Each event is forwarded to static methods of MultiSpec_1RuntimeMonitor together with
 * the join point's static parts. A single aspect instance is created in the static initializer,
 * and aspectOf hands it out or throws if creation failed. Before advice reports clear, put* and
 * remove* calls as modify events on the receiver; before advice on putAll reports enter with
 * receiver t and argument s; after advice on putAll reports leave. Every pointcut is combined with
 * MOP_CommonPointCut.
 */
package mop;

/** implementation of both global advice+ monitor advice **/
@org.aspectj.lang.annotation.Aspect
public class Map_UnsynchronizedAddAllMonitorAspect implements com.miletec.rvmonitor.java.rt.RVMObject {

	public Map_UnsynchronizedAddAllMonitorAspect() {}
	static java.util.concurrent.locks.ReentrantLock Map_UnsynchronizedAddAll_MOPLock = new java.util.concurrent.locks.ReentrantLock();;
	static java.util.concurrent.locks.Condition Map_UnsynchronizedAddAll_MOPLock_cond = Map_UnsynchronizedAddAll_MOPLock.newCondition();;

	// Aspect fields
	public static Map_UnsynchronizedAddAllMonitorAspect ajc$perSingletonInstance = null;
	private static Throwable ajc$initFailureCause;
	static {
		// A failure here is stored rather than thrown, so class loading still succeeds and
		// aspectOf can report the cause later.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}

	}
	
	public static Map_UnsynchronizedAddAllMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) {
			// Reached only when the static initializer failed to create the instance; the stored
			// cause is attached to the exception.
			throw new org.aspectj.lang.NoAspectBoundException("mop_Map_UnsynchronizedAddAllMonitorAspect",ajc$initFailureCause);
		} else {
			return ajc$perSingletonInstance;
		}
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Map_UnsynchronizedAddAllMonitorAspect();
	}

	/**
	 * Excludes join points inside any RVMObject type, inside advice execution, and wherever
	 * mop.BaseAspect.notwithin() excludes. This keeps the monitoring code from generating events
	 * about itself.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {
	}

	// Description: modification of source
	@org.aspectj.lang.annotation.Pointcut(value="(((call(* java.util.Map+.clear(..)) || (call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove*(..)))) && target(s)) && MOP_CommonPointCut())", argNames="s")
	void Map_UnsynchronizedAddAll_modify(java.util.Map s) {
	}

	/**
	 * The put* pattern also matches putAll, so the receiver of a putAll call is reported here as a
	 * modify event on that map as well.
	 */
	@org.aspectj.lang.annotation.Before(value="Map_UnsynchronizedAddAll_modify(s)", argNames="s")
	public void mop_Map_UnsynchronizedAddAllMonitorAspect$1(final java.util.Map s, org.aspectj.lang.JoinPoint.StaticPart jp, final org.aspectj.lang.JoinPoint.StaticPart jpEnc) {
		MultiSpec_1RuntimeMonitor.Map_UnsynchronizedAddAll_modifyEvent(jp, jpEnc, s);
	}

	// Description: source map and target map add all
	@org.aspectj.lang.annotation.Pointcut(value="((call(void java.util.Map+.putAll(..)) && (target(t) && args(s))) && MOP_CommonPointCut())", argNames="t,s")
	void Map_UnsynchronizedAddAll_enter(java.util.Map t, java.util.Map s) {
	}

	@org.aspectj.lang.annotation.Before(value="Map_UnsynchronizedAddAll_enter(t, s)", argNames="t,s")
	public void mop_Map_UnsynchronizedAddAllMonitorAspect$2(final java.util.Map t, final java.util.Map s, org.aspectj.lang.JoinPoint.StaticPart jp, final org.aspectj.lang.JoinPoint.StaticPart jpEnc) {
		MultiSpec_1RuntimeMonitor.Map_UnsynchronizedAddAll_enterEvent(jp, jpEnc, t, s);
	}

	// Description: source map and target map add all
	@org.aspectj.lang.annotation.Pointcut(value="((call(void java.util.Map+.putAll(..)) && (target(t) && args(s))) && MOP_CommonPointCut())", argNames="t,s")
	void Map_UnsynchronizedAddAll_leave(java.util.Map t, java.util.Map s) {
	}

	@org.aspectj.lang.annotation.After(value="Map_UnsynchronizedAddAll_leave(t, s)", argNames="t,s")
	public void mop_Map_UnsynchronizedAddAllMonitorAspect$3(final java.util.Map t, final java.util.Map s, org.aspectj.lang.JoinPoint.StaticPart jp, final org.aspectj.lang.JoinPoint.StaticPart jpEnc) {
		MultiSpec_1RuntimeMonitor.Map_UnsynchronizedAddAll_leaveEvent(jp, jpEnc, t, s);
	}

}
