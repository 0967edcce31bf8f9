/*
 * Tracks one InputStream against the read-ahead limit given to mark. mark sets a byte budget,
 * reads subtract from it, and a reset after the budget went negative moves the state machine into
 * match state 1, whose handler reports the violation. State 0 is the start, and state 2 is a sink
 * that every event keeps. A monitor that has seen an event terminates once its stream parameter is
 * reported dead.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

class InputStream_ReadAheadLimitMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {


      /**
       * Cloneable is implemented, so the catch only wraps the checked exception; the copy carries
       * state, limit, rest and LOC.
       */
      protected Object clone() {
        try {
           return super.clone();
       } catch (CloneNotSupportedException e) {throw new InternalError(e.toString());
       }
    }

      
/**
 * limit is the last mark's readlimit, rest is the bytes still allowed, and LOC is the line of the
 * read that first drove rest negative.
 */
int limit = 0;
int rest = 0;
String LOC = null;

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state. From 0, only badreset leads to 1; from 1,
	 * badreset stays at 1 and every other event leads to 2; 2 never leaves.
	 */
	static final int Prop_1_transition_mark[] = new int[]{0,2,2};
	static final int Prop_1_transition_read1[] = new int[]{0,2,2};
	static final int Prop_1_transition_readn[] = new int[]{0,2,2};
	static final int Prop_1_transition_badreset[] = new int[]{1,1,2};
	static final int Prop_1_transition_goodreset[] = new int[]{0,2,2};

	/**
	 * True exactly when the latest applied event left the machine in state 1.
	 */
	boolean InputStream_ReadAheadLimitMonitor_Prop_1_Category_match= false;
	InputStream_ReadAheadLimitMonitor(){
		Prop_1_state = 0;
	}

	public final int getState(){
		return Prop_1_state;
	}
	/**
	 * Both limit and rest restart at p, so any earlier overdraw is forgotten; RVM_lastevent codes
	 * 0 to 4 feed terminateInternal.
	 */
	final boolean Prop_1_event_mark(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i, int p) {
		limit = p;
		rest = p;
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_mark[Prop_1_state];
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = Prop_1_state == 1;
		
		return true;
	}
	final boolean Prop_1_event_read1(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i, int n) {
		// A result of -1 means end of stream and consumes nothing; for example, after mark(2),
		// three byte-returning reads give rest 1, 0 and -1, and the third records LOC.
		if (n != -1)  {
            rest--;
           if (rest < 0)  {
              LOC = ViolationRecorder.getLineOfCode(sp_Defined);
           }
        }
        RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_read1[Prop_1_state];
		
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = Prop_1_state == 1;
						
		return true;
	}
	final boolean Prop_1_event_readn(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i, int n) {
		// n is the byte count returned; after mark(10), reads of 8 then 5 give rest 2 then -3.
		if (n != -1)  {
           rest = rest - n;
          if (rest < 0)  {
             LOC = ViolationRecorder.getLineOfCode(sp_Defined);
          }
       }
       RVM_lastevent = 2;
		
		Prop_1_state = Prop_1_transition_readn[Prop_1_state];
		
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = Prop_1_state == 1;
						
		return true;
	}
	final boolean Prop_1_event_badreset(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i) {
		// The guard fails for a non-negative budget, returning false with state and lastevent
		// untouched; otherwise limit and rest are zeroed.
		if (!(rest < 0))  {
           return false;
        }
        limit = 0;
        rest = 0;
        RVM_lastevent = 3;
		
		Prop_1_state = Prop_1_transition_badreset[Prop_1_state];
		
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = Prop_1_state == 1;
						
		return true;
	}
	final boolean Prop_1_event_goodreset(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw, InputStream i) {
		// This guard is the exact complement of badreset's, so any rest value admits only one of
		// the two. Reset rewinds to the mark, so the full budget returns.
		if (!(rest >= 0))  {
           return false;
        }
        rest = limit;
        RVM_lastevent = 4;
		
		Prop_1_state = Prop_1_transition_goodreset[Prop_1_state];
		
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = Prop_1_state == 1;
						
		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart sp_Defined, JoinPoint.StaticPart sp_Raw) {
 
       RVMLogging.out.println( 
           RVMLogging.Level.CRITICAL, "Specification InputStream_ReadAheadLimit has been violated on line " + ViolationRecorder.getLineOfCode(sp_Defined)
              + ". " + "Documentation for this property can be found at " 
              + "https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/InputStream_ReadAheadLimit.mop" );
       RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The position mark has been invalidated."  );
       // The read line is reported only when a read actually exhausted the budget.
       if(LOC != null){
          RVMLogging.out.println(RVMLogging.Level.CRITICAL, "read() at line " + LOC + " invalidated the mark."  );
       }

		return;
	}
	/**
	 * Only the state machine returns to its start; limit, rest and LOC keep their values.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = false;
	}

boolean alive_parameters_0 = true;
/**
 * idnum 0 marks the stream dead. A monitor with no event yet (-1) never terminates here, while
 * after any event 0 to 4 it terminates once the stream is dead.
 */
protected final void terminateInternal(int idnum){
	switch(idnum){
		case 0:
		alive_parameters_0 = false;
		break;
	}
	switch(RVM_lastevent){
		case -1:
			return;
		case 0:
		if(!alive_parameters_0){
			 RVM_terminated = true;
			return;
		}
		break;
		case 1:
		if(!alive_parameters_0){
			 RVM_terminated = true;
			return;
		}
		break;
		case 2:
		if(!alive_parameters_0){
			 RVM_terminated = true;
			return;
		}
		break;
		case 3:
		if(!alive_parameters_0){
			 RVM_terminated = true;
			return;
		}
		break;
		case 4:
		if(!alive_parameters_0){
			 RVM_terminated = true;
			return;
		}
		break;
	}
	return ;
}
	/**
	 * These counts match the five transition tables and the three states they index.
	 */
	public static int getNumberOfEvents(){
		return 5;
	}

	public static int getNumberOfStates(){
		return 3;
	}



}
