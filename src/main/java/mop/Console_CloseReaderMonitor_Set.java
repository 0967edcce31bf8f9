/*
 * Holds the Console_CloseReaderMonitor instances for one binding and sends each getreader or close
 * event to every live one. While doing this it calls each monitor's warning handler on a match. It
 * also compacts the array in place, dropping monitors that have terminated.
 */
package mop;

//this class is for keeping track of a set of monitors.
@SuppressWarnings("all")
final class Console_CloseReaderMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Console_CloseReaderMonitor> {
	/**
	 * After an event, true if at least one live monitor matched.
	 */
	boolean matchConsoleCloseReaderMonitorProp1;
	
	Console_CloseReaderMonitor_Set(){
		this.size = 0;
		// Starts with room for four monitors and none in use.
		this.elements = new Console_CloseReaderMonitor[4];
	}
	
	// event method for getreader
	final void event_getreader(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.Reader r) {
		matchConsoleCloseReaderMonitorProp1 = false;
		int numAlive = 0;
		// Live monitors are moved down to index numAlive as they are visited. For example, with
		// size 3 and the middle monitor terminated, the array ends as the first and third monitors
		// and size becomes 2.
		for(int i = 0; i<size; i++){
			Console_CloseReaderMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[numAlive++] = monitor;
				
					monitor.Prop_1_event_getreader(staticPart, thisJoinPointStaticPart, r);
				{
					 	 matchConsoleCloseReaderMonitorProp1 |= monitor.Console_CloseReaderMonitor_Prop_1_Category_match;
					if(monitor.Console_CloseReaderMonitor_Prop_1_Category_match ){
						monitor.Prop_1_handler_match(staticPart, thisJoinPointStaticPart);
					}
				}
				
			}
		}
		// Clears the slots past the live ones so the array keeps no references to dropped
		// monitors.
		for(int i = numAlive; i<size; i++){
			elements[i] = null;
		}
		size = numAlive;
		
	}
	
	// event method for close
	final void event_close(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.Reader r) {
		// Same pass as event_getreader, but it drives the close transition.
		matchConsoleCloseReaderMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<size; i++){
			Console_CloseReaderMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[numAlive++] = monitor;
				
					monitor.Prop_1_event_close(staticPart, thisJoinPointStaticPart, r);
				{
					 	 matchConsoleCloseReaderMonitorProp1 |= monitor.Console_CloseReaderMonitor_Prop_1_Category_match;
					if(monitor.Console_CloseReaderMonitor_Prop_1_Category_match ){
						monitor.Prop_1_handler_match(staticPart, thisJoinPointStaticPart);
					}
				}
				
			}
		}
		for(int i = numAlive; i<size; i++){
			elements[i] = null;
		}
		size = numAlive;
		
	}
}
