/*
 * Tracks one OutputStream through a four-state automaton whose moves come from two lookup tables
 * indexed by the current state, one for manipulate (write or flush) and one for close. State 1 is
 * the match state: starting at 0, close moves to 2 and a following manipulate moves to 1, setting
 * the match flag. A second manipulate keeps it at 1 and matches again, while close from 1 moves to
 * 3, which maps to itself on both events.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

class OutputStream_ManipulateAfterCloseMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	@Override
	protected Object clone() {

		try {
			return super.clone();
		}

		catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not expected; it turns the checked
			// exception into an unchecked error.
			throw new InternalError(e.toString());
		}

	}

	/**
	 * Always 0 to 3, since it only ever receives values from the transition tables or reset.
	 */
	int Prop_1_state;

	/**
	 * From state 0 a manipulate leads to 3, so a write before any close puts the monitor where it
	 * can no longer match.
	 */
	static final int Prop_1_transition_manipulate[] = { 3, 1, 1, 3 };
	static final int Prop_1_transition_close[] = { 2, 3, 2, 3 };

	boolean OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

	OutputStream_ManipulateAfterCloseMonitor() {

		Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, OutputStream o) {
		// Event index 0 is what terminateInternal later inspects to decide termination.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		// Recomputed on every event, so it is true only for an event that ended in state 1.
		OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, OutputStream o) {
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	/**
	 * Logs two CRITICAL lines, taking the source line from the call-site join point.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"Specification OutputStream_ManipulateAfterClose has been " +
				"violated on line " + ViolationRecorder.getLineOfCode(MOP_csjp) +
				". Documentation for this property can be found at " +
				"https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/" +
				"OutputStream_ManipulateAfterClose.mop");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"write() or flush() was invoked after close().");

	}

	final void reset() {
		// Setting -1 makes terminateInternal return early until a new event arrives.
		RVM_lastevent = -1;

		Prop_1_state = 0;

		OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	}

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

		}
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}

}
