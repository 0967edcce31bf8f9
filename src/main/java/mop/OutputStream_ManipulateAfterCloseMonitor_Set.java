/*
 * Holds a list of OutputStream_ManipulateAfterCloseMonitor instances and delivers each manipulate
 * or close event to every live one. Each event walks elements up to size, drops terminated
 * monitors while sliding survivors forward in order, and forwards the event. It calls a monitor's
 * match handler whenever that monitor's match flag is set afterwards. It then nulls the leftover
 * slots and sets size to the survivor count.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
final class OutputStream_ManipulateAfterCloseMonitor_Set extends
		AbstractMonitorSet<OutputStream_ManipulateAfterCloseMonitor> {

	/**
	 * Reset at each event and set if any live monitor matched on it, so it reflects only the
	 * latest event.
	 */
	boolean matchOutputStreamManipulateAfterCloseMonitorProp1;

	OutputStream_ManipulateAfterCloseMonitor_Set() {
		this.size = 0;
		// Starts empty with four slots.
		this.elements = new OutputStream_ManipulateAfterCloseMonitor[4];
	}

	final void event_manipulate(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, OutputStream o) {
		this.matchOutputStreamManipulateAfterCloseMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			OutputStream_ManipulateAfterCloseMonitor MOP_monitor = elements[MOP_i];
			// Terminated monitors are neither notified nor kept; for example, with two monitors
			// where the first is terminated, the second moves to index 0 and size becomes 1.
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				OutputStream_ManipulateAfterCloseMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor.Prop_1_event_manipulate(MOP_csjp, MOP_stjp, o);

				// Read after delivery because the monitor recomputes the flag during the event
				// call.
				this.matchOutputStreamManipulateAfterCloseMonitorProp1 |= MOP_next_monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
					MOP_next_monitor.Prop_1_handler_match(MOP_csjp, MOP_stjp);
				}

			}
		}
		// Drops references to removed monitors so the array no longer holds them.
		for (int MOP_i = MOP_endIndex; MOP_i < size; MOP_i++) {
			elements[MOP_i] = null;
		}
		size = MOP_endIndex;
	}

	/**
	 * Same walk and compaction, delivering the close event instead.
	 */
	final void event_close(JoinPoint.StaticPart MOP_csjp,
			JoinPoint.StaticPart MOP_stjp, OutputStream o) {
		this.matchOutputStreamManipulateAfterCloseMonitorProp1 = false;
		int MOP_endIndex = 0;
		for (int MOP_i = 0; MOP_i < size; MOP_i++) {
			OutputStream_ManipulateAfterCloseMonitor MOP_monitor = elements[MOP_i];
			if (!MOP_monitor.isTerminated()) {
				elements[MOP_endIndex] = MOP_monitor;
				MOP_endIndex = MOP_endIndex + 1;

				OutputStream_ManipulateAfterCloseMonitor MOP_next_monitor = MOP_monitor;

				MOP_monitor.Prop_1_event_close(MOP_csjp, MOP_stjp, o);

				this.matchOutputStreamManipulateAfterCloseMonitorProp1 |= MOP_next_monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match;

				if (MOP_next_monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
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
