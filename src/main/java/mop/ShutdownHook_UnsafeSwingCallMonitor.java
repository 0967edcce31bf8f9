/*
 * Tracks one property as a five-state automaton driven by tables. Each event method looks up the
 * next state in its own transition array and then recomputes the unsafe flag, which is true only
 * in state 2. The monitor set reads that flag and calls the handler, which logs a critical
 * violation. Reaching state 2 needs register, then start, then a swing call (0→1→3→2). An
 * unregister in state 1 returns to 0, and any other event out of that order falls into state 4.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_UnsafeSwingCallMonitor extends AbstractSynchronizedMonitor
 implements Cloneable, RVMObject
{
	/**
	 * Delegates to the superclass copy and rethrows the checked CloneNotSupportedException as an
	 * unchecked InternalError, so callers need not handle it.
	 */
	protected Object clone() {
	
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Set only by the two swing-call events; the monitor set reads it and then clears it after
	 * each dispatch.
	 */
	boolean skipEvent = false;
	
	/**
	 * Current automaton state, 0 to 4, used directly as the index into every transition array.
	 */
	int Prop_1_state;
	/**
	 * Each transition array has one entry per state, so a state outside 0..4 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static final int[] Prop_1_transition_register;
	static final int[] Prop_1_transition_unregister;
	static final int[] Prop_1_transition_start;
	static final int[] Prop_1_transition_swingcall1;
	static final int[] Prop_1_transition_swingcall2;
	
	/**
	 * True only while the state is 2; it is recomputed after every event, so a later event that
	 * leaves state 2 clears it.
	 */
	boolean ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;
		
	// State 2 is the unsafe category; state 4 is a sink that every event keeps.
	static
	{
		Prop_1_transition_register = new int[5];
		Prop_1_transition_unregister = new int[5];
		Prop_1_transition_start = new int[5];
		Prop_1_transition_swingcall1 = new int[5];
		Prop_1_transition_swingcall2 = new int[5];
	
Prop_1_transition_register[0] = 1;
Prop_1_transition_register[3] = 4;
Prop_1_transition_register[2] = 4;
Prop_1_transition_register[4] = 4;
Prop_1_transition_register[1] = 4;
Prop_1_transition_unregister[0] = 4;
Prop_1_transition_unregister[1] = 0;
Prop_1_transition_unregister[2] = 4;
Prop_1_transition_unregister[4] = 4;
Prop_1_transition_unregister[3] = 4;
Prop_1_transition_start[1] = 3;
Prop_1_transition_start[0] = 4;
Prop_1_transition_start[2] = 4;
Prop_1_transition_start[4] = 4;
Prop_1_transition_start[3] = 4;
Prop_1_transition_swingcall1[1] = 4;
Prop_1_transition_swingcall1[0] = 4;
// From state 3, reached after register and start, either swing call enters the unsafe state. From
// state 2 it stays there, so each further swing call reports again.
Prop_1_transition_swingcall1[3] = 2;
Prop_1_transition_swingcall1[2] = 2;
Prop_1_transition_swingcall1[4] = 4;
Prop_1_transition_swingcall2[1] = 4;
Prop_1_transition_swingcall2[0] = 4;
Prop_1_transition_swingcall2[3] = 2;
Prop_1_transition_swingcall2[2] = 2;
Prop_1_transition_swingcall2[4] = 4;
	}
	
	ShutdownHook_UnsafeSwingCallMonitor()
	{
		this.Prop_1_state = 0;
	}
	
	public final int getState()
	{
		return this.Prop_1_state;
	}
	
	final boolean Prop_1_event_register(JoinPoint.StaticPart register_aspectLocation,JoinPoint.StaticPart checkShutdownHooks_aspectLocation,Thread _callerThread)
	{
		// The event codes 0 to 4 recorded here are what terminateInternal switches on.
		RVM_lastevent = 0;
		
	
		// Example: a fresh monitor in state 0 moves to 1, and a second register from 1 sends it to
		// the sink 4.
		this.Prop_1_state = Prop_1_transition_register[this.Prop_1_state];
		

		{
			ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		}
		
		return true;
	}
	
	final boolean Prop_1_event_unregister(JoinPoint.StaticPart unregister_aspectLocation,JoinPoint.StaticPart shutdown_aspectLocation,Thread _callerThread)
	{
		RVM_lastevent = 1;
		
	
		// Only state 1 has a way back: unregister returns it to 0, so a register/unregister pair
		// can repeat any number of times.
		this.Prop_1_state = Prop_1_transition_unregister[this.Prop_1_state];
		

		{
			ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		}
		
		return true;
	}
	
	final boolean Prop_1_event_start(JoinPoint.StaticPart start_aspectLocation,JoinPoint.StaticPart shutdown_aspectLocation,Thread _callerThread)
	{
		RVM_lastevent = 2;
		
	
		this.Prop_1_state = Prop_1_transition_start[this.Prop_1_state];
		

		{
			ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		}
		
		return true;
	}
	
	final boolean Prop_1_event_swingcall1(JoinPoint.StaticPart swingcall1_aspectLocation,JoinPoint.StaticPart enclosingStaticPart,Thread _callerThread)
	{
		// Only swing-call events raise skipEvent.
		skipEvent = true;

		RVM_lastevent = 3;
		
	
		this.Prop_1_state = Prop_1_transition_swingcall1[this.Prop_1_state];
		

		{
			ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		}
		
		return true;
	}
	
	final boolean Prop_1_event_swingcall2(JoinPoint.StaticPart swingcall2_aspectLocation,JoinPoint.StaticPart enclosingStaticPart,Thread _callerThread)
	{
		skipEvent = true;

		RVM_lastevent = 4;
		
	
		this.Prop_1_state = Prop_1_transition_swingcall2[this.Prop_1_state];
		

		{
			ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		}
		
		return true;
	}
	
	final void Prop_1_handler_unsafe (JoinPoint.StaticPart swingcall1_aspectLocation, JoinPoint.StaticPart swingcall2_aspectLocation)
	{	
		// Reports the source line of the first join point passed, whichever event triggered the
		// check.
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "ShutdownHook_UnsafeSwingCall" + " has been violated on line "+ViolationRecorder.getLineOfCode(swingcall1_aspectLocation)+". Documentation for this property can be found at "+"https://props.example/ShutdownHook_UnsafeSwingCall.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An operation that potentially leads to deadlocks was performed in a shutdown hook.");
	}
	
	final void reset()
	{
		// A value of -1 means no event has been seen yet, which terminateInternal treats as
		// nothing to decide.
		this.RVM_lastevent = -1;
		this.Prop_1_state = 0;
		{
			ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = false;
		}
	}
		
		boolean alive_parameters_0 = true;
		
		/**
		 * Id 0 marks the monitored parameter as no longer alive. After that, any recorded event
		 * makes the monitor terminated, so the set drops it on its next event; with no event yet
		 * (-1) the monitor stays unterminated.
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
					if(!(alive_parameters_0)){
						RVM_terminated = true;
						return;
					}
					break;
				
				case 1:
					if(!(alive_parameters_0)){
						RVM_terminated = true;
						return;
					}
					break;
				
				case 2:
					if(!(alive_parameters_0)){
						RVM_terminated = true;
						return;
					}
					break;
				
				case 3:
					if(!(alive_parameters_0)){
						RVM_terminated = true;
						return;
					}
					break;
				
				case 4:
					if(!(alive_parameters_0)){
						RVM_terminated = true;
						return;
					}
					break;
				
			}
			return;
		}
		
	
	/**
	 * These counts match the five transition arrays and the five entries each array holds.
	 */
	public static int getNumberOfEvents() { return 5; }
	public static int getNumberOfStates() { return 5; }
}
