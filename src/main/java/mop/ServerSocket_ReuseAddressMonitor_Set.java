/*
 * Holds the ServerSocket_ReuseAddressMonitor instances that an event must reach, and fans out four
 * events to them: create_bound, create_unbound, bind and set. Each event method runs the same
 * single pass. It clears the set-wide match flag, steps each live monitor through the event, folds
 * that monitor's match flag into the set's flag, and calls its match handler when the flag is set.
 * Terminated monitors are dropped from the array in the same pass. size and elements are inherited
 * from AbstractMonitorSet.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class ServerSocket_ReuseAddressMonitor_Set extends AbstractMonitorSet<ServerSocket_ReuseAddressMonitor>{

    /**
     * Starts empty with room for four monitors.
     */
    ServerSocket_ReuseAddressMonitor_Set() {
        this.size = 0;
        this.elements = new ServerSocket_ReuseAddressMonitor[4];
    }
    
    /**
     * True after an event when at least one live monitor reported a match. It is cleared at the
     * start of each event method, so it reflects only the latest event.
     */
    boolean matchServerSocketReuseAddressMonitorProp1;

    final void event_create_bound(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) {
        matchServerSocketReuseAddressMonitorProp1 = false;
        // numAlive is both the count of live monitors and the next slot to write. Because it never
        // passes i, moving a live monitor down never overwrites one not yet visited. Terminated
        // monitors get no event. Example: size 3 holding A, a terminated B, and C leaves A in slot
        // 0 and C in slot 1; the tail loop then nulls slot 2 and size becomes 2.
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_ReuseAddressMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_ReuseAddressMonitor origMonitor = monitor;
                monitor.Prop_1_event_create_bound(staticPart,enclosingStaticPart,sock);
                // The flag is folded in before the handler runs, so whatever the handler does to
                // the monitor cannot change the set-wide result.
                matchServerSocketReuseAddressMonitorProp1 |= origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
                if(origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match) {
                    origMonitor.Prop_1_handler_match(staticPart,enclosingStaticPart);
                }
            }
        }
        // Nulling the vacated tail slots stops this array from keeping terminated monitors
        // reachable.
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
    /**
     * Same pass as event_create_bound; only the monitor method called differs.
     */
    final void event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) {
        matchServerSocketReuseAddressMonitorProp1 = false;
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_ReuseAddressMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_ReuseAddressMonitor origMonitor = monitor;
                monitor.Prop_1_event_create_unbound(staticPart,enclosingStaticPart,sock);
                matchServerSocketReuseAddressMonitorProp1 |= origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
                if(origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match) {
                    origMonitor.Prop_1_handler_match(staticPart,enclosingStaticPart);
                }
            }
        }
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
    final void event_bind(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) {
        matchServerSocketReuseAddressMonitorProp1 = false;
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_ReuseAddressMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_ReuseAddressMonitor origMonitor = monitor;
                monitor.Prop_1_event_bind(staticPart,enclosingStaticPart,sock);
                matchServerSocketReuseAddressMonitorProp1 |= origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
                if(origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match) {
                    origMonitor.Prop_1_handler_match(staticPart,enclosingStaticPart);
                }
            }
        }
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
    final void event_set(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) {
        matchServerSocketReuseAddressMonitorProp1 = false;
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_ReuseAddressMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_ReuseAddressMonitor origMonitor = monitor;
                monitor.Prop_1_event_set(staticPart,enclosingStaticPart,sock);
                matchServerSocketReuseAddressMonitorProp1 |= origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
                if(origMonitor.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match) {
                    origMonitor.Prop_1_handler_match(staticPart,enclosingStaticPart);
                }
            }
        }
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
}
