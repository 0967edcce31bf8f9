/*
 * Runs small bodies of library calls through Weave and checks the property violations that are
 * reported. A test records Weave.here() just before the use expected to break a property. It then
 * asserts that the violations list holds exactly one entry of the form Name@spot, or is empty.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class BaseTest {
	/**
	 * Slots written inside a lambda and read after it returns; several tests reuse slot 0.
	 */
	private final String[] at = new String[3];

	@Test
	public void iteratorRemoveOnce() throws Exception {
		String err = Weave.err(() -> {
			Iterator<Integer> it = new ArrayList<>(List.of(1, 2)).iterator();
			it.hasNext();
			it.next();
			it.remove();
			it.hasNext();
			it.next();
			it.remove();
			// Only this third remove follows no fresh next, so it alone is reported. The
			// IllegalStateException it throws is caught so the body completes.
			try { at[0] = Weave.here(); it.remove(); } catch (IllegalStateException expected) { }
		});
		assertEquals(List.of("Iterator_RemoveOnce@" + at[0]), Weave.violations(err));
		assertTrue(err.contains("Iterator.remove() can be called only once per call to next()."));
	}

	@Test
	public void closeableMultipleClose() throws Exception {
		List<String> found = Weave.violations(() -> {
			StringReader once = new StringReader("a");
			once.close();
			StringReader twice = new StringReader("b");
			twice.close();
			// Only the second close on twice is reported; once is closed a single time.
			at[1] = Weave.here(); twice.close();
		});
		assertEquals(List.of("Closeable_MultipleClose@" + at[1]), found);
	}

	@Test
	public void collectionUnsafeIterator() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1, 2));
			Iterator<Integer> it = list.iterator();
			it.hasNext();
			it.next();
			list.add(3);
			// After list.add, the old iterator is used again, so it is reported; its
			// ConcurrentModificationException is caught.
			try { at[2] = Weave.here(); it.hasNext(); it.next(); } catch (java.util.ConcurrentModificationException expected) { }
			// An iterator made after the modification walks the list without a report, keeping the
			// list at one entry.
			Iterator<Integer> fresh = list.iterator();
			while (fresh.hasNext()) {
				fresh.next();
			}
		});
		assertEquals(List.of("Collection_UnsafeIterator@" + at[2]), found);
	}

	/** The parametric index's rules, seen through Collection_UnsafeIterator. */
	@Test
	public void modifyReachesOnlyItsOwnCollectionsIterators() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> a = new ArrayList<>(List.of(1)), b = new ArrayList<>(List.of(1));
			Iterator<Integer> ofA = a.iterator();
			// Modifying b leaves ofA untouched, so no violation is expected.
			b.add(2);
			ofA.hasNext();
			ofA.next();
		});
		assertEquals(List.of(), found);
	}

	@Test
	public void modifyBeforeAnyIteratorMakesNoMonitor() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1));
			// This add comes before any iterator exists, so only the later add counts against it.
			list.add(2);
			Iterator<Integer> it = list.iterator();
			it.hasNext();
			it.next();
			list.add(3);
			try { at[0] = Weave.here(); it.hasNext(); it.next(); } catch (java.util.ConcurrentModificationException expected) { }
		});
		assertEquals(List.of("Collection_UnsafeIterator@" + at[0]), found);
	}

	@Test
	public void iteratorsOfOneCollectionAreJudgedEachOnItsOwn() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1));
			Iterator<Integer> old = list.iterator();
			list.add(2);
			Iterator<Integer> young = list.iterator();
			young.hasNext();
			young.next();
			// Only old was created before the add, so young's use produces no entry.
			try { at[0] = Weave.here(); old.hasNext(); old.next(); } catch (java.util.ConcurrentModificationException expected) { }
		});
		assertEquals(List.of("Collection_UnsafeIterator@" + at[0]), found);
	}
}
