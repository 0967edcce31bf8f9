/*
 * Keeps a compacting array of Deque_OfferRatherThanAddMonitor objects and sends each create or add
 * event to all live ones. Each pass skips terminated monitors and slides the rest down. It then
 * advances each one through its automaton, folds its match flag into
 * matchDequeOfferRatherThanAddMonitorProp1, and runs its handler at once on a match.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Deque;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
final class Deque_OfferRatherThanAddMonitor_Set extends
		AbstractMonitorSet<Deque_OfferRatherThanAddMonitor> {
	boolean matchDequeOfferRatherThanAddMonitorProp1 = false;
	Deque_OfferRatherThanAddMonitor_Set() {
		this.size = 0;
		// Begins empty with a capacity of four.
		this.elements = new Deque_OfferRatherThanAddMonitor[4];
	}

	final void event_create(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Deque collection) {
		// Reset first so that a match from an earlier event does not linger.
		matchDequeOfferRatherThanAddMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			Deque_OfferRatherThanAddMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			elements[last] = monitor; last++;

			final Deque_OfferRatherThanAddMonitor candidate = monitor;
			monitor.Prop_1_event_create(staticPart, enclosingStaticPart, collection);
			
			matchDequeOfferRatherThanAddMonitorProp1 |= candidate.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match;	
			// The handler runs once per matching monitor, so two monitors that match on the same
			// event log twice.
			if (candidate.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match) {
				candidate.Prop_1_handler_match(staticPart,enclosingStaticPart);
			} 					
		}

		// Clears the tail left by removed monitors and shrinks size: size 4 with one terminated
		// monitor ends as size 3 with a null at index 3.
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}

	final void event_add(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Deque collection) {
		// Makes the same pass as event_create but drives the add transition.
		matchDequeOfferRatherThanAddMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			Deque_OfferRatherThanAddMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			elements[last] = monitor; last++;

			final Deque_OfferRatherThanAddMonitor candidate = monitor;
			monitor.Prop_1_event_add(staticPart, enclosingStaticPart, collection);
			
			matchDequeOfferRatherThanAddMonitorProp1 |= candidate.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match;	
			if (candidate.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match) {
				candidate.Prop_1_handler_match(staticPart,enclosingStaticPart);
			} 					
		}

		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}

}
