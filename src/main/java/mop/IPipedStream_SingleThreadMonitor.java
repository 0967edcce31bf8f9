package mop;

/**
 * A PipedStream_SingleThread monitor carries its own creation time (tau) and the time of the last event of its
 * binding (disable), which the parametric index reads and sets.
 */
interface IPipedStream_SingleThreadMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
