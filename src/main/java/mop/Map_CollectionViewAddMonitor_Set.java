/*
 * Keeps an array of monitors and sends each event to every one not yet terminated, compacting
 * terminated ones out in the same pass. After each live monitor steps, its match flag is ORed into
 * matchMapCollectionViewAddMonitorProp1, and its handler is called at once if it matched.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

final class Map_CollectionViewAddMonitor_Set extends AbstractMonitorSet<Map_CollectionViewAddMonitor> {
	boolean matchMapCollectionViewAddMonitorProp1;

	Map_CollectionViewAddMonitor_Set() {
		super();
		this.size = 0;
		elements = new Map_CollectionViewAddMonitor[4];
	}
	final void event_getset(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Map m, Collection c) {
		Map_CollectionViewAddMonitor monitor;
		Map_CollectionViewAddMonitor monitorCopy;
		int numAlive = 0;
		// String getset
		matchMapCollectionViewAddMonitorProp1 = false;
		// Live monitors are copied down to index numAlive in their original order, e.g. [A,
		// terminated B, C] becomes [A, C] with numAlive 2.
		for(int i=0; i < size; i++) {
			monitor = elements[i];
			if(!(monitor.isTerminated())) {
				elements[numAlive++] = monitor;
				monitorCopy = monitor;
				monitor.Prop_1_event_getset(staticPart, expressionLocation, m, c);
				matchMapCollectionViewAddMonitorProp1 |= monitorCopy.Map_CollectionViewAddMonitor_Prop_1_Category_match;
				if (monitorCopy.Map_CollectionViewAddMonitor_Prop_1_Category_match) monitorCopy.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		// Clears the now-unused tail so dropped monitors are no longer referenced; in the example
		// index 2 is nulled and size becomes 2.
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_add(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart expressionLocation, Collection c) {
		Map_CollectionViewAddMonitor monitor;
		Map_CollectionViewAddMonitor monitorCopy;
		int numAlive = 0;
		// String add
		matchMapCollectionViewAddMonitorProp1 = false;
		// Same pass as event_getset, with the add transition.
		for(int i=0; i < size; i++) {
			monitor = elements[i];
			if(!(monitor.isTerminated())) {
				elements[numAlive++] = monitor;
				monitorCopy = monitor;
				monitor.Prop_1_event_add(staticPart, expressionLocation, c);
				matchMapCollectionViewAddMonitorProp1 |= monitorCopy.Map_CollectionViewAddMonitor_Prop_1_Category_match;
				if (monitorCopy.Map_CollectionViewAddMonitor_Prop_1_Category_match) monitorCopy.Prop_1_handler_match(staticPart, expressionLocation);
			}
		}
		for(int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
}
