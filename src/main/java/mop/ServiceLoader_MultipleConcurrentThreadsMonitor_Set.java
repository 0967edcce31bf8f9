/*
 * Holds the monitors an event must reach and delivers create, gooduse and baduse events to them.
 * Each delivery compacts the array in place, dropping monitors marked terminated, and applies the
 * event to the rest. It then calls the violation handler of each monitor whose event landed in the
 * match state. For the two use events, a monitor may reject the call based on the current thread;
 * rejected monitors stay in the set but are not checked for a match. The combined flag tells
 * whether any monitor matched on the last event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.ServiceLoader;

final class ServiceLoader_MultipleConcurrentThreadsMonitor_Set extends AbstractMonitorSet<ServiceLoader_MultipleConcurrentThreadsMonitor>{
	ServiceLoader_MultipleConcurrentThreadsMonitor_Set(){
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new ServiceLoader_MultipleConcurrentThreadsMonitor[4];
	}
	boolean matchServiceLoaderMultipleConcurrentThreadsMonitorProp1;

	final void event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Thread curThread, ServiceLoader s
) {
		matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 = false;
		int numAlive = 0;
		// Survivors are copied down to slot numAlive, which never passes i, so no unread monitor
		// is overwritten; e.g. [A, B(terminated), C] ends as [A, C, null] with size 2.
		for(int i = 0; i < size; i++){
			ServiceLoader_MultipleConcurrentThreadsMonitor monitor = elements[i];
			if(!(monitor.isTerminated())){
				elements[numAlive++] = monitor;
		ServiceLoader_MultipleConcurrentThreadsMonitor mon_0 = monitor;
				// Create is accepted unconditionally, so every live monitor records curThread as
				// its creating thread here.
				monitor.Prop_1_event_create(staticPart, enclosingStaticPart, curThread, s
);
				matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 |= mon_0.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match;
				if(mon_0.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match){
					mon_0.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		// Clears the vacated tail so dropped monitors are no longer referenced from the array.
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_gooduse(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, ServiceLoader s, Thread curThread
) {
		matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < size; i++){
			ServiceLoader_MultipleConcurrentThreadsMonitor monitor = elements[i];
			if(!(monitor.isTerminated())){
				elements[numAlive++] = monitor;
		ServiceLoader_MultipleConcurrentThreadsMonitor mon_0 = monitor;
				// The monitor was already copied forward above, so skipping here keeps it in the
				// set; skipping also avoids reading a match flag left over from an earlier event,
				// which would report that violation again.
				if(!monitor.Prop_1_event_gooduse(staticPart, enclosingStaticPart, s, curThread
)) continue;
				matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 |= mon_0.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match;
				if(mon_0.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match){
					mon_0.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
	final void event_baduse(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, ServiceLoader s, Thread curThread
) {
		matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < size; i++){
			ServiceLoader_MultipleConcurrentThreadsMonitor monitor = elements[i];
			if(!(monitor.isTerminated())){
				elements[numAlive++] = monitor;
		ServiceLoader_MultipleConcurrentThreadsMonitor mon_0 = monitor;
				// A monitor whose creating thread is the caller rejects baduse and is skipped the
				// same way.
				if(!monitor.Prop_1_event_baduse(staticPart, enclosingStaticPart, s, curThread
)) continue;
				matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 |= mon_0.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match;
				if(mon_0.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match){
					mon_0.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}
}
