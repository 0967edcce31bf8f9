/*
 * Holds the Writer_ManipulateAfterCloseMonitor instances for one Writer property and delivers
 * manipulate and close events to them. Both event methods run the same pass: drop terminated
 * monitors in place, step each live one, and call its match handler when it reports a match. A
 * shared flag records whether any monitor matched.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class Writer_ManipulateAfterCloseMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Writer_ManipulateAfterCloseMonitor>{
	
	/**
	 * Reflects only the latest event, since each event method clears it before dispatching.
	 */
	boolean matchWriterManipulateAfterCloseMonitorProp1 = false;
	
	Writer_ManipulateAfterCloseMonitor_Set(){
		this.size = 0;
		// Starts with room for four monitors; size is the count of live entries at the front.
		this.elements = new Writer_ManipulateAfterCloseMonitor[4];

	}
	

	final void event_manipulate(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, java.io.Writer w){
        matchWriterManipulateAfterCloseMonitorProp1 = false;
		int last_alive = 0;
		Writer_ManipulateAfterCloseMonitor monitor;
		Writer_ManipulateAfterCloseMonitor tmp;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			// Checked before delivery, so a monitor that terminates during this event is removed
			// on the next pass.
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			tmp = monitor;
			monitor.Prop_1_event_manipulate(siteSig, enclosingSig, w);
            matchWriterManipulateAfterCloseMonitorProp1 |= tmp.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match; 

            if (tmp.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
                tmp.Prop_1_handler_match(siteSig, enclosingSig);
            }
		}
		

		// Nulls the leftover slots so dropped monitors can be collected. Example: with 4 monitors
		// of which 1 was terminated, last_alive is 3, slot 3 is cleared and size becomes 3.
		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}



	final void event_close(JoinPoint.StaticPart siteSig, JoinPoint.StaticPart enclosingSig, java.io.Writer w){
        matchWriterManipulateAfterCloseMonitorProp1 = false;
		int last_alive = 0;
		Writer_ManipulateAfterCloseMonitor monitor;
		Writer_ManipulateAfterCloseMonitor tmp;

		for(int i = 0; i < size; i++) {
			monitor = elements[i];
			
			if(!monitor.isTerminated())
				elements[last_alive++] = monitor;
			else {
				continue;
			}
			
			tmp = monitor;
			// The close table never yields state 1, so after this call the match flag is false for
			// every monitor.
			monitor.Prop_1_event_close(siteSig, enclosingSig, w);
            matchWriterManipulateAfterCloseMonitorProp1 |= tmp.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match; 

            if (tmp.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
                tmp.Prop_1_handler_match(siteSig, enclosingSig);
            }
		}
		

		for(int i = last_alive; i < size; i++)
			elements[i] = null;
		size = last_alive;
	}


}
