/*
 * Holds a packed array of ListIterator_SetMonitor objects and sends each of six iterator events
 * (create, remove, add, next, previous and set) to every monitor in it that has not terminated.
 * All six methods share one pass that dispatches and compacts together: a write index last_alive
 * trails the read index, live monitors are copied down in their original order, terminated ones
 * are skipped, the stale tail is nulled and size shrinks to the live count. Each monitor's fail
 * flag is ORed into failListIteratorSetMonitorProp1 right after it handles the event, and its fail
 * handler runs before the next monitor is visited.
 */
package mop;

final class ListIterator_SetMonitor_Set extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ListIterator_SetMonitor> {
	/**
	 * True after an event only when some live monitor reported fail during that event; reset to
	 * false at the start of each of the six event methods.
	 */
	boolean failListIteratorSetMonitorProp1 = false;

	ListIterator_SetMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors in elements.
		this.elements = new ListIterator_SetMonitor[4];
	}

	final void event_create(
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		// Reset first, so an empty set or one whose monitors are all terminated leaves the flag
		// false.
		failListIteratorSetMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_SetMonitor monitor = elements[i_1];
			// Example: [T, A, T, B] with both T terminated moves A to slot 0 and B to slot 1,
			// dispatching to each as it goes, then nulls slots 2 and 3 and sets size to 2.
			if (!monitor.isTerminated()) {
				// last_alive never passes i_1, so this copy only overwrites slots already read.
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_SetMonitor monitor_1 = monitor;
					monitor.Prop_1_event_create(staticPart,
							enclosingStaticPart, i);
					// OR keeps the flag true once any monitor has failed, even if later monitors
					// do not.
					failListIteratorSetMonitorProp1 |= monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		// Drops references to terminated monitors left beyond the live prefix; if every monitor
		// terminated, all slots become null and size becomes 0.
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

	final void event_remove(
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		failListIteratorSetMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_SetMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_SetMonitor monitor_1 = monitor;
					monitor.Prop_1_event_remove(staticPart,
							enclosingStaticPart, i);
					failListIteratorSetMonitorProp1 |= monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail;
					// The handler runs right after this monitor's own event, before later monitors
					// in the array get it.
					if (monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

	final void event_add(org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		failListIteratorSetMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_SetMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_SetMonitor monitor_1 = monitor;
					monitor.Prop_1_event_add(staticPart,
							enclosingStaticPart, i);
					failListIteratorSetMonitorProp1 |= monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

	final void event_next(
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		failListIteratorSetMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_SetMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_SetMonitor monitor_1 = monitor;
					monitor.Prop_1_event_next(staticPart,
							enclosingStaticPart, i);
					failListIteratorSetMonitorProp1 |= monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

	final void event_previous(
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		failListIteratorSetMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_SetMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_SetMonitor monitor_1 = monitor;
					monitor.Prop_1_event_previous(staticPart,
							enclosingStaticPart, i);
					failListIteratorSetMonitorProp1 |= monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

	/**
	 * Same single pass as the other events; here each monitor sees the set call, and a monitor
	 * that reports fail has its handler called with the same static parts.
	 */
	final void event_set(org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		failListIteratorSetMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_SetMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_SetMonitor monitor_1 = monitor;
					monitor.Prop_1_event_set(staticPart,
							enclosingStaticPart, i);
					failListIteratorSetMonitorProp1 |= monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_SetMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

}
