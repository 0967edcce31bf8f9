/*
 * Tests rules on maps and collections: iterators over map views, adding to a key set, changes
 * during a bulk copy, synchronized wrappers, sets backed by a map, sort before binary search,
 * bounded deques and maps that refuse some keys or values. To change a source in the middle of
 * putAll or addAll within one thread, some scenarios override the method the copy reads, entrySet
 * or toArray, and modify the source there. The last two tests also read stderr through Weave.err
 * to check message texts.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import org.junit.Test;

public class MapCollectionTest {
	private final String[] at = new String[3];

	/** A map hands out the same view again: asking for it again keeps the iterator's monitor. */
	@Test
	public void mapUnsafeIterator() throws Exception {
		List<String> found = Weave.violations(() -> {
			Map<String, Integer> map = new HashMap<>(Map.of("a", 1, "b", 2));
			// The iterator comes from the key set; asking for keySet again later must keep it tied
			// to the same map.
			Iterator<String> it = map.keySet().iterator();
			it.hasNext();
			it.next();
			map.keySet();
			map.put("c", 3);
			// HashMap's hasNext does not throw after the put, but next does; the catch lets the
			// scenario finish.
			try { at[0] = Weave.here(); it.hasNext(); it.next(); } catch (ConcurrentModificationException expected) { }
			// A new iteration over the changed map is silent.
			for (String key : map.keySet()) {
			}
		});
		assertEquals(List.of("Map_UnsafeIterator@" + at[0]), found);
	}

	@Test
	public void mapCollectionViewAdd() throws Exception {
		List<String> found = Weave.violations(() -> {
			Map<String, Integer> map = new HashMap<>();
			java.util.Set<String> keys = map.keySet();
			// A HashMap key set refuses add with UnsupportedOperationException; each attempt is
			// reported on its own.
			try { at[0] = Weave.here(); keys.add("x"); } catch (UnsupportedOperationException expected) { }
			try { at[1] = Weave.here(); keys.add("y"); } catch (UnsupportedOperationException expected) { }
			new ArrayList<String>().add("z");
		});
		assertEquals(List.of("Map_CollectionViewAdd@" + at[0], "Map_CollectionViewAdd@" + at[1]), found);
	}

	/** The failure state is kept, so the putAll that ends after the modification reports again. */
	@Test
	public void mapUnsynchronizedAddAll() throws Exception {
		List<String> found = Weave.violations(() -> {
			// HashMap.putAll reads the source through entrySet, so this override runs during the
			// copy; the remove call inside it is reported even though key b is not in the map.
			Map<String, Integer> source = new HashMap<>(Map.of("a", 1)) {
				@Override
				public Set<Map.Entry<String, Integer>> entrySet() {
					at[0] = Weave.here(); remove("b");
					return super.entrySet();
				}
			};
			at[1] = Weave.here(); new HashMap<String, Integer>().putAll(source);
			// Changes made before and after a putAll, not during it, stay silent.
			Map<String, Integer> quiet = new HashMap<>(Map.of("a", 1));
			quiet.put("b", 2);
			new HashMap<String, Integer>().putAll(quiet);
			quiet.put("c", 3);
		});
		assertEquals(List.of("Map_UnsynchronizedAddAll@" + at[0], "Map_UnsynchronizedAddAll@" + at[1]), found);
	}

	@Test
	public void collectionUnsynchronizedAddAll() throws Exception {
		List<String> found = Weave.violations(() -> {
			// ArrayList.addAll reads the source through toArray, so the remove call here happens
			// during the copy and is reported.
			List<String> source = new ArrayList<>(List.of("a")) {
				@Override
				public Object[] toArray() {
					at[0] = Weave.here(); remove("b");
					return super.toArray();
				}
			};
			at[1] = Weave.here(); new ArrayList<String>().addAll(source);
			// Changes made before and after an addAll, not during it, stay silent.
			List<String> quiet = new ArrayList<>(List.of("a"));
			quiet.add("b");
			new ArrayList<String>().addAll(quiet);
			quiet.add("c");
		});
		assertEquals(List.of("Collection_UnsynchronizedAddAll@" + at[0], "Collection_UnsynchronizedAddAll@" + at[1]), found);
	}

	@Test
	public void collectionsSynchronizedMap() throws Exception {
		List<String> found = Weave.violations(() -> {
			Map<String, Integer> map = Collections.synchronizedMap(new HashMap<>(Map.of("a", 1)));
			Set<String> keys = map.keySet();
			// Creating an iterator from the key set without holding the map's lock is reported.
			at[0] = Weave.here(); keys.iterator();
			Iterator<String> escaped;
			// Iterating while synchronized on the map is correct use.
			synchronized (map) {
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					it.next();
				}
				// Made under the lock, this iterator is used after the lock is released and is
				// reported at that use.
				escaped = keys.iterator();
			}
			// Asking for the view again is not reported by itself.
			map.keySet();
			at[1] = Weave.here(); escaped.hasNext();
		});
		assertEquals(List.of("Collections_SynchronizedMap@" + at[0], "Collections_SynchronizedMap@" + at[1]), found);
	}

	/** A non-empty map is reported once, not again by the create event whose guard rejects it. */
	@Test
	public void collectionsNewSetFromMap() throws Exception {
		List<String> found = Weave.violations(() -> {
			Map<String, Boolean> backing = new HashMap<>();
			// The set takes over the backing map, so writing to the map directly afterwards is
			// reported.
			Set<String> set = Collections.newSetFromMap(backing);
			set.add("x");
			at[0] = Weave.here(); backing.put("y", true);
			Map<String, Boolean> full = new HashMap<>(Map.of("z", true));
			// newSetFromMap needs an empty map and throws IllegalArgumentException for this one.
			try { at[1] = Weave.here(); Collections.newSetFromMap(full); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(List.of("Collections_NewSetFromMap@" + at[0], "Collections_NewSetFromMap@" + at[1]), found);
	}

	/** A search with another comparator is reported once, not again by the bsearch2 event. */
	@Test
	public void collectionsSortBeforeBinarySearch() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(3, 1, 2));
			Collections.sort(list);
			// The list is sorted to [1, 2, 3], so this search is fine; adding 0 gives [1, 2, 3,
			// 0], so the next search is reported.
			Collections.binarySearch(list, 2);
			list.add(0);
			at[0] = Weave.here(); Collections.binarySearch(list, 2);
			List<Integer> natural = new ArrayList<>(List.of(3, 1, 2));
			Collections.sort(natural);
			// Sorted in natural order but searched with the reverse comparator.
			at[1] = Weave.here(); Collections.binarySearch(natural, 2, Comparator.reverseOrder());
		});
		assertEquals(List.of("Collections_SortBeforeBinarySearch@" + at[0], "Collections_SortBeforeBinarySearch@" + at[1]), found);
	}

	@Test
	public void arraysSortBeforeBinarySearch() throws Exception {
		List<String> found = Weave.violations(() -> {
			Integer[] reversed = {3, 1, 2};
			// Sorted in reverse to {3, 2, 1}, then searched as if in natural order.
			Arrays.sort(reversed, Comparator.reverseOrder());
			at[0] = Weave.here(); Arrays.binarySearch(reversed, 2);
			Integer[] sorted = {3, 1, 2};
			Arrays.sort(sorted);
			Arrays.binarySearch(sorted, 2);
		});
		assertEquals(List.of("Arrays_SortBeforeBinarySearch@" + at[0]), found);
	}

	@Test
	public void dequeOfferRatherThanAdd() throws Exception {
		List<String> found = Weave.violations(() -> {
			// Capacity 2: after the offer, add on this deque is reported even though it fits; add
			// on an unbounded deque is silent.
			Deque<String> bounded = new LinkedBlockingDeque<>(2);
			bounded.offer("a");
			at[0] = Weave.here(); bounded.add("b");
			new LinkedBlockingDeque<String>().add("c");
		});
		assertEquals(List.of("Deque_OfferRatherThanAdd@" + at[0]), found);
	}

	@Test
	public void resourceBundleControlMutateFormatList() throws Exception {
		List<String> found = Weave.violations(() -> {
			ResourceBundle.Control control = ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_DEFAULT);
			// getFormats returns an unmodifiable list; adding to a copy is fine, adding to the
			// list itself throws.
			List<String> formats = control.getFormats("x");
			new ArrayList<>(formats).add("y");
			try { at[0] = Weave.here(); formats.add("y"); } catch (UnsupportedOperationException expected) { }
		});
		assertEquals(List.of("ResourceBundleControl_MutateFormatList@" + at[0]), found);
	}

	/**
	 * After the violation, a put without null is not reported again; putAll of a map that refuses
	 * null works.
	 */
	@Test
	public void processBuilderNullKeyOrValue() throws Exception {
		String err = Weave.err(() -> {
			ProcessBuilder builder = new ProcessBuilder("true");
			Map<String, String> env = builder.environment();
			env.put("A", "B");
			// The environment map refuses a null value with NullPointerException.
			try { at[0] = Weave.here(); env.put("A", null); } catch (NullPointerException expected) { }
			env.put("C", "D");
			env.putAll(Map.of("E", "F"));
			env.get("C");
		});
		assertEquals(List.of("ProcessBuilder_NullKeyOrValue@" + at[0]), Weave.violations(err));
		assertTrue(err.contains("null key or value is not permitted in the map from ProcessBuilder.environment()"));
	}

	/**
	 * After the violation, a query with a String key is not reported again; putAll of a map that
	 * refuses null gets its own exception.
	 */
	@Test
	public void systemWrongKeyOrValue() throws Exception {
		String err = Weave.err(() -> {
			Map<String, String> env = System.getenv();
			env.get("PATH");
			// A non-String key makes get throw ClassCastException.
			try { at[0] = Weave.here(); env.get(42); } catch (ClassCastException expected) { }
			env.get("HOME");
			// The map from getenv cannot be modified, so putAll throws
			// UnsupportedOperationException.
			try { env.putAll(Map.of("X", "Y")); } catch (UnsupportedOperationException expected) { }
		});
		assertEquals(List.of("System_WrongKeyOrValue@" + at[0]), Weave.violations(err));
		assertTrue(err.contains("null key or value is not permitted in the map from System.getenv()."));
	}
}
