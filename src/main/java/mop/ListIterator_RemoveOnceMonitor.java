/*
 * Tracks one list iterator with the same three-state machine as the plain-iterator monitor, with
 * previous added as a third event that moves exactly like next. Any step into state 2 sets the
 * fail flag, and state 2 is a sink for all three events. RVM_lastevent records which event came
 * last, and terminateInternal uses it to decide whether losing the iterator parameter ends the
 * monitor.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.ListIterator;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ListIterator_RemoveOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject 
{
	protected Object clone()
	{	try
		{	return super.clone();
		}
		catch(CloneNotSupportedException e)
		{	throw new InternalError(e.toString());
		}
	}

int Prop_1_state;
static final int Prop_1_transition_remove[] = {2, 0, 2};
static final int Prop_1_transition_next[] = {1, 1, 2};
/**
 * Identical to the next table, so either direction of movement allows one remove. next, remove,
 * previous, remove stays legal (0→1→0→1→0), while previous, remove, remove ends in 2.
 */
static final int Prop_1_transition_previous[] = {1, 1, 2};

boolean ListIterator_RemoveOnceMonitor_Prop_1_Category_fail = false;


ListIterator_RemoveOnceMonitor()
{
	Prop_1_state = 0;
}
public final int getState()
{
	return Prop_1_state;
}
final boolean Prop_1_event_remove(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, ListIterator i)
{
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_remove[Prop_1_state];
	// The flag is recomputed rather than latched, but because state 2 never leaves, it stays true
	// on every later event.
	ListIterator_RemoveOnceMonitor_Prop_1_Category_fail = (Prop_1_state == 2) ;
	return true;
}
final boolean Prop_1_event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, ListIterator i)
{
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_next[Prop_1_state];
	ListIterator_RemoveOnceMonitor_Prop_1_Category_fail = (Prop_1_state == 2) ;
	return true;
}
final boolean Prop_1_event_previous(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, ListIterator i)
{
	// Code 2 is the third value terminateInternal distinguishes, along with 0 for remove and 1 for
	// next.
	RVM_lastevent = 2;
	Prop_1_state = Prop_1_transition_previous[Prop_1_state];
	ListIterator_RemoveOnceMonitor_Prop_1_Category_fail = (Prop_1_state == 2) ;
	return true;
}
final void Prop_1_handler_fail(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
{
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
	"Specification ListIterator_RemoveOnce has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mop_StaticPart)
	+ ". Documentation for this property can be found at https://docs.example/props/ListIterator_RemoveOnce.mop");
	// Second CRITICAL line, written after the line that names where the failure happened.
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"ListIterator.remove() can be called only once per call to next()/previous().");

}
final void reset()
{
	// Returns the monitor to its freshly constructed state, including the "no event yet" marker.
	RVM_lastevent = -1;
	Prop_1_state = 0;
	ListIterator_RemoveOnceMonitor_Prop_1_Category_fail = false;

}


boolean alive_parameters_0 = true;	//i
/**
 * Every recorded event behaves alike here. Once parameter 0 is dead, any last event of 0, 1 or 2
 * terminates the monitor, and -1 returns without terminating.
 */
protected final void terminateInternal(int idnum)
{	switch(idnum)
	{	
		case 0:
		alive_parameters_0 = false;
		break;
	}
	switch(RVM_lastevent)
	{
		case -1:
		return;
		case 0:
		if(!alive_parameters_0)
		{
			 RVM_terminated = true;
			return;
		}
		//remove call
		break;
		case 1:
		if(!alive_parameters_0)
		{
			 RVM_terminated = true;
			return;
		}
		//next call
		break;
		case 2:
		if(!alive_parameters_0)
		{
			 RVM_terminated = true;
			return;
		}
		//previous call
		break;
	}
}
/**
 * Three events (remove, next, previous) over three states, matching the table lengths.
 */
public static int getNumberOfEvents()
{
	return 3;
}
public static int getNumberOfStates()
{
	return 3;
}
}
