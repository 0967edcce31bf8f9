/*
 * Keeps an array of Iterator_RemoveOnceMonitor instances and passes remove and next events to each
 * monitor that has not terminated. In the same pass it compacts the array, moving live monitors to
 * the front and nulling the dropped tail. It also gathers whether any monitor failed on this event
 * and runs that monitor's fail handler right away.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")	
final class Iterator_RemoveOnceMonitor_Set extends AbstractMonitorSet<Iterator_RemoveOnceMonitor>
{	boolean failIteratorRemoveOnceMonitorProp1;
	Iterator_RemoveOnceMonitor_Set()
	{	size = 0;
		elements = new Iterator_RemoveOnceMonitor[4];
	}
	final void event_remove(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i)
	{	failIteratorRemoveOnceMonitorProp1 = false;
		// Live monitors are moved to the front while terminated ones are dropped
		int numAlive = 0;
		for(int MOP_i = 0; MOP_i < size; MOP_i++)
		{	Iterator_RemoveOnceMonitor MOP_monitor = elements[MOP_i];
			// Skipped monitors are neither stepped nor kept; numAlive counts only the ones that
			// are copied forward.
			if(!MOP_monitor.isTerminated())
			{	elements[numAlive] = MOP_monitor;
				numAlive++;
				Iterator_RemoveOnceMonitor MOP_monitor__saved = MOP_monitor;
				MOP_monitor.Prop_1_event_remove(mop_StaticPart, MOP_enclosingStaticPart,  i);
				failIteratorRemoveOnceMonitorProp1 |= MOP_monitor__saved.Iterator_RemoveOnceMonitor_Prop_1_Category_fail;
				// The handler runs per monitor, so two failing monitors for the same event produce
				// two reports.
				if(MOP_monitor__saved.Iterator_RemoveOnceMonitor_Prop_1_Category_fail)
				{MOP_monitor__saved.Prop_1_handler_fail(mop_StaticPart, MOP_enclosingStaticPart);
				}
			}
		}
		// With size 4 and one terminated monitor, only elements[3] is cleared and size becomes 3.
		for(int MOP_i = numAlive; MOP_i < size; MOP_i++) {elements[MOP_i] = null;}
		size = numAlive;
	}
	final void event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i)
	{	failIteratorRemoveOnceMonitorProp1 = false;
		// Live monitors are moved to the front while terminated ones are dropped
		int numAlive = 0;
		for(int MOP_i = 0; MOP_i < size; MOP_i++)
		{	Iterator_RemoveOnceMonitor MOP_monitor = elements[MOP_i];
			if(!MOP_monitor.isTerminated())
			{	elements[numAlive] = MOP_monitor;
				numAlive++;
				Iterator_RemoveOnceMonitor MOP_monitor__saved = MOP_monitor;
				MOP_monitor.Prop_1_event_next(mop_StaticPart, MOP_enclosingStaticPart,  i);
				failIteratorRemoveOnceMonitorProp1 |= MOP_monitor__saved.Iterator_RemoveOnceMonitor_Prop_1_Category_fail;
				if(MOP_monitor__saved.Iterator_RemoveOnceMonitor_Prop_1_Category_fail)
				{MOP_monitor__saved.Prop_1_handler_fail(mop_StaticPart, MOP_enclosingStaticPart);
				}
			}
		}
		for(int MOP_i = numAlive; MOP_i < size; MOP_i++) {elements[MOP_i] = null;}
		size = numAlive;
	}
}
