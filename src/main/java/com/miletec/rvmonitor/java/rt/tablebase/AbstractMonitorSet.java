package com.miletec.rvmonitor.java.rt.tablebase;

import java.util.Arrays;

/**
 * The monitors of one binding: elements[0, size) are the monitors at or above it.
 */
public abstract class AbstractMonitorSet<M> {
	protected int size;
	protected M[] elements;

	public final void add(M monitor) {
		if (size == elements.length) {
			elements = Arrays.copyOf(elements, size * 2);
		}
		elements[size++] = monitor;
	}
}
