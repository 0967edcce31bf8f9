/*
 * Holds the close monitors for one binding. Each close event goes to every live monitor in order,
 * the match handler runs on any monitor that matches, and terminated monitors are dropped in the
 * same pass.
 */
package mop;

final class Closeable_MultipleCloseMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Closeable_MultipleCloseMonitor>{
	boolean matchCloseableMultipleCloseMonitorProp1 = false;

	Closeable_MultipleCloseMonitor_Set() {
		this.size = 0;
		this.elements = new Closeable_MultipleCloseMonitor[4];
	}

	final void event_close(org.aspectj.lang.JoinPoint.StaticPart MOP_p, org.aspectj.lang.JoinPoint.StaticPart MOP_p1, java.io.Closeable c) {
		// Cleared first so that the flag reports only whether this close matched some monitor.
		matchCloseableMultipleCloseMonitorProp1 = false;
	// live monitors are moved to the front in order; terminated ones are dropped
	int MOP_alive = 0;
	for(int MOP_index = 0; MOP_index < size; MOP_index++) {
		Closeable_MultipleCloseMonitor MOP_monitor = elements[MOP_index];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_alive] = MOP_monitor;
			MOP_alive++;
			MOP_monitor.Prop_1_event_close(MOP_p, MOP_p1, c);
			matchCloseableMultipleCloseMonitorProp1 |= MOP_monitor.Closeable_MultipleCloseMonitor_Prop_1_Category_match;
			if(MOP_monitor.Closeable_MultipleCloseMonitor_Prop_1_Category_match)
				{
					MOP_monitor.Prop_1_handler_match(MOP_p, MOP_p1);
				}
		}
	}
	// Clears the leftover slots so dropped monitors can be collected. Example: size 4 with the
	// second monitor terminated leaves three live monitors in slots 0 to 2, and slot 3 is nulled.
	for(int MOP_index = MOP_alive; MOP_index < size; MOP_index++) {
		elements[MOP_index] = null;
	}
	size = MOP_alive;
}
}
