/*
 * Tracks one socket and its input stream through a four-state automaton driven by four events:
 * getting the input stream, entering a read, leaving it, and setting a non-zero socket timeout.
 * Each event method looks up the next state in that event's transition table, indexed by the
 * current state, and raises the fail flag when the new state is 3, which every table maps back to
 * 3. The owning set calls the fail handler when the flag is up, and the handler logs and resets to
 * state 0. Socket and stream are held weakly, and terminateInternal marks the monitor terminated
 * once both are reported gone.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

class Socket_SetTimeoutBeforeBlockingInputMonitor extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,
		com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * A clone failure is turned into InternalError because this class declares Cloneable.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	WeakReference Ref_sock;
	WeakReference Ref_input;

	int Prop_1_state;
	/**
	 * Tables are indexed by the current state; getinput, enter, leave walks 0 to 1 to 2 to 1,
	 * while set during a read (state 2) or enter before getinput (state 0) goes to 3.
	 */
	final static int[] Prop_1_transition_getinput = new int[] { 1, 1, 2, 3 };
	final static int[] Prop_1_transition_enter = new int[] { 3, 2, 3, 3 };
	final static int[] Prop_1_transition_leave = new int[] { 3, 3, 1, 3 };
	final static int[] Prop_1_transition_set = new int[] { 3, 1, 3, 3 };
	/**
	 * Set after each event when the new state is the failing state 3.
	 */
	boolean Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;

	Socket_SetTimeoutBeforeBlockingInputMonitor() {

		Prop_1_state = 0;

		Ref_sock = null;

		Ref_input = null;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_getinput(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, Socket sock,
			InputStream input) {
		// Binds the socket and stream on first use only; later events keep the first ones bound.
		if (((Ref_sock == null))) {
			Ref_sock = new WeakReference(sock);
		}
		if (((Ref_input == null))) {
			Ref_input = new WeakReference(input);
		}
        // Records the event index (0 getinput, 1 enter, 2 leave, 3 set) that terminateInternal
        // switches on.
        RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_getinput[Prop_1_state];

		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;

	}

	final boolean Prop_1_event_enter(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, InputStream input) {
		// The enter and leave events carry only the stream, so the socket is read from the weak
		// reference when one is bound.
		Socket sock = null;
		if (((Ref_sock == null))) {
		} else {
			sock = (Socket) Ref_sock.get();
		}
		if (((Ref_input == null))) {
			Ref_input = new WeakReference(input);
		}
        RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_enter[Prop_1_state];

		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;

	}

	final boolean Prop_1_event_leave(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, InputStream input) {
		Socket sock = null;
		if (((Ref_sock == null))) {
		} else {
			sock = (Socket) Ref_sock.get();
		}
		if (((Ref_input == null))) {
			Ref_input = new WeakReference(input);
		}
        RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_leave[Prop_1_state];

		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;

	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, Socket sock, int timeout) {
		InputStream input = null;
		if (((Ref_input == null))) {
		} else {
			input = (InputStream) Ref_input.get();
		}
		// A zero timeout returns false before any state change, so it neither binds the socket nor
		// advances the automaton.
		if ((timeout == 0)) {
			return false;
		}
		if (((Ref_sock == null))) {
			Ref_sock = new WeakReference(sock);
		}
        RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];

		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;

	}

	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"Specification Socket_SetTimeoutBeforeBlockingInput has been violated on line "
						+ ViolationRecorder.getLineOfCode(MOP_thisJoinPointStaticPart)
						+ ". Documentation for this property can be found at https://specs.example/props/Socket_SetTimeoutBeforeBlockingInput.mop");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Socket.setSoTimeout() should be set prior to entering the blocking operation.");
		// Resetting after reporting lets the same monitor catch a later violation starting again
		// from state 0.
		reset();

	}

	/**
	 * Returns to the initial state and sets the last event to -1, which terminateInternal treats
	 * as no event recorded.
	 */
	final void reset() {
        RVM_lastevent = -1;
		Prop_1_state = 0;

		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = false;

	}

	/**
	 * Liveness of the socket and stream parameters, cleared by terminateInternal with index 0 or
	 * 1.
	 */
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * Called with the index of a parameter that is gone; other indexes change no flag. Once both
	 * flags are false and an event has been recorded since the last reset, it sets RVM_terminated.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		case 1:
			alive_parameters_1 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			// With no event since the last reset, the monitor is not terminated here even if both
			// parameters are gone.
			return;
		case 0:
			if (!alive_parameters_0 && !alive_parameters_1) {
				RVM_terminated = true;
				return;
			}
			break;
		case 1:
			if (!alive_parameters_0 && !alive_parameters_1) {
				RVM_terminated = true;
				return;
			}
			break;
		case 2:
			if (!alive_parameters_0 && !alive_parameters_1) {
				RVM_terminated = true;
				return;
			}
			break;
		case 3:
			if (!alive_parameters_0 && !alive_parameters_1) {
				RVM_terminated = true;
				return;
			}
			break;
		default:
		}
	}

	/**
	 * The four event tables and four states used by the transition tables above.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 4;
	}

}
