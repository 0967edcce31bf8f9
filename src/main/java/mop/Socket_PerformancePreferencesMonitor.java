/*
 * Tracks one socket's event history as a table-driven state machine with six states and raises a
 * match on reaching state 4. Each event method records its event number in `RVM_lastevent`, looks
 * up the next state in its own transition table at the current state, and sets the match flag when
 * the new state is 4. State 5 is a sink: every table maps 5 to 5, and every table sends 4 to 5.
 * For example, create_connected goes 0 to 1 and set goes 1 to 4, which matches. Create_unconnected
 * goes 0 to 2, set stays at 2, connect moves to 3, and set then reaches 4.
 */
package mop;

class Socket_PerformancePreferencesMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// `clone` declares no checked exception here, so the checked failure is rethrown as an
			// `InternalError`.
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Current state, always in 0..5 because it only ever takes values from the tables below.
	 */
	int Prop_1_state;

	/**
	 * Each table is indexed by the current state and holds the next state. An event with no valid
	 * move from a state sends it to 5.
	 */
	static final int Prop_1_transition_create_connected[] = {1, 5, 5, 5, 5, 5};
	static final int Prop_1_transition_create_unconnected[] = {2, 5, 5, 5, 5, 5};
	static final int Prop_1_transition_connect[] = {5, 5, 3, 3, 5, 5};
	static final int Prop_1_transition_set[] = {5, 4, 2, 4, 5, 5};

	/**
	 * Set only by the transition just taken, so it is true only while the state is exactly 4.
	 */
	boolean Socket_PerformancePreferencesMonitor_Prop_1_Category_match = false;


	Socket_PerformancePreferencesMonitor() {
		Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_connected(final org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart,
			final org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart, final java.net.Socket sock)
	{
		// Event numbers 0 to 3 are the ones `terminateInternal` switches on.
		RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		// Every event method returns true.
		return true;
	}


	final boolean Prop_1_event_create_unconnected(final org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart,
			final org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart, final java.net.Socket sock)
	{
		RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}


	final boolean Prop_1_event_connect(final org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart,
			final org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart, final java.net.Socket sock)
	{
		RVM_lastevent = 2;


		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}


	final boolean Prop_1_event_set(final org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart,
			final org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart, final java.net.Socket sock)
	{
		RVM_lastevent = 3;


		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);

		return true;
	}


	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart callSiteStaticPart, org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart) {
		// The reported line number is derived from the call-site static part, which points at the
		// offending call.
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Socket_PerformancePreferences has been violated on line " +
			com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(callSiteStaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Socket_PerformancePreferences.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Invoking Socket.setPerformancePreferences() after the socket has been bound will have no effect.");
	}

	final void reset() {
		// Clears all per-run state: -1 marks "no event yet", which `terminateInternal` treats as
		// never terminate.
		RVM_lastevent = -1;

		Prop_1_state = 0;

		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = false;
	}

	/**
	 * Cleared when the socket parameter, id 0, is reported collected.
	 */
	boolean alive_parameters_0 = true;

	/**
	 * Terminates the monitor once its socket is gone and at least one event has been seen. Every
	 * event case depends only on the socket, so each one terminates under the same condition.
	 */
	protected final void terminateInternal(int idnum) {
		// mark the parameter that has been collected
		switch(idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: //create_connected
				if(
				!(alive_parameters_0)){
					RVM_terminated = true;
					return;
				}
				break;
			case 1: //create_unconnected
				if(
				!(alive_parameters_0)){
					RVM_terminated = true;
					return;
				}
				break;
			case 2: //connect
				if(
				!(alive_parameters_0)){
					RVM_terminated = true;
					return;
				}
				break;
			case 3: //set
				if(
				!(alive_parameters_0)){
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}

	/**
	 * These counts match the four transition tables and their six entries each.
	 */
	public static int getNumberOfEvents() { return 4; }
	public static int getNumberOfStates() { return 6; }
}
