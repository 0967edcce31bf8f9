/*
 * Holds a growable array of monitors for the putAll property and fans each enter, modify or leave
 * event out to them. Each event method makes one pass over the live prefix of the array. It drops
 * monitors that report themselves terminated by compacting the survivors toward the front, applies
 * the event to each survivor, and calls that monitor's fail handler if it has just reached the
 * failure state. The set-level fail flag is cleared at the start of every event and ends true if
 * any monitor failed during that event.
 */
package mop;

final class Map_UnsynchronizedAddAllMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Map_UnsynchronizedAddAllMonitor> {

	Map_UnsynchronizedAddAllMonitor_Set(){
		this.size = 0;
		// The array starts with room for four monitors; size counts the live prefix.
		this.elements = new Map_UnsynchronizedAddAllMonitor[4];
	}

	boolean failMapUnsynchronizedAddAllMonitorProp1 = false;

	final void event_enter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map t, java.util.Map s) {
		failMapUnsynchronizedAddAllMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Map_UnsynchronizedAddAllMonitor monitor = (Map_UnsynchronizedAddAllMonitor)this.elements[i];
			if(!monitor.isTerminated()){
				{
					// Survivors are copied down over terminated entries, and last serves as both
					// the write index and the new count.
					this.elements[last] = monitor;
					last = last + 1;
					Map_UnsynchronizedAddAllMonitor mon = (Map_UnsynchronizedAddAllMonitor)monitor;
					mon.Prop_1_event_enter(staticPart, enclosingStaticPart, t, s);
					// The OR keeps the flag true once any monitor in this pass has failed.
					this.failMapUnsynchronizedAddAllMonitorProp1 |= mon.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
					if(mon.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail) {
						mon.Prop_1_handler_fail(staticPart, enclosingStaticPart);
					}
				}
			}
		}
		// Example: with size 3 and the monitor at index 1 terminated, index 0 stays, the old index
		// 2 moves to 1, last ends at 2, slot 2 is nulled and size becomes 2. Clearing the trailing
		// slots drops references to the removed monitors.
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map s) {
		failMapUnsynchronizedAddAllMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Map_UnsynchronizedAddAllMonitor monitor = (Map_UnsynchronizedAddAllMonitor)this.elements[i];
			if(!monitor.isTerminated()){
				{
					this.elements[last] = monitor;
					last = last + 1;
					Map_UnsynchronizedAddAllMonitor mon = (Map_UnsynchronizedAddAllMonitor)monitor;
					mon.Prop_1_event_modify(staticPart, enclosingStaticPart, s);
					this.failMapUnsynchronizedAddAllMonitorProp1 |= mon.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
					if(mon.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail) {
						mon.Prop_1_handler_fail(staticPart, enclosingStaticPart);
					}
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_leave(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map t, java.util.Map s) {
		failMapUnsynchronizedAddAllMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Map_UnsynchronizedAddAllMonitor monitor = (Map_UnsynchronizedAddAllMonitor)this.elements[i];
			if(!monitor.isTerminated()){
				{
					this.elements[last] = monitor;
					last = last + 1;
					Map_UnsynchronizedAddAllMonitor mon = (Map_UnsynchronizedAddAllMonitor)monitor;
					mon.Prop_1_event_leave(staticPart, enclosingStaticPart, t, s);
					this.failMapUnsynchronizedAddAllMonitorProp1 |= mon.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
					if(mon.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail) {
						mon.Prop_1_handler_fail(staticPart, enclosingStaticPart);
					}
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}



}
