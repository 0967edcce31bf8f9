/*
 * Holds a growable array of Socket_CloseOutputMonitor instances and passes one output-side event
 * at a time to each monitor still live. Every event method walks the array once, moves
 * non-terminated monitors down over terminated ones, dispatches the event, and then nulls the tail
 * and shrinks size. A monitor reporting a match has its handler run during the same pass, and the
 * set-level flag ORs all those matches together.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.OutputStream;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_CloseOutputMonitor_Set extends AbstractMonitorSet<Socket_CloseOutputMonitor> {
    /**
     * Reset at the start of each event and true afterwards only if some live monitor matched on
     * that event.
     */
    boolean matchSocketCloseOutputMonitorProp1;

    Socket_CloseOutputMonitor_Set() {
        size = 0;
        elements = new Socket_CloseOutputMonitor[4];
    }

    final void event_getoutput(final JoinPoint.StaticPart Socket_getoutputJP,
            final JoinPoint.StaticPart Socket_getoutputEnclosingJP, Socket sock, OutputStream output) {
        matchSocketCloseOutputMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            Socket_CloseOutputMonitor monitor = elements[i];
            // Terminated monitors are not dispatched to, and they are dropped because last does
            // not advance for them.
            if (!monitor.isTerminated()) {
                elements[last++] = monitor;
                Socket_CloseOutputMonitor m = monitor;
                m.Prop_1_event_getoutput(Socket_getoutputJP, Socket_getoutputEnclosingJP, sock, output);
                // The monitor recomputes its match flag during the event call, so it is read only
                // after that call returns.
                matchSocketCloseOutputMonitorProp1 |= m.Socket_CloseOutputMonitor_Prop_1_Category_match;
                if (m.Socket_CloseOutputMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(Socket_getoutputJP, Socket_getoutputEnclosingJP);
            }
        }
        // Example: size 3 with one terminated monitor leaves last 2; slot 2 is nulled and size
        // becomes 2.
        for (int i = last; i < size; i++)
            elements[i] = null;
        size = last;
    }

    /**
     * Same single-pass compaction and dispatch, feeding the close event, which carries only the
     * socket.
     */
    final void event_close(final JoinPoint.StaticPart Socket_closeJP,
            final JoinPoint.StaticPart Socket_closeEnclosingJP, Socket sock) {
        matchSocketCloseOutputMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            Socket_CloseOutputMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last++] = monitor;
                Socket_CloseOutputMonitor m = monitor;
                m.Prop_1_event_close(Socket_closeJP, Socket_closeEnclosingJP, sock);
                matchSocketCloseOutputMonitorProp1 |= m.Socket_CloseOutputMonitor_Prop_1_Category_match;
                if (m.Socket_CloseOutputMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(Socket_closeJP, Socket_closeEnclosingJP);
            }
        }
        for (int i = last; i < size; i++)
            elements[i] = null;
        size = last;
    }

    /**
     * Same pass for use, which carries only the output stream.
     */
    final void event_use(final JoinPoint.StaticPart Socket_useJP,
            final JoinPoint.StaticPart Socket_useEnclosingJP, OutputStream output) {
        matchSocketCloseOutputMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            Socket_CloseOutputMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last++] = monitor;
                Socket_CloseOutputMonitor m = monitor;
                m.Prop_1_event_use(Socket_useJP, Socket_useEnclosingJP, output);
                matchSocketCloseOutputMonitorProp1 |= m.Socket_CloseOutputMonitor_Prop_1_Category_match;
                if (m.Socket_CloseOutputMonitor_Prop_1_Category_match)
                    m.Prop_1_handler_match(Socket_useJP, Socket_useEnclosingJP);
            }
        }
        for (int i = last; i < size; i++)
            elements[i] = null;
        size = last;
    }
}
