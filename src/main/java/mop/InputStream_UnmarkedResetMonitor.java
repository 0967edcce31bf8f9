/*
 * Tracks, for one input stream, whether reset() has been called before any mark(), by stepping a
 * three-state table on each event and flagging the failure state. Each event method indexes its
 * transition array with the current state, stores the result and recomputes the fail flag, which
 * the monitor set reads to decide whether to call Prop_1_handler_fail. reset() returns the monitor
 * to its start, and terminateInternal retires it once its stream parameter is dead and an event
 * has been seen.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class InputStream_UnmarkedResetMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject{

	// 0 -> uninitialized
	// 1 -> marked
	// 2 -> Prop_1_FAIL
	@Override
	protected Object clone(){
	try{
	return super.clone();
	}
	catch(CloneNotSupportedException e){
		throw new InternalError(e.toString());
	}
	}
	int Prop_1_state;
	
	
	/**
	 * Indexed by the current state: mark moves the start state to marked and keeps marked as
	 * marked, but leaves the fail state 2 unchanged.
	 */
	static final int[] Prop_1_transition_mark = {1, 1, 2 };
	/**
	 * A reset from the start state fails (0 to 2), a reset after a mark stays marked, and failure
	 * is kept. So reset then mark gives 2 then 2, while mark then reset gives 1 then 1.
	 */
	static final int[] Prop_1_transition_reset = {2, 1, 2 };
	boolean InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = false;
	InputStream_UnmarkedResetMonitor(){
		Prop_1_state = 0;
	}
	
	@Override
	public final int getState() {
	  return Prop_1_state;
	}
	
	final boolean Prop_1_event_mark(org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p ) {
		RVM_lastevent = 0;

		
		int nextState = Prop_1_transition_mark[Prop_1_state];
		Prop_1_state = nextState;
		InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}
	

	final boolean Prop_1_event_reset(org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p ) {
		RVM_lastevent = 1;

		
		int nextState = Prop_1_transition_reset[Prop_1_state];
		Prop_1_state = nextState;
		InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}
	
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification InputStream_UnmarkedReset has been violated on line "+ ViolationRecorder.getLineOfCode(mop_AJPoint) + ". Documentation for this property can be found at " +
				"https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/InputStream_UnmarkedReset.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "BufferedInputStream, DataInputStream and LineNumberInputStream allow reset() only after mark() has been invoked.");
	}
	
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = false;
	}
	
	boolean alive_parameters_0 = true;
	
	@Override
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// A monitor whose last event is -1, as set by reset(), is never marked terminated here.
		// After a mark or reset event it terminates as soon as its stream parameter is dead.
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
		}
		return;
	}
	
	public static int getNumberOfEvents() {
		return 2;
		}

   public static int getNumberOfStates() {
		return 3;
		}
}
