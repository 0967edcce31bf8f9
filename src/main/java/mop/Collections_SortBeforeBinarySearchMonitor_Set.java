/*
 * Holds a group of monitors and delivers one event to all of them at a time; the elements array
 * and size come from AbstractMonitorSet. Each event_* method walks elements and moves the monitors
 * that are not terminated toward the front. It forwards the event to each kept monitor, ORs that
 * monitor's fail flag into failCollectionsSortBeforeBinarySearchMonitorProp1 and calls its fail
 * handler at once. Slots past the kept monitors are then nulled and size shrinks, so terminated
 * monitors are removed only when the next event arrives. The six methods differ only in which
 * Prop_1_event_* they call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class Collections_SortBeforeBinarySearchMonitor_Set extends
        AbstractMonitorSet<mop.Collections_SortBeforeBinarySearchMonitor> {
    /**
     * True when any monitor reached the fail state on the most recent event. Each event method
     * resets it first, so it never carries over from an earlier event.
     */
    boolean failCollectionsSortBeforeBinarySearchMonitorProp1;

    /**
     * Starts empty, with room for four monitors.
     */
    Collections_SortBeforeBinarySearchMonitor_Set() {
        size = 0;
        elements = new mop.Collections_SortBeforeBinarySearchMonitor[4];
    }

    final void event_sort1(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, java.util.List list) {

        // Cleared first, so the flag reflects only this event; with size 0 it stays false.
        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        // Write position for the compaction. It never passes the read index, so moving a monitor
        // forward never overwrites one that has not been visited yet.
        int monitorEndIndex = 0;

        for (int aliveParameterIndex = 0; aliveParameterIndex < size; aliveParameterIndex++) {
            Collections_SortBeforeBinarySearchMonitor monitor = elements[aliveParameterIndex];

            // Terminated monitors are skipped and not copied, which removes them. For example,
            // with [A, B(terminated), C], A stays at 0, C moves to 1 and size becomes 2.
            if (!monitor.isTerminated()) {
                elements[monitorEndIndex] = monitor;
                monitorEndIndex++;
                Collections_SortBeforeBinarySearchMonitor orig = monitor;
                monitor.Prop_1_event_sort1(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list);
                // Combined with |=, so a single failing monitor makes the set flag true for this
                // event.
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                // The handler runs once for each failing monitor, so two failing monitors log two
                // reports for one event. A monitor already in state 3 reports again on every later
                // event.
                if (orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
                    orig.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
            }
        }

        // removing non-alive slices.
        for (int endIndex = monitorEndIndex; endIndex < size; endIndex++)
            elements[endIndex] = null;

        // The loop above nulls the slots past the kept monitors and releases the dropped ones;
        // size then covers only the kept prefix.
        size = monitorEndIndex;
    }

    final void event_sort2(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, java.util.List list, java.util.Comparator comp2) {

        // Same compaction pattern as event_sort1, but with a comparator sort.
        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int monitorEndIndex = 0;

        for (int aliveParameterIndex = 0; aliveParameterIndex < size; aliveParameterIndex++) {
            Collections_SortBeforeBinarySearchMonitor monitor = elements[aliveParameterIndex];

            if (!monitor.isTerminated()) {
                elements[monitorEndIndex] = monitor;
                monitorEndIndex++;
                Collections_SortBeforeBinarySearchMonitor orig = monitor;
                // Also stores comp2 in each kept monitor, including one already in state 3.
                monitor.Prop_1_event_sort2(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list, comp2);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if (orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
                    orig.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
            }
        }

        // removing non-alive slices.
        for (int endIndex = monitorEndIndex; endIndex < size; endIndex++)
            elements[endIndex] = null;

        size = monitorEndIndex;
    }

    final void event_modify(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, java.util.List list) {

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int monitorEndIndex = 0;

        for (int aliveParameterIndex = 0; aliveParameterIndex < size; aliveParameterIndex++) {
            Collections_SortBeforeBinarySearchMonitor monitor = elements[aliveParameterIndex];

            if (!monitor.isTerminated()) {
                elements[monitorEndIndex] = monitor;
                monitorEndIndex++;
                Collections_SortBeforeBinarySearchMonitor orig = monitor;
                // Sends every kept monitor in state 1 or 2 back to state 0.
                monitor.Prop_1_event_modify(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if (orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
                    orig.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
            }
        }

        // removing non-alive slices.
        for (int endIndex = monitorEndIndex; endIndex < size; endIndex++)
            elements[endIndex] = null;

        size = monitorEndIndex;
    }

    final void event_bsearch1(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, java.util.List list) {

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int monitorEndIndex = 0;

        for (int aliveParameterIndex = 0; aliveParameterIndex < size; aliveParameterIndex++) {
            Collections_SortBeforeBinarySearchMonitor monitor = elements[aliveParameterIndex];

            if (!monitor.isTerminated()) {
                elements[monitorEndIndex] = monitor;
                monitorEndIndex++;
                Collections_SortBeforeBinarySearchMonitor orig = monitor;
                // A monitor in state 0 or 2 fails here.
                monitor.Prop_1_event_bsearch1(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list);
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if (orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
                    orig.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
            }
        }

        // removing non-alive slices.
        for (int endIndex = monitorEndIndex; endIndex < size; endIndex++)
            elements[endIndex] = null;

        size = monitorEndIndex;
    }

    final void event_bsearch2(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, java.util.List list, java.util.Comparator comp2) {

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int monitorEndIndex = 0;

        for (int aliveParameterIndex = 0; aliveParameterIndex < size; aliveParameterIndex++) {
            Collections_SortBeforeBinarySearchMonitor monitor = elements[aliveParameterIndex];

            if (!monitor.isTerminated()) {
                elements[monitorEndIndex] = monitor;
                monitorEndIndex++;
                Collections_SortBeforeBinarySearchMonitor orig = monitor;
                // A monitor whose stored comparator differs returns false with its state
                // unchanged and its fail flag cleared.
                monitor.Prop_1_event_bsearch2(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list, comp2);
                // A skipped monitor has its flag cleared, so only monitors holding this same
                // comparator object can report here.
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if (orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
                    orig.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
            }
        }

        // removing non-alive slices.
        for (int endIndex = monitorEndIndex; endIndex < size; endIndex++)
            elements[endIndex] = null;

        size = monitorEndIndex;
    }

    final void event_bad_bsearch2(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, java.util.List list,
            java.util.Comparator comp2) {

        failCollectionsSortBeforeBinarySearchMonitorProp1 = false;

        int monitorEndIndex = 0;

        for (int aliveParameterIndex = 0; aliveParameterIndex < size; aliveParameterIndex++) {
            Collections_SortBeforeBinarySearchMonitor monitor = elements[aliveParameterIndex];

            if (!monitor.isTerminated()) {
                elements[monitorEndIndex] = monitor;
                monitorEndIndex++;
                Collections_SortBeforeBinarySearchMonitor orig = monitor;
                // Skipped without a state change by monitors whose stored comparator is this same
                // object, with their fail flag cleared.
                monitor.Prop_1_event_bad_bsearch2(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, list, comp2);
                // Every kept monitor with a different stored comparator fails, whatever state it
                // was in.
                failCollectionsSortBeforeBinarySearchMonitorProp1 |= orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

                if (orig.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
                    orig.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
            }
        }

        // removing non-alive slices.
        for (int endIndex = monitorEndIndex; endIndex < size; endIndex++)
            elements[endIndex] = null;

        // isTerminated is checked before any event call, so size ends equal to the number of
        // monitors that were not terminated when this call began.
        size = monitorEndIndex;
    }
}
