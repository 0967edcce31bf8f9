/*
 * Holds the RandomAccessFile_ManipulateAfterClose monitors in the inherited elements array, with
 * size as the live count and an initial capacity of four. Each event method makes one pass over
 * the array. It forwards the event to every monitor not yet terminated, runs the match handler for
 * each monitor left in the match state, and compacts the survivors to the front in their original
 * order. The category field then records whether any monitor matched during the last event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.RandomAccessFile;

import org.aspectj.lang.JoinPoint;

final class RandomAccessFile_ManipulateAfterCloseMonitor_Set
    extends
    AbstractMonitorSet<RandomAccessFile_ManipulateAfterCloseMonitor>
{

    /** Categories */
    boolean matchRandomAccessFileManipulateAfterCloseMonitorProp1;

    RandomAccessFile_ManipulateAfterCloseMonitor_Set() {
        size = 0;
        elements = new RandomAccessFile_ManipulateAfterCloseMonitor[4];
    }

    /** Event manipulate: forwards to every live monitor and drops terminated ones. */
    final void event_manipulate(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, RandomAccessFile r) {
        matchRandomAccessFileManipulateAfterCloseMonitorProp1 = false;
        // n is the write index. Because n never exceeds i, moving elements[i] down to elements[n]
        // never overwrites a slot not yet visited.
        int n = 0;
        for (int i = 0; i < size; i++) {
            RandomAccessFile_ManipulateAfterCloseMonitor monitor = elements[i];
            if(!monitor.isTerminated()){
                elements[n] = monitor;
                n++;
                RandomAccessFile_ManipulateAfterCloseMonitor matchedObject;
                matchedObject = monitor;
                monitor.Prop_1_event_manipulate(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation, r);
                // The flag is read after the transition, so the handler sees the state this event
                // produced.
                matchRandomAccessFileManipulateAfterCloseMonitorProp1 |= matchedObject.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match;
                if (matchedObject.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
                    matchedObject.Prop_1_handler_match(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation);
                }
            }
        }
        // Example: with size 3 and the middle monitor terminated, the survivors end up at indexes
        // 0 and 1. Slot 2 is nulled to drop its reference, and size becomes 2.
        for (int i = n; i < size; i++) {
            elements[i] = null;
        }
        size = n;

    }

    /** Event close: forwards to every live monitor and drops terminated ones. */
    final void event_close(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, RandomAccessFile r) {
        // Same pass as event_manipulate but with the close transition. Its table never yields
        // state 1, so the flag stays false after this loop.
        matchRandomAccessFileManipulateAfterCloseMonitorProp1 = false;
        int n = 0;
        for (int i = 0; i < size; i++) {
            RandomAccessFile_ManipulateAfterCloseMonitor monitor = elements[i];
            if(!monitor.isTerminated()){
                elements[n] = monitor;
                n++;
                RandomAccessFile_ManipulateAfterCloseMonitor matchedObject;
                matchedObject = monitor;
                monitor.Prop_1_event_close(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation, r);
                matchRandomAccessFileManipulateAfterCloseMonitorProp1 |= matchedObject.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match;
                if (matchedObject.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
                    matchedObject.Prop_1_handler_match(Prop_1_aspectLocation, Prop_1_enclosingAspectLocation);
                }
            }
        }
        // Clears the slots left behind by the compaction, in the same way as after a manipulate.
        for (int i = n; i < size; i++) {
            elements[i] = null;
        }
        size = n;

    }

}
