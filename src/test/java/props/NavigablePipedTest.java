/*
 * Tests navigable maps and sets, whose iterators must not be used after a change to the shared
 * backing structure, and piped streams, which need a connection and two threads. A change made
 * through the map, its descending view or a key set affects iterators of the whole group, and one
 * call that breaks several properties yields several reports in the order the assertions list. The
 * single-thread pipe test reads stderr through Weave.err to check the message as well.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

public class NavigablePipedTest {
	private final String[] at = new String[3];

	/** An iterator of either the map or its descending view joins the pair's monitor; a removal through a key set modifies the map too. */
	@Test
	public void navigableMapModification() throws Exception {
		List<String> found = Weave.violations(() -> {
			TreeMap<Integer, String> map = new TreeMap<>(Map.of(1, "a", 2, "b"));
			// The descending view shares the map's entries, so a change through either side
			// affects iterators of both.
			NavigableMap<Integer, String> view = map.descendingMap();
			Iterator<Integer> ofView = view.keySet().iterator();
			ofView.hasNext();
			ofView.next();
			map.put(3, "c");
			// TreeMap's hasNext does not throw after the put; next does, and is reported.
			try { at[0] = Weave.here(); ofView.hasNext(); ofView.next(); } catch (ConcurrentModificationException expected) { }
			Iterator<String> ofMap = map.values().iterator();
			ofMap.hasNext();
			ofMap.next();
			// Removing through the descending view changes the map whose values ofMap iterates.
			view.remove(1);
			try { at[1] = Weave.here(); ofMap.hasNext(); ofMap.next(); } catch (ConcurrentModificationException expected) { }
			// Full loops before and after a change, each with a new iterator, stay silent.
			TreeMap<Integer, String> other = new TreeMap<>(Map.of(1, "a"));
			NavigableMap<Integer, String> down = other.descendingMap();
			for (Integer key : down.keySet()) { }
			other.put(2, "b");
			for (Integer key : down.keySet()) { }
			// Removing through the key set of a descending view makes the one next call below
			// break three properties.
			Set<Integer> keys = new TreeMap<>(Map.of(1, "a", 2, "b")).descendingMap().keySet();
			Iterator<Integer> ofKeys = keys.iterator();
			ofKeys.hasNext();
			ofKeys.next();
			keys.remove(1);
			try { at[2] = Weave.here(); ofKeys.hasNext(); ofKeys.next(); } catch (ConcurrentModificationException expected) { }
		});
		assertEquals(List.of("NavigableMap_Modification@" + at[0], "NavigableMap_Modification@" + at[1], "Collection_UnsafeIterator@" + at[2], "Map_UnsafeIterator@" + at[2], "NavigableMap_Modification@" + at[2]), found);
	}

	/** navigableKeySet and descendingKeySet return NavigableSet: both start the property; removing through the key set is a modification. */
	@Test
	public void navigableMapUnsafeIterator() throws Exception {
		List<String> found = Weave.violations(() -> {
			TreeMap<Integer, String> map = new TreeMap<>(Map.of(1, "a", 2, "b"));
			Iterator<Integer> keys = map.navigableKeySet().iterator();
			keys.hasNext();
			keys.next();
			// Removing from the map while keys is live makes the hasNext below a reported use.
			map.remove(2);
			at[0] = Weave.here(); keys.hasNext();
			Iterator<Integer> down = map.descendingKeySet().iterator();
			down.hasNext();
			down.next();
			// clear changes the map under the descending key set's iterator.
			map.clear();
			at[1] = Weave.here(); down.hasNext();
			// Loops that each start after the last change stay silent.
			for (Integer key : map.navigableKeySet()) { }
			map.put(5, "e");
			for (Integer key : map.navigableKeySet()) { }
			// Removing through the navigable key set itself also breaks the Collection property.
			NavigableSet<Integer> keySet = new TreeMap<>(Map.of(1, "a", 2, "b")).navigableKeySet();
			Iterator<Integer> ofKeySet = keySet.iterator();
			ofKeySet.hasNext();
			ofKeySet.next();
			keySet.remove(2);
			at[2] = Weave.here(); ofKeySet.hasNext();
		});
		assertEquals(List.of("NavigableMap_UnsafeIterator@" + at[0], "NavigableMap_UnsafeIterator@" + at[1], "Collection_UnsafeIterator@" + at[2], "NavigableMap_UnsafeIterator@" + at[2]), found);
	}

	@Test
	public void navigableSetModification() throws Exception {
		List<String> found = Weave.violations(() -> {
			TreeSet<Integer> set = new TreeSet<>(List.of(1, 2));
			NavigableSet<Integer> view = set.descendingSet();
			// An iterator of the set itself; adding through the descending view changes the set
			// under it.
			Iterator<Integer> ofSet = set.iterator();
			ofSet.hasNext();
			ofSet.next();
			view.add(3);
			try { at[0] = Weave.here(); ofSet.hasNext(); ofSet.next(); } catch (ConcurrentModificationException expected) { }
			// Loops over the view before and after a change, each with a new iterator, are silent.
			for (Integer x : view) { }
			set.add(4);
			for (Integer x : view) { }
		});
		assertEquals(List.of("NavigableSet_Modification@" + at[0]), found);
	}

	/** A write and a read of one pipe from one thread break it; a reader thread beside the writer does not. */
	@Test
	public void pipedStreamSingleThread() throws Exception {
		String err = Weave.err(() -> {
			PipedOutputStream out = new PipedOutputStream();
			PipedInputStream in = new PipedInputStream(out);
			// A separate thread reads while this one writes, the permitted layout; join makes the
			// read finish before the next pipe is used.
			Thread reader = new Thread(() -> {
				try { in.read(); } catch (IOException e) { throw new RuntimeException(e); }
			});
			reader.start();
			out.write(1);
			reader.join();
			// One thread writes and then reads the same pipe, reported at the read.
			PipedInputStream alone = new PipedInputStream();
			PipedOutputStream same = new PipedOutputStream(alone);
			same.write(2);
			at[0] = Weave.here(); alone.read();
		});
		assertEquals(List.of("PipedStream_SingleThread@" + at[0]), Weave.violations(err));
		assertTrue(err.contains("A single thread attempted to use both a PipedInputStream instance and a PipedOutputStream instance"));
	}

	@Test
	public void pipedInputStreamUnconnectedRead() throws Exception {
		List<String> found = Weave.violations(() -> {
			PipedInputStream in = new PipedInputStream();
			// Reading an unconnected PipedInputStream throws IOException.
			try { at[0] = Weave.here(); in.read(); } catch (IOException expected) { }
			PipedInputStream connected = new PipedInputStream();
			PipedOutputStream out = new PipedOutputStream();
			// Connected through connect rather than a constructor; available on it is silent.
			out.connect(connected);
			connected.available();
		});
		assertEquals(List.of("PipedInputStream_UnconnectedRead@" + at[0]), found);
	}

	@Test
	public void pipedOutputStreamUnconnectedWrite() throws Exception {
		List<String> found = Weave.violations(() -> {
			PipedOutputStream out = new PipedOutputStream();
			// Writing to an unconnected PipedOutputStream throws IOException.
			try { at[0] = Weave.here(); out.write(1); } catch (IOException expected) { }
			PipedOutputStream connected = new PipedOutputStream();
			PipedInputStream in = new PipedInputStream(connected);
			// Connected through the constructor; one byte fits in the pipe's buffer, so this write
			// does not block.
			connected.write(1);
			in.close();
		});
		assertEquals(List.of("PipedOutputStream_UnconnectedWrite@" + at[0]), found);
	}
}
