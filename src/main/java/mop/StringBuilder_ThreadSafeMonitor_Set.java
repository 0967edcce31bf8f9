/*
 * Holds the StringBuilder monitors that one event is sent to and forwards each event to them. Each
 * event method compacts the array in place, dropping terminated monitors, and sends the event to
 * the live ones. It then ORs their fail flags into failStringBuilderThreadSafeMonitorProp1 and
 * calls the fail handler of every monitor that reported a failure.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class StringBuilder_ThreadSafeMonitor_Set extends AbstractMonitorSet<StringBuilder_ThreadSafeMonitor> {
	boolean failStringBuilderThreadSafeMonitorProp1;

	StringBuilder_ThreadSafeMonitor_Set() {
		size = 0;
		// The set starts empty with room for four monitors.
		elements = new StringBuilder_ThreadSafeMonitor[4];
	}

	final void event_safe_oper(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, java.lang.StringBuilder b, Thread owner) {
		this.failStringBuilderThreadSafeMonitorProp1 = false;
		int last = 0;
		// Live monitors are copied down to index last. For example, with size 3 and elements[1]
		// terminated, m0 stays at 0, m2 moves to 1, slot 2 is nulled below and size becomes 2.
		for(int i=0; i<size; i++) {
			StringBuilder_ThreadSafeMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;

				StringBuilder_ThreadSafeMonitor m = (StringBuilder_ThreadSafeMonitor)monitor;
				m.Prop_1_event_safe_oper(staticPart, enclosingStaticPart, b, owner);
				// The flag must be read before the handler runs, because the handler's reset()
				// clears it.
				this.failStringBuilderThreadSafeMonitorProp1 |= m.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail;if(m.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
					m.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}
		}
		// Clearing the tail drops the references to the removed monitors.
		for(int i=last; i<size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	final void event_unsafe_oper(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, java.lang.StringBuilder b, Thread owner) {
		this.failStringBuilderThreadSafeMonitorProp1 = false;
		int last = 0;
		for(int i=0; i<size; i++) {
			StringBuilder_ThreadSafeMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;

				StringBuilder_ThreadSafeMonitor m = (StringBuilder_ThreadSafeMonitor)monitor;
				m.Prop_1_event_unsafe_oper(staticPart, enclosingStaticPart, b, owner);
				this.failStringBuilderThreadSafeMonitorProp1 |= m.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail;if(m.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
					m.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i=last; i<size; i++) {
			elements[i] = null;
		}
		size = last;
	}
}
