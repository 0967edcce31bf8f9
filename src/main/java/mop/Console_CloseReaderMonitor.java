/*
 * Tracks a single Reader through a four-state automaton whose match state 1 is reached by a
 * getreader event followed by a close. Each event method looks up the next state in its transition
 * table and sets the match flag. Console_CloseReaderMonitor_Set then reads that flag and calls the
 * warning handler. terminateInternal flags the monitor as terminated once its reader is gone.
 */
package mop;

//this class is for MOP logic of a single monitor
@SuppressWarnings("all")
class Console_CloseReaderMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Always 0 to 3, because it indexes both transition tables; 3 is a sink that every event maps
	 * back to itself.
	 */
	int Prop_1_state;
	
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	};

	
	/**
	 * Indexed by the current state. Starting from 0: getreader gives 2, then close gives 1
	 * (match), and a later close stays at 1 and matches again. A close before any getreader goes
	 * from 0 to 3, after which nothing can match.
	 */
	static final int[] Prop_1_transition_getreader = { 2, 3, 3, 3 };
	static final int[] Prop_1_transition_close = { 3, 1, 1, 3 };
	
	/**
	 * Holds true only right after a transition that lands in state 1; each event overwrites it.
	 */
	boolean Console_CloseReaderMonitor_Prop_1_Category_match ;
	Console_CloseReaderMonitor() {
		Prop_1_state = 0;
		
	}
	
	public final int getState() {
		return Prop_1_state;
	}
	
	// Transition Function
	
	final boolean Prop_1_event_getreader(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.Reader r) {
		
		// Records the last event (0 for getreader, 1 for close) for terminateInternal. reset puts
		// it back to -1.
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_getreader[Prop_1_state];
		 	 	 Console_CloseReaderMonitor_Prop_1_Category_match = (Prop_1_state == 1);
				
		return true;
	}
	final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.Reader r) {
		
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		 	 	 Console_CloseReaderMonitor_Prop_1_Category_match = (Prop_1_state == 1);
				
		return true;
	}
	
	
	// Handlers
	
	
	final void Prop_1_handler_match (org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Reports the source line taken from staticPart, which is the join point of the event that
		// caused the match.
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.WARNING,"Specification Console_CloseReader has been violated on line "+ com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) +". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Console_CloseReader.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.WARNING,"Invoking close() on the object returned by Console.reader() does not close the underlying stream.");
	}
	
	final void reset() {
		
		RVM_lastevent = -1;
		
		Prop_1_state = 0;
		Console_CloseReaderMonitor_Prop_1_Category_match  = false;
	}
	
	boolean alive_parameters_0 = true;
	
	/**
	 * idnum 0 marks the reader parameter as dead. Once at least one event has been seen, a dead
	 * reader sets RVM_terminated, which the set checks when it drops monitors. Before any event
	 * (-1), nothing is flagged.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			if(!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
	
	/**
	 * These counts match the two transition tables and their four entries.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
	
}
