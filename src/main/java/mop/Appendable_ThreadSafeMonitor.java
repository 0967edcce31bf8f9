/*
 * Tracks one Appendable and moves a two-state machine into its fail state once a second thread
 * appends to it. The first thread to deliver a safe-append event becomes the owner. A safe event
 * applies only for no owner or the owner, and an unsafe event applies only for some other thread.
 * Each method returns whether it applied. Each applied event looks up the next state in a static
 * table indexed by the current state, then copies "state is 1" into the fail flag, which the
 * monitor set reads to decide whether to call the fail handler.
 */
package mop;

class Appendable_ThreadSafeMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    /**
     * Set by the first safe-append event and never cleared afterwards, not even by reset.
     */
    Thread owner = null;

	Appendable_ThreadSafeMonitor() {
		this.Prop_1_state = 0;
	}

	
	public final int getState(){
		return Prop_1_state;
	}

	//MOP_CommonCodes
	boolean alive_parameters_0 = true;

	//Prop_1
	//states
	final static int Prop_1_transition_safe_append[] = {
		0,
		1
	};
	/**
	 * For an unsafe append both states lead to 1, while a safe append keeps either state
	 * unchanged, so one foreign-thread append leaves the monitor failed for good.
	 */
	final static int Prop_1_transition_unsafe_append[] = {
		1,
		1
	};
	
	int Prop_1_state;
    boolean Appendable_ThreadSafeMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_safe_append(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,java.lang.Appendable a,Thread t)
	{
        boolean matched = false;

        // A call from a non-owner thread returns false and leaves both state and flag untouched.
        if (this.owner == null || this.owner == t) {
            this.owner = t;

            RVM_lastevent = 0;
            //update state
            Prop_1_state = Prop_1_transition_safe_append[Prop_1_state];
            // A safe append keeps the state as it is, so after a failure each later owner append
            // reports the failure again.
            this.Appendable_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
            matched = true;
        }

        return matched;
	}

	final boolean Prop_1_event_unsafe_append(org.aspectj.lang.JoinPoint.StaticPart staticPart,org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart,java.lang.Appendable a,Thread t)
	{
        boolean matched = false;
        // This needs an owner already set, so an unsafe event that comes before any safe event is
        // ignored.
        if (this.owner != null && this.owner != t) {
            RVM_lastevent = 1;
            //update state
            Prop_1_state = Prop_1_transition_unsafe_append[Prop_1_state];
            this.Appendable_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
            matched = true;
        }

        return matched;
	}

	final void Prop_1_handler_fail (org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + "Appendable_ThreadSafe" + " has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at " + "https://props.example/specs/" + "Appendable_ThreadSafe" + ".mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "More than two threads attempted to use an Appendable instance, which may lead to a race condition");
	}

	//reset method
	final void reset() {
		// The value -1 means no event has been seen, which makes terminateInternal return without
		// terminating.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		// The owner is not cleared here, so after a reset only that thread's appends can apply the
		// safe event.
		this.Appendable_ThreadSafeMonitor_Prop_1_Category_fail  = false;
	}
	
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// Once any event has been seen, losing parameter 0 sets RVM_terminated whichever event
		// came last.
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			//event safe_append
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			//event unsafe_append
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
	
	public static int getNumberOfEvents() {
		return 2;
	}
	
	public static int getNumberOfStates() {
		return 2;
	}
}
