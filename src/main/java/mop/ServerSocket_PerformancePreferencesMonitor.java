/*
 * Tracks one ServerSocket through a six-state machine and logs a critical violation when
 * performance preferences are set after the socket is bound. Each Prop_1_event_* method stores its
 * event number in RVM_lastevent, looks up the next state in that event's transition table and
 * raises the match flag on reaching state 4. The caller reads that flag and calls
 * Prop_1_handler_match. terminateInternal marks the monitor terminated once the socket parameter
 * is reported dead and some event has been seen; reset returns it to state 0.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.ServerSocket;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ServerSocket_PerformancePreferencesMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Every transition table is indexed by this value, so it must stay within 0 to 5.
	 */
	int Prop_1_state; // The state of the monitor

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Constructor taking a port: only state 0 moves on, to 1 (bound at creation). Every other
	 * state falls into 5, which no table ever leaves.
	 */
	final static int[] Prop_1_transition_create_bound = new int[] {
		1,
		5,
		5,
		5,
		5,
		5
	};

	/**
	 * No-argument constructor: 0 goes to 2 (unbound). Any later creation event sends the monitor
	 * to 5.
	 */
	final static int[] Prop_1_transition_create_unbound = new int[] {
		2,
		5,
		5,
		5,
		5,
		5
	};

	/**
	 * Bind moves an unbound socket (2) or an already bound one (3) to 3, and anything else to 5.
	 * No bind entry is 4, so bind alone never matches.
	 */
	final static int[] Prop_1_transition_bind = new int[] {
		5,
		5,
		3,
		3,
		5,
		5
	};

	/**
	 * Set reaches the match state 4 only from a bound state: 1 after a port constructor, or 3
	 * after bind. From 2 it stays at 2, so setting before binding is allowed. Example:
	 * create_unbound 0→2, set 2→2, bind 2→3, set 3→4 and a match.
	 */
	final static int[] Prop_1_transition_set = new int[] {
		5,
		4,
		2,
		4,
		5,
		5
	};

	/**
	 * True only right after the event that moved the state into 4. Because 4 always leads to 5 and
	 * 5 never leaves, a monitor matches at most once.
	 */
	boolean ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;

	ServerSocket_PerformancePreferencesMonitor() {
		this.Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_bound(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	final boolean Prop_1_event_create_unbound(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];
		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	final boolean Prop_1_event_bind(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	final boolean Prop_1_event_set(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	/**
	 * Logs two critical lines: the violated property with the caller's line of code taken from the
	 * join point, and why the call has no effect.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_PerformancePreferences has been violated on line " + ViolationRecorder.getLineOfCode(MOP_thiz_jp) + ". Documentation for this property can be found at https://specs.example/props/ServerSocket_PerformancePreferences.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Invoking ServerSocket.setPerformancePreferences() after the socket has been bound will have no effect.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = false;
	}

	// Declarations for the Static Optimizations 
	boolean UNDECIDED_alive_parameters_0 = true;

	/**
	 * idnum 0 marks the single monitored parameter as no longer alive. A monitor with no event
	 * since creation or reset (lastevent -1) is not terminated here. After any of the four events,
	 * a dead parameter sets RVM_terminated.
	 */
	final protected void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				UNDECIDED_alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
			{
				if(!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 1:
			{
				if(!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 2:
			{
				if(!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 3:
			{
				if(!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
			break;
		}
		return;
	}

	/**
	 * The four events are numbered 0 to 3, as stored in RVM_lastevent.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	/**
	 * Six states, matching the length of each transition table.
	 */
	public static int getNumberOfStates() {
		return 6;
	}

}
