/*
 * Tracks whether URL.setURLStreamHandlerFactory has been called more than once, using a four-state
 * machine driven by a single set event. A match means a second or later call has been seen, and
 * the monitor set answers it by calling the match handler. That handler logs the violation
 * together with the call site's line.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

class URL_SetURLStreamHandlerFactoryMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject
{

	static public int getNumberOfEvents() {
		return 1;
	}

	static public int getNumberOfStates() {
		return 4;
	}


    @Override
    protected Object clone() {
        try {
            // Cannot fail because the class implements Cloneable, so the checked exception is
            // turned into an InternalError.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
	int Prop_1_state;

	/**
	 * Indexed by the current state: 0 goes to 1, 1 goes to 2, and 2 and 3 stay put. Trace: the
	 * first call moves 0 to 1 with no match, the second moves 1 to 2 and matches, and a third
	 * stays at 2 and matches again.
	 */
	static final int[] Prop_1_transition_set = {1, 2, 2, 3};
	
	/**
	 * This field initializer runs before the constructor body while the state is still the default
	 * 0, so it starts false.
	 */
	boolean URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	
	URL_SetURLStreamHandlerFactoryMonitor(){
		Prop_1_state = 0;
	
	}
	
	
	public final int getState(){
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_set(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig){
		// Records event 0 as the last event seen.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		
		return true;
	}

	
	final void Prop_1_handler_match(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig){
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification URL_SetURLStreamHandlerFactory has been violated on line " + ViolationRecorder.getLineOfCode(siteSig) + ". Documentation for this property can be found at https://specs.example/props/" + "URL_SetURLStreamHandlerFactory.mop");
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "URL.setURLStreamHandlerFactory() can be called at most once in a given Java Virtual Machine.");
	}

	
	/**
	 * Returns to the start state, with -1 meaning no event seen yet.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match = (Prop_1_state == 2);

	}
	
	
	
	@Override
	protected final void terminateInternal(int idnum) {
		// No parameters are tracked, so no idnum changes any state and this method never marks the
		// monitor terminated.
		switch(idnum){
			case -1:
			return;
			case 0:
			switch(Prop_1_state) {
				default:
					//do nothing
			}
			return;
		}
		return;
	}

}
