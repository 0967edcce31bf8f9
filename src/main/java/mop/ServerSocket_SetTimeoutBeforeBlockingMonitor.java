/*
 * Checks one ServerSocket against a five-state machine stepped by enter, leave and nonzero-timeout
 * set events. Each event looks up its next state in its own table, indexed by the current state,
 * and records itself as the last event. Reaching state 4 raises the fail flag, and all three
 * tables map 4 to 4. Prop_1_handler_fail logs the violation and puts the machine back in state 0.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class ServerSocket_SetTimeoutBeforeBlockingMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
    /**
     * The class implements Cloneable, so the catch cannot fire in practice. It is turned into an
     * InternalError instead of being declared.
     */
    protected Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

	ServerSocket_SetTimeoutBeforeBlockingMonitor(){
		this.Prop_1_state = 0;

	}
	int Prop_1_state;
	
	final public int getState() {
		return Prop_1_state;						
		}
	final boolean Prop_1_event_enter(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) 
	{
		this.RVM_lastevent = 0;
		
		// Worked trace from state 0: enter gives 2, leave gives 3, a nonzero set gives 1, and the
		// next enter gives 4, which raises the fail flag. A leave taken directly from state 0 also
		// gives 4.
		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}
	static final int[] Prop_1_transition_enter = {2 , 4 , 4 , 2 , 4};
	final boolean Prop_1_event_leave(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) 
	{
		this.RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}
	static final int[] Prop_1_transition_leave = {4 , 4 , 3 , 4 , 4};
	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock, int timeout) 
	{
		// A zero timeout is ignored by this property
		if (timeout == 0) {
			// Returning before the transition also leaves RVM_lastevent untouched, so a zero
			// timeout has no bearing on terminateInternal.
			return false;
		}
		
		this.RVM_lastevent = 2;
		
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}
	static final int[] Prop_1_transition_set = {0 , 1 , 4 , 1 , 4};
	

	boolean ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail =  false ;
	
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart)
	{
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_SetTimeoutBeforeBlocking has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://specs.example/props/ServerSocket_SetTimeoutBeforeBlocking.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "ServerSocket.setSoTimeout() should be set prior to entering the blocking operation.");
		// Without this reset the machine would stay in state 4 and fail on every later event for
		// the same socket.
		reset();
	}

	final void reset() {
		RVM_lastevent = -1;
		this.Prop_1_state = 0;
		
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail  = false;
	}
	
	boolean alive_parameters_0 = true;
	
	/**
	 * idnum 0 marks the socket parameter dead. The monitor is then terminated only if an event has
	 * been recorded since the last reset; while RVM_lastevent is -1 it stays alive.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
		case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			case 2:
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}

	/**
	 * Matches the three transition tables.
	 */
	public static int getNumberOfEvents() {
		return 3;
	}
	
	public static int getNumberOfStates() {
		return 5;
	}
}
