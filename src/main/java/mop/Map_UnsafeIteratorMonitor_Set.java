/*
 * Sends one Map_UnsafeIterator event to every monitor in the set. Each live monitor takes the step
 * for that event, and if the step left it in the match state it prints its report at once. All
 * five event methods share one loop shape; they differ only in which monitor step they call and
 * what they pass. While the loop runs, live monitors are packed toward the front in their original
 * order, and the freed tail is cleared before size shrinks.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the monitors that receive one event; each event call also drops terminated monitors in
 * place.
 */
final class Map_UnsafeIteratorMonitor_Set extends AbstractMonitorSet<Map_UnsafeIteratorMonitor> {

	Map_UnsafeIteratorMonitor_Set() {
		// An empty set starts with room for four monitors; nothing in this class grows the array.
		this.size = 0;
		elements = new Map_UnsafeIteratorMonitor[4];
	}
	final void event_getset(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Map m, Collection c) {
		// numAlive counts the live monitors seen so far and is also the next slot to write. It
		// never passes i, so writing elements[numAlive] never overwrites a monitor the loop has
		// not visited yet. Example: with size 3 and the monitor at index 1 terminated, the
		// monitors from indexes 0 and 2 end up in slots 0 and 1, and size becomes 2.
		int numAlive = 0;
		for(int i = 0; i < size; i++) {
			Map_UnsafeIteratorMonitor monitor = elements[i];
			// The terminated check comes before the step, so a monitor that terminates during this
			// call still gets this event and is dropped on the next one.
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_getset(staticPart, expressionLocation, m, c);
				// Each step recomputes the match flag for that event alone, so the report fires
				// for the step that entered state 1 and not for later events, which the tables
				// send to state 5.
				if (monitor.Map_UnsafeIteratorMonitor_Prop_1_Category_match) monitor.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		// Nulling the slots past the new size lets dropped monitors be collected and keeps every
		// slot at or beyond size empty.
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_getiter(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Collection c, Iterator it) {
		int numAlive = 0;
		for(int i = 0; i < size; i++) {
			Map_UnsafeIteratorMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_getiter(staticPart, expressionLocation, c, it);
				if (monitor.Map_UnsafeIteratorMonitor_Prop_1_Category_match) monitor.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_modifyMap(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Map m) {
		int numAlive = 0;
		for(int i = 0; i < size; i++) {
			Map_UnsafeIteratorMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_modifyMap(staticPart, expressionLocation, m);
				if (monitor.Map_UnsafeIteratorMonitor_Prop_1_Category_match) monitor.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_modifyCol(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Collection c) {
		int numAlive = 0;
		for(int i = 0; i < size; i++) {
			Map_UnsafeIteratorMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_modifyCol(staticPart, expressionLocation, c);
				if (monitor.Map_UnsafeIteratorMonitor_Prop_1_Category_match) monitor.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_useiter(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Iterator it) {
		int numAlive = 0;
		for(int i = 0; i < size; i++) {
			Map_UnsafeIteratorMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				// Of the five steps, only useiter can enter state 1, and only from state 4.
				monitor.Prop_1_event_useiter(staticPart, expressionLocation, it);
				if (monitor.Map_UnsafeIteratorMonitor_Prop_1_Category_match) monitor.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
}
