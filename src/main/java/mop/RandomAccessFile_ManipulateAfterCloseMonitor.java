/*
 * Tracks the order of close and read/write calls on one RandomAccessFile as a four-state
 * automaton. Each event method looks up the next state in that event's transition table and sets
 * the match flag when the result is state 1. The caller reads the flag after an event and, when it
 * is set, calls the handler, which logs two critical messages including the source line of the
 * offending call. terminateInternal, given parameter index 0, clears the liveness flag and marks
 * the monitor terminated once at least one event has been seen.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.RandomAccessFile;

import org.aspectj.lang.JoinPoint;

class RandomAccessFile_ManipulateAfterCloseMonitor
    extends
    AbstractSynchronizedMonitor implements Cloneable, RVMObject
 {

    /**
     * Current automaton state, from 0 to 3. State 0 is set by the constructor and by reset, and
     * only state 1 sets the match flag.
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
     * Indexed by the current state. From 2 (after a close) a manipulate goes to 1, which matches,
     * and state 1 stays 1. From 0 it goes to 3. Both tables map 3 to 3, so a read or write before
     * any close leaves the monitor where no later event can match.
     */
    static final int[] Prop_1_transition_manipulate = new int[]{3, 1, 1, 3};

    /**
     * From 0 or 2 a close goes to 2, so repeated closes keep state 2 without matching. From 1 or 3
     * it goes to 3. No entry is 1, so a close never sets the match flag.
     */
    static final int[] Prop_1_transition_close = new int[]{2, 3, 2, 3};

    RandomAccessFile_ManipulateAfterCloseMonitor() {
        Prop_1_state = 0;
    }

    /** Whether the last event left the monitor in the match state. */
     boolean RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

    /** @return the current state of the property automaton. */
    final public int getState() {
        return Prop_1_state;
    }

    /** Manipulate
     * @return true if event enabled */
    final boolean Prop_1_event_manipulate(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, RandomAccessFile f) {
        // Event id 0 is recorded so terminateInternal can tell that the monitor has seen at least
        // one event.
        this.RVM_lastevent = 0;
        // Example: state 2 indexes entry 2, which is 1, so the next line sets the match flag.
        Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
        RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }

    /** Close
     * @return true if event enabled */
    final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation, RandomAccessFile f) {
        // Event id 1 takes the same terminateInternal branch as event 0.
        this.RVM_lastevent = 1;
        Prop_1_state = Prop_1_transition_close[Prop_1_state];
        RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }

    /**
     * Only logs and leaves the state unchanged, so a further manipulate from state 1 stays in 1
     * and reports again.
     */
    final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_aspectLocation, JoinPoint.StaticPart Prop_1_enclosingAspectLocation) {
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification RandomAccessFile_ManipulateAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_aspectLocation) + ". Documentation for this property can be found at https://specs.example/props/RandomAccessFile_ManipulateAfterClose.mop");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A closed random access file cannot perform input or output operations.");
    }

    /** Resets the monitor to its initial state. */
    final void reset() {
        // A value of -1 means no event since the reset, and terminateInternal then returns without
        // terminating.
        this.RVM_lastevent = -1;
        Prop_1_state = 0;
        RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
    }

    /** Whether the monitored file is still alive. */
    boolean alive_parameters_0 = true;

    @Override
    protected final void terminateInternal(int idnum) {
        // Index 0 is the only parameter, the monitored file.
        switch(idnum){
            case 0:
            alive_parameters_0 = false;
            break;
        }
        // After any event, a dead file sets RVM_terminated. With no event yet (-1), the monitor is
        // left running even if the file is dead.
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
     * Matches the two transition tables and the four entries in each.
     */
    public static int getNumberOfEvents() {
        return 2;
    }

    public static int getNumberOfStates() {
        return 4;
    }

}
