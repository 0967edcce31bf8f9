/*
 * Groups ServerSocket_SetTimeoutBeforeBlockingMonitor instances and delivers each enter, leave or
 * set event to the live ones. It does this in a single pass that also compacts out terminated
 * monitors. For each live monitor it steps the state machine, ORs the monitor's fail flag into the
 * set-wide flag, and calls the monitor's fail handler when that flag is set; the handler logs and
 * resets the monitor. elements and size come from AbstractMonitorSet, and the array starts with
 * four slots.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class ServerSocket_SetTimeoutBeforeBlockingMonitor_Set extends AbstractMonitorSet<ServerSocket_SetTimeoutBeforeBlockingMonitor>{

    ServerSocket_SetTimeoutBeforeBlockingMonitor_Set() {
        this.size = 0;
        this.elements = new ServerSocket_SetTimeoutBeforeBlockingMonitor[4];
    }
    
    /**
     * Records whether any monitor failed on the latest event and is cleared first in each event
     * method. The OR happens before Prop_1_handler_fail, so this flag still holds the failure
     * after the handler's reset clears the monitor's own flag.
     */
    boolean failServerSocketSetTimeoutBeforeBlockingMonitorProp1;
	
    final void event_enter(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) {
        failServerSocketSetTimeoutBeforeBlockingMonitorProp1 = false;
        // Live monitors slide down to slot numAlive as the loop advances. Example: with size 4 and
        // only slot 1 terminated, slots 2 and 3 move to 1 and 2, slot 3 is nulled and size becomes
        // 3.
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_SetTimeoutBeforeBlockingMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_SetTimeoutBeforeBlockingMonitor origMonitor = monitor;
                monitor.Prop_1_event_enter(staticPart,enclosingStaticPart,sock);
                failServerSocketSetTimeoutBeforeBlockingMonitorProp1 |= origMonitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail;
                if(origMonitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail) {
                    origMonitor.Prop_1_handler_fail(staticPart,enclosingStaticPart);
                }
            }
        }
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
    final void event_leave(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock) {
        failServerSocketSetTimeoutBeforeBlockingMonitorProp1 = false;
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_SetTimeoutBeforeBlockingMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_SetTimeoutBeforeBlockingMonitor origMonitor = monitor;
                monitor.Prop_1_event_leave(staticPart,enclosingStaticPart,sock);
                failServerSocketSetTimeoutBeforeBlockingMonitorProp1 |= origMonitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail;
                if(origMonitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail) {
                    origMonitor.Prop_1_handler_fail(staticPart,enclosingStaticPart);
                }
            }
        }
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
    final void event_set(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.ServerSocket sock, int timeout) {
        failServerSocketSetTimeoutBeforeBlockingMonitorProp1 = false;
        int numAlive = 0;
        for(int i = 0; i < size; i++){
            ServerSocket_SetTimeoutBeforeBlockingMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;
                ServerSocket_SetTimeoutBeforeBlockingMonitor origMonitor = monitor;
                // The boolean result is ignored. When the timeout is zero, the monitor neither
                // transitions nor touches its fail flag, so the flag is read as the monitor left
                // it.
                monitor.Prop_1_event_set(staticPart,enclosingStaticPart,sock,timeout);
                failServerSocketSetTimeoutBeforeBlockingMonitorProp1 |= origMonitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail;
                if(origMonitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail) {
                    origMonitor.Prop_1_handler_fail(staticPart,enclosingStaticPart);
                }
            }
        }
        for (int i = numAlive; i < size; i++) {
            elements[i] = null;
        }
        size = numAlive;
    }
}
