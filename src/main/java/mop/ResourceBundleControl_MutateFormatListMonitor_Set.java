/*
 * Holds the live ResourceBundleControl_MutateFormatListMonitor instances for one list and
 * dispatches create and mutate events to each. While dispatching, each event method removes
 * terminated monitors by compacting the array and nulling the tail. It also calls the match
 * handler on every monitor that just reached state 1.
 */
package mop;

final class ResourceBundleControl_MutateFormatListMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<mop.ResourceBundleControl_MutateFormatListMonitor> {

	/**
	 * Recomputed per event: set to false at the start, then true if any monitor matched on that
	 * event.
	 */
	boolean matchResourceBundleControlMutateFormatListMonitorProp1 = false;

	ResourceBundleControl_MutateFormatListMonitor_Set() {
		this.size = 0;
		this.elements = new mop.ResourceBundleControl_MutateFormatListMonitor[4];
	}



	final void event_create(org.aspectj.lang.JoinPoint.StaticPart sig_create, org.aspectj.lang.JoinPoint.StaticPart sigGen_create, java.util.List l) {
		matchResourceBundleControlMutateFormatListMonitorProp1 = false;
		
		int peBaseIndex = 0;
		for(int i = 0; i < size; i++) {
			mop.ResourceBundleControl_MutateFormatListMonitor monitor = elements[i];
			
			if(!monitor.isTerminated()) {
				elements[peBaseIndex++] = monitor;
				
				monitor.Prop_1_event_create(sig_create, sigGen_create, l);
				mop.ResourceBundleControl_MutateFormatListMonitor tempMonitor = monitor;
				matchResourceBundleControlMutateFormatListMonitorProp1 = tempMonitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match
						 || matchResourceBundleControlMutateFormatListMonitorProp1;
	
				if(tempMonitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match) {
					tempMonitor.Prop_1_handler_match(sig_create, sigGen_create);
				}
			}
		}
		// Nulls the slots vacated by compaction so dropped monitors can be garbage-collected; e.g.
		// size 4 with two survivors clears indices 2 and 3 and sets size to 2.
		for(int i = peBaseIndex; i < size; i++) {
			elements[i] = null;
		}
		size = peBaseIndex;
		
	}
		
	final void event_mutate(org.aspectj.lang.JoinPoint.StaticPart sig_mutate, org.aspectj.lang.JoinPoint.StaticPart sigGen_mutate, java.util.List l) {
		matchResourceBundleControlMutateFormatListMonitorProp1 = false;
		
		int peBaseIndex = 0;
		for(int i = 0; i < size; i++) {
			mop.ResourceBundleControl_MutateFormatListMonitor monitor = elements[i];
			
			if(!monitor.isTerminated()) {
				elements[peBaseIndex++] = monitor;
				
				monitor.Prop_1_event_mutate(sig_mutate, sigGen_mutate, l);
				mop.ResourceBundleControl_MutateFormatListMonitor tempMonitor = monitor;
				matchResourceBundleControlMutateFormatListMonitorProp1 = tempMonitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match
						 || matchResourceBundleControlMutateFormatListMonitorProp1;
	
				if(tempMonitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match) {
					// The mutate call site's signature is passed here, so the line reported in the
					// violation is where the list was mutated.
					tempMonitor.Prop_1_handler_match(sig_mutate, sigGen_mutate);
				}
			}
		}
		for(int i = peBaseIndex; i < size; i++) {
			elements[i] = null;
		}
		size = peBaseIndex;
		
	}
	


}
