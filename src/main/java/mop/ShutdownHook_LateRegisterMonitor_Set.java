/*
 * Holds the live monitors of the late-register property and sends each of the three events to all
 * of them in array order. Each event clears the set-level match flag and steps every monitor that
 * is not terminated. It then ORs in that monitor's match flag and runs its match handler at once.
 * Terminated monitors are compacted out of the array in the same pass. Capacity starts at four
 * slots.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class ShutdownHook_LateRegisterMonitor_Set extends AbstractMonitorSet<ShutdownHook_LateRegisterMonitor> {

	/**
	 * True after an event only if at least one monitor reached its match state during that event;
	 * every event clears it first.
	 */
	boolean matchShutdownHookLateRegisterMonitorProp1;

	ShutdownHook_LateRegisterMonitor_Set(){
		size = 0;
		elements = new ShutdownHook_LateRegisterMonitor[4];
		matchShutdownHookLateRegisterMonitorProp1 = false;
	}

	final void event_register(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		matchShutdownHookLateRegisterMonitorProp1 = false;
		// The size is copied because it shrinks only after the pass, so the loop bound stays fixed
		// while entries are moved.
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_LateRegisterMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				// Moves each live monitor left by the number of terminated ones seen so far.
				// Example: with size 4 and index 1 terminated, indexes 2 and 3 move to 1 and 2.
				elements[_idx - _deleted_entries] = monitor;
				ShutdownHook_LateRegisterMonitor o = (ShutdownHook_LateRegisterMonitor)monitor;
				o.Prop_1_event_register(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread);
				matchShutdownHookLateRegisterMonitorProp1 |= o.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
				if(o.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match)
					o.Prop_1_handler_match(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
			} else {
				_deleted_entries++;
			}
		}
		// Clears the tail slots left behind by the shift (slot 3 in that example), so that size 3
		// covers exactly the filled prefix.
		for(int j = _deleted_entries; j > 0; j--)
		{
			elements[_array_size - j] = null;
		}
		size -= _deleted_entries;	
	}
	/**
	 * Same compaction and flag handling as event_register, applied with the unregister step.
	 */
	final void event_unregister(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		matchShutdownHookLateRegisterMonitorProp1 = false;
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_LateRegisterMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				elements[_idx - _deleted_entries] = monitor;
				ShutdownHook_LateRegisterMonitor o = (ShutdownHook_LateRegisterMonitor)monitor;
				o.Prop_1_event_unregister(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread);
				matchShutdownHookLateRegisterMonitorProp1 |= o.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
				if(o.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match)
					o.Prop_1_handler_match(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
			} else {
				_deleted_entries++;
			}
		}
		for(int j = _deleted_entries; j > 0; j--)
		{
			elements[_array_size - j] = null;
		}
		size -= _deleted_entries;	
	}
	/**
	 * Same pass as the other events, except that a monitor whose start was ignored is kept but
	 * adds no flag and gets no handler call.
	 */
	final void event_start(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		matchShutdownHookLateRegisterMonitorProp1 = false;
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_LateRegisterMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				elements[_idx - _deleted_entries] = monitor;
				ShutdownHook_LateRegisterMonitor o = (ShutdownHook_LateRegisterMonitor)monitor;
				// A start that the monitor ignored leaves the flag of an earlier event, so it is
				// not read.
				if(!o.Prop_1_event_start(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread))
					continue;
				matchShutdownHookLateRegisterMonitorProp1 |= o.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
				if(o.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match)
					o.Prop_1_handler_match(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
			} else {
				_deleted_entries++;
			}
		}
		for(int j = _deleted_entries; j > 0; j--)
		{
			elements[_array_size - j] = null;
		}
		size -= _deleted_entries;	
	}
}
