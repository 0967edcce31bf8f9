/*
 * Keeps PipedInputStream_UnconnectedReadMonitor instances in the inherited elements array and
 * delivers each event to every monitor not yet terminated. Every event method makes the same
 * single pass. It clears the set-wide fail flag, then moves surviving monitors to the front in
 * their original order. It hands the event to each of them, ORs each monitor's fail category into
 * the flag, and calls that monitor's fail handler immediately. Slots freed by this compaction are
 * nulled and size drops to the survivor count, so dispatch doubles as cleanup of terminated
 * monitors.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.PipedInputStream;

import org.aspectj.lang.JoinPoint;

final class PipedInputStream_UnconnectedReadMonitor_Set extends
		AbstractMonitorSet<PipedInputStream_UnconnectedReadMonitor> {
	
	/**
	 * True after an event method if at least one surviving monitor reached its fail category on
	 * that event; each method clears it first, so it never carries over from an earlier event.
	 */
	boolean failPipedInputStreamUnconnectedReadMonitorProp1;

	/**
	 * Starts empty with room for four monitors.
	 */
	PipedInputStream_UnconnectedReadMonitor_Set() {
		this.size = 0;
		this.elements = new PipedInputStream_UnconnectedReadMonitor[4];
	}

	final void event_create(
			JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, PipedInputStream in) {
		this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
		
		// Write index for compaction; it never runs ahead of i, so copying elements[i] down cannot
		// overwrite a monitor not yet visited.
		int last_alive = 0;
		for (int i = 0; i < size; i++) {
			PipedInputStream_UnconnectedReadMonitor monitor = (PipedInputStream_UnconnectedReadMonitor) elements[i];
			// Terminated monitors are neither copied forward nor given the event, which is how
			// they leave the set.
			if(!monitor.isTerminated()) {
				elements[last_alive++] = elements[i];

				monitor.Prop_1_event_create(staticPart, enclosingStaticPart, in);
				// OR across monitors means one failing monitor is enough to set the set-wide flag.
				this.failPipedInputStreamUnconnectedReadMonitorProp1 = this.failPipedInputStreamUnconnectedReadMonitorProp1
						|| monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;
				// The handler runs for each failing monitor during the same pass, in array order,
				// before later monitors see the event.
				if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}

		}
		// Example: size 3 with the monitor at index 1 terminated; index 0 stays, index 2 moves to
		// 1, last_alive ends at 2, and slot 2 is nulled here so no stale reference remains.
		for (int i = last_alive; i < size; i++) {
			elements[i] = null;
		}
		// Only the live count shrinks; the array length is left as it was.
		this.size = last_alive;
	}

	/**
	 * Same pass as event_create, delivering Prop_1_event_create_oi instead.
	 */
	final void event_create_oi(
			JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, PipedInputStream in) {
		this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
		
		int last_alive = 0;
		for (int i = 0; i < size; i++) {
			PipedInputStream_UnconnectedReadMonitor monitor = (PipedInputStream_UnconnectedReadMonitor) elements[i];
			if(!monitor.isTerminated()) {
				elements[last_alive++] = elements[i];

				monitor.Prop_1_event_create_oi(staticPart, enclosingStaticPart, in);
				this.failPipedInputStreamUnconnectedReadMonitorProp1 = this.failPipedInputStreamUnconnectedReadMonitorProp1
						|| monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;
				if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}

		}
		for (int i = last_alive; i < size; i++) {
			elements[i] = null;
		}
		this.size = last_alive;
	}

	/**
	 * Same pass as event_create, delivering Prop_1_event_create_io instead.
	 */
	final void event_create_io(
			JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, PipedInputStream in) {
		this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
		
		int last_alive = 0;
		for (int i = 0; i < size; i++) {
			PipedInputStream_UnconnectedReadMonitor monitor = (PipedInputStream_UnconnectedReadMonitor) elements[i];
			if(!monitor.isTerminated()) {
				elements[last_alive++] = elements[i];

				monitor.Prop_1_event_create_io(staticPart, enclosingStaticPart, in);
				this.failPipedInputStreamUnconnectedReadMonitorProp1 = this.failPipedInputStreamUnconnectedReadMonitorProp1
						|| monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;
				if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}

		}
		for (int i = last_alive; i < size; i++) {
			elements[i] = null;
		}
		this.size = last_alive;
	}

	/**
	 * Same pass as event_create, delivering Prop_1_event_connect1 instead.
	 */
	final void event_connect1(
			JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, PipedInputStream in) {
		this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
		
		int last_alive = 0;
		for (int i = 0; i < size; i++) {
			PipedInputStream_UnconnectedReadMonitor monitor = (PipedInputStream_UnconnectedReadMonitor) elements[i];
			if(!monitor.isTerminated()) {
				elements[last_alive++] = elements[i];

				monitor.Prop_1_event_connect1(staticPart, enclosingStaticPart, in);
				this.failPipedInputStreamUnconnectedReadMonitorProp1 = this.failPipedInputStreamUnconnectedReadMonitorProp1
						|| monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;
				if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}

		}
		for (int i = last_alive; i < size; i++) {
			elements[i] = null;
		}
		this.size = last_alive;
	}

	/**
	 * Same pass as event_create, delivering Prop_1_event_connect2 instead.
	 */
	final void event_connect2(
			JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, PipedInputStream in) {
		this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
		
		int last_alive = 0;
		for (int i = 0; i < size; i++) {
			PipedInputStream_UnconnectedReadMonitor monitor = (PipedInputStream_UnconnectedReadMonitor) elements[i];
			if(!monitor.isTerminated()) {
				elements[last_alive++] = elements[i];

				monitor.Prop_1_event_connect2(staticPart, enclosingStaticPart, in);
				this.failPipedInputStreamUnconnectedReadMonitorProp1 = this.failPipedInputStreamUnconnectedReadMonitorProp1
						|| monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;
				if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}

		}
		for (int i = last_alive; i < size; i++) {
			elements[i] = null;
		}
		this.size = last_alive;
	}

	/**
	 * Same pass as event_create, delivering Prop_1_event_read; this is the event the aspect raises
	 * for read, receive and available calls.
	 */
	final void event_read(
			JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, PipedInputStream in) {
		this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
		
		int last_alive = 0;
		for (int i = 0; i < size; i++) {
			PipedInputStream_UnconnectedReadMonitor monitor = (PipedInputStream_UnconnectedReadMonitor) elements[i];
			if(!monitor.isTerminated()) {
				elements[last_alive++] = elements[i];

				monitor.Prop_1_event_read(staticPart, enclosingStaticPart, in);
				this.failPipedInputStreamUnconnectedReadMonitorProp1 = this.failPipedInputStreamUnconnectedReadMonitorProp1
						|| monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;
				if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}

		}
		for (int i = last_alive; i < size; i++) {
			elements[i] = null;
		}
		this.size = last_alive;
	}

}
