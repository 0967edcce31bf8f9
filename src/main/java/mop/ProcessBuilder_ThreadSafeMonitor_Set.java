/*
 * Groups `ProcessBuilder_ThreadSafeMonitor` objects and delivers `safe_oper` and `unsafe_oper`
 * events to each live one, compacting out terminated monitors in the same pass. After each monitor
 * handles the event, its fail flag is OR-ed into `failProcessBuilderThreadSafeMonitorProp1`. When
 * the flag is set, that monitor's fail handler runs, logging and resetting it.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class ProcessBuilder_ThreadSafeMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ProcessBuilder_ThreadSafeMonitor>{

    	/**
    	 * Reset at the start of each event; true afterward only if some monitor failed on that
    	 * event.
    	 */
    	boolean failProcessBuilderThreadSafeMonitorProp1 = false;
    /**
     * Empty, with an initial capacity of four.
     */
    ProcessBuilder_ThreadSafeMonitor_Set(){
		this.size = 0;
		this.elements = new ProcessBuilder_ThreadSafeMonitor[4];
	}

	final void event_safe_oper(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.lang.ProcessBuilder p, java.lang.Thread t) {
		this.failProcessBuilderThreadSafeMonitorProp1 = false;
		int i = 0;
		// Survivors are copied down to index `i` while `j` reads ahead, so terminated monitors
		// drop out without a second array.
		for(int j = 0; j < size; j++) {
			ProcessBuilder_ThreadSafeMonitor monitor = elements[j];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i++;

				ProcessBuilder_ThreadSafeMonitor monitorCopy = monitor;
				// The returned boolean is ignored; a rejected event changes nothing, and the fail
				// flag is read as it stands.
				monitor.Prop_1_event_safe_oper(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, p, t);
				this.failProcessBuilderThreadSafeMonitorProp1 |= monitorCopy.ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail;
				if(monitorCopy.ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
					monitorCopy.Prop_1_handler_fail(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart);
				}
			}
		}
		// Nulls the slots past the survivors so dropped monitors are not kept reachable; `size`
		// then equals the live count.
		for(int j = i; j < size; j++) {
			elements[j] = null;
		}
		size = i;
	}

	/**
	 * Same pass as `event_safe_oper`, applying the cross-thread transition instead.
	 */
	final void event_unsafe_oper(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.lang.ProcessBuilder p, java.lang.Thread t) {
		this.failProcessBuilderThreadSafeMonitorProp1 = false;
		int i = 0;
		for(int j = 0; j < size; j++) {
			ProcessBuilder_ThreadSafeMonitor monitor = elements[j];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i++;

				ProcessBuilder_ThreadSafeMonitor monitorCopy = monitor;
				monitor.Prop_1_event_unsafe_oper(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, p, t);
				this.failProcessBuilderThreadSafeMonitorProp1 |= monitorCopy.ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail;
				if(monitorCopy.ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
					monitorCopy.Prop_1_handler_fail(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart);
				}
			}
		}
		for(int j = i; j < size; j++) {
			elements[j] = null;
		}
		size = i;
	}

}
