/*
 * Tracks one ServerSocket through the same six-state machine as the performance-preferences
 * monitor and logs a critical violation when SO_REUSEADDR is set after the socket is bound. Each
 * event method stores its number in RVM_lastevent, moves the state through that event's table and
 * raises the match flag on reaching state 4. The caller uses that flag to invoke
 * Prop_1_handler_match. terminateInternal marks the monitor terminated once the socket parameter
 * is dead and any event has been seen; reset returns it to state 0.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.ServerSocket;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ServerSocket_ReuseAddressMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Index into every transition table; starts at 0 and stays within 0 to 5.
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
	 * Port-taking constructor: from 0 to 1, bound at creation. Any creation event after the first
	 * sends the monitor to sink state 5.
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
	 * No-argument constructor: from 0 to 2, unbound.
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
	 * Bind leads to 3 from 2 or 3 and to 5 otherwise, so it can never produce a match.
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
	 * Set in state 2 keeps 2, since setting the option before binding is allowed. In 1 or 3 it
	 * reaches 4, the violation. Example: create_bound 0→1, set 1→4, then any further event 4→5.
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
	 * Set only by the event that entered state 4. Since 4 leads only to 5, each monitor reports at
	 * most once.
	 */
	boolean ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;

	ServerSocket_ReuseAddressMonitor() {
		this.Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_bound(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	final boolean Prop_1_event_create_unbound(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	final boolean Prop_1_event_bind(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	final boolean Prop_1_event_set(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = Prop_1_state == 4;
		return true;
	}

	/**
	 * Logs the violated property with the caller's line of code from the join point, followed by
	 * the reason.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_ReuseAddress has been violated on line " + ViolationRecorder.getLineOfCode(MOP_thiz_jp) + ". Documentation for this property can be found at https://specs.example/props/ServerSocket_ReuseAddress.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The behavior of setting SO_REUSEADDR after a socket is bound is not defined.");
	}

	/**
	 * Setting the last event back to -1 means terminateInternal will not terminate the monitor
	 * until a new event arrives.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = false;
	}

	// Declarations for the Static Optimizations 
	boolean UNDECIDED_alive_parameters_0 = true;

	/**
	 * idnum 0 is the socket parameter. Once it is dead and the last event is any of 0 to 3, the
	 * monitor is marked terminated. The four cases share one body, so a new event number needs its
	 * own matching case.
	 */
	final protected void terminateInternal(int idnum) {
		switch (idnum) {
			case 0:
				UNDECIDED_alive_parameters_0 = false;
				break;
		}
		switch (RVM_lastevent) {
			case -1:
				return;
			case 0: {
				if (!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 1: {
				if (!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 2: {
				if (!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
			case 3: {
				if (!UNDECIDED_alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			}
				break;
		}
		return;
	}

	/**
	 * Four events and six states, matching RVM_lastevent values 0 to 3 and the transition table
	 * lengths.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 6;
	}

}
