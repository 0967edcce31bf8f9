/*
 * Keeps a compact array of monitors of one kind and passes each of two thread-use events to every
 * live monitor in it, dropping terminated ones as it goes. Each pass clears the shared fail flag
 * and lets each surviving monitor step. It runs a monitor's fail handler when that monitor reports
 * failure, and leaves the flag true if any monitor failed during the call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

/**
 * A set to hold all of the monitors
 *
 */
final class Math_ContendedRandomMonitor_Set extends AbstractMonitorSet<Math_ContendedRandomMonitor> {

	/**
	 * Reset at the start of each event, so it reports only failures raised by that one call.
	 */
	boolean failMathContendedRandomMonitorProp1;
	
    /**
     * Starts empty with room for four monitors.
     */
    Math_ContendedRandomMonitor_Set() {
        super();
        this.size = 0;
        this.elements = new Math_ContendedRandomMonitor[4];
    }
    		
	final void event_onethread_use(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, Thread t) {
		failMathContendedRandomMonitorProp1 = false;
		int numAlive = 0;
		for (int i = 0; i < size; ++i) {
			Math_ContendedRandomMonitor monitor = (Math_ContendedRandomMonitor) elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			
			Math_ContendedRandomMonitor monitor_Math_ContendedRandomMonitor_Prop_1 = (Math_ContendedRandomMonitor) monitor;
			// A surviving monitor is copied down before it steps, so it stays in the set even when
			// its event method returns false; e.g. with five entries where only the second is
			// terminated, the other four end up at indexes 0 to 3.
			elements[numAlive++] = monitor;
			if (!monitor_Math_ContendedRandomMonitor_Prop_1.Prop_1_event_onethread_use(fullsig, sig, t)) {
				continue;
			}
			failMathContendedRandomMonitorProp1 |= monitor_Math_ContendedRandomMonitor_Prop_1.Math_ContendedRandomMonitor_Prop_1_Category_fail; 
if(monitor_Math_ContendedRandomMonitor_Prop_1.Math_ContendedRandomMonitor_Prop_1_Category_fail) {
				monitor_Math_ContendedRandomMonitor_Prop_1.Prop_1_handler_fail(fullsig, sig); 
			}
		}

		// Clears the slots past the new end so the array no longer holds references to removed
		// monitors.
		for (int i = numAlive; i < size; ++i) {
			elements[i] = null;
		}

		size = numAlive;
	}
	
	/**
	 * Same compaction and fail handling as the one-thread event, but steps each monitor with its
	 * other-thread transition.
	 */
	final void event_otherthread_use(JoinPoint.StaticPart fullsig, JoinPoint.StaticPart sig, Thread t) {
		failMathContendedRandomMonitorProp1 = false;
		int numAlive = 0;
		for (int i = 0; i < size; ++i) {
			Math_ContendedRandomMonitor monitor = (Math_ContendedRandomMonitor) elements[i];
			if (monitor.isTerminated()) {
				continue;
			}
			
			Math_ContendedRandomMonitor monitor_Math_ContendedRandomMonitor_Prop_1 = (Math_ContendedRandomMonitor) monitor;
			elements[numAlive++] = monitor;
			if (!monitor_Math_ContendedRandomMonitor_Prop_1.Prop_1_event_otherthread_use(fullsig, sig, t)) {
				continue;
			}
			failMathContendedRandomMonitorProp1 |= monitor_Math_ContendedRandomMonitor_Prop_1.Math_ContendedRandomMonitor_Prop_1_Category_fail; 
if(monitor_Math_ContendedRandomMonitor_Prop_1.Math_ContendedRandomMonitor_Prop_1_Category_fail) {
				monitor_Math_ContendedRandomMonitor_Prop_1.Prop_1_handler_fail(fullsig, sig); 
			}
		}

		for (int i = numAlive; i < size; ++i) {
			elements[i] = null;
		}

		size = numAlive;
	}

}
