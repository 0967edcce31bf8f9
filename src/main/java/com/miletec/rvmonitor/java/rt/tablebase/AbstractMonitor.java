/*
 * Abstract base for monitors that carries a numeric monitor id, leaves termination by parameter
 * index to subclasses, and prints as a short tag.
 */
package com.miletec.rvmonitor.java.rt.tablebase;

import com.miletec.rvmonitor.java.rt.RVMObject;

public abstract class AbstractMonitor implements IMonitor, RVMObject {
	public int monitorid = -123;
	
	protected abstract void terminateInternal(int idnum);
	
	public String toString(){
        String ret = this.getClass().getSimpleName();
        ret += "#";
        // Only the low 12 bits of the hash are kept and padded to three hex digits, so a hash of
        // 0x1abc prints as "abc" and a hash of 5 prints as "005".
        ret += String.format("%03x", this.hashCode() & 0xfff);

		return ret;
	}
}
