/*
 * Holds the monitors that one event must reach and delivers create and remove events to each of
 * them in turn. While delivering, it compacts the array in place and drops monitors that have been
 * marked terminated. It calls the violation handler of each monitor whose event landed in the
 * match state. The combined flag records whether any monitor matched during the last event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Iterator;
import java.util.ServiceLoader;

final class ServiceLoaderIterator_RemoveMonitor_Set extends AbstractMonitorSet<ServiceLoaderIterator_RemoveMonitor>{
	ServiceLoaderIterator_RemoveMonitor_Set(){
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new ServiceLoaderIterator_RemoveMonitor[4];
	}
	boolean matchServiceLoaderIteratorRemoveMonitorProp1;

	final void event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, ServiceLoader s, Iterator i
) {
		matchServiceLoaderIteratorRemoveMonitorProp1 = false;
		int numAlive = 0;
		// Live monitors are copied down to slot numAlive, which never exceeds i1, so a slot is
		// overwritten only after it has been read; e.g. [A, B(terminated), C] becomes [A, C] with
		// size 2.
		for(int i1 = 0; i1 < size; i1++){
			ServiceLoaderIterator_RemoveMonitor monitor = elements[i1];
			if(!(monitor.isTerminated())){
				elements[numAlive++] = monitor;
		ServiceLoaderIterator_RemoveMonitor mon_0 = monitor;
				monitor.Prop_1_event_create(staticPart, enclosingStaticPart, s, i
);
				matchServiceLoaderIteratorRemoveMonitorProp1 |= mon_0.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match;
				if(mon_0.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match){
					mon_0.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		// Clears slots past the survivors so that dropped monitors are no longer referenced from
		// this array.
		for (int i1 = numAlive; i1 < size; i1++) {
			elements[i1] = null;
		}
		size = numAlive;
	}
	final void event_remove(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Iterator i
) {
		// Same compaction and reporting as event_create, applying the remove transition instead.
		matchServiceLoaderIteratorRemoveMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1 < size; i1++){
			ServiceLoaderIterator_RemoveMonitor monitor = elements[i1];
			if(!(monitor.isTerminated())){
				elements[numAlive++] = monitor;
		ServiceLoaderIterator_RemoveMonitor mon_0 = monitor;
				monitor.Prop_1_event_remove(staticPart, enclosingStaticPart, i
);
				matchServiceLoaderIteratorRemoveMonitorProp1 |= mon_0.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match;
				if(mon_0.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match){
					mon_0.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for (int i1 = numAlive; i1 < size; i1++) {
			elements[i1] = null;
		}
		size = numAlive;
	}
}
