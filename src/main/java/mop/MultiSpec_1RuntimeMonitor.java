package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ref.CachedWeakReference;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.ObjLongConsumer;
import java.util.function.Supplier;
import java.util.function.ToLongFunction;
import java.util.function.UnaryOperator;

import org.aspectj.lang.JoinPoint;

/**
 * Connects the aspects to the monitors. Each aspect's advice calls one event method here; the
 * property's index finds or makes the monitors of the event's binding of the property's
 * parameters and hands the event to the Set of all monitors at or above that binding.
 */
public final class MultiSpec_1RuntimeMonitor implements RVMObject {

	/** Makes a monitor from its creation time and the references of the creation event's parameters. */
	interface Maker<M> {
		M make(long tau, CachedWeakReference[] refs);
	}

	/** One binding: refs[j] is parameter j's object, null where the binding leaves j unbound. */
	static final class Node<M, S> {
		final CachedWeakReference[] refs;
		final int mask;
		M monitor;
		long tau;
		long disable = -1;
		S set;
		List<Node<M, S>> above;
		boolean dead;

		Node(CachedWeakReference[] refs, int mask) {
			this.refs = refs;
			this.mask = mask;
		}
	}

	private static final int SET = 1, ABOVE = 2;

	/**
	 * The parametric index of one property. Objects are compared by identity and held weakly;
	 * when one is collected, each monitor that bound it as parameter j gets terminate(j).
	 */
	static final class Index<M extends AbstractSynchronizedMonitor, S extends AbstractMonitorSet<M>> {
		final ReentrantLock lock = new ReentrantLock();
		private final int params;
		private final Supplier<S> newSet;
		private final Maker<M> maker;
		private final UnaryOperator<M> copy;
		private final ToLongFunction<M> tauOf;
		private final ToLongFunction<M> disableOf;
		private final ObjLongConsumer<M> setDisableOf;
		private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
		private final Map<CachedWeakReference, CachedWeakReference> refs = new HashMap<>();
		private final Map<CachedWeakReference, List<Node<M, S>>> nodesOf = new HashMap<>();
		private final Map<List<CachedWeakReference>, Node<M, S>> nodes = new HashMap<>();
		/** For each mask: whether nodes of it keep a Set (SET) and a list of the nodes above (ABOVE). */
		private final int[] used;
		/** For each mask: whether a monitor was ever made for a binding of it. */
		private final boolean[] monitored;
		private long clock;

		Index(int params, Supplier<S> newSet, Maker<M> maker, UnaryOperator<M> copy) {
			this(params, newSet, maker, copy, null, null, null);
		}

		/** For the monitors that carry tau and disable themselves. */
		Index(int params, Supplier<S> newSet, Maker<M> maker, UnaryOperator<M> copy, ToLongFunction<M> tauOf, ToLongFunction<M> disableOf, ObjLongConsumer<M> setDisableOf) {
			this.params = params;
			this.newSet = newSet;
			this.maker = maker;
			this.copy = copy;
			this.tauOf = tauOf;
			this.disableOf = disableOf;
			this.setDisableOf = setDisableOf;
			this.used = new int[1 << params];
			this.monitored = new boolean[1 << params];
		}

		/**
		 * Handles one event whose parameter objects are given in the property's parameter order,
		 * null where the event does not bind the parameter. A creation event can start a monitor.
		 */
		void event(boolean creation, Consumer<S> handler, Object... objects) {
			lock.lock();
			try {
				purge();
				long now = ++clock;
				CachedWeakReference[] key = new CachedWeakReference[params];
				int mask = 0;
				for (int j = 0; j < params; j++) {
					if (objects[j] != null) {
						key[j] = intern(objects[j]);
						mask |= 1 << j;
					}
				}
				use(mask, SET);
				Node<M, S> node = node(key, true);
				if (node.monitor == null) {
					Node<M, S> source = largestBelow(key, mask);
					if (source != null && !missed(source, key, mask)) {
						install(node, copy.apply(source.monitor), tau(source));
					} else if (creation) {
						install(node, maker.make(now, key), now);
					}
				}
				join(key, mask);
				if (disableOf != null && node.monitor != null) {
					setDisableOf.accept(node.monitor, now);
				} else {
					node.disable = now;
				}
				if (node.set != null) {
					handler.accept(node.set);
				}
			} finally {
				lock.unlock();
			}
		}

		private CachedWeakReference intern(Object object) {
			CachedWeakReference ref = refs.get(new CachedWeakReference(object));
			if (ref == null) {
				ref = new CachedWeakReference(object, queue);
				refs.put(ref, ref);
			}
			return ref;
		}

		/** Drops the bindings of collected objects and terminates their monitors. */
		private void purge() {
			for (Reference<?> dead; (dead = queue.poll()) != null;) {
				refs.remove(dead);
				List<Node<M, S>> list = nodesOf.remove(dead);
				if (list == null) {
					continue;
				}
				for (Node<M, S> node : list) {
					node.dead = true;
					nodes.remove(Arrays.asList(node.refs), node);
					for (int j = 0; j < params; j++) {
						if (node.monitor != null && node.refs[j] == dead) {
							node.monitor.terminate(j);
						}
					}
				}
			}
		}

		private static CachedWeakReference[] restrict(CachedWeakReference[] key, int mask) {
			CachedWeakReference[] sub = new CachedWeakReference[key.length];
			for (int j = 0; j < key.length; j++) {
				if ((mask & (1 << j)) != 0) {
					sub[j] = key[j];
				}
			}
			return sub;
		}

		private Node<M, S> node(CachedWeakReference[] key, boolean make) {
			List<CachedWeakReference> list = Arrays.asList(key);
			Node<M, S> node = nodes.get(list);
			if (node == null && make) {
				int mask = 0;
				for (int j = 0; j < params; j++) {
					if (key[j] != null) {
						mask |= 1 << j;
					}
				}
				node = new Node<>(key, mask);
				for (int j = 0; j < params; j++) {
					if (key[j] != null) {
						nodesOf.computeIfAbsent(key[j], r -> new ArrayList<>()).add(node);
					}
				}
				nodes.put(list, node);
			}
			return node;
		}

		/**
		 * From now on keeps, for each binding of the mask, what the flag names (a Set of the
		 * monitors at or above it, or a list of the nodes above it), filled with the monitors
		 * that exist.
		 */
		private void use(int mask, int flag) {
			if ((used[mask] & flag) != 0) {
				return;
			}
			used[mask] |= flag;
			for (Node<M, S> node : new ArrayList<>(nodes.values())) {
				if (node.monitor != null && (node.mask & mask) == mask) {
					enter(node(restrict(node.refs, mask), true), node, flag);
				}
			}
		}

		private void enter(Node<M, S> sub, Node<M, S> node, int flag) {
			if ((flag & SET) != 0) {
				if (sub.set == null) {
					sub.set = newSet.get();
				}
				sub.set.add(node.monitor);
			}
			if ((flag & ABOVE) != 0) {
				if (sub.above == null) {
					sub.above = new ArrayList<>();
				}
				sub.above.add(node);
			}
		}

		private void install(Node<M, S> node, M monitor, long tau) {
			node.monitor = monitor;
			node.tau = tau;
			if (setDisableOf != null) {
				setDisableOf.accept(monitor, node.disable);
			}
			monitored[node.mask] = true;
			for (int sub = 0; sub < used.length; sub++) {
				if (used[sub] != 0 && (node.mask & sub) == sub) {
					enter(node(restrict(node.refs, sub), true), node, used[sub]);
				}
			}
		}

		private long tau(Node<M, S> node) {
			return tauOf != null ? tauOf.applyAsLong(node.monitor) : node.tau;
		}

		private long disable(Node<M, S> node) {
			return disableOf != null && node.monitor != null ? disableOf.applyAsLong(node.monitor) : node.disable;
		}

		/** The monitor of the largest binding below the key's that has one. */
		private Node<M, S> largestBelow(CachedWeakReference[] key, int mask) {
			Node<M, S> best = null;
			for (int sub = (mask - 1) & mask; ; sub = (sub - 1) & mask) {
				if (monitored[sub] && (best == null || Integer.bitCount(sub) > Integer.bitCount(best.mask))) {
					Node<M, S> node = node(restrict(key, sub), false);
					if (node != null && node.monitor != null) {
						best = node;
					}
				}
				if (sub == 0) {
					return best;
				}
			}
		}

		/**
		 * Whether an event whose binding lies below the key's but not below the source's came
		 * after the source's monitor was made, so that a copy of it would miss that event.
		 */
		private boolean missed(Node<M, S> source, CachedWeakReference[] key, int mask) {
			for (int sub = mask; sub != 0; sub = (sub - 1) & mask) {
				if ((sub & ~source.mask) != 0) {
					Node<M, S> node = node(restrict(key, sub), false);
					if (node != null && disable(node) > tau(source)) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Makes, for each monitor whose binding agrees with the key's where both bind and is
		 * neither below nor above it, the monitor of their join, copied from it.
		 */
		private void join(CachedWeakReference[] key, int mask) {
			List<Node<M, S>> sources = new ArrayList<>();
			for (int other = 0; other < monitored.length; other++) {
				int shared = other & mask;
				if (!monitored[other] || (other & ~mask) == 0 || shared == mask) {
					continue;
				}
				use(shared, ABOVE);
				Node<M, S> sub = node(restrict(key, shared), false);
				if (sub == null || sub.above == null) {
					continue;
				}
				sub.above.removeIf(node -> node.dead);
				for (Node<M, S> node : sub.above) {
					if (node.mask == other) {
						sources.add(node);
					}
				}
			}
			for (Node<M, S> source : sources) {
				CachedWeakReference[] joined = source.refs.clone();
				for (int j = 0; j < params; j++) {
					if (key[j] != null) {
						joined[j] = key[j];
					}
				}
				Node<M, S> target = node(joined, true);
				if (target.monitor == null && !missed(source, joined, source.mask | mask)) {
					install(target, copy.apply(source.monitor), tau(source));
				}
			}
		}
	}

	static final Index<Iterator_RemoveOnceMonitor, Iterator_RemoveOnceMonitor_Set> Iterator_RemoveOnce = new Index<>(1, Iterator_RemoveOnceMonitor_Set::new, (tau, refs) -> new Iterator_RemoveOnceMonitor(), m -> (Iterator_RemoveOnceMonitor) m.clone());

	public static final void Iterator_RemoveOnce_removeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		Iterator_RemoveOnce.event(true, s -> s.event_remove(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void Iterator_RemoveOnce_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		Iterator_RemoveOnce.event(true, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	static final Index<Closeable_MultipleCloseMonitor, Closeable_MultipleCloseMonitor_Set> Closeable_MultipleClose = new Index<>(1, Closeable_MultipleCloseMonitor_Set::new, (tau, refs) -> new Closeable_MultipleCloseMonitor(), m -> (Closeable_MultipleCloseMonitor) m.clone());

	public static final void Closeable_MultipleClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Closeable c) {
		Closeable_MultipleClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	static final Index<Collection_UnsafeIteratorMonitor, Collection_UnsafeIteratorMonitor_Set> Collection_UnsafeIterator = new Index<>(2, Collection_UnsafeIteratorMonitor_Set::new, (tau, refs) -> new Collection_UnsafeIteratorMonitor(), m -> (Collection_UnsafeIteratorMonitor) m.clone());

	public static final void Collection_UnsafeIterator_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c, java.util.Iterator i) {
		Collection_UnsafeIterator.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, c, i), c, i);
	}

	public static final void Collection_UnsafeIterator_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c) {
		Collection_UnsafeIterator.event(false, s -> s.event_modify(mop_StaticPart, MOP_enclosingStaticPart, c), c, null);
	}

	public static final void Collection_UnsafeIterator_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		Collection_UnsafeIterator.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, i);
	}

	// Iterator and list properties


	// Map and collection properties


	// Navigable and piped properties
	static final Index<NavigableMap_ModificationMonitor, NavigableMap_ModificationMonitor_Set> NavigableMap_Modification = new Index<>(4, NavigableMap_ModificationMonitor_Set::new, (tau, refs) -> new NavigableMap_ModificationMonitor(tau, refs[0], refs[1]), m -> (NavigableMap_ModificationMonitor) m.clone(), NavigableMap_ModificationMonitor::getTau, NavigableMap_ModificationMonitor::getDisable, NavigableMap_ModificationMonitor::setDisable);

	public static final void NavigableMap_Modification_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m1, java.util.NavigableMap m2) {
		NavigableMap_Modification.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, m1, m2), m1, m2, null, null);
	}

	public static final void NavigableMap_Modification_getset1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m1, java.util.Collection c) {
		NavigableMap_Modification.event(false, s -> s.event_getset1(mop_StaticPart, MOP_enclosingStaticPart, m1, c), m1, null, c, null);
	}

	public static final void NavigableMap_Modification_getset2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m2, java.util.Collection c) {
		NavigableMap_Modification.event(false, s -> s.event_getset2(mop_StaticPart, MOP_enclosingStaticPart, m2, c), null, m2, c, null);
	}

	public static final void NavigableMap_Modification_getiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c, java.util.Iterator i) {
		NavigableMap_Modification.event(false, s -> s.event_getiter(mop_StaticPart, MOP_enclosingStaticPart, c, i), null, null, c, i);
	}

	public static final void NavigableMap_Modification_modify1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m1) {
		NavigableMap_Modification.event(false, s -> s.event_modify1(mop_StaticPart, MOP_enclosingStaticPart, m1), m1, null, null, null);
	}

	public static final void NavigableMap_Modification_modify2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m2) {
		NavigableMap_Modification.event(false, s -> s.event_modify2(mop_StaticPart, MOP_enclosingStaticPart, m2), null, m2, null, null);
	}

	public static final void NavigableMap_Modification_modify3Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c) {
		NavigableMap_Modification.event(false, s -> s.event_modify3(mop_StaticPart, MOP_enclosingStaticPart, c), null, null, c, null);
	}

	public static final void NavigableMap_Modification_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		NavigableMap_Modification.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, null, null, i);
	}

	static final Index<NavigableMap_UnsafeIteratorMonitor, NavigableMap_UnsafeIteratorMonitor_Set> NavigableMap_UnsafeIterator = new Index<>(3, NavigableMap_UnsafeIteratorMonitor_Set::new, (tau, refs) -> new NavigableMap_UnsafeIteratorMonitor(tau, refs[0]), m -> (NavigableMap_UnsafeIteratorMonitor) m.clone(), NavigableMap_UnsafeIteratorMonitor::getTau, NavigableMap_UnsafeIteratorMonitor::getDisable, NavigableMap_UnsafeIteratorMonitor::setDisable);

	public static final void NavigableMap_UnsafeIterator_getsetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m, java.util.Set s) {
		NavigableMap_UnsafeIterator.event(true, set -> set.event_getset(mop_StaticPart, MOP_enclosingStaticPart, m, s), m, s, null);
	}

	public static final void NavigableMap_UnsafeIterator_getiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Set s, java.util.Iterator i) {
		NavigableMap_UnsafeIterator.event(false, set -> set.event_getiter(mop_StaticPart, MOP_enclosingStaticPart, s, i), null, s, i);
	}

	public static final void NavigableMap_UnsafeIterator_modifyMapEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m) {
		NavigableMap_UnsafeIterator.event(false, set -> set.event_modifyMap(mop_StaticPart, MOP_enclosingStaticPart, m), m, null, null);
	}

	public static final void NavigableMap_UnsafeIterator_modifySetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Set s) {
		NavigableMap_UnsafeIterator.event(false, set -> set.event_modifySet(mop_StaticPart, MOP_enclosingStaticPart, s), null, s, null);
	}

	public static final void NavigableMap_UnsafeIterator_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		NavigableMap_UnsafeIterator.event(false, set -> set.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, null, i);
	}

	static final Index<NavigableSet_ModificationMonitor, NavigableSet_ModificationMonitor_Set> NavigableSet_Modification = new Index<>(3, NavigableSet_ModificationMonitor_Set::new, (tau, refs) -> new NavigableSet_ModificationMonitor(tau, refs[0], refs[1]), m -> (NavigableSet_ModificationMonitor) m.clone(), NavigableSet_ModificationMonitor::getTau, NavigableSet_ModificationMonitor::getDisable, NavigableSet_ModificationMonitor::setDisable);

	public static final void NavigableSet_Modification_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s1, java.util.NavigableSet s2) {
		NavigableSet_Modification.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, s1, s2), s1, s2, null);
	}

	public static final void NavigableSet_Modification_getiter1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s1, java.util.Iterator i) {
		NavigableSet_Modification.event(false, s -> s.event_getiter1(mop_StaticPart, MOP_enclosingStaticPart, s1, i), s1, null, i);
	}

	public static final void NavigableSet_Modification_getiter2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s2, java.util.Iterator i) {
		NavigableSet_Modification.event(false, s -> s.event_getiter2(mop_StaticPart, MOP_enclosingStaticPart, s2, i), null, s2, i);
	}

	public static final void NavigableSet_Modification_modify1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s1) {
		NavigableSet_Modification.event(false, s -> s.event_modify1(mop_StaticPart, MOP_enclosingStaticPart, s1), s1, null, null);
	}

	public static final void NavigableSet_Modification_modify2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s2) {
		NavigableSet_Modification.event(false, s -> s.event_modify2(mop_StaticPart, MOP_enclosingStaticPart, s2), null, s2, null);
	}

	public static final void NavigableSet_Modification_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		NavigableSet_Modification.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, null, i);
	}

	static final Index<PipedStream_SingleThreadMonitor, PipedStream_SingleThreadMonitor_Set> PipedStream_SingleThread = new Index<>(3, PipedStream_SingleThreadMonitor_Set::new, (tau, refs) -> new PipedStream_SingleThreadMonitor(tau, refs[1], refs[2]), m -> (PipedStream_SingleThreadMonitor) m.clone(), PipedStream_SingleThreadMonitor::getTau, PipedStream_SingleThreadMonitor::getDisable, PipedStream_SingleThreadMonitor::setDisable);

	public static final void PipedStream_SingleThread_create1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o, java.io.PipedInputStream i) {
		PipedStream_SingleThread.event(true, s -> s.event_create1(mop_StaticPart, MOP_enclosingStaticPart, o, i), null, i, o);
	}

	public static final void PipedStream_SingleThread_create2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i, java.io.PipedOutputStream o) {
		PipedStream_SingleThread.event(true, s -> s.event_create2(mop_StaticPart, MOP_enclosingStaticPart, i, o), null, i, o);
	}

	public static final void PipedStream_SingleThread_create3Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i, java.io.PipedOutputStream o) {
		PipedStream_SingleThread.event(true, s -> s.event_create3(mop_StaticPart, MOP_enclosingStaticPart, i, o), null, i, o);
	}

	public static final void PipedStream_SingleThread_create4Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o, java.io.PipedInputStream i) {
		PipedStream_SingleThread.event(true, s -> s.event_create4(mop_StaticPart, MOP_enclosingStaticPart, o, i), null, i, o);
	}

	public static final void PipedStream_SingleThread_writeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o, Thread t) {
		PipedStream_SingleThread.event(false, s -> s.event_write(mop_StaticPart, MOP_enclosingStaticPart, o, t), t, null, o);
	}

	public static final void PipedStream_SingleThread_readEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i, Thread t) {
		PipedStream_SingleThread.event(false, s -> s.event_read(mop_StaticPart, MOP_enclosingStaticPart, i, t), t, i, null);
	}

	static final Index<PipedInputStream_UnconnectedReadMonitor, PipedInputStream_UnconnectedReadMonitor_Set> PipedInputStream_UnconnectedRead = new Index<>(1, PipedInputStream_UnconnectedReadMonitor_Set::new, (tau, refs) -> new PipedInputStream_UnconnectedReadMonitor(), m -> (PipedInputStream_UnconnectedReadMonitor) m.clone());

	public static final void PipedInputStream_UnconnectedRead_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_create_oiEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(true, s -> s.event_create_oi(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_create_ioEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(false, s -> s.event_create_io(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_connect1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(false, s -> s.event_connect1(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_connect2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(false, s -> s.event_connect2(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_readEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(false, s -> s.event_read(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	static final Index<PipedOutputStream_UnconnectedWriteMonitor, PipedOutputStream_UnconnectedWriteMonitor_Set> PipedOutputStream_UnconnectedWrite = new Index<>(1, PipedOutputStream_UnconnectedWriteMonitor_Set::new, (tau, refs) -> new PipedOutputStream_UnconnectedWriteMonitor(), m -> (PipedOutputStream_UnconnectedWriteMonitor) m.clone());

	public static final void PipedOutputStream_UnconnectedWrite_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_create_ioEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite.event(true, s -> s.event_create_io(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_create_oiEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite.event(false, s -> s.event_create_oi(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_connect1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite.event(false, s -> s.event_connect1(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_connect2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite.event(false, s -> s.event_connect2(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_writeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite.event(false, s -> s.event_write(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}


	// Input stream properties


	// Closed-resource and reader properties


	// Socket properties


	// URL, thread and shutdown-hook properties


	// Thread-safety and remaining properties
}
