/*
 * Runs, for one map parameter, a four-state automaton driven by three kinds of event, with a
 * handler that prints warnings. Each event method looks up the next state in a per-event table
 * indexed by the current state. It also records which event id fired last for terminateInternal,
 * and sets the match flag when the new state is 2. Filtered events, those with no null involved,
 * leave the state untouched and clear the flag.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

class ProcessBuilder_NullKeyOrValueMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject{

	/**
	 * Current automaton state, 0 to 3, starting at 0.
	 */
	int Prop_1_state;
	
	@Override protected Object clone()
	{
		try
		{
			// A CloneNotSupportedException is turned into an InternalError, so callers need not
			// handle it.
			return super.clone();
		}
		
		catch(CloneNotSupportedException e)
		{
			throw new InternalError(e.toString());
		}
	}
	/**
	 * Tables are indexed by the current state. Example: createMap takes 0 to 1, then a null put
	 * takes 1 to 2, which is a match. State 3 maps to itself in every table, so a null put before
	 * createMap, or a second createMap, leaves the monitor stuck there with no further match.
	 */
	final static int[] Prop_1_transition_createMap = new int[] {1,3,3,3,};
	final static int[] Prop_1_transition_nullPut = new int[] {3,2,2,3,};
	final static int[] Prop_1_transition_nullQuery = new int[] {3,2,2,3,};
	/**
	 * True only right after an event that lands in state 2.
	 */
	boolean ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false;
	
	ProcessBuilder_NullKeyOrValueMonitor()
	{
		Prop_1_state = 0;
	}

	@Override
	public final int getState()
	{
		return Prop_1_state;
	}


	/**
	 * Event id 0; it has no filter, so every call advances the state.
	 */
	final boolean Prop_1_event_createMap(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, Map m){
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_createMap[Prop_1_state];
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, Map m, Object i, Object j){
		// Only a null key or null value counts; otherwise state and last event are left unchanged
		// and the flag is cleared.
		if(!(i == null || j == null)) { ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false; return false; }

		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, Map m, Map m2){
		// This putAll form counts only if the argument map holds a null key or value. It shares
		// the nullPut table but records id 2. A map that refuses null (such as Map.of) throws on
		// containsKey(null), so a copy that accepts null is asked.
		Map copy = new java.util.HashMap(m2);
		if(!(copy.containsKey(null) || copy.containsValue(null))) { ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false; return false; }

		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_nullQuery(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, Map m, Object i){
		// Event id 3; only a null argument counts, and a non-null query clears the flag and keeps
		// the state.
		if(!(i == null)) { ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false; return false; }

		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_nullQuery[Prop_1_state];
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	/**
	 * Prints two warnings, the first naming the line of the triggering call as found by
	 * ViolationRecorder.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){		
		RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification " + "ProcessBuilder_NullKeyOrValue" + " has been violated " + "on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/ProcessBuilder_NullKeyOrValue.mop");
	RVMLogging.out.println(RVMLogging.Level.WARNING,
		"null key or value is not permitted in the map from ProcessBuilder.environment()");
	}

	/**
	 * Back to the start state with no last event, so terminateInternal will not end the monitor
	 * until a new event arrives.
	 */
	final void reset()
	{
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false;
	}
	/**
	 * Cleared when parameter 0 is reported dead.
	 */
	boolean alive_parameters_0 = true;

	@Override
	protected final void terminateInternal(int idnum){
	// Ids other than 0 are ignored.
	switch(idnum){
		case 0:
		alive_parameters_0 = false;
		break;
	}
	// Once any event has fired, a dead parameter 0 ends the monitor whichever event came last;
	// before any event it stays alive.
	switch(RVM_lastevent) {
		case -1:
		return;
		case 0:
		//createMap
		if(!alive_parameters_0) {
		RVM_terminated = true;
		return;
		}
		break;
		case 1:
		//nullPut
		if(!alive_parameters_0) {
		RVM_terminated = true;
		return;
		}
		break;
		case 2:
		//nullPut
		if(!alive_parameters_0) {
		RVM_terminated = true;
		return;
		}
		break;
		case 3:
		//nullQuery
		if(!alive_parameters_0) {
		RVM_terminated = true;
		return;
		}
		break;
	}
}

	/**
	 * Four event ids, 0 to 3, because the two nullPut forms record different ids; the four states
	 * match the table length.
	 */
	public static int getNumberOfEvents() { return 4; }
	public static int getNumberOfStates() { return 4; }
	
}
