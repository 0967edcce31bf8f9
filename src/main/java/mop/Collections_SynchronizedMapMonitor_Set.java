/*
 * Dispatches each of the five synchronized-map events to every live monitor in the set, in array
 * order, and runs a monitor's match handler right after the event that set its match flag. All
 * five event methods share one pass: it packs each live monitor into the next free slot before
 * dispatching to it, then nulls the slots behind and shrinks size. After an event, elements[0,
 * size) holds only the monitors that were live when checked.
 */
package mop;

/**
 * Holds monitors sharing a key. Each event method drops terminated monitors as it dispatches.
 */
final class Collections_SynchronizedMapMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collections_SynchronizedMapMonitor> {

	Collections_SynchronizedMapMonitor_Set(){
		this.size = 0;
		// Starts with four slots; when they fill, add in AbstractMonitorSet first drops terminated
		// monitors and grows the array only if needed.
		this.elements = new Collections_SynchronizedMapMonitor[4];
	}

	final void event_sync(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map syncMap) {
		// last is the next slot to fill and never passes i, so a move only overwrites a slot
		// already read. Example: with size 3 and the monitor at 1 terminated, 0 stays, 2 moves to
		// 1, and size ends at 2.
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_sync(staticPart, enclosingStaticPart, syncMap);
				// The flag is read right after the dispatch, so the report comes at the event that
				// reached state 4; any later event moves the monitor to 5 and clears the flag.
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		// Clears the tail so the array keeps no reference to dropped monitors; on an empty set
		// both loops do nothing.
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_createSet(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map syncMap, java.util.Collection col) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_createSet(staticPart, enclosingStaticPart, syncMap, col);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_syncCreateIter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Collection col, java.util.Iterator iter) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_syncCreateIter(staticPart, enclosingStaticPart, col, iter);
				// If the map is gone or its lock is not held, the event method leaves the state
				// alone and clears the flag, so no handler runs here.
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_asyncCreateIter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Collection col, java.util.Iterator iter) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_asyncCreateIter(staticPart, enclosingStaticPart, col, iter);
				// A thread that holds the map's lock fails this guard and the flag is cleared, so
				// only unlocked creation can report.
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_accessIter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Iterator iter) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_accessIter(staticPart, enclosingStaticPart, iter);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(staticPart, enclosingStaticPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
