/*
 * Tracks one thread's start and setDaemon calls through a three-state table and sets the fail flag
 * when state 2 is reached. Each event method records its event number, steps through its
 * transition array and recomputes the flag. The handler logs at CRITICAL level and leaves the
 * state alone. terminateInternal ends the monitor once its parameter is dead after at least one
 * event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Thread_SetDaemonBeforeStartMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	/**
	 * 0 before start, 1 after one start, and 2 as the failing sink.
	 */
	int Prop_1_state;
	
	/**
	 * A first start moves 0 to 1, and a second start moves 1 to 2, so starting twice also fails.
	 */
	static final int[] Prop_1_transition_start = new int[]{1, 2, 2};
	/**
	 * setDaemon before start keeps state 0 and after start gives 2. For setDaemon, start,
	 * setDaemon the state runs 0, 0, 1, 2, and the last step sets the flag.
	 */
	static final int[] Prop_1_transition_setDaemon = new int[]{0, 2, 2};
	
	boolean Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = false;
	
	Thread_SetDaemonBeforeStartMonitor() {
		Prop_1_state = 0;
		
	}
	
	public final int getState() {
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_start(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Thread thread) {
		RVM_lastevent = 0;
		
		
		
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		// Every event from state 2 stays in 2, so the flag remains true from then on.
		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		
		return true;
	}
	
	final boolean Prop_1_event_setDaemon(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Thread thread) {
		RVM_lastevent = 1;
		
		
		
		Prop_1_state = Prop_1_transition_setDaemon[Prop_1_state];
		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		
		return true;
	}
	
	/**
	 * Logs two CRITICAL lines naming the join point's source line; state and flag are untouched.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Thread_SetDaemonBeforeStart has been violated on line " + ViolationRecorder.getLineOfCode(joinPoint) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Thread_SetDaemonBeforeStart.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "setDaemon should not be set after the thread started");
	}
	
	
	/**
	 * RVM_lastevent -1 keeps terminateInternal from ending the monitor until a new event is
	 * recorded.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = false;
	}
	
	boolean alive_parameters_0 = true;
	
	
	/**
	 * Both events follow one rule: once parameter 0 is dead and an event has been recorded,
	 * RVM_terminated is set.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch (RVM_lastevent) {
			case -1:
				return;
			//event start
			case 0:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
			//event setDaemon
			case 1:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
		}
		
	}
	
	public static int getNumberOfEvents() {
		return 2;
	}
	
	public static int getNumberOfStates() {
		return 3;
	}
	
}
