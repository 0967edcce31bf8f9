/*
 * Delivers setDaemon and start events to the Thread_SetDaemonBeforeStartMonitor instances in the
 * set. A monitor's fail handler runs whenever its fail category is set after the event.
 */
package mop;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the monitors for one thread binding. Each event visits the live ones and compacts the
 * array in place.
 */
final class Thread_SetDaemonBeforeStartMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Thread_SetDaemonBeforeStartMonitor>{
	
	Thread_SetDaemonBeforeStartMonitor_Set(){
		this.size = 0;
		this.elements = new Thread_SetDaemonBeforeStartMonitor[4];

	}
	

	final void event_setDaemon(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, Thread t){
		// last_alive is both the next write slot and the count of monitors kept so far.
		int last_alive = 0;
		Thread_SetDaemonBeforeStartMonitor monitor;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			// Terminated monitors are dropped and never see the event.
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			monitor.Prop_1_event_setDaemon(siteSig, enclosingSig, t);
            // The event call's return value is not consulted; only the fail flag decides whether
            // the handler runs.
            if (monitor.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail) {
                monitor.Prop_1_handler_fail(siteSig, enclosingSig);
            }
		}
		

		// For example, with size 4 and one terminated monitor, last_alive ends at 3, slot 3 is
		// nulled and size becomes 3.
		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}




	/**
	 * Same pass as event_setDaemon, carrying the start event.
	 */
	final void event_start(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, Thread t){
		int last_alive = 0;
		Thread_SetDaemonBeforeStartMonitor monitor;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			monitor.Prop_1_event_start(siteSig, enclosingSig, t);
            if (monitor.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail) {
                monitor.Prop_1_handler_fail(siteSig, enclosingSig);
            }
		}
		

		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}


}
