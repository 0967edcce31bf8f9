/*
 * Tracks one pairing of a SocketImpl and the OutputStream it returned, using a five-state
 * table-driven automaton that flags use of the stream after the socket is closed or shut down for
 * output. Each event method binds its objects through weak references the first time it sees them,
 * records which event came last, and steps Prop_1_state through that event's transition array. It
 * then recomputes the match flag. A caller, such as the monitor set, reads that flag straight
 * after each event and calls Prop_1_handler_match to report. terminateInternal combines the last
 * event with the alive flags to decide when the monitor may be marked terminated.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("unused")
class SocketImpl_CloseOutputMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject
{
    @Override
    protected Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Weak references let the stream and the socket be collected while they are monitored. Each is
     * set only once, by the first event that supplies it, and is never replaced later.
     */
    WeakReference Ref_output = null;
    WeakReference Ref_sock = null;
    int Prop_1_state;
    /**
     * Each table is indexed by the current state (0 to 4) and gives the next state. Trace:
     * getoutput takes 0 to 2, close takes 2 to 3, and use takes 3 to 1, the match state. A further
     * use keeps 1, so every later use reports again. State 4 is a sink that every event maps to
     * itself; any out-of-order event, such as use from 0 or 2, lands there.
     */
    static final int[] Prop_1_transition_getoutput = {2, 4, 4, 4, 4};
    static final int[] Prop_1_transition_close = {4, 4, 3, 4, 4};
    static final int[] Prop_1_transition_use = {4, 1, 4, 1, 4};
    /**
     * Each event overwrites this with whether the new state is 1, so it describes only the latest
     * event.
     */
    boolean SocketImpl_CloseOutputMonitor_Prop_1_Category_match = false;

    SocketImpl_CloseOutputMonitor()
    {
        Prop_1_state = 0;
    }

    @Override
    public final int getState()
    {
        return Prop_1_state;
    }

    final boolean Prop_1_event_getoutput(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.net.SocketImpl impl, java.io.OutputStream output)
    {
    {
        // The null checks mean only the first stream and socket are kept; later events carrying
        // other objects do not rebind them.
        if (Ref_output == null) Ref_output = new WeakReference(output);

        if (Ref_sock == null) Ref_sock = new WeakReference(impl);

        // Event codes stored here are 0 for getoutput, 1 for close and 2 for use, with -1 after
        // reset; terminateInternal switches on them.
        RVM_lastevent = 0;

        Prop_1_state = Prop_1_transition_getoutput[Prop_1_state];
        SocketImpl_CloseOutputMonitor_Prop_1_Category_match = Prop_1_state == 1/*Prop_1Category_match*/;

    }
        return true;
    }

    final boolean Prop_1_event_close(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.net.SocketImpl impl)
    {
    {
        java.io.OutputStream output = null;

        if (Ref_output != null)
        {
            output = (java.io.OutputStream) Ref_output.get();
        }
        if (Ref_sock == null) Ref_sock = new WeakReference(impl);

        RVM_lastevent = 1;

        Prop_1_state = Prop_1_transition_close[Prop_1_state];
        SocketImpl_CloseOutputMonitor_Prop_1_Category_match = Prop_1_state == 1/*Prop_1Category_match*/;

    }
        return true;
    }

    final boolean Prop_1_event_use(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.io.OutputStream output)
    {
    {
        java.net.SocketImpl impl = null;

        if (Ref_sock != null)
        {
            impl = (java.net.SocketImpl) Ref_sock.get();
        }
        if (Ref_output == null) Ref_output = new WeakReference(output);

        RVM_lastevent = 2;

        Prop_1_state = Prop_1_transition_use[Prop_1_state];
        SocketImpl_CloseOutputMonitor_Prop_1_Category_match = Prop_1_state == 1/*Prop_1Category_match*/;

    }
        return true;
    }

    /**
     * Only logs two critical messages, including the line taken from the join point. It leaves the
     * state at 1, so each further use reports again.
     */
    final void Prop_1_handler_match(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop)
    {
        RVMLogging.out.println(RVMLogging.Level.CRITICAL,
            "Specification "+
            "SocketImpl_CloseOutput" +
            " has been violated on"+
            " line " + ViolationRecorder.getLineOfCode(SJPMOP) +
            ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/SocketImpl_CloseOutput.mop");

        RVMLogging.out.println(RVMLogging.Level.CRITICAL,
            "The output stream of a closed socket is about to be used.");

    }

    /**
     * Returns to state 0 with no last event, so terminateInternal returns early until a new event
     * arrives. The weak references are left as they are.
     */
    final void reset()
    {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        SocketImpl_CloseOutputMonitor_Prop_1_Category_match = false;

    }

    boolean alive_parameters_0 = true;
    boolean alive_parameters_1 = true;

    /**
     * idnum 0 marks parameter 0 gone, and idnum 1 marks both gone. The monitor is then marked
     * terminated only if the parameter its last event needs is gone: parameter 0 after getoutput,
     * parameter 1 after close or use. Example: after a close, idnum 0 leaves alive_parameters_1
     * true, so the monitor stays live.
     */
    @Override
    protected final void terminateInternal(int idnum)
    {
        switch(idnum)
        {
            case 0:
                alive_parameters_0 = false;
                break;
            case 1:
                alive_parameters_0 = false;
                alive_parameters_1 = false;
                break;
        }
        switch(RVM_lastevent)
        {
            case -1:
                return;
            // getoutput
            case 0:
                if(!(alive_parameters_0))
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            // close
            case 1:
                if(!(alive_parameters_1))
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            // use
            case 2:
                if(!(alive_parameters_1))
                {
                    RVM_terminated = true;
                    return;
                }
                break;
        }
        return;
    }

    /**
     * Counts the three events that have transition arrays; five is the length of each array.
     */
    public static int getNumberOfEvents()
    {
        return 3;
    }

    public static int getNumberOfStates()
    {
        return 5;
    }

}
