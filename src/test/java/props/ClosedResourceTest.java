/*
 * Each test runs a scenario through Weave.violations and compares the returned "Property@location"
 * strings with the one report expected. Most scenarios pair a silent use with an offending one,
 * and capture the location by calling Weave.here() on the same line as the offending call. The
 * console case needs a terminal, so it runs in a child JVM and rebuilds its expected locations
 * from that process's output.
 */
package props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClosedResourceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Written inside the scenario lambdas and read by the assertions after the scenario has
	 * finished.
	 */
	private final String[] at = new String[2];

	/**
	 * Gives a fresh file with the given text; the TemporaryFolder rule deletes it after the test.
	 */
	private File file(String text) throws IOException {
		File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	public void readerManipulateAfterClose() throws Exception {
		List<String> found = Weave.violations(() -> {
			// Reading and then closing is the legal order and must produce no report.
			StringReader open = new StringReader("ab");
			open.read();
			open.close();
			StringReader closed = new StringReader("ab");
			closed.close();
			// The read on the closed reader throws; the catch lets the scenario finish, so the
			// monitor's report is the only outcome checked.
			try { at[0] = Weave.here(); closed.read(); } catch (IOException expected) { }
		});
		assertEquals(List.of("Reader_ManipulateAfterClose@" + at[0]), found);
	}

	@Test
	public void writerManipulateAfterClose() throws Exception {
		File out = folder.newFile();
		List<String> found = Weave.violations(() -> {
			// StringWriter.close has no effect, so writing afterwards works, and the expected list
			// shows it is not reported.
			StringWriter string = new StringWriter();
			string.close();
			string.write("still fine");
			Writer writer = new FileWriter(out);
			writer.write("a");
			writer.close();
			try { at[0] = Weave.here(); writer.write("b"); } catch (IOException expected) { }
		});
		assertEquals(List.of("Writer_ManipulateAfterClose@" + at[0]), found);
	}

	@Test
	public void outputStreamManipulateAfterClose() throws Exception {
		File out = folder.newFile();
		List<String> found = Weave.violations(() -> {
			// ByteArrayOutputStream.close has no effect either, so this write stays silent; only
			// the FileOutputStream write after close counts.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bytes.close();
			bytes.write(1);
			OutputStream stream = new FileOutputStream(out);
			stream.write(1);
			stream.close();
			try { at[0] = Weave.here(); stream.write(2); } catch (IOException expected) { }
		});
		assertEquals(List.of("OutputStream_ManipulateAfterClose@" + at[0]), found);
	}

	@Test
	public void randomAccessFileManipulateAfterClose() throws Exception {
		File data = file("line\n");
		List<String> found = Weave.violations(() -> {
			// Opened read-only on a one-line file; readLine before close is legal use.
			RandomAccessFile raf = new RandomAccessFile(data, "r");
			raf.readLine();
			raf.close();
			try { at[0] = Weave.here(); raf.read(); } catch (IOException expected) { }
		});
		assertEquals(List.of("RandomAccessFile_ManipulateAfterClose@" + at[0]), found);
	}

	/** Console.reader() and writer() need a terminal: the scenario runs in a child JVM under one. */
	@Test
	public void consoleCloseReaderAndWriter() throws Exception {
		// Runs ClosedResourceConsoleMain in another JVM and returns its output; each AT line
		// carries one location, the reader's first and the writer's second.
		String out = Weave.child(true, ClosedResourceConsoleMain.class);
		List<String> expected = new ArrayList<>();
		for (String line : out.split("\\R")) {
			if (line.startsWith("AT ")) {
				expected.add(line.substring(3));
			}
		}
		// The child's whole output is the failure message, so a missing AT line shows what the
		// child printed instead.
		assertEquals(out, 2, expected.size());
		// Here the reports are parsed from the child's output text, not gathered in this process.
		assertEquals(List.of("Console_CloseReader@" + expected.get(0), "Console_CloseWriter@" + expected.get(1)), Weave.violations(out));
		// Checks the report's message text as well as its property name.
		assertTrue(out.contains("Invoking close() on the object returned by Console.reader() does not close the underlying stream."));
	}

	@Test
	public void propertiesManipulateAfterLoad() throws Exception {
		// An empty property set stored as XML gives a file that loadFromXML accepts.
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		new Properties().storeToXML(xml, null);
		File data = file(xml.toString("UTF-8"));
		List<String> found = Weave.violations(() -> {
			// A stream read and closed with no Properties load involved is the silent case.
			InputStream unloaded = new FileInputStream(data);
			unloaded.read();
			unloaded.close();
			InputStream in = new FileInputStream(data);
			// loadFromXML closes the given stream before it returns, so the read that follows uses
			// a closed stream.
			new Properties().loadFromXML(in);
			try { at[0] = Weave.here(); in.read(); } catch (IOException expected) { }
		});
		assertEquals(List.of("Properties_ManipulateAfterLoad@" + at[0]), found);
	}

	@Test
	public void scannerManipulateAfterClose() throws Exception {
		File data = file("one two");
		List<String> found = Weave.violations(() -> {
			// Scanner.close also closes kept, but kept is never read afterwards, so this pair must
			// stay silent.
			InputStream kept = new FileInputStream(data);
			Scanner open = new Scanner(kept);
			open.hasNext();
			open.next();
			open.close();
			InputStream in = new FileInputStream(data);
			Scanner scanner = new Scanner(in);
			scanner.hasNext();
			scanner.next();
			scanner.close();
			// Closing the scanner closed in as well; reading in is the reported use.
			try { at[0] = Weave.here(); in.read(); } catch (IOException expected) { }
		});
		assertEquals(List.of("Scanner_ManipulateAfterClose@" + at[0]), found);
	}

	/** The stream is still watched after its closed Scanner has been collected. */
	@Test
	public void scannerManipulateAfterCloseOutlivesTheScanner() throws Exception {
		File data = file("one two");
		List<String> found = Weave.violations(() -> {
			InputStream in = new FileInputStream(data);
			in.available();
			// The Scanner is built and closed in another method so no local here keeps it
			// reachable.
			WeakReference<Scanner> scanner = scanAndClose(in);
			// Up to 50 collections, 10 ms apart, give the weak reference time to clear; the
			// assertion below fails the test if it never does.
			for (int i = 0; i < 50 && scanner.get() != null; i++) {
				System.gc();
				Thread.sleep(10);
			}
			assertTrue(scanner.get() == null);
			try { at[0] = Weave.here(); in.read(); } catch (IOException expected) { }
		});
		assertEquals(List.of("Scanner_ManipulateAfterClose@" + at[0]), found);
	}

	/**
	 * Returns only a weak reference, so the caller holds nothing that keeps the closed Scanner
	 * alive.
	 */
	private static WeakReference<Scanner> scanAndClose(InputStream in) {
		Scanner scanner = new Scanner(in);
		scanner.hasNext();
		scanner.next();
		scanner.close();
		return new WeakReference<>(scanner);
	}

	@Test
	public void scannerSearchAfterClose() throws Exception {
		List<String> found = Weave.violations(() -> {
			// A Scanner searched before its close and not after stays silent.
			Scanner used = new Scanner("a b");
			used.hasNext();
			used.next();
			used.close();
			Scanner scanner = new Scanner("a b");
			scanner.close();
			// hasNext on a closed Scanner throws IllegalStateException.
			try { at[0] = Weave.here(); scanner.hasNext(); } catch (IllegalStateException expected) { }
		});
		assertEquals(List.of("Scanner_SearchAfterClose@" + at[0]), found);
	}

	@Test
	public void streamTokenizerAccessInvalidField() throws Exception {
		List<String> found = Weave.violations(() -> {
			// With default syntax "word" comes back as a word token and "42" as a number token;
			// after the second nextToken only nval is valid, so the last read of sval is the
			// reported access.
			StreamTokenizer tokens = new StreamTokenizer(new StringReader("word 42"));
			tokens.nextToken();
			String word = tokens.sval;
			tokens.nextToken();
			double number = tokens.nval;
			at[0] = Weave.here(); String invalid = tokens.sval;
		});
		assertEquals(List.of("StreamTokenizer_AccessInvalidField@" + at[0]), found);
	}
}
