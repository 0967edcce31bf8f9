/*
 * Keeps a compact array of Scanner_ManipulateAfterCloseMonitor instances in the inherited elements
 * and size fields, and fans one event out to them. Each event method makes a single pass that
 * delivers the event to every live monitor. In the same pass it ORs each monitor's match flag into
 * the set-wide flag and calls the match handler of each monitor that matched. Terminated monitors
 * are squeezed out of the array in place during that pass. The create, close and manipulate
 * methods share this structure and differ only in the monitor event they call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.Closeable;
import java.util.Scanner;

import org.aspectj.lang.JoinPoint;

final class Scanner_ManipulateAfterCloseMonitor_Set extends AbstractMonitorSet<Scanner_ManipulateAfterCloseMonitor>{
	/**
	 * Cleared at the start of every event method, so it reflects only the latest dispatch. It
	 * stays false when the set holds no live monitor.
	 */
	boolean matchScannerManipulateAfterCloseMonitorProp1;

	Scanner_ManipulateAfterCloseMonitor_Set() {
		this.size = 0;
		// The set starts empty with four slots; size, not the array length, tells how many slots
		// hold monitors.
		this.elements = new Scanner_ManipulateAfterCloseMonitor[4];
	}

	final void event_create(JoinPoint.StaticPart Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_create_JoinPointStaticPart, JoinPoint.StaticPart Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_create_EnclosingStaticPart, Closeable c, Scanner dummy) {
		matchScannerManipulateAfterCloseMonitorProp1 = false;
		// last is the write index for in-place compaction. With elements [A, B, C] where B is
		// terminated, the loop writes A to slot 0 and C to slot 1, leaving last at 2, and the
		// clearing loop then nulls slot 2.
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Scanner_ManipulateAfterCloseMonitor monitor = this.elements[i];
			// A terminated monitor receives no event and is not copied forward, so it leaves the
			// set in this pass.
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				Scanner_ManipulateAfterCloseMonitor monitor_Scanner_ManipulateAfterCloseMonitor = monitor;
				monitor_Scanner_ManipulateAfterCloseMonitor.Prop_1_event_create(Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_create_JoinPointStaticPart, Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_create_EnclosingStaticPart, c, dummy);
				// The flag is read after the event call, so it reflects the state that event just
				// produced.
				matchScannerManipulateAfterCloseMonitorProp1 |= monitor_Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match;
				if(monitor_Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Scanner_ManipulateAfterCloseMonitor.Prop_1_handler_match(Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_create_JoinPointStaticPart, Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_create_EnclosingStaticPart);
				}
			}
		}
		// Nulling the slots past last keeps dropped monitors and leftover duplicate references
		// from staying reachable through the array.
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
	/**
	 * Same compaction and dispatch as event_create, delivering the close event.
	 */
	final void event_close(JoinPoint.StaticPart Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_close_JoinPointStaticPart, JoinPoint.StaticPart Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_close_EnclosingStaticPart, Scanner s) {
		matchScannerManipulateAfterCloseMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Scanner_ManipulateAfterCloseMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				Scanner_ManipulateAfterCloseMonitor monitor_Scanner_ManipulateAfterCloseMonitor = monitor;
				monitor_Scanner_ManipulateAfterCloseMonitor.Prop_1_event_close(Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_close_JoinPointStaticPart, Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_close_EnclosingStaticPart, s);
				matchScannerManipulateAfterCloseMonitorProp1 |= monitor_Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match;
				if(monitor_Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Scanner_ManipulateAfterCloseMonitor.Prop_1_handler_match(Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_close_JoinPointStaticPart, Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_close_EnclosingStaticPart);
				}
			}
		}
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
	/**
	 * Same compaction and dispatch again, delivering the manipulate event.
	 */
	final void event_manipulate(JoinPoint.StaticPart Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_manipulate_JoinPointStaticPart, JoinPoint.StaticPart Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_manipulate_EnclosingStaticPart, Closeable c) {
		matchScannerManipulateAfterCloseMonitorProp1 = false;
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			Scanner_ManipulateAfterCloseMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				Scanner_ManipulateAfterCloseMonitor monitor_Scanner_ManipulateAfterCloseMonitor = monitor;
				monitor_Scanner_ManipulateAfterCloseMonitor.Prop_1_event_manipulate(Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_manipulate_JoinPointStaticPart, Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_manipulate_EnclosingStaticPart, c);
				matchScannerManipulateAfterCloseMonitorProp1 |= monitor_Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match;
				if(monitor_Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Scanner_ManipulateAfterCloseMonitor.Prop_1_handler_match(Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_manipulate_JoinPointStaticPart, Scanner_ManipulateAfterCloseMonitorprop_Prop_1_event_manipulate_EnclosingStaticPart);
				}
			}
		}
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
