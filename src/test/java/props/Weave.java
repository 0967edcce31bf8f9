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

	/**
	 * Runs main in a child JVM with the weaver as its agent and the tests' class path, and returns
	 * what it printed on standard error; under a pseudo-terminal (so that System.console() is
	 * there), what it printed on the terminal.
	 */
	public static String child(boolean terminal, Class<?> main, String... jvmArgs) throws Exception {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + "/bin/java");
		for (String arg : java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments()) {
			if (arg.startsWith("-javaagent:")) {
				command.add(arg);
			}
		}
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.addAll(List.of(jvmArgs));
		command.add(main.getName());
		ProcessBuilder builder = terminal
				? new ProcessBuilder("script", "-qec", String.join(" ", command), "/dev/null").redirectError(ProcessBuilder.Redirect.DISCARD)
				: new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD);
		Process process = builder.start();
		byte[] out = (terminal ? process.getInputStream() : process.getErrorStream()).readAllBytes();
		process.waitFor();
		return new String(out, "UTF-8");
	}

	/** The caller's place, FILE:LINE, to compare with a violation's. */
	public static String here() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		return caller.getFileName() + ":" + caller.getLineNumber();
	}
}
