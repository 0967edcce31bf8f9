/*
 * Tracks one socket and its output stream through a four-state machine over the events getoutput,
 * enter, leave and set, where state 3 means failure. Each Prop_1_event_* method first binds its
 * arguments weakly if they are not yet bound, then records which event fired. It looks up the next
 * state in that event's table, indexed by the current state, and recomputes the fail flag. The
 * monitor set reads that flag after each event and calls Prop_1_handler_fail, which logs the
 * violation and puts the machine back to state 0. terminateInternal marks parameters as gone and
 * ends the monitor once both are gone after at least one event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.OutputStream;
import java.net.Socket;

class Socket_SetTimeoutBeforeBlockingOutputMonitor extends
		AbstractSynchronizedMonitor implements Cloneable,
		com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * Object.clone makes a shallow copy, so the clone starts in the same state and shares the same
	 * WeakReference objects; the class implements Cloneable, so the catch is turned into an
	 * InternalError rather than declared.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Held weakly so the monitor does not keep the stream or socket reachable; each is bound by
	 * the first event that carries it and is not replaced by later events.
	 */
	java.lang.ref.WeakReference Ref_output = null;
	java.lang.ref.WeakReference Ref_sock = null;

	int Prop_1_state;

	/**
	 * Each table is indexed by the current state (0..3) and gives the next one, with 3 absorbing
	 * and meaning failure; getoutput moves 0 to 1 and leaves 1, 2 and 3 as they are.
	 */
	final static int Prop_1_transition_getoutput[] = { 1, 1, 2, 3 };

	/**
	 * enter moves 1 to 2 and sends 0, 2 and 3 to the failure state.
	 */
	final static int Prop_1_transition_enter[] = { 3, 2, 3, 3 };

	/**
	 * leave moves 2 back to 1 and fails from every other state.
	 */
	final static int Prop_1_transition_leave[] = { 3, 3, 1, 3 };

	/**
	 * set keeps 1 at 1 and fails from 0, 2 or 3, so a set between enter and leave is a violation.
	 */
	final static int Prop_1_transition_set[] = { 3, 1, 3, 3 };

	boolean Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail = false;

	Socket_SetTimeoutBeforeBlockingOutputMonitor() {

		Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_getoutput(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			Socket sock, OutputStream output) {

		if (Ref_output == null) {
			Ref_output = new java.lang.ref.WeakReference(output);
		}

		if (Ref_sock == null) {
			Ref_sock = new java.lang.ref.WeakReference(sock);
		}

		// The codes 0..3 stored in the inherited RVM_lastevent are what terminateInternal switches
		// on; -1 means no event yet.
		RVM_lastevent = 0;

		// Trace on a fresh monitor: getoutput 0 to 1, enter 1 to 2, leave 2 to 1, set stays at 1;
		// a set after enter instead goes 2 to 3 and raises the fail flag.
		Prop_1_state = Prop_1_transition_getoutput[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_enter(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			OutputStream output) {

		{
			Object o = null;
			if (Ref_sock != null) {
				o = Ref_sock.get();
			}
		}

		if (Ref_output == null) {
			Ref_output = new java.lang.ref.WeakReference(output);
		}

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final boolean Prop_1_event_leave(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			OutputStream output) {

		{
			Object o = null;
			if (Ref_sock != null) {
				o = Ref_sock.get();
			}
		}

		if (Ref_output == null) {
			Ref_output = new java.lang.ref.WeakReference(output);
		}

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final boolean Prop_1_event_set(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			Socket sock, int timeout) {

		{
			Object o = null;
			if (Ref_output != null) {
				o = Ref_output.get();
			}
		}

		// A zero timeout returns false before any binding or transition, leaving state, fail flag
		// and last event unchanged.
		if (timeout == 0)
			return false;

		if (Ref_sock == null) {
			Ref_sock = new java.lang.ref.WeakReference(sock);
		}

		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
	}

	final void Prop_1_handler_fail(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo) {
		// Logs at CRITICAL level, with the source line taken from the static join-point info.
		com.miletec.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification Socket_SetTimeoutBeforeBlockingOutput has been violated on line "
								+ com.miletec.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(_staticinfo)
								+ ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Socket_SetTimeoutBeforeBlockingOutput.mop");
		{
			com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
					com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
					"Socket.setSoTimeout() should be set prior to entering the blocking operation.");
		}
		// Going back to state 0 lets the same monitor keep checking after a reported violation
		// instead of staying in the absorbing state 3.
		reset();
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Cleared by terminateInternal when parameter 0 or 1 is reported gone.
	 */
	boolean alive_parameters_0 = true;

	boolean alive_parameters_1 = true;

	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		case 1:
			alive_parameters_1 = false;
			break;
		}
		// With no event recorded (-1) nothing terminates; after any event 0..3 the monitor is
		// marked terminated only once both parameters are gone.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			if (alive_parameters_0 == false && alive_parameters_1 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 1:
			if (alive_parameters_0 == false && alive_parameters_1 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 2:
			if (alive_parameters_0 == false && alive_parameters_1 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 3:
			if (alive_parameters_0 == false && alive_parameters_1 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		default:
			return;
		}
	}

	/**
	 * Both counts match the four transition tables and their four entries each.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
