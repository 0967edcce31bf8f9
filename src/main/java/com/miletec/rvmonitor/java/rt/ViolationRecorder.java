package com.miletec.rvmonitor.java.rt;

import org.aspectj.lang.JoinPoint;

/**
 * Tells the handlers where a violating event happened.
 */
public final class ViolationRecorder implements RVMObject {
	private ViolationRecorder() {
	}

	/**
	 * The join point's source location, such as {@code App.java:12}.
	 */
	public static String getLineOfCode(JoinPoint.StaticPart staticPart) {
		org.aspectj.lang.reflect.SourceLocation location = staticPart.getSourceLocation();
		return location.getFileName() + ":" + location.getLine();
	}
}
