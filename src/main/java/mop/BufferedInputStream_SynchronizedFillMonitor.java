/*
 * Tracks fill events on one BufferedInputStream with a three-state table and raises a match on the
 * first fill since construction or reset. Prop_1_event_fill steps the state and sets the match
 * flag. The owning set reads that flag and calls Prop_1_handler_match. reset returns the monitor
 * to its start state.
 */
package mop;

@SuppressWarnings("all")
class BufferedInputStream_SynchronizedFillMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject{
	protected Object clone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	int Prop_1_state;
	// next state after a fill event, indexed by the current state
	final static int Prop_1_transition_fill[] = {1, 2, 2};
	/**
	 * True only right after a fill moves the state from 0 to 1.
	 */
	boolean BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = false;
	BufferedInputStream_SynchronizedFillMonitor(){
		Prop_1_state = 0;
	}
	
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_fill(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.io.BufferedInputStream i){
		RVM_lastevent = 0;
		// Trace: state 0 goes to 1 and matches; 1 goes to 2, and 2 stays at 2, so later fills
		// never match again until reset.
		Prop_1_state = Prop_1_transition_fill[Prop_1_state];
		BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint){
		// Logs two critical messages, with the line number looked up from staticPart.
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification BufferedInputStream_SynchronizedFill has been violated on line " + com.miletec.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://specs.example/props/BufferedInputStream_SynchronizedFill.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "BufferedInputStream.fill() is being called by a non-synchronized method.");
	}
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = false;
	}
	
	/**
	 * No path through either switch changes a field, so termination leaves the state and flag as
	 * they were.
	 */
	protected final void terminateInternal(int lastevent) {
		switch(lastevent) {
			case 0:
			{
			}
			default:
			switch(RVM_lastevent) {
				case -1:
				return;
				case 0:
				{
				}
				return;
			}
		}
	}
	public static int getNumberOfEvents() {
		return 1;
	}
	public static int getNumberOfStates() {
		return 3;
	}
}
