/*
 * Holds the InputStream_MarkAfterCloseMonitor instances reached for one binding and dispatches
 * mark and close events to each live one. The same pass compacts the array by dropping terminated
 * monitors. After a dispatch, the flag tells whether any monitor ended in its match category, and
 * each matching monitor has already run its handler.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

final class InputStream_MarkAfterCloseMonitor_Set extends AbstractMonitorSet<InputStream_MarkAfterCloseMonitor>{
	/**
	 * Cleared at the start of every event and set if at least one live monitor matched on that
	 * event.
	 */
	boolean matchInputStreamMarkAfterCloseMonitorProp1;

	InputStream_MarkAfterCloseMonitor_Set(){
		this.size = 0;
		this.elements = new InputStream_MarkAfterCloseMonitor[4];
	}

	final void event_mark(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i) {
		matchInputStreamMarkAfterCloseMonitorProp1 = false;
		// Survivors are shifted left as they are found; for example [A terminated, B, C] becomes
		// [B, C] with numAlive 2.
		int numAlive = 0;
		for(int i_ = 0; i_ < size; i_++){
			InputStream_MarkAfterCloseMonitor monitor = elements[i_];
			if (!monitor.isTerminated()){
				elements[numAlive++] = monitor;
				InputStream_MarkAfterCloseMonitor monitor_Prop_1 = monitor; 
				monitor.Prop_1_event_mark(sp_Defined, sp_Raw, i);
				matchInputStreamMarkAfterCloseMonitorProp1 |= monitor_Prop_1.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match;
				if(monitor_Prop_1.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Prop_1.Prop_1_handler_match(sp_Defined, sp_Raw);
				}
			}
		}
		// Clearing the stale tail drops references to removed monitors before size shrinks to the
		// live count.
		for(int i_ = numAlive; i_ < size; i_++){
			elements[i_] = null;
		}
		size = numAlive;
	}

	/**
	 * Same compaction and match handling as event_mark, but advancing each monitor with its close
	 * transition.
	 */
	final void event_close(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i) {
		matchInputStreamMarkAfterCloseMonitorProp1 = false;
		int numAlive = 0;
		for(int i_ = 0; i_ < size; i_++){
			InputStream_MarkAfterCloseMonitor monitor = elements[i_];
			if (!monitor.isTerminated()){
				elements[numAlive++] = monitor;
				InputStream_MarkAfterCloseMonitor monitor_Prop_1 = monitor; 
				monitor.Prop_1_event_close(sp_Defined, sp_Raw, i);
				matchInputStreamMarkAfterCloseMonitorProp1 |= monitor_Prop_1.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match;
				if(monitor_Prop_1.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match) {
					monitor_Prop_1.Prop_1_handler_match(sp_Defined, sp_Raw);
				}
			}
		}
		for(int i_ = numAlive; i_ < size; i_++){
			elements[i_] = null;
		}
		size = numAlive;
	}

}
