/*
 * Holds a growable array of NavigableMap_ModificationMonitor instances and passes each runtime
 * event on to them. Every event_* method makes the same single pass: it drops monitors that report
 * themselves terminated and packs the survivors to the front of elements in their original order.
 * It forwards the event to each survivor and ORs each survivor's category-match flag into
 * matchNavigableMapModificationMonitorProp1, calling the match handler of every monitor that
 * matched. The methods share the inherited elements array and size count, so the array is
 * rewritten in place on every event and slots past size are nulled.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableMap;

import org.aspectj.lang.JoinPoint.StaticPart;

/**
 * The element type is fixed to NavigableMap_ModificationMonitor, so the event methods call its
 * Prop_1_* methods directly; monitorCasted is just the same reference as monitor.
 */
final class NavigableMap_ModificationMonitor_Set extends AbstractMonitorSet<NavigableMap_ModificationMonitor> {
	/**
	 * The flag is true after an event only if at least one live monitor matched on that event;
	 * each event method clears it first, so it never carries a result over from an earlier event.
	 */
	boolean matchNavigableMapModificationMonitorProp1;	NavigableMap_ModificationMonitor_Set() { 
		this.size = 0; 
		// Starts with room for four monitors and no live entries; the event loops only read
		// indices below size.
		this.elements = new NavigableMap_ModificationMonitor[4]; 
	}

	/**
	 * Forwards a create event carrying the two maps n and k to each live monitor, in array order.
	 */
	final void event_create(StaticPart NavigableMap_ModificationMonitorProp1_create_default, StaticPart NavigableMap_ModificationMonitorProp1_create_default_primary, NavigableMap n, NavigableMap k) {
		// Cleared before the loop so that with an empty set, or one holding only terminated
		// monitors, the flag ends false.
		matchNavigableMapModificationMonitorProp1 = false;
		// i is the write index of the compaction: it counts survivors and marks where the next one
		// goes, and it never passes the read index j, so no unread entry is overwritten.
		int i = 0;
		for (int j = 0; j < this.size; j++) {
			NavigableMap_ModificationMonitor monitor = this.elements[j];
			// A terminated monitor is neither copied forward nor given the event, which is how
			// dead monitors leave the set.
			if (!monitor.isTerminated()) {
				// Example: with size 5 and B and D terminated in [A,B,C,D,E], A, C and E land in
				// slots 0 to 2 and i ends at 3.
				this.elements[i] = monitor;
				i++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_create(NavigableMap_ModificationMonitorProp1_create_default, NavigableMap_ModificationMonitorProp1_create_default_primary, n, k);
				// The flag is read right after the monitor handled this event, so it reflects that
				// monitor's state after the transition.
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				// The handler runs once per matching monitor, so two monitors that match on the
				// same event each report.
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_create_default,  NavigableMap_ModificationMonitorProp1_create_default_primary);
				}
			}
		}
		// Clears the leftover tail: in the example, slots 3 and 4 still held D and E, and nulling
		// them drops those references so terminated monitors can be collected.
		for (int j = i; j < this.size; j++) {
			this.elements[j] = null;
		}
		// Shrinks the count to the survivors, 3 in the example; if nothing was terminated, i
		// equals size and the tail loop does nothing.
		this.size = i;
		return;
	}

	/**
	 * Makes the same pass as event_create, forwarding getset1 with map m and collection c.
	 */
	final void event_getset1(StaticPart NavigableMap_ModificationMonitorProp1_getset1_default, StaticPart NavigableMap_ModificationMonitorProp1_getset1_default_primary, NavigableMap m, Collection c) {
		matchNavigableMapModificationMonitorProp1 = false;
		int i = 0;
		for (int j = 0; j < this.size; j++) {
			NavigableMap_ModificationMonitor monitor = this.elements[j];
			if (!monitor.isTerminated()) {
				this.elements[i] = monitor;
				i++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_getset1(NavigableMap_ModificationMonitorProp1_getset1_default, NavigableMap_ModificationMonitorProp1_getset1_default_primary, m, c);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_getset1_default,  NavigableMap_ModificationMonitorProp1_getset1_default_primary);
				}
			}
		}
		for (int j = i; j < this.size; j++) {
			this.elements[j] = null;
		}
		this.size = i;
		return;
	}

	/**
	 * Makes the same pass, forwarding getset2 with map m and collection c to each live monitor.
	 */
	final void event_getset2(StaticPart NavigableMap_ModificationMonitorProp1_getset2_default, StaticPart NavigableMap_ModificationMonitorProp1_getset2_default_primary, NavigableMap m, Collection c) {
		matchNavigableMapModificationMonitorProp1 = false;
		int i = 0;
		for (int j = 0; j < this.size; j++) {
			NavigableMap_ModificationMonitor monitor = this.elements[j];
			if (!monitor.isTerminated()) {
				this.elements[i] = monitor;
				i++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_getset2(NavigableMap_ModificationMonitorProp1_getset2_default, NavigableMap_ModificationMonitorProp1_getset2_default_primary, m, c);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_getset2_default,  NavigableMap_ModificationMonitorProp1_getset2_default_primary);
				}
			}
		}
		for (int j = i; j < this.size; j++) {
			this.elements[j] = null;
		}
		this.size = i;
		return;
	}

	/**
	 * Makes the same pass, but the iterator parameter is named i, so here j is the write index and
	 * k the read index.
	 */
	final void event_getiter(StaticPart NavigableMap_ModificationMonitorProp1_getiter_default, StaticPart NavigableMap_ModificationMonitorProp1_getiter_default_primary, Collection c, Iterator i) {
		matchNavigableMapModificationMonitorProp1 = false;
		int j = 0;
		for (int k = 0; k < this.size; k++) {
			NavigableMap_ModificationMonitor monitor = this.elements[k];
			if (!monitor.isTerminated()) {
				this.elements[j] = monitor;
				j++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_getiter(NavigableMap_ModificationMonitorProp1_getiter_default, NavigableMap_ModificationMonitorProp1_getiter_default_primary, c, i);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_getiter_default,  NavigableMap_ModificationMonitorProp1_getiter_default_primary);
				}
			}
		}
		for (int k = j; k < this.size; k++) {
			this.elements[k] = null;
		}
		this.size = j;
		return;
	}

	/**
	 * Makes the same pass for modify1, which carries only the map n.
	 */
	final void event_modify1(StaticPart NavigableMap_ModificationMonitorProp1_modify1_default, StaticPart NavigableMap_ModificationMonitorProp1_modify1_default_primary, NavigableMap n) {
		matchNavigableMapModificationMonitorProp1 = false;
		int i = 0;
		for (int j = 0; j < this.size; j++) {
			NavigableMap_ModificationMonitor monitor = this.elements[j];
			if (!monitor.isTerminated()) {
				this.elements[i] = monitor;
				i++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_modify1(NavigableMap_ModificationMonitorProp1_modify1_default, NavigableMap_ModificationMonitorProp1_modify1_default_primary, n);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_modify1_default,  NavigableMap_ModificationMonitorProp1_modify1_default_primary);
				}
			}
		}
		for (int j = i; j < this.size; j++) {
			this.elements[j] = null;
		}
		this.size = i;
		return;
	}

	/**
	 * Makes the same pass for modify2, which carries only the map n.
	 */
	final void event_modify2(StaticPart NavigableMap_ModificationMonitorProp1_modify2_default, StaticPart NavigableMap_ModificationMonitorProp1_modify2_default_primary, NavigableMap n) {
		matchNavigableMapModificationMonitorProp1 = false;
		int i = 0;
		for (int j = 0; j < this.size; j++) {
			NavigableMap_ModificationMonitor monitor = this.elements[j];
			if (!monitor.isTerminated()) {
				this.elements[i] = monitor;
				i++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_modify2(NavigableMap_ModificationMonitorProp1_modify2_default, NavigableMap_ModificationMonitorProp1_modify2_default_primary, n);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_modify2_default,  NavigableMap_ModificationMonitorProp1_modify2_default_primary);
				}
			}
		}
		for (int j = i; j < this.size; j++) {
			this.elements[j] = null;
		}
		this.size = i;
		return;
	}

	/**
	 * Makes the same pass for modify3, which passes a Collection rather than a map.
	 */
	final void event_modify3(StaticPart NavigableMap_ModificationMonitorProp1_modify3_default, StaticPart NavigableMap_ModificationMonitorProp1_modify3_default_primary, Collection c) {
		matchNavigableMapModificationMonitorProp1 = false;
		int i = 0;
		for (int j = 0; j < this.size; j++) {
			NavigableMap_ModificationMonitor monitor = this.elements[j];
			if (!monitor.isTerminated()) {
				this.elements[i] = monitor;
				i++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_modify3(NavigableMap_ModificationMonitorProp1_modify3_default, NavigableMap_ModificationMonitorProp1_modify3_default_primary, c);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_modify3_default,  NavigableMap_ModificationMonitorProp1_modify3_default_primary);
				}
			}
		}
		for (int j = i; j < this.size; j++) {
			this.elements[j] = null;
		}
		this.size = i;
		return;
	}

	/**
	 * Makes the same pass for useiter; as in event_getiter, i is the iterator, so j and k do the
	 * compaction.
	 */
	final void event_useiter(StaticPart NavigableMap_ModificationMonitorProp1_useiter_default, StaticPart NavigableMap_ModificationMonitorProp1_useiter_default_primary, Iterator i) {
		matchNavigableMapModificationMonitorProp1 = false;
		int j = 0;
		for (int k = 0; k < this.size; k++) {
			NavigableMap_ModificationMonitor monitor = this.elements[k];
			if (!monitor.isTerminated()) {
				this.elements[j] = monitor;
				j++;
				NavigableMap_ModificationMonitor monitorCasted = monitor;
				monitorCasted.Prop_1_event_useiter(NavigableMap_ModificationMonitorProp1_useiter_default, NavigableMap_ModificationMonitorProp1_useiter_default_primary, i);
				matchNavigableMapModificationMonitorProp1 |= monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match;
				if (monitorCasted.NavigableMap_ModificationMonitor_Prop_1_Category_match) {
					monitorCasted.Prop_1_handler_match(NavigableMap_ModificationMonitorProp1_useiter_default,  NavigableMap_ModificationMonitorProp1_useiter_default_primary);
				}
			}
		}
		// Nulls the slots from j up to the old size before size is lowered to j.
		for (int k = j; k < this.size; k++) {
			this.elements[k] = null;
		}
		this.size = j;
		return;
	}

}
