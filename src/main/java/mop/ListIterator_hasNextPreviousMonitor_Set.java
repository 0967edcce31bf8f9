/*
 * Holds an array of ListIterator_hasNextPreviousMonitor objects and delivers each list-iterator
 * event to those that are still live. Every event method makes one pass over the array. The pass
 * drops terminated monitors and compacts the survivors to the front in their original order. It
 * forwards the event to each survivor and runs that monitor's fail handler whenever its fail
 * category is set afterwards. The shared flag failListIteratorhasNextPreviousMonitorProp1 is
 * rebuilt on each event as the OR of the survivors' fail categories, and size and elements are
 * rewritten by every event call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.ListIterator;

import org.aspectj.lang.JoinPoint;

final class ListIterator_hasNextPreviousMonitor_Set extends
        AbstractMonitorSet<ListIterator_hasNextPreviousMonitor> {
    /**
     * True when at least one live monitor was in the fail category after the most recent event; it
     * stays false for an empty set.
     */
    boolean failListIteratorhasNextPreviousMonitorProp1;

    /**
     * Starts empty with an initial capacity of four slots.
     */
    ListIterator_hasNextPreviousMonitor_Set() {
        size = 0;
        elements = new ListIterator_hasNextPreviousMonitor[4];
    }

    final void event_hasnexttrue(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i,boolean b) {
        ListIterator_hasNextPreviousMonitor m;
        // Cleared first so the flag describes only this event, not earlier ones.
        failListIteratorhasNextPreviousMonitorProp1 = false;
        int numAlive = 0;
        for (int i1 = 0; i1 < size; i1++) {
            // Terminated monitors are skipped and not copied, which removes them from the set.
            // Example with size 3 and only elements[1] terminated: elements[0] stays at slot 0,
            // elements[2] moves to slot 1, and numAlive ends at 2.
            if (!(m = elements[i1]).isTerminated()) {
                // Copying in place during the scan is sound because numAlive never exceeds i1, so
                // no entry not yet visited is overwritten.
                elements[numAlive++] = m;
                m.Prop_1_event_hasnexttrue(sp1, sp2, i, b);
                failListIteratorhasNextPreviousMonitorProp1 |= m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail;
                // Checked after the event so the handler sees the category the transition just
                // produced, and each failing monitor gets its own handler call.
                if (m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail) {
                   m.Prop_1_handler_fail(sp1, sp2);
                }
            }
        }
        // Nulls the unused tail (slot 2 in the example) so the array keeps no references to
        // dropped monitors.
        for (int i1 = numAlive; i1 < size; i1++) {
            elements[i1] = null;
        }
        // With an empty set both loops are skipped and size stays 0.
        size = numAlive;
    }

    /**
     * Same pass as event_hasnexttrue, forwarding to Prop_1_event_hasnextfalse with b unchanged.
     */
    final void event_hasnextfalse(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i,boolean b) {
        ListIterator_hasNextPreviousMonitor m;
        failListIteratorhasNextPreviousMonitorProp1 = false;
        int numAlive = 0;
        for (int i1 = 0; i1 < size; i1++) {
            if (!(m = elements[i1]).isTerminated()) {
                elements[numAlive++] = m;
                m.Prop_1_event_hasnextfalse(sp1, sp2, i, b);
                failListIteratorhasNextPreviousMonitorProp1 |= m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail;
                if (m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail) {
                   m.Prop_1_handler_fail(sp1, sp2);
                }
            }
        }
        for (int i1 = numAlive; i1 < size; i1++) {
            elements[i1] = null;
        }
        size = numAlive;
    }

    /**
     * Same pass, for next(); no boolean value is involved.
     */
    final void event_next(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i) {
        ListIterator_hasNextPreviousMonitor m;
        failListIteratorhasNextPreviousMonitorProp1 = false;
        int numAlive = 0;
        for (int i1 = 0; i1 < size; i1++) {
            if (!(m = elements[i1]).isTerminated()) {
                elements[numAlive++] = m;
                m.Prop_1_event_next(sp1, sp2, i);
                failListIteratorhasNextPreviousMonitorProp1 |= m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail;
                if (m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail) {
                   m.Prop_1_handler_fail(sp1, sp2);
                }
            }
        }
        for (int i1 = numAlive; i1 < size; i1++) {
            elements[i1] = null;
        }
        size = numAlive;
    }

    /**
     * Same pass, forwarding to Prop_1_event_hasprevioustrue with b.
     */
    final void event_hasprevioustrue(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i,boolean b) {
        ListIterator_hasNextPreviousMonitor m;
        failListIteratorhasNextPreviousMonitorProp1 = false;
        int numAlive = 0;
        for (int i1 = 0; i1 < size; i1++) {
            if (!(m = elements[i1]).isTerminated()) {
                elements[numAlive++] = m;
                m.Prop_1_event_hasprevioustrue(sp1, sp2, i, b);
                failListIteratorhasNextPreviousMonitorProp1 |= m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail;
                if (m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail) {
                   m.Prop_1_handler_fail(sp1, sp2);
                }
            }
        }
        for (int i1 = numAlive; i1 < size; i1++) {
            elements[i1] = null;
        }
        size = numAlive;
    }

    /**
     * Same pass, forwarding to Prop_1_event_haspreviousfalse with b.
     */
    final void event_haspreviousfalse(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i,boolean b) {
        ListIterator_hasNextPreviousMonitor m;
        failListIteratorhasNextPreviousMonitorProp1 = false;
        int numAlive = 0;
        for (int i1 = 0; i1 < size; i1++) {
            if (!(m = elements[i1]).isTerminated()) {
                elements[numAlive++] = m;
                m.Prop_1_event_haspreviousfalse(sp1, sp2, i, b);
                failListIteratorhasNextPreviousMonitorProp1 |= m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail;
                if (m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail) {
                   m.Prop_1_handler_fail(sp1, sp2);
                }
            }
        }
        for (int i1 = numAlive; i1 < size; i1++) {
            elements[i1] = null;
        }
        size = numAlive;
    }

    /**
     * Same pass, for previous(); no boolean value is involved.
     */
    final void event_previous(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i) {
        ListIterator_hasNextPreviousMonitor m;
        failListIteratorhasNextPreviousMonitorProp1 = false;
        int numAlive = 0;
        for (int i1 = 0; i1 < size; i1++) {
            if (!(m = elements[i1]).isTerminated()) {
                elements[numAlive++] = m;
                m.Prop_1_event_previous(sp1, sp2, i);
                failListIteratorhasNextPreviousMonitorProp1 |= m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail;
                if (m.ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail) {
                   m.Prop_1_handler_fail(sp1, sp2);
                }
            }
        }
        for (int i1 = numAlive; i1 < size; i1++) {
            elements[i1] = null;
        }
        size = numAlive;
    }

}
