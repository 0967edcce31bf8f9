/*
 * Tracks one property as a five-state automaton driven by four events: each event method sets the
 * state from that event's transition array and sets the unsafe flag to (state == 1). The only path
 * to state 1 is register (0→3), start (3→2), then awtcall (2→1), and awtcall keeps it at 1. Every
 * other move lands in state 4, which all arrays map to itself. Callers read the flag after each
 * event and call the handler to log; reset restores the start state and terminateInternal retires
 * the monitor.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_UnsafeAWTCallMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	
	/**
	 * Object.clone makes a shallow field copy; the catch cannot trigger because the class
	 * implements Cloneable.
	 */
	protected Object clone(){
		try{
			return super.clone();
		} catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}
	
	boolean skipEvent = false;
	//state
	int Prop_1_state;
	/**
	 * Each array is indexed by the current state 0..4 and gives the next state; e.g. register from
	 * 0 gives 3, from any other state 4.
	 */
	static final int[] Prop_1_transition_register = {3,4,4,4,4} ;
	static final int[] Prop_1_transition_unregister = {4,4,4,0,4} ;
	static final int[] Prop_1_transition_start = {4,4,4,2,4} ;
	/**
	 * awtcall is the only event that reaches state 1: from 1 or 2 it gives 1, otherwise 4.
	 */
	static final int[] Prop_1_transition_awtcall = {4,1,1,4,4} ;
	
	ShutdownHook_UnsafeAWTCallMonitor (){
		Prop_1_state = 0;
	}
	
	//categories
	boolean ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = false;
	
	public final int getState() {
		return Prop_1_state;
	}
	
	//event methods
	final boolean Prop_1_event_register(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true;
	}
	
	final boolean Prop_1_event_unregister(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true;
	}
	
	final boolean Prop_1_event_start(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		RVM_lastevent = 2;
		
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true;
	}
	
	final boolean Prop_1_event_awtcall(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		// Only awtcall raises skipEvent; the owning set copies it up and clears it after dispatch.
		skipEvent = true;
		RVM_lastevent = 3;
		
		Prop_1_state = Prop_1_transition_awtcall[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true;
	}
	
	final void Prop_1_handler_unsafe(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ShutdownHook_UnsafeAWTCall has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/ShutdownHook_UnsafeAWTCall.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An operation that potentially leads to deadlocks was performed in a shutdown hook.");
	}
	
	final void reset() {
		// -1 means no event since reset, which makes terminateInternal return without terminating.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = false;
	}
	
	boolean alive_parameters_0 = true;
	
	
	
	
	/**
	 * idnum 0 marks the single parameter dead. Once it is dead and any event has been seen since
	 * reset, the inherited terminated flag is set, so the set drops this monitor on its next
	 * sweep; with last event -1 the monitor stays alive.
	 */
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
				if(alive_parameters_0){
				}
				else {
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(alive_parameters_0){
				}
				else {
					RVM_terminated = true;
					return;
				}
				break;
			case 2:
				if(alive_parameters_0){
				}
				else {
					RVM_terminated = true;
					return;
				}
				break;
			case 3:
				if(alive_parameters_0){
				}
				else {
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}
	
	/**
	 * These counts match the four event methods and the five entries in each transition array.
	 */
	public static int getNumberOfEvents() { return 4; }
	public static int getNumberOfStates() { return 5; }
}
