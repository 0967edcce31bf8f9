/*
 * Keeps a compacting array of URLConnection_ConnectMonitor objects and delivers the explicit and
 * implicit events to each live one, dropping terminated ones in the same pass. After delivery,
 * each monitor's match flag is ORed into matchURLConnectionConnectMonitorProp1, and a matching
 * monitor prints its report.
 */
package mop;

final class URLConnection_ConnectMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<URLConnection_ConnectMonitor>{
boolean matchURLConnectionConnectMonitorProp1;

	URLConnection_ConnectMonitor_Set()
	{
		this.size = 0;
		this.elements = new URLConnection_ConnectMonitor[4];

	}

	final void event_explicit(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.URLConnection u)
	{
		// Cleared for each event so the flag describes this event alone, not an earlier one.
		matchURLConnectionConnectMonitorProp1 = false;
		// compact the live monitors to the front while dispatching the event to them
		int numLiveMonitors = 0;
		for(int i = 0; i < size; i++)
		{
			URLConnection_ConnectMonitor monitor = elements[i];
			if(monitor.isTerminated() == false)
			{
				elements[numLiveMonitors] = monitor;
				numLiveMonitors = numLiveMonitors + 1;
				URLConnection_ConnectMonitor mMatch11 = monitor;
				// A second connect on a monitor already in state 2 moves it to 1, so the check
				// just below calls the handler and logs the violation.
				monitor.Prop_1_event_explicit(pointcutStaticPart,enclosingStaticPart,u);
				matchURLConnectionConnectMonitorProp1 = matchURLConnectionConnectMonitorProp1 || mMatch11.URLConnection_ConnectMonitor_Prop_1_Category_match;
				if(mMatch11.URLConnection_ConnectMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(pointcutStaticPart,enclosingStaticPart);}

			}
		}

		for(int j = numLiveMonitors; j < size; j++)
		{
			elements[j] = null;
		}
		// A set whose monitors have all terminated ends with size 0; a later event then loops zero
		// times and leaves the flag false.
		size = numLiveMonitors;
	}

	final void event_implicit(org.aspectj.lang.JoinPoint.StaticPart pointcutStaticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, java.net.URLConnection u)
	{
		matchURLConnectionConnectMonitorProp1 = false;
		int numLiveMonitors = 0;
		for(int i = 0; i < size; i++)
		{
			URLConnection_ConnectMonitor monitor = elements[i];
			if(monitor.isTerminated() == false)
			{
				elements[numLiveMonitors] = monitor;
				numLiveMonitors = numLiveMonitors + 1;
				URLConnection_ConnectMonitor mMatch12 = monitor;
				monitor.Prop_1_event_implicit(pointcutStaticPart,enclosingStaticPart,u);
				matchURLConnectionConnectMonitorProp1 = matchURLConnectionConnectMonitorProp1 || mMatch12.URLConnection_ConnectMonitor_Prop_1_Category_match;
				if(mMatch12.URLConnection_ConnectMonitor_Prop_1_Category_match) {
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
