/*
 * Tracks one putAll pairing as a four-state machine. The enter, modify and leave events each look
 * up the next state in their own transition table, indexed by the current state, and raise the
 * fail flag when the result is state 3 (UNSAFE). State 3 is absorbing, because every table maps 3
 * to 3. After each event the caller checks the fail flag and calls the fail handler, which logs
 * the violation with the source line taken from the join point. The weakly held target map and the
 * alive flag decide, in terminateInternal, when the monitor is marked terminated.
 */
package mop;

/** Monitor **/
class Map_UnsynchronizedAddAllMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * Makes a shallow copy through Object.clone. Because the class implements Cloneable, the catch
	 * is not reached in practice, and it would be rethrown as InternalError.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	Map_UnsynchronizedAddAllMonitor() {
		this.Prop_1_state = 0;
	}
	
	public final int getState() {
		return this.Prop_1_state;
	}

	//state
	int Prop_1_state;
	/**
	 * Each table is indexed by the current state. Example trace: enter 0→2, leave 2→1, modify 1→1,
	 * enter 1→2, then modify 2→3 marks failure. A modify or leave from state 0 also goes straight
	 * to 3.
	 */
	final static int Prop_1_transition_enter[] = {2, 2, 3, 3};
	final static int Prop_1_transition_modify[] = {3, 1, 3, 3};
	final static int Prop_1_transition_leave[] = {3, 3, 1, 3};

	boolean Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;

	//event methods
	final boolean Prop_1_event_enter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map t, java.util.Map s){
		boolean triggered = false;
		if(this.Ref_t == null) {
			// Only the first enter or leave records the target map. It is held weakly, so the
			// monitor does not keep the map reachable.
			this.Ref_t = new java.lang.ref.WeakReference(t);
		}
		// Records which event came last (0 enter, 1 modify, 2 leave); terminateInternal switches
		// on this value.
		this.RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == Map_UnsynchronizedAddAll_UNSAFE);
		triggered = true;
		return triggered;
	}

	final boolean Prop_1_event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map s){
		boolean triggered = false;
		if(this.Ref_t != null) {
			java.util.Map t = (java.util.Map) this.Ref_t.get();
		}
		this.RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == Map_UnsynchronizedAddAll_UNSAFE);
		triggered = true;
		return triggered;
	}

	final boolean Prop_1_event_leave(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.util.Map t, java.util.Map s){
		boolean triggered = false;
		if(this.Ref_t == null) {
			this.Ref_t = new java.lang.ref.WeakReference(t);
		}
		this.RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == Map_UnsynchronizedAddAll_UNSAFE);
		triggered = true;
		return triggered;
	}



	//handler methods
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart){
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Map_UnsynchronizedAddAll has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://props.example/Map_UnsynchronizedAddAll.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The source map of putAll() has been modified.");
	}


	//monitor states
	final static int Map_UnsynchronizedAddAll_UNSAFE = 3;

	/**
	 * Returns to state 0 with no last event recorded. Until a new event arrives, terminateInternal
	 * will not terminate the monitor.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
	}

	//reference fields for all parameters
	java.lang.ref.WeakReference Ref_t = null;

	//alive_parameters
	boolean alive_parameters_0 = true;

	/**
	 * idnum 1 means the target map parameter is no longer alive. The monitor is then terminated
	 * only if at least one event has been seen, that is, if RVM_lastevent is not -1.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 1:
			alive_parameters_0 = false;
			break;

		}
		//Terminate once the parameters are no longer alive.
		switch(RVM_lastevent) {
			case -1:
			return;

			case 0:
			//event enter
			if(!(alive_parameters_0)){
				//Termination
				RVM_terminated = true;
				return;
			}
			break;

			case 1:
			//event modify
			if(!(alive_parameters_0)){
				//Termination
				RVM_terminated = true;
				return;
			}
			break;

			case 2:
			//event leave
			if(!(alive_parameters_0)){
				//Termination
				RVM_terminated = true;
				return;
			}
			break;

		}
	}

	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		// States are numbered 0 through UNSAFE, so the count is 3 + 1 = 4.
		return Map_UnsynchronizedAddAll_UNSAFE+1;
	}


}
