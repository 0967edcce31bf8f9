/*
 * Checks that every binarySearch on a list comes after a sort that matches it, using a four-state
 * automaton driven by lookup tables. Each Prop_1_event_* method records its event number in
 * RVM_lastevent and replaces the state with its transition array's entry at the current state. It
 * then sets the fail flag when the new state is 3; the owning set reads that flag and calls
 * Prop_1_handler_fail. State 0 is the start and follows any modification, state 1 follows a plain
 * sort, state 2 follows a comparator sort, and state 3 is the sink. terminateInternal combines
 * parameter liveness with the last recorded event to mark the monitor terminated.
 */
package mop;

import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * RVM_lastevent and RVM_terminated, used below, are inherited from this synchronized monitor base.
 */
class Collections_SortBeforeBinarySearchMonitor extends
        com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
        implements Cloneable,com.miletec.rvmonitor.java.rt.RVMObject {
    /**
     * A new monitor starts in state 0, where no sort has been seen, so a binarySearch as its first
     * event goes straight to state 3.
     */
    Collections_SortBeforeBinarySearchMonitor() {
        Prop_1_state = 0;
    }

    /**
     * Turns the checked CloneNotSupportedException into an unchecked InternalError, so callers of
     * clone need not handle it.
     */
    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    @Override
    public final int getState() {
        return Prop_1_state;
    }

    /**
     * The comparator object from the most recent sort2. Only sort2 writes it, so sort1 and reset
     * leave it as it was. Both bsearch2 guards compare it with ==, which tests identity, not
     * equals.
     */
    Comparator comp = null;

    int Prop_1_state;

    /**
     * Each array is indexed by the current state and holds the next state; for example, sort1 in
     * state 2 gives Prop_1_transition_sort1[2] = 1. Index 3 holds 3 in every array, so a failure
     * is permanent.
     */
    static final int Prop_1_transition_sort1[] = { 1, 1, 1, 3 };
    static final int Prop_1_transition_sort2[] = { 2, 2, 2, 3 };
    /**
     * A modification in state 1 or 2 drops back to 0, so a later search without a new sort fails.
     */
    static final int Prop_1_transition_modify[] = { 0, 0, 0, 3 };
    /**
     * A plain search passes only from state 1; after a comparator sort it fails, since entry [2]
     * is 3.
     */
    static final int Prop_1_transition_bsearch1[] = { 3, 1, 3, 3 };
    /**
     * A comparator search passes only from state 2, which means after a sort2 with the same
     * comparator object.
     */
    static final int Prop_1_transition_bsearch2[] = { 3, 3, 2, 3 };
    /**
     * Every entry is 3: a search whose comparator differs from the stored one fails, whatever
     * happened before.
     */
    static final int Prop_1_transition_bad_bsearch2[] = { 3, 3, 3, 3 };

    /**
     * Each applied event sets this to whether it landed in state 3. Because 3 is a sink, the flag
     * is true again on every later applied event, so the handler is called again each time.
     */
    boolean Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;

    final boolean Prop_1_event_sort1(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,
            List list) {
        // The numbers 0 to 5 written by the six event methods are what terminateInternal switches
        // on; -1 means no event has been recorded.
        RVM_lastevent = 0;
        {
            Prop_1_state = Prop_1_transition_sort1[Prop_1_state];
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);


        }
        return true;
    }

    final boolean Prop_1_event_sort2(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,
            List list, Comparator comp2) {
        // Stored before the transition, so a later bsearch2 with this same object takes the
        // bsearch2 path. It is overwritten even when the monitor is already in state 3.
        this.comp = comp2;
        RVM_lastevent = 1;
        {
            Prop_1_state = Prop_1_transition_sort2[Prop_1_state];
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);


        }
        return true;
    }

    final boolean Prop_1_event_modify(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,
            List list) {
        RVM_lastevent = 2;
        {
            Prop_1_state = Prop_1_transition_modify[Prop_1_state];
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);


        }
        return true;
    }

    final boolean Prop_1_event_bsearch1(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,
            List list) {
        RVM_lastevent = 3;
        {
            Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);


        }
        return true;
    }

    final boolean Prop_1_event_bsearch2(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,
            List list, Comparator comp2) {
        // With a different comparator this event is skipped without touching the state, its fail
        // flag is cleared, and bad_bsearch2 takes the call instead. A null comparator matches a
        // null comp even when no sort2 happened, and state 0 still goes to 3.
        if (comp != comp2) {
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
            return false;
        }
        RVM_lastevent = 4;
        {
            Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);


        }
        return true;
    }

    final boolean Prop_1_event_bad_bsearch2(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,
            List list, Comparator comp2) {
        // Mirror of the guard in Prop_1_event_bsearch2: one tests == and the other !=, so for any
        // comparator argument exactly one of the two methods applies a transition.
        if (comp == comp2) {
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
            return false;
        }
        RVM_lastevent = 5;
        {
            Prop_1_state = Prop_1_transition_bad_bsearch2[Prop_1_state];
            Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);


        }
        return true;
    }

    /**
     * Logs two CRITICAL messages naming the source line of the join point. It does not change
     * state, so the caller decides when to call it.
     */
    final void Prop_1_handler_fail(JoinPoint.StaticPart thisJoinPointStaticPart,
            JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
        com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
                com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                "Specification Collections_SortBeforeBinarySearch has been violated on line "
                        + com.miletec.rvmonitor.java.rt.ViolationRecorder
                        .getLineOfCode(thisJoinPointStaticPart)
                        + ". Documentation for this property can be found at "
                        + "https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Collections_SortBeforeBinarySearch.mop");
        com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
                com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
                "The list must be sorted prior to " + "making " + "" + "binarySearch()"
                        + " call.");
    }

    /**
     * Returns to state 0 and clears the fail flag. Setting RVM_lastevent to -1 makes
     * terminateInternal return without terminating until another event arrives. comp is kept.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
    }

    // alive parameters

    boolean alive_parameters_0 = true;

    /**
     * idnum is the index of a parameter that is no longer alive; 0 is the only index handled.
     */
    @Override
    protected final void terminateInternal(int idnum) {
        switch (idnum) {
            case 0:
                alive_parameters_0 = false;
                break;
        }
        // Each recorded event from 0 to 5 takes the same path: once parameter 0 is dead,
        // RVM_terminated is set. With no event recorded (-1), nothing happens.
        switch (RVM_lastevent) {
            case -1:
                return;
            case 0:
                if (!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 1:
                if (!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 2:
                if (!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 3:
                if (!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 4:
                if (!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 5:
                if (!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;
        }
        return;
    }

    /**
     * Six event kinds, one for each Prop_1_event_* method and event numbers 0 to 5.
     */
    public static int getNumberOfEvents() {
        return 6;
    }

    /**
     * Four states, which is the length of every transition array.
     */
    public static int getNumberOfStates() {
        return 4;
    }
}
