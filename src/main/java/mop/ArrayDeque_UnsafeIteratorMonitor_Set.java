/*
 * Delivers create, modify and use events to each live monitor it holds, in array order, and
 * removes terminated monitors in the same pass while keeping the survivors' order. Each event
 * method first clears the set-wide match flag. For each live monitor it steps the monitor, ORs in
 * that monitor's match flag, and calls the match handler when the flag is set. The monitor's event
 * methods always return true, so unlike an owner-filtered set, every live monitor's flag is read.
 */
package mop;

final class ArrayDeque_UnsafeIteratorMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ArrayDeque_UnsafeIteratorMonitor>{
	ArrayDeque_UnsafeIteratorMonitor_Set(){
		this.size = 0;
		this.elements = new ArrayDeque_UnsafeIteratorMonitor[4];
	}
	
	final void event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.ArrayDeque q,java.util.Iterator i){
		matchArrayDequeUnsafeIteratorMonitorProp1=false;

		int last = 0;
		// The loop index is i2 because i already names the iterator parameter.
		for(int i2 = 0; i2 < this.size; i2++) {
			ArrayDeque_UnsafeIteratorMonitor monitor = this.elements[i2];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				
				ArrayDeque_UnsafeIteratorMonitor monitorbackup = monitor;
				// The return value is not checked because create always applies.
				monitor.Prop_1_event_create(staticPart, enclosingStaticPart, q, i);
				matchArrayDequeUnsafeIteratorMonitorProp1 |= monitorbackup.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitorbackup.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitorbackup.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}

			}
		}

		// Nulling the tail releases removed monitors. With size 3 and one terminated monitor, the
		// set ends with size 2 and slot 2 null.
		for(int i2 = last; i2 < size; i2++) {
			elements[i2] = null;
		}
		size = last;
		
	}
	
	final void event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.ArrayDeque q){
		matchArrayDequeUnsafeIteratorMonitorProp1=false;

		int last = 0;
		for(int i = 0; i < this.size; i++) {
			ArrayDeque_UnsafeIteratorMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				
				ArrayDeque_UnsafeIteratorMonitor monitorbackup = monitor;
				monitor.Prop_1_event_modify(staticPart, enclosingStaticPart, q);
				matchArrayDequeUnsafeIteratorMonitorProp1 |= monitorbackup.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitorbackup.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitorbackup.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}

			}
		}

		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
		
	}
	
	final void event_useiter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Iterator i){
		matchArrayDequeUnsafeIteratorMonitorProp1=false;

		int last = 0;
		// The loop index is index because i is the iterator parameter here.
		for(int index = 0; index < this.size; index++) {
			ArrayDeque_UnsafeIteratorMonitor monitor = this.elements[index];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				
				ArrayDeque_UnsafeIteratorMonitor monitorbackup = monitor;
				monitor.Prop_1_event_useiter(staticPart, enclosingStaticPart, i);
				matchArrayDequeUnsafeIteratorMonitorProp1 |= monitorbackup.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitorbackup.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitorbackup.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}

			}
		}

		for(int index = last; index < size; index++) {
			elements[index] = null;
		}
		size = last;
		
	}
	

	/**
	 * True only if some monitor reached the match state on the latest event; each event method
	 * clears it first.
	 */
	boolean matchArrayDequeUnsafeIteratorMonitorProp1;
}
