/*
 * Checks one thread against a four-state table machine fed by register, unregister and user-start
 * events, with state 1 as the error state. A register is split by the thread's Thread.State into
 * good_register, which applies only to a NEW thread, and bad_register, which applies only to any
 * other thread. Registering a NEW thread moves 0 to 2, and unregistering moves 2 back to 0. A user
 * start in state 2 reaches the error state, and so does a register of a thread that is not NEW
 * made from state 0. Every other step falls into sink state 3.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_PrematureStartMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
protected Object clone() {
	try {
		return super.clone();
	} 
	catch (CloneNotSupportedException e) {
		throw new InternalError(e.toString());
	}
}

	int Prop_1_state;
	static final int Prop_1_transition_good_register[] = {2, 3, 3, 3};
	/**
	 * A register of a thread that is not NEW is an error only from state 0; from any other state
	 * it sinks to 3.
	 */
	static final int Prop_1_transition_bad_register[] = {1, 3, 3, 3};
	/**
	 * Only state 2 returns to 0, so register and unregister can alternate; an unregister from any
	 * other state sinks to 3.
	 */
	static final int Prop_1_transition_unregister[] = {3, 3, 0, 3};
	/**
	 * Example: good_register takes 0 to 2, then a user start takes 2 to 1 and sets the error flag,
	 * while a start from 0 goes to 3 with no error.
	 */
	static final int Prop_1_transition_userstart[] = {3, 3, 1, 3};
	
	boolean ShutdownHook_PrematureStartMonitor_Prop_1_Category_err;
	
	ShutdownHook_PrematureStartMonitor() {
		Prop_1_state = 0;
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = false;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_good_register(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread h) {
		// A thread that is not NEW is left to bad_register, and returning false leaves state, flag
		// and last event untouched.
		if(!(h.getState() == Thread.State.NEW))
		return false;
		RVM_lastevent = 0;
		
		 
		Prop_1_state = Prop_1_transition_good_register[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = Prop_1_state == 1 /* err */;
		
		
		
		return true;
	}
	final boolean Prop_1_event_bad_register(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread t) {
		if(!(t.getState() != Thread.State.NEW))
		return false;
		RVM_lastevent = 1;
		
		 
		Prop_1_state = Prop_1_transition_bad_register[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = Prop_1_state == 1 /* err */;
		
		
		
		return true;
	}
	final boolean Prop_1_event_unregister(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread t) {
		RVM_lastevent = 2;
		
		 
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = Prop_1_state == 1 /* err */;
		
		
		
		return true;
	}
	final boolean Prop_1_event_userstart(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread t) {
		RVM_lastevent = 3;
		
		 
		Prop_1_state = Prop_1_transition_userstart[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = Prop_1_state == 1 /* err */;
		
		
		
		return true;
	}
	final void Prop_1_handler_err(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "ShutdownHook_PrematureStart" + " has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/ShutdownHook_PrematureStart.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A virtual-machine shutdown hook has been started by the user code.");
		
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = false;

	}

	/**
	 * Cleared when terminateInternal is called with idnum 0, and read only there.
	 */
	boolean alive_parameters_0 = true;
	/**
	 * idnum 0 marks the first parameter dead. If the last event was then good_register or
	 * unregister, the monitor is marked terminated. After bad_register, a user start, or no event
	 * since reset, it returns without terminating, and any other idnum only reaches the second
	 * switch.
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
			//good_register
			
			if(!(alive_parameters_0)){
			RVM_terminated = true;
			return;
			}
			// The parameter is still alive, so the monitor stays active.
			break;
			case 1:
			//bad_register
			
			
			{return;}
			case 2:
			//unregister
			
			if(!(alive_parameters_0)){
			RVM_terminated = true;
			return;
			}
			break;
			case 3:
			//userstart
			
			
			{return;}
		}
	}
	
	public static int getNumberOfEvents() {
		return 4;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
}
