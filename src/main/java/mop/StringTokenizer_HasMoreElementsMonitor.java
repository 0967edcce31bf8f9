/*
 * Checks that, on one StringTokenizer, each nextToken/nextElement call is preceded by a
 * hasMoreTokens/hasMoreElements call that returned true. A four-state machine is stepped by three
 * events: a true has-more result, a false has-more result, and a next call. State 2, reached by a
 * next call in state 0, is the violation. Monitor sets call the event methods, read the
 * Category_violation flag and then call the handler, which only logs. terminateInternal retires
 * the monitor once its tokenizer parameter is gone.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;

class StringTokenizer_HasMoreElementsMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * These tables are indexed by state. Tracing them: 0 goes to 1 on hasnexttrue, then back to 0
	 * on next, which is fine. 0 goes straight to 2 on next, which flags a violation. From 2 or 3,
	 * every event leads to 3.
	 */
	static final int[] Prop_1_transition_hasnexttrue = { 1, 1, 3, 3 };
	static final int[] Prop_1_transition_hasnextfalse = { 0, 0, 3, 3 };
	static final int[] Prop_1_transition_next = { 2, 0, 3, 3 };

	boolean StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = false;

	StringTokenizer_HasMoreElementsMonitor() {
		this.Prop_1_state = 0;

	}
	public final int getState(){
		return this.Prop_1_state;
	}
	final boolean Prop_1_event_hasnexttrue(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StringTokenizer i, boolean b) {
		// A false result leaves the state untouched and clears the violation flag, so the set
		// reports nothing from this step; hasnextfalse handles that case.
		if(!b) { StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = false; return false; } //The else block of guard() for this event

		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_hasnexttrue[Prop_1_state];

		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = (Prop_1_state == 2);

		return true;
	}

	final boolean Prop_1_event_hasnextfalse(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StringTokenizer i, boolean b) {
		// This guard proceeds only when b is false, mirroring the hasnexttrue guard.
		if(!!b) { StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = false; return false; } //The else block of guard() for this event

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_hasnextfalse[Prop_1_state];

		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = (Prop_1_state == 2);

		return true;
	}

	final boolean Prop_1_event_next(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StringTokenizer i) {

		RVM_lastevent = 2;

		// Two next calls in a row go from state 1 to 0 and then to 2, so each next needs its own
		// true has-more result before it.
		Prop_1_state = Prop_1_transition_next[Prop_1_state];

		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = (Prop_1_state == 2);

		return true;
	}


	/**
	 * This handler does not call reset(), so after a violation the next event moves the state to
	 * 3. The state stays at 3 from then on, and no further violation is flagged.
	 */
	final void Prop_1_handler_violation(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart){
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification StringTokenizer_HasMoreElements has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://props.example/StringTokenizer_HasMoreElements.mop");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "StringTokenizer.hasMoreTokens()/hasMoreElements() did not return true before calling nextToken()/nextElement().");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;

		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the tokenizer as gone; termination follows only if at least one event has been
	 * seen (RVM_lastevent not -1).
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
			case 0://hasnexttrue
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
			case 1://hasnextfalse
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
			case 2://next
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
	public static int getNumberOfEvents() {
		return 3;
	}
	public static int getNumberOfStates() {
		return 4;
	}
}
