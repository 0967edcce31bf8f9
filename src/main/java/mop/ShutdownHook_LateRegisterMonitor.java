/*
 * Keeps a set of threads that register added and unregister has not removed, and runs a four-state
 * table machine over the register, unregister and start events. A start only counts for a thread
 * now in the set. It moves the machine from state 0 to state 2, and then any register or
 * unregister reaches state 1, the match state, whose flag the caller reads before it calls the
 * match handler. Any later event leads to sink state 3. reset returns the machine to state 0 but
 * leaves the thread set as it is.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashSet;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_LateRegisterMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
protected Object clone() {
	try {
		return super.clone();
	} 
	catch (CloneNotSupportedException e) {
		throw new InternalError(e.toString());
	}
}

	/**
	 * Threads passed to register and not yet passed to unregister. register adds its thread before
	 * the state step, so a later start of that thread counts.
	 */
	HashSet<Thread> threadSet = new HashSet<Thread>();
	int Prop_1_state;
	/**
	 * Indexed by the current state, and unregister uses the same table: 0 stays 0, 2 goes to the
	 * match state 1, and 1 and 3 go to 3. Example: after a counted start (0 to 2), a register
	 * gives 2 to 1 and sets the match flag.
	 */
	static final int Prop_1_transition_register[] = {0, 3, 1, 3};
	static final int Prop_1_transition_unregister[] = {0, 3, 1, 3};
	/**
	 * A counted start takes 0 or 2 to 2, and 1 or 3 to 3, so the match state is left at the next
	 * event of any kind.
	 */
	static final int Prop_1_transition_start[] = {2, 3, 2, 3};
	
	boolean ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
	
	ShutdownHook_LateRegisterMonitor() {
		Prop_1_state = 0;
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = false;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_register(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread h) {
		threadSet.add(h);
		RVM_lastevent = 0;
		
		 
		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = Prop_1_state == 1 /* match */;
		
		
		
		return true;
	}
	final boolean Prop_1_event_unregister(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread h) {
		threadSet.remove(h);
		RVM_lastevent = 1;
		
		 
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = Prop_1_state == 1 /* match */;
		
		
		
		return true;
	}
	final boolean Prop_1_event_start(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread t) {
		// Returning false tells the caller the start was ignored, and state, flag and last event
		// stay unchanged.
		if(!(threadSet.contains(t)))
		return false;
		RVM_lastevent = 2;
		
		 
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = Prop_1_state == 1 /* match */;
		
		
		
		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "ShutdownHook_LateRegister" + " has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/ShutdownHook_LateRegister.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A shutdown hook was registered/unregister after the shutdown sequence had begun.");
		
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = false;

	}

	/**
	 * Every recorded last event, and -1 after reset, returns without setting termination, so idnum
	 * has no effect here.
	 */
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent) {
			case -1:
			return;
			
			case 0:
			//register
			
			
			{return;}
			case 1:
			//unregister
			
			
			{return;}
			case 2:
			//start
			
			
			{return;}
		}
	}
	
	public static int getNumberOfEvents() {
		return 3;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
}
