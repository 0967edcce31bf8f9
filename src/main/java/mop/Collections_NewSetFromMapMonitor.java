package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * Reports a match, meaning state 1, when a non-empty map is handed to newSetFromMap, or when the
 * map is accessed after an empty one was handed over.
 */
class Collections_NewSetFromMapMonitor extends AbstractSynchronizedMonitor implements
    Cloneable, RVMObject {

    protected Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    int Prop_1_state;

    // Declarations for the Booleans category
    static final int Prop_1_transition_create[] = { 2, 3, 3, 3 };
    /**
     * Example: create on an empty map takes 0 to 2, then access takes 2 to 1 and matches.
     * bad_create takes 0 straight to 1. Any event in state 1 moves to 3, which maps to itself and
     * never matches.
     */
    static final int Prop_1_transition_bad_create[] = { 1, 3, 3, 3 };
    static final int Prop_1_transition_access[] = { 3, 3, 1, 3 };
    boolean Collections_NewSetFromMapMonitor_Prop_1_Category_match;

    Collections_NewSetFromMapMonitor() {
        // Declarations for the Booleans category
        this.Collections_NewSetFromMapMonitor_Prop_1_Category_match = false;

        this.Prop_1_state = 0;
    }

    public final int getState() {
        return this.Prop_1_state;
    }

    /**
     * On a non-empty map this returns false without changing state or lastevent, and clears the
     * match flag, so a match of the previous event is not reported again.
     */
    final boolean Prop_1_event_create(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, Map map) {
        // only applies to an empty map
        if(!(map.size()==0)) { Collections_NewSetFromMapMonitor_Prop_1_Category_match = false; return false; }

        this.RVM_lastevent = 0;

        // generated state machine
        // Prop_1
        Prop_1_state = Prop_1_transition_create[Prop_1_state];
        // Boolean Category
        Collections_NewSetFromMapMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }
    
    /**
     * Mirror of create: only a map with size above 0 advances, and an empty map leaves state and
     * lastevent as they were and clears the flag.
     */
    final boolean Prop_1_event_bad_create(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, Map map) {
        // only applies to a non-empty map
        if(!(map.size()>0)) { Collections_NewSetFromMapMonitor_Prop_1_Category_match = false; return false; }

        this.RVM_lastevent = 1;

        // generated state machine
        // Prop_1
        Prop_1_state = Prop_1_transition_bad_create[Prop_1_state];
        // Boolean Category
        Collections_NewSetFromMapMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }

    final boolean Prop_1_event_access(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2, Map map) {
        this.RVM_lastevent = 2;

        // generated state machine
        // Prop_1
        Prop_1_state = Prop_1_transition_access[Prop_1_state];
        // Boolean Category
        Collections_NewSetFromMapMonitor_Prop_1_Category_match = (Prop_1_state == 1);
        return true;
    }
    final void Prop_1_handler_match(JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp, JoinPoint.StaticPart CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp2) {
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_NewSetFromMap has been violated on line " + ViolationRecorder.getLineOfCode(CollectionsNewSetFromMapMonitorAspectBindings_ajcsjp) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Collections_NewSetFromMap.mop");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The map used in Collections.newSetFromMap() must be empty before calling this method, and should not be accessed directly after this method returns.");
    }

    final void reset() {
        RVM_lastevent = -1;
        // generated state machine
        // Prop_1
        // Boolean Category
        Collections_NewSetFromMapMonitor_Prop_1_Category_match = false;
        Prop_1_state = 0;
    }

    boolean alive_parameters_0 = true;

    /**
     * Only idnum 0 clears alive_parameters_0. Termination can happen only when create was the last
     * event; after bad_create or access the monitor stays live.
     */
    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 0:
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
            
            return;
            case 2:
            
            return;
        }
        return;
    }

    public static int getNumberOfEvents() {
        return 3;
    }

    public static int getNumberOfStates() {
        return 4;
    }

}
