/*
 * Tracks Math.random() use across threads as a two-state machine. It stays in state 0 while calls
 * come only from the bound thread and moves to state 1 (UNSAFE) once another thread calls. The
 * first onethread_use binds the thread, and later onethread_use events from that thread keep state
 * 0. An otherthread_use from a different thread moves the state to 1, where both tables stay. The
 * fail flag mirrors whether the state is UNSAFE, and the fail handler logs the violation with its
 * source line.
 */
package mop;

/** Monitor **/
class Math_ContendedRandomMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	Math_ContendedRandomMonitor() {
		// Index 0 of the onethread_use table holds 0, so a new monitor starts in state 0.
		this.Prop_1_state = Prop_1_transition_onethread_use[0];
	}
	
	public final int getState() {
		return this.Prop_1_state;
	}

	//state
	int Prop_1_state;
	final static int Prop_1_transition_onethread_use[] = {0, 1};
	final static int Prop_1_transition_otherthread_use[] = {1, 1};

	boolean Math_ContendedRandomMonitor_Prop_1_Category_fail = false;

	//event methods
	final boolean Prop_1_event_onethread_use(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Thread th){
		boolean triggered = false;
		// Events from a thread other than the bound one are ignored and return false, leaving the
		// state unchanged.
		if(! (this.th == null || this.th == th)) {
			return false;
		}
		else {
			// The thread is kept in a plain field, so it stays reachable for as long as the
			// monitor is.
			this.th = th; //alive parameters
		}
		this.RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_onethread_use[Prop_1_state];
		Math_ContendedRandomMonitor_Prop_1_Category_fail = (Prop_1_state == Math_ContendedRandom_UNSAFE);
		triggered = true;
		return triggered;
	}

	final boolean Prop_1_event_otherthread_use(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Thread thread){
		boolean triggered = false;
		// Ignored while no thread is bound or when the caller is the bound thread, so only a
		// different thread can push the state to UNSAFE. Example: th is A, B calls, and the state
		// goes 0→1.
		if(this.th == null || this.th == thread) {
			return false;
		}
		this.RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_otherthread_use[Prop_1_state];
		Math_ContendedRandomMonitor_Prop_1_Category_fail = (Prop_1_state == Math_ContendedRandom_UNSAFE);
		triggered = true;
		return triggered;
	}



	//handler methods
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart){
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Math_ContendedRandom has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://props.example/Math_ContendedRandom.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Math.random() is used by multiple threads. If there is contention, we recommend you to use Random.nextDouble().");
	}


	//monitor states
	final static int Math_ContendedRandom_UNSAFE = 1;

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Math_ContendedRandomMonitor_Prop_1_Category_fail = false;
	}

	//reference fields for all parameters
	java.lang.Thread th = null;

	/**
	 * Every branch returns without setting RVM_terminated, so this method never terminates the
	 * monitor, whatever idnum is.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
			return;

			case 0:
			//event onethread_use
			return;

			case 1:
			//event otherthread_use
			return;

		}
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return Math_ContendedRandom_UNSAFE+1;
	}


}
