/*
 * Steps a four-state automaton over two events by indexing a static table with the current state:
 * a map handing out a view (getset) and an add on a collection (add). Reaching state 1 sets the
 * match flag, which the caller reads before it calls the handler that logs the violation.
 * terminateInternal ends the monitor once parameter id 1 is reported dead.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

// Collection or Set views of a Map *doesn't* support add/addAll
// Matches when add() is called on a view obtained through getset()
class Map_CollectionViewAddMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	/**
	 * The map is held weakly and is bound only by the first getset; later getset calls keep that
	 * first reference.
	 */
	WeakReference Ref_m = null;
	int Prop_1_state;
	/**
	 * From the start state 0 a getset leads to 2; a getset in any other state leads to the sink
	 * state 3.
	 */
	final static int[] Prop_1_transition_getset = {2, 3, 3, 3};
	/**
	 * An add in state 2 or 1 leads to 1, the match state, so each further add keeps matching; an
	 * add in state 0 or 3 leads to 3.
	 */
	final static int[] Prop_1_transition_add = {3, 1, 1, 3};
	boolean Map_CollectionViewAddMonitor_Prop_1_Category_match;

	Map_CollectionViewAddMonitor() {
		this.Prop_1_state = 0;
	}


	public final int getState() {
		return Prop_1_state;
	}
	//String getset
	final boolean Prop_1_event_getset(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Map m, Collection c) {
		if (Ref_m == null) {
			Ref_m = new WeakReference(m);
		}
		// 0 marks getset as the last event for terminateInternal; reset sets -1, which means no
		// event yet.
		RVM_lastevent = 0;



		Prop_1_state = Prop_1_transition_getset[Prop_1_state];
		Map_CollectionViewAddMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}
	//String add
	final boolean Prop_1_event_add(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Collection c) {
		Map m = null;
		if (Ref_m != null) {
			m = (Map) Ref_m.get();
		}
		RVM_lastevent = 1;



		Prop_1_state = Prop_1_transition_add[Prop_1_state];
		Map_CollectionViewAddMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Map_CollectionViewAdd has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Map_CollectionViewAdd.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A collection/set view of a map does not support add()/addAll().");
	}
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Map_CollectionViewAddMonitor_Prop_1_Category_match = false;
	}
	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		// Only parameter id 1 is tracked; once it is dead, a terminateInternal call after any
		// event sets RVM_terminated.
		switch(idnum){
			case 1:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: //getset
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
			case 1: //add
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}

}
