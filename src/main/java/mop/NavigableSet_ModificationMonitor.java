/*
 * Tracks one binding of two navigable sets and an iterator as a finite-state machine, and reports
 * a violation when the state reaches 1. Each event method first stores a weak reference for any
 * parameter not yet bound. It then records a number for the event in RVM_lastevent, looks up the
 * next state in that event's transition table, and sets the match flag if the new state is 1.
 * terminateInternal uses the recorded last event and the flags that say which parameters are still
 * alive to decide when the monitor can be marked terminated. reset returns the machine to its
 * start state.
 */
package mop;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.NavigableSet;

@SuppressWarnings("all")
class NavigableSet_ModificationMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject, INavigableSet_ModificationMonitor {

	/**
	 * Shallow copy through Object.clone. The class implements Cloneable, so the exception is
	 * rewrapped as InternalError rather than declared.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Each parameter is bound only the first time an event supplies it, while the reference is
	 * still null. Later events do not replace that first binding.
	 */
	WeakReference Ref_i = null;
	WeakReference Ref_s1 = null;
	WeakReference Ref_s2 = null;

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next one. State 5 maps to 5 in
	 * every table, so once reached it never changes. Trace to a match: create 0→3, getiter1 3→4,
	 * modify1 4→2, useiter 2→1.
	 */
	static final int[] Prop_1_transition_create = { 3, 5, 5, 5, 5, 5 };
	static final int[] Prop_1_transition_getiter1 = { 5, 5, 5, 4, 5, 5 };
	static final int[] Prop_1_transition_getiter2 = { 5, 5, 5, 4, 5, 5 };
	/**
	 * A modify in state 3 leaves the state at 3, and in state 4 it moves to 2, so the state only
	 * moves to 2 once an iterator has been obtained.
	 */
	static final int[] Prop_1_transition_modify1 = { 5, 5, 2, 3, 2, 5 };
	static final int[] Prop_1_transition_modify2 = { 5, 5, 2, 3, 2, 5 };
	/**
	 * useiter moves 2→1 (the match) and leaves 4 at 4. In states 0, 1 and 3 it goes to 5.
	 */
	static final int[] Prop_1_transition_useiter = { 5, 5, 1, 5, 4, 5 };
	/**
	 * Set after each event to whether the new state is 1. The owning set reads it to decide
	 * whether to call the handler.
	 */
	boolean NavigableSet_ModificationMonitor_Prop_1_Category_match = (boolean) false;

	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Fixed at construction and exposed only through getTau.
	 */
	private final long tau;

	/**
	 * Starts at -1 and changes only through setDisable.
	 */
	private long disable = -1;

	public final long getTau() {
		return tau;
	}

	public final long getDisable() {
		return disable;
	}

	public final void setDisable(long disable) {
		this.disable = disable;
	}

	/**
	 * The cached weak references are stored as given and are kept apart from the Ref_* fields,
	 * which the event methods fill in.
	 */
	NavigableSet_ModificationMonitor(long tau, com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_s1, com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_s2) {
		this.tau = tau;

		Prop_1_state = 0;
		this.RVMRef_s1 = RVMRef_s1;
		this.RVMRef_s2 = RVMRef_s2;
	}

	final com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_s1;

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableSet s1, NavigableSet s2) {
		Iterator i = null;
		if( Ref_i != null ) {
			i = (Iterator)Ref_i.get();
		}
		if( Ref_s1 == null ) {
			Ref_s1 = new WeakReference(s1);
		}
		if( Ref_s2 == null ) {
			Ref_s2 = new WeakReference(s2);
		}
		// The event number set here is the one terminateInternal checks later: 0 create, 1
		// getiter1, 2 getiter2, 3 modify1, 4 modify2, 5 useiter.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		// Every event method returns true, so the return value never tells one outcome from
		// another.
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_s2;

	final boolean Prop_1_event_getiter1(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableSet s1, Iterator i) {
		NavigableSet s2 = null;
		if( Ref_s2 != null ) {
			s2 = (NavigableSet)Ref_s2.get();
		}
		if( Ref_i == null ) {
			Ref_i = new WeakReference(i);
		}
		if( Ref_s1 == null ) {
			Ref_s1 = new WeakReference(s1);
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_getiter1[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_getiter2(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableSet s2, Iterator i) {
		NavigableSet s1 = null;
		if( Ref_s1 != null ) {
			s1 = (NavigableSet)Ref_s1.get();
		}
		if( Ref_i == null ) {
			Ref_i = new WeakReference(i);
		}
		if( Ref_s2 == null ) {
			Ref_s2 = new WeakReference(s2);
		}
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_getiter2[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_modify1(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableSet s1) {
		NavigableSet s2 = null;
		if( Ref_s2 != null ) {
			s2 = (NavigableSet)Ref_s2.get();
		}
		Iterator i = null;
		if( Ref_i != null ) {
			i = (Iterator)Ref_i.get();
		}
		if( Ref_s1 == null ) {
			Ref_s1 = new WeakReference(s1);
		}
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_modify1[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_modify2(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableSet s2) {
		NavigableSet s1 = null;
		if( Ref_s1 != null ) {
			s1 = (NavigableSet)Ref_s1.get();
		}
		Iterator i = null;
		if( Ref_i != null ) {
			i = (Iterator)Ref_i.get();
		}
		if( Ref_s2 == null ) {
			Ref_s2 = new WeakReference(s2);
		}
		RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_modify2[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_useiter(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Iterator i) {
		NavigableSet s1 = null;
		if( Ref_s1 != null ) {
			s1 = (NavigableSet)Ref_s1.get();
		}
		NavigableSet s2 = null;
		if( Ref_s2 != null ) {
			s2 = (NavigableSet)Ref_s2.get();
		}
		if( Ref_i == null ) {
			Ref_i = new WeakReference(i);
		}
		RVM_lastevent = 5;
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	/**
	 * Logs two critical messages. The first includes the source line found from the join point.
	 */
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification NavigableSet_Modification has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(specjoinpoint) + ". Documentation for this property can be found at https://specs.example/props/NavigableSet_Modification.mop");
		if(true){ com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The NavigableSet was modified while an iteration over a NavigableSet that shares the same storage.");
		};
	}

	/**
	 * Puts the state, the last event and the match flag back to their starting values. The weak
	 * references and the alive flags are left as they are.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (boolean) false;
	}

	/**
	 * Cleared by terminateInternal when the matching parameter is reported dead.
	 */
	boolean alive_parameters_0 = true; // s1
	boolean alive_parameters_1 = true; // s2
	boolean alive_parameters_2 = true; // i

	/**
	 * idnum 0 marks s1 dead and 1 marks s2 dead. idnum 2 marks all three dead. With no event
	 * recorded yet (-1) the monitor is never terminated here.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
			case 0: {
				alive_parameters_0 = false;
				break;
			}
			case 1: {
				alive_parameters_1 = false;
				break;
			}
			case 2: {
				alive_parameters_0 = false;
				alive_parameters_1 = false;
				alive_parameters_2 = false;
				break;
			}
		}
		switch (RVM_lastevent) {
			case -1:
				return;
			case 0:
				// After create, either getiter or useiter, termination needs both s1 and s2 dead.
				// For example, if the last event was 5 and only s1 has died, the monitor stays
				// live.
				if ((!(alive_parameters_0)) && (!(alive_parameters_1))) {
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if ((!(alive_parameters_0)) && (!(alive_parameters_1))) {
					RVM_terminated = true;
					return;
				}
				break;
			case 2:
				if ((!(alive_parameters_0)) && (!(alive_parameters_1))) {
					RVM_terminated = true;
					return;
				}
				break;
			case 3:
				// After a modify event, the death of the iterator alone is enough. If only s1 is
				// reported dead (idnum 0), alive_parameters_2 is still true and the monitor stays
				// live.
				if (!(alive_parameters_2)) {
					RVM_terminated = true;
					return;
				}
				break;
			case 4:
				if (!(alive_parameters_2)) {
					RVM_terminated = true;
					return;
				}
				break;
			case 5:
				if ((!(alive_parameters_0)) && (!(alive_parameters_1))) {
					RVM_terminated = true;
					return;
				}
				break;
		}
	}

	/**
	 * Matches the six events that have transition tables and the six entries in each table.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}

	public static int getNumberOfStates() {
		return 6;
	}
}
