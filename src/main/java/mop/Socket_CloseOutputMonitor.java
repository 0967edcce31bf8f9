/*
 * Tracks one socket and its output stream through a five-state machine driven by three events:
 * getting the output stream, closing or shutting down the socket, and using the stream. Each event
 * method records its index in RVM_lastevent, steps Prop_1_state through that event's transition
 * table, and sets the match flag when the new state is 1. Socket and stream are held only through
 * weak references, bound the first time each is seen. terminateInternal receives the index of a
 * parameter that is no longer alive and marks the monitor terminated when the last event depends
 * on it.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

class Socket_CloseOutputMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/* Indices */
	WeakReference Ref_output = null;
	/**
	 * Weak references, so the monitor does not keep the socket or stream reachable; each is set
	 * once and never replaced.
	 */
	WeakReference Ref_sock = null;

	/* States */
	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next one; state 4 maps to 4 in
	 * every table, so it is a sink. Trace: getoutput 0→2, close 2→3, use 3→1 (match).
	 */
	final static int Prop_1_transition_getoutput[] = {2,4,4,4,4};
	final static int Prop_1_transition_close[] = {4,4,3,4,4};
	/**
	 * Use from state 3 or 1 gives 1, so every further use after a close matches again; use in
	 * states 0 or 2 falls to 4.
	 */
	final static int Prop_1_transition_use[] = {4,1,4,1,4};

	/* Auxiliary Categories */
	boolean Socket_CloseOutputMonitor_Prop_1_Category_match = false;
	

	/* Constructor */
	Socket_CloseOutputMonitor() {
		Prop_1_state = 0;
	}

	final public int getState() { return Prop_1_state; }

	/* event Prop_1_event_getoutput */	
	final boolean Prop_1_event_getoutput(
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing,
		Socket sock, OutputStream output) {
		// Only the first getoutput binds the references; later calls keep the originally bound
		// objects.
		if (Ref_output == null) {
			Ref_output = new WeakReference(output);
		}
		if (Ref_sock == null) {
			Ref_sock = new WeakReference(sock);
		}

		this.RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_getoutput[Prop_1_state];
		// Recomputed after every event, so the flag is true only while the state is 1.
		Socket_CloseOutputMonitor_Prop_1_Category_match = Prop_1_state == 1 ? true : false;

		return true;
	}


	/* event Prop_1_event_close */	
	final boolean Prop_1_event_close(
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing,
		Socket sock) {
		OutputStream output = Ref_output != null ? (OutputStream) Ref_output.get() : null;
		if (Ref_sock == null) {
			Ref_sock = new WeakReference(sock);
		}

		this.RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_CloseOutputMonitor_Prop_1_Category_match = Prop_1_state == 1 ? true : false;

		return true;
	}


	/* event Prop_1_event_use */	
	final boolean Prop_1_event_use(
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing,
		OutputStream output) {
		Socket sock = Ref_sock != null ? (Socket) Ref_sock.get() : null;
		if (Ref_output == null) {
			Ref_output = new WeakReference(output);
		}

		this.RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_use[Prop_1_state];
		Socket_CloseOutputMonitor_Prop_1_Category_match = Prop_1_state == 1 ? true : false;

		return true;
	}


	/* handler Prop_1_handler_match */	
	final void Prop_1_handler_match(
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_joinpoint,
		final JoinPoint.StaticPart Socket_CloseOutputsharedPointcut_enclosing) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_CloseOutput has been violated on line " + ViolationRecorder.getLineOfCode(Socket_CloseOutputsharedPointcut_joinpoint) + ". " + "Documentation for this property can be found at https://props.example/scripts/props/Socket_CloseOutput.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The output stream of a closed socket is about to be used.");
		
	}


	/**
	 * Setting RVM_lastevent to -1 makes terminateInternal return early until another event
	 * arrives.
	 */
	final void reset() {
		this.RVM_lastevent = -1;
		Prop_1_state = 0;
		
		Socket_CloseOutputMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * idnum 1 clears both alive flags, while idnum 0 clears only the first.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 0:
			alive_parameters_0 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		// An event-0 monitor terminates once alive_parameters_0 is false; after events 1 or 2 it
		// needs alive_parameters_1 false, which only idnum 1 sets.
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
			if(!alive_parameters_1) {
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			if(!alive_parameters_1) {
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}

	/**
	 * Matches the three transition tables and their five entries.
	 */
	static public int getNumberOfEvents() { return 3; }
	static public int getNumberOfStates() { return 5; }

}
