/*
 * Keeps a growable array of Socket_SetTimeoutBeforeBlockingInputMonitor instances and forwards
 * each getinput, enter, leave or set event to every live one. Each dispatch method clears the
 * aggregate fail flag, then steps each non-terminated monitor through its matching transition. It
 * ORs that monitor's fail flag into the aggregate and calls the monitor's fail handler at once,
 * which logs and resets that monitor. Terminated monitors are skipped and squeezed out in the same
 * pass, and size is rewritten to the survivor count.
 */
package mop;

final class Socket_SetTimeoutBeforeBlockingInputMonitor_Set extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Socket_SetTimeoutBeforeBlockingInputMonitor> {
	/**
	 * True after a dispatch when any monitor reached the failing state on that event; cleared at
	 * the start of each dispatch.
	 */
	boolean failSocketSetTimeoutBeforeBlockingInputMonitorProp1;

	/**
	 * Starts empty with room for four monitors.
	 */
	Socket_SetTimeoutBeforeBlockingInputMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_SetTimeoutBeforeBlockingInputMonitor[4];
	}

	final void event_getinput(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.net.Socket sock,
			java.io.InputStream input) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		// Snapshot of the size; survivors are written from index 0 upward and never overtake the
		// read index i.
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = this.elements[i];
			// A terminated monitor is neither stepped nor kept, so it receives no further events.
			if (!monitor.isTerminated()) {
				// Compacts in place; for [A, B(terminated), C, D], C moves to 1 and D to 2.
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_SetTimeoutBeforeBlockingInputMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_getinput(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, sock, input);

				// Read right after the step, before the handler resets the monitor, so a failure
				// on this event is still counted.
				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;

				if (mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
					mop_monitor.Prop_1_handler_fail(MOP_thisJoinPointStaticPart,
							MOP_thisEnclosingJoinPointStaticPart);
				}
			}
		}
		// Nulls the unused tail; in the example slot 3 becomes null and size becomes 3.
		for (int i = MOP_lastValidIndex; i < MOP_endIndex; i++) {
			this.elements[i] = null;
		}
		this.size = MOP_lastValidIndex;
	}

	/**
	 * Same pass as event_getinput, but each monitor takes its enter transition, keyed by the
	 * stream alone.
	 */
	final void event_enter(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.io.InputStream input) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_SetTimeoutBeforeBlockingInputMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_enter(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, input);

				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;

				if (mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
					mop_monitor.Prop_1_handler_fail(MOP_thisJoinPointStaticPart,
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
	 * Same pass, using the leave transition.
	 */
	final void event_leave(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.io.InputStream input) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_SetTimeoutBeforeBlockingInputMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_leave(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, input);

				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;

				if (mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
					mop_monitor.Prop_1_handler_fail(MOP_thisJoinPointStaticPart,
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
	 * Same pass, using the set transition; a monitor given a zero timeout leaves its state and
	 * fail flag unchanged.
	 */
	final void event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_thisJoinPointStaticPart,
			org.aspectj.lang.JoinPoint.StaticPart MOP_thisEnclosingJoinPointStaticPart, java.net.Socket sock,
			int timeout) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int MOP_endIndex = this.size;
		int MOP_lastValidIndex = 0;
		for (int i = 0; i < MOP_endIndex; i++) {
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[MOP_lastValidIndex++] = monitor;
				Socket_SetTimeoutBeforeBlockingInputMonitor mop_monitor = monitor;

				mop_monitor.Prop_1_event_set(MOP_thisJoinPointStaticPart,
						MOP_thisEnclosingJoinPointStaticPart, sock, timeout);

				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;

				if (mop_monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
					mop_monitor.Prop_1_handler_fail(MOP_thisJoinPointStaticPart,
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
