/*
 * Records a location just before each Console close so the parent test can rebuild the expected
 * reports from the AT lines on stderr. The StringReader close is the case that must stay
 * unreported.
 */
package props;

import java.io.Console;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;

/** Closes Console.reader() and Console.writer(); run under a terminal by ClosedResourceTest. */
public class ClosedResourceConsoleMain {
	public static void main(String[] args) throws Exception {
		Console console = System.console();
		Reader reader = console.reader();
		String atReader = Weave.here(); reader.close();
		PrintWriter writer = console.writer();
		String atWriter = Weave.here(); writer.close();
		Reader plain = new StringReader("x");
		plain.close();
		System.err.println("AT " + atReader);
		System.err.println("AT " + atWriter);
	}
}
