/*
 * Fans socket events out to a compacting array of performance-preferences monitors, reporting
 * matches as it goes. Each event method scans the first `size` slots of the inherited `elements`
 * array, keeps only non-terminated monitors packed at the front, and forwards the event to each
 * one. It then ORs that monitor's match flag into the set-wide flag and runs its match handler at
 * once. The four event methods are identical apart from the monitor transition they invoke.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_PerformancePreferencesMonitor_Set extends
    AbstractMonitorSet<Socket_PerformancePreferencesMonitor> {

  /**
   * True after an event call only if some live monitor landed in the match state on that event. It
   * is reset at the start of each event method.
   */
  boolean matchSocketPerformancePreferencesMonitorProp1;

  /**
   * Starts empty with four slots.
   */
  Socket_PerformancePreferencesMonitor_Set() {
    size = 0;
    elements = new Socket_PerformancePreferencesMonitor[4];
  }

  /**
   * Removes terminated monitors and notifies the rest in one pass, so a terminated monitor never
   * sees this or any later event.
   */
  final void event_create_connected(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.matchSocketPerformancePreferencesMonitorProp1 = false;
    // Survivor write index. For example, with size 4 and monitors 0 and 3 terminated, 1 and 2 move
    // to slots 0 and 1, and `last` ends at 2.
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_PerformancePreferencesMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        // The monitor is retained before its transition, so entering the match state does not
        // remove it.
        elements[last++] = monitor;
        Socket_PerformancePreferencesMonitor monitorref = monitor;
        monitor.Prop_1_event_create_connected(callSiteStaticPart, joinPointStaticPart, sock);
        // OR makes the set flag true if any monitor matches, regardless of order.
        this.matchSocketPerformancePreferencesMonitorProp1 |= monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match;
        if (monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match) {
          // Handlers run per matching monitor immediately, so one event can print several reports
          // if several monitors match.
          monitorref.Prop_1_handler_match(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    // Tail slots are nulled so dropped monitors are not kept reachable through the array.
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    // The size changes only after the loop, whose bound used the old count.
    size = last;   
  }

  /**
   * Same compaction and dispatch, using the unconnected-creation transition.
   */
  final void event_create_unconnected(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.matchSocketPerformancePreferencesMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_PerformancePreferencesMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_PerformancePreferencesMonitor monitorref = monitor;
        monitor.Prop_1_event_create_unconnected(callSiteStaticPart, joinPointStaticPart, sock);
        this.matchSocketPerformancePreferencesMonitorProp1 |= monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match;
        if (monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match) {
          monitorref.Prop_1_handler_match(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }

  /**
   * Same compaction and dispatch, using the connect transition.
   */
  final void event_connect(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.matchSocketPerformancePreferencesMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_PerformancePreferencesMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_PerformancePreferencesMonitor monitorref = monitor;
        monitor.Prop_1_event_connect(callSiteStaticPart, joinPointStaticPart, sock);
        this.matchSocketPerformancePreferencesMonitorProp1 |= monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match;
        if (monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match) {
          monitorref.Prop_1_handler_match(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }

  /**
   * Same compaction and dispatch, using the set transition. An empty set leaves the flag false and
   * does nothing else.
   */
  final void event_set(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.matchSocketPerformancePreferencesMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_PerformancePreferencesMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_PerformancePreferencesMonitor monitorref = monitor;
        monitor.Prop_1_event_set(callSiteStaticPart, joinPointStaticPart, sock);
        this.matchSocketPerformancePreferencesMonitorProp1 |= monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match;
        if (monitorref.Socket_PerformancePreferencesMonitor_Prop_1_Category_match) {
          monitorref.Prop_1_handler_match(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }


}
