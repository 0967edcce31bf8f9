/*
 * Follows one socket through a four-state table machine for the Socket_ReuseSocket property. The
 * close, bind and connect methods each record their event number, step Prop_1_state through the
 * matching transition array, and set the match flag when the new state is 2. A caller that sees
 * the flag runs Prop_1_handler_match to log the violation. terminateInternal retires the monitor
 * once its single socket parameter is gone, and reset returns it to state 0.
 */
package mop;

class Socket_ReuseSocketMonitor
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
	 * Indexed by current state. Traced: close takes 0 to 1, then bind or connect takes 1 to 2, the
	 * match state, and a further bind or connect stays at 2 and matches again. A bind or connect
	 * from state 0, or any close after the first, leads to 3, which every event maps back to 3.
	 */
	static final int[] Prop_1_transition_close = { 1, 3, 3, 3 };
	static final int[] Prop_1_transition_bind = { 3, 2, 2, 3 };
	static final int[] Prop_1_transition_connect = { 3, 2, 2, 3 };

	boolean Socket_ReuseSocketMonitor_Prop_1_Category_match = false;

	Socket_ReuseSocketMonitor() {
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		// Event numbers 0 close, 1 bind, 2 connect are the values terminateInternal switches on.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_ReuseSocketMonitor_Prop_1_Category_match = Prop_1_state == 2;

		return true;
	}

	final boolean Prop_1_event_bind(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		Socket_ReuseSocketMonitor_Prop_1_Category_match = Prop_1_state == 2;

		return true;
	}

	final boolean Prop_1_event_connect(
			org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_ReuseSocketMonitor_Prop_1_Category_match = Prop_1_state == 2;

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
				com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification Socket_ReuseSocket has been violated on line "
						+ com.miletec.rvmonitor.java.rt.ViolationRecorder
								.getLineOfCode(sig)
						+ ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Socket_ReuseSocket.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
				com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Once a socket has been closed, it is not available for further networking use; a new socket needs to be created.");

	}

	/**
	 * Returning RVM_lastevent to -1 makes terminateInternal treat the monitor as if it had seen no
	 * events.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_ReuseSocketMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * Once the socket parameter (idnum 0) is reported dead, a monitor that has seen at least one
	 * event is marked terminated. A monitor still at RVM_lastevent -1 is left as is.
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
			case 0 : // close*
			{
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 1 : // bind*
			{
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 2 : // connect*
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

	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
