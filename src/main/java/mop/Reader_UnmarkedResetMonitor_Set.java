/*
 * Keeps the live Reader_UnmarkedResetMonitor instances for one parameter binding and feeds each
 * mark or reset event to all of them in order. While dispatching, each event method drops
 * terminated monitors so the array stays compact. It also recomputes a shared flag telling whether
 * any monitor reached the fail category on that event, and calls the fail handler on each monitor
 * that did.
 */
package mop;

final class Reader_UnmarkedResetMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<mop.Reader_UnmarkedResetMonitor> {

	/**
	 * True only if at least one monitor hit fail during the latest event_mark or event_reset call;
	 * each call clears it first, so it never carries over between events.
	 */
	boolean failReaderUnmarkedResetMonitorProp1 = false;

	Reader_UnmarkedResetMonitor_Set() {
		this.size = 0;
		this.elements = new mop.Reader_UnmarkedResetMonitor[4];
	}



	final void event_mark(org.aspectj.lang.JoinPoint.StaticPart sig_mark, org.aspectj.lang.JoinPoint.StaticPart sigGen_mark, java.io.Reader r) {
		failReaderUnmarkedResetMonitorProp1 = false;
		
		int peBaseIndex = 0;
		// Compacts in place while dispatching: surviving monitors slide down to peBaseIndex.
		// Example: size 3 with elements[1] terminated leaves the old elements[0] and elements[2]
		// at indices 0 and 1, and size becomes 2.
		for(int i = 0; i < size; i++) {
			mop.Reader_UnmarkedResetMonitor monitor = elements[i];
			
			if(!monitor.isTerminated()) {
				elements[peBaseIndex++] = monitor;
				
				monitor.Prop_1_event_mark(sig_mark, sigGen_mark, r);
				mop.Reader_UnmarkedResetMonitor tempMonitor = monitor;
				failReaderUnmarkedResetMonitorProp1 = tempMonitor.Reader_UnmarkedResetMonitor_Prop_1_Category_fail
						 || failReaderUnmarkedResetMonitorProp1;
	
				if(tempMonitor.Reader_UnmarkedResetMonitor_Prop_1_Category_fail) {
					tempMonitor.Prop_1_handler_fail(sig_mark, sigGen_mark);
				}
			}
		}
		for(int i = peBaseIndex; i < size; i++) {
			elements[i] = null;
		}
		size = peBaseIndex;
		
	}
		
	final void event_reset(org.aspectj.lang.JoinPoint.StaticPart sig_reset, org.aspectj.lang.JoinPoint.StaticPart sigGen_reset, java.io.Reader r) {
		failReaderUnmarkedResetMonitorProp1 = false;
		
		int peBaseIndex = 0;
		for(int i = 0; i < size; i++) {
			mop.Reader_UnmarkedResetMonitor monitor = elements[i];
			
			if(!monitor.isTerminated()) {
				elements[peBaseIndex++] = monitor;
				
				monitor.Prop_1_event_reset(sig_reset, sigGen_reset, r);
				mop.Reader_UnmarkedResetMonitor tempMonitor = monitor;
				failReaderUnmarkedResetMonitorProp1 = tempMonitor.Reader_UnmarkedResetMonitor_Prop_1_Category_fail
						 || failReaderUnmarkedResetMonitorProp1;
	
				if(tempMonitor.Reader_UnmarkedResetMonitor_Prop_1_Category_fail) {
					tempMonitor.Prop_1_handler_fail(sig_reset, sigGen_reset);
				}
			}
		}
		for(int i = peBaseIndex; i < size; i++) {
			elements[i] = null;
		}
		size = peBaseIndex;
		
	}
	


}
