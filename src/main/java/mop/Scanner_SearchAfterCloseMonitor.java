/*
 * Tracks one Scanner through a four-state machine driven by close and search events, each looked
 * up in its own transition table. State 1 is the match state. After each event a caller checks the
 * match flag and, when it is set, calls Prop_1_handler_match to log the violation.
 * terminateInternal ends the monitor once its parameter is gone and at least one event has been
 * seen. reset returns the monitor to its initial state.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Scanner;

import org.aspectj.lang.JoinPoint;

class Scanner_SearchAfterCloseMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	int Prop_1_state;

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Both tables are indexed by the current state. Example: from 0, close moves to 2 and a
	 * following search moves to 1, which sets the match flag; another search keeps 1 and matches
	 * again, while a close from 1 moves to 3.
	 */
	static final int[] Prop_1_transition_close = {2, 3, 2, 3};
	/**
	 * Search from the initial state goes straight to 3, and both tables map 3 to 3. A monitor that
	 * sees search before close can therefore never reach the match state.
	 */
	static final int[] Prop_1_transition_search = {3, 1, 1, 3};

	boolean Scanner_SearchAfterCloseMonitor_Prop_1_Category_match = false;

	Scanner_SearchAfterCloseMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_close_JoinPointStaticPart, JoinPoint.StaticPart Prop_1_close_EnclosingStaticPart, Scanner s) {
		// The event index is stored for terminateInternal, which ends the monitor only after at
		// least one event.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Scanner_SearchAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final boolean Prop_1_event_search(JoinPoint.StaticPart Prop_1_search_JoinPointStaticPart, JoinPoint.StaticPart Prop_1_search_EnclosingStaticPart, Scanner s) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_search[Prop_1_state];
		Scanner_SearchAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart Scanner_SearchAfterCloseProp_1_Category_match_JoinPointStaticPart, JoinPoint.StaticPart Scanner_SearchAfterCloseProp_1_Category_match_EnclosingStaticPart) {
		// The reported source line comes from the join-point static part of the event that
		// produced the match.
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "Scanner_SearchAfterClose" + " has been violated on line " + ViolationRecorder.getLineOfCode(Scanner_SearchAfterCloseProp_1_Category_match_JoinPointStaticPart) + ". Documentation for this property can be found at " + "https://specs.example/scripts/props/Scanner_SearchAfterClose.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A closed Scanner object attempted to perform search operations.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Scanner_SearchAfterCloseMonitor_Prop_1_Category_match = false;
	}

	// Alive Parameters
	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the only parameter as gone. With lastevent -1 (no event yet, or just reset)
	 * the monitor stays alive; after either event, losing that parameter terminates it.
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
		}
		return;
	}

	/**
	 * These counts agree with the two transition tables and their four entries each.
	 */
	static public int getNumberOfEvents(){ return 2; } 
	static public int getNumberOfStates(){ return 4; } 
}
