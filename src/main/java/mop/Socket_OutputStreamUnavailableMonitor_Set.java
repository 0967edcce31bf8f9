/*
 * Fans socket events out to a compacting array of output-stream monitors, reporting failures as it
 * goes. Each event method walks the live prefix of the inherited `elements` array (first `size`
 * slots), drops terminated monitors and shifts survivors left in the same pass. It forwards the
 * event to each survivor, ORs that monitor's fail flag into the set-wide flag, and runs the
 * monitor's fail handler at once. The six event methods share this pattern and differ only in
 * which monitor transition they call, so a change to one usually belongs in all six.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_OutputStreamUnavailableMonitor_Set extends
    AbstractMonitorSet<Socket_OutputStreamUnavailableMonitor> {

  /**
   * True after an event call only if at least one live monitor is in the fail category after that
   * event. It is cleared at the start of every event method, so it never carries over from an
   * earlier event.
   */
  boolean failSocketOutputStreamUnavailableMonitorProp1;

  /**
   * An empty set starts with four slots, and `size` 0 marks all of them unused.
   */
  Socket_OutputStreamUnavailableMonitor_Set() {
    size = 0;
    elements = new Socket_OutputStreamUnavailableMonitor[4];
  }

  /**
   * Compacts and dispatches in one pass, so monitors that were already terminated are removed
   * without being notified, and every kept monitor sees the event exactly once.
   */
  final void event_create_connected(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.failSocketOutputStreamUnavailableMonitorProp1 = false;
    // `last` is the write index for survivors. For example, with size 3 and the monitor at index 1
    // terminated, indices 0 and 2 end up in slots 0 and 1, and `last` becomes 2.
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_OutputStreamUnavailableMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        // The monitor is kept before it is notified, so it stays in the set for this event even if
        // the event moves it into fail.
        elements[last++] = monitor;
        Socket_OutputStreamUnavailableMonitor monitorref = monitor;
        monitor.Prop_1_event_create_connected(callSiteStaticPart, joinPointStaticPart, sock);
        // OR keeps the flag true once any monitor fails, whatever the monitors after it report.
        this.failSocketOutputStreamUnavailableMonitorProp1 |= monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail;
        // The handler runs right after this monitor's own transition, so reports come out in set
        // order, not after the whole loop.
        if (monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
          monitorref.Prop_1_handler_fail(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    // Slots past the new size are nulled so removed monitors are no longer referenced from the
    // array.
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    // Shrinking `size` last keeps the loop bound fixed at the old count while compaction runs.
    size = last;   
  }

  /**
   * Same walk as above, driving each monitor's unconnected-creation transition.
   */
  final void event_create_unconnected(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.failSocketOutputStreamUnavailableMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_OutputStreamUnavailableMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_OutputStreamUnavailableMonitor monitorref = monitor;
        monitor.Prop_1_event_create_unconnected(callSiteStaticPart, joinPointStaticPart, sock);
        this.failSocketOutputStreamUnavailableMonitorProp1 |= monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail;
        if (monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
          monitorref.Prop_1_handler_fail(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }

  /**
   * Same walk, driving each monitor's connect transition.
   */
  final void event_connect(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.failSocketOutputStreamUnavailableMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_OutputStreamUnavailableMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_OutputStreamUnavailableMonitor monitorref = monitor;
        monitor.Prop_1_event_connect(callSiteStaticPart, joinPointStaticPart, sock);
        this.failSocketOutputStreamUnavailableMonitorProp1 |= monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail;
        if (monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
          monitorref.Prop_1_handler_fail(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }

  /**
   * Same walk, driving each monitor's get transition.
   */
  final void event_get(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.failSocketOutputStreamUnavailableMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_OutputStreamUnavailableMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_OutputStreamUnavailableMonitor monitorref = monitor;
        monitor.Prop_1_event_get(callSiteStaticPart, joinPointStaticPart, sock);
        this.failSocketOutputStreamUnavailableMonitorProp1 |= monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail;
        if (monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
          monitorref.Prop_1_handler_fail(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }

  /**
   * Same walk, driving each monitor's close transition.
   */
  final void event_close(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.failSocketOutputStreamUnavailableMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_OutputStreamUnavailableMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_OutputStreamUnavailableMonitor monitorref = monitor;
        monitor.Prop_1_event_close(callSiteStaticPart, joinPointStaticPart, sock);
        this.failSocketOutputStreamUnavailableMonitorProp1 |= monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail;
        if (monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
          monitorref.Prop_1_handler_fail(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }

  /**
   * Same walk, driving each monitor's shutdown transition. With an empty set, the flag stays false
   * and nothing else changes.
   */
  final void event_shutdown(final JoinPoint.StaticPart callSiteStaticPart,
      final JoinPoint.StaticPart joinPointStaticPart, final Socket sock) {        
    this.failSocketOutputStreamUnavailableMonitorProp1 = false;
    int last = 0;
    for (int i = 0; i < size; i++) {
      Socket_OutputStreamUnavailableMonitor monitor = elements[i];
      if (!monitor.isTerminated()) {
        elements[last++] = monitor;
        Socket_OutputStreamUnavailableMonitor monitorref = monitor;
        monitor.Prop_1_event_shutdown(callSiteStaticPart, joinPointStaticPart, sock);
        this.failSocketOutputStreamUnavailableMonitorProp1 |= monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail;
        if (monitorref.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
          monitorref.Prop_1_handler_fail(callSiteStaticPart, joinPointStaticPart);
        }
      }
    }
    for (int i = last; i < size; i++) {
      elements[i] = null;
    }
    size = last;   
  }


}
