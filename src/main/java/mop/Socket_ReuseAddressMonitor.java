/*
 * Tracks one socket through a six-state table machine for the Socket_ReuseAddress property. Each
 * Prop_1_event_* method records which event came last, steps Prop_1_state through that event's
 * transition array, and sets the match flag when the new state is 4. A caller that sees the flag
 * runs Prop_1_handler_match, which logs the violation. terminateInternal lets the runtime retire
 * the monitor once its socket is gone, and reset returns it to the start state.
 */
package mop;

class Socket_ReuseAddressMonitor
		extends
			com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements
			Cloneable,
			com.miletec.rvmonitor.java.rt.RVMObject {

	int Prop_1_state;

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Each transition array is indexed by the current state and yields the next one. Traced:
	 * create_unconnected takes 0 to 2, bind takes 2 to 3, and set takes 3 to 4, the match state;
	 * create_connected takes 0 to 1, and set then takes 1 to 4. Every event maps 5 to 5, and every
	 * event leads out of 4 into 5, so the monitor matches at most once.
	 */
	static final int[] Prop_1_transition_create_connected = { 1, 5, 5, 5, 5,
			5 };
	static final int[] Prop_1_transition_create_unconnected = { 2, 5, 5, 5, 5,
			5 };
	static final int[] Prop_1_transition_bind = { 5, 5, 3, 3, 5, 5 };
	/**
	 * From state 2, set stays at 2, so setting the option on an unconnected socket before bind is
	 * not a match.
	 */
	static final int[] Prop_1_transition_set = { 5, 4, 2, 4, 5, 5 };

	boolean Socket_ReuseAddressMonitor_Prop_1_Category_match = false;

	Socket_ReuseAddressMonitor() {
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_connected(
			org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		// RVM_lastevent numbers follow the event order 0 create_connected, 1 create_unconnected, 2
		// bind, 3 set, which terminateInternal switches on.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		// The flag is recomputed on every event, so it describes only the latest step; any event
		// taken from state 4 clears it again.
		Socket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_create_unconnected(
			org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_bind(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		Socket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
				com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification Socket_ReuseAddress has been violated on line "
						+ com.miletec.rvmonitor.java.rt.ViolationRecorder
								.getLineOfCode(sig)
						+ ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Socket_ReuseAddress.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
				com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"The behavior of setting SO_REUSEADDR after a socket is bound is not defined.");

	}

	/**
	 * Setting the last event back to -1 makes terminateInternal treat the monitor as if it had
	 * seen no events.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_ReuseAddressMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the only parameter, the socket, as no longer alive. A monitor that has seen no
	 * event yet is left running. For any of the four events, a dead socket sets RVM_terminated, so
	 * the owning set drops the monitor on its next pass.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
			case 0 :
				alive_parameters_0 = false;
				break;
		}
		switch (RVM_lastevent) {
			case -1 : // [START]
				return;
			case 0 : // create_connected*
			{
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 1 : // create_unconnected*
			{
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 2 : // bind*
			{
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 3 : // set*
			{
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
		}
		return;
	}

	/**
	 * These counts agree with the four transition arrays and their six entries each.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 6;
	}
}
