/*
 * Checks that a Reader is not reset before mark has been called on it, using one three-state,
 * lookup-table machine per Reader. Each event method indexes its table by the current state and
 * sets the fail flag when the result is state 2. A caller reads that flag and calls
 * Prop_1_handler_fail to log. terminateInternal ends the monitor once its Reader is dead and an
 * event has been recorded.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Reader_UnmarkedResetMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * State 0 is unmarked, 1 is marked and 2 is failed: a reset from 0 fails, while marks and
	 * resets keep state 1. State 2 maps to itself for both events, so after a reset then a mark (0
	 * to 2 to 2) the fail flag stays true for every later event until reset().
	 */
	final static int Prop_1_transition_mark[] = {1, 1, 2};	// Transition function for mark event as a lookup table
	final static int Prop_1_transition_reset[] = {2, 1, 2};	// Transition function for reset event as a lookup table
	boolean Reader_UnmarkedResetMonitor_Prop_1_Category_fail = false;

	Reader_UnmarkedResetMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_mark(JoinPoint.StaticPart Prop_1_event_mark_aspectLocation, JoinPoint.StaticPart Prop_1_event_mark_enclosingStaticAspectJLocation, java.io.Reader r) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_mark[Prop_1_state];
		Reader_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}
	final boolean Prop_1_event_reset(JoinPoint.StaticPart Prop_1_event_reset_aspectLocation, JoinPoint.StaticPart Prop_1_event_reset_enclosingStaticAspectJLocation, java.io.Reader r) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_reset[Prop_1_state];
		Reader_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart Prop_1_handler_fail_aspectLocation, JoinPoint.StaticPart Prop_1_handler_fail_enclosingStaticAspectJLocation) {
		// Logs at CRITICAL level with the line of the offending call.
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "Reader_UnmarkedReset" + " has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_handler_fail_aspectLocation) + ". " + "Documentation for this property can be found at https://specs.example/props/" + "Reader_UnmarkedReset" + ".mop");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "BufferedReader and LineNumberReader allow reset() only after mark() has been invoked.");
	}

	/**
	 * Back to unmarked; lastevent -1 keeps terminateInternal from terminating until a new event
	 * arrives.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Reader_UnmarkedResetMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// Cases 0 and 1 fall through to the same check, so once any event is recorded, a dead
		// Reader terminates the monitor.
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
		}
	}

	/**
	 * Two events, mark and reset, over the three states of the tables.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 3;
	}
}
