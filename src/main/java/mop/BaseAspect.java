package mop;

/**
 * Shared pointcuts of the property aspects.
 */
@org.aspectj.lang.annotation.Aspect
public class BaseAspect implements com.miletec.rvmonitor.java.rt.RVMObject {
	/**
	 * Leaves out the project's own packages and the AspectJ runtime, so that monitoring never
	 * observes itself.
	 */
	@org.aspectj.lang.annotation.Pointcut("!within(mop..*) && !within(com.miletec.rvmonitor..*) && !within(org.aspectj..*)")
	public void notwithin() {}
}
