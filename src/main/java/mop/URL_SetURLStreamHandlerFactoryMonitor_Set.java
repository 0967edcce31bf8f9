/*
 * Holds URL_SetURLStreamHandlerFactoryMonitor instances and delivers each set event to the live
 * ones. It drops terminated monitors in place and calls the match handler of each monitor whose
 * state is now a match.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class URL_SetURLStreamHandlerFactoryMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<URL_SetURLStreamHandlerFactoryMonitor>{
	
	/**
	 * Cleared at the start of each event and set if any monitor matched during that dispatch.
	 */
	boolean matchURLSetURLStreamHandlerFactoryMonitorProp1 = false;
	
	URL_SetURLStreamHandlerFactoryMonitor_Set(){
		this.size = 0;
		this.elements = new URL_SetURLStreamHandlerFactoryMonitor[4];

	}
	

	final void event_set(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig){
        matchURLSetURLStreamHandlerFactoryMonitorProp1 = false;
		int last_alive = 0;
		URL_SetURLStreamHandlerFactoryMonitor monitor;
		URL_SetURLStreamHandlerFactoryMonitor tmp;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			// Live monitors are packed toward the front; terminated ones are skipped here and the
			// tail is nulled below.
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			tmp = monitor;
			monitor.Prop_1_event_set(siteSig, enclosingSig);
            matchURLSetURLStreamHandlerFactoryMonitorProp1 |= tmp.URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match; 

            if (tmp.URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match) {
                tmp.Prop_1_handler_match(siteSig, enclosingSig);
            }
		}
		

		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}


}
