package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
 * Checks that every next() follows a hasNext() that returned true. The states are 0 start,
 * 1 checked-true, 2 unchecked, 3 violation, 4 dead.
 */
@SuppressWarnings("all")
class Iterator_HasNextMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject 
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
static final int Prop_1_transition_hasnexttrue[] = {1, 1, 1, 4, 4};
static final int Prop_1_transition_hasnextfalse[] = {2, 2, 2, 4, 4};
/**
 * 1 goes to 2, so each next() needs its own true check first. 2 goes to 3, the violation, and
 * any event after 3 goes to 4, so each monitor reports at most once. From 0 it goes to 3 too: a
 * next() before any hasNext() was not checked either.
 */
static final int Prop_1_transition_next[] = {3, 2, 3, 4, 4};

boolean Iterator_HasNextMonitor_Prop_1_Category_violation = false;


Iterator_HasNextMonitor()
{
	Prop_1_state = 0;
}
public final int getState()
{
	return Prop_1_state;
}
/**
 * Takes one event: when its guard holds, records it and moves by its table; the flag tells whether
 * this event reached the violation state. A failed guard leaves the state and clears the flag.
 */
private boolean Prop_1_step(boolean guard, int event, int[] transition)
{
	if(!guard)
	{
		Iterator_HasNextMonitor_Prop_1_Category_violation = false;
		return false;
	}
	RVM_lastevent = event;
	Prop_1_state = transition[Prop_1_state];
	Iterator_HasNextMonitor_Prop_1_Category_violation = (Prop_1_state == 3) ;
	return true;
}
final boolean Prop_1_event_hasnexttrue(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i, boolean b)
{
	return Prop_1_step(b, 0, Prop_1_transition_hasnexttrue);
}
final boolean Prop_1_event_hasnextfalse(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i, boolean b)
{
	return Prop_1_step(!b, 1, Prop_1_transition_hasnextfalse);
}
final boolean Prop_1_event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i)
{
	return Prop_1_step(true, 2, Prop_1_transition_next);
}
final void Prop_1_handler_violation(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
{
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
	"Specification Iterator_HasNext has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mop_StaticPart)
	+ ". Documentation for this property can be found at https://docs.example/props/Iterator_HasNext.mop");
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Iterator.next() was called without a hasNext() that returned true just before it.");

}
final void reset()
{
	RVM_lastevent = -1;
	Prop_1_state = 0;
	Iterator_HasNextMonitor_Prop_1_Category_violation = false;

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
