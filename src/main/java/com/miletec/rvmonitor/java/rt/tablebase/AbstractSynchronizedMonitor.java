package com.miletec.rvmonitor.java.rt.tablebase;

/**
 * A monitor that records its last event and whether it has terminated, that is, whether the
 * parameter objects it still needs have been collected.
 */
public abstract class AbstractSynchronizedMonitor extends AbstractMonitor implements Cloneable {
	/** The number of the last event handled, -1 until an event. */
	protected int RVM_lastevent = -1;
	protected boolean RVM_terminated = false;

	public final boolean isTerminated() {
		return RVM_terminated;
	}

	/**
	 * Called when the parameter object numbered idnum is collected.
	 */
	public final synchronized void terminate(int idnum) {
		terminateInternal(idnum);
	}
}
