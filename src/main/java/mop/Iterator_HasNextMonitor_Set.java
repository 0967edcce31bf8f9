/*
 * Keeps a small array of Iterator_HasNextMonitor instances and passes each of three events
 * (event_hasnexttrue, event_hasnextfalse, event_next) to every monitor that has not terminated.
 * All three methods follow one pattern and compact the array in the same pass: live monitors slide
 * toward the front, terminated ones are skipped, the vacated tail is nulled and size shrinks to
 * the live count. As it goes, each method ORs every monitor's violation flag into one set-wide
 * flag, and it runs a monitor's violation handler right after the step that raised that monitor's
 * flag.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")	
final class Iterator_HasNextMonitor_Set extends AbstractMonitorSet<Iterator_HasNextMonitor>
{	boolean violationIteratorHasNextMonitorProp1;
	Iterator_HasNextMonitor_Set()
	{	size = 0;
		// Starts empty with room for four monitors.
		elements = new Iterator_HasNextMonitor[4];
	}
	final void event_hasnexttrue(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i,  boolean result)
	{	violationIteratorHasNextMonitorProp1 = false;
		// Live monitors are moved to the front while terminated ones are dropped
		int numAlive = 0;
		for(int MOP_i = 0; MOP_i < size; MOP_i++)
		{	Iterator_HasNextMonitor MOP_monitor = elements[MOP_i];
			// A terminated monitor is neither stepped nor copied back. For example, with size 3
			// and the middle monitor terminated, the third moves into elements[1] and numAlive
			// ends at 2.
			if(!MOP_monitor.isTerminated())
			{	elements[numAlive] = MOP_monitor;
				numAlive++;
				Iterator_HasNextMonitor MOP_monitor__saved = MOP_monitor;
				MOP_monitor.Prop_1_event_hasnexttrue(mop_StaticPart, MOP_enclosingStaticPart,  i,result);
				// OR-accumulation means one violating monitor is enough to leave the set flag true
				// after the loop.
				violationIteratorHasNextMonitorProp1 |= MOP_monitor__saved.Iterator_HasNextMonitor_Prop_1_Category_violation;
				if(MOP_monitor__saved.Iterator_HasNextMonitor_Prop_1_Category_violation)
				{MOP_monitor__saved.Prop_1_handler_violation(mop_StaticPart, MOP_enclosingStaticPart);
				}
			}
		}
		// Clears the slots past the live count so dropped monitors are no longer held by the
		// array; in the example above only elements[2] is nulled.
		for(int MOP_i = numAlive; MOP_i < size; MOP_i++) {elements[MOP_i] = null;}
		size = numAlive;
	}
	final void event_hasnextfalse(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i,  boolean result)
	{	violationIteratorHasNextMonitorProp1 = false;
		// Live monitors are moved to the front while terminated ones are dropped
		int numAlive = 0;
		for(int MOP_i = 0; MOP_i < size; MOP_i++)
		{	Iterator_HasNextMonitor MOP_monitor = elements[MOP_i];
			if(!MOP_monitor.isTerminated())
			{	elements[numAlive] = MOP_monitor;
				numAlive++;
				Iterator_HasNextMonitor MOP_monitor__saved = MOP_monitor;
				MOP_monitor.Prop_1_event_hasnextfalse(mop_StaticPart, MOP_enclosingStaticPart,  i,result);
				violationIteratorHasNextMonitorProp1 |= MOP_monitor__saved.Iterator_HasNextMonitor_Prop_1_Category_violation;
				if(MOP_monitor__saved.Iterator_HasNextMonitor_Prop_1_Category_violation)
				{MOP_monitor__saved.Prop_1_handler_violation(mop_StaticPart, MOP_enclosingStaticPart);
				}
			}
		}
		for(int MOP_i = numAlive; MOP_i < size; MOP_i++) {elements[MOP_i] = null;}
		size = numAlive;
	}
	final void event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i)
	{	violationIteratorHasNextMonitorProp1 = false;
		// Live monitors are moved to the front while terminated ones are dropped
		int numAlive = 0;
		for(int MOP_i = 0; MOP_i < size; MOP_i++)
		{	Iterator_HasNextMonitor MOP_monitor = elements[MOP_i];
			if(!MOP_monitor.isTerminated())
			{	elements[numAlive] = MOP_monitor;
				numAlive++;
				Iterator_HasNextMonitor MOP_monitor__saved = MOP_monitor;
				MOP_monitor.Prop_1_event_next(mop_StaticPart, MOP_enclosingStaticPart,  i);
				violationIteratorHasNextMonitorProp1 |= MOP_monitor__saved.Iterator_HasNextMonitor_Prop_1_Category_violation;
				if(MOP_monitor__saved.Iterator_HasNextMonitor_Prop_1_Category_violation)
				{MOP_monitor__saved.Prop_1_handler_violation(mop_StaticPart, MOP_enclosingStaticPart);
				}
			}
		}
		for(int MOP_i = numAlive; MOP_i < size; MOP_i++) {elements[MOP_i] = null;}
		size = numAlive;
	}
}
