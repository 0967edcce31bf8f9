/*
 * Follows one Socket and the InputStream it handed out, and detects use of that stream after the
 * socket is closed, through a five-state automaton held in transition arrays. The getinput, close
 * and use methods each store any object not yet seen as a weak reference. Each also notes its
 * event code, moves Prop_1_state through its array and sets the match flag when the result is
 * state 1. Whoever sends the event checks the flag and calls Prop_1_handler_match.
 * terminateInternal decides from the last event and the alive flags whether the monitor can be
 * retired.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("unused")
class Socket_CloseInputMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject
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
     * Each reference is filled only by the first event that carries its object, and it does not
     * keep that object from being collected.
     */
    WeakReference Ref_input = null;
    WeakReference Ref_sock = null;
    int Prop_1_state;
    /**
     * Tables are indexed by the current state and give the next state. Example: 0 on getinput
     * becomes 2, 2 on close becomes 3, and 3 on use becomes 1, which matches. Use in state 1 stays
     * at 1, so repeated use keeps matching. Every other combination leads to state 4, which never
     * leaves itself.
     */
    static final int[] Prop_1_transition_getinput = {2, 4, 4, 4, 4};
    static final int[] Prop_1_transition_close = {4, 4, 3, 4, 4};
    static final int[] Prop_1_transition_use = {4, 1, 4, 1, 4};
    /**
     * Recomputed on every event from the new state, and false again after reset.
     */
    boolean Socket_CloseInputMonitor_Prop_1_Category_match = false;

    Socket_CloseInputMonitor()
    {
        Prop_1_state = 0;
    }

    @Override
    public final int getState()
    {
        return Prop_1_state;
    }

    final boolean Prop_1_event_getinput(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.net.Socket socket, java.io.InputStream input)
    {
    {
        if (Ref_input == null) Ref_input = new WeakReference(input);

        if (Ref_sock == null) Ref_sock = new WeakReference(socket);

        // Stores code 0 for getinput; close stores 1 and use stores 2. These are the cases
        // terminateInternal examines.
        RVM_lastevent = 0;

        Prop_1_state = Prop_1_transition_getinput[Prop_1_state];
        Socket_CloseInputMonitor_Prop_1_Category_match = Prop_1_state == 1/*Prop_1Category_match*/;

    }
        return true;
    }

    final boolean Prop_1_event_close(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.net.Socket socket)
    {
    {
        java.io.InputStream input = null;

        if (Ref_input != null)
        {
            input = (java.io.InputStream) Ref_input.get();
        }
        if (Ref_sock == null) Ref_sock = new WeakReference(socket);

        RVM_lastevent = 1;

        Prop_1_state = Prop_1_transition_close[Prop_1_state];
        Socket_CloseInputMonitor_Prop_1_Category_match = Prop_1_state == 1/*Prop_1Category_match*/;

    }
        return true;
    }

    final boolean Prop_1_event_use(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop, java.io.InputStream input)
    {
    {
        java.net.Socket socket = null;

        if (Ref_sock != null)
        {
            socket = (java.net.Socket) Ref_sock.get();
        }
        if (Ref_input == null) Ref_input = new WeakReference(input);

        RVM_lastevent = 2;

        Prop_1_state = Prop_1_transition_use[Prop_1_state];
        Socket_CloseInputMonitor_Prop_1_Category_match = Prop_1_state == 1/*Prop_1Category_match*/;

    }
        return true;
    }

    /**
     * Writes two critical log lines, including the line number from the join point, and changes no
     * state.
     */
    final void Prop_1_handler_match(JoinPoint.StaticPart SJPMOP, JoinPoint.StaticPart ejpmop)
    {
        RVMLogging.out.println(RVMLogging.Level.CRITICAL,
            "Specification "+
            "Socket_CloseInput" +
            " has been violated on"+
            " line " + ViolationRecorder.getLineOfCode(SJPMOP) +
            ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Socket_CloseInput.mop");

        RVMLogging.out.println(RVMLogging.Level.CRITICAL,
            "The input stream of a closed socket is about to be used.");

    }

    /**
     * Puts the monitor back in state 0 with last event -1, so terminateInternal does nothing until
     * another event is seen. The weak references survive the reset.
     */
    final void reset()
    {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        Socket_CloseInputMonitor_Prop_1_Category_match = false;

    }

    boolean alive_parameters_0 = true;
    boolean alive_parameters_1 = true;

    /**
     * An idnum of 0 clears alive_parameters_0, and an idnum of 1 clears both flags. Termination
     * follows only when the last event depends on a cleared parameter: parameter 0 for getinput,
     * parameter 1 for close and use. Example: with last event use and idnum 0, alive_parameters_1
     * is still true, so the monitor stays.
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
            // getinput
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
     * Three events, each with its own transition array of five entries.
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
