/*
 * Tracks one socket's history as a six-state machine and flags a match when a receive buffer
 * larger than 64K bytes is set after the socket is connected. Each event method records which
 * event came last, moves Prop_1_state through that event's table and sets the match flag when the
 * new state is 4. terminateInternal uses the last event to decide when the monitor can be marked
 * terminated.
 */
package mop;

class Socket_LargeReceiveBufferMonitor extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			// super.clone cannot throw here because the class implements Cloneable, so the checked
			// exception is only wrapped as an Error.
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state, and 5 is a sink that every event keeps. Example:
	 * create_unconnected goes 0→2, a large set stays 2→2, connect goes 2→3 and a large set goes
	 * 3→4, a match; create_connected 0→1 followed by a large set 1→4 also matches.
	 */
	static final int Prop_1_transition_create_connected[] = {1, 5, 5, 5, 5, 5};
	static final int Prop_1_transition_create_unconnected[] = {2, 5, 5, 5, 5, 5};
	static final int Prop_1_transition_connect[] = {5, 5, 3, 3, 5, 5};
	static final int Prop_1_transition_set[] = {5, 4, 2, 4, 5, 5};

	// Flag for the match state
	boolean Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;

	Socket_LargeReceiveBufferMonitor () {
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_connected(org.aspectj.lang.JoinPoint.StaticPart create_connected_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart create_connected_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		// RVM_lastevent, inherited, records the index of the last event applied (0 to 3);
		// terminateInternal reads it.
		RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_create_unconnected(org.aspectj.lang.JoinPoint.StaticPart create_unconnected_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart create_unconnected_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_connect(org.aspectj.lang.JoinPoint.StaticPart connect_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart connect_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		RVM_lastevent = 2;


		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}

	/**
	 * Returns false, with no transition, when the filter rejects the size, and true otherwise.
	 */
	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart set_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart set_aspectj_processed_enclosing_staticpart, java.net.Socket sock, int receiveBufferSize) {
		// Only buffers larger than 64K count as this event
		if(!(receiveBufferSize>65536)) {
			Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
			return false;
		}

		// A size of exactly 65536 is stopped by the filter above, leaves the state and
		// RVM_lastevent unchanged and clears the match flag.
		RVM_lastevent = 3;


		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}

	final void Prop_1_handler_match (org.aspectj.lang.JoinPoint.StaticPart MOPSourceLocation, org.aspectj.lang.JoinPoint.StaticPart MOPSignature) 
	{

	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Socket_LargeReceiveBuffer has been violated on line "+com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOPSourceLocation)+". Documentation for this property can be found at https://props.example/Socket_LargeReceiveBuffer.mop");
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A receive window large than 64K bytes must be set before the socket is connected.");}

	/**
	 * Returns the monitor to the start state; an RVM_lastevent of -1 means no event has been seen.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
	}


	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the sock parameter as no longer alive; once any event has been seen, that
	 * alone sets RVM_terminated, while a monitor that has seen no event (-1) stays running.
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
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 3:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
		}
		return;
	}


	/**
	 * These counts match the four transition tables and their six entries.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 6;
	}


}
