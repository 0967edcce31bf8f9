/*
 * Watches one map obtained from System.getenv() for null or non-String use, through a four-state
 * table. Each event method first checks its guard on the arguments. It then records its event
 * number in RVM_lastevent and replaces Prop_1_state by its transition array's entry at the current
 * state. Reaching state 2 sets the match flag, and callers read that flag and call
 * Prop_1_handler_match themselves. terminateInternal ends the monitor once its parameter is dead
 * after at least one event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

class System_WrongKeyOrValueMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	
	/**
	 * The class is Cloneable, so Object.clone does not throw here. The instance fields declared
	 * here are primitives, so a clone carries its own state and steps independently.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	/**
	 * Ranges over 0 to 3 and indexes every transition array below, so it must stay in that range.
	 */
	int Prop_1_state;
	
	/**
	 * After createMap, state 0 becomes 1 and every other state becomes the sink 3. This event
	 * alone therefore never sets the match flag, and a repeated createMap ends monitoring.
	 */
	static final int[] Prop_1_transition_createMap = new int[]{1, 3, 3, 3};
	/**
	 * A null put from state 1 or 2 gives 2, which is a match. From state 0, before any createMap,
	 * it gives the sink 3. The two query tables below are identical.
	 */
	static final int[] Prop_1_transition_nullPut = new int[]{3, 2, 2, 3};
	static final int[] Prop_1_transition_nullQuery = new int[]{3, 2, 2, 3};
	static final int[] Prop_1_transition_notStringQuery = new int[]{3, 2, 2, 3};
	
	/**
	 * True only right after an accepted event whose new state is 2; a rejected guard clears it.
	 */
	boolean System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
	
	System_WrongKeyOrValueMonitor() {
		Prop_1_state = 0;
		
	}
	
	public final int getState() {
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_createMap(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map) {
		// Recorded before the step so terminateInternal knows an event has been seen. Put, putAll,
		// null query and non-String query use 1 to 4.
		RVM_lastevent = 0;
		
		
		
		Prop_1_state = Prop_1_transition_createMap[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		
		return true;
	}
	
	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Object key, Object value) {
		// Only a call with a null key or a null value is an event. Otherwise the state and
		// RVM_lastevent stay as they were, the flag is cleared and false is returned.
		if (!(key == null || value == null)) {
			System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 1;
		
		
		
		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		
		return true;
	}
	
	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Map map2) {
		// The putAll form counts as a null put when the argument map holds a null key or a null
		// value anywhere. A map that refuses null (such as Map.of) throws on containsKey(null), so
		// a copy that accepts null is asked.
		Map copy = new java.util.HashMap(map2);
		// The copy above throws NullPointerException for a null map2, so such a call fails before
		// any state change.
		if (!(copy.containsKey(null) || copy.containsValue(null))) {
			System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 2;
		
		
		
		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		
		return true;
	}
	
	final boolean Prop_1_event_nullQuery(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Object key) {
		// For containsValue the bound argument is the value being looked up, so a null value also
		// counts here.
		if (!(key == null)) {
			System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 3;
		
		
		
		Prop_1_state = Prop_1_transition_nullQuery[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		
		return true;
	}
	
	final boolean Prop_1_event_notStringQuery(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Object key) {
		// Any key that is not a String passes, null included, so a null key also passes the
		// nullQuery guard.
		if (!(!(key instanceof String))) {
			System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 4;
		
		
		
		Prop_1_state = Prop_1_transition_notStringQuery[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		
		return true;
	}
	
	/**
	 * Logs two WARNING lines naming the join point's source line. It leaves the state unchanged,
	 * so a monitor in state 2 logs again on its next accepted event.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint) {
		RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification System_WrongKeyOrValue has been violated on line " + ViolationRecorder.getLineOfCode(joinPoint) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/System_WrongKeyOrValue.mop");
		RVMLogging.out.println(RVMLogging.Level.WARNING, "null key or value is not permitted in the map from System.getenv(). Also key or value which is not of type String is not allowed.");
	}
	
	
	/**
	 * Returns to the start state. RVM_lastevent -1 makes terminateInternal ignore parameter death
	 * until the next event.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
	}
	
	/**
	 * Cleared by terminateInternal(0) once the monitor's single parameter is gone.
	 */
	boolean alive_parameters_0 = true;
	
	
	/**
	 * Marks parameter idnum dead, then returns at once while RVM_lastevent is -1. For each of the
	 * five recorded events a dead parameter sets RVM_terminated.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch (RVM_lastevent) {
			case -1:
				return;
			//event createMap
			case 0:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
			//event nullPut
			case 1:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
			//event nullPut
			case 2:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
			//event nullQuery
			case 3:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
			//event notStringQuery
			case 4:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
					break;
		}
		
	}
	
	/**
	 * Counts the RVM_lastevent values 0 to 4; put and putAll count separately.
	 */
	public static int getNumberOfEvents() {
		return 5;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
	
}
