/*
 * Tracks one NavigableMap, one Set obtained from it and one iterator over that set through a
 * six-state automaton, and flags use of the iterator after the map or set was modified. Each
 * Prop_1_event_* method binds any still-unbound weak reference, records its event code in
 * RVM_lastevent and advances Prop_1_state through that event's transition table. It then sets the
 * match flag when the new state is 4. Callers check the flag and then call Prop_1_handler_match,
 * while terminateInternal combines the last event with which parameters are still alive to decide
 * whether the monitor can be retired.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.ref.CachedWeakReference;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.NavigableMap;
import java.util.Set;

import org.aspectj.lang.JoinPoint.StaticPart;

class NavigableMap_UnsafeIteratorMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, INavigableMap_UnsafeIteratorMonitor {

	/**
	 * Copies the monitor through super.clone; the checked CloneNotSupportedException is rethrown
	 * as InternalError so callers need not handle it.
	 */
	@Override
	protected Object clone(){
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Weak references to the set, iterator and map; each is assigned only by the first event that
	 * supplies it and is never replaced afterwards.
	 */
	WeakReference Ref_s = null;
	WeakReference Ref_i = null;
	WeakReference Ref_m = null;
	/**
	 * The current automaton state, from 0 to 5; it indexes every transition table below.
	 */
	int Prop_1_state;
	/**
	 * Each table maps the current state to the next one for a single event. Example run: getset
	 * 0→3, getiter 3→1, modifyMap 1→2, useiter 2→4, which matches. State 5 is a sink: every table
	 * sends 5 to 5, and every event taken from state 4 also leads to 5.
	 */
	static final int[] Prop_1_transition_getset = new int[]{ 3 , 5 , 5 , 5 , 5 , 5 };
	static final int[] Prop_1_transition_getiter = new int[]{ 5 , 5 , 5 , 1 , 5 , 5 };
	/**
	 * Map and set modifications share the same values: from 1 or 2 they lead to 2, and from 3 they
	 * stay at 3, so changes made before any iterator exists are not violations.
	 */
	static final int[] Prop_1_transition_modifyMap = new int[]{ 5 , 2 , 2 , 3 , 5 , 5 };
	static final int[] Prop_1_transition_modifySet = new int[]{ 5 , 2 , 2 , 3 , 5 , 5 };
	/**
	 * useiter keeps state 1 at 1 and moves state 2 to 4, so using an iterator before any
	 * modification never matches.
	 */
	static final int[] Prop_1_transition_useiter = new int[]{ 5 , 1 , 4 , 5 , 5 , 5 };
	/**
	 * Every event method overwrites this with whether the new state is 4.
	 */
	boolean NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = false;

	private final long tau;

	NavigableMap_UnsafeIteratorMonitor(long tau, CachedWeakReference RVMRefParam_m){
		this.tau = tau;
		Prop_1_state = 0;
		RVMRef_m = RVMRefParam_m;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}
	
	/**
	 * Starts at -1 and changes only through setDisable.
	 */
	private long disable = -1;
	
	final CachedWeakReference RVMRef_m;
	

	@Override
	public final long getTau() {
		return tau; 
	}

	@Override
	public final long getDisable() {
		return disable;
	}

	@Override
	public final void setDisable(long disable) {
		this.disable = disable;
	}

	final boolean Prop_1_event_getset(StaticPart staticPart, StaticPart enclosingStaticPart, NavigableMap m, Set s){
		Object i = null;
		if(Ref_i != null)
			i = ((Iterator)Ref_i .get());
		if(Ref_s == null)
			Ref_s = new WeakReference(s);
		if(Ref_m == null)
			Ref_m = new WeakReference(m);
		RVM_lastevent = NavigableMap_UnsafeIteratorMonitor_Prop_1_event_getset;
		// From state 0 only getset survives, going to 3; any other first event sends the monitor
		// to state 5.
		Prop_1_state = Prop_1_transition_getset[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state) == 4;
		// Returns true unconditionally; the outcome is carried by the match flag.
		return true;
	}

	final boolean Prop_1_event_getiter(StaticPart staticPart, StaticPart enclosingStaticPart, Set s, Iterator i){
		Object m = null;
		if(Ref_m != null)
			m = ((NavigableMap)Ref_m .get());
		if(Ref_s == null)
			Ref_s = new WeakReference(s);
		if(Ref_i == null)
			Ref_i = new WeakReference(i);
		RVM_lastevent = NavigableMap_UnsafeIteratorMonitor_Prop_1_event_getiter;
		Prop_1_state = Prop_1_transition_getiter[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state) == 4;
		return true;
	}

	final boolean Prop_1_event_modifyMap(StaticPart staticPart, StaticPart enclosingStaticPart, NavigableMap m){
		Object s = null;
		if(Ref_s != null)
			s = ((Set)Ref_s .get());
		Object i = null;
		if(Ref_i != null)
			i = ((Iterator)Ref_i .get());
		if(Ref_m == null)
			Ref_m = new WeakReference(m);
		RVM_lastevent = NavigableMap_UnsafeIteratorMonitor_Prop_1_event_modifyMap;
		Prop_1_state = Prop_1_transition_modifyMap[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state) == 4;
		return true;
	}

	final boolean Prop_1_event_modifySet(StaticPart staticPart, StaticPart enclosingStaticPart, Set s){
		Object m = null;
		if(Ref_m != null)
			m = ((NavigableMap)Ref_m .get());
		Object i = null;
		if(Ref_i != null)
			i = ((Iterator)Ref_i .get());
		if(Ref_s == null)
			Ref_s = new WeakReference(s);
		RVM_lastevent = NavigableMap_UnsafeIteratorMonitor_Prop_1_event_modifySet;
		Prop_1_state = Prop_1_transition_modifySet[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state) == 4;
		return true;
	}

	final boolean Prop_1_event_useiter(StaticPart staticPart, StaticPart enclosingStaticPart, Iterator i){
		Object m = null;
		if(Ref_m != null)
			m = ((NavigableMap)Ref_m .get());
		Object s = null;
		if(Ref_s != null)
			s = ((Set)Ref_s .get());
		if(Ref_i == null)
			Ref_i = new WeakReference(i);
		RVM_lastevent = NavigableMap_UnsafeIteratorMonitor_Prop_1_event_useiter;
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state) == 4;
		return true;
	}

	/**
	 * Logs two CRITICAL messages: the violation, with the source line taken from staticPart, and
	 * then a plain-language description.
	 */
	final void Prop_1_handler_match(StaticPart staticPart, StaticPart enclosingStaticPart){
		RVMLogging.out
		.println(
		RVMLogging.Level.CRITICAL,
		"Specification NavigableMap_UnsafeIterator has been violated on line "
		+ ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://docs.example/props/NavigableMap_UnsafeIterator.mop");
		RVMLogging.out
		.println(
		RVMLogging.Level.CRITICAL,
		"The NavigableMap was modified while an iteration over the set is in progress.");
	}
	
	/**
	 * Returns the monitor to its fresh state of no last event, state 0 and no match; the weak
	 * references and alive flags are left as they are.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = false;
	}
	
	// Declarations for the Lastevent reference
	final static int NavigableMap_UnsafeIteratorMonitor_Prop_1_event_getset = 0;
	final static int NavigableMap_UnsafeIteratorMonitor_Prop_1_event_getiter = 1;
	final static int NavigableMap_UnsafeIteratorMonitor_Prop_1_event_modifyMap = 2;
	final static int NavigableMap_UnsafeIteratorMonitor_Prop_1_event_modifySet = 3;
	final static int NavigableMap_UnsafeIteratorMonitor_Prop_1_event_useiter = 4;

	/**
	 * Liveness flags that terminateInternal clears; nothing in this class sets them back to true.
	 */
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;

	// Marks the parameters bound to the collected object as dead, then terminates
	// the monitor if the last event can no longer lead to a match.
	@Override
	protected final void terminateInternal(int idnum) {
		// idnum 0 clears alive_parameters_1, 1 clears alive_parameters_0 and 2 clears all three;
		// any other value changes no flag.
		switch(idnum){
			case 0:
			alive_parameters_1 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			break;
			case 2:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			alive_parameters_2 = false;
			break;
		}
		// Example: after a last getiter event, the monitor terminates only once both
		// alive_parameters_0 and alive_parameters_1 are false, for instance on idnum 2, or on
		// idnum 0 followed by idnum 1. With RVM_lastevent at -1, as after reset, nothing
		// terminates.
		switch(RVM_lastevent) {
			case -1:
			return;
			case NavigableMap_UnsafeIteratorMonitor_Prop_1_event_getset:
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;

			case NavigableMap_UnsafeIteratorMonitor_Prop_1_event_getiter:
			if(!alive_parameters_1 && !alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;

			case NavigableMap_UnsafeIteratorMonitor_Prop_1_event_modifyMap:
			// After a map or set modification only alive_parameters_2 decides, and only idnum 2
			// clears it.
			if(!alive_parameters_2){
				RVM_terminated = true;
				return;
			}
			break;

			case NavigableMap_UnsafeIteratorMonitor_Prop_1_event_modifySet:
			if(!alive_parameters_2){
				RVM_terminated = true;
				return;
			}
			break;

			case NavigableMap_UnsafeIteratorMonitor_Prop_1_event_useiter:
			if(!alive_parameters_1 && !alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
		}
	}
	/**
	 * Five matches the event codes 0 to 4, and six matches the length of every transition table.
	 */
	static public int getNumberOfEvents(){
		return 5;
	}
	static public int getNumberOfStates(){
		return 6;
	}
}
