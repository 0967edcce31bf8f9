/*
 * Tracks one deque through a four-state, table-driven automaton and reports when an add-style call
 * follows the creation event. State 0 is the start. A create moves it to 2, and an add from 2 or
 * from 1 lands in 1, which sets the match flag. Every other step goes to 3, where both tables keep
 * it. The owning set reads the flag after each event and then calls Prop_1_handler_match, which
 * logs two critical messages that include ViolationRecorder.getLineOfCode for the triggering call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Deque;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Deque_OfferRatherThanAddMonitor extends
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
	final static int Prop_1_transition_create [] = {2,3,3,3 };
	/**
	 * Each array is indexed by the current state. Create then add goes 0 to 2 to 1, which is a
	 * match, and a second add stays at 1 and matches again. An add before any create goes 0 to 3.
	 */
	final static int Prop_1_transition_add [] = {3,1,1,3 };
	int Prop_1_state;

	boolean Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = false;

	// Prop_1
	Deque_OfferRatherThanAddMonitor() {
		Prop_1_state = 0;
}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart,Deque q) {
		// RVM_lastevent records which event ran last (0 for create, 1 for add) so that
		// terminateInternal can use it; reset sets it back to -1.
		RVM_lastevent = 0;
		 Prop_1_state = Prop_1_transition_create[Prop_1_state];
		Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = Prop_1_state == 1;
			return true;
	}

	final boolean Prop_1_event_add(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart,Deque q) {
		RVM_lastevent = 1;
		 Prop_1_state = Prop_1_transition_add[Prop_1_state];
		Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = Prop_1_state == 1;
			return true;
	}


	final void Prop_1_handler_match(		JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart){
		
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Deque_OfferRatherThanAdd has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Deque_OfferRatherThanAdd.mop");
		
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "When using a capacity-restricted deque, it is generally preferable to use offerFirst(), offerLast() and offer() instead of addFirt(), addLast() and add().");
		}

	/**
	 * Returns the monitor to its just-built condition: no event seen, state 0, no match.
	 */
	final void reset() {
			RVM_lastevent = -1;
		Prop_1_state = 0;
		Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = false;
	}

	// Leaf Verification
	boolean alive_parameters_0 = true;

	// Disabling Function 
	protected final void terminateInternal(int idnum) {

		// Parameter 0 is the deque, and once it is reported gone, alive_parameters_0 stays false.
		switch (idnum) {
			
			case 0:
				alive_parameters_0 = false;
		}

		// If no event has been seen, the monitor is left alone. After either event, it is marked
		// terminated only once the deque is no longer alive.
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
	 * These counts match the two transition arrays and their four entries.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
