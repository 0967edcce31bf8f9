package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

// Modifying the underlying collection/map invalidates already-created iterators
// Matches when an iterator of a map's view is used after the map or the view was modified
class Map_UnsafeIteratorMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	int Prop_1_state;
	/**
	 * Tables are indexed by the current state: 0 initial, 1 match, 2 after getset, 3 after
	 * getiter, 4 modified after getiter, 5 a sink. Example: getset, getiter, modifyMap, useiter
	 * gives 0→2→3→4→1, a match, and any event after the match goes to 5. A map hands out the
	 * same view again, so a later getset leaves the state as it is.
	 */
	final static int[] Prop_1_transition_getset = {2, 5, 2, 3, 4, 5};
	final static int[] Prop_1_transition_getiter = {5, 5, 3, 5, 5, 5};
	final static int[] Prop_1_transition_modifyMap = {5, 5, 2, 4, 4, 5};
	final static int[] Prop_1_transition_modifyCol = {5, 5, 2, 4, 4, 5};
	final static int[] Prop_1_transition_useiter = {5, 5, 5, 3, 1, 5};
	boolean Map_UnsafeIteratorMonitor_Prop_1_Category_match;

	Map_UnsafeIteratorMonitor() {
		this.Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}
	//String getset
	final boolean Prop_1_event_getset(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Map m, Collection c) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_getset[Prop_1_state];
		Map_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	//String getiter
	final boolean Prop_1_event_getiter(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Collection c, Iterator i) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_getiter[Prop_1_state];
		Map_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	//String modifyMap
	final boolean Prop_1_event_modifyMap(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Map m) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_modifyMap[Prop_1_state];
		Map_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	//String modifyCol
	final boolean Prop_1_event_modifyCol(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Collection c) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_modifyCol[Prop_1_state];
		Map_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	//String useiter
	final boolean Prop_1_event_useiter(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Iterator i) {
		RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		Map_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Map_UnsafeIterator has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://docs.example/props/Map_UnsafeIterator.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The map was modified while an iterator over one of its views is being used.");
	}
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;

	/**
	 * idnum 0 is the map, 1 the view, 2 the iterator. Before getiter the monitor needs its view;
	 * after it, the iterator and the map or the view.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
			case 1:
				alive_parameters_1 = false;
				break;
			case 2:
				alive_parameters_2 = false;
				break;
		}
		switch(Prop_1_state) {
			case 2: //getset
				if(!alive_parameters_1) {
					RVM_terminated = true;
				}
				break;
			case 3: //getiter
			case 4: //modified
				if(!alive_parameters_2 || !alive_parameters_0 && !alive_parameters_1) {
					RVM_terminated = true;
				}
				break;
		}
	}
}
