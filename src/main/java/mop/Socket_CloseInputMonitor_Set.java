/*
 * Keeps an array of Socket_CloseInputMonitor instances and passes each socket event (getinput,
 * close, use) on to every monitor that is still live. Each event method compacts the array while
 * it dispatches: terminated monitors are skipped, survivors slide left, and the slots left over at
 * the end are nulled. The match field is rebuilt on every call, so it describes only the most
 * recent event. Any monitor whose match category is set after the event runs its match handler at
 * once.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.InputStream;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_CloseInputMonitor_Set extends AbstractMonitorSet<Socket_CloseInputMonitor> {
	/**
	 * Set to false at the start of each event and OR-ed with every live monitor's match flag, so
	 * it is true only if at least one monitor matched on the last dispatched event.
	 */
	boolean matchSocketCloseInputMonitorProp1;

	Socket_CloseInputMonitor_Set() {
		size = 0;
		// Starts empty with room for four monitors.
		elements = new Socket_CloseInputMonitor[4];
	}

	final void event_getinput(
		final JoinPoint.StaticPart Socket_getinputJP,
		final JoinPoint.StaticPart Socket_getinputEnclosingJP,
		Socket sock, InputStream input) {
		matchSocketCloseInputMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < size; i++) {
			Socket_CloseInputMonitor monitor = elements[i];

			if (!monitor.isTerminated()) {
				// Since last never exceeds i, writing to elements[last] cannot overwrite a monitor
				// not yet visited; e.g. [A dead, B, C] becomes [B, C] with last ending at 2.
				elements[last++] = monitor; 
				Socket_CloseInputMonitor m = monitor;
				m.Prop_1_event_getinput(Socket_getinputJP,
					Socket_getinputEnclosingJP, sock, input);
				matchSocketCloseInputMonitorProp1 |= m.Socket_CloseInputMonitor_Prop_1_Category_match;
				if(m.Socket_CloseInputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(Socket_getinputJP,
						Socket_getinputEnclosingJP);
			}
		}
		// Clears the stale references beyond the new end so dropped monitors are no longer held by
		// this array.
		for(int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

	/**
	 * Same compact-and-dispatch pass as event_getinput, feeding each live monitor the close event.
	 */
	final void event_close(
		final JoinPoint.StaticPart Socket_closeJP,
		final JoinPoint.StaticPart Socket_closeEnclosingJP,
		Socket sock) {
		matchSocketCloseInputMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < size; i++) {
			Socket_CloseInputMonitor monitor = elements[i];

			if (!monitor.isTerminated()) {
				elements[last++] = monitor; 
				Socket_CloseInputMonitor m = monitor;
				m.Prop_1_event_close(Socket_closeJP,
					Socket_closeEnclosingJP, sock);
				matchSocketCloseInputMonitorProp1 |= m.Socket_CloseInputMonitor_Prop_1_Category_match;
				if(m.Socket_CloseInputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(Socket_closeJP,
						Socket_closeEnclosingJP);
			}
		}
		for(int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

	/**
	 * Same pass for the use event, which carries only the input stream.
	 */
	final void event_use(
		final JoinPoint.StaticPart Socket_useJP,
		final JoinPoint.StaticPart Socket_useEnclosingJP,
		InputStream input) {
		matchSocketCloseInputMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < size; i++) {
			Socket_CloseInputMonitor monitor = elements[i];

			if (!monitor.isTerminated()) {
				elements[last++] = monitor; 
				Socket_CloseInputMonitor m = monitor;
				m.Prop_1_event_use(Socket_useJP,
					Socket_useEnclosingJP, input);
				matchSocketCloseInputMonitorProp1 |= m.Socket_CloseInputMonitor_Prop_1_Category_match;
				if(m.Socket_CloseInputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(Socket_useJP,
						Socket_useEnclosingJP);
			}
		}
		for(int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

}
