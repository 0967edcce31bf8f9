/*
 * Turns reads of a StreamTokenizer's nval and sval fields, and each normal return of its
 * nextToken(), into events passed to MultiSpec_1RuntimeMonitor together with the join point's
 * static part and the enclosing one. The field-read advice runs before the read and passes only
 * the tokenizer. The nextToken() advice runs after the call returns and also passes the returned
 * token type. Every pointcut is narrowed by MOP_CommonPointCut, and one instance is created in the
 * static initializer and served by aspectOf().
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.StreamTokenizer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class StreamTokenizer_AccessInvalidFieldMonitorAspect implements RVMObject {

    //Locks
	static ReentrantLock StreamTokenizer_AccessInvalidField_MOPLock = new ReentrantLock();
	/**
	 * The condition comes from the lock above, so any await or signal on it needs that lock to be
	 * held.
	 */
	static Condition StreamTokenizer_AccessInvalidField_MOPLock_cond = StreamTokenizer_AccessInvalidField_MOPLock.newCondition();

    
    /**
     * Drops join points inside any RVMObject subtype, which includes this aspect, and join points
     * during advice execution, and keeps only those that mop.BaseAspect.notwithin() matches.
     */
    @Pointcut(value = "!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())", argNames = "")
	void MOP_CommonPointCut() {}
    
    /**
     * Matches reads of nval and binds the tokenizer whose field is read to s.
     */
    @Pointcut(value = "(get(* java.io.StreamTokenizer.nval)) && target(s) && MOP_CommonPointCut()", argNames = "s")
    void StreamTokenizer_AccessInvalidField_nval(StreamTokenizer s) {}
    
    
    	/**
    	 * Runs before the read, so the event is recorded before the reading code gets the value.
    	 */
    	@Before(value = "StreamTokenizer_AccessInvalidField_nval(s)", argNames = "s") 
    	public void mop_StreamTokenizer_AccessInvalidFieldMonitorAspect$1(StreamTokenizer s, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){ 
    		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nvalEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s);
    	}
    

    /**
     * Same shape as the nval pointcut, for reads of sval.
     */
    @Pointcut(value = "(get(* java.io.StreamTokenizer.sval)) && target(s) && MOP_CommonPointCut()", argNames = "s")
    void StreamTokenizer_AccessInvalidField_sval(StreamTokenizer s) {}
    
    
    	@Before(value = "StreamTokenizer_AccessInvalidField_sval(s)", argNames = "s") 
    	public void mop_StreamTokenizer_AccessInvalidFieldMonitorAspect$2(StreamTokenizer s, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){ 
    		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_svalEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s);
    	}
    

    /**
     * call() matches at the calling site and the + takes in StreamTokenizer subclasses, so the
     * event comes from where nextToken() is called, not from inside it.
     */
    @Pointcut(value = "(call(* java.io.StreamTokenizer+.nextToken(..)) && target(s)) && MOP_CommonPointCut()", argNames = "s")
    void StreamTokenizer_AccessInvalidField_nexttoken_word(StreamTokenizer s) {}
    
    
    	// One nextToken() call feeds all four token-kind events with the returned token type
    	@AfterReturning(pointcut = "StreamTokenizer_AccessInvalidField_nexttoken_word(s)", returning = "t", argNames = "s,t") 
    	public void mop_StreamTokenizer_AccessInvalidFieldMonitorAspect$3(StreamTokenizer s, int t, JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart){ 
    		// This runs only when nextToken() returns normally, so a call that throws fires none
    		// of the four events. t reaches each call unchanged, and no token type is filtered out
    		// here.
    		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s, t);
    		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_numEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s, t);
    		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s, t);
    		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, s, t);
    	}

	/**
	 * Keeps whatever the static initializer caught, so aspectOf() can attach it as the cause.
	 */
	private static Throwable ajc$initFailureCause;
	public static StreamTokenizer_AccessInvalidFieldMonitorAspect ajc$perSingletonInstance;

	static {
		// Any Throwable from creating the instance is caught, so class initialization still
		// completes and the failure shows up later through aspectOf() and hasAspect().
		try {
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

	public static StreamTokenizer_AccessInvalidFieldMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			// ajc$perSingletonInstance is null only when the static initializer failed, so the
			// saved cause is attached to the exception.
			throw new org.aspectj.lang.NoAspectBoundException("mop_StreamTokenizer_AccessInvalidFieldMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new StreamTokenizer_AccessInvalidFieldMonitorAspect();
	}
}
