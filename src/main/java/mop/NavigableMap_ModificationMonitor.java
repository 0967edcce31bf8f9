/*
 * Tracks two NavigableMaps, a collection view and an iterator as a seven-state machine driven by
 * eight event methods. Each event method weakly binds any parameter it carries that is not yet
 * bound and records its own index in RVM_lastevent. It then looks up the next state in that
 * event's table and sets the match flag when the state reaches 1. Prop_1_handler_match logs the
 * violation and reset returns to state 0. terminateInternal uses the recorded last event to decide
 * when enough bound objects are gone that the monitor can be marked terminated.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.ref.CachedWeakReference;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableMap;

import org.aspectj.lang.JoinPoint;

class NavigableMap_ModificationMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, INavigableMap_ModificationMonitor{

	/**
	 * Turns the checked clone exception into an InternalError so callers need not declare or catch
	 * it.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
    
    /**
     * Bound lazily by the event methods; each is assigned only while still null, so the first
     * object seen for a parameter stays bound, and reset leaves them as they are.
     */
    WeakReference Ref_c = null;
    WeakReference Ref_m1 = null;
    WeakReference Ref_m2 = null;
    WeakReference Ref_i = null;
	/* State for template Prop_1 */
	int Prop_1_state;
	/* Transition function */
	final static int[] Prop_1_transition_create = {5, 6, 6, 6, 6, 6, 6};
	final static int[] Prop_1_transition_getset1 = {6, 6, 6, 6, 6, 4, 6};
	final static int[] Prop_1_transition_getset2 = {6, 6, 6, 6, 6, 4, 6};
	final static int[] Prop_1_transition_getiter = {6, 6, 6, 6, 2, 6, 6};
	final static int[] Prop_1_transition_modify1 = {6, 6, 3, 3, 4, 5, 6};
	final static int[] Prop_1_transition_modify2 = {6, 6, 3, 3, 4, 5, 6};
	final static int[] Prop_1_transition_modify3 = {6, 6, 3, 3, 4, 6, 6};
	final static int[] Prop_1_transition_useiter = {6, 6, 2, 1, 6, 6, 6};
	/**
	 * True only right after a move into state 1; since every table sends 1 to 6, the next event
	 * clears it.
	 */
	boolean NavigableMap_ModificationMonitor_Prop_1_Category_match = false;

    private final long tau;
    /**
     * Starts in state 0; the two cached references are fixed here and are separate from the lazily
     * bound Ref_m1 and Ref_m2.
     */
    NavigableMap_ModificationMonitor(long tau, CachedWeakReference RVMRef_m1, CachedWeakReference RVMRef_m2){
        this.tau = tau;
    	Prop_1_state = 0;
        this.RVMRef_m1 = RVMRef_m1;
        this.RVMRef_m2 = RVMRef_m2;
    }

	public final int getState(){
		return Prop_1_state;
	}
    
    /**
     * Stays -1 until setDisable is called.
     */
    private long disable = -1;
    final CachedWeakReference RVMRef_m1;
    final CachedWeakReference RVMRef_m2;

	public final long getTau(){
		return tau;
	}
	
	public final long getDisable() {
		return disable;
	}
	
	public final void setDisable(final long disable) {
		this.disable = disable;
	}
	
	/**
	 * Binds both maps; like every event method here it always returns true.
	 */
	final boolean Prop_1_event_create(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, NavigableMap m1, NavigableMap m2){

		Collection c = null;
        if(Ref_c != null){
			c = (Collection)Ref_c.get();
        }
        
		Iterator i = null;
        if(Ref_i != null){
			i = (Iterator)Ref_i.get();
        }
        if(Ref_m1 == null){
			Ref_m1 = new WeakReference(m1);
        }
        if(Ref_m2 == null){
			Ref_m2 = new WeakReference(m2);
        }
		// Events are numbered 0 to 7 in declaration order; terminateInternal switches on this
		// value.
		this.RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_getset1(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, NavigableMap m1, Collection c){

		NavigableMap m2 = null;
        if(Ref_m2 != null){
			m2 = (NavigableMap)Ref_m2.get();
        }
        
		Iterator i = null;
        if(Ref_i != null){
			i = (Iterator)Ref_i.get();
        }
        if(Ref_c == null){
			Ref_c = new WeakReference(c);
        }
        if(Ref_m1 == null){
			Ref_m1 = new WeakReference(m1);
        }
		this.RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_getset1[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_getset2(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, NavigableMap m2, Collection c){

		NavigableMap m1 = null;
        if(Ref_m1 != null){
			m1 = (NavigableMap)Ref_m1.get();
        }
        
		Iterator i = null;
        if(Ref_i != null){
			i = (Iterator)Ref_i.get();
        }
        if(Ref_c == null){
			Ref_c = new WeakReference(c);
        }
        if(Ref_m2 == null){
			Ref_m2 = new WeakReference(m2);
        }
		this.RVM_lastevent = 2;


		Prop_1_state = Prop_1_transition_getset2[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_getiter(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, Collection c, Iterator i){

		NavigableMap m1 = null;
        if(Ref_m1 != null){
			m1 = (NavigableMap)Ref_m1.get();
        }
        
		NavigableMap m2 = null;
        if(Ref_m2 != null){
			m2 = (NavigableMap)Ref_m2.get();
        }
        if(Ref_c == null){
			Ref_c = new WeakReference(c);
        }
        if(Ref_i == null){
			Ref_i = new WeakReference(i);
        }
		this.RVM_lastevent = 3;


		Prop_1_state = Prop_1_transition_getiter[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_modify1(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, NavigableMap m1){

		NavigableMap m2 = null;
        if(Ref_m2 != null){
			m2 = (NavigableMap)Ref_m2.get();
        }
        
		Collection c = null;
        if(Ref_c != null){
			c = (Collection)Ref_c.get();
        }

		Iterator i = null;
        if(Ref_i != null){
			i = (Iterator)Ref_i.get();
        }
        if(Ref_m1 == null){
			Ref_m1 = new WeakReference(m1);
        }
		this.RVM_lastevent = 4;


		Prop_1_state = Prop_1_transition_modify1[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_modify2(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, NavigableMap m2){

		NavigableMap m1 = null;
        if(Ref_m1 != null){
			m1 = (NavigableMap)Ref_m1.get();
        }
        
		Collection c = null;
        if(Ref_c != null){
			c = (Collection)Ref_c.get();
        }

		Iterator i = null;
        if(Ref_i != null){
			i = (Iterator)Ref_i.get();
        }
        if(Ref_m2 == null){
			Ref_m2 = new WeakReference(m2);
        }
		this.RVM_lastevent = 5;


		Prop_1_state = Prop_1_transition_modify2[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_modify3(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, Collection c){

		NavigableMap m1 = null;
        if(Ref_m1 != null){
			m1 = (NavigableMap)Ref_m1.get();
        }
        
		NavigableMap m2 = null;
        if(Ref_m2 != null){
			m2 = (NavigableMap)Ref_m2.get();
        }

		Iterator i = null;
        if(Ref_i != null){
			i = (Iterator)Ref_i.get();
        }
        if(Ref_c == null){
			Ref_c = new WeakReference(c);
        }
		this.RVM_lastevent = 6;


		Prop_1_state = Prop_1_transition_modify3[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_useiter(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, Iterator i){

		NavigableMap m1 = null;
        if(Ref_m1 != null){
			m1 = (NavigableMap)Ref_m1.get();
        }
        
		NavigableMap m2 = null;
        if(Ref_m2 != null){
			m2 = (NavigableMap)Ref_m2.get();
        }

		Collection c = null;
        if(Ref_c != null){
			c = (Collection)Ref_c.get();
        }
        if(Ref_i == null){
			Ref_i = new WeakReference(i);
        }
		this.RVM_lastevent = 7;


		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];

		NavigableMap_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	/**
	 * Reports the source line taken from fullsig, then a fixed description of the property.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification NavigableMap_Modification has been violated on line " + ViolationRecorder.getLineOfCode(fullsig) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/NavigableMap_Modification.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The NavigableMap was modified while an iteration over a collection view of a NavigableMap that shares the same storage.");
	}

	/**
	 * Sets the last event to -1, which makes terminateInternal return before any termination
	 * check.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableMap_ModificationMonitor_Prop_1_Category_match = false;
	}

    /**
     * Eight matches the number of transition tables.
     */
    public static int getNumberOfEvents() {
        return 8;
    }

    /**
     * Seven matches the length of each transition table.
     */
    public static int getNumberOfStates() {
        return 7;
    }
    /**
     * One liveness flag per parameter group; terminateInternal only clears them and nothing here
     * sets them back to true.
     */
    boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;
	boolean alive_parameters_3 = true;
	boolean alive_parameters_4 = true;
	boolean alive_parameters_5 = true;

	/**
	 * The first switch clears the flags tied to idnum: 0 clears flags 0 and 3, 1 clears 1 and 4, 2
	 * clears 0 to 2, and 3 clears all six; any other value clears none but still reaches the check
	 * below.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			alive_parameters_3 = false;
			break;
			case 1:
			alive_parameters_1 = false;
			alive_parameters_4 = false;
			break;
			case 2:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			alive_parameters_2 = false;
			break;
			case 3:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			alive_parameters_2 = false;
			alive_parameters_3 = false;
			alive_parameters_4 = false;
			alive_parameters_5 = false;
			break;
		}
		// For the last event seen, the monitor is marked terminated once every flag that event
		// depends on is cleared; e.g. after modify1 (event 4) idnum 0, 1 or 2 leave flag 5 set,
		// but idnum 3 clears it and terminates the monitor.
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0: //create
			// Either flag 0 or 1 keeps it alive; idnum 2 or 3 alone clears both, as do idnum 0 and
			// 1 together.
			if(!(alive_parameters_0 || alive_parameters_1)){
				RVM_terminated = true;
				return;
			}
			break;
			case 1: //getset1
			if(!(alive_parameters_2)){
				RVM_terminated = true;
				return;
			}
			break;
			case 2: //getset2
			if(!(alive_parameters_2)){
				RVM_terminated = true;
				return;
			}
			break;
			case 3: //getiter
			// Any of flags 2, 3 or 4 keeps it alive, so it ends only after idnum 3, or after idnum
			// 0, 1 and 2 have all been seen.
			if(!(alive_parameters_3 || alive_parameters_4 || alive_parameters_2)){
				RVM_terminated = true;
				return;
			}
			break;
			case 4: //modify1
			if(!(alive_parameters_5)){
				RVM_terminated = true;
				return;
			}
			break;
			case 5: //modify2
			if(!(alive_parameters_5)){
				RVM_terminated = true;
				return;
			}
			break;
			case 6: //modify3
			if(!(alive_parameters_5)){
				RVM_terminated = true;
				return;
			}
			break;
			case 7: //useiter
			if(!(alive_parameters_3 || alive_parameters_4 || alive_parameters_2)){
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}

}
