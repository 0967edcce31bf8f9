/*
 * Tracks one backing list and one sub-list through a five-state machine driven by three events:
 * sub-list creation, modification of the backing list, and use of the sub-list. Each event looks
 * up the next state in its own table and sets the match flag when the result is state 1, which the
 * handler reports as a violation. The lists are held weakly, and terminateInternal uses the last
 * event plus the liveness flags to decide when the monitor can be marked terminated.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.List;

import org.aspectj.lang.JoinPoint;

class List_UnsynchronizedSubListMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * Cloneable lets super.clone copy this monitor; a CloneNotSupportedException is turned into an
	 * unchecked InternalError.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	/**
	 * Weak references keep the monitor from holding the lists in memory; each is bound only by the
	 * first event that supplies it.
	 */
	WeakReference Ref_b = null;
	WeakReference Ref_s = null;
	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next one; state 4 maps to 4 for
	 * every event. Trace: createsublist 0 to 3, usesublist stays 3, modifybackinglist 3 to 2,
	 * usesublist 2 to 1, which matches.
	 */
	static final int[] Prop_1_transition_createsublist = {3, 4, 4, 4, 4};
	static final int[] Prop_1_transition_modifybackinglist = {4, 4, 2, 2, 4};
	static final int[] Prop_1_transition_usesublist = {4, 4, 1, 3, 4};
	/**
	 * Reflects only the latest transition, so any later event moves state 1 to 4 and clears it.
	 */
	boolean List_UnsynchronizedSubListMonitor_Prop_1_Category_match = false;
	List_UnsynchronizedSubListMonitor (){
		Prop_1_state = 0;
	}
	
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_createsublist(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List b, List s) {
		// Existing bindings are kept, so a later call with different lists does not rebind them.
		if(Ref_b == null) Ref_b = new WeakReference(b);
		if(Ref_s == null) Ref_s = new WeakReference(s);

		// Event code 0; terminateInternal reads RVM_lastevent to choose which liveness flag
		// decides termination.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_createsublist[Prop_1_state];
		List_UnsynchronizedSubListMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_modifybackinglist(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List b) {
		List _s = null;
		if(Ref_s != null) {
			_s = (List) Ref_s.get();
		}
		if(Ref_b == null) Ref_b = new WeakReference(b);

		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_modifybackinglist[Prop_1_state];
		List_UnsynchronizedSubListMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_usesublist(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List s) {
		List _b = null;
		if(Ref_b != null) {
			_b = (List) Ref_b.get();
		}
		if(Ref_s == null) Ref_s = new WeakReference(s);

		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_usesublist[Prop_1_state];
		List_UnsynchronizedSubListMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Logs two CRITICAL lines, the first with the source line taken from the static join point by
	 * ViolationRecorder.
	 */
	final void Prop_1_handler_match (JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		// use StaticPart to extract line number
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, 
			"Specification List_UnsynchronizedSubList has been violated on line " + 
			ViolationRecorder.getLineOfCode(staticPart) + 
			". Documentation for this property can be found at https://props.example/List_UnsynchronizedSubList.mop");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The backing list was modified while a sub-list is being used.");
	}

	/**
	 * Returns to state 0 and sets the last event to -1, so terminateInternal then returns without
	 * terminating.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		List_UnsynchronizedSubListMonitor_Prop_1_Category_match = false;
	}

	// Liveness flags checked on termination, chosen by the last event
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * idnum 0 clears flag 0 and idnum 1 clears both flags. Example: after a modifybackinglist
	 * event, idnum 0 leaves flag 1 true and the monitor lives; idnum 1 then marks it terminated.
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
				if(!(alive_parameters_0)) {
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(!(alive_parameters_1)) {
					RVM_terminated = true;
					return;
				}
				break;
			case 2:
				if(!(alive_parameters_0)) {
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}
	
	/**
	 * Matches the three Prop_1_event methods and RVM_lastevent codes 0 to 2.
	 */
	public static int getNumberOfEvents() {
		return 3;
	}
	
	/**
	 * Matches the five entries in each transition table.
	 */
	public static int getNumberOfStates() {
		return 5;
	}
}
