/*
 * Tracks whether StrictMath.random() is used by more than one thread. The first onethread_use
 * event binds its thread to th. After that, onethread_use is accepted only from that thread and
 * otherthread_use only from other threads, and each accepted event moves Prop_1_state through its
 * table. State 1 fails, and both tables keep it at 1, so once a second thread shows up every later
 * accepted event sets the fail flag again.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class StrictMath_ContendedRandomMonitor extends AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {

	@Override
	protected Object clone() {
		try {
			// The class implements Cloneable, so super.clone() cannot throw here, and the catch
			// only satisfies the checked exception.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	Thread th = null;
	int Prop_1_state;
	
	/**
	 * The array is indexed by the current state: 0 stays 0 and 1 stays 1, so uses by the owning
	 * thread alone never fail.
	 */
	static final int[] Prop_1_transition_onethread_use = { 0, 1 };
	
	/**
	 * Every state maps to 1, so the first use by a non-owning thread fails at once.
	 */
	static final int[] Prop_1_transition_otherthread_use = { 1, 1 };
	
	boolean StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;

	StrictMath_ContendedRandomMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_onethread_use(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, Thread t) {

		// The first thread seen is bound to this monitor; other threads are ignored here
		if (this.th == null || this.th == t) {
			// Binding again to the same thread changes nothing. A different thread gets false and
			// leaves the state untouched.
			this.th = t;
			RVM_lastevent =0;
			Prop_1_state = Prop_1_transition_onethread_use[Prop_1_state];

			StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
			return true;
		}
		return false;
	}
	
	final boolean Prop_1_event_otherthread_use(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart, Thread t) {
		// An unbound monitor, whose th is null, has no other thread yet and ignores it.
		if (this.th != null && this.th != t) {
			RVM_lastevent =1;
			// Example: thread A binds at state 0. B's otherthread_use then moves 0 to 1 and fails,
			// and A's next onethread_use maps 1 to 1 and fails again.
			Prop_1_state = Prop_1_transition_otherthread_use[Prop_1_state];

			StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
			return true;
		}
		return false;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart staticPart,
			JoinPoint.StaticPart enclosingStaticPart) {

		// The line number comes from the static part of the violating join point.
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
                "Specification StrictMath_ContendedRandom has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at https://props.example/StrictMath_ContendedRandom.mop");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
			"StrictMath.random() is used by multiple threads. If there is contention, we recommend you to use Random.nextDouble().");

	}

	/**
	 * The monitor goes back to state 0 with the flag cleared. th is not touched, so the thread
	 * binding survives a reset.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;
	}

	@Override
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0: // onethread_use
			return;
		case 1: // otherthread_use
			return;
			
		}
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 2;
	}
}
