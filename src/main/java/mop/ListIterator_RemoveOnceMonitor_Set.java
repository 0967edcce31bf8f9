/*
 * Keeps a packed array of ListIterator_RemoveOnceMonitor objects and passes each of the remove,
 * next and previous events to every one that has not terminated. Each event method does one pass
 * that both dispatches and compacts: surviving monitors slide down to the front in their original
 * order, terminated ones are dropped, the leftover tail is nulled and size is cut to the survivor
 * count. After each monitor handles the event, its fail flag is folded into
 * failListIteratorRemoveOnceMonitorProp1, and its fail handler runs at once when that flag is set.
 */
package mop;

final class ListIterator_RemoveOnceMonitor_Set extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ListIterator_RemoveOnceMonitor> {
	/**
	 * Ends each event true when at least one live monitor reported fail for that event; it starts
	 * false and is cleared at the start of every event.
	 */
	boolean failListIteratorRemoveOnceMonitorProp1 = false;

	ListIterator_RemoveOnceMonitor_Set() {
		this.size = 0;
		this.elements = new ListIterator_RemoveOnceMonitor[4];
	}

	final void event_remove(
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		// Cleared first so the result speaks only for this event, not for earlier ones.
		failListIteratorRemoveOnceMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_RemoveOnceMonitor monitor = elements[i_1];
			// Example: elements [A, T, B] with T terminated copies A to slot 0 and B to slot 1,
			// then nulls slot 2 and sets size to 2.
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_RemoveOnceMonitor monitor_1 = monitor;
					monitor.Prop_1_event_remove(
							staticPart,
							enclosingStaticPart, i);
					failListIteratorRemoveOnceMonitorProp1 |= monitor_1.ListIterator_RemoveOnceMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_RemoveOnceMonitor_Prop_1_Category_fail) {
						monitor_1.Prop_1_handler_fail(
								staticPart,
								enclosingStaticPart);
					}
				}
				;// end of static defs specialize
			}
		}
		// Nulls slots past the survivors so dropped monitors are no longer held by the array.
		for (int i_1 = last_alive; i_1 < size; i_1++) {
			elements[i_1] = null;
		}
		size = last_alive;
	}

	final void event_next(
			org.aspectj.lang.JoinPoint.StaticPart staticPart,
			org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,
			java.util.ListIterator i) {
		failListIteratorRemoveOnceMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_RemoveOnceMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_RemoveOnceMonitor monitor_1 = monitor;
					monitor.Prop_1_event_next(staticPart,
							enclosingStaticPart, i);
					failListIteratorRemoveOnceMonitorProp1 |= monitor_1.ListIterator_RemoveOnceMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_RemoveOnceMonitor_Prop_1_Category_fail) {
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
		failListIteratorRemoveOnceMonitorProp1 = false;
		int last_alive = 0;
		for (int i_1 = 0; i_1 < size; i_1++) {
			ListIterator_RemoveOnceMonitor monitor = elements[i_1];
			if (!monitor.isTerminated()) {
				elements[last_alive] = elements[i_1];
				last_alive++;
				{
					// static defs specialize
					ListIterator_RemoveOnceMonitor monitor_1 = monitor;
					monitor.Prop_1_event_previous(
							staticPart,
							enclosingStaticPart, i);
					failListIteratorRemoveOnceMonitorProp1 |= monitor_1.ListIterator_RemoveOnceMonitor_Prop_1_Category_fail;
					if (monitor_1.ListIterator_RemoveOnceMonitor_Prop_1_Category_fail) {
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
