/*
 * Tracks one ServiceLoader together with the thread that created it, and reports when another
 * thread uses the loader after creation. create stores the calling thread and moves the four-state
 * machine from 0 to 2. Use events come in two kinds, and each method ignores a call by returning
 * false without touching the state unless the calling thread fits its kind. gooduse needs the
 * creating thread and baduse needs any other thread. From state 2, a gooduse stays at 2 while a
 * baduse moves to the violation state 1; state 3 absorbs every event.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.ServiceLoader;

class ServiceLoader_MultipleConcurrentThreadsMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {
	/**
	 * Thread recorded by the last create, compared by identity in the use events; it is null until
	 * a create arrives.
	 */
	Thread t;
	int Prop_1_state;
	protected Object clone(){
		try {
			return super.clone();
		} catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	static final int[] Prop_1_transition_create = new int[]{2, 3, 3, 3};

	/**
	 * From state 2 a use by the creating thread keeps the machine at 2, so any number of
	 * same-thread uses pass.
	 */
	static final int[] Prop_1_transition_gooduse = new int[]{3, 3, 2, 3};

	/**
	 * e.g. thread A loads (0 to 2), A iterates (stays 2), then thread B iterates: 2 to 1, and the
	 * match flag is set.
	 */
	static final int[] Prop_1_transition_baduse = new int[]{3, 3, 1, 3};

	boolean ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;

	ServiceLoader_MultipleConcurrentThreadsMonitor(){
		this.Prop_1_state = 0;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, Thread curThread, ServiceLoader s
) {
	boolean match=false;
		this.t = curThread;
		RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create[Prop_1_state];


		match = Prop_1_state == 1;
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = match;

		return true;
	}
	final boolean Prop_1_event_gooduse(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, ServiceLoader s, Thread curThread
) {
	boolean match=false;
		// A call from another thread is not this event; returning false tells the set to skip the
		// match check, and RVM_lastevent keeps its previous value.
		if(t != curThread)
			return false;
		RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_gooduse[Prop_1_state];


		match = Prop_1_state == 1;
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = match;

		return true;
	}
	final boolean Prop_1_event_baduse(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart, ServiceLoader s, Thread curThread
) {
	boolean match=false;
		// Before any create t is null, so a use at state 0 is taken as baduse and sends the
		// machine to 3.
		if(t == curThread)
			return false;
		RVM_lastevent = 2;


		Prop_1_state = Prop_1_transition_baduse[Prop_1_state];


		match = Prop_1_state == 1;
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = match;

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServiceLoader_MultipleConcurrentThreads has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://specs.example/props/ServiceLoader_MultipleConcurrentThreads.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A ServiceLoader object has been used by multiple threads.");
	}

	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * Parameter index 0 is the tracked loader; the monitor is marked terminated only when that is
	 * gone and the last accepted event was create (0) or gooduse (1), and it is kept after a
	 * baduse (2).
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
			return;
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			return;
			case 2:
			return;
			default:
			return;
		}
	}

	public static int getNumberOfEvents(){
		return 3;
	}

	public static int getNumberOfStates(){
		return 4;
	}
}
