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


	// Input stream properties


	// Closed-resource and reader properties


	// Socket properties
	static final Index<Socket_CloseInputMonitor, Socket_CloseInputMonitor_Set> Socket_CloseInput = new Index<>(2, Socket_CloseInputMonitor_Set::new, (tau, refs) -> new Socket_CloseInputMonitor(), m -> (Socket_CloseInputMonitor) m.clone());

	public static final void Socket_CloseInput_getinputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, java.io.InputStream input) {
		Socket_CloseInput.event(true, s -> s.event_getinput(mop_StaticPart, MOP_enclosingStaticPart, sock, input), sock, input);
	}

	public static final void Socket_CloseInput_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_CloseInput.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock, null);
	}

	public static final void Socket_CloseInput_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream input) {
		Socket_CloseInput.event(false, s -> s.event_use(mop_StaticPart, MOP_enclosingStaticPart, input), null, input);
	}

	static final Index<Socket_CloseOutputMonitor, Socket_CloseOutputMonitor_Set> Socket_CloseOutput = new Index<>(2, Socket_CloseOutputMonitor_Set::new, (tau, refs) -> new Socket_CloseOutputMonitor(), m -> (Socket_CloseOutputMonitor) m.clone());

	public static final void Socket_CloseOutput_getoutputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, java.io.OutputStream output) {
		Socket_CloseOutput.event(true, s -> s.event_getoutput(mop_StaticPart, MOP_enclosingStaticPart, sock, output), sock, output);
	}

	public static final void Socket_CloseOutput_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_CloseOutput.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock, null);
	}

	public static final void Socket_CloseOutput_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.OutputStream output) {
		Socket_CloseOutput.event(false, s -> s.event_use(mop_StaticPart, MOP_enclosingStaticPart, output), null, output);
	}

	static final Index<SocketImpl_CloseOutputMonitor, SocketImpl_CloseOutputMonitor_Set> SocketImpl_CloseOutput = new Index<>(2, SocketImpl_CloseOutputMonitor_Set::new, (tau, refs) -> new SocketImpl_CloseOutputMonitor(), m -> (SocketImpl_CloseOutputMonitor) m.clone());

	public static final void SocketImpl_CloseOutput_getoutputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.SocketImpl sock, java.io.OutputStream output) {
		SocketImpl_CloseOutput.event(true, s -> s.event_getoutput(mop_StaticPart, MOP_enclosingStaticPart, sock, output), sock, output);
	}

	public static final void SocketImpl_CloseOutput_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.SocketImpl sock) {
		SocketImpl_CloseOutput.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock, null);
	}

	public static final void SocketImpl_CloseOutput_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.OutputStream output) {
		SocketImpl_CloseOutput.event(false, s -> s.event_use(mop_StaticPart, MOP_enclosingStaticPart, output), null, output);
	}

	static final Index<Socket_InputStreamUnavailableMonitor, Socket_InputStreamUnavailableMonitor_Set> Socket_InputStreamUnavailable = new Index<>(1, Socket_InputStreamUnavailableMonitor_Set::new, (tau, refs) -> new Socket_InputStreamUnavailableMonitor(), m -> (Socket_InputStreamUnavailableMonitor) m.clone());

	public static final void Socket_InputStreamUnavailable_create_connectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_InputStreamUnavailable.event(true, s -> s.event_create_connected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_InputStreamUnavailable_create_unconnectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_InputStreamUnavailable.event(true, s -> s.event_create_unconnected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_InputStreamUnavailable_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_InputStreamUnavailable.event(false, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_InputStreamUnavailable_getEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_InputStreamUnavailable.event(false, s -> s.event_get(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_InputStreamUnavailable_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_InputStreamUnavailable.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_InputStreamUnavailable_shutdownEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_InputStreamUnavailable.event(false, s -> s.event_shutdown(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<Socket_OutputStreamUnavailableMonitor, Socket_OutputStreamUnavailableMonitor_Set> Socket_OutputStreamUnavailable = new Index<>(1, Socket_OutputStreamUnavailableMonitor_Set::new, (tau, refs) -> new Socket_OutputStreamUnavailableMonitor(), m -> (Socket_OutputStreamUnavailableMonitor) m.clone());

	public static final void Socket_OutputStreamUnavailable_create_connectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_OutputStreamUnavailable.event(true, s -> s.event_create_connected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_OutputStreamUnavailable_create_unconnectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_OutputStreamUnavailable.event(true, s -> s.event_create_unconnected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_OutputStreamUnavailable_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_OutputStreamUnavailable.event(false, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_OutputStreamUnavailable_getEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_OutputStreamUnavailable.event(false, s -> s.event_get(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_OutputStreamUnavailable_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_OutputStreamUnavailable.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_OutputStreamUnavailable_shutdownEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_OutputStreamUnavailable.event(false, s -> s.event_shutdown(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<Socket_LargeReceiveBufferMonitor, Socket_LargeReceiveBufferMonitor_Set> Socket_LargeReceiveBuffer = new Index<>(1, Socket_LargeReceiveBufferMonitor_Set::new, (tau, refs) -> new Socket_LargeReceiveBufferMonitor(), m -> (Socket_LargeReceiveBufferMonitor) m.clone());

	public static final void Socket_LargeReceiveBuffer_create_connectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_LargeReceiveBuffer.event(true, s -> s.event_create_connected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_LargeReceiveBuffer_create_unconnectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_LargeReceiveBuffer.event(true, s -> s.event_create_unconnected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_LargeReceiveBuffer_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_LargeReceiveBuffer.event(false, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_LargeReceiveBuffer_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, int size) {
		Socket_LargeReceiveBuffer.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, size), sock);
	}

	static final Index<Socket_PerformancePreferencesMonitor, Socket_PerformancePreferencesMonitor_Set> Socket_PerformancePreferences = new Index<>(1, Socket_PerformancePreferencesMonitor_Set::new, (tau, refs) -> new Socket_PerformancePreferencesMonitor(), m -> (Socket_PerformancePreferencesMonitor) m.clone());

	public static final void Socket_PerformancePreferences_create_connectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_PerformancePreferences.event(true, s -> s.event_create_connected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_PerformancePreferences_create_unconnectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_PerformancePreferences.event(true, s -> s.event_create_unconnected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_PerformancePreferences_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_PerformancePreferences.event(false, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_PerformancePreferences_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_PerformancePreferences.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<Socket_ReuseAddressMonitor, Socket_ReuseAddressMonitor_Set> Socket_ReuseAddress = new Index<>(1, Socket_ReuseAddressMonitor_Set::new, (tau, refs) -> new Socket_ReuseAddressMonitor(), m -> (Socket_ReuseAddressMonitor) m.clone());

	public static final void Socket_ReuseAddress_create_connectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseAddress.event(true, s -> s.event_create_connected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_ReuseAddress_create_unconnectedEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseAddress.event(true, s -> s.event_create_unconnected(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_ReuseAddress_bindEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseAddress.event(false, s -> s.event_bind(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_ReuseAddress_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseAddress.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<Socket_ReuseSocketMonitor, Socket_ReuseSocketMonitor_Set> Socket_ReuseSocket = new Index<>(1, Socket_ReuseSocketMonitor_Set::new, (tau, refs) -> new Socket_ReuseSocketMonitor(), m -> (Socket_ReuseSocketMonitor) m.clone());

	public static final void Socket_ReuseSocket_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseSocket.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_ReuseSocket_bindEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseSocket.event(false, s -> s.event_bind(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void Socket_ReuseSocket_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		Socket_ReuseSocket.event(false, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<Socket_SetTimeoutBeforeBlockingInputMonitor, Socket_SetTimeoutBeforeBlockingInputMonitor_Set> Socket_SetTimeoutBeforeBlockingInput = new Index<>(2, Socket_SetTimeoutBeforeBlockingInputMonitor_Set::new, (tau, refs) -> new Socket_SetTimeoutBeforeBlockingInputMonitor(), m -> (Socket_SetTimeoutBeforeBlockingInputMonitor) m.clone());

	public static final void Socket_SetTimeoutBeforeBlockingInput_getinputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput.event(true, s -> s.event_getinput(mop_StaticPart, MOP_enclosingStaticPart, sock, input), sock, input);
	}

	public static final void Socket_SetTimeoutBeforeBlockingInput_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput.event(false, s -> s.event_enter(mop_StaticPart, MOP_enclosingStaticPart, input), null, input);
	}

	public static final void Socket_SetTimeoutBeforeBlockingInput_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput.event(false, s -> s.event_leave(mop_StaticPart, MOP_enclosingStaticPart, input), null, input);
	}

	public static final void Socket_SetTimeoutBeforeBlockingInput_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, int timeout) {
		Socket_SetTimeoutBeforeBlockingInput.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, timeout), sock, null);
	}

	static final Index<Socket_SetTimeoutBeforeBlockingOutputMonitor, Socket_SetTimeoutBeforeBlockingOutputMonitor_Set> Socket_SetTimeoutBeforeBlockingOutput = new Index<>(2, Socket_SetTimeoutBeforeBlockingOutputMonitor_Set::new, (tau, refs) -> new Socket_SetTimeoutBeforeBlockingOutputMonitor(), m -> (Socket_SetTimeoutBeforeBlockingOutputMonitor) m.clone());

	public static final void Socket_SetTimeoutBeforeBlockingOutput_getoutputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, java.io.OutputStream output) {
		Socket_SetTimeoutBeforeBlockingOutput.event(true, s -> s.event_getoutput(mop_StaticPart, MOP_enclosingStaticPart, sock, output), sock, output);
	}

	public static final void Socket_SetTimeoutBeforeBlockingOutput_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.OutputStream output) {
		Socket_SetTimeoutBeforeBlockingOutput.event(false, s -> s.event_enter(mop_StaticPart, MOP_enclosingStaticPart, output), null, output);
	}

	public static final void Socket_SetTimeoutBeforeBlockingOutput_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.OutputStream output) {
		Socket_SetTimeoutBeforeBlockingOutput.event(false, s -> s.event_leave(mop_StaticPart, MOP_enclosingStaticPart, output), null, output);
	}

	public static final void Socket_SetTimeoutBeforeBlockingOutput_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, int timeout) {
		Socket_SetTimeoutBeforeBlockingOutput.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, timeout), sock, null);
	}

	static final Index<ServerSocket_LargeReceiveBufferMonitor, ServerSocket_LargeReceiveBufferMonitor_Set> ServerSocket_LargeReceiveBuffer = new Index<>(1, ServerSocket_LargeReceiveBufferMonitor_Set::new, (tau, refs) -> new ServerSocket_LargeReceiveBufferMonitor(), m -> (ServerSocket_LargeReceiveBufferMonitor) m.clone());

	public static final void ServerSocket_LargeReceiveBuffer_create_boundEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_LargeReceiveBuffer.event(true, s -> s.event_create_bound(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_LargeReceiveBuffer_create_unboundEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_LargeReceiveBuffer.event(true, s -> s.event_create_unbound(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_LargeReceiveBuffer_bindEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_LargeReceiveBuffer.event(false, s -> s.event_bind(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_LargeReceiveBuffer_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock, int size) {
		ServerSocket_LargeReceiveBuffer.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, size), sock);
	}

	static final Index<ServerSocket_PerformancePreferencesMonitor, ServerSocket_PerformancePreferencesMonitor_Set> ServerSocket_PerformancePreferences = new Index<>(1, ServerSocket_PerformancePreferencesMonitor_Set::new, (tau, refs) -> new ServerSocket_PerformancePreferencesMonitor(), m -> (ServerSocket_PerformancePreferencesMonitor) m.clone());

	public static final void ServerSocket_PerformancePreferences_create_boundEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences.event(true, s -> s.event_create_bound(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_PerformancePreferences_create_unboundEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences.event(true, s -> s.event_create_unbound(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_PerformancePreferences_bindEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences.event(false, s -> s.event_bind(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_PerformancePreferences_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<ServerSocket_ReuseAddressMonitor, ServerSocket_ReuseAddressMonitor_Set> ServerSocket_ReuseAddress = new Index<>(1, ServerSocket_ReuseAddressMonitor_Set::new, (tau, refs) -> new ServerSocket_ReuseAddressMonitor(), m -> (ServerSocket_ReuseAddressMonitor) m.clone());

	public static final void ServerSocket_ReuseAddress_create_boundEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress.event(true, s -> s.event_create_bound(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_ReuseAddress_create_unboundEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress.event(true, s -> s.event_create_unbound(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_ReuseAddress_bindEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress.event(false, s -> s.event_bind(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_ReuseAddress_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	static final Index<ServerSocket_SetTimeoutBeforeBlockingMonitor, ServerSocket_SetTimeoutBeforeBlockingMonitor_Set> ServerSocket_SetTimeoutBeforeBlocking = new Index<>(1, ServerSocket_SetTimeoutBeforeBlockingMonitor_Set::new, (tau, refs) -> new ServerSocket_SetTimeoutBeforeBlockingMonitor(), m -> (ServerSocket_SetTimeoutBeforeBlockingMonitor) m.clone());

	public static final void ServerSocket_SetTimeoutBeforeBlocking_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_SetTimeoutBeforeBlocking.event(true, s -> s.event_enter(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_SetTimeoutBeforeBlocking.event(false, s -> s.event_leave(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_SetTimeoutBeforeBlocking_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock, int timeout) {
		ServerSocket_SetTimeoutBeforeBlocking.event(true, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, timeout), sock);
	}


	// URL, thread and shutdown-hook properties


	// Thread-safety and remaining properties
}
