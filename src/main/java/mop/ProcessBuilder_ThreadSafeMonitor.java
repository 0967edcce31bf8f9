/*
 * Tracks which thread first used one `ProcessBuilder` and flags use from any other thread. The
 * first accepted `safe_oper` records its thread as `owner`, and later `safe_oper` calls from that
 * owner keep the state. `unsafe_oper` takes effect only when an owner exists and the caller
 * differs, moving the state to 1. State 1 sets the fail flag, which the owning set checks before
 * running the fail handler, and that handler logs the violation and resets.
 */
package mop;

import org.aspectj.lang.JoinPoint;

class ProcessBuilder_ThreadSafeMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject
{
	/**
	 * Shallow copy via `Object.clone`; the checked exception is wrapped in `InternalError`, so
	 * callers need not handle it.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	//intermediate monitor states (except terminated states)
	Thread owner = null;
	/**
	 * 0 is the start state and 1 the failing state.
	 */
	int Prop_1_state;
	/**
	 * Indexed by the current state: `safe_oper` keeps 0 at 0 and 1 at 1.
	 */
	final static int[] Prop_1_transition_safe_oper = { 0,1 }; 
	/**
	 * `unsafe_oper` sends both states to 1, so a single cross-thread use is enough to fail.
	 */
	final static int[] Prop_1_transition_unsafe_oper = { 1,1 }; 
	boolean ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail=false;

	ProcessBuilder_ThreadSafeMonitor()
	{
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Returns false and changes nothing when another thread already owns the monitor; otherwise it
	 * claims or keeps ownership for `t` and applies the transition.
	 */
	final boolean Prop_1_event_safe_oper(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.lang.ProcessBuilder p, java.lang.Thread t)
	{
		if(owner != null && owner != t) {
			return false;
		}
		owner = t;
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_safe_oper[Prop_1_state];
		ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Rejected when no owner is recorded or `t` is the owner. Example: with owner T1, a call from
	 * T2 moves state 0 to 1 and sets the fail flag.
	 */
	final boolean Prop_1_event_unsafe_oper(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.lang.ProcessBuilder p, java.lang.Thread t)
	{
		if(owner == null || owner == t) {
			return false;
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_unsafe_oper[Prop_1_state];
		ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Logs the violation, taking the line from the first static part, then returns the monitor to
	 * state 0.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
				com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification ProcessBuilder_ThreadSafe has been violated on line "
						+ com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode
								(ajc$aspectInstanceInterfaceJoinPointStaticPart)
						+ ". Documentation for this property can be found at "
						+ "https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/ProcessBuilder_ThreadSafe.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
																	com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
																	"More than two threads attempted to use a ProcessBuilder instance, which may lead to"+
																        " a race condition"
                                                                            );
		// After this reset, the next call from a non-owner thread fails again.
		reset();
	}

	/**
	 * Clears the state, last event and fail flag; `owner` is left as it was.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;


	/**
	 * `idnum` 0 marks the `ProcessBuilder` parameter dead. With no event yet (-1) the monitor
	 * never terminates; after either event it terminates once that parameter is dead.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
		}
	}

	/**
	 * Two events, matching the two transition tables.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	/**
	 * Two states, the length of each transition table.
	 */
	public static int getNumberOfStates() {
		return 2;
	}

}
