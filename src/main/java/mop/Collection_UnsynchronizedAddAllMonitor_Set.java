/*
 * Holds the monitors that share a binding and fans each event out to all of them. Each event
 * method clears the set-level fail flag, walks the array and drops monitors that report
 * terminated. It forwards the event to the others, ORs their fail flags and calls the fail handler
 * of each failing monitor, then shrinks size to the monitors kept. The three methods differ only
 * in which monitor event they call and which collections they pass.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;

import org.aspectj.lang.JoinPoint;

final class Collection_UnsynchronizedAddAllMonitor_Set extends
    AbstractMonitorSet<Collection_UnsynchronizedAddAllMonitor> {

    /**
     * True after an event if at least one live monitor failed on it; it is cleared at the start of
     * each event, so it describes only the latest one.
     */
    boolean failCollectionUnsynchronizedAddAllMonitorProp1;

    Collection_UnsynchronizedAddAllMonitor_Set() {
        this.size = 0;
        // Starts with room for four monitors and no entries.
        this.elements = new Collection_UnsynchronizedAddAllMonitor[4];
    }

    final void event_enter(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, Collection t, Collection s) {
        this.failCollectionUnsynchronizedAddAllMonitorProp1 = false;

        // live monitors are compacted to the front while the event is dispatched
        int numAlive = 0;
        // numAlive never exceeds index, so the write below only overwrites an entry already
        // visited. Example: size 4 holding A live, B terminated, C live and D terminated leaves A
        // and C at slots 0 and 1, with numAlive 2.
        for (int index = 0; index < this.size; index++) {
            Collection_UnsynchronizedAddAllMonitor monitor = elements[index];

            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                // generated event function
                final Collection_UnsynchronizedAddAllMonitor monitor_CollectionUnsynchronizedAddAllMonitor = monitor;monitor.Prop_1_event_enter(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2,t,s);

                this.failCollectionUnsynchronizedAddAllMonitorProp1 |= monitor_CollectionUnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
                // The handler runs once per monitor, so two failing monitors give two reports;
                // because state 3 never changes, a failed monitor reports again on every later
                // event it receives.
                if (monitor_CollectionUnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
                    monitor_CollectionUnsynchronizedAddAllMonitor.Prop_1_handler_fail(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2);
            }
        }

        // Clearing the tail removes references to the dropped monitors; in the example slots 2 and
        // 3 become null and size becomes 2. An empty set skips both loops and leaves the flag
        // false.
        for (int index = numAlive; index < this.size; index++)
            elements[index] = null;
        this.size = numAlive;
    }
    /**
     * Same walk as event_enter, passing only s.
     */
    final void event_modify(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, Collection s) {
        this.failCollectionUnsynchronizedAddAllMonitorProp1 = false;

        // live monitors are compacted to the front while the event is dispatched
        int numAlive = 0;
        for (int index = 0; index < this.size; index++) {
            Collection_UnsynchronizedAddAllMonitor monitor = elements[index];

            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                // generated event function
                final Collection_UnsynchronizedAddAllMonitor monitor_CollectionUnsynchronizedAddAllMonitor = monitor;monitor.Prop_1_event_modify(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2,s);

                this.failCollectionUnsynchronizedAddAllMonitorProp1 |= monitor_CollectionUnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
                if (monitor_CollectionUnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
                    monitor_CollectionUnsynchronizedAddAllMonitor.Prop_1_handler_fail(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2);
            }
        }

        for (int index = numAlive; index < this.size; index++)
            elements[index] = null;
        this.size = numAlive;
    }
    /**
     * Same walk again, forwarding leave with both collections.
     */
    final void event_leave(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, Collection t, Collection s) {
        this.failCollectionUnsynchronizedAddAllMonitorProp1 = false;

        // live monitors are compacted to the front while the event is dispatched
        int numAlive = 0;
        for (int index = 0; index < this.size; index++) {
            Collection_UnsynchronizedAddAllMonitor monitor = elements[index];

            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                // generated event function
                final Collection_UnsynchronizedAddAllMonitor monitor_CollectionUnsynchronizedAddAllMonitor = monitor;monitor.Prop_1_event_leave(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2,t,s);

                this.failCollectionUnsynchronizedAddAllMonitorProp1 |= monitor_CollectionUnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
                if (monitor_CollectionUnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
                    monitor_CollectionUnsynchronizedAddAllMonitor.Prop_1_handler_fail(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2);
            }
        }

        for (int index = numAlive; index < this.size; index++)
            elements[index] = null;
        this.size = numAlive;
    }
}
