/*
 * Holds a compacting array of Console_CloseWriterMonitor objects and sends each getwriter or close
 * event to every live one. Both event methods make the same pass: drop terminated monitors in
 * place, deliver the event, OR each monitor's match flag into matchConsoleCloseWriterMonitorProp1,
 * and call that monitor's match handler when its flag is set.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.Writer;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
final class Console_CloseWriterMonitor_Set extends
		AbstractMonitorSet<Console_CloseWriterMonitor> {
	boolean matchConsoleCloseWriterMonitorProp1 = false;
	Console_CloseWriterMonitor_Set() {
		this.size = 0;
		// Starts with no members and room for four entries.
		this.elements = new Console_CloseWriterMonitor[4];
	}

	final void event_getwriter(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, Writer w) {
		// Cleared first so the flag reflects only this event, not an earlier one.
		matchConsoleCloseWriterMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			Console_CloseWriterMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			// Live monitors slide down to index last; for example, with size 3 and the middle
			// monitor terminated, A and C end up at indices 0 and 1.
			elements[last] = monitor; last++;

			final Console_CloseWriterMonitor candidate = monitor;
			monitor.Prop_1_event_getwriter(staticPart, enclosingStaticPart, w);
			
			matchConsoleCloseWriterMonitorProp1 |= candidate.Console_CloseWriterMonitor_Prop_1_Category_match;	
			if (candidate.Console_CloseWriterMonitor_Prop_1_Category_match) {
				candidate.Prop_1_handler_match(staticPart,enclosingStaticPart);
			} 					
		}

		// Nulls the vacated tail so that dropped monitors are not kept reachable, then shrinks
		// size; in the example, index 2 is cleared and size becomes 2.
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}

	final void event_close(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, Writer w) {
		// Makes the same compaction and dispatch pass as event_getwriter, delivering the close
		// event instead.
		matchConsoleCloseWriterMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			Console_CloseWriterMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			elements[last] = monitor; last++;

			final Console_CloseWriterMonitor candidate = monitor;
			monitor.Prop_1_event_close(staticPart, enclosingStaticPart, w);
			
			matchConsoleCloseWriterMonitorProp1 |= candidate.Console_CloseWriterMonitor_Prop_1_Category_match;	
			if (candidate.Console_CloseWriterMonitor_Prop_1_Category_match) {
				candidate.Prop_1_handler_match(staticPart,enclosingStaticPart);
			} 					
		}

		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}

}
