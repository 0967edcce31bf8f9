/*
 * Checks that a SecurityManager's permission check is preceded by a get event, using a three-state
 * machine whose state 2 is the failing state. Each event looks up the next state in its table and
 * recomputes the fail flag from the result; the caller then invokes Prop_1_handler_fail to log a
 * critical message. The monitor tracks two parameters, and terminateInternal ends it once either
 * one is gone after some event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class SecurityManager_PermissionMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	int Prop_1_state;

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * get moves the initial state to 1 and leaves 1 and 2 unchanged. Example: get then check goes
	 * 0→1→1, so no failure is flagged.
	 */
	static final int[] Prop_1_transition_get = {1, 1, 2};
	/**
	 * check from the initial state goes to 2. Neither table leaves 2, so after a failure every
	 * later event reports the failure again.
	 */
	static final int[] Prop_1_transition_check = {2, 1, 2};

	/**
	 * Set exactly when the state reached by the latest event is 2.
	 */
	boolean SecurityManager_PermissionMonitor_Prop_1_Category_fail = false;

	SecurityManager_PermissionMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_get(JoinPoint.StaticPart Prop_1_get_JoinPointStaticPart, JoinPoint.StaticPart Prop_1_get_EnclosingStaticPart, SecurityManager sm, Object c) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_get[Prop_1_state];
		SecurityManager_PermissionMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}
	final boolean Prop_1_event_check(JoinPoint.StaticPart Prop_1_check_JoinPointStaticPart, JoinPoint.StaticPart Prop_1_check_EnclosingStaticPart, SecurityManager sm, Object c) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_check[Prop_1_state];
		SecurityManager_PermissionMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
		return true;
	}

	/**
	 * Logs two critical lines; the line number comes from the static part of the event that caused
	 * the failure.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart SecurityManager_PermissionProp_1_Category_fail_JoinPointStaticPart, JoinPoint.StaticPart SecurityManager_PermissionProp_1_Category_fail_EnclosingStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "SecurityManager_Permission" + " has been violated on line " + ViolationRecorder.getLineOfCode(SecurityManager_PermissionProp_1_Category_fail_JoinPointStaticPart) + ". Documentation for this property can be found at " + "https://specs.example/scripts/props/SecurityManager_Permission.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The context argument to checkPermission must come from getSecurityContext method call.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		SecurityManager_PermissionMonitor_Prop_1_Category_fail = false;
	}

	// Alive Parameters
	boolean alive_parameters_0 = true;

	/**
	 * Either parameter id, 0 or 1, clears the single alive flag. After any event this terminates
	 * the monitor; with no event yet, or just after reset, the monitor stays alive.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
			case 1:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}

	/**
	 * Two events and three states, matching the two tables of three entries each.
	 */
	static public int getNumberOfEvents(){ return 2; } 
	static public int getNumberOfStates(){ return 3; } 
}
