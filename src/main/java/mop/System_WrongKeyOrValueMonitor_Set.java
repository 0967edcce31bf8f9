/*
 * Holds an array of System_WrongKeyOrValueMonitor and delivers one event to every live member.
 * Each event method makes the same single pass. It compacts the array in place to drop terminated
 * monitors and steps each survivor. It ORs each survivor's match flag into
 * matchSystemWrongKeyOrValueMonitorProp1 and calls the handler on every monitor that matched. The
 * inherited size and elements fields must agree after each pass: slots below size hold monitors
 * and the rest are null.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

final class System_WrongKeyOrValueMonitor_Set extends AbstractMonitorSet<System_WrongKeyOrValueMonitor> {
	/**
	 * True when at least one monitor matched on the latest event; reset at the start of each event
	 * method.
	 */
	boolean matchSystemWrongKeyOrValueMonitorProp1 = false;
	
	System_WrongKeyOrValueMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new System_WrongKeyOrValueMonitor[4];
	}
	
	final void event_createMap(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map) {
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int numAlive = 0;
		// With size 3 and [A, B, C] where B is terminated, A stays at 0 and C moves to 1. Slot 2
		// is cleared below and size becomes 2.
		for (int i = 0; i < size; i++) {
			System_WrongKeyOrValueMonitor monitor = elements[i];
			if (!(monitor.isTerminated())) {
				// numAlive never exceeds i, so this write never overwrites a monitor not yet
				// visited.
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_createMap(joinPoint, enclosingJoinPoint, map);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1 
					|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				// A monitor whose guard rejected the event has its flag cleared. A monitor already
				// in state 2 is reported again on every later event that its guard accepts.
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(joinPoint, enclosingJoinPoint);
				}
			}
		}
		// Clearing the vacated tail drops references to removed monitors so they can be collected.
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_nullPut(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Object key, Object value) {
		// The guard lives in each monitor, so a put with no nulls still visits every monitor and
		// clears each match flag.
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			System_WrongKeyOrValueMonitor monitor = elements[i];
			if (!(monitor.isTerminated())) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_nullPut(joinPoint, enclosingJoinPoint, map, key, value);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1 
					|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(joinPoint, enclosingJoinPoint);
				}
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_nullPut(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Map map2) {
		// Each monitor's event method builds its own HashMap copy of map2, so a set of n monitors
		// copies map2 n times per call.
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			System_WrongKeyOrValueMonitor monitor = elements[i];
			if (!(monitor.isTerminated())) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_nullPut(joinPoint, enclosingJoinPoint, map, map2);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1 
					|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(joinPoint, enclosingJoinPoint);
				}
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_nullQuery(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Object key) {
		// A monitor already in state 2 matches again on a null key, so each such query logs once
		// more.
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			System_WrongKeyOrValueMonitor monitor = elements[i];
			if (!(monitor.isTerminated())) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_nullQuery(joinPoint, enclosingJoinPoint, map, key);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1 
					|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(joinPoint, enclosingJoinPoint);
				}
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_notStringQuery(JoinPoint.StaticPart joinPoint, JoinPoint.StaticPart enclosingJoinPoint, Map map, Object key) {
		// The handler runs per monitor, so one call with three matching monitors logs three
		// warnings, while the set flag only records that some monitor matched.
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			System_WrongKeyOrValueMonitor monitor = elements[i];
			if (!(monitor.isTerminated())) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_notStringQuery(joinPoint, enclosingJoinPoint, map, key);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1 
					|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(joinPoint, enclosingJoinPoint);
				}
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		// When every monitor has terminated, size ends at 0 and every slot is null.
		size = numAlive;
	}
	
	
}
