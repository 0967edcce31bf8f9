/*
 * Tracks one ServerSocket through a six-state table machine and flags a match when a receive
 * buffer above 64K is set once the socket is already bound. Each event method stores its event
 * number in RVM_lastevent, steps Prop_1_state through that event's table, and sets the match flag
 * when the new state is 4. The owning set calls Prop_1_handler_match when the flag is set.
 * terminateInternal uses the last event and whether the socket is still alive to mark the monitor
 * terminated.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.ServerSocket;

import org.aspectj.lang.JoinPoint;

class ServerSocket_LargeReceiveBufferMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next; 0 is initial, 4 is the match
	 * and 5 is a sink every table keeps. Example: create_unbound takes 0 to 2, set(131072) keeps
	 * 2, bind takes 2 to 3, set(131072) takes 3 to 4 and matches; create_bound (0 to 1) then a
	 * large set (1 to 4) also matches; any event after 4 goes to 5.
	 */
	final static int[] Prop_1_transition_create_bound = { 1, 5, 5, 5, 5, 5 };
	final static int[] Prop_1_transition_create_unbound = { 2, 5, 5, 5, 5, 5 };
	final static int[] Prop_1_transition_bind = { 5, 5, 3, 3, 5, 5 };
	final static int[] Prop_1_transition_set = { 5, 4, 2, 4, 5, 5 };
	boolean ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;

	public final int getState() {
		return Prop_1_state;
	}

	ServerSocket_LargeReceiveBufferMonitor() {
		Prop_1_state = 0;
	}

	final boolean Prop_1_event_create_bound(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock) {
	// Event numbers 0 to 3 stored here are the cases terminateInternal switches on.
	RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
		// The flag reflects only the latest step, so it is true just on the event that enters
		// state 4.
		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_create_unbound(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock) {
	RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];
		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_bind(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock) {
	RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_set(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, ServerSocket sock, int size) {
		// only buffers above 64K count as a set event
		boolean MOP_match = (size > 65536);
		// A size of exactly 65536 leaves the state and last event untouched and clears the match
		// flag; 65537 advances.
		if (MOP_match) {
	RVM_lastevent = 3;
			Prop_1_state = Prop_1_transition_set[Prop_1_state];
			ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		} else {
			ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
		}
		// True only when the size passed the threshold and the event was applied.
		return MOP_match;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_LargeReceiveBuffer has been violated on line " + ViolationRecorder.getLineOfCode(MOP_staticPart) + ". Documentation for this property can be found at " + "https://props.example/ServerSocket_LargeReceiveBuffer.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A receive window large than 64K bytes must be set before the server socket is bound.");
	}



	/**
	 * Returns to the initial state; with RVM_lastevent at -1, terminateInternal will not terminate
	 * the monitor until another event is recorded.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
	}


	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the socket parameter dead; once it is dead and any event 0 to 3 was recorded,
	 * RVM_terminated is set so the set drops this monitor on its next event.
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
				//sock_Monitor
				//alive_sock
			{
				if (!(alive_parameters_0)) {
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 1:
				//sock_Monitor
				//alive_sock
			{
				if (!(alive_parameters_0)) {
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 2:
				//sock_Monitor
				//alive_sock
			{
				if (!(alive_parameters_0)) {
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 3:
				//sock_Monitor
				//alive_sock
			{
				if (!(alive_parameters_0)) {
					RVM_terminated = true;
					return;
				}
			}
			break;
		}
	}


	/**
	 * These counts match the four event tables and the six entries in each.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 6;
	}

}
