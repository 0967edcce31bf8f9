/*
 * Holds monitors for Collections_NewSetFromMap and fans each event out to them. Each event method
 * clears the set-level match flag, compacts live monitors to the front and forwards the event. It
 * ORs each monitor's match flag, calls the match handler for every monitor that matched, then
 * trims size. The three methods differ only in which monitor event they forward.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

final class Collections_NewSetFromMapMonitor_Set extends
    AbstractMonitorSet<Collections_NewSetFromMapMonitor> {

    /**
     * True after an event if any live monitor moved into state 1 on it; cleared at the start of
     * each event.
     */
    boolean matchCollectionsNewSetFromMapMonitorProp1;

    Collections_NewSetFromMapMonitor_Set() {
        this.size = 0;
        // Capacity four, no entries.
        this.elements = new Collections_NewSetFromMapMonitor[4];
    }

    final void event_create(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, Map map) {
        this.matchCollectionsNewSetFromMapMonitorProp1 = false;

        // live monitors are compacted to the front while the event is dispatched
        int numAlive = 0;
        // Live monitors are kept in order and terminated ones dropped before dispatch. A monitor
        // whose guard rejected this event has its match flag cleared, so it reports nothing.
        for (int index = 0; index < this.size; index++) {
            Collections_NewSetFromMapMonitor monitor = elements[index];

            if (!monitor.isTerminated()) {
                // numAlive never exceeds index, so this write only overwrites a slot already
                // visited.
                elements[numAlive++] = monitor;

                // generated event function
                final Collections_NewSetFromMapMonitor monitor_CollectionsNewSetFromMapMonitor = monitor;monitor.Prop_1_event_create(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2,map);

                this.matchCollectionsNewSetFromMapMonitorProp1 |= monitor_CollectionsNewSetFromMapMonitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match;
                // In the monitor tables every event maps state 1 to 3, and state 3 never changes,
                // so each monitor enters state 1 at most once and reports at most once. Later
                // events either move it to 3 or are rejected by a guard.
                if (monitor_CollectionsNewSetFromMapMonitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
                    monitor_CollectionsNewSetFromMapMonitor.Prop_1_handler_match(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2);
            }
        }

        // Nulling the tail drops references to terminated monitors. With size 3 and only the
        // middle one terminated, the live two end at slots 0 and 1, slot 2 is nulled and size
        // becomes 2.
        for (int index = numAlive; index < this.size; index++)
            elements[index] = null;
        this.size = numAlive;
    }
    /**
     * bad_create acts on a non-empty map: a monitor in state 0 moves to 1 and reports at once.
     */
    final void event_bad_create(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, Map map) {
        this.matchCollectionsNewSetFromMapMonitorProp1 = false;

        // live monitors are compacted to the front while the event is dispatched
        int numAlive = 0;
        for (int index = 0; index < this.size; index++) {
            Collections_NewSetFromMapMonitor monitor = elements[index];

            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                // generated event function
                final Collections_NewSetFromMapMonitor monitor_CollectionsNewSetFromMapMonitor = monitor;monitor.Prop_1_event_bad_create(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2,map);

                this.matchCollectionsNewSetFromMapMonitorProp1 |= monitor_CollectionsNewSetFromMapMonitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match;
                if (monitor_CollectionsNewSetFromMapMonitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
                    monitor_CollectionsNewSetFromMapMonitor.Prop_1_handler_match(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2);
            }
        }

        for (int index = numAlive; index < this.size; index++)
            elements[index] = null;
        this.size = numAlive;
    }
    /**
     * access has no guard. From state 2, which create on an empty map leads to, it moves to 1 and
     * reports; from state 0 it goes to 3 with no report.
     */
    final void event_access(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, Map map) {
        this.matchCollectionsNewSetFromMapMonitorProp1 = false;

        // live monitors are compacted to the front while the event is dispatched
        int numAlive = 0;
        for (int index = 0; index < this.size; index++) {
            Collections_NewSetFromMapMonitor monitor = elements[index];

            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                // generated event function
                final Collections_NewSetFromMapMonitor monitor_CollectionsNewSetFromMapMonitor = monitor;monitor.Prop_1_event_access(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2,map);

                this.matchCollectionsNewSetFromMapMonitorProp1 |= monitor_CollectionsNewSetFromMapMonitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match;
                if (monitor_CollectionsNewSetFromMapMonitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
                    monitor_CollectionsNewSetFromMapMonitor.Prop_1_handler_match(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2);
            }
        }

        for (int index = numAlive; index < this.size; index++)
            elements[index] = null;
        this.size = numAlive;
    }
}
