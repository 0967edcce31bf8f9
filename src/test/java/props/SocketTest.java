/*
 * Checks that the property monitors for sockets, server sockets and SocketImpl report each misuse
 * once, at the right place, and stay silent on legal use. Each test runs a scenario through Weave,
 * which collects the violations printed on System.err as NAME@FILE:LINE. Most scenarios first run
 * the legal sequence on an ok object, then break the property on a line that also calls
 * Weave.here(), so the recorded place matches the reported line. A fresh loopback ServerSocket is
 * opened before each test and closed after it; connect() targets its port.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketImpl;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SocketTest {
	/**
	 * Places recorded inside scenario lambdas, which can write array slots but not local
	 * variables; slot 1 is used only by tests that expect a second report.
	 */
	private final String[] at = new String[2];
	private final InetAddress loopback = InetAddress.getLoopbackAddress();
	private ServerSocket server;

	@Before
	public void listen() throws IOException {
		// Port 0 lets the system pick a free port; client connections that are never accepted wait
		// in the backlog of 50.
		server = new ServerSocket(0, 50, loopback);
	}

	@After
	public void stop() throws IOException {
		server.close();
	}

	private Socket connect() throws IOException {
		return new Socket(loopback, server.getLocalPort());
	}

	/**
	 * Port 0 again, so each bind gets a free local port on the loopback address.
	 */
	private SocketAddress any() {
		return new InetSocketAddress(loopback, 0);
	}

	/** A SocketImpl whose output stream is an in-memory buffer. */
	static final class BufferImpl extends SocketImpl {
		/**
		 * Writes land in memory and every other operation does nothing, so the test below drives
		 * SocketImpl's protected calls directly, with no network.
		 */
		private final OutputStream out = new ByteArrayOutputStream();
		protected OutputStream getOutputStream() { return out; }
		protected void close() { }
		protected void shutdownOutput() { }
		protected void create(boolean stream) { }
		protected void connect(String host, int port) { }
		protected void connect(InetAddress address, int port) { }
		protected void connect(SocketAddress address, int timeout) { }
		protected void bind(InetAddress host, int port) { }
		protected void listen(int backlog) { }
		protected void accept(SocketImpl s) { }
		protected InputStream getInputStream() { return null; }
		protected int available() { return 0; }
		protected void sendUrgentData(int data) { }
		public void setOption(int optID, Object value) { }
		public Object getOption(int optID) { return null; }
	}

	/** Waits until the thread is inside a call of the named method. */
	private static void awaitIn(Thread thread, String method) throws InterruptedException {
		// Polls every 10 ms for a frame of the named method in a class whose name starts with
		// java.net.Socket, so classes whose names only begin that way match too; there is no time
		// limit, so a thread that never makes the call keeps the caller waiting.
		while (Arrays.stream(thread.getStackTrace()).noneMatch(f -> f.getMethodName().equals(method) && f.getClassName().startsWith("java.net.Socket"))) {
			Thread.sleep(10);
		}
	}

	@Test
	public void socketCloseInput() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket ok = connect();
			InputStream okIn = ok.getInputStream();
			okIn.available();
			ok.close();
			Socket s = connect();
			InputStream in = s.getInputStream();
			s.close();
			// The read after close fails with an IOException that is swallowed; the report comes
			// from the call itself, on this line.
			try { at[0] = Weave.here(); in.read(); } catch (IOException expected) { }
		});
		assertEquals(List.of("Socket_CloseInput@" + at[0]), found);
	}

	@Test
	public void socketCloseOutput() throws Exception {
		String err = Weave.err(() -> {
			Socket ok = connect();
			ok.getOutputStream().write(1);
			ok.close();
			Socket s = connect();
			OutputStream out = s.getOutputStream();
			// Shutting down output alone makes the property count the stream as closed, though the
			// socket stays open until the close below.
			s.shutdownOutput();
			try { at[0] = Weave.here(); out.write(2); } catch (IOException expected) { }
			s.close();
		});
		assertEquals(List.of("Socket_CloseOutput@" + at[0]), Weave.violations(err));
		// The raw text comes from Weave.err, so the message can be checked along with the name and
		// place.
		assertTrue(err.contains("The output stream of a closed socket is about to be used."));
	}

	@Test
	public void socketImplCloseOutput() throws Exception {
		List<String> found = Weave.violations(() -> {
			BufferImpl ok = new BufferImpl();
			ok.getOutputStream().write(1);
			ok.close();
			BufferImpl impl = new BufferImpl();
			OutputStream out = impl.getOutputStream();
			impl.shutdownOutput();
			// No try here: the in-memory stream does not fail after shutdownOutput, so the write
			// goes through and is reported.
			at[0] = Weave.here(); out.write(2);
		});
		assertEquals(List.of("SocketImpl_CloseOutput@" + at[0]), found);
	}

	/** After the violation, the socket's fail state is final: its close is reported too. */
	@Test
	public void socketInputStreamUnavailable() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket ok = connect();
			ok.getInputStream();
			ok.close();
			Socket s = connect();
			// After shutdownInput, getInputStream throws an IOException, which the next line
			// catches.
			s.shutdownInput();
			try { at[0] = Weave.here(); s.getInputStream(); } catch (IOException expected) { }
			at[1] = Weave.here(); s.close();
		});
		assertEquals(List.of("Socket_InputStreamUnavailable@" + at[0], "Socket_InputStreamUnavailable@" + at[1]), found);
	}

	@Test
	public void socketOutputStreamUnavailable() throws Exception {
		List<String> found = Weave.violations(() -> {
			// This ok socket reaches the connected state through connect(SocketAddress) rather
			// than the constructor, and asking for its stream there is legal.
			Socket ok = new Socket();
			ok.connect(server.getLocalSocketAddress());
			ok.getOutputStream();
			ok.close();
			Socket s = connect();
			s.shutdownOutput();
			try { at[0] = Weave.here(); s.getOutputStream(); } catch (IOException expected) { }
			at[1] = Weave.here(); s.close();
		});
		assertEquals(List.of("Socket_OutputStreamUnavailable@" + at[0], "Socket_OutputStreamUnavailable@" + at[1]), found);
	}

	/** Events that lead from the start state to the fail state start no monitor. */
	@Test
	public void failingEventsStartNoMonitor() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket s = connect();
			// Takes the connection that s queued, so accepted is its peer.
			Socket accepted = server.accept();
			accepted.getInputStream();
			accepted.getOutputStream();
			// Reads and writes on byte-array streams, which belong to no socket, must report
			// nothing.
			new ByteArrayInputStream(new byte[1]).read();
			new ByteArrayOutputStream().write(1);
			s.setSoTimeout(100);
			accepted.close();
			s.close();
		});
		assertEquals(List.of(), found);
	}

	@Test
	public void socketLargeReceiveBuffer() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket ok = new Socket();
			// Before connect, even 1 << 17 is legal.
			ok.setReceiveBufferSize(1 << 17);
			ok.connect(server.getLocalSocketAddress());
			ok.close();
			Socket s = connect();
			// After connect, 1 << 16 (65536) goes unreported, while 1 << 17 (131072) on the next
			// line is reported; setting it back to 1 << 16 reports nothing more.
			s.setReceiveBufferSize(1 << 16);
			at[0] = Weave.here(); s.setReceiveBufferSize(1 << 17);
			s.setReceiveBufferSize(1 << 16);
			s.close();
		});
		assertEquals(List.of("Socket_LargeReceiveBuffer@" + at[0]), found);
	}

	@Test
	public void socketPerformancePreferences() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket ok = new Socket();
			// Preferences set before connect are legal; the same call on the connected s below is
			// reported.
			ok.setPerformancePreferences(0, 1, 2);
			ok.connect(server.getLocalSocketAddress());
			ok.close();
			Socket s = connect();
			at[0] = Weave.here(); s.setPerformancePreferences(0, 1, 2);
			s.close();
		});
		assertEquals(List.of("Socket_PerformancePreferences@" + at[0]), found);
	}

	@Test
	public void socketReuseAddress() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket ok = new Socket();
			// Reuse-address set before bind is legal; after bind it is reported even though s is
			// not yet connected.
			ok.setReuseAddress(true);
			ok.bind(any());
			ok.connect(server.getLocalSocketAddress());
			ok.close();
			Socket s = new Socket();
			s.bind(any());
			at[0] = Weave.here(); s.setReuseAddress(true);
			s.connect(server.getLocalSocketAddress());
			s.close();
		});
		assertEquals(List.of("Socket_ReuseAddress@" + at[0]), found);
	}

	@Test
	public void socketReuseSocket() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket ok = new Socket();
			ok.bind(any());
			ok.connect(server.getLocalSocketAddress());
			ok.close();
			Socket s = connect();
			s.close();
			// bind on a closed socket throws a SocketException, caught here; the reuse is reported
			// at this line.
			try { at[0] = Weave.here(); s.bind(any()); } catch (IOException expected) { }
		});
		assertEquals(List.of("Socket_ReuseSocket@" + at[0]), found);
	}

	/**
	 * The handler restarts the monitor, so the blocked read, when it returns, is reported as well.
	 */
	@Test
	public void socketSetTimeoutBeforeBlockingInput() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket s = connect();
			Socket peer = server.accept();
			InputStream in = s.getInputStream();
			s.setSoTimeout(5000);
			// Until peer writes, this read blocks.
			Thread reader = new Thread(() -> {
				try { at[1] = Weave.here(); in.read(); } catch (IOException e) { }
			});
			reader.start();
			// The timeout must change while the reader is inside read, so this first waits for
			// that frame.
			awaitIn(reader, "read");
			at[0] = Weave.here(); s.setSoTimeout(1000);
			// One byte from peer lets the read return, which gives the second report at at[1];
			// join waits for it before the sockets close.
			peer.getOutputStream().write(1);
			reader.join();
			peer.close();
			s.close();
		});
		assertEquals(List.of("Socket_SetTimeoutBeforeBlockingInput@" + at[0], "Socket_SetTimeoutBeforeBlockingInput@" + at[1]), found);
	}

	@Test
	public void socketSetTimeoutBeforeBlockingOutput() throws Exception {
		List<String> found = Weave.violations(() -> {
			Socket s = connect();
			Socket peer = server.accept();
			OutputStream out = s.getOutputStream();
			s.setSoTimeout(5000);
			out.write(1);
			Thread writer = new Thread(() -> {
				// 32 << 20 bytes (33554432) go to a peer that never reads; awaitIn below returns
				// only once the writer is inside write.
				try { at[1] = Weave.here(); out.write(new byte[32 << 20]); } catch (IOException e) { }
			});
			writer.start();
			awaitIn(writer, "write");
			at[0] = Weave.here(); s.setSoTimeout(1000);
			// Closing peer ends the pending write, its exception swallowed in the writer, and that
			// return is the second report.
			peer.close();
			writer.join();
			s.close();
		});
		assertEquals(List.of("Socket_SetTimeoutBeforeBlockingOutput@" + at[0], "Socket_SetTimeoutBeforeBlockingOutput@" + at[1]), found);
	}

	@Test
	public void serverSocketLargeReceiveBuffer() throws Exception {
		List<String> found = Weave.violations(() -> {
			ServerSocket ok = new ServerSocket();
			// On an unbound ServerSocket the size is legal; the constructor with a port binds s at
			// once, so the call on s is reported.
			ok.setReceiveBufferSize(1 << 17);
			ok.bind(any());
			ok.close();
			ServerSocket s = new ServerSocket(0, 50, loopback);
			at[0] = Weave.here(); s.setReceiveBufferSize(1 << 17);
			s.close();
		});
		assertEquals(List.of("ServerSocket_LargeReceiveBuffer@" + at[0]), found);
	}

	@Test
	public void serverSocketPerformancePreferences() throws Exception {
		List<String> found = Weave.violations(() -> {
			ServerSocket ok = new ServerSocket();
			ok.setPerformancePreferences(0, 1, 2);
			ok.bind(any());
			ok.close();
			ServerSocket s = new ServerSocket();
			s.bind(any());
			at[0] = Weave.here(); s.setPerformancePreferences(0, 1, 2);
			s.close();
		});
		assertEquals(List.of("ServerSocket_PerformancePreferences@" + at[0]), found);
	}

	@Test
	public void serverSocketReuseAddress() throws Exception {
		List<String> found = Weave.violations(() -> {
			ServerSocket ok = new ServerSocket();
			ok.setReuseAddress(true);
			ok.bind(any());
			ok.close();
			ServerSocket s = new ServerSocket(0, 50, loopback);
			at[0] = Weave.here(); s.setReuseAddress(true);
			s.close();
		});
		assertEquals(List.of("ServerSocket_ReuseAddress@" + at[0]), found);
	}

	/** The accept that breaks the property is reported on entry and again when it returns. */
	@Test
	public void serverSocketSetTimeoutBeforeBlocking() throws Exception {
		List<String> found = Weave.violations(() -> {
			ServerSocket ok = new ServerSocket(0, 50, loopback);
			// A timeout set before the first accept is legal; that accept times out after 50 ms,
			// as nobody connects.
			ok.setSoTimeout(50);
			try { ok.accept(); } catch (SocketTimeoutException expected) { }
			ok.close();
			ServerSocket s = new ServerSocket(0, 50, loopback);
			Socket client = new Socket(loopback, s.getLocalPort());
			// The first accept on s runs without a timeout and returns at once, since client has
			// connected; the timeout set after it makes the next accept a violation.
			s.accept().close();
			s.setSoTimeout(50);
			try { at[0] = Weave.here(); s.accept(); } catch (SocketTimeoutException expected) { }
			client.close();
			s.close();
		});
		// Both reports carry the same place, since the accept is entered and returns on one line.
		assertEquals(List.of("ServerSocket_SetTimeoutBeforeBlocking@" + at[0], "ServerSocket_SetTimeoutBeforeBlocking@" + at[0]), found);
	}
}
