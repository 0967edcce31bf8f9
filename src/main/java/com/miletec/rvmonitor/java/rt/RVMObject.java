package com.miletec.rvmonitor.java.rt;

/**
 * Marks the monitoring code's own types: the aspects leave out join points inside RVMObject+
 * types, so monitoring raises no events of its own.
 */
public interface RVMObject {
}
