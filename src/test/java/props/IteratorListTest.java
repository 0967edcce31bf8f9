/*
 * Tests iterator protocols: hasNext before next, one remove per move, no set after add or remove,
 * and iterators or sublists used after their collection changes, along with StringTokenizer and
 * ServiceLoader iterators. Each scenario compares the reports with the calls marked by Weave.here.
 * A single call can break several properties; it then yields several reports at one location, in
 * the order the assertion lists.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.ServiceLoader;
import java.util.StringTokenizer;

import org.junit.Test;

public class IteratorListTest {
	private final String[] at = new String[2];

	/** A service of the tests' own, with the one provider listed in META-INF/services. */
	public interface Service {
	}

	/**
	 * ServiceLoader instantiates it through its public no-argument constructor, so it must stay
	 * public and static.
	 */
	public static class Provider implements Service {
	}

	/**
	 * Also: a hasNext() that returns false after the violation does not report it again, and a
	 * next() before any hasNext() is reported.
	 */
	@Test
	public void iteratorHasNext() throws Exception {
		List<String> found = Weave.violations(() -> {
			// Two elements: the first next follows a hasNext and the second does not, so the
			// second is reported even though it succeeds.
			Iterator<Integer> it = new ArrayList<>(List.of(1, 2)).iterator();
			it.hasNext();
			it.next();
			at[0] = Weave.here(); it.next();
			it.hasNext();
			Iterator<Integer> ok = List.of(1).iterator();
			while (ok.hasNext()) {
				ok.next();
			}
			Iterator<Integer> unchecked = List.of(1).iterator();
			at[1] = Weave.here(); unchecked.next();
		});
		assertEquals(List.of("Iterator_HasNext@" + at[0], "Iterator_HasNext@" + at[1]), found);
	}

	@Test
	public void listIteratorRemoveOnce() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1, 2, 3));
			// next, previous and then remove is a valid sequence.
			ListIterator<Integer> ok = list.listIterator();
			ok.hasNext();
			ok.next();
			ok.hasPrevious();
			ok.previous();
			ok.remove();
			ListIterator<Integer> li = list.listIterator();
			li.hasNext();
			li.next();
			li.remove();
			// A second remove with no move in between throws IllegalStateException and breaks both
			// the Iterator and the ListIterator property, reported at one location.
			try { at[0] = Weave.here(); li.remove(); } catch (IllegalStateException expected) { }
		});
		assertEquals(List.of("Iterator_RemoveOnce@" + at[0], "ListIterator_RemoveOnce@" + at[0]), found);
	}

	@Test
	public void listIteratorSet() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1, 2));
			ListIterator<Integer> li = list.listIterator();
			li.hasNext();
			li.next();
			// set after next is valid; add then forbids set until the next move, so set(7) throws.
			li.set(5);
			li.add(6);
			try { at[0] = Weave.here(); li.set(7); } catch (IllegalStateException expected) { }
			// The list is now [5, 6, 2]; after remove, a fresh next makes set valid again.
			ListIterator<Integer> ok = list.listIterator();
			ok.hasNext();
			ok.next();
			ok.remove();
			ok.hasNext();
			ok.next();
			ok.set(8);
		});
		assertEquals(List.of("ListIterator_Set@" + at[0]), found);
	}

	@Test
	public void listIteratorHasNextPrevious() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1, 2));
			// After previous the cursor is back at the start; hasNext was checked rather than
			// hasPrevious, so previous throws NoSuchElementException and is reported.
			ListIterator<Integer> a = list.listIterator();
			a.hasNext();
			a.next();
			a.hasPrevious();
			a.previous();
			a.hasNext();
			try { at[0] = Weave.here(); a.previous(); } catch (NoSuchElementException expected) { }
			ListIterator<Integer> b = list.listIterator();
			// hasPrevious does not cover a next, so one call breaks both the Iterator and the
			// ListIterator property.
			b.hasPrevious();
			at[1] = Weave.here(); b.next();
		});
		assertEquals(List.of("ListIterator_hasNextPrevious@" + at[0], "Iterator_HasNext@" + at[1], "ListIterator_hasNextPrevious@" + at[1]), found);
	}

	@Test
	public void listUnsafeListIterator() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1, 2));
			ListIterator<Integer> li = list.listIterator();
			li.hasNext();
			// The list changes while li is live; nextIndex does not throw, yet its use is
			// reported.
			list.add(3);
			at[0] = Weave.here(); li.nextIndex();
			ListIterator<Integer> ok = list.listIterator();
			while (ok.hasNext()) {
				ok.next();
			}
		});
		assertEquals(List.of("List_UnsafeListIterator@" + at[0]), found);
	}

	@Test
	public void arrayDequeUnsafeIterator() throws Exception {
		List<String> found = Weave.violations(() -> {
			// A descending iterator is watched too; push adds at the head, which changes the deque
			// under it.
			ArrayDeque<Integer> q = new ArrayDeque<>(List.of(1, 2));
			Iterator<Integer> it = q.descendingIterator();
			it.hasNext();
			q.push(0);
			// hasNext alone is enough to be reported; it does not throw here.
			at[0] = Weave.here(); it.hasNext();
			Iterator<Integer> ok = q.descendingIterator();
			while (ok.hasNext()) {
				ok.next();
			}
		});
		assertEquals(List.of("ArrayDeque_UnsafeIterator@" + at[0]), found);
	}

	@Test
	public void listUnsynchronizedSubList() throws Exception {
		List<String> found = Weave.violations(() -> {
			List<Integer> list = new ArrayList<>(List.of(1, 2, 3));
			// After list.add the sublist's size throws ConcurrentModificationException.
			List<Integer> sub = list.subList(0, 2);
			sub.size();
			list.add(4);
			try { at[0] = Weave.here(); sub.size(); } catch (ConcurrentModificationException expected) { }
			// A sublist taken after the change is fine.
			list.subList(0, 2).size();
		});
		assertEquals(List.of("List_UnsynchronizedSubList@" + at[0]), found);
	}

	/** Also: a hasMoreTokens() that returns false after the violation does not report it again. */
	@Test
	public void stringTokenizerHasMoreElements() throws Exception {
		String err = Weave.err(() -> {
			StringTokenizer t = new StringTokenizer("a");
			// nextToken with no hasMoreTokens before it is reported even though a token exists.
			at[0] = Weave.here(); t.nextToken();
			t.hasMoreTokens();
			StringTokenizer ok = new StringTokenizer("a b");
			// Checking hasMoreElements before each nextElement keeps the loop silent.
			while (ok.hasMoreElements()) {
				ok.nextElement();
			}
		});
		assertEquals(List.of("StringTokenizer_HasMoreElements@" + at[0]), Weave.violations(err));
		assertTrue(err.contains("hasMoreTokens()/hasMoreElements() did not return true before calling nextToken()/nextElement()."));
	}

	@Test
	public void serviceLoaderIteratorRemove() throws Exception {
		List<String> found = Weave.violations(() -> {
			// ServiceLoader finds Provider through the services file; its iterator's remove throws
			// UnsupportedOperationException.
			Iterator<Service> it = ServiceLoader.load(Service.class).iterator();
			it.hasNext();
			it.next();
			try { at[0] = Weave.here(); it.remove(); } catch (UnsupportedOperationException expected) { }
			// remove on an ArrayList iterator is legal and silent.
			Iterator<Integer> ok = new ArrayList<>(List.of(1)).iterator();
			ok.hasNext();
			ok.next();
			ok.remove();
		});
		assertEquals(List.of("ServiceLoaderIterator_Remove@" + at[0]), found);
	}
}
