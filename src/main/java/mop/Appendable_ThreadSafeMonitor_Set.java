/*
 * Holds the monitors that an append event must reach and delivers each event to them in array
 * order, compacting the array in the same pass. Terminated monitors are dropped, and live ones
 * shift down to close the gaps, so their relative order is kept. For each monitor that applies the
 * event, the set ORs that monitor's fail flag into a set-wide flag and calls its fail handler when
 * the flag is true.
 */
package mop;

final class Appendable_ThreadSafeMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Appendable_ThreadSafeMonitor>{
	Appendable_ThreadSafeMonitor_Set(){
		this.size = 0;
		this.elements = new Appendable_ThreadSafeMonitor[4];
	}
	
	final void event_safe_append(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Appendable a,Thread t){
		failAppendableThreadSafeMonitorProp1=false;

		// last counts survivors. With A, B (terminated) and C, A stays in slot 0, C moves to slot
		// 1, slot 2 is nulled, and size becomes 2.
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Appendable_ThreadSafeMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				
				Appendable_ThreadSafeMonitor monitorbackup = monitor;
				// A false return means the caller is not the owner, so that monitor's flag is
				// neither read nor reported for this event.
				if(!monitor.Prop_1_event_safe_append(staticPart, enclosingStaticPart, a, t)) continue;
				failAppendableThreadSafeMonitorProp1 |= monitorbackup.Appendable_ThreadSafeMonitor_Prop_1_Category_fail;
				if(monitorbackup.Appendable_ThreadSafeMonitor_Prop_1_Category_fail) {
					monitorbackup.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}

			}
		}

		// Nulling the tail slots drops the references to removed monitors.
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
		
	}
	
	/**
	 * Works the same pass as event_safe_append, but only monitors whose owner is some other thread
	 * apply it.
	 */
	final void event_unsafe_append(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Appendable a,Thread t){
		failAppendableThreadSafeMonitorProp1=false;

		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Appendable_ThreadSafeMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				
				Appendable_ThreadSafeMonitor monitorbackup = monitor;
				if(!monitor.Prop_1_event_unsafe_append(staticPart, enclosingStaticPart, a, t)) continue;
				failAppendableThreadSafeMonitorProp1 |= monitorbackup.Appendable_ThreadSafeMonitor_Prop_1_Category_fail;
				if(monitorbackup.Appendable_ThreadSafeMonitor_Prop_1_Category_fail) {
					monitorbackup.Prop_1_handler_fail(staticPart, enclosingStaticPart);
				}

			}
		}

		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
		
	}
	

	/**
	 * Result of the latest event only; it is reset at the start of each event and is true if any
	 * monitor that applied the event is failed.
	 */
	boolean failAppendableThreadSafeMonitorProp1;
}
