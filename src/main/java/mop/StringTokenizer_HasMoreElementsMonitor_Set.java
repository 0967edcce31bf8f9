/*
 * Holds the StringTokenizer monitors that one event is sent to. Each of the three event methods
 * runs the same loop. It compacts out terminated monitors, forwards the event to each live
 * monitor, ORs that monitor's violation flag into
 * violationStringTokenizerHasMoreElementsMonitorProp1, and calls its violation handler if the flag
 * is set. The combined flag is cleared at the start of every event, so it describes only the
 * latest event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;

final class StringTokenizer_HasMoreElementsMonitor_Set extends AbstractMonitorSet<StringTokenizer_HasMoreElementsMonitor> {
	boolean violationStringTokenizerHasMoreElementsMonitorProp1;

	StringTokenizer_HasMoreElementsMonitor_Set() {
		size = 0;
		// The set starts empty with room for four monitors.
		elements = new StringTokenizer_HasMoreElementsMonitor[4];
	}

	final void event_hasnexttrue(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StringTokenizer tokenizer, boolean b) {
		this.violationStringTokenizerHasMoreElementsMonitorProp1 = false;
		int last = 0;
		// Live monitors are copied down to index last. For example, with size 4 and elements[0]
		// and elements[2] terminated, elements[1] moves to 0, elements[3] moves to 1, and size
		// becomes 2.
		for(int i=0; i<size; i++) {
			StringTokenizer_HasMoreElementsMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;

				StringTokenizer_HasMoreElementsMonitor m = (StringTokenizer_HasMoreElementsMonitor)monitor;
				// When b is false, this monitor only clears its flag, so nothing is reported from
				// this call.
				m.Prop_1_event_hasnexttrue(staticPart, enclosingStaticPart, tokenizer, b);
				this.violationStringTokenizerHasMoreElementsMonitorProp1 |= m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation;if(m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation) {
					m.Prop_1_handler_violation(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i=last; i<size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	final void event_hasnextfalse(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StringTokenizer tokenizer, boolean b) {
		this.violationStringTokenizerHasMoreElementsMonitorProp1 = false;
		int last = 0;
		for(int i=0; i<size; i++) {
			StringTokenizer_HasMoreElementsMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;

				StringTokenizer_HasMoreElementsMonitor m = (StringTokenizer_HasMoreElementsMonitor)monitor;
				// Only a false b steps the state here. A false result in state 1 moves the state
				// back to 0, so a following next call then counts as a violation.
				m.Prop_1_event_hasnextfalse(staticPart, enclosingStaticPart, tokenizer, b);
				this.violationStringTokenizerHasMoreElementsMonitorProp1 |= m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation;if(m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation) {
					m.Prop_1_handler_violation(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i=last; i<size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	final void event_next(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StringTokenizer tokenizer) {
		this.violationStringTokenizerHasMoreElementsMonitorProp1 = false;
		int last = 0;
		for(int i=0; i<size; i++) {
			StringTokenizer_HasMoreElementsMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;

				StringTokenizer_HasMoreElementsMonitor m = (StringTokenizer_HasMoreElementsMonitor)monitor;
				// A next call in state 0 yields state 2, and the handler below logs it.
				m.Prop_1_event_next(staticPart, enclosingStaticPart, tokenizer);
				this.violationStringTokenizerHasMoreElementsMonitorProp1 |= m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation;if(m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation) {
					m.Prop_1_handler_violation(staticPart, enclosingStaticPart);
				}
			}
		}
		// Nulls the slots past the compacted range so the removed monitors are no longer
		// referenced.
		for(int i=last; i<size; i++) {
			elements[i] = null;
		}
		size = last;
	}
}
