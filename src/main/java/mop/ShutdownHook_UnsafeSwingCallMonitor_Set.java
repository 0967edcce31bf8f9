/*
 * Keeps a compact array of live monitors and forwards each of the five events to all of them in
 * one pass. Each event method clears the set-wide unsafe flag and walks the first size entries,
 * skipping terminated monitors and sliding live ones down to close the gaps. It sends the event to
 * each live monitor, ORs that monitor's unsafe flag into the set's, runs the handler for every
 * monitor now unsafe and collects skipEvent. The tail past the survivors is then nulled and size
 * shrunk, keeping live monitors in their original order.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class ShutdownHook_UnsafeSwingCallMonitor_Set extends AbstractMonitorSet<ShutdownHook_UnsafeSwingCallMonitor>
{
	
	ShutdownHook_UnsafeSwingCallMonitor_Set()
	{
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new ShutdownHook_UnsafeSwingCallMonitor[4];
	}
	
	boolean skipEvent = false;
	
	/**
	 * Whether any monitor was unsafe after the latest event; it is reset at the start of each
	 * event method.
	 */
	boolean unsafeShutdownHookUnsafeSwingCallMonitorProp1;

	
	
	final void event_register(JoinPoint.StaticPart register_aspectLocation, JoinPoint.StaticPart checkShutdownHooks_aspectLocation, Thread _callerThread)
	{
		this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 = false;
		
		// Write index for survivors. It never passes the read index i, so moving a monitor down
		// never overwrites one not yet visited.
		int last = 0;
		
		for(int i = 0; i < this.size; i++)
		{
			ShutdownHook_UnsafeSwingCallMonitor monitor = this.elements[i];
			
			// Example: with elements A, B, C and B terminated, A stays at 0, C moves to 1, and
			// last ends at 2.
			if(!(monitor.isTerminated()))
			{
				this.elements[last] = monitor;
				last++;
				
				monitor.Prop_1_event_register(register_aspectLocation,checkShutdownHooks_aspectLocation,_callerThread);
				
				this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 |= monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;
				
				if(monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe)
				{
					// Called once per unsafe monitor, so several unsafe monitors each log their
					// own violation.
					monitor.Prop_1_handler_unsafe(register_aspectLocation,checkShutdownHooks_aspectLocation);
				}

				
				// The set's flag only gains true values here, and the monitor's flag is cleared so
				// that its next event starts from false.
				this.skipEvent |= monitor.skipEvent;
				monitor.skipEvent = false;
			}
		}
		
		// Continuing the example, slot 2 is nulled and size becomes 2, dropping the reference to
		// the terminated monitor.
		for(int i = last; i < this.size; i++)
		{
			this.elements[i] = null;
		}
		
		this.size = last;
	}
	
	final void event_unregister(JoinPoint.StaticPart unregister_aspectLocation, JoinPoint.StaticPart shutdown_aspectLocation, Thread _callerThread)
	{
		this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 = false;
		
		int last = 0;
		
		for(int i = 0; i < this.size; i++)
		{
			ShutdownHook_UnsafeSwingCallMonitor monitor = this.elements[i];
			
			if(!(monitor.isTerminated()))
			{
				this.elements[last] = monitor;
				last++;
				
				// Same compaction and dispatch as event_register, but using the unregister
				// transition.
				monitor.Prop_1_event_unregister(unregister_aspectLocation,shutdown_aspectLocation,_callerThread);
				
				this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 |= monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;
				
				if(monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe)
				{
					monitor.Prop_1_handler_unsafe(unregister_aspectLocation,shutdown_aspectLocation);
				}


				this.skipEvent |= monitor.skipEvent;
				monitor.skipEvent = false;
			}
		}
		
		for(int i = last; i < this.size; i++)
		{
			this.elements[i] = null;
		}
		
		this.size = last;
	}
	
	final void event_start(JoinPoint.StaticPart start_aspectLocation, JoinPoint.StaticPart shutdown_aspectLocation, Thread _callerThread)
	{
		this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 = false;
		
		int last = 0;
		
		for(int i = 0; i < this.size; i++)
		{
			ShutdownHook_UnsafeSwingCallMonitor monitor = this.elements[i];
			
			if(!(monitor.isTerminated()))
			{
				this.elements[last] = monitor;
				last++;
				
				// Start only moves a monitor in state 1, to 3, so this event can never itself make
				// a monitor unsafe.
				monitor.Prop_1_event_start(start_aspectLocation,shutdown_aspectLocation,_callerThread);
				
				this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 |= monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;
				
				if(monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe)
				{
					monitor.Prop_1_handler_unsafe(start_aspectLocation,shutdown_aspectLocation);
				}


				this.skipEvent |= monitor.skipEvent;
				monitor.skipEvent = false;
			}
		}
		
		for(int i = last; i < this.size; i++)
		{
			this.elements[i] = null;
		}
		
		this.size = last;
	}
	
	final void event_swingcall1(JoinPoint.StaticPart swingcall1_aspectLocation, JoinPoint.StaticPart enclosingStaticPart, Thread _callerThread)
	{
		this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 = false;
		
		int last = 0;
		
		for(int i = 0; i < this.size; i++)
		{
			ShutdownHook_UnsafeSwingCallMonitor monitor = this.elements[i];
			
			if(!(monitor.isTerminated()))
			{
				this.elements[last] = monitor;
				last++;
				
				// Swing-call events are the only ones whose transitions reach state 2, so this is
				// the only place in the set where the handler can actually run.
				monitor.Prop_1_event_swingcall1(swingcall1_aspectLocation,enclosingStaticPart,_callerThread);
				
				this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 |= monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;
				
				if(monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe)
				{
					monitor.Prop_1_handler_unsafe(swingcall1_aspectLocation,enclosingStaticPart);
				}


				this.skipEvent |= monitor.skipEvent;
				monitor.skipEvent = false;
			}
		}
		
		for(int i = last; i < this.size; i++)
		{
			this.elements[i] = null;
		}
		
		this.size = last;
	}
	
	final void event_swingcall2(JoinPoint.StaticPart swingcall2_aspectLocation, JoinPoint.StaticPart enclosingStaticPart, Thread _callerThread)
	{
		this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 = false;
		
		int last = 0;
		
		for(int i = 0; i < this.size; i++)
		{
			ShutdownHook_UnsafeSwingCallMonitor monitor = this.elements[i];
			
			if(!(monitor.isTerminated()))
			{
				this.elements[last] = monitor;
				last++;
				
				// Shares swingcall1's transitions, so either kind of call from state 3 or 2 leaves
				// the monitor unsafe.
				monitor.Prop_1_event_swingcall2(swingcall2_aspectLocation,enclosingStaticPart,_callerThread);
				
				this.unsafeShutdownHookUnsafeSwingCallMonitorProp1 |= monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;
				
				if(monitor.ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe)
				{
					monitor.Prop_1_handler_unsafe(swingcall2_aspectLocation,enclosingStaticPart);
				}


				this.skipEvent |= monitor.skipEvent;
				monitor.skipEvent = false;
			}
		}
		
		// Releases the slots held by monitors found terminated during this pass.
		for(int i = last; i < this.size; i++)
		{
			this.elements[i] = null;
		}
		
		this.size = last;
	}

}
