/*
 * Tracks one PipedOutputStream through a four-state automaton and flags a write made while it is
 * still unconnected. Each event method stores an event code in RVM_lastevent and looks up the next
 * state in that event's transition table, indexed by the current state. It then sets the fail
 * category when the new state is 3. Every table maps 3 to 3, so a failure lasts until reset.
 * terminateInternal combines the last event code with whether the stream parameter is still alive
 * to decide termination.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedOutputStream;

import org.aspectj.lang.JoinPoint;

class PipedOutputStream_UnconnectedWriteMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * Ranges over 0 to 3 and is used directly as the index into the transition tables.
	 */
	int Prop_1_state;

	/**
	 * The checked CloneNotSupportedException from super.clone() is rethrown as InternalError, so
	 * callers need not handle it.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	

	// Transition function indexed by events
	final static int[] Prop_1_transition_create = {1,3,3,3};
	/**
	 * Example: a stream built around an input stream goes from 0 straight to 2, skipping the
	 * unconnected state 1.
	 */
	final static int[] Prop_1_transition_create_io = {2,3,3,3};
	final static int[] Prop_1_transition_create_oi = {3,2,3,3};
	/**
	 * From 1 (created, not connected), connecting moves to 2; connecting again in state 2 leads to
	 * 3.
	 */
	final static int[] Prop_1_transition_connect1 = {3,2,3,3};
	final static int[] Prop_1_transition_connect2 = {3,2,3,3};
	/**
	 * Only state 2 survives a write: create then write goes 0, 1, 3 and fails, while create,
	 * connect1, write goes 0, 1, 2, 2.
	 */
	final static int[] Prop_1_transition_write = {3,3,2,3};
	

	/**
	 * Recomputed by every event method rather than latched; it stays true only because state 3
	 * never changes.
	 */
	boolean PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = false;
	
	

	// Constructor
	PipedOutputStream_UnconnectedWriteMonitor() {
		Prop_1_state = 0;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, PipedOutputStream o) {
		// Codes 0 to 5 follow the order of the transition tables and are the cases
		// terminateInternal switches on.
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_create[Prop_1_state];

		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		// The result is always true; the outcome shows only through the state and the fail field.
		return true;
	}
	

	final boolean Prop_1_event_create_io(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, PipedOutputStream o) {
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_create_io[Prop_1_state];

		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}
	

	final boolean Prop_1_event_create_oi(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, PipedOutputStream o) {
		RVM_lastevent = 2;
		
		Prop_1_state = Prop_1_transition_create_oi[Prop_1_state];

		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}
	

	final boolean Prop_1_event_connect1(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, PipedOutputStream o) {
		RVM_lastevent = 3;
		
		Prop_1_state = Prop_1_transition_connect1[Prop_1_state];

		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}
	

	final boolean Prop_1_event_connect2(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, PipedOutputStream o) {
		RVM_lastevent = 4;
		
		Prop_1_state = Prop_1_transition_connect2[Prop_1_state];

		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}
	

	final boolean Prop_1_event_write(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, PipedOutputStream o) {
		RVM_lastevent = 5;
		
		Prop_1_state = Prop_1_transition_write[Prop_1_state];

		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}
	

	// Handlers

	final void Prop_1_handler_fail (JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {


		 { RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "PipedOutputStream_UnconnectedWrite" + " has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". " + "Documentation for this property can be found at " + "https://props.example/PipedOutputStream_UnconnectedWrite.mop"); }
// Follows the message that carries the source line from ViolationRecorder; the handler leaves the
// state and fail field unchanged.
RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An unconnected PipedOutputStream performed write() operation.");
	}

	

	// Reset
	final void reset() {
		// With -1, terminateInternal sees an empty trace and returns without terminating until
		// another event is recorded.
		RVM_lastevent = -1;
		
		// Back to the initial state, so the next event is looked up as if the monitor were new.
		Prop_1_state = 0;
		
		
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = false;
	}

	
	// Termination check methods
	boolean alive_parameters_0=true;
	

	protected final void terminateInternal(int idnum) {
		// Index 0 is the only parameter, the PipedOutputStream; any other index changes nothing
		// here.
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// Every recorded event is treated the same way: once the parameter is dead, the monitor is
		// marked terminated.
		switch(RVM_lastevent) {
			case -1:
			//empty trace
			return;
			case 0:
			//create event
			
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			
			break;
			case 1:
			//create_io event
			
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			
			break;
			case 2:
			//create_oi event
			
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			
			break;
			case 3:
			//connect1 event
			
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			
			break;
			case 4:
			//connect2 event
			
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			
			break;
			case 5:
			//write event
			
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			
			break;
		}
		return;
	}

	/**
	 * Matches the six transition tables and event codes 0 to 5.
	 */
	final static int number_of_events = 6;
	
	/**
	 * Matches the length of each transition table.
	 */
	final static int number_of_states = 4;
	
public static int getNumberOfEvents() { return number_of_events; }

	public static int getNumberOfStates() { return number_of_states; }
}
