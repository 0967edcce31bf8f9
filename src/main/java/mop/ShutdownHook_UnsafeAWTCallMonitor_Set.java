/*
 * Holds an array of monitors and sends each of the four events to every live one. Each event
 * method runs the same sweep: it clears the aggregate unsafe flag and walks the elements.
 * Terminated monitors are compacted out in place, and the event is forwarded to the survivors.
 * Each survivor's unsafe flag is ORed into the aggregate, and its handler is called when that flag
 * is set. Its skipEvent is collected the same way. Afterwards the vacated slots are nulled and
 * size shrinks, so terminated monitors are removed only as a side effect of an event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class ShutdownHook_UnsafeAWTCallMonitor_Set extends AbstractMonitorSet<ShutdownHook_UnsafeAWTCallMonitor> {
	/**
	 * ORed in from monitors during dispatch; the event methods never set it back to false.
	 */
	boolean skipEvent = false;
	/**
	 * True after an event when at least one live monitor reached the unsafe state; cleared at the
	 * start of each event.
	 */
	boolean unsafeShutdownHookUnsafeAWTCallMonitorProp1 ;
	
	ShutdownHook_UnsafeAWTCallMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new ShutdownHook_UnsafeAWTCallMonitor [4] ;
	}
	
	final void event_register(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		// Reset first so the result reflects only this event.
		unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
		// last is the compaction write index and never exceeds i, so moving elements[i] down to
		// elements[last] never overwrites an unvisited monitor.
		int last = 0;
		for(int i = 0; i < size; i++) {
			ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
			{
				// Terminated monitors are neither kept nor notified; e.g. with size 3 and
				// elements[1] terminated, the survivors end up at indices 0 and 1.
				if(!monitor.isTerminated()){
					elements[last] = monitor;
					last = last + 1;
					ShutdownHook_UnsafeAWTCallMonitor ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor = (ShutdownHook_UnsafeAWTCallMonitor) monitor;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_event_register(staticPart, enclosingStaticPart, CALL_THREAD);
					unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
					if (ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
						ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_handler_unsafe(staticPart, enclosingStaticPart);
					}
					// Copy the monitor's skip request up and clear it there so it is not counted
					// again on a later event.
					skipEvent |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent = false;
				}
			}
		}
		
		// Null the vacated tail so dropped monitors are not kept reachable; in the example
		// elements[2] becomes null and size becomes 2.
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		
		size = last;
	}
	
	/**
	 * Same sweep as event_register, forwarding unregister, which takes state 3 back to 0.
	 */
	final void event_unregister(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
			{
				if(!monitor.isTerminated()){
					elements[last] = monitor;
					last = last + 1;
					ShutdownHook_UnsafeAWTCallMonitor ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor = (ShutdownHook_UnsafeAWTCallMonitor) monitor;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_event_unregister(staticPart, enclosingStaticPart, CALL_THREAD);
					unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
					if (ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
						ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_handler_unsafe(staticPart, enclosingStaticPart);
					}
					skipEvent |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent = false;
				}
			}
		}
		
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		
		size = last;
	}
	
	/**
	 * Same sweep, forwarding start, which takes state 3 to 2.
	 */
	final void event_start(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
			{
				if(!monitor.isTerminated()){
					elements[last] = monitor;
					last = last + 1;
					ShutdownHook_UnsafeAWTCallMonitor ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor = (ShutdownHook_UnsafeAWTCallMonitor) monitor;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_event_start(staticPart, enclosingStaticPart, CALL_THREAD);
					unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
					if (ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
						ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_handler_unsafe(staticPart, enclosingStaticPart);
					}
					skipEvent |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent = false;
				}
			}
		}
		
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		
		size = last;
	}
	
	/**
	 * Same sweep, forwarding awtcall; only the monitor's awtcall method raises skipEvent, so this
	 * is the only sweep that can set the set's flag.
	 */
	final void event_awtcall(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, Thread CALL_THREAD) {
		unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
			{
				if(!monitor.isTerminated()){
					elements[last] = monitor;
					last = last + 1;
					ShutdownHook_UnsafeAWTCallMonitor ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor = (ShutdownHook_UnsafeAWTCallMonitor) monitor;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_event_awtcall(staticPart, enclosingStaticPart, CALL_THREAD);
					unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
					if (ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
						ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.Prop_1_handler_unsafe(staticPart, enclosingStaticPart);
					}
					skipEvent |= ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent;
					ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Monitor.skipEvent = false;
				}
			}
		}
		
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		
		size = last;
	}
	
}
