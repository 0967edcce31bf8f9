package props;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a woven scenario and reads the violations it printed on System.err.
 */
public final class Weave {
	public interface Scenario {
		void run() throws Exception;
	}

	private Weave() {
	}

	/** What the scenario printed on System.err. */
	public static String err(Scenario scenario) throws Exception {
		PrintStream saved = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true, "UTF-8"));
		try {
			scenario.run();
		} finally {
			System.setErr(saved);
		}
		return bytes.toString("UTF-8");
	}

	/** The violations in the text, each as NAME@FILE:LINE. */
	public static List<String> violations(String err) {
		List<String> found = new ArrayList<>();
		String prefix = "Specification ", middle = " has been violated on line ";
		for (String line : err.split("\\R")) {
			int at = line.indexOf(middle);
			if (line.startsWith(prefix) && at > 0) {
				int end = line.indexOf(". ", at);
				found.add(line.substring(prefix.length(), at) + "@" + line.substring(at + middle.length(), end < 0 ? line.length() : end));
			}
		}
		return found;
	}

	/** The violations that the scenario printed. */
	public static List<String> violations(Scenario scenario) throws Exception {
		return violations(err(scenario));
	}

	/** The caller's place, FILE:LINE, to compare with a violation's. */
	public static String here() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		return caller.getFileName() + ":" + caller.getLineNumber();
	}
}
