package com.miletec.rvmonitor.java.rt.ref;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a parameter object that keeps the object's identity hash, so that it keys
 * identity maps before and after the object is collected: two references are equal when they are
 * the same reference or refer to the same live object.
 */
public class CachedWeakReference extends WeakReference<Object> {
	private final int hash;

	public CachedWeakReference(Object referent) {
		this(referent, null);
	}

	public CachedWeakReference(Object referent, ReferenceQueue<Object> queue) {
		super(referent, queue);
		this.hash = System.identityHashCode(referent);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CachedWeakReference)) {
			return false;
		}
		Object referent = get();
		return referent != null && referent == ((CachedWeakReference) other).get();
	}
}
