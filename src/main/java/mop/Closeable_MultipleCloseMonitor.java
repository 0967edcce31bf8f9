/*
 * Tracks how often close has been called on one monitored Closeable, using a four-state table.
 * Each close event moves Prop_1_state through the table. Reaching state 2 sets the match flag,
 * which the owning monitor set checks before calling the match handler, and that handler logs a
 * critical violation. terminateInternal marks the monitor terminated once its parameter is no
 * longer alive, but only after at least one event has been seen. reset puts every field back to
 * its fresh values.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

class Closeable_MultipleCloseMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	boolean Closeable_MultipleCloseMonitor_Prop_1_Category_match = false;

	@java.lang.Override
	protected java.lang.Object clone() {
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e) {
			// The checked exception is wrapped in an InternalError so that clone needs no throws
			// clause.
			throw new InternalError(e.toString());
		}
	}

	
	/**
	 * Indexed by the current state. From 0, a first close gives 1, a second gives 2 (a match), and
	 * any further close keeps 2, so each later close reports again.
	 */
	static final int[] Prop_1_transition_close = { 1, 2, 2, 3 };

//time of creation
	Closeable_MultipleCloseMonitor() {
		Prop_1_state = 0;
	}
	
	public final int getState(){
		return Prop_1_state;
	}
	
	//event close
	final boolean Prop_1_event_close(JoinPoint.StaticPart RVM_staticEvent , JoinPoint.StaticPart enclosingStaticEvent,final java.io.Closeable c) {
		boolean RVM_triggered  = false;
			RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		// The flag is recomputed on every event, so it reflects only the state this call reached.
		Closeable_MultipleCloseMonitor_Prop_1_Category_match = Prop_1_state == 2;
		RVM_triggered = true;
		return RVM_triggered ;
	}

	//handler for match
	final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticEvent , JoinPoint.StaticPart enclosingStaticEvent) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Closeable_MultipleClose has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticEvent) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Closeable_MultipleClose.mop" );
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "close() was invoked multiple times.");
	}

	
	
	
	public static int getNumberOfEvents() {
		return 1;
	}
	
	public static int getNumberOfStates(){
		return 4;
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Closeable_MultipleCloseMonitor_Prop_1_Category_match = false;
	}

	int Prop_1_state;
	boolean alive_parameters_0 = true;

	/**
	 * Only idnum 0 changes liveness. A monitor that has seen no event (RVM_lastevent -1) is never
	 * terminated here.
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
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
	
	
}
