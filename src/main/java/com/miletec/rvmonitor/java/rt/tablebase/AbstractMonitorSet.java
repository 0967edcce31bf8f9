package com.miletec.rvmonitor.java.rt.tablebase;

import java.util.Arrays;

/**
 * The monitors of one binding: elements[0, size) are the monitors at or above it.
 */
public abstract class AbstractMonitorSet<M extends AbstractSynchronizedMonitor> {
	protected int size;
	protected M[] elements;

	/**
	 * Adds a monitor. When the array is full, the terminated monitors are dropped first, so that a
	 * Set that no event reaches for a long time does not keep them; the array grows only if it is
	 * still more than half full.
	 */
	public final void add(M monitor) {
		if (size == elements.length) {
			int alive = 0;
			for (int i = 0; i < size; i++) {
				if (!elements[i].isTerminated()) {
					elements[alive++] = elements[i];
				}
			}
			Arrays.fill(elements, alive, size, null);
			size = alive;
			if (size * 2 > elements.length) {
				elements = Arrays.copyOf(elements, elements.length * 2);
			}
		}
		elements[size++] = monitor;
	}
}
