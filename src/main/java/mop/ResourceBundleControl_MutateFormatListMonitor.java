/*
 * A finite-state monitor for one list that moves between four states on create and mutate events,
 * using two lookup tables. It raises its match flag when a list that came from a create event is
 * then mutated. State 0 is the start, 2 means created, 1 is the match state and 3 is a sink that
 * no event leaves. The owning set calls the event methods and, when the match flag is set,
 * Prop_1_handler_match; reset returns the monitor to state 0.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

/**
 * This class implements the actual monitors for monitored objects.
 */
@SuppressWarnings("unused")
class ResourceBundleControl_MutateFormatListMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * Ensures that each monitor can clone itself.
	 */ 
	@Override protected Object clone(){
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	
	
	
	int Prop_1_state; // state of property Prop_1 : 4 states.
	
	/**
	 * Indexed by the current state: create from the start goes to 2, and any other state falls
	 * into the sink 3, so a second create on the same monitor ends any chance of a match.
	 */
	static final int[] Prop_1_transition_create = new int[4];
	
	static {
		
		Prop_1_transition_create[0] = 2;
		Prop_1_transition_create[1] = 3;
		Prop_1_transition_create[2] = 3;
		Prop_1_transition_create[3] = 3;
		
	}
	
	/**
	 * Mutate only matters in state 2, where it gives the match state 1; e.g. create then mutate
	 * traces 0 -> 2 -> 1, while mutate first traces 0 -> 3 and stays there.
	 */
	static final int[] Prop_1_transition_mutate = new int[4];
	
	static {
		
		Prop_1_transition_mutate[0] = 3;
		Prop_1_transition_mutate[1] = 3;
		Prop_1_transition_mutate[2] = 1;
		Prop_1_transition_mutate[3] = 3;
		
	}
	
	
	boolean ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = false;
	
	ResourceBundleControl_MutateFormatListMonitor() {
		super();
	
	
		Prop_1_state = 0;
		
	}
	
	public final int getState() {
		return Prop_1_state;
		
	}
	
	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart sig_create, org.aspectj.lang.JoinPoint.StaticPart sigGen_create, java.util.List l) {
		this.RVM_lastevent = 0;
		
		
		
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		
		
		
		
		
		
		return true;
	}
		
		final boolean Prop_1_event_mutate(org.aspectj.lang.JoinPoint.StaticPart sig_mutate, org.aspectj.lang.JoinPoint.StaticPart sigGen_mutate, java.util.List l) {
		this.RVM_lastevent = 1;
		
		
		
		Prop_1_state = Prop_1_transition_mutate[Prop_1_state];
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		
		
		
		
		
		
		return true;
	}
		

	
	
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart sig_create, org.aspectj.lang.JoinPoint.StaticPart sigGen_create){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ResourceBundleControl_MutateFormatList has been violated on line " + ViolationRecorder.getLineOfCode(sig_create) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/ResourceBundleControl_MutateFormatList.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The list returned by ResourceBundle.Control.getFormats() or getCandidateLocales() was mutated.");
	}
	
	
	
	final void reset() {
		this.RVM_lastevent = -1;
		
		
		
		
		
		Prop_1_state = 0;
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = false;
		
	}
	

	boolean alive_parameters_0 = true;

	/**
	 * If the list is collected while the last event was create, no mutate can reach this monitor
	 * any more, so it is marked terminated; after reset (last event -1) or after a mutate it is
	 * left as is.
	 */
	@Override
	protected final void terminateInternal(int idnum){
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
				this.RVM_terminated = true;
				return;
			}
		
			break;
		case 1:
		
		
			break;
		 }
	}




	
	public static int getNumberOfEvents(){
		return 2;
	}

	public static int getNumberOfStates(){
		return 4;
	}
}
