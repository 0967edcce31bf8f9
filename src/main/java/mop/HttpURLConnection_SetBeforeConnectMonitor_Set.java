/*
 * Forwards the set and connect events of the SetBeforeConnect property to each monitor of one
 * binding, in array order. A monitor's fail handler is called right after the event that raised
 * its fail flag. Both methods make one pass that packs the live monitors at the front before
 * dispatching to them, then clear the rest.
 */
package mop;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the monitors for one connection binding. Each event visits the live ones and compacts the
 * array in place.
 */
final class HttpURLConnection_SetBeforeConnectMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<HttpURLConnection_SetBeforeConnectMonitor>{
	
	HttpURLConnection_SetBeforeConnectMonitor_Set(){
		this.size = 0;
		this.elements = new HttpURLConnection_SetBeforeConnectMonitor[4];

	}
	

	final void event_set(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, java.net.HttpURLConnection c){
		int last_alive = 0;
		HttpURLConnection_SetBeforeConnectMonitor monitor;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			// Terminated monitors are dropped and never see the event.
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			monitor.Prop_1_event_set(siteSig, enclosingSig, c);
            // The flag is checked right after the dispatch, so the report carries this event's
            // call site in siteSig.
            if (monitor.HttpURLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail) {
                monitor.Prop_1_handler_fail(siteSig, enclosingSig);
            }
		}
		

		// Nulls the slots of dropped monitors so the array no longer holds them, then sets size to
		// the number kept.
		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}




	final void event_connect(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, java.net.HttpURLConnection c){
		int last_alive = 0;
		HttpURLConnection_SetBeforeConnectMonitor monitor;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			monitor.Prop_1_event_connect(siteSig, enclosingSig, c);
            if (monitor.HttpURLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail) {
                monitor.Prop_1_handler_fail(siteSig, enclosingSig);
            }
		}
		

		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}


}
