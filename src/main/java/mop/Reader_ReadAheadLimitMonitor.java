/*
 * Tracks one Reader's mark, read and reset calls as a three-state, table-driven machine that
 * detects a reset made after more characters were read than the mark's read-ahead limit allows.
 * Each Prop_1_event method updates a running count of characters still allowed, then indexes that
 * event's transition table by the current state. The match flag is true exactly when the new state
 * is 1, and the caller checks it and calls Prop_1_handler_match to log. terminateInternal marks
 * the monitor terminated once its Reader is dead and at least one event has been recorded.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Reader_ReadAheadLimitMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * Shallow copy via Object.clone; because the class implements Cloneable, the catch branch is
	 * not reached.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * limit is the argument of the last mark; rest counts the characters still allowed and goes
	 * negative once the limit is passed; LOC holds the source line of the most recent read that
	 * left rest negative, or null.
	 */
	int limit = 0;
	int rest  = 0;
	String LOC = null;
	int Prop_1_state;
	/**
	 * State 0 is normal, 1 is the violation (match) state, and 2 is a sink that every table maps
	 * to itself. Only badreset enters state 1, from 0 or 1, while every other event takes 1 to 2,
	 * after which the monitor never matches again.
	 */
	final static int Prop_1_transition_mark[] = {0, 2, 2};	// Transition function for mark event as a lookup table
	final static int Prop_1_transition_read1[] = {0, 2, 2};	// Transition function for read1 event as a lookup table
	final static int Prop_1_transition_readn[] = {0, 2, 2};	// Transition function for readn event as a lookup table
	final static int Prop_1_transition_badreset[] = {1, 1, 2};	// Transition function for badreset event as a lookup table
	final static int Prop_1_transition_goodreset[] = {0, 2, 2};	// Transition function for goodreset event as a lookup table
	boolean Reader_ReadAheadLimitMonitor_Prop_1_Category_match = false;

	Reader_ReadAheadLimitMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_mark(JoinPoint.StaticPart Prop_1_event_mark_aspectLocation, JoinPoint.StaticPart Prop_1_event_mark_enclosingStaticAspectJLocation, java.io.Reader r, int l) {
		// Arms the budget: mark(5) gives limit 5 and rest 5.
		this.limit = l;
		this.rest  = l;
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_mark[Prop_1_state];
		Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_read1(JoinPoint.StaticPart Prop_1_event_read1_aspectLocation, JoinPoint.StaticPart Prop_1_event_read1_enclosingStaticAspectJLocation, java.io.Reader r, int k) {
		// k is read()'s result; -1 means end of stream with nothing consumed, so rest is left
		// alone.
		if (k != -1) {
			this.rest--;
			// Example: after mark(2), three one-char reads take rest to 1, 0 and -1, and the third
			// records its line; later reads overwrite LOC while rest stays negative.
			if (this.rest < 0) {
				this.LOC = ViolationRecorder.getLineOfCode(Prop_1_event_read1_aspectLocation);
			}
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_read1[Prop_1_state];
		Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_readn(JoinPoint.StaticPart Prop_1_event_readn_aspectLocation, JoinPoint.StaticPart Prop_1_event_readn_enclosingStaticAspectJLocation, java.io.Reader r, int k) {
		if (k != -1) {
			// k is the number of chars read: mark(5) followed by a read returning 8 leaves rest at
			// -3.
			this.rest -= k;
			if (this.rest < 0) {
				this.LOC = ViolationRecorder.getLineOfCode(Prop_1_event_readn_aspectLocation);
			}
		}
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_readn[Prop_1_state];
		Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_badreset(JoinPoint.StaticPart Prop_1_event_badreset_aspectLocation, JoinPoint.StaticPart Prop_1_event_badreset_enclosingStaticAspectJLocation, java.io.Reader r) {
		// Only a reset after rest went negative counts; otherwise it returns false with state,
		// counters and match flag unchanged.
		if (this.rest >= 0) return false;
		// Zeroing both lets a later goodreset pass its rest >= 0 guard.
		this.limit = 0;
		this.rest  = 0;
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_badreset[Prop_1_state];
		Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_goodreset(JoinPoint.StaticPart Prop_1_event_goodreset_aspectLocation, JoinPoint.StaticPart Prop_1_event_goodreset_enclosingStaticAspectJLocation, java.io.Reader r) {
		// Mirror of the badreset guard, so for any given rest exactly one of the two reset events
		// proceeds.
		if (this.rest < 0) return false;
		// A valid reset returns the reader to the mark, so the full limit is available again.
		this.rest  = this.limit;
		RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_goodreset[Prop_1_state];
		Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Logs at CRITICAL level with the line of the offending call and, when LOC is set, the line of
	 * the read that exceeded the limit.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_handler_match_aspectLocation, JoinPoint.StaticPart Prop_1_handler_match_enclosingStaticAspectJLocation) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "Reader_ReadAheadLimit" + " has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_handler_match_aspectLocation) + ". " + "Documentation for this property can be found at https://specs.example/props/" + "Reader_ReadAheadLimit" + ".mop");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The position mark has been invalidated.");
		   if (this.LOC != null) {
		     RVMLogging.out.println(RVMLogging.Level.CRITICAL, 
		     	"read() at line " + this.LOC + " invalidated the mark.");
		   }
	}

	/**
	 * Restores state 0 and sets lastevent to -1 so terminateInternal will not terminate; limit,
	 * rest and LOC keep their values.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Reader_ReadAheadLimitMonitor_Prop_1_Category_match = false;
	}

	/**
	 * Becomes false when idnum 0, the Reader parameter, is reported dead.
	 */
	boolean alive_parameters_0 = true;
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// Cases 0 to 4 fall through to the same check, so any recorded event plus a dead Reader
		// terminates the monitor; -1 (no event since creation or reset) returns without
		// terminating.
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
			case 2:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			case 3:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			case 4:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
		}
	}

	/**
	 * Five event methods and the three states indexed by the transition tables.
	 */
	public static int getNumberOfEvents() {
		return 5;
	}

	public static int getNumberOfStates() {
		return 3;
	}
}
