/*
 * Tracks one addAll call between two collections as a four-state machine driven by three events:
 * enter before the call, leave after it, and modify whenever a collection is changed. Each event
 * method looks up the next state in its own transition table and records which event ran in
 * RVM_lastevent. It sets the fail flag when the state is 3, and the monitor set reads that flag to
 * call the fail handler. terminateInternal uses the recorded event and the parameter's liveness to
 * mark the monitor terminated, and reset returns it to the start.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Collection;

import org.aspectj.lang.JoinPoint;

class Collection_UnsynchronizedAddAllMonitor extends AbstractSynchronizedMonitor implements
    Cloneable, RVMObject {

    /**
     * Object.clone copies field by field, so the clone shares Ref_t but gets its own state and
     * flags; since the class implements Cloneable the catch is not expected to run.
     */
    protected Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Weak reference to the target collection t, so the monitor does not keep t reachable; only
     * the first enter or leave event sets it.
     */
    java.lang.ref.WeakReference Ref_t;
    // Declarations for the Booleans category
    static final int Prop_1_transition_enter[] = { 2, 2, 3, 3 };
    /**
     * Indexed by the current state, like the enter table above. A normal run goes from 0 on enter
     * to 2, on leave to 1, and a modify in 1 stays in 1; a modify in 2, between enter and leave,
     * goes to 3. Every table maps 3 to 3, so once failed the monitor stays failed.
     */
    static final int Prop_1_transition_modify[] = { 3, 1, 3, 3 };
    static final int Prop_1_transition_leave[] = { 3, 3, 1, 3 };
    /**
     * True only right after an event that left the state at 3.
     */
    boolean Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;

    int Prop_1_state;

    Collection_UnsynchronizedAddAllMonitor() {
        this.Ref_t = null;
        // Declarations for the Booleans category
        this.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;

        this.Prop_1_state = 0;
    }

    public final int getState() {
        return this.Prop_1_state;
    }

    final boolean Prop_1_event_enter(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, Collection t, Collection s) {
        if (Ref_t == null) Ref_t = new java.lang.ref.WeakReference(t);

        this.RVM_lastevent = 0;

        // generated state machine
        // Prop_1
        Prop_1_state = Prop_1_transition_enter[Prop_1_state];
        // Boolean Category
        Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_modify(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, Collection s) {
        // modify receives only s, so t is read back from the weak reference and is null if it was
        // never set or has been collected.
        Collection t = Ref_t != null ? (Collection) Ref_t.get() : null;

        this.RVM_lastevent = 1;

        // generated state machine
        // Prop_1
        Prop_1_state = Prop_1_transition_modify[Prop_1_state];
        // Boolean Category
        Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_leave(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2, Collection t, Collection s) {
        if (Ref_t == null) Ref_t = new java.lang.ref.WeakReference(t);

        this.RVM_lastevent = 2;

        // generated state machine
        // Prop_1
        Prop_1_state = Prop_1_transition_leave[Prop_1_state];
        // Boolean Category
        Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }
    
    final void Prop_1_handler_fail(JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart UnsynchronizedAddAllMonitorAspectBindings_ajcsjp2) {
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collection_UnsynchronizedAddAll has been violated on line " + ViolationRecorder.getLineOfCode(UnsynchronizedAddAllMonitorAspectBindings_ajcsjp) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Collection_UnsynchronizedAddAll.mop");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The source collection of addAll() has been modified.");
    }

    final void reset() {
        RVM_lastevent = -1;
        // generated state machine
        // Prop_1
        // Boolean Category
        Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
        Prop_1_state = 0;
    }

    boolean alive_parameters_0 = true;

    /**
     * idnum 1 marks the parameter dead, and other ids leave alive_parameters_0 as it is. After an
     * enter, modify or leave (0, 1 or 2), a dead parameter sets RVM_terminated, which the monitor
     * set checks to drop this monitor. With no event since reset (-1), nothing is terminated.
     */
    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 1:
            alive_parameters_0 = false;
            break;
        }
        switch(RVM_lastevent) {

            case -1:
            return;
            case 0:
            
            if(!alive_parameters_0){
                RVM_terminated = true;
                return;
            }
            break;
            case 1:
            
            if(!alive_parameters_0){
                RVM_terminated = true;
                return;
            }
            break;
            case 2:
            
            if(!alive_parameters_0){
                RVM_terminated = true;
                return;
            }
            break;
        }
        return;
    }

    /**
     * Matches the three event methods and the four entries in each transition table.
     */
    public static int getNumberOfEvents() {
        return 3;
    }

    public static int getNumberOfStates() {
        return 4;
    }

}
