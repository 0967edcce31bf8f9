package com.miletec.rvmonitor.java.rt.tablebase;

/**
 * One state machine for one binding of a property's parameters.
 */
public interface IMonitor {
	int getState();
}
