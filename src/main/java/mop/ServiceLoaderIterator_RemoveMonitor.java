/*
 * Tracks one iterator obtained from a ServiceLoader with a four-state machine, and flags the case
 * where remove is called on that iterator after it was created. Each event method looks up the
 * next state in its transition table, using the current state as the index. It then records
 * whether the new state is 1, the violation state, and the owning set reads that flag to decide
 * whether to call the handler. State 3 maps to itself under both events, so a monitor that reaches
 * it never reports. reset returns the machine to its start, and terminateInternal lets the runtime
 * retire the monitor once its parameter is gone.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Iterator;
import java.util.ServiceLoader;

class ServiceLoaderIterator_RemoveMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
	int Prop_1_state;
	/**
	 * Delegates to the inherited clone; the checked exception is rethrown as an InternalError so
	 * callers need not catch it.
	 */
	protected Object clone(){
		try {
			return super.clone();
		} catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Indexed by current state: from the start state 0 a create moves to 2, and from any other
	 * state it falls into 3.
	 */
	static final int[] Prop_1_transition_create = new int[]{2, 3, 3, 3};

	/**
	 * Only state 2 (created, not yet removed) leads to the violation state 1, e.g. 0 -create-> 2
	 * -remove-> 1; a remove before any create goes from 0 to 3 and stays there.
	 */
	static final int[] Prop_1_transition_remove = new int[]{3, 3, 1, 3};

	/**
	 * Set by every event to whether that event landed in state 1; the monitor set reads it right
	 * after the call.
	 */
	boolean ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = false;

	ServiceLoaderIterator_RemoveMonitor(){
		this.Prop_1_state = 0;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, ServiceLoader s, Iterator i
) {
	boolean match=false;
		RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create[Prop_1_state];


		match = Prop_1_state == 1;
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = match;

		return true;
	}
	final boolean Prop_1_event_remove(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Iterator i
) {
	boolean match=false;
		RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_remove[Prop_1_state];


		match = Prop_1_state == 1;
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = match;

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServiceLoaderIterator_Remove has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://specs.example/props/ServiceLoaderIterator_Remove.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The iterator returned by ServiceLoader.iterator() does not support removal.");
	}

	/**
	 * Clears the match flag too, so a reset monitor carries no stale report into its next event.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * Parameter index 0 marks the tracked object as gone; the monitor is marked terminated only if
	 * the last event was create (0), and stays active after a remove (1) or before any event (-1).
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			return;
			case 1:
			return;
			default:
			return;
		}
	}

	/**
	 * Matches the two transition tables, each of which has four entries, one per state.
	 */
	public static int getNumberOfEvents(){
		return 2;
	}

	public static int getNumberOfStates(){
		return 4;
	}
}
