/*
 * A finite-state monitor for one Scanner and the Closeable it reads from, tracking create, close
 * and manipulate events over five states through three lookup tables. A create event pairs the
 * source with the Scanner, close is reported on the Scanner and manipulate on the source. The
 * match flag is set when the source is manipulated after the Scanner was closed. Both objects are
 * held only through weak references, filled by the first event that supplies each, so the monitor
 * does not keep them from being collected.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

/**
 * This class implements the actual monitors for monitored objects.
 */
@SuppressWarnings("unused")
class Scanner_ManipulateAfterCloseMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	/**
	 * Ensures that each monitor can clone itself.
	 */ 
	@Override protected Object clone(){
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	java.lang.ref.WeakReference Ref_c = null;
	java.lang.ref.WeakReference Ref_s = null;

	/**
	 * 0 is the start, 3 means created, 2 means closed, 1 is the match state and 4 is a sink that
	 * no event leaves.
	 */
	int Prop_1_state; // state of property Prop_1 : 5 states.
	
	static final int[] Prop_1_transition_create = new int[5];
	
	static {
		
		Prop_1_transition_create[0] = 3;
		Prop_1_transition_create[1] = 4;
		Prop_1_transition_create[2] = 4;
		Prop_1_transition_create[3] = 4;
		Prop_1_transition_create[4] = 4;
		
	}
	
	static final int[] Prop_1_transition_close = new int[5];
	
	static {
		
		// Close only advances from created (3) or closed (2) to 2, so closing twice still leaves
		// the monitor ready to match.
		Prop_1_transition_close[0] = 4;
		Prop_1_transition_close[1] = 4;
		Prop_1_transition_close[2] = 2;
		Prop_1_transition_close[3] = 2;
		Prop_1_transition_close[4] = 4;
		
	}
	
	static final int[] Prop_1_transition_manipulate = new int[5];
	
	static {
		
		// Manipulation matches only in state 2; e.g. create, close, manipulate traces 0 -> 3 -> 2
		// -> 1, while manipulating before close traces 3 -> 4 and can no longer match.
		Prop_1_transition_manipulate[0] = 4;
		Prop_1_transition_manipulate[1] = 4;
		Prop_1_transition_manipulate[2] = 1;
		Prop_1_transition_manipulate[3] = 4;
		Prop_1_transition_manipulate[4] = 4;
		
	}
	
	
	boolean Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	
	Scanner_ManipulateAfterCloseMonitor() {
		super();
	
	
		Prop_1_state = 0;
		
	}
	
	public final int getState() {
		return Prop_1_state;
		
	}
	
	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart sig_create, org.aspectj.lang.JoinPoint.StaticPart sigGen_create, java.io.Closeable c, java.util.Scanner s) {
		// Each reference is set only once, so later events never rebind the monitor to a different
		// object.
		if(Ref_c == null){
			Ref_c = new java.lang.ref.WeakReference(c);
		}
		if(Ref_s == null){
			Ref_s = new java.lang.ref.WeakReference(s);
		}
		
		this.RVM_lastevent = 0;
		
		
		
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		
		
		
		
		
		
		return true;
	}
		
		final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart sig_close, org.aspectj.lang.JoinPoint.StaticPart sigGen_close, java.util.Scanner s) {
		Object c = null;
		if(Ref_c != null){
			c = ((java.io.Closeable) Ref_c.get());
		}
		if(Ref_s == null){
			Ref_s = new java.lang.ref.WeakReference(s);
		}
		
		this.RVM_lastevent = 1;
		
		
		
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		
		
		
		
		
		
		return true;
	}
		
		final boolean Prop_1_event_manipulate(org.aspectj.lang.JoinPoint.StaticPart sig_manipulate, org.aspectj.lang.JoinPoint.StaticPart sigGen_manipulate, java.io.Closeable c) {
		Object s = null;
		if(Ref_s != null){
			s = ((java.util.Scanner) Ref_s.get());
		}
		if(Ref_c == null){
			Ref_c = new java.lang.ref.WeakReference(c);
		}
		
		this.RVM_lastevent = 2;
		
		
		
		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		
		
		
		
		
		
		return true;
	}
		

	
	
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart sig_create, org.aspectj.lang.JoinPoint.StaticPart sigGen_create){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Scanner_ManipulateAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(sig_create) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Scanner_ManipulateAfterClose.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The source stream or reader was used after the Scanner had been closed.");
	}
	
	
	
	final void reset() {
		this.RVM_lastevent = -1;
		
		
		
		
		
		Prop_1_state = 0;
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
		
	}
	

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	@Override
	protected final void terminateInternal(int idnum){
		switch(idnum){
		case 0:
			alive_parameters_0 = false;
			break;
		case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		// The outcome depends on the last event: after create, a cleared flag 0 marks the monitor
		// terminated; after close, a cleared flag 1 does; after manipulate or a reset nothing is
		// terminated here.
		switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
		
			if(!alive_parameters_0){
				this.RVM_terminated = true;
				return;
			}
		
			break;
		case 1:
		
			if(!alive_parameters_1){
				this.RVM_terminated = true;
				return;
			}
		
			break;
		case 2:
		
		
			break;
		 }
	}




	
	public static int getNumberOfEvents(){
		return 3;
	}

	public static int getNumberOfStates(){
		return 5;
	}
}
