package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
 * Checks that every next() follows a hasNext() that returned true, and every previous() a
 * hasPrevious() that returned true. The states are 0 start, 1 hasNext true, 2 hasPrevious true, 3 both true, 4 unchecked, 5 fail, 6 dead.
 */
@SuppressWarnings("all")
class ListIterator_hasNextPreviousMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject 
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
static final int Prop_1_transition_hasnexttrue[] = {1, 1, 3, 3, 1, 6, 6};
static final int Prop_1_transition_hasnextfalse[] = {4, 4, 2, 2, 4, 6, 6};
/**
 * A move uses up both checks. A move without its check goes to 5, the fail state, and any event
 * after 5 goes to 6, so each monitor reports at most once. From 0 a move goes to 5 too: a move
 * before any check was not checked either.
 */
static final int Prop_1_transition_next[] = {5, 4, 5, 4, 5, 6, 6};
static final int Prop_1_transition_hasprevioustrue[] = {2, 3, 2, 3, 2, 6, 6};
static final int Prop_1_transition_haspreviousfalse[] = {4, 1, 4, 1, 4, 6, 6};
static final int Prop_1_transition_previous[] = {5, 5, 4, 4, 5, 6, 6};

boolean ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail = false;


ListIterator_hasNextPreviousMonitor()
{
	Prop_1_state = 0;
}
public final int getState()
{
	return Prop_1_state;
}
/**
 * Takes one event: when its guard holds, records it and moves by its table; the flag tells whether
 * this event reached the fail state. A failed guard leaves the state and clears the flag.
 */
private boolean Prop_1_step(boolean guard, int event, int[] transition)
{
	if(!guard)
	{
		ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail = false;
		return false;
	}
	RVM_lastevent = event;
	Prop_1_state = transition[Prop_1_state];
	ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail = (Prop_1_state == 5) ;
	return true;
}
final boolean Prop_1_event_hasnexttrue(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b)
{
	return Prop_1_step(b, 0, Prop_1_transition_hasnexttrue);
}
final boolean Prop_1_event_hasnextfalse(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b)
{
	return Prop_1_step(!b, 1, Prop_1_transition_hasnextfalse);
}
final boolean Prop_1_event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(true, 2, Prop_1_transition_next);
}
final boolean Prop_1_event_hasprevioustrue(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b)
{
	return Prop_1_step(b, 3, Prop_1_transition_hasprevioustrue);
}
final boolean Prop_1_event_haspreviousfalse(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b)
{
	return Prop_1_step(!b, 4, Prop_1_transition_haspreviousfalse);
}
final boolean Prop_1_event_previous(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(true, 5, Prop_1_transition_previous);
}
final void Prop_1_handler_fail(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
{
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
	"Specification ListIterator_hasNextPrevious has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mop_StaticPart)
	+ ". Documentation for this property can be found at https://docs.example/props/ListIterator_hasNextPrevious.mop");
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"ListIterator.next()/previous() was called without a hasNext()/hasPrevious() that returned true just before it.");

}
final void reset()
{
	RVM_lastevent = -1;
	Prop_1_state = 0;
	ListIterator_hasNextPreviousMonitor_Prop_1_Category_fail = false;

}


boolean alive_parameters_0 = true;	//i
/**
 * With i dead the monitor ends after any seen event. With lastevent -1 it stays live.
 */
protected final void terminateInternal(int idnum)
{	switch(idnum)
	{	
		case 0:
		alive_parameters_0 = false;
		break;
	}
	if(RVM_lastevent != -1 && !alive_parameters_0)
	{
		 RVM_terminated = true;
	}
}
}
