/*
 * Holds a group of large-receive-buffer monitors and applies each of the four events to every live
 * monitor in it. Every event method makes one pass over the array. It compacts away terminated
 * monitors in place, forwards the event to the rest, records whether any reached the match
 * category, and calls the match handler of each monitor that did. The slots past the survivors are
 * then cleared, and size shrinks to the survivor count.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.net.ServerSocket;

import org.aspectj.lang.JoinPoint;

final class ServerSocket_LargeReceiveBufferMonitor_Set extends AbstractMonitorSet<ServerSocket_LargeReceiveBufferMonitor> {
	/**
	 * Cleared at the start of each event, then true if at least one monitor's match flag was set
	 * by that event.
	 */
	boolean matchServerSocketLargeReceiveBufferMonitorProp1;

	ServerSocket_LargeReceiveBufferMonitor_Set() {
		size = 0;
		elements = new ServerSocket_LargeReceiveBufferMonitor[4];
	}

	final void event_create_bound(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock) {
		// Size is captured first so the loop walks only the entries present when the event
		// arrived.
		int sizeBeforeTrigger = size;
		matchServerSocketLargeReceiveBufferMonitorProp1 = false;
		int MOP_1_index_2_s2_i = 0;
		for (int MOP_index_2_i = 0; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++) {
			ServerSocket_LargeReceiveBufferMonitor monitor = ((ServerSocket_LargeReceiveBufferMonitor) elements[MOP_index_2_i]);
			// Live monitors are copied to the write index before dispatch; with [A, B terminated,
			// C] and size 3, A stays in slot 0, C moves to slot 1, and size ends at 2.
			if (!monitor.isTerminated()) {
				elements[MOP_1_index_2_s2_i] = monitor;
				MOP_1_index_2_s2_i++;
				ServerSocket_LargeReceiveBufferMonitor MOP_monitor_1 = monitor;
				monitor.Prop_1_event_create_bound(MOP_staticPart, enclosingStaticPart, sock);
				matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				// The handler runs per monitor, so two matching monitors log two violations for
				// one call.
				if (MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					MOP_monitor_1.Prop_1_handler_match(MOP_staticPart, enclosingStaticPart);
			}
		}
		// Nulls the freed tail so terminated monitors are no longer reachable from this array.
		for (int MOP_index_2_i = MOP_1_index_2_s2_i; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++)
			elements[MOP_index_2_i] = null;
		size = MOP_1_index_2_s2_i;
	}

	final void event_create_unbound(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock) {
		int sizeBeforeTrigger = size;
		matchServerSocketLargeReceiveBufferMonitorProp1 = false;
		int MOP_1_index_2_s2_i = 0;
		for (int MOP_index_2_i = 0; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++) {
			ServerSocket_LargeReceiveBufferMonitor monitor = ((ServerSocket_LargeReceiveBufferMonitor) elements[MOP_index_2_i]);
			// Termination is checked before dispatch, so a monitor that terminates while handling
			// this event is only removed on a later event.
			if (!monitor.isTerminated()) {
				elements[MOP_1_index_2_s2_i] = monitor;
				MOP_1_index_2_s2_i++;
				ServerSocket_LargeReceiveBufferMonitor MOP_monitor_1 = monitor;
				monitor.Prop_1_event_create_unbound(MOP_staticPart, enclosingStaticPart, sock);
				matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if (MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					MOP_monitor_1.Prop_1_handler_match(MOP_staticPart, enclosingStaticPart);
			}
		}
		for (int MOP_index_2_i = MOP_1_index_2_s2_i; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++)
			elements[MOP_index_2_i] = null;
		size = MOP_1_index_2_s2_i;
	}

	final void event_bind(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock) {
		int sizeBeforeTrigger = size;
		matchServerSocketLargeReceiveBufferMonitorProp1 = false;
		int MOP_1_index_2_s2_i = 0;
		for (int MOP_index_2_i = 0; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++) {
			ServerSocket_LargeReceiveBufferMonitor monitor = ((ServerSocket_LargeReceiveBufferMonitor) elements[MOP_index_2_i]);
			if (!monitor.isTerminated()) {
				elements[MOP_1_index_2_s2_i] = monitor;
				MOP_1_index_2_s2_i++;
				ServerSocket_LargeReceiveBufferMonitor MOP_monitor_1 = monitor;
				monitor.Prop_1_event_bind(MOP_staticPart, enclosingStaticPart, sock);
				matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if (MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					MOP_monitor_1.Prop_1_handler_match(MOP_staticPart, enclosingStaticPart);
			}
		}
		for (int MOP_index_2_i = MOP_1_index_2_s2_i; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++)
			elements[MOP_index_2_i] = null;
		size = MOP_1_index_2_s2_i;
	}

	/**
	 * The size parameter is the requested buffer size and shadows the field, so the monitor count
	 * is read and written through this.size; dropping the this. would mix the two.
	 */
	final void event_set(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock, int size) {
		int sizeBeforeTrigger = this.size;
		matchServerSocketLargeReceiveBufferMonitorProp1 = false;
		int MOP_1_index_2_s2_i = 0;
		for (int MOP_index_2_i = 0; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++) {
			ServerSocket_LargeReceiveBufferMonitor monitor = ((ServerSocket_LargeReceiveBufferMonitor) elements[MOP_index_2_i]);
			if (!monitor.isTerminated()) {
				elements[MOP_1_index_2_s2_i] = monitor;
				MOP_1_index_2_s2_i++;
				ServerSocket_LargeReceiveBufferMonitor MOP_monitor_1 = monitor;
				// A size of 65536 or less leaves each monitor's state alone and clears its match
				// flag, so no handler runs for that call.
				monitor.Prop_1_event_set(MOP_staticPart, enclosingStaticPart, sock, size);
				matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if (MOP_monitor_1.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					MOP_monitor_1.Prop_1_handler_match(MOP_staticPart, enclosingStaticPart);
			}
		}
		for (int MOP_index_2_i = MOP_1_index_2_s2_i; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++)
			elements[MOP_index_2_i] = null;
		// Writes the field, not the buffer-size parameter.
		this.size = MOP_1_index_2_s2_i;
	}

}
