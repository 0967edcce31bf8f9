/*
 * Holds a group of List_UnsafeListIteratorMonitor objects and passes each event to every live one.
 * Each event method compacts the array in the same pass that dispatches: terminated monitors are
 * dropped, survivors slide toward the front, and each survivor steps its own state and runs its
 * match handler when it reports a match. The three methods differ only in which monitor event they
 * call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.List;
import java.util.ListIterator;

import org.aspectj.lang.JoinPoint;

final class List_UnsafeListIteratorMonitor_Set extends AbstractMonitorSet<List_UnsafeListIteratorMonitor>{
	/**
	 * True after an event if any live monitor matched on it; every event method clears it first,
	 * so it never carries over between events.
	 */
	boolean matchListUnsafeListIteratorMonitorProp1;

	List_UnsafeListIteratorMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new List_UnsafeListIteratorMonitor[4];
	}
	final void event_create(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List l, ListIterator i) {
		matchListUnsafeListIteratorMonitorProp1 = false;
		int last = 0;
		for(int i_0 = 0; i_0 < size; i_0++) {
			List_UnsafeListIteratorMonitor monitor = elements[i_0];
			// Worked example: with size 3 and elements [A, B terminated, C], A stays at slot 0, B
			// is skipped, C moves to slot 1, and last ends at 2.
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				List_UnsafeListIteratorMonitor m = monitor;
				m.Prop_1_event_create(staticPart, enclosingStaticPart, l, i);
				matchListUnsafeListIteratorMonitorProp1 = matchListUnsafeListIteratorMonitorProp1 | m.List_UnsafeListIteratorMonitor_Prop_1_Category_match;
				// The handler runs right after that monitor's own step, so each matching monitor
				// reports once per event.
				if(m.List_UnsafeListIteratorMonitor_Prop_1_Category_match) m.Prop_1_handler_match(staticPart, enclosingStaticPart);
			}
		}

		// Clearing the tail slots drops the array's hold on removed monitors; in the example slot
		// 2 becomes null and size becomes 2.
		for(int i_0 = last; i_0 < size; i_0++) {
			elements[i_0] = null;
		}
		size = last;
	}
	final void event_modify(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, List l) {
		matchListUnsafeListIteratorMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			List_UnsafeListIteratorMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				List_UnsafeListIteratorMonitor m = monitor;
				m.Prop_1_event_modify(staticPart, enclosingStaticPart, l);
				matchListUnsafeListIteratorMonitorProp1 = matchListUnsafeListIteratorMonitorProp1 | m.List_UnsafeListIteratorMonitor_Prop_1_Category_match;
				if(m.List_UnsafeListIteratorMonitor_Prop_1_Category_match) m.Prop_1_handler_match(staticPart, enclosingStaticPart);
			}
		}

		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	/**
	 * Same compact-and-dispatch pass as the other two events, with the iterator as the only
	 * argument.
	 */
	final void event_useiter(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, ListIterator i) {
		matchListUnsafeListIteratorMonitorProp1 = false;
		int last = 0;
		for(int i_0 = 0; i_0 < size; i_0++) {
			List_UnsafeListIteratorMonitor monitor = elements[i_0];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				List_UnsafeListIteratorMonitor m = monitor;
				m.Prop_1_event_useiter(staticPart, enclosingStaticPart, i);
				matchListUnsafeListIteratorMonitorProp1 = matchListUnsafeListIteratorMonitorProp1 | m.List_UnsafeListIteratorMonitor_Prop_1_Category_match;
				if(m.List_UnsafeListIteratorMonitor_Prop_1_Category_match) m.Prop_1_handler_match(staticPart, enclosingStaticPart);
			}
		}
		for(int i_0 = last; i_0 < size; i_0++) {
			elements[i_0] = null;
		}
		size = last;
	}
}
