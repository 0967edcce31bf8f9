/*
 * Holds the Scanner_SearchAfterCloseMonitor instances that share one event dispatch. Each event
 * method walks the live prefix of the array and delivers the event to each monitor that is not
 * terminated. It records whether any of them matched, and calls the match handler of each one that
 * did. Terminated monitors are dropped by compacting the array in the same pass, so size only
 * shrinks here.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Scanner;

import org.aspectj.lang.JoinPoint;

final class Scanner_SearchAfterCloseMonitor_Set extends AbstractMonitorSet<Scanner_SearchAfterCloseMonitor>{
	/**
	 * True after a dispatch only if at least one live monitor reached its match state; reset to
	 * false at the start of each event.
	 */
	boolean matchScannerSearchAfterCloseMonitorProp1;

	Scanner_SearchAfterCloseMonitor_Set() {
		this.size = 0;
		// Starts with no monitors and four slots; only the first size entries are meaningful.
		this.elements = new Scanner_SearchAfterCloseMonitor[4];
	}

	/**
	 * Example of compaction: with size 4 and only the monitor at index 3 still live, that monitor
	 * moves to slot 0. last ends at 1, slots 1 to 3 are cleared, and size becomes 1.
	 */
	final void event_close(JoinPoint.StaticPart Scanner_SearchAfterCloseMonitorprop_Prop_1_event_close_JoinPointStaticPart, JoinPoint.StaticPart Scanner_SearchAfterCloseMonitorprop_Prop_1_event_close_EnclosingStaticPart, Scanner s) {
		matchScannerSearchAfterCloseMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Scanner_SearchAfterCloseMonitor monitor = this.elements[i];
			// Terminated monitors get no event and are not copied forward.
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				Scanner_SearchAfterCloseMonitor monitor_Scanner_SearchAfterCloseMonitor = monitor;
				monitor_Scanner_SearchAfterCloseMonitor.Prop_1_event_close(Scanner_SearchAfterCloseMonitorprop_Prop_1_event_close_JoinPointStaticPart, Scanner_SearchAfterCloseMonitorprop_Prop_1_event_close_EnclosingStaticPart, s);
				matchScannerSearchAfterCloseMonitorProp1 |= monitor_Scanner_SearchAfterCloseMonitor.Scanner_SearchAfterCloseMonitor_Prop_1_Category_match;
				// The handler runs per monitor, so two matching monitors in one set produce two
				// reports for the same event.
				if(monitor_Scanner_SearchAfterCloseMonitor.Scanner_SearchAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Scanner_SearchAfterCloseMonitor.Prop_1_handler_match(Scanner_SearchAfterCloseMonitorprop_Prop_1_event_close_JoinPointStaticPart, Scanner_SearchAfterCloseMonitorprop_Prop_1_event_close_EnclosingStaticPart);
				}
			}
		}
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
	/**
	 * Same compaction and dispatch as event_close, delivering the search event.
	 */
	final void event_search(JoinPoint.StaticPart Scanner_SearchAfterCloseMonitorprop_Prop_1_event_search_JoinPointStaticPart, JoinPoint.StaticPart Scanner_SearchAfterCloseMonitorprop_Prop_1_event_search_EnclosingStaticPart, Scanner s) {
		matchScannerSearchAfterCloseMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Scanner_SearchAfterCloseMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				Scanner_SearchAfterCloseMonitor monitor_Scanner_SearchAfterCloseMonitor = monitor;
				monitor_Scanner_SearchAfterCloseMonitor.Prop_1_event_search(Scanner_SearchAfterCloseMonitorprop_Prop_1_event_search_JoinPointStaticPart, Scanner_SearchAfterCloseMonitorprop_Prop_1_event_search_EnclosingStaticPart, s);
				matchScannerSearchAfterCloseMonitorProp1 |= monitor_Scanner_SearchAfterCloseMonitor.Scanner_SearchAfterCloseMonitor_Prop_1_Category_match;
				if(monitor_Scanner_SearchAfterCloseMonitor.Scanner_SearchAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Scanner_SearchAfterCloseMonitor.Prop_1_handler_match(Scanner_SearchAfterCloseMonitorprop_Prop_1_event_search_JoinPointStaticPart, Scanner_SearchAfterCloseMonitorprop_Prop_1_event_search_EnclosingStaticPart);
				}
			}
		}
		// Clears slots that now hold dropped or duplicated references, so the array keeps only the
		// live prefix.
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
