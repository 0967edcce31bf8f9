/*
 * Holds a group of SecurityManager permission monitors and delivers each get or check event to
 * every one that has not terminated. Both event methods make one pass over the array, compacting
 * it in place to drop terminated monitors while dispatching. They then call the fail handler of
 * each monitor that reached the fail category.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class SecurityManager_PermissionMonitor_Set extends AbstractMonitorSet<SecurityManager_PermissionMonitor> {
	/**
	 * Reset to false at the start of each event and OR-ed over the monitors, so afterwards it is
	 * true when at least one monitor reached the fail category on that event.
	 */
	boolean failSecurityManagerPermissionMonitorProp1;

	SecurityManager_PermissionMonitor_Set() {
		size = 0;
		elements = new SecurityManager_PermissionMonitor[4];
	}

	final void event_get(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, SecurityManager manager, Object context) {
		// Size is captured before dispatch so the loop walks only the entries present when the
		// event arrived; live monitors are copied down to the write index, so with [A terminated,
		// B, C] B moves to slot 0, C to slot 1 and size becomes 2.
		int sizeBeforeTrigger = size;
		failSecurityManagerPermissionMonitorProp1 = false;
		int MOP_1_index_2_s2_i = 0;
		for (int MOP_index_2_i = 0; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++) {
			SecurityManager_PermissionMonitor monitor = ((SecurityManager_PermissionMonitor) elements[MOP_index_2_i]);
			// Termination is checked before the event is applied, so a monitor that terminates
			// during this event stays in the set until the next one.
			if (!monitor.isTerminated()) {
				elements[MOP_1_index_2_s2_i] = monitor;
				MOP_1_index_2_s2_i++;
				SecurityManager_PermissionMonitor MOP_monitor_1 = monitor;
				monitor.Prop_1_event_get(MOP_staticPart, enclosingStaticPart, manager, context);
				failSecurityManagerPermissionMonitorProp1 |= MOP_monitor_1.SecurityManager_PermissionMonitor_Prop_1_Category_fail;
				if (MOP_monitor_1.SecurityManager_PermissionMonitor_Prop_1_Category_fail)
					MOP_monitor_1.Prop_1_handler_fail(MOP_staticPart, enclosingStaticPart);
			}
		}
		// Clears the slots past the new end so dropped monitors are no longer referenced from the
		// array.
		for (int MOP_index_2_i = MOP_1_index_2_s2_i; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++)
			elements[MOP_index_2_i] = null;
		size = MOP_1_index_2_s2_i;
	}

	final void event_check(JoinPoint.StaticPart MOP_staticPart, JoinPoint.StaticPart enclosingStaticPart, SecurityManager manager, Object context) {
		int sizeBeforeTrigger = size;
		failSecurityManagerPermissionMonitorProp1 = false;
		int MOP_1_index_2_s2_i = 0;
		for (int MOP_index_2_i = 0; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++) {
			SecurityManager_PermissionMonitor monitor = ((SecurityManager_PermissionMonitor) elements[MOP_index_2_i]);
			if (!monitor.isTerminated()) {
				elements[MOP_1_index_2_s2_i] = monitor;
				MOP_1_index_2_s2_i++;
				SecurityManager_PermissionMonitor MOP_monitor_1 = monitor;
				monitor.Prop_1_event_check(MOP_staticPart, enclosingStaticPart, manager, context);
				failSecurityManagerPermissionMonitorProp1 |= MOP_monitor_1.SecurityManager_PermissionMonitor_Prop_1_Category_fail;
				if (MOP_monitor_1.SecurityManager_PermissionMonitor_Prop_1_Category_fail)
					MOP_monitor_1.Prop_1_handler_fail(MOP_staticPart, enclosingStaticPart);
			}
		}
		for (int MOP_index_2_i = MOP_1_index_2_s2_i; MOP_index_2_i < sizeBeforeTrigger; MOP_index_2_i++)
			elements[MOP_index_2_i] = null;
		size = MOP_1_index_2_s2_i;
	}

}
