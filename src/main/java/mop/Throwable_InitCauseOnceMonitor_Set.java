/*
 * Holds a growable array of Throwable_InitCauseOnceMonitor objects and fans each of three events
 * out to them. Every event method walks the live monitors and feeds the event to each one. It ORs
 * each monitor's match flag into matchThrowableInitCauseOnceMonitorProp1 and calls that monitor's
 * match handler when its flag is set. The same pass drops terminated monitors, so the array
 * shrinks as monitors end.
 */
package mop;

final class Throwable_InitCauseOnceMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Throwable_InitCauseOnceMonitor>{
/**
 * True after an event method returns only if at least one live monitor matched on that event; each
 * event method clears it first.
 */
boolean matchThrowableInitCauseOnceMonitorProp1;

	Throwable_InitCauseOnceMonitor_Set()
	{
		this.size = 0;
		// Starts with room for four monitors; size counts the filled slots, and elements[0..size)
		// must hold no nulls because each slot is dereferenced.
		this.elements = new Throwable_InitCauseOnceMonitor[4];

	}

	final void event_createWithoutThrowable(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Throwable t)
	{
		matchThrowableInitCauseOnceMonitorProp1 = false;
		// compact the live monitors to the front while dispatching the event to them
		int numLiveMonitors = 0;
		for(int i = 0; i < size; i++)
		{
			Throwable_InitCauseOnceMonitor monitor = elements[i];
			if(monitor.isTerminated() == false)
			{
				elements[numLiveMonitors] = monitor;
				numLiveMonitors = numLiveMonitors + 1;
				Throwable_InitCauseOnceMonitor mMatch8 = monitor;
				// The check below reads the flag this call just set, so the event must be
				// delivered before the flag is tested.
				monitor.Prop_1_event_createWithoutThrowable(pointcutStaticPart,enclosingStaticPart,t);
				matchThrowableInitCauseOnceMonitorProp1 = matchThrowableInitCauseOnceMonitorProp1 || mMatch8.Throwable_InitCauseOnceMonitor_Prop_1_Category_match;
				if(mMatch8.Throwable_InitCauseOnceMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(pointcutStaticPart,enclosingStaticPart);}

			}
		}

		// Slots past the compacted prefix still reference old monitors, and clearing them drops
		// those references. Example: size 3 holding A, terminated B and C leaves A and C in slots
		// 0 and 1, nulls slot 2 and sets size to 2.
		for(int j = numLiveMonitors; j < size; j++)
		{
			elements[j] = null;
		}
		size = numLiveMonitors;
	}

	final void event_createWithThrowable(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Throwable t)
	{
		matchThrowableInitCauseOnceMonitorProp1 = false;
		int numLiveMonitors = 0;
		for(int i = 0; i < size; i++)
		{
			Throwable_InitCauseOnceMonitor monitor = elements[i];
			if(monitor.isTerminated() == false)
			{
				elements[numLiveMonitors] = monitor;
				numLiveMonitors = numLiveMonitors + 1;
				Throwable_InitCauseOnceMonitor mMatch9 = monitor;
				monitor.Prop_1_event_createWithThrowable(pointcutStaticPart,enclosingStaticPart,t);
				matchThrowableInitCauseOnceMonitorProp1 = matchThrowableInitCauseOnceMonitorProp1 || mMatch9.Throwable_InitCauseOnceMonitor_Prop_1_Category_match;
				if(mMatch9.Throwable_InitCauseOnceMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(pointcutStaticPart,enclosingStaticPart);}

			}
		}

		for(int j = numLiveMonitors; j < size; j++)
		{
			elements[j] = null;
		}
		size = numLiveMonitors;
	}

	final void event_initCause(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.lang.Throwable t)
	{
		matchThrowableInitCauseOnceMonitorProp1 = false;
		int numLiveMonitors = 0;
		for(int i = 0; i < size; i++)
		{
			Throwable_InitCauseOnceMonitor monitor = elements[i];
			if(monitor.isTerminated() == false)
			{
				elements[numLiveMonitors] = monitor;
				numLiveMonitors = numLiveMonitors + 1;
				Throwable_InitCauseOnceMonitor mMatch10 = monitor;
				monitor.Prop_1_event_initCause(pointcutStaticPart,enclosingStaticPart,t);
				matchThrowableInitCauseOnceMonitorProp1 = matchThrowableInitCauseOnceMonitorProp1 || mMatch10.Throwable_InitCauseOnceMonitor_Prop_1_Category_match;
				if(mMatch10.Throwable_InitCauseOnceMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(pointcutStaticPart,enclosingStaticPart);}

			}
		}

		for(int j = numLiveMonitors; j < size; j++)
		{
			elements[j] = null;
		}
		size = numLiveMonitors;
	}

}
