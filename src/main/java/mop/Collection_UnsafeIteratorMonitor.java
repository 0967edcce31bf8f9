/*
 * Checks one collection and iterator pair against a five-state table. Three events each advance
 * Prop_1_state: the iterator is created, the collection is modified, or the iterator is used. The
 * match flag is set when the state reaches 1, which happens when the iterator is used after a
 * modification. Weak references hold the pair without keeping either object reachable.
 * terminateInternal marks the monitor terminated when a parameter needed for later events is no
 * longer alive.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

class Collection_UnsafeIteratorMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	boolean Collection_UnsafeIteratorMonitor_Prop_1_Category_match = false;

	@java.lang.Override
	protected java.lang.Object clone() {
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	
	/**
	 * Each reference is set only once, by whichever event first supplies that object, and is never
	 * replaced afterwards.
	 */
	java.lang.ref.WeakReference Ref_c = null;//unique local location reference
	java.lang.ref.WeakReference Ref_i = null;//unique local location reference
	
	/**
	 * Indexed by the current state. A typical path: create takes 0 to 3, useiter keeps 3, modify
	 * takes 3 to 2, and useiter then takes 2 to 1, which is the match. State 4 maps to itself
	 * under every event. So a modify or useiter before create, a second create, or any event after
	 * a match leaves the monitor stuck where it cannot match again.
	 */
	static final int[] Prop_1_transition_create = { 3, 4, 4, 4, 4 };
	static final int[] Prop_1_transition_modify = { 4, 4, 2, 2, 4 };
	static final int[] Prop_1_transition_useiter = { 4, 4, 1, 3, 4 };

//time of creation
	Collection_UnsafeIteratorMonitor() {
		Prop_1_state = 0;
	}
	
	public final int getState(){
		return Prop_1_state;
	}
	
	//event create
	final boolean Prop_1_event_create(JoinPoint.StaticPart RVM_staticEvent , JoinPoint.StaticPart enclosingStaticEvent,final java.util.Collection c, final java.util.Iterator i) {
		boolean RVM_triggered  = false;
		if(Ref_c==null){
			Ref_c= new java.lang.ref.WeakReference(c);
		}//unique location 
		if(Ref_i==null){
			Ref_i= new java.lang.ref.WeakReference(i);
		}//unique location 
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		// The create table never yields 1, so this always sets false here, clearing any earlier
		// match.
		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		RVM_triggered = true;
		return RVM_triggered ;
	}

	//event modify
	final boolean Prop_1_event_modify(JoinPoint.StaticPart RVM_staticEvent , JoinPoint.StaticPart enclosingStaticEvent,final java.util.Collection c) {
		boolean RVM_triggered  = false;
		java.util.Iterator i = null;{
			if(Ref_i != null) {
				i = (java.util.Iterator) Ref_i.get();
			}
		}
		// Only filled in if no earlier event already bound a collection.
		if(Ref_c==null){
			Ref_c= new java.lang.ref.WeakReference(c);
		}
			RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		RVM_triggered = true;
		return RVM_triggered ;
	}

	//event useiter
	final boolean Prop_1_event_useiter(JoinPoint.StaticPart RVM_staticEvent , JoinPoint.StaticPart enclosingStaticEvent,final java.util.Iterator i) {
		boolean RVM_triggered  = false;
		java.util.Collection c = null;{
			if(Ref_c != null) {
				c = (java.util.Collection) Ref_c.get();
			}
		}
		// Only filled in if no earlier event already bound an iterator.
		if(Ref_i==null){
			Ref_i= new java.lang.ref.WeakReference(i);
		}
			RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		// Only this event can set the match flag, since only the useiter table maps a state (2) to
		// 1.
		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		RVM_triggered = true;
		return RVM_triggered ;
	}

	//handler for match
	final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticEvent , JoinPoint.StaticPart enclosingStaticEvent) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collection_UnsafeIterator has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticEvent) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Collection_UnsafeIterator.mop" );
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The collection was modified while an iterator is being used.");
	}

	
	
	
	public static int getNumberOfEvents() {
		return 3;
	}
	
	public static int getNumberOfStates(){
		return 5;
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = false;
	}

	int Prop_1_state;
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * idnum 0 clears only alive_parameters_0, while idnum 1 clears both. Whether the monitor
	 * terminates depends on the last event. After create or useiter, it terminates when
	 * alive_parameters_0 is false. After modify, it terminates only when alive_parameters_1 is
	 * false. For example, if the last event was modify and idnum 0 arrives, the monitor stays
	 * live.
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
			if(!alive_parameters_1)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
	
	
}
