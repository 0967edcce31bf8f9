package mop;

/**
 * A NavigableSet_Modification monitor carries its own creation time (tau) and the time of the last event of its
 * binding (disable), which the parametric index reads and sets.
 */
interface INavigableSet_ModificationMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
