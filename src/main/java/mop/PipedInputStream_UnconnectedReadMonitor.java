/*
 * Tracks one PipedInputStream through a four-state automaton driven by six events, each looked up
 * in its own table indexed by the current state. State 3 is the fail state and maps to itself on
 * every event; reaching it sets the fail flag. For example, create moves 0 to 1, connect1 or
 * connect2 moves 1 to 2, and read keeps 2 at 2. A read in state 1 instead moves to 3 and flags
 * failure.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedInputStream;

import org.aspectj.lang.JoinPoint;

class PipedInputStream_UnconnectedReadMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	@Override
	protected Object clone() {

		try {
			return super.clone();
		}

		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}

	}

	/**
	 * Always 0 to 3, since it only takes values from the tables below or reset.
	 */
	int Prop_1_state;

	/**
	 * Each entry is the next state for the current state used as index, so create leads to 1 only
	 * from state 0.
	 */
	static final int Prop_1_transition_create[] = { 1, 3, 3, 3 };
	/**
	 * create_oi from state 0 goes straight to 2, where read is accepted without a connect event.
	 */
	static final int Prop_1_transition_create_oi[] = { 2, 3, 3, 3 };
	/**
	 * create_io reaches 2 only from state 1; from every other state it leads to 3.
	 */
	static final int Prop_1_transition_create_io[] = { 3, 2, 3, 3 };
	static final int Prop_1_transition_connect1[] = { 3, 2, 3, 3 };
	static final int Prop_1_transition_connect2[] = { 3, 2, 3, 3 };
	/**
	 * read avoids state 3 only when the monitor is already in state 2.
	 */
	static final int Prop_1_transition_read[] = { 3, 3, 2, 3 };

	/**
	 * Recomputed as state == 3 after every event, so once state 3 is reached it stays true on each
	 * later event until reset.
	 */
	boolean PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = false;

	PipedInputStream_UnconnectedReadMonitor() {

		Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, PipedInputStream i) {
		// Indexes 0 to 5 recorded per event are what terminateInternal switches on.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_create_oi(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, PipedInputStream i) {
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create_oi[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_create_io(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, PipedInputStream i) {
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_create_io[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_connect1(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, PipedInputStream i) {
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_connect1[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_connect2(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, PipedInputStream i) {
		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_connect2[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_read(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, PipedInputStream i) {
		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_read[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	/**
	 * Logs two CRITICAL lines, taking the source line from the call-site join point.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"Specification PipedInputStream_UnconnectedRead has been " +
				"violated on line " + ViolationRecorder.getLineOfCode(MOP_csjp) +
				". Documentation for this property can be found at " +
				"https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/" +
				"PipedInputStream_UnconnectedRead.mop");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"An unconnected PipedInputStream performed read() operation.");

	}

	/**
	 * Returns to state 0 and sets the last event to -1, so terminateInternal leaves the monitor
	 * running until a new event arrives.
	 */
	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;

		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Cleared by terminateInternal when parameter 0 is reported gone; nothing in this class sets
	 * it back to true.
	 */
	boolean alive_parameters_0 = true;

	@Override
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;

		case 0:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;

		case 1:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;

		case 2:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;

		case 3:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;

		case 4:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;

		case 5:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;

		}
	}

	/**
	 * Matches the six transition tables and the event indexes 0 to 5.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}

	/**
	 * States 0 to 3, matching the width of every transition table.
	 */
	public static int getNumberOfStates() {
		return 4;
	}

}
