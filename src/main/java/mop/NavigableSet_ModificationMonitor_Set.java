/*
 * Holds a list of NavigableSet_ModificationMonitor instances and passes each incoming event to
 * every one still running. Each event_ method walks elements from 0 to size and drops monitors
 * that report themselves terminated. It slides the survivors toward the front in their original
 * order and forwards the event with its join-point data and arguments to each. It calls a
 * monitor's match handler when that monitor's match flag is set afterwards. When the walk ends,
 * the slots past the survivors are nulled and size shrinks to the survivor count, so every event
 * also compacts the set.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Iterator;
import java.util.NavigableSet;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
final class NavigableSet_ModificationMonitor_Set extends
		AbstractMonitorSet<NavigableSet_ModificationMonitor> {

	/**
	 * Cleared at the start of every event and set only if at least one live monitor matched on
	 * that event, so it describes the most recent event alone.
	 */
	boolean matchNavigableSetModificationMonitorProp1;

	NavigableSet_ModificationMonitor_Set() {
		this.size = 0;
		// Starts with no monitors in a four-slot backing array.
		this.elements = new NavigableSet_ModificationMonitor[4];
	}

	/**
	 * Forwards a create event carrying both sets. For example, with size 3 and elements[1]
	 * terminated, elements[0] stays put, elements[2] moves to index 1 and is notified, slot 2 is
	 * nulled and size ends at 2.
	 */
	final void event_create(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, NavigableSet s, NavigableSet smod) {
		this.matchNavigableSetModificationMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			NavigableSet_ModificationMonitor MOP_monitor = elements[MOP_i];
			// A terminated monitor is neither notified nor copied forward, which is how it leaves
			// the set.
			if (!MOP_monitor.isTerminated()) {
				// MOP_endIndex never exceeds MOP_i, so this write only lands on a slot already
				// visited and no unvisited monitor is overwritten.
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				NavigableSet_ModificationMonitor MOP_next_monitor = MOP_monitor;

				// The monitor recomputes its match flag during this call, so the flag must be read
				// only after the event has been delivered.
				MOP_monitor.Prop_1_event_create(MOP_csjp, MOP_stjp, s, smod);

				this.matchNavigableSetModificationMonitorProp1 |= MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;

				// Each matching monitor runs its own handler, so one event can produce several
				// reports when several monitors match.
				if (MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		// Clears the references past the survivors so dropped monitors are no longer held by the
		// array.
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

	/**
	 * Same walk and compaction for the getiter1 event, passing the set and the iterator i1.
	 */
	final void event_getiter1(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, NavigableSet s, Iterator i1) {
		this.matchNavigableSetModificationMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			NavigableSet_ModificationMonitor MOP_monitor = elements[MOP_i];
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				NavigableSet_ModificationMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor
						.Prop_1_event_getiter1(MOP_csjp, MOP_stjp, s, i1);

				this.matchNavigableSetModificationMonitorProp1 |= MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

	/**
	 * Same walk and compaction for getiter2, passing the set and the iterator i2.
	 */
	final void event_getiter2(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, NavigableSet s, Iterator i2) {
		this.matchNavigableSetModificationMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			NavigableSet_ModificationMonitor MOP_monitor = elements[MOP_i];
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				NavigableSet_ModificationMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor
						.Prop_1_event_getiter2(MOP_csjp, MOP_stjp, s, i2);

				this.matchNavigableSetModificationMonitorProp1 |= MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

	/**
	 * Same walk for modify1, passing only the set s1.
	 */
	final void event_modify1(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, NavigableSet s1) {
		this.matchNavigableSetModificationMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			NavigableSet_ModificationMonitor MOP_monitor = elements[MOP_i];
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				NavigableSet_ModificationMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor.Prop_1_event_modify1(MOP_csjp, MOP_stjp, s1);

				this.matchNavigableSetModificationMonitorProp1 |= MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

	/**
	 * Same walk for modify2, passing only the set s2.
	 */
	final void event_modify2(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, NavigableSet s2) {
		this.matchNavigableSetModificationMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			NavigableSet_ModificationMonitor MOP_monitor = elements[MOP_i];
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				NavigableSet_ModificationMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor.Prop_1_event_modify2(MOP_csjp, MOP_stjp, s2);

				this.matchNavigableSetModificationMonitorProp1 |= MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

	/**
	 * Same walk for useiter; monitors receive only the iterator and no set on this event.
	 */
	final void event_useiter(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, Iterator i) {
		this.matchNavigableSetModificationMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			NavigableSet_ModificationMonitor MOP_monitor = elements[MOP_i];
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				NavigableSet_ModificationMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor.Prop_1_event_useiter(MOP_csjp, MOP_stjp, i);

				this.matchNavigableSetModificationMonitorProp1 |= MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

}
