/*
 * Tracks whether a Reader is used after it has been closed, with a four-state automaton driven by
 * close and manipulate events. Each event replaces the state with the entry for the current state
 * in that event's table and sets the match flag when the new state is 1. The handler logs the
 * source line and a description. A separate call is needed to run it after the caller sees the
 * flag. terminateInternal clears the liveness of parameter 0 and ends the monitor if an event has
 * already occurred.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.Reader;

import org.aspectj.lang.JoinPoint;

class Reader_ManipulateAfterCloseMonitor
    extends
    AbstractSynchronizedMonitor implements Cloneable, RVMObject
 {

    /**
     * State 0 is initial and 1 is the match state. Both tables map 3 to itself.
     */
    int Prop_1_state;
    
    protected Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Example: a close moves 0 to 2, then a read moves 2 to 1 and matches. A read first moves 0 to
     * 3 instead, and no later sequence matches.
     */
    static final int[] Prop_1_transition_manipulate = new int[]{3, 1, 1, 3};

    /**
     * A close from 0 or 2 gives 2, and from 1 or 3 gives 3. Closing a reader again therefore never
     * matches.
     */
    static final int[] Prop_1_transition_close = new int[]{2, 3, 2, 3};

    Reader_ManipulateAfterCloseMonitor() {
        Prop_1_state = 0;
    }

    /** Whether the last event left the monitor in the match state. */
     boolean Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

    /** @return the current state of the property automaton. */
    public final int getState() {
        return Prop_1_state;
    }

    /** Read or Ready or Mark or Reset or Skip
     * @return true if event enabled */
    final boolean Prop_1_event_manipulate(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, Reader r) {
        // Marks that an event has been seen, which lets terminateInternal terminate the monitor.
        this.RVM_lastevent = 0;
        Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
        // The flag is overwritten on every event, so it describes only the latest transition.
        Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }

    /** Close
     * @return true if event enabled */
    final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, Reader r) {
        // Close uses id 1. terminateInternal treats it the same as id 0.
        this.RVM_lastevent = 1;
        Prop_1_state = Prop_1_transition_close[Prop_1_state];
        Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }

    /**
     * Logging only. The state stays 1, so every further manipulate repeats the report.
     */
    final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation) {
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Reader_ManipulateAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_aspectLocation) + ". Documentation for this property can be found at https://specs.example/props/Reader_ManipulateAfterClose.mop");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "read(), ready(), mark(), reset() or skip() was invoked after close().");
    }

    /** Resets the monitor to its initial state. */
    final void reset() {
        // Restores the freshly constructed condition: no last event, state 0 and no match.
        this.RVM_lastevent = -1;
        Prop_1_state = 0;
        Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
    }

    /** Whether the monitored reader is still alive. */
    boolean alive_parameters_0 = true;

    @Override
    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 0:
            alive_parameters_0 = false;
            break;
        }
        // Termination needs both a dead reader and at least one recorded event. After construction
        // or reset (-1), it returns without setting RVM_terminated.
        switch(this.RVM_lastevent) {
            case -1:
                return;
            case 0:
                if(!(alive_parameters_0)) {
                    this.RVM_terminated = true;
                    return;
                }
            break;
            case 1:
                if(!(alive_parameters_0)) {
                    this.RVM_terminated = true;
                    return;
                }
            break;
        }
        return;
    }

    /**
     * Two events and four states, matching the table lengths.
     */
    public static int getNumberOfEvents() {
        return 2;
    }

    public static int getNumberOfStates() {
        return 4;
    }

}
