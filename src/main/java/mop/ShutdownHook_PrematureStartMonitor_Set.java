/*
 * Delivers good-register, bad-register, unregister and user-start events to the
 * ShutdownHook_PrematureStartMonitor instances held in size and elements, which come from
 * AbstractMonitorSet. All four event methods run the same single pass. Each live monitor moves
 * down over the terminated ones before it and takes the event. Its err handler runs when the
 * monitor reports the event as taken and now sits in the err category. The pass then clears the
 * vacated tail slots and shrinks size.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

/**
 * Fans each event out to every live monitor and removes terminated ones in the same pass. A
 * register event that a monitor's guard ignored reports nothing.
 */
final class ShutdownHook_PrematureStartMonitor_Set extends AbstractMonitorSet<ShutdownHook_PrematureStartMonitor> {

	/**
	 * Starts empty with room for four monitors.
	 */
	ShutdownHook_PrematureStartMonitor_Set(){
		size = 0;
		elements = new ShutdownHook_PrematureStartMonitor[4];
	}

	final void event_good_register(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		// The old size is kept because the tail-clearing loop needs it as its upper bound, and
		// size itself changes only at the end.
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_PrematureStartMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				// Each live monitor shifts left by the number of terminated ones seen so far. For
				// example, with size 5 and slots 1 and 3 terminated, the monitors in slots 0, 2
				// and 4 end up in 0, 1 and 2.
				elements[_idx - _deleted_entries] = monitor;
				// The && short-circuits, so the err flag is read only after the event call has
				// updated it. A false return skips the handler even if the flag is still set from
				// an earlier event.
				if(monitor.Prop_1_event_good_register(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread) && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					monitor.Prop_1_handler_err(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
			} else {
				_deleted_entries++;
			}
		}
		// Nulls the slots the shift left behind, so dropped monitors are not still referenced.
		// With old size 5 and 2 deleted, j runs 2 then 1 and clears slots 3 and 4.
		for(int j = _deleted_entries; j > 0; j--)
		{
			elements[_array_size - j] = null;
		}
		// Leaves size equal to the number of monitors that were still live at the start of the
		// pass.
		size -= _deleted_entries;	
	}
	/**
	 * Same pass as event_good_register, carrying the bad-register event.
	 */
	final void event_bad_register(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_PrematureStartMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				elements[_idx - _deleted_entries] = monitor;
				if(monitor.Prop_1_event_bad_register(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread) && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					monitor.Prop_1_handler_err(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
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
	 * Same pass again, carrying the unregister event.
	 */
	final void event_unregister(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_PrematureStartMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				elements[_idx - _deleted_entries] = monitor;
				if(monitor.Prop_1_event_unregister(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread) && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					monitor.Prop_1_handler_err(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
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
	 * Same pass again, carrying the user-start event.
	 */
	final void event_userstart(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,  Thread thread) {
		int _array_size = size;
		int _deleted_entries = 0; 
		for(int _idx = 0; _idx < _array_size; _idx++)
		{                
			ShutdownHook_PrematureStartMonitor monitor = elements[_idx];
			if( !monitor.isTerminated() ) {
				elements[_idx - _deleted_entries] = monitor;
				if(monitor.Prop_1_event_userstart(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,  thread) && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					monitor.Prop_1_handler_err(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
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
