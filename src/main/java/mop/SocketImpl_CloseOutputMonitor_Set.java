/*
 * Holds the SocketImpl_CloseOutputMonitor instances that one event must reach, in an array with a
 * size count, and fans each event out to them. Each event method walks the live part of the array
 * once. It drops terminated monitors by compacting the rest toward the front in order, steps each
 * remaining monitor, and calls its handler when that monitor reaches the match state. matchZERO
 * then records whether any monitor matched.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class SocketImpl_CloseOutputMonitor_Set extends AbstractMonitorSet<SocketImpl_CloseOutputMonitor>
{
    /**
     * Cleared at the start of each event and ORed with every stepped monitor's flag, so it
     * reflects only the latest event.
     */
    boolean matchZERO;
    SocketImpl_CloseOutputMonitor_Set()
    {
        size = 0;
        // Starts empty, with room for four monitors.
        elements = new SocketImpl_CloseOutputMonitor[4];
    }
    final void event_getoutput(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.net.SocketImpl impl, java.io.OutputStream output)
    {
        matchZERO = false;
        int last = 0;
        for(int i = 0; i < size; i++)
        {
            SocketImpl_CloseOutputMonitor monitor = elements[i];

            // Compaction example: with size 3 and elements[1] terminated, elements[0] stays,
            // elements[2] moves to index 1, and last ends at 2.
            if(!monitor.isTerminated())
            {
                elements[last] = elements[i];
                last = last + 1;

                monitor.Prop_1_event_getoutput(SJPMOP, ejpmop, impl, output);
                // The monitor's flag is read right after its step, because the next event
                // overwrites it.
                matchZERO = matchZERO || monitor.SocketImpl_CloseOutputMonitor_Prop_1_Category_match;
                if(monitor.SocketImpl_CloseOutputMonitor_Prop_1_Category_match)
                {
                    monitor.Prop_1_handler_match(SJPMOP, ejpmop);
                }
            }
        }
        // Nulling the slots past last releases the removed monitors. In the example, elements[2]
        // becomes null and size drops to 2.
        for(int i = last; i < size; i++)
        {
            elements[i] = null;
        }
        size = last;
    }
    /**
     * Same compaction and reporting as event_getoutput, driving the close transition.
     */
    final void event_close(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.net.SocketImpl impl)
    {
        matchZERO = false;
        int last = 0;
        for(int i = 0; i < size; i++)
        {
            SocketImpl_CloseOutputMonitor monitor = elements[i];

            if(!monitor.isTerminated())
            {
                elements[last] = elements[i];
                last = last + 1;

                monitor.Prop_1_event_close(SJPMOP, ejpmop, impl);
                matchZERO = matchZERO || monitor.SocketImpl_CloseOutputMonitor_Prop_1_Category_match;
                if(monitor.SocketImpl_CloseOutputMonitor_Prop_1_Category_match)
                {
                    monitor.Prop_1_handler_match(SJPMOP, ejpmop);
                }
            }
        }
        for(int i = last; i < size; i++)
        {
            elements[i] = null;
        }
        size = last;
    }
    /**
     * Same compaction and reporting, driving the use transition; a monitor already in state 1
     * matches and reports again here.
     */
    final void event_use(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.io.OutputStream output)
    {
        matchZERO = false;
        int last = 0;
        for(int i = 0; i < size; i++)
        {
            SocketImpl_CloseOutputMonitor monitor = elements[i];

            if(!monitor.isTerminated())
            {
                elements[last] = elements[i];
                last = last + 1;

                monitor.Prop_1_event_use(SJPMOP, ejpmop, output);
                matchZERO = matchZERO || monitor.SocketImpl_CloseOutputMonitor_Prop_1_Category_match;
                if(monitor.SocketImpl_CloseOutputMonitor_Prop_1_Category_match)
                {
                    monitor.Prop_1_handler_match(SJPMOP, ejpmop);
                }
            }
        }
        for(int i = last; i < size; i++)
        {
            elements[i] = null;
        }
        size = last;
    }
}
