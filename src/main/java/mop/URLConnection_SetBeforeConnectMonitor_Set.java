/*
 * Holds the monitors for one URLConnection property and fans each set or connect event out to
 * them. Each event method drops terminated monitors while it walks the array, feeds the event to
 * the rest, and runs the fail handler of any monitor that reports failure. A shared flag records
 * whether any monitor failed during that dispatch.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class URLConnection_SetBeforeConnectMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<URLConnection_SetBeforeConnectMonitor>{
	
	/**
	 * True after an event only if at least one monitor reported failure during that dispatch; each
	 * event method resets it at the start.
	 */
	boolean failURLConnectionSetBeforeConnectMonitorProp1 = false;
	
	URLConnection_SetBeforeConnectMonitor_Set(){
		this.size = 0;
		// Initial capacity of four; size counts the live entries at the front of elements.
		this.elements = new URLConnection_SetBeforeConnectMonitor[4];

	}
	

	final void event_set(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, java.net.URLConnection c){
        failURLConnectionSetBeforeConnectMonitorProp1 = false;
		int last_alive = 0;
		URLConnection_SetBeforeConnectMonitor monitor;
		URLConnection_SetBeforeConnectMonitor tmp;

		// In-place compaction copies live monitors down to last_alive. Example with size 3 and
		// element 1 terminated: element 0 stays at 0, element 1 is skipped, element 2 moves to 1,
		// and last_alive ends at 2.
		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			// Termination is checked before the event is delivered, so a monitor that terminates
			// during this event is kept until the next pass.
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			tmp = monitor;
			monitor.Prop_1_event_set(siteSig, enclosingSig, c);
            failURLConnectionSetBeforeConnectMonitorProp1 |= tmp.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail; 

            if (tmp.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail) {
                tmp.Prop_1_handler_fail(siteSig, enclosingSig);
            }
		}
		

		// Clears the unused tail so dropped monitors are not kept reachable, then shrinks size; in
		// the example slot 2 is nulled and size becomes 2.
		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}




	final void event_connect(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, java.net.URLConnection c){
        failURLConnectionSetBeforeConnectMonitorProp1 = false;
		int last_alive = 0;
		URLConnection_SetBeforeConnectMonitor monitor;
		URLConnection_SetBeforeConnectMonitor tmp;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			tmp = monitor;
			monitor.Prop_1_event_connect(siteSig, enclosingSig, c);
            failURLConnectionSetBeforeConnectMonitorProp1 |= tmp.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail; 

            if (tmp.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail) {
                tmp.Prop_1_handler_fail(siteSig, enclosingSig);
            }
		}
		

		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}


}
