/*
 * Tracks one socket through a five-state, table-driven automaton and flags any event that arrives
 * out of the allowed order. Each event method records its event code in RVM_lastevent and replaces
 * Prop_1_state by indexing that event's transition array with the current state. It sets the fail
 * flag when the new state is 4. State 4 is a sink: every array maps 4 to 4, so once the monitor
 * fails, each later event leaves the flag set until reset. terminateInternal uses the last event
 * code to decide when the monitor can be marked terminated.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.Socket;

import org.aspectj.lang.JoinPoint;

class Socket_OutputStreamUnavailableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Current state, an index from 0 to 4 into every transition array; it starts at 0.
	 */
	int Prop_1_state;
	/**
	 * CloneNotSupportedException cannot arise because the class implements Cloneable, so it is
	 * rethrown as InternalError instead of being declared.
	 */
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Each array is indexed by the current state and gives the next one; from 0, create_connected
	 * leads to 3, and from any other state it leads to 4.
	 */
	static final int[] Prop_1_transition_create_connected = {3,4,4,4,4};
	static final int[] Prop_1_transition_create_unconnected = {1,4,4,4,4};
	/**
	 * connect is accepted only from state 1, which create_unconnected reaches, and leads to 3.
	 */
	static final int[] Prop_1_transition_connect = {4,3,4,4,4};
	/**
	 * get keeps state 3 and fails from every other state; for example, create_connected then close
	 * takes 0 to 3 to 2, and a get then takes 2 to 4.
	 */
	static final int[] Prop_1_transition_get = {4,4,4,3,4};
	/**
	 * close and shutdown move 2 or 3 to 2, so repeated closes stay in 2, while closing from 0 or 1
	 * fails.
	 */
	static final int[] Prop_1_transition_close = {4,4,2,2,4};
	static final int[] Prop_1_transition_shutdown = {4,4,2,2,4};
	
	
	/**
	 * Recomputed after every event, so it reflects only the state just entered.
	 */
	boolean Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	Socket_OutputStreamUnavailableMonitor(){
		Prop_1_state = 0;
	}
	
	@Override
	public final int getState(){
		return Prop_1_state;
	}
	/**
	 * Always returns true; the outcome of the event is read from the fail flag.
	 */
	final boolean Prop_1_event_create_connected(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// store event and update automaton --- begin
		RVM_lastevent = 0; // create_connected
		
		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		// store event and update automaton --- end
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		
		
		return true;
		
	}
	
	final boolean Prop_1_event_create_unconnected(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// store event and update automaton --- begin
		RVM_lastevent = 1; // create_unconnected
		
		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		// store event and update automaton --- end
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		
		
		return true;
		
	}
	
	final boolean Prop_1_event_connect(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// store event and update automaton --- begin
		RVM_lastevent = 2; // connect
		
		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		// store event and update automaton --- end
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		
		
		return true;
		
	}
	
	final boolean Prop_1_event_get(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// store event and update automaton --- begin
		RVM_lastevent = 3; // get
		
		Prop_1_state = Prop_1_transition_get[Prop_1_state];
		// store event and update automaton --- end
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		
		
		return true;
		
	}
	
	final boolean Prop_1_event_close(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// store event and update automaton --- begin
		RVM_lastevent = 4; // close
		
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		// store event and update automaton --- end
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		
		
		return true;
		
	}
	
	final boolean Prop_1_event_shutdown(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// store event and update automaton --- begin
		RVM_lastevent = 5; // shutdown
		
		Prop_1_state = Prop_1_transition_shutdown[Prop_1_state];
		// store event and update automaton --- end
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		
		
		return true;
		
	}
	
	
	
	/**
	 * Logs two CRITICAL messages, taking the line number from the source location passed in for
	 * the failing event.
	 */
	final void Prop_1_handler_fail (JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_OutputStreamUnavailable has been violated on line " + ViolationRecorder.getLineOfCode(sourceLocation) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Socket_OutputStreamUnavailable.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An output stream is unavailable if the socket is closed, is not connected, or the socket output has been shutdown.");
	}
	
	
	
	
	/**
	 * Returns to the initial state; an RVM_lastevent of -1 marks that no event has been seen.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		
		
		
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	}
	
	/**
	 * Stays true until terminateInternal is told that parameter 0, the socket, is gone.
	 */
	boolean alive_parameters_0 = true;
	
	/**
	 * idnum 0 marks the socket parameter dead. After that, any recorded event code from 0 to 5
	 * sets RVM_terminated, while -1 returns without terminating because no event has been seen.
	 */
	@Override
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
			//create_connected
			if(alive_parameters_0 == false) 
			{
				RVM_terminated = true;
				
				return;
				
			}
			break;
			case 1:
			//create_unconnected
			if(alive_parameters_0 == false) 
			{
				RVM_terminated = true;
				
				return;
				
			}
			break;
			case 2:
			//connect
			if(alive_parameters_0 == false) 
			{
				RVM_terminated = true;
				
				return;
				
			}
			break;
			case 3:
			//get
			if(alive_parameters_0 == false) 
			{
				RVM_terminated = true;
				
				return;
				
			}
			break;
			case 4:
			//close
			if(alive_parameters_0 == false) 
			{
				RVM_terminated = true;
				
				return;
				
			}
			break;
			case 5:
			//shutdown
			if(alive_parameters_0 == false) 
			{
				RVM_terminated = true;
				
				return;
				
			}
			break;
		}
		return;
	}
	
	
	
	/**
	 * Six events, matching the codes 0 to 5 written to RVM_lastevent.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}
	
	/**
	 * Five states, matching the length of each transition array.
	 */
	public static int getNumberOfStates() {
		return 5;
	}
}
