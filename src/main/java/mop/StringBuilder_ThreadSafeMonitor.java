/*
 * Tracks, for one StringBuilder, which thread first used it and flags the first use from any other
 * thread. Each monitor records an owner thread and runs a two-state machine. The safe_oper step
 * runs only for the owner, or claims ownership when no owner is recorded. The unsafe_oper step
 * runs only for a different thread and moves the machine to state 1, the failing state. The
 * monitor set calls an event method, reads the Category_fail flag and then calls
 * Prop_1_handler_fail, which logs the failure and resets the state; terminateInternal retires the
 * monitor once its parameter is gone.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class StringBuilder_ThreadSafeMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Thread that first raised safe_oper; reset() does not clear it, so the same owner stays
	 * recorded after a reported failure.
	 */
	Thread owner = null;
	int Prop_1_state;
	/**
	 * Transition tables indexed by the current state: safe_oper keeps the state (0 stays 0, 1
	 * stays 1), while unsafe_oper sends both states to 1.
	 */
	static final int[] Prop_1_transition_safe_oper = { 0, 1 };
	static final int[] Prop_1_transition_unsafe_oper = { 1, 1 };

	boolean StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;

	StringBuilder_ThreadSafeMonitor() {
		this.Prop_1_state = 0;

	}
	public final int getState(){
		return this.Prop_1_state;
	}
	final boolean Prop_1_event_safe_oper(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, java.lang.StringBuilder b, Thread owner) {
		// When a different thread already owns the builder, this returns false and changes no
		// state; the unsafe_oper event handles that case instead.
		if(this.owner != null && this.owner != owner) return false; //The else block of guard() for this event
		this.owner = owner;


		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_safe_oper[Prop_1_state];

		StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_unsafe_oper(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, java.lang.StringBuilder b, Thread owner) {
		// This is the opposite guard to safe_oper: it proceeds only when an owner is recorded and
		// the caller is another thread, so a monitor's first call can never fail.
		if(!(this.owner != null && this.owner != owner)) return false; //The else block of guard() for this event

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_unsafe_oper[Prop_1_state];

		StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);

		return true;
	}


	final void Prop_1_handler_fail(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart){
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification StringBuilder_ThreadSafe has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://props.example/StringBuilder_ThreadSafe.mop");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "More than two threads attempted to use a StringBuilder instance, which may lead to a race condition. Use StringBuffer instead.");
		// Resetting to state 0 lets a later call from a foreign thread fail and log again.
		reset();
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;

		StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the StringBuilder parameter as gone; the monitor is terminated only if it has
	 * already seen at least one event (RVM_lastevent not -1).
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
			}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0://safe_oper
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
			case 1://unsafe_oper
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
	public static int getNumberOfEvents() {
		return 2;
	}
	public static int getNumberOfStates() {
		return 2;
	}
}
