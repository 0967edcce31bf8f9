package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

/**
 * Uses the same keep, dispatch and compact pass as the StreamTokenizer set.
 */
final class StrictMath_ContendedRandomMonitor_Set extends AbstractMonitorSet<StrictMath_ContendedRandomMonitor> {
	//Fields
	boolean failStrictMathContendedRandomMonitorProp1; 

	//Constructor
	StrictMath_ContendedRandomMonitor_Set(){
		this.size = 0;
		this.elements = new StrictMath_ContendedRandomMonitor[4];
	}

	// Each event dispatches to live monitors and compacts out terminated ones
	final void event_onethread_use(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread t){
		// The flag is cleared per event and then OR-ed across live monitors.
		failStrictMathContendedRandomMonitorProp1 = false;
		int i=0, j=0;
		for(; i<size; i++){
			StrictMath_ContendedRandomMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StrictMath_ContendedRandomMonitor monitor1 = monitor;
				// A monitor bound to another thread refuses the event and keeps its fail flag from
				// the last event it took, so it is not asked for a report.
				if(!monitor.Prop_1_event_onethread_use(staticPart,enclosingStaticPart, t)) continue;
				failStrictMathContendedRandomMonitorProp1 |= monitor1.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail;
				if(monitor1.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}
	
	/**
	 * A monitor whose own thread makes this call refuses it and leaves its state and flag
	 * unchanged, so it is not asked for a report.
	 */
	final void event_otherthread_use(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread t){
		failStrictMathContendedRandomMonitorProp1  = false;
		int i=0, j=0;
		for(; i<size; i++){
			StrictMath_ContendedRandomMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StrictMath_ContendedRandomMonitor monitor1 = monitor;
				if(!monitor.Prop_1_event_otherthread_use(staticPart,enclosingStaticPart, t)) continue;
				failStrictMathContendedRandomMonitorProp1 |= monitor1.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail;
				if(monitor1.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}
}
