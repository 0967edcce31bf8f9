package com.miletec.rvmonitor.java.rt;

/**
 * Where the handlers print: {@code RVMLogging.out.println(level, message)} writes the message on
 * System.err as it is at the call.
 */
public final class RVMLogging implements RVMObject {
	public enum Level { CRITICAL, WARNING }

	public static final RVMLogging out = new RVMLogging();

	private RVMLogging() {
	}

	public void println(Level level, String message) {
		System.err.println(message);
	}
}
