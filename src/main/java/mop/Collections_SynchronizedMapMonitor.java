package mop;

/**
 * Monitor for one map from Collections.synchronizedMap or synchronizedSortedMap, one of its
 * views and one iterator of that view. It reports a match when the iterator is created or used
 * by a thread that does not hold the map's lock.
 */
class Collections_SynchronizedMapMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	Collections_SynchronizedMapMonitor() {
		this.Prop_1_state = 0;
	}

	public final int getState() {
		return this.Prop_1_state;
	}

	//state
	int Prop_1_state;
	/**
	 * States: 0 start, 1 after sync, 2 after createSet, 3 iterator created under the lock, 4
	 * match, 5 a sink. Example: sync, createSet, then an iterator created without the lock gives
	 * 0→1→2→4; created under the lock and then used without it gives 0→1→2→3→4. Any event after
	 * the match goes to 5, so each iterator is reported once. A map hands out the same view
	 * again, so a later createSet leaves states 2 and 3 as they are.
	 */
	final static int Prop_1_transition_sync[] = {1, 5, 5, 5, 5, 5};
	final static int Prop_1_transition_createSet[] = {5, 2, 2, 3, 5, 5};
	final static int Prop_1_transition_syncCreateIter[] = {5, 5, 3, 5, 5, 5};
	final static int Prop_1_transition_asyncCreateIter[] = {5, 5, 4, 5, 5, 5};
	final static int Prop_1_transition_accessIter[] = {5, 5, 5, 4, 5, 5};

	boolean Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;

	//reference to the synchronized map, whose lock the guards test
	java.lang.ref.WeakReference Ref_syncMap = null;

	//event methods
	final boolean Prop_1_event_sync(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map syncMap) {
		if(this.Ref_syncMap == null) {
			this.Ref_syncMap = new java.lang.ref.WeakReference(syncMap);
		}
		this.RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_sync[Prop_1_state];
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_createSet(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map syncMap, java.util.Collection col) {
		this.RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_createSet[Prop_1_state];
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_syncCreateIter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Collection col, java.util.Iterator iter) {
		// only applies while the creating thread holds the map's lock
		Object syncMap = this.Ref_syncMap.get();
		if(syncMap == null || !Thread.holdsLock(syncMap)) {
			Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
			return false;
		}
		this.RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_syncCreateIter[Prop_1_state];
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_asyncCreateIter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Collection col, java.util.Iterator iter) {
		// only applies when the creating thread does not hold the map's lock
		Object syncMap = this.Ref_syncMap.get();
		if(syncMap != null && Thread.holdsLock(syncMap)) {
			Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
			return false;
		}
		this.RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_asyncCreateIter[Prop_1_state];
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_accessIter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Iterator iter) {
		// only applies when the using thread does not hold the map's lock; an iterator can
		// outlive its map, whose lock then nobody holds
		Object syncMap = this.Ref_syncMap.get();
		if(syncMap != null && Thread.holdsLock(syncMap)) {
			Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
			return false;
		}
		this.RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_accessIter[Prop_1_state];
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	//handler methods
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Collections_SynchronizedMap has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://docs.example/props/Collections_SynchronizedMap.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A view of a synchronized map was iterated without synchronizing on the map.");
	}

	//alive_parameters
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;

	/**
	 * Id 0 is the map, 1 the view, 2 the iterator. After sync the monitor needs the map, after
	 * createSet the view, and after an iterator event the iterator.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
			case 1:
			alive_parameters_1 = false;
			break;
			case 2:
			alive_parameters_2 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
			return;

			case 0:
			//event sync
			if(!alive_parameters_0){
				RVM_terminated = true;
			}
			break;

			case 1:
			//event createSet
			if(!alive_parameters_1){
				RVM_terminated = true;
			}
			break;

			case 2:
			case 3:
			case 4:
			//events syncCreateIter, asyncCreateIter, accessIter
			if(!alive_parameters_2){
				RVM_terminated = true;
			}
			break;
		}
	}
}
