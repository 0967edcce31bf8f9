/*
 * Follows one `InputStream` through `close` and `manipulate` events and reports a match when the
 * stream is manipulated after being closed. The states are 0 for start, 2 for closed, 1 for
 * matched, and 3 as a dead state that every later event keeps. Each event looks up the next state
 * in a transition table and sets the match flag when that state is 1. It also records which event
 * came last, so `terminateInternal` can decide whether the monitor may be dropped.
 */
package mop;

import org.aspectj.lang.JoinPoint;

class Properties_ManipulateAfterLoadMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject
{
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	//intermediate monitor states (except terminated states)
	int Prop_1_state;
	/**
	 * Indexed by the current state. Example: 0 on close goes to 2, then manipulate goes to 1 and
	 * matches; manipulating first sends 0 to 3, from which no match is possible.
	 */
	final static int[] Prop_1_transition_manipulate = { 3,3,1,3 }; 
	/**
	 * A repeated close keeps state 2; a close after a match moves 1 to 3.
	 */
	final static int[] Prop_1_transition_close = { 2,3,2,3 }; 
	boolean Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match=false;

	Properties_ManipulateAfterLoadMonitor()
	{
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * The flag holds only on the first manipulate after a close; another manipulate moves 1 to 3
	 * and clears it.
	 */
	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.io.InputStream is)
	{
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.io.InputStream is)
	{
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Logs the line from the first static part plus a description. It does not reset, so the next
	 * event moves state 1 to 3.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
				com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification Properties_ManipulateAfterLoad has been violated on line "
						+ com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode
								(ajc$aspectInstanceInterfaceJoinPointStaticPart)
						+ ". Documentation for this property can be found at "
						+ "https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Properties_ManipulateAfterLoad.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
																	com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
																	"read(), available(), reset() or skip() was invoked after Properties.loadFromXML()"+
																        " closes the stream."
                                                                            );
	}

	/**
	 * Returns to the start state with no last event and no match.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;


	/**
	 * After a manipulate (last event 0) the monitor never terminates here. After a close (1) it
	 * terminates once the stream parameter, index 0, is dead. With no event yet, it stays alive.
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
				return;
			case 1:
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
		}
	}

	/**
	 * Two events, one per transition table.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	/**
	 * Four states, the length of each transition table.
	 */
	public static int getNumberOfStates() {
		return 4;
	}

}
