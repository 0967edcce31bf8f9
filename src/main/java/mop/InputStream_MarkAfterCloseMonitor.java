package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Typestate monitor for one InputStream. It reports each mark() that comes after the stream's
 * close().
 */
class InputStream_MarkAfterCloseMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject {

	boolean InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = false;

	@java.lang.Override
	protected java.lang.Object clone() {
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Indexed by the current state: 0 is open, 1 closed, 2 marked after close (match) and 3 dead.
	 * A mark on an open stream starts nothing; each mark after close matches.
	 */
	static final int[] Prop_1_transition_close = { 1, 1, 1, 3 };
	static final int[] Prop_1_transition_mark = { 3, 2, 2, 3 };

	InputStream_MarkAfterCloseMonitor() {
		Prop_1_state = 0;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_mark(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_mark[Prop_1_state];
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification InputStream_MarkAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(sp_Defined) + ". Documentation for this property can be found at https://docs.example/props/InputStream_MarkAfterClose.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "mark() was invoked after close().");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = false;
	}

	int Prop_1_state;
	boolean alive_parameters_0 = true;

	/**
	 * Terminates only after at least one event, and only once parameter 0, the stream, is no
	 * longer alive.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
			case 1:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}
}
