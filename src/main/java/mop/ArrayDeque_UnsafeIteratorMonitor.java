/*
 * Detects use of an iterator after its ArrayDeque has been modified, tracking one deque and
 * iterator pair. Each event method binds weak references to the objects it receives, on first
 * sight only. It then steps a five-state machine through a static table indexed by the current
 * state and sets the match flag exactly when state 1 is reached. Every event method returns true.
 * The weak references let the deque and the iterator be garbage collected while the monitor
 * exists. terminateInternal retires the monitor once the parameter that the last event depends on
 * is reported dead.
 */
package mop;

import java.lang.ref.WeakReference;

class ArrayDeque_UnsafeIteratorMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	ArrayDeque_UnsafeIteratorMonitor() {
		this.Prop_1_state = 0;
	}

	
	public final int getState(){
		return Prop_1_state;
	}

	//MOP_CommonCodes
	boolean alive_parameters_0 = true;

	boolean alive_parameters_1 = true;

	//Prop_1
	//states
	final static int Prop_1_transition_create[] = {
		3,
		4,
		4,
		4,
		4
	};
	/**
	 * Together the tables give this path: create moves 0 to 3, use keeps 3, modify moves 3 or 2 to
	 * 2, and use from 2 reaches the match state 1. State 4 absorbs every other order. For example,
	 * iterator(), next(), add(), next() gives 0→3→3→2→1.
	 */
	final static int Prop_1_transition_modify[] = {
		4,
		4,
		2,
		2,
		4
	};
	final static int Prop_1_transition_useiter[] = {
		4,
		4,
		1,
		3,
		4
	};
	
	/**
	 * Holds a state from 0 to 4; leaving state 1 by any further event leads to 4, so a match is
	 * reported once per path.
	 */
	int Prop_1_state;
	WeakReference Ref_q = null;
	WeakReference Ref_i = null;
	boolean ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,java.util.ArrayDeque q,java.util.Iterator i)
	{
		// References are bound only when unset, so later events never rebind this monitor to a
		// different deque or iterator.
		if (Ref_q == null) {
			Ref_q = new WeakReference(q);
		}
		if (Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		RVM_lastevent = 0;
		//update state
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		//Cat Match Flag
		this.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		// Always true, so the set reads the match flag after every create.
		return true;
	}

	final boolean Prop_1_event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,java.util.ArrayDeque q)
	{
		java.util.Iterator i = null;
		if(Ref_i != null)
		{
			i =  (java.util.Iterator) Ref_i.get();
		}
		if (Ref_q == null) {
			Ref_q = new WeakReference(q);
		}
		
		RVM_lastevent = 1;
		//update state
		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
		//Cat Match Flag
		ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final boolean Prop_1_event_useiter(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,java.util.Iterator i)
	{
		java.util.ArrayDeque q = null;
		if(Ref_q != null)
		{
			q =  (java.util.ArrayDeque) Ref_q.get();
		}
		if (Ref_i == null) {
			Ref_i = new WeakReference(i);
		}
		
		RVM_lastevent = 2;
		//update state
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		//Cat Match Flag
		ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final void Prop_1_handler_match (org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + "ArrayDeque_UnsafeIterator" + " has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at " + "https://props.example/specs/" + "ArrayDeque_UnsafeIterator" + ".mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The deque was modified while an iterator is being used.");
	}

	//reset method
	final void reset() {
		// Returns to start state 0. The weak references stay bound to the same deque and iterator.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		this.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match  = false;
	}
	
	/**
	 * idnum 0 marks only alive_parameters_0 dead, while idnum 1 marks both dead, so
	 * alive_parameters_1 is false only after idnum 1.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		// After create or useiter, losing parameter 0 terminates the monitor. After modify, only
		// idnum 1 does. With no event yet (-1), nothing changes.
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			//event create
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			//event modify
			if(!alive_parameters_1)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			//event useiter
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
		return 3;
	}
	
	public static int getNumberOfStates() {
		return 5;
	}
}
