/*
 * Tracks one URLConnection through a four-state table machine and reports when connect is called
 * after a connection has already been made. Each event method looks up the next state from its
 * table, records which event came last and sets the match flag when the new state is 1. The
 * monitor set then calls Prop_1_handler_match on that monitor. reset and terminateInternal manage
 * the monitor's lifetime.
 */
package mop;

class URLConnection_ConnectMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject	 {

	int Prop_1_state;
	
	protected Object clone(){
		try{ return super.clone();}
		catch(CloneNotSupportedException e){throw new InternalError(e.toString());}
	}
	// next state, indexed by the current state
	static final int[] Prop_1_transition_explicit = new int[] {2,1,1,3};
	/**
	 * Tracing both tables from state 0: any first event goes to 2. A connect from 2 goes to 1 and
	 * matches, while a getter goes to 3, which both tables keep forever. Another connect in state
	 * 1 stays at 1 and reports again.
	 */
	static final int[] Prop_1_transition_implicit = new int[] {2,3,3,3};
	boolean URLConnection_ConnectMonitor_Prop_1_Category_match = false;
	URLConnection_ConnectMonitor(){
		Prop_1_state = 0;
	}
	public final int getState(){
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_explicit(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.URLConnection u) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_explicit[Prop_1_state];
		
		// The flag reflects only the state after this event; a later event that leaves state 1
		// clears it.
		URLConnection_ConnectMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	
	final boolean Prop_1_event_implicit(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.URLConnection u) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_implicit[Prop_1_state];
		
		URLConnection_ConnectMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification URLConnection_Connect has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(pointcutStaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/URLConnection_Connect.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "URLConnection.connect() has been called multiple times.");
	}

	
	
	final void reset() {
						// With RVM_lastevent back at -1, terminateInternal will not mark the
						// monitor terminated until a new event arrives.
						RVM_lastevent = -1;
		Prop_1_state = 0;
		URLConnection_ConnectMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
		
	// the monitor terminates once its only parameter is no longer alive
	protected final void terminateInternal(int idnum) {		
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}

	public static int getNumberOfEvents() {
		return 2;
	}
	public static int getNumberOfStates() {
		return 4;
	}
	
}
