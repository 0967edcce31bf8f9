/*
 * Holds a group of List_UnsynchronizedSubListMonitor objects and passes each event to all live
 * ones. Each event method walks the array once, dropping terminated monitors and sliding survivors
 * forward while each survivor steps its state machine and runs its handler on a match. The three
 * methods differ only in which monitor event they call and its arguments.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.List;

import org.aspectj.lang.JoinPoint;

final class List_UnsynchronizedSubListMonitor_Set extends AbstractMonitorSet<List_UnsynchronizedSubListMonitor>{
	/**
	 * Reset to false at the start of each event, then ORed with each live monitor's match flag, so
	 * it ends true if any monitor matched.
	 */
	boolean matchListUnsynchronizedSubListMonitorProp1;

	List_UnsynchronizedSubListMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new List_UnsynchronizedSubListMonitor[4];
	}
	final void event_createsublist(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List b, List s) {
		matchListUnsynchronizedSubListMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			List_UnsynchronizedSubListMonitor monitor = elements[i];
			// Example: for [A terminated, B, C] with size 3, B moves to slot 0 and C to slot 1,
			// leaving last at 2.
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				List_UnsynchronizedSubListMonitor m = monitor;
				m.Prop_1_event_createsublist(staticPart, enclosingStaticPart, b, s);
				matchListUnsynchronizedSubListMonitorProp1 = matchListUnsynchronizedSubListMonitorProp1 | m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match;
				// The handler runs as soon as that monitor matches, before later monitors are
				// stepped.
				if(m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match) m.Prop_1_handler_match(staticPart, enclosingStaticPart);
			}
		}

		// Slots from last to the old size are cleared so removed monitors are no longer
		// referenced; in the example slot 2 is nulled and size drops to 2.
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	final void event_modifybackinglist(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List b) {
		matchListUnsynchronizedSubListMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			List_UnsynchronizedSubListMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				List_UnsynchronizedSubListMonitor m = monitor;
				m.Prop_1_event_modifybackinglist(staticPart, enclosingStaticPart, b);
				matchListUnsynchronizedSubListMonitorProp1 = matchListUnsynchronizedSubListMonitorProp1 | m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match;
				if(m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match) m.Prop_1_handler_match(staticPart, enclosingStaticPart);
			}
		}
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	/**
	 * Same compacting pass, passing only the sub-list to each monitor.
	 */
	final void event_usesublist(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List s) {
		matchListUnsynchronizedSubListMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			List_UnsynchronizedSubListMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				List_UnsynchronizedSubListMonitor m = monitor;
				m.Prop_1_event_usesublist(staticPart, enclosingStaticPart, s);
				matchListUnsynchronizedSubListMonitorProp1 = matchListUnsynchronizedSubListMonitorProp1 | m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match;
				if(m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match) m.Prop_1_handler_match(staticPart, enclosingStaticPart);
			}
		}
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
}
