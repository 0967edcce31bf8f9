/*
 * Tracks one list and one list iterator through a five-state, table-driven automaton and reports
 * when the list is modified while the iterator is in use. Each event method stores its parameters
 * in weak references the first time they are seen and records which event came last. It then steps
 * Prop_1_state through the matching transition array and sets the match flag when the new state is
 * 1. terminateInternal combines the last event with which parameters have died to decide when the
 * monitor is marked terminated.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.ListIterator;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class List_UnsafeListIteratorMonitor extends
        AbstractSynchronizedMonitor implements Cloneable,
        RVMObject {
    /**
     * Turns the checked CloneNotSupportedException into an unchecked InternalError so callers need
     * no handler.
     */
    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Weak references let the iterator and list be garbage-collected while the monitor still
     * exists. Each is set at most once, so the first object seen stays bound.
     */
    WeakReference Ref_i = null;

    WeakReference Ref_l = null;

    int Prop_1_state;
    /**
     * The arrays are indexed by the current state. Example: create from 0 gives 3, useiter keeps
     * 3, modify moves to 2, and useiter then gives 1, the match state. State 4 maps to 4 under
     * every event, so it is a trap.
     */
    static final int Prop_1_transition_create[] = { 3, 4, 4, 4, 4 };
    static final int Prop_1_transition_modify[] = { 4, 4, 2, 2, 4 };
    static final int Prop_1_transition_useiter[] = { 4, 4, 1, 3, 4 };

    boolean List_UnsafeListIteratorMonitor_Prop_1_Category_match = false;

    List_UnsafeListIteratorMonitor() {
        Prop_1_state = 0;
    }

    @Override
    public final int getState() {
        return Prop_1_state;
    }

    final boolean Prop_1_event_create(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, List l, ListIterator i) {
        if (Ref_i == null) {
            Ref_i = new WeakReference(i);
        }
        if (Ref_l == null) {
            Ref_l = new WeakReference(l);
        }
        // Event codes 0 (create), 1 (modify) and 2 (useiter) are what terminateInternal switches
        // on.
        RVM_lastevent = 0;

        Prop_1_state = Prop_1_transition_create[Prop_1_state];
        // Match is recomputed on every transition, so it is true only while the state is exactly
        // 1. Any next event moves state 1 to 4 and clears it.
        List_UnsafeListIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;

        // Every event method returns true regardless of the transition taken.
        return true;
    }

    final boolean Prop_1_event_modify(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, List l) {
        ListIterator i = null;

        if (Ref_i != null) {
            i = (ListIterator) Ref_i.get();
        }

        if (Ref_l == null) {
            Ref_l = new WeakReference(l);
        }
        RVM_lastevent = 1;

        Prop_1_state = Prop_1_transition_modify[Prop_1_state];
        List_UnsafeListIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;

        return true;

    }

    final boolean Prop_1_event_useiter(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2, ListIterator i) {
        List l = null;

        if (Ref_l != null) {
            l = (List) Ref_l.get();
        }

        if (Ref_i == null) {
            Ref_i = new WeakReference(i);
        }
        RVM_lastevent = 2;

        Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
        List_UnsafeListIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;

        return true;

    }

    /**
     * Logs two CRITICAL messages, taking the source line from sp1.
     */
    final void Prop_1_handler_match(JoinPoint.StaticPart sp1, JoinPoint.StaticPart sp2) {

        RVMLogging.out.println(RVMLogging.Level.CRITICAL,
         "Specification List_UnsafeListIterator has been violated on line "
           + ViolationRecorder.getLineOfCode(sp1)
           + ". Documentation for this property can be found at https://props.example/List_UnsafeListIterator.mop");
            RVMLogging.out.println(
                RVMLogging.Level.CRITICAL, "The list was modified while a list iterator is being used.");

    }

    /**
     * Returns to the initial state and forgets the last event, but keeps the weak references
     * already bound.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        List_UnsafeListIteratorMonitor_Prop_1_Category_match = false;
    }

    // indicating whether some event has not been skipped yet for coenabling
    // set (when creation is coenabled) to work.

    boolean alive_parameters_0 = true;
    /**
     * Cleared only when terminateInternal receives idnum 1.
     */
    boolean alive_parameters_1 = true;

    @Override
    protected final void terminateInternal(int idnum) {
        // idnum 0 clears only alive_parameters_0, while idnum 1 clears both flags.
        switch (idnum) {
        case 0:
            alive_parameters_0 = false;

            break;
        case 1:
            alive_parameters_0 = false;
            alive_parameters_1 = false;

            break;
        }
        // Example: with modify as the last event, idnum 0 leaves alive_parameters_1 true, so the
        // monitor stays live, while idnum 1 terminates it. With no event yet (-1), nothing is
        // terminated.
        switch (RVM_lastevent) {
        case -1:
            return;
        case 0: {
            if (!alive_parameters_0) {
                RVM_terminated = true;
                return;
            }
        }
            break;
        case 1: {
            if (!alive_parameters_1) {
                RVM_terminated = true;
                return;
            }
        }
            break;
        case 2: {
            if (!alive_parameters_0) {
                RVM_terminated = true;
                return;
            }
        }
            break;
        }
    }

    public static int getNumberOfEvents() {
        // Matches the three event methods create, modify and useiter.
        return 3;
    }

    /**
     * Equals the length of each transition array.
     */
    public static int getNumberOfStates() {
        return 5;
    }

}
