/*
 * Holds a growable list of socket-timeout monitors and broadcasts each event to all of them. Each
 * event_* method walks the array, drops monitors that report termination and forwards the event to
 * the rest. It also accumulates whether any of those monitors reached the failure state. A failed
 * monitor has its handler called right after its fail flag is read, so the set's flag keeps the
 * result even though the handler resets the monitor.
 */
package mop;

import java.io.OutputStream;
import java.net.Socket;

final class Socket_SetTimeoutBeforeBlockingOutputMonitor_Set extends
		com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Socket_SetTimeoutBeforeBlockingOutputMonitor> {
	/**
	 * True after an event call if at least one monitor failed on it; cleared at the start of every
	 * event call.
	 */
	boolean failSocketSetTimeoutBeforeBlockingOutputMonitorProp1;

	Socket_SetTimeoutBeforeBlockingOutputMonitor_Set() {
		this.size = 0;
		// Starts with four slots; size counts the live entries packed at the front of elements.
		this.elements = new Socket_SetTimeoutBeforeBlockingOutputMonitor[4];
	}

	final void event_getoutput(org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			Socket sock, OutputStream output) {
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int last = 0;
		// Compacts in place while dispatching: last is the next slot to fill, so survivors keep
		// their order. Example: with A, B, C and B terminated, A stays at 0, C moves to 1 and last
		// ends at 2.
		for (int i = 0; i < this.size; i++) {
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last = last + 1;
				Socket_SetTimeoutBeforeBlockingOutputMonitor basemonitor = monitor;
				monitor.Prop_1_event_getoutput(_staticinfo, _localstaticinfo,
						sock, output);
				// Must be read before Prop_1_handler_fail, because the handler's reset clears the
				// monitor's own flag.
				this.failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					basemonitor.Prop_1_handler_fail(_staticinfo, _localstaticinfo);
				}
			}
		}
		// Clears the vacated tail slots so removed monitors are no longer referenced by the array,
		// then shrinks size to the survivors.
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_enter(org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			OutputStream output) {
		// Same compaction and failure handling as event_getoutput; only the forwarded event
		// differs.
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last = last + 1;
				Socket_SetTimeoutBeforeBlockingOutputMonitor basemonitor = monitor;
				monitor.Prop_1_event_enter(_staticinfo, _localstaticinfo, output);
				this.failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					basemonitor.Prop_1_handler_fail(_staticinfo, _localstaticinfo);
				}
			}
		}
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_leave(org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			OutputStream output) {
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last = last + 1;
				Socket_SetTimeoutBeforeBlockingOutputMonitor basemonitor = monitor;
				monitor.Prop_1_event_leave(_staticinfo, _localstaticinfo, output);
				this.failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					basemonitor.Prop_1_handler_fail(_staticinfo, _localstaticinfo);
				}
			}
		}
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_set(org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			Socket sock, int timeout) {
		this.failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int last = 0;
		// A monitor given a zero timeout returns false without a step, so it stays in the array
		// with its state and fail flag as they were.
		for (int i = 0; i < this.size; i++) {
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last = last + 1;
				Socket_SetTimeoutBeforeBlockingOutputMonitor basemonitor = monitor;
				monitor.Prop_1_event_set(_staticinfo, _localstaticinfo, sock,
						timeout);
				this.failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (basemonitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					basemonitor.Prop_1_handler_fail(_staticinfo, _localstaticinfo);
				}
			}
		}
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
