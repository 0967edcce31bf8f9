/*
 * Keeps, for each property, a table from bindings of its parameters to monitors, and routes every
 * intercepted call to the right monitors under that property's lock. An event first purges
 * bindings of collected objects. It then finds or creates the node of its exact binding, possibly
 * giving that node a monitor copied from a smaller binding or a fresh one, and builds monitors for
 * joins with bindings that share an object. Finally it hands that node's Set to a handler. A clock
 * stamps each monitor's start (tau) and each binding's last event (disable), and these stamps
 * decide whether a copy may be made.
 */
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
		/**
		 * tau is the clock value of the creating event. refs holds one reference per parameter in
		 * parameter order, null where the creating event leaves a parameter unbound. Only the
		 * makers of the timestamp-carrying properties read them; for example, the
		 * NavigableMap_Modification maker passes tau, refs[0] and refs[1] to its monitor.
		 */
		M make(long tau, CachedWeakReference[] refs);
	}

	/** One binding: refs[j] is parameter j's object, null where the binding leaves j unbound. */
	static final class Node<M, S> {
		/**
		 * This is the array the node was made from, not a copy. node() stores whatever key it is
		 * given, and the nodes map uses a list view of this same array, so no caller may write
		 * into a key array after handing it in.
		 */
		final CachedWeakReference[] refs;
		/**
		 * Bit j is set exactly when refs[j] is non-null. For a two-parameter property, (c, null)
		 * has mask 1, (null, i) has mask 2 and (c, i) has mask 3.
		 */
		final int mask;
		/**
		 * Stays null until install gives this binding its own monitor. A node can exist only to
		 * hold a Set, an above list or a disable stamp.
		 */
		M monitor;
		/**
		 * The clock value at which the history this node's monitor carries began. A copy keeps its
		 * source's tau rather than the time it was copied, so missed() compares later events
		 * against the source's start.
		 */
		long tau;
		/**
		 * Clock value of the latest event whose binding is exactly this node's, or -1 before any
		 * such event. It is read through disable(), which prefers the monitor's own field for
		 * properties that keep one.
		 */
		long disable = -1;
		/**
		 * Holds the monitors at or above this binding. It is created only when this node's mask is
		 * used with SET and at least one monitor is entered; an event on this binding hands it to
		 * its handler.
		 */
		S set;
		/**
		 * The nodes with monitors whose binding contains this one. It is kept only for masks that
		 * join asked for, and join prunes dead nodes from it each time it reads the list.
		 */
		List<Node<M, S>> above;
		/**
		 * Set by purge when one of the node's objects has been collected. The nodesOf and above
		 * lists may still hold the node, and they use this flag to drop it lazily.
		 */
		boolean dead;

		Node(CachedWeakReference[] refs, int mask) {
			this.refs = refs;
			this.mask = mask;
		}
	}

	/**
	 * Bit flags stored in used[mask]. A mask can carry both flags, and enter handles both in one
	 * call.
	 */
	private static final int SET = 1, ABOVE = 2;

	/**
	 * The parametric index of one property. Objects are compared by identity and held weakly;
	 * when one is collected, each monitor that bound it as parameter j gets terminate(j).
	 */
	static final class Index<M extends AbstractSynchronizedMonitor, S extends AbstractMonitorSet<M>> {
		/**
		 * Serialises every event of this property, handlers included, so monitor steps and Set
		 * compaction never interleave. Each property has its own Index and therefore its own lock,
		 * so events of different properties do not wait on each other.
		 */
		final ReentrantLock lock = new ReentrantLock();
		/**
		 * Number of parameters. Masks run from 0 to 2^params - 1; three parameters give the eight
		 * masks 0 to 7.
		 */
		private final int params;
		private final Supplier<S> newSet;
		private final Maker<M> maker;
		/**
		 * Turns a source monitor into an independent monitor for a larger binding. Every property
		 * below passes clone() for this.
		 */
		private final UnaryOperator<M> copy;
		/**
		 * Null for monitors that keep no timestamps; tau() then falls back to Node.tau.
		 */
		private final ToLongFunction<M> tauOf;
		private final ToLongFunction<M> disableOf;
		/**
		 * Null unless the monitor keeps its own disable stamp. When present, install and event
		 * write stamps into the monitor instead of the node.
		 */
		private final ObjLongConsumer<M> setDisableOf;
		/**
		 * Receives each interned reference once its object is collected. purge drains it only at
		 * the start of an event, so a collection takes effect when this property sees its next
		 * event, not before.
		 */
		private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
		/**
		 * Interning table that maps a reference to the one canonical reference for its object.
		 * Every binding of an object then holds the same reference, so keys built in different
		 * events compare equal.
		 */
		private final Map<CachedWeakReference, CachedWeakReference> refs = new HashMap<>();
		/**
		 * For each interned reference, the nodes whose binding contains it, so purge can find
		 * everything to kill when the object goes. Lists may hold dead nodes until node() prunes
		 * them.
		 */
		private final Map<CachedWeakReference, List<Node<M, S>>> nodesOf = new HashMap<>();
		/**
		 * Maps a binding, as the list view of its refs array, to its node. List equality compares
		 * element by element, so two different arrays holding the same references find the same
		 * node.
		 */
		private final Map<List<CachedWeakReference>, Node<M, S>> nodes = new HashMap<>();
		/** The nodes with a monitor, kept while the monitor lives, after its node is dropped too. */
		private final List<Node<M, S>> made = new ArrayList<>();
		/**
		 * The size of made at which install next drops nodes whose monitors have terminated. It
		 * grows with the survivors, which keeps the cost of these scans proportional to the number
		 * of installs.
		 */
		private int compactAt = 16;
		/** For each mask: whether nodes of it keep a Set (SET) and a list of the nodes above (ABOVE). */
		private final int[] used;
		/** For each mask: whether a monitor was ever made for a binding of it. */
		private final boolean[] monitored;
		/**
		 * Incremented once per event under the lock, so the first event stamps 1 and a disable of
		 * -1 always reads as before every event.
		 */
		private long clock;

		/**
		 * For properties whose monitors keep no timestamps; tau and disable then live in the
		 * nodes.
		 */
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
			// One entry per mask: 1 << params entries, so 4 for two parameters. A property with
			// zero parameters has the single mask 0, and all its events share one node with an
			// empty key.
			this.used = new int[1 << params];
			this.monitored = new boolean[1 << params];
		}

		/**
		 * Handles one event whose parameter objects are given in the property's parameter order,
		 * null where the event does not bind the parameter. A creation event can start a monitor.
		 */
		void event(boolean creation, Consumer<S> handler, Object... objects) {
			// The finally block releases the lock even when a handler or a monitor step throws, so
			// one failing event does not block later ones.
			lock.lock();
			try {
				// Purging first removes the nodes of collected objects before any lookup below, so
				// this event never finds or copies from a binding whose object is gone.
				purge();
				// now stamps this event. It becomes the tau of any fresh monitor and, below, the
				// disable time of this event's binding.
				long now = ++clock;
				// A fresh array for each event, because node() may store it as a new binding's
				// refs.
				CachedWeakReference[] key = new CachedWeakReference[params];
				int mask = 0;
				for (int j = 0; j < params; j++) {
					// A null argument leaves parameter j unbound. For example,
					// Collection_UnsafeIterator's modify event passes (c, null), which gives mask
					// 1.
					if (objects[j] != null) {
						key[j] = intern(objects[j]);
						mask |= 1 << j;
					}
				}
				// Makes nodes of this event's mask keep Sets. The first time a mask is seen, this
				// also fills those Sets from every existing monitor above it, so a first modify on
				// c already reaches all earlier (c, i) monitors.
				use(mask, SET);
				// The node is created if absent, so every event leaves a node and a disable stamp
				// for its binding even when no monitor reaches it. missed() relies on those
				// stamps.
				Node<M, S> node = node(key, true);
				// A node that already has a monitor keeps it; copying or creating happens only the
				// first time a binding needs one.
				if (node.monitor == null) {
					Node<M, S> source = largestBelow(key, mask);
					// Copies from the largest smaller binding that has a monitor, unless part of
					// this binding saw an event after that monitor began. Example: (c, -) has a
					// monitor with tau 3; an event on (c, i) copies it, starting from its state,
					// unless (-, i) or (c, i) was stamped after 3.
					if (source != null && !missed(source, key, mask)) {
						install(node, copy.apply(source.monitor), tau(source));
					} else if (creation) {
						install(node, maker.make(now, key), now);
					}
				}
				// Runs after this node got its monitor and before the dispatch, so a monitor made
				// for a join is already in this node's Set and receives this very event.
				join(key, mask);
				// The stamp is written after join, so missed() inside this event's own join does
				// not count this event as coming after its source. For timestamp-carrying
				// properties, a node with a monitor keeps the stamp in the monitor; otherwise it
				// goes into the node.
				if (disableOf != null && node.monitor != null) {
					setDisableOf.accept(node.monitor, now);
				} else {
					node.disable = now;
				}
				// A node without a Set has no monitor at or above its binding, so the event
				// changes nothing but the stamp.
				if (node.set != null) {
					handler.accept(node.set);
				}
			} finally {
				lock.unlock();
			}
		}

		/**
		 * The lookup uses a throwaway reference that is not registered with the queue. A queued
		 * reference is made and stored only when the object is new, so each live object has one
		 * interned reference that purge will see.
		 */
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
			// poll never blocks, so the loop stops as soon as no more collected objects are
			// waiting.
			for (Reference<?> dead; (dead = queue.poll()) != null;) {
				// The collected reference is the interned one, so it is the very key stored in
				// refs and nodesOf.
				refs.remove(dead);
				List<Node<M, S>> list = nodesOf.remove(dead);
				// No node lists this reference, so there is nothing more to clean for it.
				if (list == null) {
					continue;
				}
				for (Node<M, S> node : list) {
					node.dead = true;
					// The two-argument remove deletes the entry only while it still maps to this
					// node. The rebuilt list view equals the stored key because it holds the same
					// references.
					nodes.remove(Arrays.asList(node.refs), node);
					for (int j = 0; j < params; j++) {
						// Only a node with a monitor is terminated, once for each parameter slot
						// that holds the collected reference. Nodes without a monitor are simply
						// dropped.
						if (node.monitor != null && node.refs[j] == dead) {
							node.monitor.terminate(j);
						}
					}
				}
			}
		}

		/**
		 * Keeps only the parameters in mask. Example: key (m, c, i) with mask 0b010 gives (null,
		 * c, null). The result is always a new array, so node() may safely store it.
		 */
		private static CachedWeakReference[] restrict(CachedWeakReference[] key, int mask) {
			CachedWeakReference[] sub = new CachedWeakReference[key.length];
			for (int j = 0; j < key.length; j++) {
				if ((mask & (1 << j)) != 0) {
					sub[j] = key[j];
				}
			}
			return sub;
		}

		/**
		 * Finds the node of an exact binding. With make false it only looks, so largestBelow and
		 * missed never add nodes.
		 */
		private Node<M, S> node(CachedWeakReference[] key, boolean make) {
			List<CachedWeakReference> list = Arrays.asList(key);
			Node<M, S> node = nodes.get(list);
			if (node == null && make) {
				// The mask is recomputed from the non-null entries, so a node's mask always
				// matches its refs, whatever mask the caller had in hand.
				int mask = 0;
				for (int j = 0; j < params; j++) {
					if (key[j] != null) {
						mask |= 1 << j;
					}
				}
				node = new Node<>(key, mask);
				for (int j = 0; j < params; j++) {
					if (key[j] != null) {
						List<Node<M, S>> of = nodesOf.computeIfAbsent(key[j], r -> new ArrayList<>());
						// Dead nodes are pruned when the list holds 16, 32, 64 and so on. A list
						// at 16 is scanned before the 17th node goes in, so each prune follows a
						// doubling and its cost stays in proportion to the additions.
						if (of.size() >= 16 && Integer.bitCount(of.size()) == 1) {
							of.removeIf(old -> old.dead);
						}
						of.add(node);
					}
				}
				// The list view shares the key array, so the entry stays findable only while that
				// array is left unchanged.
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
			// Each flag is applied once per mask. Monitors made later reach this mask's Set or
			// list through install, not through this scan.
			if ((used[mask] & flag) != 0) {
				return;
			}
			used[mask] |= flag;
			// Scans every node that has had a monitor and has not been compacted away, including
			// nodes whose monitor has already terminated; the Sets drop those on their next event.
			for (Node<M, S> node : new ArrayList<>(made)) {
				CachedWeakReference[] sub = restrict(node.refs, mask);
				// The node must bind every parameter of the mask, and the objects kept by restrict
				// must all still be reachable, so no new node is made for a collected object.
				// Example: mask 1 and node (c, i) give sub (c, null), and the (c, i) monitor is
				// entered there.
				if ((node.mask & mask) == mask && Arrays.stream(sub).allMatch(ref -> ref == null || ref.get() != null)) {
					enter(node(sub, true), node, flag);
				}
			}
		}

		/**
		 * Adds node's monitor to sub's Set, node itself to sub's above list, or both, creating
		 * each container on first use. When its own mask is used, a node is entered into its own
		 * Set.
		 */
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

		/**
		 * Gives node its monitor and registers the node everywhere the monitor must be found: in
		 * made, in monitored, and in the Set or above list of each used submask of its binding.
		 */
		private void install(Node<M, S> node, M monitor, long tau) {
			node.monitor = monitor;
			node.tau = tau;
			// Compaction happens only here, so made shrinks only when a monitor is installed.
			// Example: made holds 16 nodes, 10 with terminated monitors; 6 remain, and the next
			// scan waits until made reaches 2 × 6 + 16 = 28.
			if (made.size() >= compactAt) {
				made.removeIf(old -> old.monitor.isTerminated());
				compactAt = 2 * made.size() + 16;
			}
			made.add(node);
			// Hands a timestamp-carrying monitor the node's own latest stamp. This is -1 unless
			// events on exactly this binding came before the monitor did.
			if (setDisableOf != null) {
				setDisableOf.accept(monitor, node.disable);
			}
			// Once true for a mask it stays true. largestBelow and join skip masks that never had
			// a monitor.
			monitored[node.mask] = true;
			// sub runs over every used mask contained in the node's mask. Example: a node of mask
			// 3 with used masks 1 and 3 enters its monitor into the Set of (c, -) and into its own
			// Set at (c, i).
			for (int sub = 0; sub < used.length; sub++) {
				if (used[sub] != 0 && (node.mask & sub) == sub) {
					enter(node(restrict(node.refs, sub), true), node, used[sub]);
				}
			}
		}

		/**
		 * The start of the history a node's monitor carries: the monitor's own field when the
		 * property keeps one, otherwise Node.tau.
		 */
		private long tau(Node<M, S> node) {
			return tauOf != null ? tauOf.applyAsLong(node.monitor) : node.tau;
		}

		/**
		 * Falls back to the node's field when the property keeps no disable in its monitors or
		 * when the node has no monitor.
		 */
		private long disable(Node<M, S> node) {
			return disableOf != null && node.monitor != null ? disableOf.applyAsLong(node.monitor) : node.disable;
		}

		/** The monitor of the largest binding below the key's that has one. */
		private Node<M, S> largestBelow(CachedWeakReference[] key, int mask) {
			Node<M, S> best = null;
			// Enumerates the proper submasks from the largest number down to 0 using (sub - 1) &
			// mask. For mask 0b111 the order is 6, 5, 4, 3, 2, 1, 0. Among submasks with a
			// monitor, the first with the highest bit count wins, so 6 beats 5 and 3 on a tie.
			for (int sub = (mask - 1) & mask; ; sub = (sub - 1) & mask) {
				// monitored skips masks that never had a monitor, so most submasks cost no map
				// lookup.
				if (monitored[sub] && (best == null || Integer.bitCount(sub) > Integer.bitCount(best.mask))) {
					Node<M, S> node = node(restrict(key, sub), false);
					// A node can exist without a monitor, for example one kept only for a Set or a
					// stamp, and such a node is no source.
					if (node != null && node.monitor != null) {
						best = node;
					}
				}
				// The test sits at the end so that 0, the empty binding, is tried too. For mask 0
				// only that node itself is visited, and event calls this only when that node has
				// no monitor, so the result is null.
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
			// Visits every non-empty submask of the given mask, the target's own binding included.
			// Submasks that fit inside the source's mask are skipped, since the source's monitor
			// already saw events on those.
			for (int sub = mask; sub != 0; sub = (sub - 1) & mask) {
				if ((sub & ~source.mask) != 0) {
					Node<M, S> node = node(restrict(key, sub), false);
					// Example: the source (c, -) has tau 3. If (-, i) was stamped at 5, then 5 > 3
					// and the copy is refused, since its state would lack that event. If (-, i)
					// was stamped at 2, before the source began, the copy goes ahead.
					if (node != null && disable(node) > tau(source)) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Makes, for each monitor whose binding shares a parameter object with the key's, agrees
		 * with it where both bind and is neither below nor above it, the monitor of their join,
		 * copied from it. A binding that shares no object with the event's is not joined: no
		 * property here needs such a join, and each would copy every such monitor at the first
		 * event of every new object.
		 */
		private void join(CachedWeakReference[] key, int mask) {
			// Sources are gathered first and installed afterwards, because install adds nodes to
			// the above lists the loop is reading.
			List<Node<M, S>> sources = new ArrayList<>();
			for (int other = 0; other < monitored.length; other++) {
				int shared = other & mask;
				// Skips masks never monitored, masks sharing no parameter with the event, masks
				// inside the event's own (largestBelow covers those), and masks containing the
				// event's (their monitors already get it). Example: event mask 0b110 and other
				// 0b011 share 0b010, so they are joined.
				if (!monitored[other] || shared == 0 || (other & ~mask) == 0 || shared == mask) {
					continue;
				}
				// Makes the shared binding keep an above list. The first call for a mask fills it
				// from every existing monitor, so monitors made before this are found.
				use(shared, ABOVE);
				Node<M, S> sub = node(restrict(key, shared), false);
				// No node or no list means no monitor binds the event's objects on the shared
				// parameters.
				if (sub == null || sub.above == null) {
					continue;
				}
				// Dead nodes are dropped here, so a collected binding is never used as a source.
				sub.above.removeIf(node -> node.dead);
				for (Node<M, S> node : sub.above) {
					// The above list holds nodes of every larger mask. Only those whose mask is
					// exactly other are sources in this round, so across the loop each node is
					// taken at most once.
					if (node.mask == other) {
						sources.add(node);
					}
				}
			}
			for (Node<M, S> source : sources) {
				// Starts from the source's binding and overwrites it with the event's objects. The
				// two agree on the shared parameters, so only the event's extra objects are added.
				// Example: source (m, c, -) and event (-, c, i) give (m, c, i).
				CachedWeakReference[] joined = source.refs.clone();
				for (int j = 0; j < params; j++) {
					if (key[j] != null) {
						joined[j] = key[j];
					}
				}
				Node<M, S> target = node(joined, true);
				// An existing monitor at the join is kept. A copy is refused when a part of the
				// join outside the source was stamped after the source's tau; the copy keeps the
				// source's tau and state.
				if (target.monitor == null && !missed(source, joined, source.mask | mask)) {
					install(target, copy.apply(source.monitor), tau(source));
				}
			}
		}
	}

	/**
	 * One parameter, so only masks 0 and 1 exist. Every event binds the iterator, and each
	 * iterator gets its own monitor on its first event. The maker ignores tau and refs.
	 */
	static final Index<Iterator_RemoveOnceMonitor, Iterator_RemoveOnceMonitor_Set> Iterator_RemoveOnce = new Index<>(1, Iterator_RemoveOnceMonitor_Set::new, (tau, refs) -> new Iterator_RemoveOnceMonitor(), m -> (Iterator_RemoveOnceMonitor) m.clone());

	public static final void Iterator_RemoveOnce_removeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		// Both events may start a monitor, so a remove on an iterator never seen before still gets
		// one.
		Iterator_RemoveOnce.event(true, s -> s.event_remove(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void Iterator_RemoveOnce_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		Iterator_RemoveOnce.event(true, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * A single event, always a creation. Each closeable gets its monitor on its first close, and
	 * every later close reaches that same monitor.
	 */
	static final Index<Closeable_MultipleCloseMonitor, Closeable_MultipleCloseMonitor_Set> Closeable_MultipleClose = new Index<>(1, Closeable_MultipleCloseMonitor_Set::new, (tau, refs) -> new Closeable_MultipleCloseMonitor(), m -> (Closeable_MultipleCloseMonitor) m.clone());

	public static final void Closeable_MultipleClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Closeable c) {
		Closeable_MultipleClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	/**
	 * Parameter 0 is the collection and parameter 1 the iterator, matching the position of each
	 * argument in the calls below.
	 */
	static final Index<Collection_UnsafeIteratorMonitor, Collection_UnsafeIteratorMonitor_Set> Collection_UnsafeIterator = new Index<>(2, Collection_UnsafeIteratorMonitor_Set::new, (tau, refs) -> new Collection_UnsafeIteratorMonitor(), m -> (Collection_UnsafeIteratorMonitor) m.clone());

	public static final void Collection_UnsafeIterator_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c, java.util.Iterator i) {
		// Only create may start a monitor, at the binding (c, i).
		Collection_UnsafeIterator.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, c, i), c, i);
	}

	public static final void Collection_UnsafeIterator_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c) {
		// Binds only c. Its node's Set holds every (c, i) monitor, so one call steps the monitors
		// of all iterators of c. Before any create on c there is no Set, and the call only leaves
		// a stamp.
		Collection_UnsafeIterator.event(false, s -> s.event_modify(mop_StaticPart, MOP_enclosingStaticPart, c), c, null);
	}

	public static final void Collection_UnsafeIterator_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		// Binds only i and reaches the single (c, i) monitor of that iterator. An iterator never
		// seen at create has no monitor, and the call is ignored.
		Collection_UnsafeIterator.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, i);
	}

	// Iterator and list properties
	static final Index<Iterator_HasNextMonitor, Iterator_HasNextMonitor_Set> Iterator_HasNext = new Index<>(1, Iterator_HasNextMonitor_Set::new, (tau, refs) -> new Iterator_HasNextMonitor(), m -> (Iterator_HasNextMonitor) m.clone());

	public static final void Iterator_HasNext_hasnexttrueEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i, boolean b) {
		// b is handed to the Set's handler but is not a parameter of the index; only the iterator
		// is bound.
		Iterator_HasNext.event(true, s -> s.event_hasnexttrue(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void Iterator_HasNext_hasnextfalseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i, boolean b) {
		Iterator_HasNext.event(true, s -> s.event_hasnextfalse(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void Iterator_HasNext_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		// A creation too, so a next() on an iterator with no earlier hasNext() still gets a fresh
		// monitor.
		Iterator_HasNext.event(true, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * One parameter, the list iterator. All three events may start its monitor.
	 */
	static final Index<ListIterator_RemoveOnceMonitor, ListIterator_RemoveOnceMonitor_Set> ListIterator_RemoveOnce = new Index<>(1, ListIterator_RemoveOnceMonitor_Set::new, (tau, refs) -> new ListIterator_RemoveOnceMonitor(), m -> (ListIterator_RemoveOnceMonitor) m.clone());

	public static final void ListIterator_RemoveOnce_removeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_RemoveOnce.event(true, s -> s.event_remove(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_RemoveOnce_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_RemoveOnce.event(true, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_RemoveOnce_previousEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_RemoveOnce.event(true, s -> s.event_previous(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * One parameter, the list iterator. Only create starts a monitor, so the other five events
	 * reach an iterator only after its create was seen.
	 */
	static final Index<ListIterator_SetMonitor, ListIterator_SetMonitor_Set> ListIterator_Set = new Index<>(1, ListIterator_SetMonitor_Set::new, (tau, refs) -> new ListIterator_SetMonitor(), m -> (ListIterator_SetMonitor) m.clone());

	public static final void ListIterator_Set_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_Set.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_Set_removeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		// Not a creation: a remove on an iterator whose create was not seen does nothing but leave
		// a stamp.
		ListIterator_Set.event(false, s -> s.event_remove(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_Set_addEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_Set.event(false, s -> s.event_add(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_Set_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_Set.event(false, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_Set_previousEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_Set.event(false, s -> s.event_previous(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_Set_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_Set.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * One parameter, the list iterator. All six events below may start a monitor, so even a first
	 * next() or previous() gets one.
	 */
	static final Index<ListIterator_hasNextPreviousMonitor, ListIterator_hasNextPreviousMonitor_Set> ListIterator_hasNextPrevious = new Index<>(1, ListIterator_hasNextPreviousMonitor_Set::new, (tau, refs) -> new ListIterator_hasNextPreviousMonitor(), m -> (ListIterator_hasNextPreviousMonitor) m.clone());

	public static final void ListIterator_hasNextPrevious_hasnexttrueEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b) {
		// b reaches the monitor's guard only through the handler; the index binds i alone.
		ListIterator_hasNextPrevious.event(true, s -> s.event_hasnexttrue(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void ListIterator_hasNextPrevious_hasnextfalseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b) {
		ListIterator_hasNextPrevious.event(true, s -> s.event_hasnextfalse(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void ListIterator_hasNextPrevious_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_hasNextPrevious.event(true, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void ListIterator_hasNextPrevious_hasprevioustrueEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b) {
		ListIterator_hasNextPrevious.event(true, s -> s.event_hasprevioustrue(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void ListIterator_hasNextPrevious_haspreviousfalseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i, boolean b) {
		ListIterator_hasNextPrevious.event(true, s -> s.event_haspreviousfalse(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void ListIterator_hasNextPrevious_previousEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		ListIterator_hasNextPrevious.event(true, s -> s.event_previous(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * The same shape as Collection_UnsafeIterator: parameter 0 is the list and 1 the list
	 * iterator; create binds both, modify the list alone, and useiter the iterator alone.
	 */
	static final Index<List_UnsafeListIteratorMonitor, List_UnsafeListIteratorMonitor_Set> List_UnsafeListIterator = new Index<>(2, List_UnsafeListIteratorMonitor_Set::new, (tau, refs) -> new List_UnsafeListIteratorMonitor(), m -> (List_UnsafeListIteratorMonitor) m.clone());

	public static final void List_UnsafeListIterator_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List l, java.util.ListIterator i) {
		List_UnsafeListIterator.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, l, i), l, i);
	}

	public static final void List_UnsafeListIterator_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List l) {
		// Reaches every (l, i) monitor of the list through the Set kept at (l, -).
		List_UnsafeListIterator.event(false, s -> s.event_modify(mop_StaticPart, MOP_enclosingStaticPart, l), l, null);
	}

	public static final void List_UnsafeListIterator_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ListIterator i) {
		List_UnsafeListIterator.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, i);
	}

	/**
	 * Parameter 0 is the deque and 1 its iterator; the events follow the same pattern as the other
	 * unsafe-iterator properties.
	 */
	static final Index<ArrayDeque_UnsafeIteratorMonitor, ArrayDeque_UnsafeIteratorMonitor_Set> ArrayDeque_UnsafeIterator = new Index<>(2, ArrayDeque_UnsafeIteratorMonitor_Set::new, (tau, refs) -> new ArrayDeque_UnsafeIteratorMonitor(), m -> (ArrayDeque_UnsafeIteratorMonitor) m.clone());

	public static final void ArrayDeque_UnsafeIterator_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ArrayDeque q, java.util.Iterator i) {
		ArrayDeque_UnsafeIterator.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, q, i), q, i);
	}

	public static final void ArrayDeque_UnsafeIterator_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ArrayDeque q) {
		ArrayDeque_UnsafeIterator.event(false, s -> s.event_modify(mop_StaticPart, MOP_enclosingStaticPart, q), q, null);
	}

	public static final void ArrayDeque_UnsafeIterator_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		ArrayDeque_UnsafeIterator.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, i);
	}

	/**
	 * Parameter 0 is the backing list b and 1 the sublist s. Only createsublist binds both and may
	 * start a monitor.
	 */
	static final Index<List_UnsynchronizedSubListMonitor, List_UnsynchronizedSubListMonitor_Set> List_UnsynchronizedSubList = new Index<>(2, List_UnsynchronizedSubListMonitor_Set::new, (tau, refs) -> new List_UnsynchronizedSubListMonitor(), m -> (List_UnsynchronizedSubListMonitor) m.clone());

	public static final void List_UnsynchronizedSubList_createsublistEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List b, java.util.List s) {
		// The lambda parameter is named set because a lambda parameter may not reuse the name of
		// the method parameter s.
		List_UnsynchronizedSubList.event(true, set -> set.event_createsublist(mop_StaticPart, MOP_enclosingStaticPart, b, s), b, s);
	}

	public static final void List_UnsynchronizedSubList_modifybackinglistEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List b) {
		// Binds only the backing list, so the call reaches the monitor of every sublist created
		// from it.
		List_UnsynchronizedSubList.event(false, s -> s.event_modifybackinglist(mop_StaticPart, MOP_enclosingStaticPart, b), b, null);
	}

	public static final void List_UnsynchronizedSubList_usesublistEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List s) {
		// Binds only the sublist and reaches its single (b, s) monitor.
		List_UnsynchronizedSubList.event(false, set -> set.event_usesublist(mop_StaticPart, MOP_enclosingStaticPart, s), null, s);
	}

	/**
	 * One parameter, the tokenizer; all three events may start its monitor.
	 */
	static final Index<StringTokenizer_HasMoreElementsMonitor, StringTokenizer_HasMoreElementsMonitor_Set> StringTokenizer_HasMoreElements = new Index<>(1, StringTokenizer_HasMoreElementsMonitor_Set::new, (tau, refs) -> new StringTokenizer_HasMoreElementsMonitor(), m -> (StringTokenizer_HasMoreElementsMonitor) m.clone());

	public static final void StringTokenizer_HasMoreElements_hasnexttrueEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.StringTokenizer i, boolean b) {
		// b goes only to the handler; the binding is the tokenizer alone.
		StringTokenizer_HasMoreElements.event(true, s -> s.event_hasnexttrue(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void StringTokenizer_HasMoreElements_hasnextfalseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.StringTokenizer i, boolean b) {
		StringTokenizer_HasMoreElements.event(true, s -> s.event_hasnextfalse(mop_StaticPart, MOP_enclosingStaticPart, i, b), i);
	}

	public static final void StringTokenizer_HasMoreElements_nextEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.StringTokenizer i) {
		StringTokenizer_HasMoreElements.event(true, s -> s.event_next(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * One parameter, the iterator. The loader is not bound, so monitors are per iterator.
	 */
	static final Index<ServiceLoaderIterator_RemoveMonitor, ServiceLoaderIterator_RemoveMonitor_Set> ServiceLoaderIterator_Remove = new Index<>(1, ServiceLoaderIterator_RemoveMonitor_Set::new, (tau, refs) -> new ServiceLoaderIterator_RemoveMonitor(), m -> (ServiceLoaderIterator_RemoveMonitor) m.clone());

	public static final void ServiceLoaderIterator_Remove_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ServiceLoader s, java.util.Iterator i) {
		// s is passed to the handler but not bound, and the lambda is named set because s is
		// taken.
		ServiceLoaderIterator_Remove.event(true, set -> set.event_create(mop_StaticPart, MOP_enclosingStaticPart, s, i), i);
	}

	public static final void ServiceLoaderIterator_Remove_removeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		ServiceLoaderIterator_Remove.event(false, s -> s.event_remove(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}


	// Map and collection properties
	static final Index<Map_UnsafeIteratorMonitor, Map_UnsafeIteratorMonitor_Set> Map_UnsafeIterator = new Index<>(3, Map_UnsafeIteratorMonitor_Set::new, (tau, refs) -> new Map_UnsafeIteratorMonitor(), m -> (Map_UnsafeIteratorMonitor) m.clone());

	public static final void Map_UnsafeIterator_getsetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map m, java.util.Collection c) {
		// getset is the only creation event, so the monitor starts at (m, c). By the monitor's
		// getset table, state 0 becomes 2, and a later getset on the same view leaves the state
		// alone.
		Map_UnsafeIterator.event(true, s -> s.event_getset(mop_StaticPart, MOP_enclosingStaticPart, m, c), m, c, null);
	}

	public static final void Map_UnsafeIterator_getiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c, java.util.Iterator i) {
		// Binds (c, i). No monitor sits there and no smaller binding has one, so join copies the
		// (m, c) monitor into (m, c, i); the Set of (-, c, i) then receives the copy, which
		// getiter moves from 2 to 3.
		Map_UnsafeIterator.event(false, s -> s.event_getiter(mop_StaticPart, MOP_enclosingStaticPart, c, i), null, c, i);
	}

	public static final void Map_UnsafeIterator_modifyMapEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map m) {
		// Binds only m. The Set kept at (m, -, -) holds the (m, c) monitor and every (m, c, i)
		// copy, so a change to the map after getiter moves each copy from 3 to 4.
		Map_UnsafeIterator.event(false, s -> s.event_modifyMap(mop_StaticPart, MOP_enclosingStaticPart, m), m, null, null);
	}

	public static final void Map_UnsafeIterator_modifyColEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c) {
		// Binds only the view. The monitor's modifyCol table equals its modifyMap table, so a
		// change through the view counts the same as a change to the map.
		Map_UnsafeIterator.event(false, s -> s.event_modifyCol(mop_StaticPart, MOP_enclosingStaticPart, c), null, c, null);
	}

	public static final void Map_UnsafeIterator_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		// Binds only i and reaches the (m, c, i) monitor. From 3 the state stays 3, and from 4 it
		// becomes 1, the match, and the Set prints the report.
		Map_UnsafeIterator.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, null, i);
	}

	/**
	 * Parameter 0 is the map and 1 the view. getset binds both and starts the monitor; add binds
	 * the view alone.
	 */
	static final Index<Map_CollectionViewAddMonitor, Map_CollectionViewAddMonitor_Set> Map_CollectionViewAdd = new Index<>(2, Map_CollectionViewAddMonitor_Set::new, (tau, refs) -> new Map_CollectionViewAddMonitor(), m -> (Map_CollectionViewAddMonitor) m.clone());

	public static final void Map_CollectionViewAdd_getsetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map m, java.util.Collection c) {
		Map_CollectionViewAdd.event(true, s -> s.event_getset(mop_StaticPart, MOP_enclosingStaticPart, m, c), m, c);
	}

	public static final void Map_CollectionViewAdd_addEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c) {
		// Reaches the (m, c) monitor of that view; a view never seen at getset has none.
		Map_CollectionViewAdd.event(false, s -> s.event_add(mop_StaticPart, MOP_enclosingStaticPart, c), null, c);
	}

	/**
	 * Parameter 0 is the target map t and 1 the source map s. enter and leave bind both, modify
	 * the source alone.
	 */
	static final Index<Map_UnsynchronizedAddAllMonitor, Map_UnsynchronizedAddAllMonitor_Set> Map_UnsynchronizedAddAll = new Index<>(2, Map_UnsynchronizedAddAllMonitor_Set::new, (tau, refs) -> new Map_UnsynchronizedAddAllMonitor(), m -> (Map_UnsynchronizedAddAllMonitor) m.clone());

	public static final void Map_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map t, java.util.Map s) {
		// The lambda is named set because s names the source map.
		Map_UnsynchronizedAddAll.event(true, set -> set.event_enter(mop_StaticPart, MOP_enclosingStaticPart, t, s), t, s);
	}

	public static final void Map_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map s) {
		// Reaches every (t, s) monitor with this source, across every target it is being added to.
		Map_UnsynchronizedAddAll.event(false, set -> set.event_modify(mop_StaticPart, MOP_enclosingStaticPart, s), null, s);
	}

	public static final void Map_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map t, java.util.Map s) {
		// Not a creation: a leave whose enter was not seen reaches no monitor.
		Map_UnsynchronizedAddAll.event(false, set -> set.event_leave(mop_StaticPart, MOP_enclosingStaticPart, t, s), t, s);
	}

	/**
	 * The same shape as Map_UnsynchronizedAddAll, with collections in place of maps.
	 */
	static final Index<Collection_UnsynchronizedAddAllMonitor, Collection_UnsynchronizedAddAllMonitor_Set> Collection_UnsynchronizedAddAll = new Index<>(2, Collection_UnsynchronizedAddAllMonitor_Set::new, (tau, refs) -> new Collection_UnsynchronizedAddAllMonitor(), m -> (Collection_UnsynchronizedAddAllMonitor) m.clone());

	public static final void Collection_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection t, java.util.Collection s) {
		Collection_UnsynchronizedAddAll.event(true, set -> set.event_enter(mop_StaticPart, MOP_enclosingStaticPart, t, s), t, s);
	}

	public static final void Collection_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection s) {
		Collection_UnsynchronizedAddAll.event(false, set -> set.event_modify(mop_StaticPart, MOP_enclosingStaticPart, s), null, s);
	}

	public static final void Collection_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection t, java.util.Collection s) {
		Collection_UnsynchronizedAddAll.event(false, set -> set.event_leave(mop_StaticPart, MOP_enclosingStaticPart, t, s), t, s);
	}

	/**
	 * Three parameters: 0 the synchronized map, 1 the view and 2 the iterator. sync binds the map
	 * and starts the monitor. createSet's (map, col) copies it, and the iterator events' (col,
	 * iter) is joined with that copy into (map, col, iter).
	 */
	static final Index<Collections_SynchronizedMapMonitor, Collections_SynchronizedMapMonitor_Set> Collections_SynchronizedMap = new Index<>(3, Collections_SynchronizedMapMonitor_Set::new, (tau, refs) -> new Collections_SynchronizedMapMonitor(), m -> (Collections_SynchronizedMapMonitor) m.clone());

	public static final void Collections_SynchronizedMap_syncEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map syncMap) {
		Collections_SynchronizedMap.event(true, s -> s.event_sync(mop_StaticPart, MOP_enclosingStaticPart, syncMap), syncMap, null, null);
	}

	public static final void Collections_SynchronizedMap_createSetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map syncMap, java.util.Collection col) {
		// Binds (map, col). largestBelow finds the (map, -, -) monitor, which is copied unless (-,
		// col, -) or (map, col, -) was stamped after that monitor began.
		Collections_SynchronizedMap.event(false, s -> s.event_createSet(mop_StaticPart, MOP_enclosingStaticPart, syncMap, col), syncMap, col, null);
	}

	public static final void Collections_SynchronizedMap_syncCreateIterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection col, java.util.Iterator iter) {
		// Binds (col, iter); join copies each (map, col, -) monitor into (map, col, iter).
		Collections_SynchronizedMap.event(false, s -> s.event_syncCreateIter(mop_StaticPart, MOP_enclosingStaticPart, col, iter), null, col, iter);
	}

	public static final void Collections_SynchronizedMap_asyncCreateIterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection col, java.util.Iterator iter) {
		Collections_SynchronizedMap.event(false, s -> s.event_asyncCreateIter(mop_StaticPart, MOP_enclosingStaticPart, col, iter), null, col, iter);
	}

	public static final void Collections_SynchronizedMap_accessIterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator iter) {
		// Binds only the iterator and reaches the (map, col, iter) monitors made for it.
		Collections_SynchronizedMap.event(false, s -> s.event_accessIter(mop_StaticPart, MOP_enclosingStaticPart, iter), null, null, iter);
	}

	/**
	 * One parameter, the map. Both create events start a monitor, so either kind of creation
	 * begins tracking; access does not.
	 */
	static final Index<Collections_NewSetFromMapMonitor, Collections_NewSetFromMapMonitor_Set> Collections_NewSetFromMap = new Index<>(1, Collections_NewSetFromMapMonitor_Set::new, (tau, refs) -> new Collections_NewSetFromMapMonitor(), m -> (Collections_NewSetFromMapMonitor) m.clone());

	public static final void Collections_NewSetFromMap_bad_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map) {
		Collections_NewSetFromMap.event(true, s -> s.event_bad_create(mop_StaticPart, MOP_enclosingStaticPart, map), map);
	}

	public static final void Collections_NewSetFromMap_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map) {
		Collections_NewSetFromMap.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, map), map);
	}

	public static final void Collections_NewSetFromMap_accessEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map) {
		Collections_NewSetFromMap.event(false, s -> s.event_access(mop_StaticPart, MOP_enclosingStaticPart, map), map);
	}

	/**
	 * One parameter, the list. Every event, modify and the searches included, may start a monitor,
	 * so the first call of any kind on a list begins its monitor.
	 */
	static final Index<Collections_SortBeforeBinarySearchMonitor, Collections_SortBeforeBinarySearchMonitor_Set> Collections_SortBeforeBinarySearch = new Index<>(1, Collections_SortBeforeBinarySearchMonitor_Set::new, (tau, refs) -> new Collections_SortBeforeBinarySearchMonitor(), m -> (Collections_SortBeforeBinarySearchMonitor) m.clone());

	public static final void Collections_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List list) {
		// The list is the whole binding; comparators, where given, go to the handler only.
		Collections_SortBeforeBinarySearch.event(true, s -> s.event_sort1(mop_StaticPart, MOP_enclosingStaticPart, list), list);
	}

	public static final void Collections_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List list, java.util.Comparator comp2) {
		Collections_SortBeforeBinarySearch.event(true, s -> s.event_sort2(mop_StaticPart, MOP_enclosingStaticPart, list, comp2), list);
	}

	public static final void Collections_SortBeforeBinarySearch_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List list) {
		Collections_SortBeforeBinarySearch.event(true, s -> s.event_modify(mop_StaticPart, MOP_enclosingStaticPart, list), list);
	}

	public static final void Collections_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List list) {
		Collections_SortBeforeBinarySearch.event(true, s -> s.event_bsearch1(mop_StaticPart, MOP_enclosingStaticPart, list), list);
	}

	public static final void Collections_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List list, java.util.Comparator comp2) {
		Collections_SortBeforeBinarySearch.event(true, s -> s.event_bsearch2(mop_StaticPart, MOP_enclosingStaticPart, list, comp2), list);
	}

	public static final void Collections_SortBeforeBinarySearch_bad_bsearch2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List list, java.util.Comparator comp2) {
		Collections_SortBeforeBinarySearch.event(true, s -> s.event_bad_bsearch2(mop_StaticPart, MOP_enclosingStaticPart, list, comp2), list);
	}

	/**
	 * One parameter, the array, held weakly and compared by identity like any other object.
	 */
	static final Index<Arrays_SortBeforeBinarySearchMonitor, Arrays_SortBeforeBinarySearchMonitor_Set> Arrays_SortBeforeBinarySearch = new Index<>(1, Arrays_SortBeforeBinarySearchMonitor_Set::new, (tau, refs) -> new Arrays_SortBeforeBinarySearchMonitor(), m -> (Arrays_SortBeforeBinarySearchMonitor) m.clone());

	public static final void Arrays_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr) {
		// The (Object) cast makes the array a single vararg element. Without it, an Object[]
		// argument would itself become the objects array, and each element would be read as a
		// parameter.
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_sort1(mop_StaticPart, MOP_enclosingStaticPart, arr), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr, int from, int toArray) {
		// The range overload binds the same array; from and toArray reach only the handler.
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_sort1(mop_StaticPart, MOP_enclosingStaticPart, arr, from, toArray), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr, java.util.Comparator comp2) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_sort2(mop_StaticPart, MOP_enclosingStaticPart, arr, comp2), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr, int from, int toArray, java.util.Comparator comp2) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_sort2(mop_StaticPart, MOP_enclosingStaticPart, arr, from, toArray, comp2), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_modifyEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_modify(mop_StaticPart, MOP_enclosingStaticPart, arr), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_bsearch1(mop_StaticPart, MOP_enclosingStaticPart, arr), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr, int from, int toArray) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_bsearch1(mop_StaticPart, MOP_enclosingStaticPart, arr, from, toArray), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr, java.util.Comparator comp2) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_bsearch2(mop_StaticPart, MOP_enclosingStaticPart, arr, comp2), (Object) arr);
	}

	public static final void Arrays_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Object[] arr, int from, int toArray, java.util.Comparator comp2) {
		Arrays_SortBeforeBinarySearch.event(true, s -> s.event_bsearch2(mop_StaticPart, MOP_enclosingStaticPart, arr, from, toArray, comp2), (Object) arr);
	}

	/**
	 * One parameter, the deque; only create starts a monitor.
	 */
	static final Index<Deque_OfferRatherThanAddMonitor, Deque_OfferRatherThanAddMonitor_Set> Deque_OfferRatherThanAdd = new Index<>(1, Deque_OfferRatherThanAddMonitor_Set::new, (tau, refs) -> new Deque_OfferRatherThanAddMonitor(), m -> (Deque_OfferRatherThanAddMonitor) m.clone());

	public static final void Deque_OfferRatherThanAdd_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Deque q) {
		Deque_OfferRatherThanAdd.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, q), q);
	}

	public static final void Deque_OfferRatherThanAdd_addEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Deque q) {
		Deque_OfferRatherThanAdd.event(false, s -> s.event_add(mop_StaticPart, MOP_enclosingStaticPart, q), q);
	}

	/**
	 * One parameter, the list; only create starts a monitor, so mutate reaches only lists seen at
	 * creation.
	 */
	static final Index<ResourceBundleControl_MutateFormatListMonitor, ResourceBundleControl_MutateFormatListMonitor_Set> ResourceBundleControl_MutateFormatList = new Index<>(1, ResourceBundleControl_MutateFormatListMonitor_Set::new, (tau, refs) -> new ResourceBundleControl_MutateFormatListMonitor(), m -> (ResourceBundleControl_MutateFormatListMonitor) m.clone());

	public static final void ResourceBundleControl_MutateFormatList_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List l) {
		ResourceBundleControl_MutateFormatList.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, l), l);
	}

	public static final void ResourceBundleControl_MutateFormatList_mutateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.List l) {
		ResourceBundleControl_MutateFormatList.event(false, s -> s.event_mutate(mop_StaticPart, MOP_enclosingStaticPart, l), l);
	}

	/**
	 * One parameter, the map. Only createMap starts a monitor, and key, value and the second map
	 * go to the handler only.
	 */
	static final Index<ProcessBuilder_NullKeyOrValueMonitor, ProcessBuilder_NullKeyOrValueMonitor_Set> ProcessBuilder_NullKeyOrValue = new Index<>(1, ProcessBuilder_NullKeyOrValueMonitor_Set::new, (tau, refs) -> new ProcessBuilder_NullKeyOrValueMonitor(), m -> (ProcessBuilder_NullKeyOrValueMonitor) m.clone());

	public static final void ProcessBuilder_NullKeyOrValue_createMapEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map) {
		ProcessBuilder_NullKeyOrValue.event(true, s -> s.event_createMap(mop_StaticPart, MOP_enclosingStaticPart, map), map);
	}

	public static final void ProcessBuilder_NullKeyOrValue_nullPutEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.lang.Object key, java.lang.Object value) {
		ProcessBuilder_NullKeyOrValue.event(false, s -> s.event_nullPut(mop_StaticPart, MOP_enclosingStaticPart, map, key, value), map);
	}

	public static final void ProcessBuilder_NullKeyOrValue_nullPutEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.util.Map map2) {
		// This overload shares its event name with the one above and binds only the first map;
		// map2 is not a parameter.
		ProcessBuilder_NullKeyOrValue.event(false, s -> s.event_nullPut(mop_StaticPart, MOP_enclosingStaticPart, map, map2), map);
	}

	public static final void ProcessBuilder_NullKeyOrValue_nullQueryEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.lang.Object o) {
		ProcessBuilder_NullKeyOrValue.event(false, s -> s.event_nullQuery(mop_StaticPart, MOP_enclosingStaticPart, map, o), map);
	}

	/**
	 * One parameter, the map, with the same shape as ProcessBuilder_NullKeyOrValue plus a
	 * notStringQuery event.
	 */
	static final Index<System_WrongKeyOrValueMonitor, System_WrongKeyOrValueMonitor_Set> System_WrongKeyOrValue = new Index<>(1, System_WrongKeyOrValueMonitor_Set::new, (tau, refs) -> new System_WrongKeyOrValueMonitor(), m -> (System_WrongKeyOrValueMonitor) m.clone());

	public static final void System_WrongKeyOrValue_createMapEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map) {
		System_WrongKeyOrValue.event(true, s -> s.event_createMap(mop_StaticPart, MOP_enclosingStaticPart, map), map);
	}

	public static final void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.lang.Object key, java.lang.Object value) {
		System_WrongKeyOrValue.event(false, s -> s.event_nullPut(mop_StaticPart, MOP_enclosingStaticPart, map, key, value), map);
	}

	public static final void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.util.Map map2) {
		System_WrongKeyOrValue.event(false, s -> s.event_nullPut(mop_StaticPart, MOP_enclosingStaticPart, map, map2), map);
	}

	public static final void System_WrongKeyOrValue_nullQueryEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.lang.Object key) {
		System_WrongKeyOrValue.event(false, s -> s.event_nullQuery(mop_StaticPart, MOP_enclosingStaticPart, map, key), map);
	}

	public static final void System_WrongKeyOrValue_notStringQueryEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Map map, java.lang.Object key) {
		System_WrongKeyOrValue.event(false, s -> s.event_notStringQuery(mop_StaticPart, MOP_enclosingStaticPart, map, key), map);
	}


	// Navigable and piped properties
	static final Index<NavigableMap_ModificationMonitor, NavigableMap_ModificationMonitor_Set> NavigableMap_Modification = new Index<>(4, NavigableMap_ModificationMonitor_Set::new, (tau, refs) -> new NavigableMap_ModificationMonitor(tau, refs[0], refs[1]), m -> (NavigableMap_ModificationMonitor) m.clone(), NavigableMap_ModificationMonitor::getTau, NavigableMap_ModificationMonitor::getDisable, NavigableMap_ModificationMonitor::setDisable);

	public static final void NavigableMap_Modification_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m1, java.util.NavigableMap m2) {
		// The maker hands this event's clock value and the references of m1 and m2 to the monitor.
		// Copies keep that tau, as tauOf reads it from the monitor.
		NavigableMap_Modification.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, m1, m2), m1, m2, null, null);
	}

	public static final void NavigableMap_Modification_getset1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m1, java.util.Collection c) {
		// Shares m1 with the (m1, m2) monitor, so join builds (m1, m2, c, -) from it unless c
		// alone, (m1, c) or (m2, c) was stamped after that monitor's tau.
		NavigableMap_Modification.event(false, s -> s.event_getset1(mop_StaticPart, MOP_enclosingStaticPart, m1, c), m1, null, c, null);
	}

	public static final void NavigableMap_Modification_getset2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m2, java.util.Collection c) {
		// The same as getset1 with m2 as the shared object. A view obtained from either map joins
		// the same (m1, m2) monitor.
		NavigableMap_Modification.event(false, s -> s.event_getset2(mop_StaticPart, MOP_enclosingStaticPart, m2, c), null, m2, c, null);
	}

	public static final void NavigableMap_Modification_getiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c, java.util.Iterator i) {
		// Binds (c, i); join copies each monitor that binds c, such as (m1, m2, c, -), into (m1,
		// m2, c, i).
		NavigableMap_Modification.event(false, s -> s.event_getiter(mop_StaticPart, MOP_enclosingStaticPart, c, i), null, null, c, i);
	}

	public static final void NavigableMap_Modification_modify1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m1) {
		// Binds only m1 and reaches every monitor that binds m1, copies included.
		NavigableMap_Modification.event(false, s -> s.event_modify1(mop_StaticPart, MOP_enclosingStaticPart, m1), m1, null, null, null);
	}

	public static final void NavigableMap_Modification_modify2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m2) {
		NavigableMap_Modification.event(false, s -> s.event_modify2(mop_StaticPart, MOP_enclosingStaticPart, m2), null, m2, null, null);
	}

	public static final void NavigableMap_Modification_modify3Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Collection c) {
		// Binds only the view and reaches every monitor that binds it.
		NavigableMap_Modification.event(false, s -> s.event_modify3(mop_StaticPart, MOP_enclosingStaticPart, c), null, null, c, null);
	}

	public static final void NavigableMap_Modification_useiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Iterator i) {
		// Binds only the iterator and reaches the full (m1, m2, c, i) monitors made for it.
		NavigableMap_Modification.event(false, s -> s.event_useiter(mop_StaticPart, MOP_enclosingStaticPart, i), null, null, null, i);
	}

	/**
	 * Three parameters: 0 the map, 1 the key set and 2 the iterator. The maker passes only tau and
	 * the map's reference.
	 */
	static final Index<NavigableMap_UnsafeIteratorMonitor, NavigableMap_UnsafeIteratorMonitor_Set> NavigableMap_UnsafeIterator = new Index<>(3, NavigableMap_UnsafeIteratorMonitor_Set::new, (tau, refs) -> new NavigableMap_UnsafeIteratorMonitor(tau, refs[0]), m -> (NavigableMap_UnsafeIteratorMonitor) m.clone(), NavigableMap_UnsafeIteratorMonitor::getTau, NavigableMap_UnsafeIteratorMonitor::getDisable, NavigableMap_UnsafeIteratorMonitor::setDisable);

	public static final void NavigableMap_UnsafeIterator_getsetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableMap m, java.util.Set s) {
		// The lambda is named set because s names the key set.
		NavigableMap_UnsafeIterator.event(true, set -> set.event_getset(mop_StaticPart, MOP_enclosingStaticPart, m, s), m, s, null);
	}

	public static final void NavigableMap_UnsafeIterator_getiterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Set s, java.util.Iterator i) {
		// Binds (s, i); join copies each (m, s, -) monitor into (m, s, i).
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

	/**
	 * Three parameters: 0 s1, 1 s2 and 2 the iterator. The maker passes tau and the references of
	 * s1 and s2.
	 */
	static final Index<NavigableSet_ModificationMonitor, NavigableSet_ModificationMonitor_Set> NavigableSet_Modification = new Index<>(3, NavigableSet_ModificationMonitor_Set::new, (tau, refs) -> new NavigableSet_ModificationMonitor(tau, refs[0], refs[1]), m -> (NavigableSet_ModificationMonitor) m.clone(), NavigableSet_ModificationMonitor::getTau, NavigableSet_ModificationMonitor::getDisable, NavigableSet_ModificationMonitor::setDisable);

	public static final void NavigableSet_Modification_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s1, java.util.NavigableSet s2) {
		NavigableSet_Modification.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, s1, s2), s1, s2, null);
	}

	public static final void NavigableSet_Modification_getiter1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s1, java.util.Iterator i) {
		// Binds (s1, i). join shares s1 with the (s1, s2) monitor and builds (s1, s2, i) from it.
		NavigableSet_Modification.event(false, s -> s.event_getiter1(mop_StaticPart, MOP_enclosingStaticPart, s1, i), s1, null, i);
	}

	public static final void NavigableSet_Modification_getiter2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.NavigableSet s2, java.util.Iterator i) {
		// The same as getiter1 through s2, so iterators of either set join the same pair.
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

	/**
	 * Three parameters: 0 the thread, 1 the input stream and 2 the output stream. The maker passes
	 * the input and output references, refs[1] and refs[2].
	 */
	static final Index<PipedStream_SingleThreadMonitor, PipedStream_SingleThreadMonitor_Set> PipedStream_SingleThread = new Index<>(3, PipedStream_SingleThreadMonitor_Set::new, (tau, refs) -> new PipedStream_SingleThreadMonitor(tau, refs[1], refs[2]), m -> (PipedStream_SingleThreadMonitor) m.clone(), PipedStream_SingleThreadMonitor::getTau, PipedStream_SingleThreadMonitor::getDisable, PipedStream_SingleThreadMonitor::setDisable);

	public static final void PipedStream_SingleThread_create1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedOutputStream o, java.io.PipedInputStream i) {
		// The arguments come as (o, i) but are bound as (null, i, o), like the other three
		// creates, so every way of connecting a pair gives the same binding.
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
		// Binds the thread and the output stream. join copies each (-, i, o) monitor of o into (t,
		// i, o), so each thread that writes gets its own copy.
		PipedStream_SingleThread.event(false, s -> s.event_write(mop_StaticPart, MOP_enclosingStaticPart, o, t), t, null, o);
	}

	public static final void PipedStream_SingleThread_readEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i, Thread t) {
		// Binds the thread and the input stream; join gives each reading thread its own (t, i, o)
		// copy in the same way.
		PipedStream_SingleThread.event(false, s -> s.event_read(mop_StaticPart, MOP_enclosingStaticPart, i, t), t, i, null);
	}

	/**
	 * One parameter, the input stream. create and create_oi start a monitor; create_io and the
	 * later events do not.
	 */
	static final Index<PipedInputStream_UnconnectedReadMonitor, PipedInputStream_UnconnectedReadMonitor_Set> PipedInputStream_UnconnectedRead = new Index<>(1, PipedInputStream_UnconnectedReadMonitor_Set::new, (tau, refs) -> new PipedInputStream_UnconnectedReadMonitor(), m -> (PipedInputStream_UnconnectedReadMonitor) m.clone());

	public static final void PipedInputStream_UnconnectedRead_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_create_oiEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead.event(true, s -> s.event_create_oi(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_create_ioEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PipedInputStream i) {
		// Not a creation, so a stream made this way gains no monitor from this event.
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

	/**
	 * One parameter, the output stream. Here create and create_io start a monitor and create_oi
	 * does not, which mirrors the input-side property.
	 */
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
	static final Index<InputStream_MarkAfterCloseMonitor, InputStream_MarkAfterCloseMonitor_Set> InputStream_MarkAfterClose = new Index<>(1, InputStream_MarkAfterCloseMonitor_Set::new, (tau, refs) -> new InputStream_MarkAfterCloseMonitor(), m -> (InputStream_MarkAfterCloseMonitor) m.clone());

	public static final void InputStream_MarkAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		InputStream_MarkAfterClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void InputStream_MarkAfterClose_markEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		InputStream_MarkAfterClose.event(false, s -> s.event_mark(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * One parameter, the stream. All five events may start a monitor; l and n reach only the
	 * handler.
	 */
	static final Index<InputStream_ReadAheadLimitMonitor, InputStream_ReadAheadLimitMonitor_Set> InputStream_ReadAheadLimit = new Index<>(1, InputStream_ReadAheadLimitMonitor_Set::new, (tau, refs) -> new InputStream_ReadAheadLimitMonitor(), m -> (InputStream_ReadAheadLimitMonitor) m.clone());

	public static final void InputStream_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		InputStream_ReadAheadLimit.event(true, s -> s.event_goodreset(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void InputStream_ReadAheadLimit_badresetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		InputStream_ReadAheadLimit.event(true, s -> s.event_badreset(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void InputStream_ReadAheadLimit_markEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i, int l) {
		InputStream_ReadAheadLimit.event(true, s -> s.event_mark(mop_StaticPart, MOP_enclosingStaticPart, i, l), i);
	}

	public static final void InputStream_ReadAheadLimit_read1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i, int n) {
		InputStream_ReadAheadLimit.event(true, s -> s.event_read1(mop_StaticPart, MOP_enclosingStaticPart, i, n), i);
	}

	public static final void InputStream_ReadAheadLimit_readnEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i, int n) {
		InputStream_ReadAheadLimit.event(true, s -> s.event_readn(mop_StaticPart, MOP_enclosingStaticPart, i, n), i);
	}

	/**
	 * One parameter, the stream; both reset and mark may start its monitor.
	 */
	static final Index<InputStream_UnmarkedResetMonitor, InputStream_UnmarkedResetMonitor_Set> InputStream_UnmarkedReset = new Index<>(1, InputStream_UnmarkedResetMonitor_Set::new, (tau, refs) -> new InputStream_UnmarkedResetMonitor(), m -> (InputStream_UnmarkedResetMonitor) m.clone());

	public static final void InputStream_UnmarkedReset_resetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		InputStream_UnmarkedReset.event(true, s -> s.event_reset(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void InputStream_UnmarkedReset_markEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		InputStream_UnmarkedReset.event(true, s -> s.event_mark(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * The Reader counterpart of InputStream_ReadAheadLimit, with the same creation flags.
	 */
	static final Index<Reader_ReadAheadLimitMonitor, Reader_ReadAheadLimitMonitor_Set> Reader_ReadAheadLimit = new Index<>(1, Reader_ReadAheadLimitMonitor_Set::new, (tau, refs) -> new Reader_ReadAheadLimitMonitor(), m -> (Reader_ReadAheadLimitMonitor) m.clone());

	public static final void Reader_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Reader_ReadAheadLimit.event(true, s -> s.event_goodreset(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	public static final void Reader_ReadAheadLimit_badresetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Reader_ReadAheadLimit.event(true, s -> s.event_badreset(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	public static final void Reader_ReadAheadLimit_markEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r, int l) {
		Reader_ReadAheadLimit.event(true, s -> s.event_mark(mop_StaticPart, MOP_enclosingStaticPart, r, l), r);
	}

	public static final void Reader_ReadAheadLimit_read1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r, int n) {
		Reader_ReadAheadLimit.event(true, s -> s.event_read1(mop_StaticPart, MOP_enclosingStaticPart, r, n), r);
	}

	public static final void Reader_ReadAheadLimit_readnEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r, int n) {
		Reader_ReadAheadLimit.event(true, s -> s.event_readn(mop_StaticPart, MOP_enclosingStaticPart, r, n), r);
	}

	/**
	 * The Reader counterpart of InputStream_UnmarkedReset.
	 */
	static final Index<Reader_UnmarkedResetMonitor, Reader_UnmarkedResetMonitor_Set> Reader_UnmarkedReset = new Index<>(1, Reader_UnmarkedResetMonitor_Set::new, (tau, refs) -> new Reader_UnmarkedResetMonitor(), m -> (Reader_UnmarkedResetMonitor) m.clone());

	public static final void Reader_UnmarkedReset_resetEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Reader_UnmarkedReset.event(true, s -> s.event_reset(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	public static final void Reader_UnmarkedReset_markEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Reader_UnmarkedReset.event(true, s -> s.event_mark(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	/**
	 * One parameter, the pushback stream. Every event below may start a monitor, and the overloads
	 * differ only in what they hand the handler.
	 */
	static final Index<PushbackInputStream_UnreadAheadLimitMonitor, PushbackInputStream_UnreadAheadLimitMonitor_Set> PushbackInputStream_UnreadAheadLimit = new Index<>(1, PushbackInputStream_UnreadAheadLimitMonitor_Set::new, (tau, refs) -> new PushbackInputStream_UnreadAheadLimitMonitor(), m -> (PushbackInputStream_UnreadAheadLimitMonitor) m.clone());

	public static final void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, p), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, int size, java.io.PushbackInputStream p) {
		// The size comes first in this overload's arguments, but only p is bound.
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, size, p), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_unsafeunread(mop_StaticPart, MOP_enclosingStaticPart, p), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_safeunread(mop_StaticPart, MOP_enclosingStaticPart, p), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p, Object b) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_unsafeunread(mop_StaticPart, MOP_enclosingStaticPart, p, b), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p, Object b) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_safeunread(mop_StaticPart, MOP_enclosingStaticPart, p, b), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p, int len) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_unsafeunread(mop_StaticPart, MOP_enclosingStaticPart, p, len), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p, int len) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_safeunread(mop_StaticPart, MOP_enclosingStaticPart, p, len), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_read1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p, int r) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_read1(mop_StaticPart, MOP_enclosingStaticPart, p, r), p);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_read2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.PushbackInputStream p, int n) {
		PushbackInputStream_UnreadAheadLimit.event(true, s -> s.event_read2(mop_StaticPart, MOP_enclosingStaticPart, p, n), p);
	}

	/**
	 * One parameter, the buffered stream; its single event starts the monitor.
	 */
	static final Index<BufferedInputStream_SynchronizedFillMonitor, BufferedInputStream_SynchronizedFillMonitor_Set> BufferedInputStream_SynchronizedFill = new Index<>(1, BufferedInputStream_SynchronizedFillMonitor_Set::new, (tau, refs) -> new BufferedInputStream_SynchronizedFillMonitor(), m -> (BufferedInputStream_SynchronizedFillMonitor) m.clone());

	public static final void BufferedInputStream_SynchronizedFill_fillEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.BufferedInputStream i) {
		BufferedInputStream_SynchronizedFill.event(true, s -> s.event_fill(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}


	// Closed-resource and reader properties
	static final Index<Reader_ManipulateAfterCloseMonitor, Reader_ManipulateAfterCloseMonitor_Set> Reader_ManipulateAfterClose = new Index<>(1, Reader_ManipulateAfterCloseMonitor_Set::new, (tau, refs) -> new Reader_ManipulateAfterCloseMonitor(), m -> (Reader_ManipulateAfterCloseMonitor) m.clone());

	/**
	 * One parameter, the reader. close starts the monitor, and manipulate reaches only readers
	 * seen closing; the Writer, OutputStream and RandomAccessFile properties below follow the same
	 * pattern.
	 */
	public static final void Reader_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Reader_ManipulateAfterClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	public static final void Reader_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Reader_ManipulateAfterClose.event(false, s -> s.event_manipulate(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	static final Index<Writer_ManipulateAfterCloseMonitor, Writer_ManipulateAfterCloseMonitor_Set> Writer_ManipulateAfterClose = new Index<>(1, Writer_ManipulateAfterCloseMonitor_Set::new, (tau, refs) -> new Writer_ManipulateAfterCloseMonitor(), m -> (Writer_ManipulateAfterCloseMonitor) m.clone());

	public static final void Writer_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Writer w) {
		Writer_ManipulateAfterClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, w), w);
	}

	public static final void Writer_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Writer w) {
		Writer_ManipulateAfterClose.event(false, s -> s.event_manipulate(mop_StaticPart, MOP_enclosingStaticPart, w), w);
	}

	static final Index<OutputStream_ManipulateAfterCloseMonitor, OutputStream_ManipulateAfterCloseMonitor_Set> OutputStream_ManipulateAfterClose = new Index<>(1, OutputStream_ManipulateAfterCloseMonitor_Set::new, (tau, refs) -> new OutputStream_ManipulateAfterCloseMonitor(), m -> (OutputStream_ManipulateAfterCloseMonitor) m.clone());

	public static final void OutputStream_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.OutputStream o) {
		OutputStream_ManipulateAfterClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	public static final void OutputStream_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.OutputStream o) {
		OutputStream_ManipulateAfterClose.event(false, s -> s.event_manipulate(mop_StaticPart, MOP_enclosingStaticPart, o), o);
	}

	static final Index<RandomAccessFile_ManipulateAfterCloseMonitor, RandomAccessFile_ManipulateAfterCloseMonitor_Set> RandomAccessFile_ManipulateAfterClose = new Index<>(1, RandomAccessFile_ManipulateAfterCloseMonitor_Set::new, (tau, refs) -> new RandomAccessFile_ManipulateAfterCloseMonitor(), m -> (RandomAccessFile_ManipulateAfterCloseMonitor) m.clone());

	public static final void RandomAccessFile_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.RandomAccessFile f) {
		RandomAccessFile_ManipulateAfterClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, f), f);
	}

	public static final void RandomAccessFile_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.RandomAccessFile f) {
		RandomAccessFile_ManipulateAfterClose.event(false, s -> s.event_manipulate(mop_StaticPart, MOP_enclosingStaticPart, f), f);
	}

	/**
	 * One parameter, the reader. getreader starts the monitor, and close reaches only readers
	 * obtained that way.
	 */
	static final Index<Console_CloseReaderMonitor, Console_CloseReaderMonitor_Set> Console_CloseReader = new Index<>(1, Console_CloseReaderMonitor_Set::new, (tau, refs) -> new Console_CloseReaderMonitor(), m -> (Console_CloseReaderMonitor) m.clone());

	public static final void Console_CloseReader_getreaderEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Console_CloseReader.event(true, s -> s.event_getreader(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	public static final void Console_CloseReader_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Reader r) {
		Console_CloseReader.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, r), r);
	}

	/**
	 * The Writer counterpart of Console_CloseReader.
	 */
	static final Index<Console_CloseWriterMonitor, Console_CloseWriterMonitor_Set> Console_CloseWriter = new Index<>(1, Console_CloseWriterMonitor_Set::new, (tau, refs) -> new Console_CloseWriterMonitor(), m -> (Console_CloseWriterMonitor) m.clone());

	public static final void Console_CloseWriter_getwriterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Writer w) {
		Console_CloseWriter.event(true, s -> s.event_getwriter(mop_StaticPart, MOP_enclosingStaticPart, w), w);
	}

	public static final void Console_CloseWriter_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Writer w) {
		Console_CloseWriter.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, w), w);
	}

	/**
	 * One parameter, the input stream; close starts the monitor and manipulate does not.
	 */
	static final Index<Properties_ManipulateAfterLoadMonitor, Properties_ManipulateAfterLoadMonitor_Set> Properties_ManipulateAfterLoad = new Index<>(1, Properties_ManipulateAfterLoadMonitor_Set::new, (tau, refs) -> new Properties_ManipulateAfterLoadMonitor(), m -> (Properties_ManipulateAfterLoadMonitor) m.clone());

	public static final void Properties_ManipulateAfterLoad_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		Properties_ManipulateAfterLoad.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	public static final void Properties_ManipulateAfterLoad_manipulateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream i) {
		Properties_ManipulateAfterLoad.event(false, s -> s.event_manipulate(mop_StaticPart, MOP_enclosingStaticPart, i), i);
	}

	/**
	 * Parameter 0 is the scanner and 1 the closeable it reads. create binds both and starts the
	 * monitor.
	 */
	static final Index<Scanner_ManipulateAfterCloseMonitor, Scanner_ManipulateAfterCloseMonitor_Set> Scanner_ManipulateAfterClose = new Index<>(2, Scanner_ManipulateAfterCloseMonitor_Set::new, (tau, refs) -> new Scanner_ManipulateAfterCloseMonitor(), m -> (Scanner_ManipulateAfterCloseMonitor) m.clone());

	public static final void Scanner_ManipulateAfterClose_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Closeable c, java.util.Scanner sc) {
		// The arguments come as (c, sc) but are bound in parameter order, scanner first.
		Scanner_ManipulateAfterClose.event(true, s -> s.event_create(mop_StaticPart, MOP_enclosingStaticPart, c, sc), sc, c);
	}

	public static final void Scanner_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Scanner sc) {
		// Binds only the scanner and reaches its (sc, c) monitor.
		Scanner_ManipulateAfterClose.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sc), sc, null);
	}

	public static final void Scanner_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.Closeable c) {
		// Binds only the closeable, so one call reaches every scanner monitor made over it.
		Scanner_ManipulateAfterClose.event(false, s -> s.event_manipulate(mop_StaticPart, MOP_enclosingStaticPart, c), null, c);
	}

	/**
	 * One parameter, the scanner; only close starts a monitor.
	 */
	static final Index<Scanner_SearchAfterCloseMonitor, Scanner_SearchAfterCloseMonitor_Set> Scanner_SearchAfterClose = new Index<>(1, Scanner_SearchAfterCloseMonitor_Set::new, (tau, refs) -> new Scanner_SearchAfterCloseMonitor(), m -> (Scanner_SearchAfterCloseMonitor) m.clone());

	public static final void Scanner_SearchAfterClose_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Scanner sc) {
		Scanner_SearchAfterClose.event(true, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sc), sc);
	}

	public static final void Scanner_SearchAfterClose_searchEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.Scanner sc) {
		Scanner_SearchAfterClose.event(false, s -> s.event_search(mop_StaticPart, MOP_enclosingStaticPart, sc), sc);
	}

	/**
	 * One parameter, the tokenizer. All six events may start a monitor, and the token value t
	 * reaches only the handler.
	 */
	static final Index<StreamTokenizer_AccessInvalidFieldMonitor, StreamTokenizer_AccessInvalidFieldMonitor_Set> StreamTokenizer_AccessInvalidField = new Index<>(1, StreamTokenizer_AccessInvalidFieldMonitor_Set::new, (tau, refs) -> new StreamTokenizer_AccessInvalidFieldMonitor(), m -> (StreamTokenizer_AccessInvalidFieldMonitor) m.clone());

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.StreamTokenizer st, int t) {
		StreamTokenizer_AccessInvalidField.event(true, s -> s.event_nexttoken_word(mop_StaticPart, MOP_enclosingStaticPart, st, t), st);
	}

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_numEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.StreamTokenizer st, int t) {
		StreamTokenizer_AccessInvalidField.event(true, s -> s.event_nexttoken_num(mop_StaticPart, MOP_enclosingStaticPart, st, t), st);
	}

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.StreamTokenizer st, int t) {
		StreamTokenizer_AccessInvalidField.event(true, s -> s.event_nexttoken_eol(mop_StaticPart, MOP_enclosingStaticPart, st, t), st);
	}

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.StreamTokenizer st, int t) {
		StreamTokenizer_AccessInvalidField.event(true, s -> s.event_nexttoken_eof(mop_StaticPart, MOP_enclosingStaticPart, st, t), st);
	}

	public static final void StreamTokenizer_AccessInvalidField_svalEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.StreamTokenizer st) {
		StreamTokenizer_AccessInvalidField.event(true, s -> s.event_sval(mop_StaticPart, MOP_enclosingStaticPart, st), st);
	}

	public static final void StreamTokenizer_AccessInvalidField_nvalEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.StreamTokenizer st) {
		StreamTokenizer_AccessInvalidField.event(true, s -> s.event_nval(mop_StaticPart, MOP_enclosingStaticPart, st), st);
	}


	// Socket properties
	static final Index<Socket_CloseInputMonitor, Socket_CloseInputMonitor_Set> Socket_CloseInput = new Index<>(2, Socket_CloseInputMonitor_Set::new, (tau, refs) -> new Socket_CloseInputMonitor(), m -> (Socket_CloseInputMonitor) m.clone());

	public static final void Socket_CloseInput_getinputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, java.io.InputStream input) {
		Socket_CloseInput.event(true, s -> s.event_getinput(mop_StaticPart, MOP_enclosingStaticPart, sock, input), sock, input);
	}

	public static final void Socket_CloseInput_closeEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock) {
		// Binds only the socket, reaching every (sock, input) monitor of it.
		Socket_CloseInput.event(false, s -> s.event_close(mop_StaticPart, MOP_enclosingStaticPart, sock), sock, null);
	}

	public static final void Socket_CloseInput_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream input) {
		// Binds only the stream and reaches the monitor of the socket it came from.
		Socket_CloseInput.event(false, s -> s.event_use(mop_StaticPart, MOP_enclosingStaticPart, input), null, input);
	}

	/**
	 * The output-stream counterpart of Socket_CloseInput.
	 */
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

	/**
	 * The same shape as Socket_CloseOutput, keyed on the socket implementation.
	 */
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

	/**
	 * One parameter, the socket. Both create events start a monitor, so sockets made connected or
	 * unconnected are both tracked.
	 */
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

	/**
	 * The output-side counterpart of Socket_InputStreamUnavailable.
	 */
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

	/**
	 * One parameter, the socket; the two create events start the monitor, and size goes to the
	 * handler only.
	 */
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

	/**
	 * One parameter, the socket, with the same creation flags as Socket_LargeReceiveBuffer.
	 */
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

	/**
	 * One parameter, the socket; the two create events start the monitor, while bind and set do
	 * not.
	 */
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

	/**
	 * One parameter, the socket. Only close starts a monitor, so bind and connect reach only
	 * sockets seen closing.
	 */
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

	/**
	 * Parameter 0 is the socket and 1 its input stream. getinput binds both and starts the
	 * monitor; enter and leave bind the stream, and set binds the socket.
	 */
	static final Index<Socket_SetTimeoutBeforeBlockingInputMonitor, Socket_SetTimeoutBeforeBlockingInputMonitor_Set> Socket_SetTimeoutBeforeBlockingInput = new Index<>(2, Socket_SetTimeoutBeforeBlockingInputMonitor_Set::new, (tau, refs) -> new Socket_SetTimeoutBeforeBlockingInputMonitor(), m -> (Socket_SetTimeoutBeforeBlockingInputMonitor) m.clone());

	public static final void Socket_SetTimeoutBeforeBlockingInput_getinputEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput.event(true, s -> s.event_getinput(mop_StaticPart, MOP_enclosingStaticPart, sock, input), sock, input);
	}

	public static final void Socket_SetTimeoutBeforeBlockingInput_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream input) {
		// Binds only the stream and reaches the monitor of the socket it came from.
		Socket_SetTimeoutBeforeBlockingInput.event(false, s -> s.event_enter(mop_StaticPart, MOP_enclosingStaticPart, input), null, input);
	}

	public static final void Socket_SetTimeoutBeforeBlockingInput_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput.event(false, s -> s.event_leave(mop_StaticPart, MOP_enclosingStaticPart, input), null, input);
	}

	public static final void Socket_SetTimeoutBeforeBlockingInput_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.Socket sock, int timeout) {
		// Binds only the socket, so one call reaches the monitors of all its input streams;
		// timeout goes to the handler only.
		Socket_SetTimeoutBeforeBlockingInput.event(false, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, timeout), sock, null);
	}

	/**
	 * The output-stream counterpart of Socket_SetTimeoutBeforeBlockingInput.
	 */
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

	/**
	 * One parameter, the server socket; the two create events start the monitor.
	 */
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

	/**
	 * One parameter, the server socket, with the same creation flags as
	 * ServerSocket_LargeReceiveBuffer.
	 */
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

	/**
	 * One parameter, the server socket, with the same creation flags again.
	 */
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

	/**
	 * One parameter, the server socket. enter and set start a monitor; leave does not.
	 */
	static final Index<ServerSocket_SetTimeoutBeforeBlockingMonitor, ServerSocket_SetTimeoutBeforeBlockingMonitor_Set> ServerSocket_SetTimeoutBeforeBlocking = new Index<>(1, ServerSocket_SetTimeoutBeforeBlockingMonitor_Set::new, (tau, refs) -> new ServerSocket_SetTimeoutBeforeBlockingMonitor(), m -> (ServerSocket_SetTimeoutBeforeBlockingMonitor) m.clone());

	public static final void ServerSocket_SetTimeoutBeforeBlocking_enterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_SetTimeoutBeforeBlocking.event(true, s -> s.event_enter(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock) {
		ServerSocket_SetTimeoutBeforeBlocking.event(false, s -> s.event_leave(mop_StaticPart, MOP_enclosingStaticPart, sock), sock);
	}

	public static final void ServerSocket_SetTimeoutBeforeBlocking_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.ServerSocket sock, int timeout) {
		// A creation unlike leave, so a timeout set before any enter already has a monitor to
		// record it.
		ServerSocket_SetTimeoutBeforeBlocking.event(true, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, sock, timeout), sock);
	}


	// URL, thread and shutdown-hook properties
	static final Index<URLConnection_ConnectMonitor, URLConnection_ConnectMonitor_Set> URLConnection_Connect = new Index<>(1, URLConnection_ConnectMonitor_Set::new, (tau, refs) -> new URLConnection_ConnectMonitor(), m -> (URLConnection_ConnectMonitor) m.clone());

	public static final void URLConnection_Connect_implicitEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.URLConnection c) {
		URLConnection_Connect.event(true, s -> s.event_implicit(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	public static final void URLConnection_Connect_explicitEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.URLConnection c) {
		URLConnection_Connect.event(true, s -> s.event_explicit(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	/**
	 * One parameter, the connection; both events may start the monitor.
	 */
	static final Index<URLConnection_SetBeforeConnectMonitor, URLConnection_SetBeforeConnectMonitor_Set> URLConnection_SetBeforeConnect = new Index<>(1, URLConnection_SetBeforeConnectMonitor_Set::new, (tau, refs) -> new URLConnection_SetBeforeConnectMonitor(), m -> (URLConnection_SetBeforeConnectMonitor) m.clone());

	public static final void URLConnection_SetBeforeConnect_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.URLConnection c) {
		URLConnection_SetBeforeConnect.event(true, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	public static final void URLConnection_SetBeforeConnect_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.URLConnection c) {
		URLConnection_SetBeforeConnect.event(true, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	/**
	 * The HttpURLConnection counterpart of URLConnection_SetBeforeConnect.
	 */
	static final Index<HttpURLConnection_SetBeforeConnectMonitor, HttpURLConnection_SetBeforeConnectMonitor_Set> HttpURLConnection_SetBeforeConnect = new Index<>(1, HttpURLConnection_SetBeforeConnectMonitor_Set::new, (tau, refs) -> new HttpURLConnection_SetBeforeConnectMonitor(), m -> (HttpURLConnection_SetBeforeConnectMonitor) m.clone());

	public static final void HttpURLConnection_SetBeforeConnect_connectEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.HttpURLConnection c) {
		HttpURLConnection_SetBeforeConnect.event(true, s -> s.event_connect(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	public static final void HttpURLConnection_SetBeforeConnect_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.net.HttpURLConnection c) {
		HttpURLConnection_SetBeforeConnect.event(true, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart, c), c);
	}

	/**
	 * No parameters. The arrays have one entry, every key is empty with mask 0, and all events
	 * meet at one node, so every call in the program shares a single monitor.
	 */
	static final Index<URL_SetURLStreamHandlerFactoryMonitor, URL_SetURLStreamHandlerFactoryMonitor_Set> URL_SetURLStreamHandlerFactory = new Index<>(0, URL_SetURLStreamHandlerFactoryMonitor_Set::new, (tau, refs) -> new URL_SetURLStreamHandlerFactoryMonitor(), m -> (URL_SetURLStreamHandlerFactoryMonitor) m.clone());

	public static final void URL_SetURLStreamHandlerFactory_setEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart) {
		// No objects follow the handler, so the key is an empty array and the loop over parameters
		// does nothing.
		URL_SetURLStreamHandlerFactory.event(true, s -> s.event_set(mop_StaticPart, MOP_enclosingStaticPart));
	}

	/**
	 * One parameter, the thread; both start and setDaemon may start its monitor.
	 */
	static final Index<Thread_SetDaemonBeforeStartMonitor, Thread_SetDaemonBeforeStartMonitor_Set> Thread_SetDaemonBeforeStart = new Index<>(1, Thread_SetDaemonBeforeStartMonitor_Set::new, (tau, refs) -> new Thread_SetDaemonBeforeStartMonitor(), m -> (Thread_SetDaemonBeforeStartMonitor) m.clone());

	public static final void Thread_SetDaemonBeforeStart_startEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		Thread_SetDaemonBeforeStart.event(true, s -> s.event_start(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void Thread_SetDaemonBeforeStart_setDaemonEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		Thread_SetDaemonBeforeStart.event(true, s -> s.event_setDaemon(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	/**
	 * No parameters, so every registration, unregistration and start across all threads steps one
	 * shared monitor.
	 */
	static final Index<ShutdownHook_LateRegisterMonitor, ShutdownHook_LateRegisterMonitor_Set> ShutdownHook_LateRegister = new Index<>(0, ShutdownHook_LateRegisterMonitor_Set::new, (tau, refs) -> new ShutdownHook_LateRegisterMonitor(), m -> (ShutdownHook_LateRegisterMonitor) m.clone());

	public static final void ShutdownHook_LateRegister_registerEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread h) {
		// h reaches the handler but is not bound; the binding stays empty.
		ShutdownHook_LateRegister.event(true, s -> s.event_register(mop_StaticPart, MOP_enclosingStaticPart, h));
	}

	public static final void ShutdownHook_LateRegister_unregisterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread h) {
		ShutdownHook_LateRegister.event(true, s -> s.event_unregister(mop_StaticPart, MOP_enclosingStaticPart, h));
	}

	public static final void ShutdownHook_LateRegister_startEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_LateRegister.event(true, s -> s.event_start(mop_StaticPart, MOP_enclosingStaticPart, t));
	}

	/**
	 * One parameter, the hook thread. Both register events start a monitor; unregister and
	 * userstart do not.
	 */
	static final Index<ShutdownHook_PrematureStartMonitor, ShutdownHook_PrematureStartMonitor_Set> ShutdownHook_PrematureStart = new Index<>(1, ShutdownHook_PrematureStartMonitor_Set::new, (tau, refs) -> new ShutdownHook_PrematureStartMonitor(), m -> (ShutdownHook_PrematureStartMonitor) m.clone());

	public static final void ShutdownHook_PrematureStart_good_registerEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_PrematureStart.event(true, s -> s.event_good_register(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_PrematureStart_bad_registerEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_PrematureStart.event(true, s -> s.event_bad_register(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_PrematureStart_unregisterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_PrematureStart.event(false, s -> s.event_unregister(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_PrematureStart_userstartEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_PrematureStart.event(false, s -> s.event_userstart(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	/**
	 * One parameter, the hook thread. Only register starts a monitor, so AWT calls from threads
	 * never registered are ignored.
	 */
	static final Index<ShutdownHook_UnsafeAWTCallMonitor, ShutdownHook_UnsafeAWTCallMonitor_Set> ShutdownHook_UnsafeAWTCall = new Index<>(1, ShutdownHook_UnsafeAWTCallMonitor_Set::new, (tau, refs) -> new ShutdownHook_UnsafeAWTCallMonitor(), m -> (ShutdownHook_UnsafeAWTCallMonitor) m.clone());

	public static final void ShutdownHook_UnsafeAWTCall_registerEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeAWTCall.event(true, s -> s.event_register(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeAWTCall_unregisterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeAWTCall.event(false, s -> s.event_unregister(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeAWTCall_startEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeAWTCall.event(false, s -> s.event_start(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeAWTCall_awtcallEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeAWTCall.event(false, s -> s.event_awtcall(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	/**
	 * The Swing counterpart of ShutdownHook_UnsafeAWTCall.
	 */
	static final Index<ShutdownHook_UnsafeSwingCallMonitor, ShutdownHook_UnsafeSwingCallMonitor_Set> ShutdownHook_UnsafeSwingCall = new Index<>(1, ShutdownHook_UnsafeSwingCallMonitor_Set::new, (tau, refs) -> new ShutdownHook_UnsafeSwingCallMonitor(), m -> (ShutdownHook_UnsafeSwingCallMonitor) m.clone());

	public static final void ShutdownHook_UnsafeSwingCall_registerEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeSwingCall.event(true, s -> s.event_register(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeSwingCall_unregisterEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeSwingCall.event(false, s -> s.event_unregister(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeSwingCall_startEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeSwingCall.event(false, s -> s.event_start(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeSwingCall_swingcall1Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeSwingCall.event(false, s -> s.event_swingcall1(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void ShutdownHook_UnsafeSwingCall_swingcall2Event(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, Thread t) {
		ShutdownHook_UnsafeSwingCall.event(false, s -> s.event_swingcall2(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}


	// Thread-safety and remaining properties
	static final Index<Math_ContendedRandomMonitor, Math_ContendedRandomMonitor_Set> Math_ContendedRandom = new Index<>(0, Math_ContendedRandomMonitor_Set::new, (tau, refs) -> new Math_ContendedRandomMonitor(), m -> (Math_ContendedRandomMonitor) m.clone());

	public static final void Math_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Thread t) {
		Math_ContendedRandom.event(true, s -> s.event_otherthread_use(mop_StaticPart, MOP_enclosingStaticPart, t));
	}

	public static final void Math_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Thread t) {
		Math_ContendedRandom.event(true, s -> s.event_onethread_use(mop_StaticPart, MOP_enclosingStaticPart, t));
	}

	/**
	 * The StrictMath counterpart of Math_ContendedRandom.
	 */
	static final Index<StrictMath_ContendedRandomMonitor, StrictMath_ContendedRandomMonitor_Set> StrictMath_ContendedRandom = new Index<>(0, StrictMath_ContendedRandomMonitor_Set::new, (tau, refs) -> new StrictMath_ContendedRandomMonitor(), m -> (StrictMath_ContendedRandomMonitor) m.clone());

	public static final void StrictMath_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Thread t) {
		StrictMath_ContendedRandom.event(true, s -> s.event_otherthread_use(mop_StaticPart, MOP_enclosingStaticPart, t));
	}

	public static final void StrictMath_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Thread t) {
		StrictMath_ContendedRandom.event(true, s -> s.event_onethread_use(mop_StaticPart, MOP_enclosingStaticPart, t));
	}

	/**
	 * One parameter, the appendable. The calling thread t is not bound, so each appendable has one
	 * monitor whichever thread calls.
	 */
	static final Index<Appendable_ThreadSafeMonitor, Appendable_ThreadSafeMonitor_Set> Appendable_ThreadSafe = new Index<>(1, Appendable_ThreadSafeMonitor_Set::new, (tau, refs) -> new Appendable_ThreadSafeMonitor(), m -> (Appendable_ThreadSafeMonitor) m.clone());

	public static final void Appendable_ThreadSafe_unsafe_appendEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Appendable a, java.lang.Thread t) {
		Appendable_ThreadSafe.event(true, s -> s.event_unsafe_append(mop_StaticPart, MOP_enclosingStaticPart, a, t), a);
	}

	public static final void Appendable_ThreadSafe_safe_appendEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Appendable a, java.lang.Thread t) {
		Appendable_ThreadSafe.event(true, s -> s.event_safe_append(mop_StaticPart, MOP_enclosingStaticPart, a, t), a);
	}

	/**
	 * One parameter, the builder; the thread reaches only the handler.
	 */
	static final Index<StringBuilder_ThreadSafeMonitor, StringBuilder_ThreadSafeMonitor_Set> StringBuilder_ThreadSafe = new Index<>(1, StringBuilder_ThreadSafeMonitor_Set::new, (tau, refs) -> new StringBuilder_ThreadSafeMonitor(), m -> (StringBuilder_ThreadSafeMonitor) m.clone());

	public static final void StringBuilder_ThreadSafe_unsafe_operEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.StringBuilder b, java.lang.Thread t) {
		StringBuilder_ThreadSafe.event(true, s -> s.event_unsafe_oper(mop_StaticPart, MOP_enclosingStaticPart, b, t), b);
	}

	public static final void StringBuilder_ThreadSafe_safe_operEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.StringBuilder b, java.lang.Thread t) {
		StringBuilder_ThreadSafe.event(true, s -> s.event_safe_oper(mop_StaticPart, MOP_enclosingStaticPart, b, t), b);
	}

	/**
	 * One parameter, the process builder; the thread reaches only the handler.
	 */
	static final Index<ProcessBuilder_ThreadSafeMonitor, ProcessBuilder_ThreadSafeMonitor_Set> ProcessBuilder_ThreadSafe = new Index<>(1, ProcessBuilder_ThreadSafeMonitor_Set::new, (tau, refs) -> new ProcessBuilder_ThreadSafeMonitor(), m -> (ProcessBuilder_ThreadSafeMonitor) m.clone());

	public static final void ProcessBuilder_ThreadSafe_unsafe_operEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.ProcessBuilder p, java.lang.Thread t) {
		ProcessBuilder_ThreadSafe.event(true, s -> s.event_unsafe_oper(mop_StaticPart, MOP_enclosingStaticPart, p, t), p);
	}

	public static final void ProcessBuilder_ThreadSafe_safe_operEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.ProcessBuilder p, java.lang.Thread t) {
		ProcessBuilder_ThreadSafe.event(true, s -> s.event_safe_oper(mop_StaticPart, MOP_enclosingStaticPart, p, t), p);
	}

	/**
	 * One parameter, the loader. The thread is never bound, and create starts the monitor.
	 */
	static final Index<ServiceLoader_MultipleConcurrentThreadsMonitor, ServiceLoader_MultipleConcurrentThreadsMonitor_Set> ServiceLoader_MultipleConcurrentThreads = new Index<>(1, ServiceLoader_MultipleConcurrentThreadsMonitor_Set::new, (tau, refs) -> new ServiceLoader_MultipleConcurrentThreadsMonitor(), m -> (ServiceLoader_MultipleConcurrentThreadsMonitor) m.clone());

	public static final void ServiceLoader_MultipleConcurrentThreads_createEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Thread t, java.util.ServiceLoader s) {
		// The arguments come as (t, s) but only s is bound, and the lambda is named set because s
		// is taken.
		ServiceLoader_MultipleConcurrentThreads.event(true, set -> set.event_create(mop_StaticPart, MOP_enclosingStaticPart, t, s), s);
	}

	public static final void ServiceLoader_MultipleConcurrentThreads_gooduseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ServiceLoader s, java.lang.Thread t) {
		ServiceLoader_MultipleConcurrentThreads.event(false, set -> set.event_gooduse(mop_StaticPart, MOP_enclosingStaticPart, s, t), s);
	}

	public static final void ServiceLoader_MultipleConcurrentThreads_baduseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.util.ServiceLoader s, java.lang.Thread t) {
		ServiceLoader_MultipleConcurrentThreads.event(false, set -> set.event_baduse(mop_StaticPart, MOP_enclosingStaticPart, s, t), s);
	}

	/**
	 * Parameter 0 is the manager and 1 the context. Both events bind both and may start a monitor.
	 */
	static final Index<SecurityManager_PermissionMonitor, SecurityManager_PermissionMonitor_Set> SecurityManager_Permission = new Index<>(2, SecurityManager_PermissionMonitor_Set::new, (tau, refs) -> new SecurityManager_PermissionMonitor(), m -> (SecurityManager_PermissionMonitor) m.clone());

	public static final void SecurityManager_Permission_getEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.SecurityManager manager, java.lang.Object context) {
		SecurityManager_Permission.event(true, s -> s.event_get(mop_StaticPart, MOP_enclosingStaticPart, manager, context), manager, context);
	}

	public static final void SecurityManager_Permission_checkEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.SecurityManager manager, java.lang.Object context) {
		SecurityManager_Permission.event(true, s -> s.event_check(mop_StaticPart, MOP_enclosingStaticPart, manager, context), manager, context);
	}

	/**
	 * One parameter, the throwable. Both create events start a monitor; initCause does not.
	 */
	static final Index<Throwable_InitCauseOnceMonitor, Throwable_InitCauseOnceMonitor_Set> Throwable_InitCauseOnce = new Index<>(1, Throwable_InitCauseOnceMonitor_Set::new, (tau, refs) -> new Throwable_InitCauseOnceMonitor(), m -> (Throwable_InitCauseOnceMonitor) m.clone());

	public static final void Throwable_InitCauseOnce_createWithoutThrowableEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Throwable t) {
		Throwable_InitCauseOnce.event(true, s -> s.event_createWithoutThrowable(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void Throwable_InitCauseOnce_createWithThrowableEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Throwable t) {
		Throwable_InitCauseOnce.event(true, s -> s.event_createWithThrowable(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}

	public static final void Throwable_InitCauseOnce_initCauseEvent(JoinPoint.StaticPart mop_StaticPart, JoinPoint.StaticPart MOP_enclosingStaticPart, java.lang.Throwable t) {
		// A throwable whose construction was not seen gets no monitor from initCause.
		Throwable_InitCauseOnce.event(false, s -> s.event_initCause(mop_StaticPart, MOP_enclosingStaticPart, t), t);
	}
}
