/*
 * Follows one socket through a five-state machine driven by six events: creation as connected or
 * unconnected, connect, getting the input stream, close and shutdown. Each event method stores its
 * index in RVM_lastevent, looks up the next state in that event's transition table, and sets the
 * fail flag when the new state is 4. State 4 maps to itself in every table, so once failed the
 * flag stays true on every later event until reset. terminateInternal marks the monitor terminated
 * after any recorded event once its single parameter is reported dead.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.Socket;

import org.aspectj.lang.JoinPoint;

class Socket_InputStreamUnavailableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	@Override
	protected Object clone() {
		// Any CloneNotSupportedException is turned into an unchecked InternalError.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/* States */
	int Prop_1_state;
	/**
	 * Rows are indexed by the current state. Create moves state 0 to 3 (connected) or 1
	 * (unconnected), and any create after state 0 goes to 4.
	 */
	final static int Prop_1_transition_create_connected[] = {3,4,4,4,4};
	final static int Prop_1_transition_create_unconnected[] = {1,4,4,4,4};
	/**
	 * Only an unconnected socket, state 1, can connect; that moves it to 3.
	 */
	final static int Prop_1_transition_connect[] = {4,3,4,4,4};
	/**
	 * Getting the stream succeeds only in state 3. Trace: create_unconnected then get gives 0→1→4,
	 * which fails; create_connected, close, get gives 0→3→2→4, which also fails.
	 */
	final static int Prop_1_transition_get[] = {4,4,4,3,4};
	/**
	 * Close and shutdown share this table, moving states 2 and 3 to 2; closing in state 1 falls to
	 * 4.
	 */
	final static int Prop_1_transition_close[] = {4,4,2,2,4};
	final static int Prop_1_transition_shutdown[] = {4,4,2,2,4};

	/* Auxiliary Categories */
	boolean Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	

	/* Constructor */
	Socket_InputStreamUnavailableMonitor() {
		Prop_1_state = 0;
	}

	final public int getState() { return Prop_1_state; }

	/* event Prop_1_event_create_connected */	
	final boolean Prop_1_event_create_connected(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing,
		Socket sock) {

		this.RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		// Recomputed after every event, so it is true exactly while the state is 4.
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = Prop_1_state == 4 ? true : false;

		return true;
	}


	/* event Prop_1_event_create_unconnected */	
	final boolean Prop_1_event_create_unconnected(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing,
		Socket sock) {

		this.RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = Prop_1_state == 4 ? true : false;

		return true;
	}


	/* event Prop_1_event_connect */	
	final boolean Prop_1_event_connect(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing,
		Socket sock) {

		this.RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = Prop_1_state == 4 ? true : false;

		return true;
	}


	/* event Prop_1_event_get */	
	final boolean Prop_1_event_get(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing,
		Socket sock) {

		// A get in state 3 stays in 3, so repeated gets on a connected open socket never fail.
		this.RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_get[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = Prop_1_state == 4 ? true : false;

		return true;
	}


	/* event Prop_1_event_close */	
	final boolean Prop_1_event_close(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing,
		Socket sock) {

		this.RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = Prop_1_state == 4 ? true : false;

		return true;
	}


	/* event Prop_1_event_shutdown */	
	final boolean Prop_1_event_shutdown(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing,
		Socket sock) {

		this.RVM_lastevent = 5;
		Prop_1_state = Prop_1_transition_shutdown[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = Prop_1_state == 4 ? true : false;

		return true;
	}


	/* handler Prop_1_handler_fail */	
	final void Prop_1_handler_fail(
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_InputStreamUnavailablesharedPointcut_enclosing) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_InputStreamUnavailable has been violated on line " + ViolationRecorder.getLineOfCode(Socket_InputStreamUnavailablesharedPointcut_joinpoint) + ". " + "Documentation for this property can be found at https://props.example/scripts/props/Socket_InputStreamUnavailable.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An input stream is unavailable if the socket is closed, is not connected, or the socket input has been shutdown.");
		
	}


	/**
	 * Returns to state 0 and sets RVM_lastevent to -1, so terminateInternal does nothing until
	 * another event occurs.
	 */
	final void reset() {
		this.RVM_lastevent = -1;
		Prop_1_state = 0;
		
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * There is only one parameter, so idnum 0 is the only index that changes anything; other
	 * values fall through both switches harmlessly.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// Every event index 0 to 5 applies the same rule: terminate once alive_parameters_0 is
		// false.
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 3:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 4:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 5:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}

	/**
	 * Six events and five states, matching the six tables and their five entries.
	 */
	static public int getNumberOfEvents() { return 6; }
	static public int getNumberOfStates() { return 5; }

}
