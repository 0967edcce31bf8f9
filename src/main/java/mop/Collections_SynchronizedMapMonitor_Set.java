package mop;

/**
 * Holds monitors sharing a key. Each event method drops terminated monitors as it dispatches.
 */
final class Collections_SynchronizedMapMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collections_SynchronizedMapMonitor> {

	Collections_SynchronizedMapMonitor_Set(){
		this.size = 0;
		this.elements = new Collections_SynchronizedMapMonitor[4];
	}

	final void event_sync(org.aspectj.lang.JoinPoint.StaticPart keyPart, org.aspectj.lang.JoinPoint.StaticPart parentPart, java.util.Map syncMap) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_sync(keyPart, parentPart, syncMap);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(keyPart, parentPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_createSet(org.aspectj.lang.JoinPoint.StaticPart keyPart, org.aspectj.lang.JoinPoint.StaticPart parentPart, java.util.Map syncMap, java.util.Collection col) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_createSet(keyPart, parentPart, syncMap, col);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(keyPart, parentPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_syncCreateIter(org.aspectj.lang.JoinPoint.StaticPart keyPart, org.aspectj.lang.JoinPoint.StaticPart parentPart, java.util.Collection col, java.util.Iterator iter) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_syncCreateIter(keyPart, parentPart, col, iter);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(keyPart, parentPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_asyncCreateIter(org.aspectj.lang.JoinPoint.StaticPart keyPart, org.aspectj.lang.JoinPoint.StaticPart parentPart, java.util.Collection col, java.util.Iterator iter) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_asyncCreateIter(keyPart, parentPart, col, iter);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(keyPart, parentPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_accessIter(org.aspectj.lang.JoinPoint.StaticPart keyPart, org.aspectj.lang.JoinPoint.StaticPart parentPart, java.util.Iterator iter) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Collections_SynchronizedMapMonitor monitor = this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[last] = monitor;
				last = last + 1;
				monitor.Prop_1_event_accessIter(keyPart, parentPart, iter);
				if(monitor.Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(keyPart, parentPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
