package props;

/**
 * Calls Math.random(), or StrictMath.random() with -Dstrict=true, twice in the main thread and
 * once in a second thread, and prints the second thread's call place as "here FILE:LINE" on
 * standard error. Run in a child JVM, as both properties watch one JVM-wide monitor.
 */
public class ThreadSafetyRandomMain {
	public static void main(String[] args) throws Exception {
		boolean strict = Boolean.getBoolean("strict");
		for (int i = 0; i < 2; i++) {
			double unused = strict ? StrictMath.random() : Math.random();
		}
		Thread other = new Thread(() -> {
			String at = Weave.here(); double unused = strict ? StrictMath.random() : Math.random();
			System.err.println("here " + at);
		});
		other.start();
		other.join();
	}
}
