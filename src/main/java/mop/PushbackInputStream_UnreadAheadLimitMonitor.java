/*
 * Tracks one PushbackInputStream with a three-state machine and a count of free pushback slots,
 * flagging a failure when an unread would overflow the buffer. Create events set the capacity,
 * reads free slots and accepted unreads use them up. Each unread overload comes as a safe/unsafe
 * pair with opposite guards on pos, so for a non-negative pos exactly one of the pair accepts the
 * call and moves the state. Every accepted event stores its id in RVM_lastevent, which
 * terminateInternal later reads together with the stream's liveness.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PushbackInputStream;

import org.aspectj.lang.JoinPoint;

//This class serves as a Monitor for the PushbackInputStream_UnreadAheadLimit property.
class PushbackInputStream_UnreadAheadLimitMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	@Override
	protected Object clone(){
		try{
			return super.clone();
		}catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}	
	}

	
	/**
	 * limit is the pushback capacity and pos the number of bytes that can still be unread; it
	 * starts equal to limit, reads raise it toward limit and accepted unreads lower it.
	 */
	int limit;
	int pos;

	/**
	 * 0 is the start state and 2 a sink that every table maps back to itself; only create leads
	 * from 0 to 1, reads and safe unreads keep 1 at 1, and unsafe unreads send any state to 2.
	 */
	int Prop_1_state;
	//Transition tables, one per event, indexed by the current state
	static final int[] Prop_1_transition_create = {1,2,2};
	static final int[] Prop_1_transition_read1 = {2,1,2};
	static final int[] Prop_1_transition_read2 = {2,1,2};
	static final int[] Prop_1_transition_safeunread = {2,1,2};
	static final int[] Prop_1_transition_unsafeunread = {2,2,2};
	//Category flag
	boolean PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;

	PushbackInputStream_UnreadAheadLimitMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Without an explicit size the capacity is one byte, so a single unread fills the buffer.
	 */
	final boolean Prop_1_event_create(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x) {
		limit = 1;
		pos = 1;
		this.RVM_lastevent = 0; //  create
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, int size, PushbackInputStream x) {
		limit = size;
		pos = size;
		this.RVM_lastevent = 1; //  create
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	/**
	 * A single-byte read frees one slot when something is pushed back, for example limit 2 and pos
	 * 1 become pos 2; at pos equal to limit nothing changes.
	 */
	final boolean Prop_1_event_read1(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x, int i) {
		if (pos < limit) {
			++pos;
		}
		this.RVM_lastevent = 2; //  read1
		Prop_1_state = Prop_1_transition_read1[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_read2(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x, int i) {
		// limit - pos is the number of bytes currently pushed back, and a read of i bytes frees at
		// most that many. Example: limit 4 and pos 1 leave 3 pushed back, so i = 5 frees 3 and pos
		// becomes 4.
		int unread = limit - pos;

		if (unread > 0) {
			int count = i >= unread ? unread : i;
			pos += count;
		}
		this.RVM_lastevent = 3; //  read2
		Prop_1_state = Prop_1_transition_read2[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_safeunread(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x) {
		// Returning false leaves state and RVM_lastevent untouched, so the call does not count as
		// this event; the unsafe twin below accepts exactly pos == 0.
		if (pos <= 0)
			return false;
		--pos;
		this.RVM_lastevent = 4; //  safeunread
		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_unsafeunread(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x) {
		if (pos != 0)
			return false;
		this.RVM_lastevent = 5; //  unsafeunread
		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_safeunread(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x, Object b) {
		// A byte array unread needs one free slot per element. Example: capacity 2 with nothing
		// pushed back, unreading 3 bytes fails this guard (2 < 3) and passes the unsafe one, which
		// moves the state to 2 and sets the fail flag.
		if (pos < ((byte[])b).length)
			return false;
		pos -= ((byte[])b).length;
		this.RVM_lastevent = 6; //  safeunread
		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_unsafeunread(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x, Object b) {
		if (pos >= ((byte[])b).length)
			return false;
		this.RVM_lastevent = 7; //  unsafeunread
		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_safeunread(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x, int len) {
		// Same test with an explicit length: pos 3 and len 2 is accepted and leaves pos 1.
		if (pos < len)
			return false;
		pos -= len;
		this.RVM_lastevent = 8; //  safeunread
		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_unsafeunread(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1, PushbackInputStream x, int len) {
		if (pos >= len)
			return false;
		this.RVM_lastevent = 9; //  unsafeunread
		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	/**
	 * Logs two CRITICAL lines naming the property and the source line that ViolationRecorder
	 * derives from staticpart.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart staticpart, JoinPoint.StaticPart staticpart1 ) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification PushbackInputStream_UnreadAheadLimit has been violated on line " + ViolationRecorder.getLineOfCode(staticpart) + ". Documentation for this property can be found at https://docs.example/props/PushbackInputStream_UnreadAheadLimit.mop");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "unread() cannot be performed because the internal pushback buffer is full.");
	}

	/**
	 * Sets RVM_lastevent to -1 so terminateInternal returns without terminating; limit and pos
	 * keep their values.
	 */
	final void reset() {
		this.RVM_lastevent = -1;
		Prop_1_state = 0;
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Cleared only when terminateInternal is called with id 0, which stands for the monitor's
	 * single stream parameter.
	 */
	boolean alive_parameters_0 = true;

	@Override
	protected final void terminateInternal(int idnum){
		switch(idnum){
		case 0:
			alive_parameters_0 = false;
			break;
		}
		// Every recorded event id from 0 to 9 leads to the same check: once the stream parameter
		// is dead the monitor is marked terminated.
		switch(RVM_lastevent){
		case -1:
			return;
		//create
		case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//create
		case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//read1
		case 2:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//read2
		case 3:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//safeunread
		case 4:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//unsafeunread
		case 5:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//safeunread
		case 6:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//unsafeunread
		case 7:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//safeunread
		case 8:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		//unsafeunread
		case 9:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}

	public static int getNumberOfEvents(){
		return 10;
	}

	public static int getNumberOfStates(){
		return 3;
	}
}
