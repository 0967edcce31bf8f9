/*
 * Holds a group of Socket_ReuseAddressMonitor instances and fans each event out to them. Each
 * event_* method walks the array once and compacts out monitors that report isTerminated. It steps
 * every live monitor, ORs its match flag into matchSocketReuseAddressMonitorProp1, and calls the
 * monitor's handler when it matched. The slots left behind by compaction are nulled and size
 * shrinks to the live count. The four methods differ only in which Prop_1_event_* they call.
 */
package mop;

final class Socket_ReuseAddressMonitor_Set
		extends
			com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Socket_ReuseAddressMonitor> {

	/**
	 * Reset to false at the start of every event, so after a call it tells whether any live
	 * monitor matched on that event alone.
	 */
	boolean matchSocketReuseAddressMonitorProp1;

	Socket_ReuseAddressMonitor_Set() {
		super.size = 0;
		// The set starts empty with room for four monitors.
		this.elements = new Socket_ReuseAddressMonitor[4];
	}

	final void event_create_connected(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		matchSocketReuseAddressMonitorProp1 = false;
		// pos is the write index for survivors. With size 3 and the middle monitor terminated, the
		// first stays at 0, the third moves to 1, slot 2 is nulled and size becomes 2.
		int pos = 0;
		for (int i = 0; i < size; i++) {
			mop.Socket_ReuseAddressMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			// The monitor is kept before its event is applied, so one that matches on this event
			// stays in the set.
			elements[pos] = monitor;
			pos++;
			Socket_ReuseAddressMonitor tempMonitor = monitor;
			monitor.Prop_1_event_create_connected(sig, ajpMethodEvent, sock);
			matchSocketReuseAddressMonitorProp1 |= tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match;
			if (tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match) {
				tempMonitor.Prop_1_handler_match(sig, ajpMethodEvent);
			}
		}
		// Nulling the vacated slots drops the references to terminated monitors, so the array no
		// longer holds them.
		for (int i = pos; i < size; i++) {
			elements[i] = null;
		}
		size = pos;

	}

	final void event_create_unconnected(
			org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		matchSocketReuseAddressMonitorProp1 = false;
		int pos = 0;
		for (int i = 0; i < size; i++) {
			mop.Socket_ReuseAddressMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			elements[pos] = monitor;
			pos++;
			Socket_ReuseAddressMonitor tempMonitor = monitor;
			monitor.Prop_1_event_create_unconnected(sig, ajpMethodEvent, sock);
			matchSocketReuseAddressMonitorProp1 |= tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match;
			if (tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match) {
				tempMonitor.Prop_1_handler_match(sig, ajpMethodEvent);
			}
		}
		for (int i = pos; i < size; i++) {
			elements[i] = null;
		}
		size = pos;

	}

	final void event_bind(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		matchSocketReuseAddressMonitorProp1 = false;
		int pos = 0;
		for (int i = 0; i < size; i++) {
			mop.Socket_ReuseAddressMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			elements[pos] = monitor;
			pos++;
			Socket_ReuseAddressMonitor tempMonitor = monitor;
			monitor.Prop_1_event_bind(sig, ajpMethodEvent, sock);
			matchSocketReuseAddressMonitorProp1 |= tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match;
			if (tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match) {
				tempMonitor.Prop_1_handler_match(sig, ajpMethodEvent);
			}
		}
		for (int i = pos; i < size; i++) {
			elements[i] = null;
		}
		size = pos;

	}

	final void event_set(org.aspectj.lang.JoinPoint.StaticPart sig,
			org.aspectj.lang.JoinPoint.StaticPart ajpMethodEvent,
			java.net.Socket sock) {
		matchSocketReuseAddressMonitorProp1 = false;
		int pos = 0;
		for (int i = 0; i < size; i++) {
			mop.Socket_ReuseAddressMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			elements[pos] = monitor;
			pos++;
			Socket_ReuseAddressMonitor tempMonitor = monitor;
			monitor.Prop_1_event_set(sig, ajpMethodEvent, sock);
			matchSocketReuseAddressMonitorProp1 |= tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match;
			if (tempMonitor.Socket_ReuseAddressMonitor_Prop_1_Category_match) {
				tempMonitor.Prop_1_handler_match(sig, ajpMethodEvent);
			}
		}
		for (int i = pos; i < size; i++) {
			elements[i] = null;
		}
		size = pos;

	}
}
