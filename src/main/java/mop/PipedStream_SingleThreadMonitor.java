/*
 * Tracks, for one pairing of a PipedInputStream, a PipedOutputStream and a Thread, whether that
 * thread both writes and reads, using a five-state table-driven automaton. Each event method
 * stores weak references to parameters it has not yet seen, records which event came last, moves
 * Prop_1_state through its transition table and sets the fail flag when state 4 is reached.
 * Prop_1_handler_fail logs the violation when called. terminateInternal marks parameters dead and
 * sets the terminated flag once none remain, and reset returns the automaton to its start without
 * dropping the stored references.
 */
package mop;

import com.miletec.rvmonitor.java.rt.ViolationRecorder;

import java.lang.ref.WeakReference;

class PipedStream_SingleThreadMonitor extends com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.miletec.rvmonitor.java.rt.RVMObject, mop.IPipedStream_SingleThreadMonitor {


	/**
	 * super.clone makes a field-by-field copy, so a clone shares the same WeakReference and
	 * CachedWeakReference objects; the class implements Cloneable, so the catch is not expected to
	 * run.
	 */
	@Override
	protected Object clone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Filled lazily by the first event that carries each parameter and never replaced afterwards;
	 * being weak, they let the streams and thread be collected while the monitor lives.
	 */
	WeakReference Ref_t = null;
	WeakReference Ref_i = null;
	WeakReference Ref_o = null;

	/**
	 * States run 0 to 4: 0 is the start, 4 is the failure sink, and each table below is indexed by
	 * the current state.
	 */
	int Prop_1_state;

	/**
	 * Any create event from state 0 goes to 2; a create in any other state goes to 4, so a second
	 * create on the same monitor fails.
	 */
	static final int[] Prop_1_transition_create1 = { 2, 4, 4, 4, 4};
	static final int[] Prop_1_transition_create2 = { 2, 4, 4, 4, 4};
	static final int[] Prop_1_transition_create3 = { 2, 4, 4, 4, 4};
	static final int[] Prop_1_transition_create4 = { 2, 4, 4, 4, 4};
	/**
	 * Write moves 2 or 3 to 3 and read moves 1 or 2 to 1; everything else lands in 4. Trace:
	 * create, write, write gives 0, 2, 3, 3, but a following read maps 3 to 4 and fails; create,
	 * read, write gives 0, 2, 1, then 4.
	 */
	static final int[] Prop_1_transition_write = { 4, 4, 3, 3, 4};
	static final int[] Prop_1_transition_read = { 4, 1, 1, 4, 4};

	/**
	 * Recomputed by every event as state equals 4; since every table maps 4 to 4, once true it
	 * stays true until reset.
	 */
	boolean PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	private final long tau;
	/**
	 * Starts at -1 and is only read and written through getDisable and setDisable here.
	 */
	private long disable = -1;

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	@Override
	public final long getTau() {
		return this.tau;
	}

	@Override
	public final long getDisable() {
		return disable;
	}

	@Override
	public final void setDisable(long disableTau) {
		this.disable = disableTau;
	}

	/**
	 * Cached weak references handed in by the creator, kept apart from the lazily filled Ref_i and
	 * Ref_o; they are final and set only in the constructor.
	 */
	final com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_i;
	final com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_o;

	PipedStream_SingleThreadMonitor(long tau, com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_i_main, com.miletec.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_o_main) {
		this.tau = tau;
		Prop_1_state = 0;

		this.RVMRef_i = RVMRef_i_main;
		this.RVMRef_o = RVMRef_o_main;
	}

	/**
	 * Stores i and o only if not already stored, sets RVM_lastevent to 0 and steps the create1
	 * table; like every event method here it always returns true.
	 */
	final boolean Prop_1_event_create1(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o, java.io.PipedInputStream i)
	{
		Thread t = null;
		if(Ref_t != null)
		{
			t = (Thread) Ref_t.get();
		}

		if(Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference(o);
		}

		// RVM_lastevent numbers the six events 0 to 5 in declaration order; terminateInternal only
		// terminates once it is no longer -1.
		RVM_lastevent = 0;

		{
			Prop_1_state = Prop_1_transition_create1[Prop_1_state];
			this.PipedStream_SingleThreadMonitor_Prop_1_Category_fail = Prop_1_state == 4;
			return true;
		}

	}

	final boolean Prop_1_event_create2(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedInputStream i, java.io.PipedOutputStream o)
	{
		Thread t = null;
		if(Ref_t != null)
		{
			t = (Thread) Ref_t.get();
		}

		if(Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference(o);
		}

		RVM_lastevent = 1;

		{
			Prop_1_state = Prop_1_transition_create2[Prop_1_state];
			this.PipedStream_SingleThreadMonitor_Prop_1_Category_fail = Prop_1_state == 4;
			return true;
		}

	}

	final boolean Prop_1_event_create3(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedInputStream i, java.io.PipedOutputStream o)
	{
		Thread t = null;
		if(Ref_t != null)
		{
			t = (Thread) Ref_t.get();
		}

		if(Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference(o);
		}

		RVM_lastevent = 2;

		{
			Prop_1_state = Prop_1_transition_create3[Prop_1_state];
			this.PipedStream_SingleThreadMonitor_Prop_1_Category_fail = Prop_1_state == 4;
			return true;
		}

	}

	final boolean Prop_1_event_create4(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o, java.io.PipedInputStream i)
	{
		Thread t = null;
		if(Ref_t != null)
		{
			t = (Thread) Ref_t.get();
		}

		if(Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference(o);
		}

		RVM_lastevent = 3;

		{
			Prop_1_state = Prop_1_transition_create4[Prop_1_state];
			this.PipedStream_SingleThreadMonitor_Prop_1_Category_fail = Prop_1_state == 4;
			return true;
		}

	}

	/**
	 * Write carries the thread instead of the input stream, so it stores t and o and only reads
	 * the stored i; the first write or read fixes which thread the monitor holds.
	 */
	final boolean Prop_1_event_write(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o, Thread t)
	{
		java.io.PipedInputStream i = null;
		if(Ref_i != null)
		{
			i = (java.io.PipedInputStream) Ref_i.get();
		}

		if(Ref_t == null) {
			Ref_t = new WeakReference(t);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference(o);
		}

		RVM_lastevent = 4;

		{
			Prop_1_state = Prop_1_transition_write[Prop_1_state];
			this.PipedStream_SingleThreadMonitor_Prop_1_Category_fail = Prop_1_state == 4;
			return true;
		}

	}

	/**
	 * Mirror of write on the input side: stores t and i, reads the stored o, and is event number
	 * 5.
	 */
	final boolean Prop_1_event_read(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedInputStream i, Thread t)
	{
		java.io.PipedOutputStream o = null;
		if(Ref_o != null)
		{
			o = (java.io.PipedOutputStream) Ref_o.get();
		}

		if(Ref_t == null) {
			Ref_t = new WeakReference(t);
		}

		if(Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		RVM_lastevent = 5;

		{
			Prop_1_state = Prop_1_transition_read[Prop_1_state];
			this.PipedStream_SingleThreadMonitor_Prop_1_Category_fail = Prop_1_state == 4;
			return true;
		}

	}

	/**
	 * Logs two CRITICAL messages, one naming the source line that ViolationRecorder finds for the
	 * join point and one describing the violation; state and fail flag are left unchanged.
	 */
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification PipedStream_SingleThread has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at https://specs.example/props/PipedStream_SingleThread.mop");
		com.miletec.rvmonitor.java.rt.RVMLogging.out.println(com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A single thread attempted to use both a PipedInputStream instance and a PipedOutputStream instance, which may deadlock the thread.");

	}

	/**
	 * Clears state, last event and fail flag, but keeps the stored weak references and the alive
	 * flags.
	 */
	final void reset()
	{
		RVM_lastevent = -1;



		Prop_1_state = 0;



		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;


	}


	/**
	 * One flag per monitor parameter, cleared in pairs by terminateInternal.
	 */
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;


	/**
	 * Each idnum clears two of the three flags, so any two different idnums together clear all
	 * three. Example: idnum 0 leaves only flag 2 set, idnum 1 then clears it, and if an event has
	 * been seen the monitor is marked terminated.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			alive_parameters_2 = false;
			break;
			case 2:
			alive_parameters_1 = false;
			alive_parameters_2 = false;
			break;
		}
		// The monitor terminates only once no parameter is alive any more
		switch(RVM_lastevent)
		{
			// With no event seen since construction or reset the monitor is never terminated here,
			// whatever the flags say.
			case -1:
			return;
			case 0:
			{
				if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2))
				{
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 1:
			{
				if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2))
				{
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 2:
			{
				if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2))
				{
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 3:
			{
				if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2))
				{
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 4:
			{
				if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2))
				{
					RVM_terminated = true;
					return;
				}
			}
			break;
			case 5:
			{
				if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2))
				{
					RVM_terminated = true;
					return;
				}
			}
			break;
		}
		return;
	}


	/**
	 * These counts match the six event methods and the five entries in each transition table.
	 */
	public static int getNumberOfEvents()
	{
		return 6;
	}

	public static int getNumberOfStates()
	{
		return 5;
	}

}
