/*
 * Keeps the Reader_ManipulateAfterClose monitors in the inherited elements array, with size
 * counting the live ones and an initial capacity of four. Each event method forwards the event to
 * each non-terminated monitor in array order and calls the handler for every monitor that lands in
 * the match state. It removes terminated monitors by shifting the survivors forward in the same
 * pass. Afterwards the category field is true if at least one monitor matched on that event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.Reader;

import org.aspectj.lang.JoinPoint;

final class Reader_ManipulateAfterCloseMonitor_Set
    extends
    AbstractMonitorSet<Reader_ManipulateAfterCloseMonitor>
{

    /** Categories */
    boolean matchReaderManipulateAfterCloseMonitorProp1;

    Reader_ManipulateAfterCloseMonitor_Set() {
        size = 0;
        elements = new Reader_ManipulateAfterCloseMonitor[4];
    }

    /** Event manipulate: forwards to every live monitor and drops terminated ones. */
    final void event_manipulate(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, Reader r) {
        matchReaderManipulateAfterCloseMonitorProp1 = false;
        // Survivors are copied to index n. Since n ≤ i, no unvisited monitor is overwritten.
        int n = 0;
        for (int i = 0; i < size; i++) {
            Reader_ManipulateAfterCloseMonitor monitor = elements[i];
            if(!monitor.isTerminated()){
                elements[n] = monitor;
                n++;
                Reader_ManipulateAfterCloseMonitor matchedObject;
                matchedObject = monitor;
                monitor.Prop_1_event_manipulate(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation, r);
                matchReaderManipulateAfterCloseMonitorProp1 |= matchedObject.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match;
                // The handler is called only for monitors that matched on this event.
                if (matchedObject.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
                    matchedObject.Prop_1_handler_match(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation);
                }
            }
        }
        // Example: size 4 with monitors 0 and 2 terminated leaves the survivors at 0 and 1. Slots
        // 2 and 3 are nulled and size becomes 2.
        for (int i = n; i < size; i++) {
            elements[i] = null;
        }
        size = n;

    }

    /** Event close: forwards to every live monitor and drops terminated ones. */
    final void event_close(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, Reader r) {
        // Same compaction as event_manipulate. The close table never produces state 1, so the flag
        // ends false here.
        matchReaderManipulateAfterCloseMonitorProp1 = false;
        int n = 0;
        for (int i = 0; i < size; i++) {
            Reader_ManipulateAfterCloseMonitor monitor = elements[i];
            if(!monitor.isTerminated()){
                elements[n] = monitor;
                n++;
                Reader_ManipulateAfterCloseMonitor matchedObject;
                matchedObject = monitor;
                monitor.Prop_1_event_close(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation, r);
                matchReaderManipulateAfterCloseMonitorProp1 |= matchedObject.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match;
                if (matchedObject.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
                    matchedObject.Prop_1_handler_match(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation);
                }
            }
        }
        // Nulls the slots freed by the compaction so that removed monitors are no longer
        // referenced.
        for (int i = n; i < size; i++) {
            elements[i] = null;
        }
        size = n;

    }

}
