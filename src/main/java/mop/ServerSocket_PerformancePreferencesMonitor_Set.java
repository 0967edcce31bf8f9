/*
 * Holds monitors in an array and passes each of the four events to all of them. Every event_*
 * method makes the same pass. It clears the set-level match flag, then moves live monitors to the
 * front while dropping terminated ones. It steps each live monitor, ORs its match flag into the
 * set's flag and calls its handler on a match. Finally it nulls the leftover slots and shrinks
 * size. Afterwards the set's flag tells whether any monitor matched on that event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.net.ServerSocket;

import org.aspectj.lang.JoinPoint;

//Collection of automatically-generated monitors
@SuppressWarnings("all")
final class ServerSocket_PerformancePreferencesMonitor_Set extends AbstractMonitorSet<ServerSocket_PerformancePreferencesMonitor> {
	/**
	 * True after an event when at least one live monitor reached its match state on that event;
	 * stays false for an empty set.
	 */
	boolean matchServerSocketPerformancePreferencesMonitorProp1;
	//Constructor
	ServerSocket_PerformancePreferencesMonitor_Set(){
		size = 0;
		// Starts empty with room for four monitors.
		elements = new ServerSocket_PerformancePreferencesMonitor[4];
	}

	/**
	 * Compacts in place while stepping: last is the next write slot and never passes i, so no live
	 * monitor is overwritten before it is read. Example: size 3 with elements[1] terminated moves
	 * elements[2] to slot 1, nulls slot 2 and leaves size 2.
	 */
	final void event_create_bound(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int last = 0;
		//We have to remove terminated monitors and to update non terminated ones
		for(int i = 0; i < this.size; i++ ) {
			ServerSocket_PerformancePreferencesMonitor monitor = (ServerSocket_PerformancePreferencesMonitor)this.elements[i];
			// Terminated monitors are neither stepped nor copied forward, which removes them from
			// the set.
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				// Same object as monitor, only a second reference, so the flag read below is the
				// one this event just set.
				ServerSocket_PerformancePreferencesMonitor monitor_clone = (ServerSocket_PerformancePreferencesMonitor)monitor;
				monitor.Prop_1_event_create_bound(MOP_thiz_jp, MOP_callee_jp, sock);
				this.matchServerSocketPerformancePreferencesMonitorProp1 |= monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
				// The handler runs for each matching monitor, so each logs its own violation.
				if(monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match) {
					monitor_clone.Prop_1_handler_match(MOP_thiz_jp, MOP_callee_jp);
				}
			}
		}
		//Nullifies the rest of the array.
		for(int i = last; i < this.size; i++ ) {
		   // Clearing trailing slots drops references to removed monitors so they can be garbage
		   // collected.
		   this.elements[i] = null;
		}
		// size counts only kept monitors. With an empty set both loops are skipped and size stays
		// 0.
		this.size = last;
	}
	/**
	 * Same compaction pass as event_create_bound, stepping the create_unbound transition. That
	 * table never leads to state 4, so no handler fires here.
	 */
	final void event_create_unbound(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int last = 0;
		//We have to remove terminated monitors and to update non terminated ones
		for(int i = 0; i < this.size; i++ ) {
			ServerSocket_PerformancePreferencesMonitor monitor = (ServerSocket_PerformancePreferencesMonitor)this.elements[i];
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				ServerSocket_PerformancePreferencesMonitor monitor_clone = (ServerSocket_PerformancePreferencesMonitor)monitor;
				monitor.Prop_1_event_create_unbound(MOP_thiz_jp, MOP_callee_jp, sock);
				this.matchServerSocketPerformancePreferencesMonitorProp1 |= monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
				if(monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match) {
					monitor_clone.Prop_1_handler_match(MOP_thiz_jp, MOP_callee_jp);
				}
			}
		}
		//Nullifies the rest of the array.
		for(int i = last; i < this.size; i++ ) {
		   this.elements[i] = null;
		}
		this.size = last;
	}
	/**
	 * Same pass for bind. No bind transition leads to state 4, so this never triggers a handler.
	 */
	final void event_bind(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int last = 0;
		//We have to remove terminated monitors and to update non terminated ones
		for(int i = 0; i < this.size; i++ ) {
			ServerSocket_PerformancePreferencesMonitor monitor = (ServerSocket_PerformancePreferencesMonitor)this.elements[i];
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				ServerSocket_PerformancePreferencesMonitor monitor_clone = (ServerSocket_PerformancePreferencesMonitor)monitor;
				monitor.Prop_1_event_bind(MOP_thiz_jp, MOP_callee_jp, sock);
				this.matchServerSocketPerformancePreferencesMonitorProp1 |= monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
				if(monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match) {
					monitor_clone.Prop_1_handler_match(MOP_thiz_jp, MOP_callee_jp);
				}
			}
		}
		//Nullifies the rest of the array.
		for(int i = last; i < this.size; i++ ) {
		   this.elements[i] = null;
		}
		this.size = last;
	}
	/**
	 * Same pass for set, the only event whose table can reach state 4, and therefore the only one
	 * here that can log a violation.
	 */
	final void event_set(JoinPoint.StaticPart MOP_thiz_jp, JoinPoint.StaticPart MOP_callee_jp, ServerSocket sock){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int last = 0;
		//We have to remove terminated monitors and to update non terminated ones
		for(int i = 0; i < this.size; i++ ) {
			ServerSocket_PerformancePreferencesMonitor monitor = (ServerSocket_PerformancePreferencesMonitor)this.elements[i];
			if(!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				ServerSocket_PerformancePreferencesMonitor monitor_clone = (ServerSocket_PerformancePreferencesMonitor)monitor;
				monitor.Prop_1_event_set(MOP_thiz_jp, MOP_callee_jp, sock);
				this.matchServerSocketPerformancePreferencesMonitorProp1 |= monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
				if(monitor_clone.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match) {
					monitor_clone.Prop_1_handler_match(MOP_thiz_jp, MOP_callee_jp);
				}
			}
		}
		//Nullifies the rest of the array.
		for(int i = last; i < this.size; i++ ) {
		   this.elements[i] = null;
		}
		this.size = last;
	}
}
