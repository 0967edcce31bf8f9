/*
 * Tracks one iterator with a three-state machine driven by remove and next events. State 0 is the
 * start, next moves to 1, remove from 1 returns to 0, and remove from 0 goes to state 2, which
 * both events leave unchanged. The fail flag is recomputed after every event as "state is 2", and
 * Prop_1_handler_fail logs the report. terminateInternal marks the monitor terminated once its
 * iterator parameter is gone and at least one event has been seen.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Iterator_RemoveOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject 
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
/**
 * Both tables are indexed by the current state. Tracing next, remove, remove gives 0→1→0→2, and
 * the fail flag goes up on the last step. Since state 2 maps to 2 in both tables, a failed monitor
 * stays failed until reset.
 */
static final int Prop_1_transition_remove[] = {2, 0, 2};
static final int Prop_1_transition_next[] = {1, 1, 2};

boolean Iterator_RemoveOnceMonitor_Prop_1_Category_fail = false;


Iterator_RemoveOnceMonitor()
{
	Prop_1_state = 0;
}
public final int getState()
{
	return Prop_1_state;
}
final boolean Prop_1_event_remove(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i)
{
	// Event code 0 is stored so terminateInternal can tell that an event has happened; next stores
	// 1.
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_remove[Prop_1_state];
	Iterator_RemoveOnceMonitor_Prop_1_Category_fail = (Prop_1_state == 2) ;
	return true;
}
final boolean Prop_1_event_next(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i)
{
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_next[Prop_1_state];
	Iterator_RemoveOnceMonitor_Prop_1_Category_fail = (Prop_1_state == 2) ;
	return true;
}
final void Prop_1_handler_fail(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart)
{
	// Logs two CRITICAL lines, the first one carrying the source line taken from the join point's
	// static part.
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
	"Specification Iterator_RemoveOnce has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mop_StaticPart)
	+ ". Documentation for this property can be found at https://docs.example/props/Iterator_RemoveOnce.mop");
	com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Iterator.remove() can be called only once per call to next().");

}
final void reset()
{
	// -1 marks "no event yet", which terminateInternal treats as a reason not to terminate.
	RVM_lastevent = -1;
	Prop_1_state = 0;
	Iterator_RemoveOnceMonitor_Prop_1_Category_fail = false;

}


boolean alive_parameters_0 = true;	//i
/**
 * idnum 0 means the iterator parameter is no longer alive. If any event has been recorded, the
 * monitor becomes terminated; if none has (-1), it stays live.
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
	}
}
/**
 * These counts match the two transition tables and their three entries each.
 */
public static int getNumberOfEvents()
{
	return 2;
}
public static int getNumberOfStates()
{
	return 3;
}
}
