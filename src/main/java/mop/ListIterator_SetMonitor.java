package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
 * Checks that set() is not called after add() or remove() with no next() or previous() between.
 * The states are 0 start, 1 set allowed, 2 after add/remove, 3 fail, 4 dead. Only create, the
 * iterator's return from listIterator(), leaves 0 for a live state.
 */
@SuppressWarnings("all")
class ListIterator_SetMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject 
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
static final int Prop_1_transition_create[] = {1, 4, 4, 4, 4};
static final int Prop_1_transition_remove[] = {4, 2, 2, 4, 4};
static final int Prop_1_transition_add[] = {4, 2, 2, 4, 4};
static final int Prop_1_transition_next[] = {4, 1, 1, 4, 4};
static final int Prop_1_transition_previous[] = {4, 1, 1, 4, 4};
/**
 * set from 2 goes to 3, the fail state; any event after 3 goes to 4, so each monitor reports
 * at most once.
 */
static final int Prop_1_transition_set[] = {4, 1, 3, 4, 4};

boolean ListIterator_SetMonitor_Prop_1_Category_fail = false;


ListIterator_SetMonitor()
{
	Prop_1_state = 0;
}
public final int getState()
{
	return Prop_1_state;
}
/**
 * Takes one event: records it and moves by its table; the flag tells whether
 * this event reached the fail state.
 */
private boolean Prop_1_step(int event, int[] transition)
{
	RVM_lastevent = event;
	Prop_1_state = transition[Prop_1_state];
	ListIterator_SetMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ;
	return true;
}
final boolean Prop_1_event_create(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(0, Prop_1_transition_create);
}
final boolean Prop_1_event_remove(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(1, Prop_1_transition_remove);
}
final boolean Prop_1_event_add(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(2, Prop_1_transition_add);
}
final boolean Prop_1_event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(3, Prop_1_transition_next);
}
final boolean Prop_1_event_previous(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(4, Prop_1_transition_previous);
}
final boolean Prop_1_event_set(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i)
{
	return Prop_1_step(5, Prop_1_transition_set);
}
final void Prop_1_handler_fail(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
{
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
	"Specification ListIterator_Set has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mop_StaticPart)
	+ ". Documentation for this property can be found at https://docs.example/props/ListIterator_Set.mop");
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"ListIterator.set() was called after add() or remove() with no next() or previous() between.");

}
final void reset()
{
	RVM_lastevent = -1;
	Prop_1_state = 0;
	ListIterator_SetMonitor_Prop_1_Category_fail = false;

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
