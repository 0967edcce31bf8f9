/*
 * Tests mark, reset, read-ahead and pushback rules on byte and character streams, each scenario
 * pairing silent uses with one or two reported calls whose locations go into at. The read-ahead
 * test reads stderr through Weave.err to check the report's text as well. The fill test cannot
 * reach its pointcut from woven code, so it builds the join point by hand and calls the runtime
 * monitor's event method directly.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.StringReader;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;

import mop.MultiSpec_1RuntimeMonitor;

public class InputStreamTest {
	/**
	 * In the read-ahead test at[1] holds the read that spoiled the mark, which the message names,
	 * not a report location.
	 */
	private final String[] at = new String[3];

	/**
	 * Eight bytes. ByteArrayInputStream ignores the mark limit and close, and resets to the start
	 * without a mark, which the silent cases rely on.
	 */
	private static InputStream bytes() {
		return new ByteArrayInputStream("abcdefgh".getBytes());
	}

	@Test
	public void inputStreamMarkAfterClose() throws Exception {
		List<String> found = Weave.violations(() -> {
			InputStream open = bytes();
			open.mark(1);
			InputStream closed = bytes();
			closed.mark(1);
			closed.close();
			// mark on a closed ByteArrayInputStream does not throw, so only the monitor notices
			// it.
			at[0] = Weave.here(); closed.mark(1);
		});
		assertEquals(List.of("InputStream_MarkAfterClose@" + at[0]), found);
	}

	@Test
	public void inputStreamReadAheadLimit() throws Exception {
		String err = Weave.err(() -> {
			BufferedInputStream in = new BufferedInputStream(bytes());
			// mark(2) allows two bytes; the two single reads stay within it, so this first reset
			// is fine.
			in.mark(2);
			in.read();
			in.read();
			in.reset();
			// Reading three bytes after the reset goes one past the limit of 2, so the next reset
			// is reported and its message names this read.
			at[1] = Weave.here(); in.read(new byte[3]);
			at[0] = Weave.here(); in.reset();
			// The same pattern on a plain ByteArrayInputStream is not reported.
			InputStream plain = bytes();
			plain.mark(1);
			plain.read(new byte[3]);
			plain.reset();
		});
		assertEquals(List.of("InputStream_ReadAheadLimit@" + at[0]), Weave.violations(err));
		assertTrue(err.contains("read() at line " + at[1] + " invalidated the mark."));
	}

	@Test
	public void inputStreamUnmarkedReset() throws Exception {
		List<String> found = Weave.violations(() -> {
			BufferedInputStream marked = new BufferedInputStream(bytes());
			marked.mark(4);
			marked.reset();
			BufferedInputStream unmarked = new BufferedInputStream(bytes());
			// reset with no mark on a BufferedInputStream throws IOException.
			try { at[0] = Weave.here(); unmarked.reset(); } catch (IOException expected) { }
			// A ByteArrayInputStream resets to its start without a mark and is not reported.
			bytes().reset();
		});
		assertEquals(List.of("InputStream_UnmarkedReset@" + at[0]), found);
	}

	@Test
	public void readerReadAheadLimit() throws Exception {
		List<String> found = Weave.violations(() -> {
			BufferedReader in = new BufferedReader(new StringReader("abcdefgh"));
			// Reading two chars uses exactly the limit of 2, so the first reset passes; the three
			// single reads after it go one char past, so the next reset is reported.
			in.mark(2);
			in.read(new char[2]);
			in.reset();
			in.read();
			in.read();
			in.read();
			at[0] = Weave.here(); in.reset();
			// StringReader's mark limit does not restrict reset, so this reset stays silent.
			StringReader plain = new StringReader("abcdefgh");
			plain.mark(1);
			plain.read(new char[3]);
			plain.reset();
		});
		assertEquals(List.of("Reader_ReadAheadLimit@" + at[0]), found);
	}

	@Test
	public void readerUnmarkedReset() throws Exception {
		List<String> found = Weave.violations(() -> {
			BufferedReader marked = new BufferedReader(new StringReader("ab"));
			marked.mark(1);
			marked.reset();
			BufferedReader unmarked = new BufferedReader(new StringReader("ab"));
			// A BufferedReader never marked throws on reset; a StringReader resets to its start
			// and is not reported.
			try { at[0] = Weave.here(); unmarked.reset(); } catch (IOException expected) { }
			new StringReader("ab").reset();
		});
		assertEquals(List.of("Reader_UnmarkedReset@" + at[0]), found);
	}

	/** One report per unread() that overflows, although each unread() raises two guarded events. */
	@Test
	public void pushbackInputStreamUnreadAheadLimit() throws Exception {
		List<String> found = Weave.violations(() -> {
			// Pushback size 2: two unreads fill it, the read frees one slot, the third unread
			// fills it again and the fourth overflows.
			PushbackInputStream two = new PushbackInputStream(bytes(), 2);
			two.unread(1);
			two.unread(2);
			two.read();
			two.unread(3);
			try { at[0] = Weave.here(); two.unread(4); } catch (IOException expected) { }
			// Default pushback size is 1: one byte fits, the two-byte read takes it plus one more
			// byte, then unreading two bytes exceeds the size.
			PushbackInputStream one = new PushbackInputStream(bytes());
			one.unread(new byte[1]);
			one.read(new byte[2], 0, 2);
			try { at[1] = Weave.here(); one.unread(new byte[2]); } catch (IOException expected) { }
		});
		assertEquals(List.of("PushbackInputStream_UnreadAheadLimit@" + at[0], "PushbackInputStream_UnreadAheadLimit@" + at[1]), found);
	}

	/**
	 * The advice's pointcut, a call to the private BufferedInputStream.fill(), is met only inside
	 * the JDK, which is not woven: the scenario raises the event the way the advice would.
	 */
	@Test
	public void bufferedInputStreamSynchronizedFill() throws Exception {
		List<String> found = Weave.violations(() -> {
			BufferedInputStream in = new BufferedInputStream(bytes());
			in.read();
			at[0] = Weave.here(); fill(in);
			fill(in);
		});
		assertEquals(List.of("BufferedInputStream_SynchronizedFill@" + at[0]), found);
	}

	/** What the advice does at a call to fill() on the caller's line. */
	private static void fill(BufferedInputStream in) {
		// Frame 1 is the caller of fill, so its file and line become the join point's location,
		// where a woven call would put it.
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		Factory factory = new Factory(caller.getFileName(), InputStreamTest.class);
		// A static part for a method-call join point at the caller's line, with the signature of
		// fill declared in BufferedInputStream, throwing IOException and returning void.
		JoinPoint.StaticPart call = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("2", "fill", "java.io.BufferedInputStream", "", "", "java.io.IOException", "void"), caller.getLineNumber());
		// Sends the event straight to the monitor with the stream as its parameter; the second
		// fill in the scenario, on the same stream, is not reported.
		MultiSpec_1RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(call, call, in);
	}
}
