/*
 * Holds the monitors that share one stream and hands each manipulate or close event to them. Each
 * pass drops terminated monitors, feeds the event to the live ones in their stored order, and runs
 * a monitor's match handler right after that monitor reports a match. The set-wide match flag is
 * rebuilt from scratch on every pass.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

final class Properties_ManipulateAfterLoadMonitor_Set extends AbstractMonitorSet<Properties_ManipulateAfterLoadMonitor> {

	/**
	 * True after a pass if at least one live monitor matched; it is cleared at the start of each
	 * pass, so an empty set leaves it false.
	 */
	boolean matchPropertiesManipulateAfterLoadMonitorProp1;

	Properties_ManipulateAfterLoadMonitor_Set(){
		this.size = 0;
		// Starts with room for four monitors; size counts the filled slots at the front of
		// elements.
		this.elements = new Properties_ManipulateAfterLoadMonitor[4];
	}

	final void event_manipulate(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1,InputStream i){
		matchPropertiesManipulateAfterLoadMonitorProp1 = false;	
		// Live monitors are compacted to the front, keeping their order
		int numAlive = 0;
		for (int iIndex = 0; iIndex < size; iIndex++) {
			Properties_ManipulateAfterLoadMonitor monitor = (Properties_ManipulateAfterLoadMonitor)elements[iIndex];
			if (!monitor.isTerminated()) {
				elements[numAlive] = monitor;
				numAlive++;
				Properties_ManipulateAfterLoadMonitor mo = monitor;
				monitor.Prop_1_event_manipulate(staticpart, staticpart1, i);
				matchPropertiesManipulateAfterLoadMonitorProp1 |= mo.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match;
				if(mo.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match){ 
					// The handler runs inside the loop, so it fires for every matching monitor,
					// not once per event.
					mo.Prop_1_handler_match(staticpart, staticpart1);
				}
			}
		}
		// Example: elements [A, T, B, C] with T terminated compact to [A, B, C, C]; clearing from
		// numAlive removes the duplicate C in slot 3 before size becomes 3.
		for (int iIndex = numAlive; iIndex < size; iIndex++)
			elements[iIndex] = null;
		size = numAlive;
	}

	final void event_close(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1,InputStream i){
		matchPropertiesManipulateAfterLoadMonitorProp1 = false;	
		// Live monitors are compacted to the front, keeping their order
		int numAlive = 0;
		for (int iIndex = 0; iIndex < size; iIndex++) {
			Properties_ManipulateAfterLoadMonitor monitor = (Properties_ManipulateAfterLoadMonitor)elements[iIndex];
			if (!monitor.isTerminated()) {
				elements[numAlive] = monitor;
				numAlive++;
				Properties_ManipulateAfterLoadMonitor mo = monitor;
				monitor.Prop_1_event_close(staticpart, staticpart1, i);
				matchPropertiesManipulateAfterLoadMonitorProp1 |= mo.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match;
				if(mo.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match){ 
					mo.Prop_1_handler_match(staticpart, staticpart1);
				}
			}
		}
		for (int iIndex = numAlive; iIndex < size; iIndex++)
			elements[iIndex] = null;
		size = numAlive;
	}


}
