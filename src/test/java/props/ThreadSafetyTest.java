/*
 * Checks the thread-use properties, the SecurityManager context rule and the once-only rule of
 * Throwable.initCause, each reporting only the misuse. The Math and StrictMath tests run
 * ThreadSafetyRandomMain in a child JVM and read its output. The others share usedByTwoThreads,
 * where an object kept to one thread reports nothing and a second object also used by a second
 * thread reports once.
 */
package props;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.security.Permission;
import java.util.List;
import java.util.PropertyPermission;
import java.util.ServiceLoader;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;

public class ThreadSafetyTest {
	/**
	 * Places recorded inside lambdas; slot 1 is used only by the initCause test.
	 */
	private final String[] at = new String[2];

	/**
	 * join ensures the other thread's use, and its report, are done before the scenario returns
	 * and System.err is restored.
	 */
	private static void inOtherThread(Runnable use) throws InterruptedException {
		Thread other = new Thread(use);
		other.start();
		other.join();
	}

	/** Runs ThreadSafetyRandomMain in a child JVM: only its second thread's call is reported. */
	private static void assertRandom(String name, String strict) throws Exception {
		String err = Weave.child(false, ThreadSafetyRandomMain.class, "-Dstrict=" + strict);
		// Takes the text after the last "here ", skipping its five characters, and trims the line
		// end, leaving FILE:LINE of the second thread's call.
		String place = err.substring(err.lastIndexOf("here ") + 5).trim();
		assertEquals(List.of(name + "@" + place), Weave.violations(err));
	}

	@Test
	public void mathContendedRandom() throws Exception {
		assertRandom("Math_ContendedRandom", "false");
	}

	@Test
	public void strictMathContendedRandom() throws Exception {
		assertRandom("StrictMath_ContendedRandom", "true");
	}

	/**
	 * Makes an object and uses it twice in this thread, then makes another, uses it here and then
	 * once in a second thread; returns the violations printed.
	 */
	private static <T> List<String> usedByTwoThreads(Supplier<T> make, Consumer<T> use) throws Exception {
		return Weave.violations(() -> {
			T mine = make.get();
			use.accept(mine);
			use.accept(mine);
			T shared = make.get();
			use.accept(shared);
			inOtherThread(() -> use.accept(shared));
		});
	}

	@Test
	public void appendableThreadSafe() throws Exception {
		// The use lambda is written on this line, so the call it makes in the other thread is
		// reported at this same place.
		at[0] = Weave.here(); List<String> found = usedByTwoThreads(() -> new StringWriter(), w -> w.append("b"));
		assertEquals(List.of("Appendable_ThreadSafe@" + at[0]), found);
	}

	@Test
	public void stringBuilderThreadSafe() throws Exception {
		at[0] = Weave.here(); List<String> found = usedByTwoThreads(() -> new StringBuilder("ab"), b -> b.reverse());
		assertEquals(List.of("StringBuilder_ThreadSafe@" + at[0]), found);
	}

	@Test
	public void processBuilderThreadSafe() throws Exception {
		at[0] = Weave.here(); List<String> found = usedByTwoThreads(() -> new ProcessBuilder("true"), p -> p.directory());
		assertEquals(List.of("ProcessBuilder_ThreadSafe@" + at[0]), found);
	}

	@Test
	public void serviceLoaderMultipleConcurrentThreads() throws Exception {
		at[0] = Weave.here(); List<String> found = usedByTwoThreads(() -> ServiceLoader.load(Runnable.class), l -> l.iterator());
		assertEquals(List.of("ServiceLoader_MultipleConcurrentThreads@" + at[0]), found);
	}

	@Test
	@SuppressWarnings("removal")
	public void securityManagerPermission() throws Exception {
		List<String> found = Weave.violations(() -> {
			SecurityManager manager = new SecurityManager();
			Permission read = new PropertyPermission("java.version", "read");
			Object context = manager.getSecurityContext();
			// A context from getSecurityContext passes unreported; the one from
			// AccessController.getContext below is reported.
			manager.checkPermission(read, context);
			Object made = java.security.AccessController.getContext();
			at[0] = Weave.here(); manager.checkPermission(read, made);
		});
		assertEquals(List.of("SecurityManager_Permission@" + at[0]), found);
	}

	@Test
	public void throwableInitCauseOnce() throws Exception {
		List<String> found = Weave.violations(() -> {
			new Exception("once").initCause(new Error());
			Exception twice = new Exception("twice");
			// The first initCause on a fresh exception is legal; the second throws
			// IllegalStateException and is reported.
			twice.initCause(new Error());
			try { at[0] = Weave.here(); twice.initCause(new Error()); } catch (IllegalStateException expected) { }
			Exception withCause = new RuntimeException("with", new Error());
			// An exception built with a cause already has one, so even its first initCause is
			// reported.
			try { at[1] = Weave.here(); withCause.initCause(new Error()); } catch (IllegalStateException expected) { }
		});
		assertEquals(List.of("Throwable_InitCauseOnce@" + at[0], "Throwable_InitCauseOnce@" + at[1]), found);
	}
}
