/*
 * Watches one HttpURLConnection with a three-state, table-driven automaton and flags a set call
 * made after connect. State 0 absorbs set calls, and connect moves it to 1. A set from state 1
 * enters state 2, the failure state, which both tables keep. The fail flag mirrors state 2 after
 * each event, and Prop_1_handler_fail logs two critical messages that include
 * ViolationRecorder.getLineOfCode for the triggering call. terminateInternal marks the monitor
 * terminated once the connection is gone and at least one event has been seen.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class HttpURLConnection_SetBeforeConnectMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException ex) {
				throw new InternalError(ex.toString()); 
		}
	}

	// Property
	//States
	final static int Prop_1_transition_set [] = {0,2,2 };
	/**
	 * Worked trace: set, connect, set goes 0, 0, 1, 2, so only the last step fails; a repeated
	 * connect in state 1 stays at 1.
	 */
	final static int Prop_1_transition_connect [] = {1,1,2 };
	int Prop_1_state;

	boolean HttpURLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;

	// Prop_1
	HttpURLConnection_SetBeforeConnectMonitor() {
		Prop_1_state = 0;
}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_set(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart,HttpURLConnection connection) {
		RVM_lastevent = 0;
		 Prop_1_state = Prop_1_transition_set[Prop_1_state];
		// Because state 2 is absorbing, every later event on this connection also leaves the flag
		// true.
		HttpURLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = Prop_1_state == 2;
			return true;
	}

	final boolean Prop_1_event_connect(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart,HttpURLConnection connection) {
		RVM_lastevent = 1;
		 Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		HttpURLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = Prop_1_state == 2;
			return true;
	}


	final void Prop_1_handler_fail(		JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart){
		
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification HttpURLConnection_SetBeforeConnect has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/HttpURLConnection_SetBeforeConnect.mop");
		
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "setFixedLengthStreamingMode(), setChunkedStreamingMode() or setRequestMethod() should not be invoked after the connection was made.");
		}

	/**
	 * Clears the state, the flag and the last event together.
	 */
	final void reset() {
			RVM_lastevent = -1;
		Prop_1_state = 0;
		HttpURLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;
	}

	// Leaf Verification
	boolean alive_parameters_0 = true;

	// Disabling Function 
	protected final void terminateInternal(int idnum) {

		// Only id 0, the connection, is tracked; any other id leaves the liveness flag unchanged.
		switch (idnum) {
			
			case 0:
				alive_parameters_0 = false;
		}

		// If no event has been seen (-1), nothing changes. After a set or connect, the monitor
		// terminates only when the connection is no longer alive.
		tau: switch (RVM_lastevent) {
			
			case -1:
				return;


			case 0:
				if(alive_parameters_0) {
					break tau;
				}
				RVM_terminated = true;
				return;


			case 1:
				if(alive_parameters_0) {
					break tau;
				}
				RVM_terminated = true;
				return;
		}
	}
	/**
	 * Two events and three states, matching the transition arrays.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 3;
	}
}
