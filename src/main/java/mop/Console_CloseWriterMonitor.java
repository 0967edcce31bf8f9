/*
 * Tracks a single Writer through a four-state automaton whose match state 1 means a getwriter
 * event followed by a close. Each event indexes its transition table with the current state,
 * stores the new state and sets the match flag. The caller uses that flag to decide whether to
 * call the warning handler. terminateInternal flags the monitor as terminated once its writer
 * parameter is dead and some event has been seen.
 */
package mop;

@SuppressWarnings("all")
class Console_CloseWriterMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Ranges over 0 to 3 and serves as the index into both transition tables.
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
	 * From 0: getwriter gives 2, then close gives 1 (match), and further closes stay at 1. Either
	 * getwriter from 1 or 2, or a close from 0, leads to sink state 3.
	 */
	static final int[] Prop_1_transition_getwriter = { 2, 3, 3, 3 };
	static final int[] Prop_1_transition_close = { 3, 1, 1, 3 };
	
	boolean Console_CloseWriterMonitor_Prop_1_Category_match ;
	Console_CloseWriterMonitor() {
		Prop_1_state = 0;
		
	}
	
	public final int getState() {
		return Prop_1_state;
	}
	
	// Transition Function
	
	final boolean Prop_1_event_getwriter(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.Writer w) {
		
		// 0 marks getwriter as the last event. terminateInternal uses it, and reset puts it back
		// to -1.
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_getwriter[Prop_1_state];
		 	 	 Console_CloseWriterMonitor_Prop_1_Category_match = (Prop_1_state == 1);
				
		return true;
	}
	final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.Writer w) {
		
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		 	 	 Console_CloseWriterMonitor_Prop_1_Category_match = (Prop_1_state == 1);
				
		return true;
	}
	
	
	// Handlers
	
	
	final void Prop_1_handler_match (org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The line number comes from staticPart, the join point of the event that caused the
		// match.
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.WARNING,"Specification Console_CloseWriter has been violated on line "+ com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) +". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Console_CloseWriter.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.WARNING,"Invoking close() on the object returned by Console.writer() does not close the underlying stream.");
	}
	
	final void reset() {
		
		RVM_lastevent = -1;
		
		Prop_1_state = 0;
		Console_CloseWriterMonitor_Prop_1_Category_match  = false;
	}
	
	boolean alive_parameters_0 = true;
	
	/**
	 * idnum 0 means the writer is no longer alive. If any event has already fired, the monitor is
	 * flagged as terminated; before the first event (-1), it is left as is.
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
	 * Two events and four states, matching the length of each transition table.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
	
}
