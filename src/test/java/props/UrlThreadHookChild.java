/*
 * Runs one scenario of the URL factory and shutdown-hook properties in its own JVM, picked by the
 * scenario property, for UrlThreadHookTest to read. factory and premature act in main; every other
 * value registers a Hook whose run, at JVM exit, makes the late, awt or swing call. Each violating
 * call shares its line with at(Weave.here()), so the printed place matches the report.
 */
package props;

import java.net.URL;
import java.util.concurrent.CountDownLatch;

/**
 * The scenarios of UrlThreadHookTest that need a JVM of their own, chosen by -Dscenario=. Each
 * violating call prints "at FILE:LINE" on its own line before it runs.
 */
public class UrlThreadHookChild {
	/**
	 * Read once at class load; every branch calls equals on it, so the property must be set.
	 */
	static final String SCENARIO = System.getProperty("scenario");

	static void at(String place) {
		System.err.println("at " + place);
	}

	/** A shutdown hook; in a run of its own scenario it makes that scenario's call. */
	static class Hook extends Thread {
		public void run() {
			if (SCENARIO.equals("late")) {
				// Adding a hook while hooks run throws IllegalStateException.
				try { at(Weave.here()); Runtime.getRuntime().addShutdownHook(new Thread(() -> { })); } catch (IllegalStateException expected) { }
				// A plain thread started from within a hook, which must add no report.
				Thread notHook = new Thread() { public void run() { } };
				notHook.start();
				try { notHook.join(); } catch (InterruptedException e) { }
			} else if (SCENARIO.equals("awt")) {
				at(Weave.here()); java.awt.EventQueue.invokeLater(() -> { });
			} else if (SCENARIO.equals("swing")) {
				try {
					at(Weave.here()); javax.swing.SwingUtilities.invokeAndWait(() -> { });
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				at(Weave.here()); javax.swing.SwingUtilities.invokeLater(() -> { });
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Runtime runtime = Runtime.getRuntime();
		if (SCENARIO.equals("factory")) {
			URL.setURLStreamHandlerFactory(protocol -> null);
			// A second factory throws an Error, swallowed here, and is reported.
			try { at(Weave.here()); URL.setURLStreamHandlerFactory(protocol -> null); } catch (Error expected) { }
		} else if (SCENARIO.equals("premature")) {
			Thread early = new Thread(() -> { }), kept = new Thread(() -> { });
			runtime.addShutdownHook(kept);
			runtime.addShutdownHook(early);
			// Starting a thread registered as a hook is reported.
			at(Weave.here()); early.start();
			early.join();
			runtime.removeShutdownHook(early);
			CountDownLatch done = new CountDownLatch(1);
			Thread running = new Thread(() -> { try { done.await(); } catch (InterruptedException e) { } });
			running.start();
			// running has started, so registering it throws IllegalArgumentException and is
			// reported; the latch then lets it finish.
			try { at(Weave.here()); runtime.addShutdownHook(running); } catch (IllegalArgumentException expected) { }
			done.countDown();
		} else {
			// A hook removed before exit never runs, so only the second Hook acts; the two
			// invokeLater calls below come from main, not from a hook.
			Thread removed = new Hook();
			runtime.addShutdownHook(removed);
			runtime.removeShutdownHook(removed);
			runtime.addShutdownHook(new Hook());
			java.awt.EventQueue.invokeLater(() -> { });
			javax.swing.SwingUtilities.invokeLater(() -> { });
		}
	}
}
