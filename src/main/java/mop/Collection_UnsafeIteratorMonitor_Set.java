/*
 * Holds the unsafe-iterator monitors for one binding. Each of its three event methods clears the
 * match flag and passes the event in order to every live monitor, running the handler on any
 * monitor that matches. Each method also compacts the array in the same pass, dropping monitors
 * that have terminated.
 */
package mop;

final class Collection_UnsafeIteratorMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collection_UnsafeIteratorMonitor>{
	boolean matchCollectionUnsafeIteratorMonitorProp1 = false;

	Collection_UnsafeIteratorMonitor_Set() {
		this.size = 0;
		this.elements = new Collection_UnsafeIteratorMonitor[4];
	}

	final void event_create(org.aspectj.lang.JoinPoint.StaticPart MOP_p, org.aspectj.lang.JoinPoint.StaticPart MOP_p1, java.util.Collection c, java.util.Iterator i) {
		// Cleared so that the flag reflects only this create event.
		matchCollectionUnsafeIteratorMonitorProp1 = false;
	// live monitors are moved to the front in order; terminated ones are dropped
	int MOP_alive = 0;
	for(int MOP_index = 0; MOP_index < size; MOP_index++) {
		Collection_UnsafeIteratorMonitor MOP_monitor = elements[MOP_index];
		// Terminated monitors get no event and are not copied forward, so they drop out here.
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_alive] = MOP_monitor;
			MOP_alive++;
			MOP_monitor.Prop_1_event_create(MOP_p, MOP_p1, c, i);
			matchCollectionUnsafeIteratorMonitorProp1 |= MOP_monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match;
			if(MOP_monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
				{
					MOP_monitor.Prop_1_handler_match(MOP_p, MOP_p1);
				}
		}
	}
	// Nulls the slots past the live monitors so that dropped monitors can be collected.
	for(int MOP_index = MOP_alive; MOP_index < size; MOP_index++) {
		elements[MOP_index] = null;
	}
	size = MOP_alive;
}

	/**
	 * Example: a monitor in state 3 moves to 2 and nothing is reported, while a monitor in state 1
	 * moves to 4.
	 */
	final void event_modify(org.aspectj.lang.JoinPoint.StaticPart MOP_p, org.aspectj.lang.JoinPoint.StaticPart MOP_p1, java.util.Collection c) {
		matchCollectionUnsafeIteratorMonitorProp1 = false;
	int MOP_alive = 0;
	for(int MOP_index = 0; MOP_index < size; MOP_index++) {
		Collection_UnsafeIteratorMonitor MOP_monitor = elements[MOP_index];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_alive] = MOP_monitor;
			MOP_alive++;
			MOP_monitor.Prop_1_event_modify(MOP_p, MOP_p1, c);
			matchCollectionUnsafeIteratorMonitorProp1 |= MOP_monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match;
			if(MOP_monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
				{
					MOP_monitor.Prop_1_handler_match(MOP_p, MOP_p1);
				}
		}
	}
	for(int MOP_index = MOP_alive; MOP_index < size; MOP_index++) {
		elements[MOP_index] = null;
	}
	size = MOP_alive;
}

	/**
	 * The one event that can report: a monitor in state 2, which was modified after creation,
	 * moves to 1 and its handler logs the violation.
	 */
	final void event_useiter(org.aspectj.lang.JoinPoint.StaticPart MOP_p, org.aspectj.lang.JoinPoint.StaticPart MOP_p1, java.util.Iterator i) {
		matchCollectionUnsafeIteratorMonitorProp1 = false;
	int MOP_alive = 0;
	for(int MOP_index = 0; MOP_index < size; MOP_index++) {
		Collection_UnsafeIteratorMonitor MOP_monitor = elements[MOP_index];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_alive] = MOP_monitor;
			MOP_alive++;
			MOP_monitor.Prop_1_event_useiter(MOP_p, MOP_p1, i);
			matchCollectionUnsafeIteratorMonitorProp1 |= MOP_monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match;
			if(MOP_monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
				{
					MOP_monitor.Prop_1_handler_match(MOP_p, MOP_p1);
				}
		}
	}
	for(int MOP_index = MOP_alive; MOP_index < size; MOP_index++) {
		elements[MOP_index] = null;
	}
	// After compaction, size counts only the monitors that are still live.
	size = MOP_alive;
}
}
