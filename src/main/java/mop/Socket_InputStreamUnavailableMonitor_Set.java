/*
 * Holds the live monitors of the socket input-stream property in a growable array and delivers one
 * event at a time to all of them. Each event method walks the array once, dropping monitors that
 * report themselves terminated and moving the live ones down to close the gaps, so compaction and
 * dispatch happen in the same pass. After each live monitor takes the event, its fail flag is read
 * and folded into the set-wide flag, and when the flag is set that monitor's fail handler is
 * called at once. The six event methods differ only in which monitor method they call.
 */
package mop;

final class Socket_InputStreamUnavailableMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Socket_InputStreamUnavailableMonitor> {
	/**
	 * True after an event only if at least one live monitor reached the fail category on that
	 * event; every event method clears it first, so an empty set leaves it false.
	 */
	boolean failSocketInputStreamUnavailableMonitorProp1 = false;

	/**
	 * size and elements come from AbstractMonitorSet; the array starts with room for four
	 * monitors.
	 */
	Socket_InputStreamUnavailableMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_InputStreamUnavailableMonitor[4];
	}

	final void event_create_connected(org.aspectj.lang.JoinPoint.StaticPart create_connected_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart create_connected_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		this.failSocketInputStreamUnavailableMonitorProp1 = false;
		// numAlive is both the count of live monitors seen so far and the next free slot, and it
		// never passes i, so writing elements[numAlive] never overwrites a monitor not yet
		// visited. Example: with size 3 and elements [A, B, C] where B is terminated, A stays at
		// 0, C moves to 1, slot 2 is nulled and size becomes 2.
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_InputStreamUnavailableMonitor monitor = this.elements[i];

			// Terminated monitors get no event and are not copied down, which drops them from the
			// set.
			if (!monitor.isTerminated()) {
				this.elements[numAlive] = monitor;
				numAlive++;

				// monitor_tmp names the same monitor; its fail flag is read after the event, so it
				// reflects the state that event just produced.
				Socket_InputStreamUnavailableMonitor monitor_tmp = monitor;
				monitor.Prop_1_event_create_connected(create_connected_aspectj_processed_staticpart, create_connected_aspectj_processed_enclosing_staticpart, sock);
				failSocketInputStreamUnavailableMonitorProp1 |= monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail;

				// The handler runs for this monitor before the next monitor gets the event, so
				// handlers fire in array order.
				if(monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
					monitor_tmp.Prop_1_handler_fail(create_connected_aspectj_processed_staticpart, create_connected_aspectj_processed_enclosing_staticpart);
				}
			}
		}
		// Clearing the slots past the new size removes the set's references to dropped monitors,
		// so this array no longer keeps them reachable.
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	/**
	 * Same compaction and dispatch pass as event_create_connected, applied to the unconnected
	 * creation event.
	 */
	final void event_create_unconnected(org.aspectj.lang.JoinPoint.StaticPart create_unconnected_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart create_unconnected_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		this.failSocketInputStreamUnavailableMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_InputStreamUnavailableMonitor monitor = this.elements[i];

			if (!monitor.isTerminated()) {
				this.elements[numAlive] = monitor;
				numAlive++;

				Socket_InputStreamUnavailableMonitor monitor_tmp = monitor;
				monitor.Prop_1_event_create_unconnected(create_unconnected_aspectj_processed_staticpart, create_unconnected_aspectj_processed_enclosing_staticpart, sock);
				failSocketInputStreamUnavailableMonitorProp1 |= monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail;

				if(monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
					monitor_tmp.Prop_1_handler_fail(create_unconnected_aspectj_processed_staticpart, create_unconnected_aspectj_processed_enclosing_staticpart);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	/**
	 * Same pass for the connect event.
	 */
	final void event_connect(org.aspectj.lang.JoinPoint.StaticPart connect_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart connect_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		this.failSocketInputStreamUnavailableMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_InputStreamUnavailableMonitor monitor = this.elements[i];

			if (!monitor.isTerminated()) {
				this.elements[numAlive] = monitor;
				numAlive++;

				Socket_InputStreamUnavailableMonitor monitor_tmp = monitor;
				monitor.Prop_1_event_connect(connect_aspectj_processed_staticpart, connect_aspectj_processed_enclosing_staticpart, sock);
				failSocketInputStreamUnavailableMonitorProp1 |= monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail;

				if(monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
					monitor_tmp.Prop_1_handler_fail(connect_aspectj_processed_staticpart, connect_aspectj_processed_enclosing_staticpart);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	/**
	 * Same pass for the getInputStream event.
	 */
	final void event_get(org.aspectj.lang.JoinPoint.StaticPart get_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart get_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		this.failSocketInputStreamUnavailableMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_InputStreamUnavailableMonitor monitor = this.elements[i];

			if (!monitor.isTerminated()) {
				this.elements[numAlive] = monitor;
				numAlive++;

				Socket_InputStreamUnavailableMonitor monitor_tmp = monitor;
				monitor.Prop_1_event_get(get_aspectj_processed_staticpart, get_aspectj_processed_enclosing_staticpart, sock);
				failSocketInputStreamUnavailableMonitorProp1 |= monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail;

				if(monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
					monitor_tmp.Prop_1_handler_fail(get_aspectj_processed_staticpart, get_aspectj_processed_enclosing_staticpart);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	/**
	 * Same pass for the close event.
	 */
	final void event_close(org.aspectj.lang.JoinPoint.StaticPart close_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart close_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		this.failSocketInputStreamUnavailableMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_InputStreamUnavailableMonitor monitor = this.elements[i];

			if (!monitor.isTerminated()) {
				this.elements[numAlive] = monitor;
				numAlive++;

				Socket_InputStreamUnavailableMonitor monitor_tmp = monitor;
				monitor.Prop_1_event_close(close_aspectj_processed_staticpart, close_aspectj_processed_enclosing_staticpart, sock);
				failSocketInputStreamUnavailableMonitorProp1 |= monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail;

				if(monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
					monitor_tmp.Prop_1_handler_fail(close_aspectj_processed_staticpart, close_aspectj_processed_enclosing_staticpart);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	/**
	 * Same pass for the shutdown event; as in every event method, a monitor that fails stays in
	 * the set unless it reports itself terminated.
	 */
	final void event_shutdown(org.aspectj.lang.JoinPoint.StaticPart shutdown_aspectj_processed_staticpart, org.aspectj.lang.JoinPoint.StaticPart shutdown_aspectj_processed_enclosing_staticpart, java.net.Socket sock) {
		this.failSocketInputStreamUnavailableMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_InputStreamUnavailableMonitor monitor = this.elements[i];

			if (!monitor.isTerminated()) {
				this.elements[numAlive] = monitor;
				numAlive++;

				Socket_InputStreamUnavailableMonitor monitor_tmp = monitor;
				monitor.Prop_1_event_shutdown(shutdown_aspectj_processed_staticpart, shutdown_aspectj_processed_enclosing_staticpart, sock);
				failSocketInputStreamUnavailableMonitorProp1 |= monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail;

				if(monitor_tmp.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
					monitor_tmp.Prop_1_handler_fail(shutdown_aspectj_processed_staticpart, shutdown_aspectj_processed_enclosing_staticpart);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}


}
