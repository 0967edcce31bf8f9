/*
 * Detects a write or flush on a Writer after that Writer was closed, using a four-state machine
 * over two events: manipulate (0) and close (1). Each event method looks up the next state in its
 * table and recomputes the match flag. The monitor set checks that flag to call the handler.
 * terminateInternal marks the monitor terminated once idnum 0 clears the Writer's alive flag after
 * at least one event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import java.io.Writer;

import org.aspectj.lang.JoinPoint;

class Writer_ManipulateAfterCloseMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject
{

	static public int getNumberOfEvents() {
		return 2;
	}

	static public int getNumberOfStates() {
		return 4;
	}


    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
	int Prop_1_state;

	/**
	 * States are 0 start, 2 closed, 1 match and 3 absorbing. Trace close then write: 0 goes to 2,
	 * then 2 goes to 1 and matches. A write before any close goes from 0 to 3, and both tables
	 * keep 3 at 3, so that monitor never matches afterwards.
	 */
	static final int[] Prop_1_transition_manipulate = {3, 1, 1, 3};
	/**
	 * From 1, a further close goes to 3; a repeated close from 2 stays at 2.
	 */
	static final int[] Prop_1_transition_close = {2, 3, 2, 3};
	
	/**
	 * Evaluated while the state is still 0, so it starts false.
	 */
	boolean Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
	
	Writer_ManipulateAfterCloseMonitor(){
		Prop_1_state = 0;
	
	}
	
	
	public final int getState(){
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, Writer w){
		// Stored for terminateInternal, which terminates only after some event has been seen.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		return true;
	}
	final boolean Prop_1_event_close(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, Writer w){
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		return true;
	}

	
	final void Prop_1_handler_match(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig){
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Writer_ManipulateAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(siteSig) + ". Documentation for this property can be found at https://specs.example/props/" + "Writer_ManipulateAfterClose.mop");
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "write() or flush() was invoked after close().");
	}

	
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

	}
	
	
	
	/**
	 * Turns false once terminateInternal receives idnum 0.
	 */
	boolean alive_parameters_0 = true;
	
	@Override
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// With last event -1, meaning none since creation or reset, the monitor stays active.
		// After either event it terminates only when the Writer is no longer alive.
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			//$FALL-THROUGH$
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			//$FALL-THROUGH$
		}
		return;
	}

}
