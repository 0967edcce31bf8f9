/*
 * Checks the URLConnection, HttpURLConnection, URL factory, daemon and shutdown-hook properties.
 * Connection tests talk to a local HTTP server started once for the class; each runs a legal
 * sequence, then one misuse on a line that records its place. Scenarios that change JVM-wide state
 * or need JVM exit run in a child JVM through UrlThreadHookChild, and their places come from the
 * at lines it prints before each violating call.
 */
package props;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UrlThreadHookTest {
	private static HttpServer server;
	private static URL url;
	private final String[] at = new String[2];

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 picks a free port; a backlog of 0 leaves the size to the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Status 200 with length -1 sends no body, for any path under the root context.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static HttpURLConnection open() throws Exception {
		return (HttpURLConnection) url.openConnection();
	}

	/** The places that the child printed as "at FILE:LINE" before its violating calls. */
	private static List<String> places(String err) {
		List<String> places = new ArrayList<>();
		// The \R pattern splits on any line break, so either kind of line end parses the same.
		for (String line : err.split("\\R")) {
			if (line.startsWith("at ")) {
				places.add(line.substring(3));
			}
		}
		return places;
	}

	@Test
	public void urlConnectionConnect() throws Exception {
		List<String> found = Weave.violations(() -> {
			HttpURLConnection once = open();
			once.connect();
			once.getInputStream().close();
			HttpURLConnection twice = open();
			twice.connect();
			// A second connect on an open connection is reported; the first was legal.
			at[0] = Weave.here(); twice.connect();
			twice.disconnect();
		});
		assertEquals(List.of("URLConnection_Connect@" + at[0]), found);
	}

	@Test
	public void urlConnectionSetBeforeConnect() throws Exception {
		List<String> found = Weave.violations(() -> {
			HttpURLConnection before = open();
			before.setRequestProperty("Accept", "text/plain");
			before.getInputStream().close();
			HttpURLConnection after = open();
			after.connect();
			// Setting a header after connect throws IllegalStateException, caught here.
			try { at[0] = Weave.here(); after.setRequestProperty("Accept", "text/plain"); } catch (IllegalStateException expected) { }
			after.disconnect();
		});
		assertEquals(List.of("URLConnection_SetBeforeConnect@" + at[0]), found);
	}

	@Test
	public void httpUrlConnectionSetBeforeConnect() throws Exception {
		List<String> found = Weave.violations(() -> {
			HttpURLConnection before = open();
			before.setRequestMethod("HEAD");
			before.getInputStream().close();
			HttpURLConnection after = open();
			after.connect();
			try { at[0] = Weave.here(); after.setRequestMethod("HEAD"); } catch (IllegalStateException expected) { }
			after.disconnect();
		});
		// One call breaks two properties, so two reports share the same place, the
		// HttpURLConnection one first.
		assertEquals(List.of("HttpURLConnection_SetBeforeConnect@" + at[0], "URLConnection_SetBeforeConnect@" + at[0]), found);
	}

	@Test
	public void urlSetURLStreamHandlerFactory() throws Exception {
		String err = Weave.child(false, UrlThreadHookChild.class, "-Dscenario=factory");
		assertEquals(List.of("URL_SetURLStreamHandlerFactory@" + places(err).get(0)), Weave.violations(err));
	}

	@Test
	public void threadSetDaemonBeforeStart() throws Exception {
		List<String> found = Weave.violations(() -> {
			Thread before = new Thread(() -> { });
			before.setDaemon(true);
			before.start();
			before.join();
			Thread after = new Thread(() -> { });
			after.start();
			after.join();
			// after has already run and ended, yet setDaemon is still reported.
			at[0] = Weave.here(); after.setDaemon(true);
		});
		assertEquals(List.of("Thread_SetDaemonBeforeStart@" + at[0]), found);
	}

	/** A thread that is no hook running after the violation reports nothing more. */
	@Test
	public void shutdownHookLateRegister() throws Exception {
		String err = Weave.child(false, UrlThreadHookChild.class, "-Dscenario=late");
		// The first printed place is the hook's addShutdownHook line.
		assertEquals(List.of("ShutdownHook_LateRegister@" + places(err).get(0)), Weave.violations(err));
	}

	/** A started thread registered reports once, at the register. */
	@Test
	public void shutdownHookPrematureStart() throws Exception {
		String err = Weave.child(false, UrlThreadHookChild.class, "-Dscenario=premature");
		List<String> places = places(err);
		// The first place is early's start, the second the register of running.
		assertEquals(List.of("ShutdownHook_PrematureStart@" + places.get(0), "ShutdownHook_PrematureStart@" + places.get(1)), Weave.violations(err));
	}

	@Test
	public void shutdownHookUnsafeAWTCall() throws Exception {
		// Headless mode lets AWT and Swing run with no display.
		String err = Weave.child(false, UrlThreadHookChild.class, "-Dscenario=awt", "-Djava.awt.headless=true");
		assertEquals(List.of("ShutdownHook_UnsafeAWTCall@" + places(err).get(0)), Weave.violations(err));
	}

	@Test
	public void shutdownHookUnsafeSwingCall() throws Exception {
		String err = Weave.child(false, UrlThreadHookChild.class, "-Dscenario=swing", "-Djava.awt.headless=true");
		List<String> places = places(err);
		// Both invokeAndWait and invokeLater in the hook are reported, in that order.
		assertEquals(List.of("ShutdownHook_UnsafeSwingCall@" + places.get(0), "ShutdownHook_UnsafeSwingCall@" + places.get(1)), Weave.violations(err));
	}
}
