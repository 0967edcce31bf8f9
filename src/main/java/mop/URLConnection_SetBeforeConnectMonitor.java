/*
 * Tracks one URLConnection through a three-state machine and flags a set event that arrives after
 * a connect. Set and connect events each move the state through their own table and raise the fail
 * flag when the new state is 2. Prop_1_handler_fail then logs the report. reset and
 * terminateInternal handle the monitor's lifetime.
 */
package mop;

class URLConnection_SetBeforeConnectMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject	 {

	int Prop_1_state;
	
	protected Object clone(){
		try{ return super.clone();}
		catch(CloneNotSupportedException e){throw new InternalError(e.toString());}
	}
	// next state, indexed by the current state
	static final int[] Prop_1_transition_set = new int[] {0,2,2};
	/**
	 * Traced from 0: set keeps 0, and connect moves to 1. More connects stay at 1, and a set in
	 * state 1 goes to 2, which both tables keep.
	 */
	static final int[] Prop_1_transition_connect = new int[] {1,1,2};
	boolean URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;
	URLConnection_SetBeforeConnectMonitor(){
		Prop_1_state = 0;
	}
	public final int getState(){
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.URLConnection u) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		
		// Once in state 2, every later event leaves the flag true, since both tables map 2 to 2.
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}
	
	final boolean Prop_1_event_connect(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.URLConnection u) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}

	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification URLConnection_SetBeforeConnect has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(pointcutStaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/URLConnection_SetBeforeConnect.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Options were specified after the connection was made.");
	}

	
	
	final void reset() {
						RVM_lastevent = -1;
		Prop_1_state = 0;
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;
		
	// the monitor terminates once its only parameter is no longer alive
	protected final void terminateInternal(int idnum) {		
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// A monitor that has seen no event since creation or reset is not terminated here, even
		// when its parameter is gone.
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
		// Three states, matching the length of both transition tables.
		return 3;
	}
	
}
