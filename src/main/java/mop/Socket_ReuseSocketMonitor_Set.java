/*
 * Keeps a growable array of Socket_ReuseSocketMonitor instances and forwards each close, bind or
 * connect event on a socket to every live one. All three dispatch methods follow one pass: clear
 * the aggregate match flag, step each non-terminated monitor, OR its match flag into the
 * aggregate, call its match handler when that flag is up, and compact the array in place so
 * terminated monitors are dropped. The size field and elements array come from the parent set
 * class and are rewritten at the end of every dispatch.
 */
package mop;

final class Socket_ReuseSocketMonitor_Set extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Socket_ReuseSocketMonitor> {
	/**
	 * True after a dispatch when at least one monitor reported a match for that event; it is
	 * cleared at the start of each dispatch, so it only reflects the latest event.
	 */
	boolean matchSocketReuseSocketMonitorProp1;

	Socket_ReuseSocketMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new Socket_ReuseSocketMonitor[4];
	}

	final void event_close(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.net.Socket s) {
		matchSocketReuseSocketMonitorProp1 = false;
		// Snapshot of the size before the loop; MOP_lastValidIndex is the write position for
		// survivors and never runs ahead of the read index i.
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_ReuseSocketMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				// Moves the live monitor down over any terminated ones; for [A, B(terminated), C],
				// A stays at 0 and C moves to 1.
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_ReuseSocketMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_close(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, s);

				// The flag is read right after this monitor's step, so it describes this event
				// only.
				matchSocketReuseSocketMonitorProp1 |= mop_monitor.Socket_ReuseSocketMonitor_Prop_1_Category_match;

				if (mop_monitor.Socket_ReuseSocketMonitor_Prop_1_Category_match) {
					mop_monitor.Prop_1_handler_match(MOP_thisJoinPointStaticPart,
							MOP_thisEnclosingJoinPointStaticPart);
				}
			}
		}
		// Nulls the unused tail so dropped monitors are no longer referenced; in the example slot
		// 2 becomes null and size becomes 2.
		for (int i = MOP_lastValidIndex; i < MOP_endIndex; i++) {
			this.elements[i] = null;
		}
		this.size = MOP_lastValidIndex;
	}

	/**
	 * Same pass as event_close, but each monitor takes its bind transition.
	 */
	final void event_bind(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.net.Socket s) {
		matchSocketReuseSocketMonitorProp1 = false;
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_ReuseSocketMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_ReuseSocketMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_bind(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, s);

				matchSocketReuseSocketMonitorProp1 |= mop_monitor.Socket_ReuseSocketMonitor_Prop_1_Category_match;

				if (mop_monitor.Socket_ReuseSocketMonitor_Prop_1_Category_match) {
					mop_monitor.Prop_1_handler_match(MOP_thisJoinPointStaticPart,
							MOP_thisEnclosingJoinPointStaticPart);
				}
			}
		}
		for (int i = MOP_lastValidIndex; i < MOP_endIndex; i++) {
			this.elements[i] = null;
		}
		this.size = MOP_lastValidIndex;
	}

	/**
	 * Same pass again, using the connect transition.
	 */
	final void event_connect(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.net.Socket s) {
		matchSocketReuseSocketMonitorProp1 = false;
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_ReuseSocketMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_ReuseSocketMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_connect(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, s);

				matchSocketReuseSocketMonitorProp1 |= mop_monitor.Socket_ReuseSocketMonitor_Prop_1_Category_match;

				if (mop_monitor.Socket_ReuseSocketMonitor_Prop_1_Category_match) {
					mop_monitor.Prop_1_handler_match(MOP_thisJoinPointStaticPart,
							MOP_thisEnclosingJoinPointStaticPart);
				}
			}
		}
		for (int i = MOP_lastValidIndex; i < MOP_endIndex; i++) {
			this.elements[i] = null;
		}
		this.size = MOP_lastValidIndex;
	}

}
