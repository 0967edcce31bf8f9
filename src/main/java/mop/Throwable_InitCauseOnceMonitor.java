package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

/**
 * Typestate monitor for one Throwable. State 1 is made without a cause, 2 has a cause, 3 is the
 * match and 4 the sink.
 */
class Throwable_InitCauseOnceMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	boolean Throwable_InitCauseOnceMonitor_Prop_1_Category_match = false;

	protected Object clone() {
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Indexed by the current state. For example, new Exception() then initCause twice goes
	 * 0→1→2→3 (match); new Exception(cause) then initCause goes 0→2→3 (match). A further
	 * initCause stays in 3 and matches again.
	 */
	static final int[] Prop_1_transition_createWithoutThrowable = { 1, 4, 4, 4, 4 };
	static final int[] Prop_1_transition_createWithThrowable = { 2, 4, 4, 4, 4 };
	static final int[] Prop_1_transition_initCause = { 4, 2, 3, 3, 4 };

	int Prop_1_state;

	Throwable_InitCauseOnceMonitor() {
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_createWithoutThrowable(JoinPoint.StaticPart RVM_staticEvent, JoinPoint.StaticPart enclosingStaticEvent, java.lang.Throwable t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_createWithoutThrowable[Prop_1_state];
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}

	final boolean Prop_1_event_createWithThrowable(JoinPoint.StaticPart RVM_staticEvent, JoinPoint.StaticPart enclosingStaticEvent, java.lang.Throwable t) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_createWithThrowable[Prop_1_state];
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}

	final boolean Prop_1_event_initCause(JoinPoint.StaticPart RVM_staticEvent, JoinPoint.StaticPart enclosingStaticEvent, java.lang.Throwable t) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_initCause[Prop_1_state];
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticEvent, JoinPoint.StaticPart enclosingStaticEvent) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Throwable_InitCauseOnce has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticEvent) + ". Documentation for this property can be found at https://docs.example/props/Throwable_InitCauseOnce.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "initCause() should not be called on a Throwable created with a cause, nor more than once.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;	//t

	/**
	 * With t collected no event can reach the monitor, so it ends once any event has been seen.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			case 1:
			case 2:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
		}
	}
}
