/*
 * Sends one event to every monitor held in the set, drops monitors that have terminated, and
 * records whether any monitor that is still live matched after that event. Each event method does
 * the same steps. It clears the set-wide match flag and walks the filled part of the elements
 * array. Live monitors are moved to the front as it goes, and the event goes to each of them. Any
 * monitor whose match flag is set gets its handler called. At the end the method clears the slots
 * it no longer uses and shrinks size. The array and its count come from the inherited base set.
 */
package mop;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.Set;

@SuppressWarnings("all")
final class NavigableMap_UnsafeIteratorMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<NavigableMap_UnsafeIteratorMonitor> {

	/**
	 * True after an event call if at least one live monitor in the set had its category match flag
	 * set. Every event method resets it to false first, so it only describes the latest event.
	 */
	boolean matchNavigableMapUnsafeIteratorMonitorProp1 = (boolean) false;

	NavigableMap_UnsafeIteratorMonitor_Set() {
		size = 0;
		// The set starts empty, with room for four monitors.
		elements = new NavigableMap_UnsafeIteratorMonitor[4];
	}

	/**
	 * Compacts in place while it sends the event. For example, with size 3 and [A, B, C] where B
	 * has terminated: A stays at 0, C moves to 1, last ends at 2, slot 2 is cleared and size
	 * becomes 2.
	 */
	final void event_getset(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableMap m, Set _mset) {
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < size; i++) {
			NavigableMap_UnsafeIteratorMonitor monitor = elements[i];
			// A terminated monitor is not copied forward and gets no event, so it drops out of the
			// set.
			if (!monitor.isTerminated()) {
				// last never goes past i, so this write only lands on a slot already visited and
				// no monitor still to be read is overwritten.
				elements[last++] = monitor;
				NavigableMap_UnsafeIteratorMonitor matched_monitor = monitor;
				monitor.Prop_1_event_getset(specjoinpoint, enclosingStaticPart, m, _mset);
				// The OR gathers matches over all monitors, so one matching monitor is enough to
				// make the set-wide flag true.
				matchNavigableMapUnsafeIteratorMonitorProp1 |= matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					// The handler runs once for each matching monitor, so two monitors that match
					// the same event report twice.
					matched_monitor.Prop_1_handler_match(specjoinpoint, enclosingStaticPart);
				}
			}
		}
		// Clears the slots left over after compaction so the array no longer holds the dropped
		// monitors.
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
		
	}

	/**
	 * Works like event_getset but sends the iterator-creation event. The loop index is i1 because
	 * i is the Iterator parameter.
	 */
	final void event_getiter(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Set _mset, Iterator i) {
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int last = 0;
		for (int i1 = 0; i1 < size; i1++) {
			NavigableMap_UnsafeIteratorMonitor monitor = elements[i1];
			if (!monitor.isTerminated()) {
				elements[last++] = monitor;
				NavigableMap_UnsafeIteratorMonitor matched_monitor = monitor;
				monitor.Prop_1_event_getiter(specjoinpoint, enclosingStaticPart, _mset, i);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					matched_monitor.Prop_1_handler_match(specjoinpoint, enclosingStaticPart);
				}
			}
		}
		for (int i1 = last; i1 < size; i1++) {
			elements[i1] = null;
		}
		size = last;
		
	}

	/**
	 * Same compact-and-send pass for a change made to the map.
	 */
	final void event_modifyMap(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, NavigableMap m) {
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < size; i++) {
			NavigableMap_UnsafeIteratorMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[last++] = monitor;
				NavigableMap_UnsafeIteratorMonitor matched_monitor = monitor;
				monitor.Prop_1_event_modifyMap(specjoinpoint, enclosingStaticPart, m);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					matched_monitor.Prop_1_handler_match(specjoinpoint, enclosingStaticPart);
				}
			}
		}
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
		
	}

	/**
	 * Same compact-and-send pass for a change made to the set view.
	 */
	final void event_modifySet(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Set _mset) {
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < size; i++) {
			NavigableMap_UnsafeIteratorMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[last++] = monitor;
				NavigableMap_UnsafeIteratorMonitor matched_monitor = monitor;
				monitor.Prop_1_event_modifySet(specjoinpoint, enclosingStaticPart, _mset);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					matched_monitor.Prop_1_handler_match(specjoinpoint, enclosingStaticPart);
				}
			}
		}
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
		
	}

	/**
	 * Same compact-and-send pass for a use of an iterator. The loop index is i1 to avoid shadowing
	 * the Iterator parameter.
	 */
	final void event_useiter(org.aspectj.lang.JoinPoint.StaticPart specjoinpoint, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Iterator i) {
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int last = 0;
		for (int i1 = 0; i1 < size; i1++) {
			NavigableMap_UnsafeIteratorMonitor monitor = elements[i1];
			if (!monitor.isTerminated()) {
				elements[last++] = monitor;
				NavigableMap_UnsafeIteratorMonitor matched_monitor = monitor;
				monitor.Prop_1_event_useiter(specjoinpoint, enclosingStaticPart, i);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (matched_monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					matched_monitor.Prop_1_handler_match(specjoinpoint, enclosingStaticPart);
				}
			}
		}
		for (int i1 = last; i1 < size; i1++) {
			elements[i1] = null;
		}
		size = last;
		
	}

}
