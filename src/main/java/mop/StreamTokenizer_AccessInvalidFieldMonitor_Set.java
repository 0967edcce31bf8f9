/*
 * Holds a compacting array of StreamTokenizer_AccessInvalidFieldMonitor objects and delivers each
 * tokenizer event to them. Every event method makes the same single pass over the array. It skips
 * terminated monitors while sliding live ones to the front, forwards the event to each live
 * monitor, and calls that monitor's fail handler when its fail flag is set. It also ORs those
 * flags into a set-wide field. Afterwards the tail of the array is nulled and size shrinks to the
 * number of live monitors.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.StreamTokenizer;

import org.aspectj.lang.JoinPoint;

final class StreamTokenizer_AccessInvalidFieldMonitor_Set extends
		AbstractMonitorSet<StreamTokenizer_AccessInvalidFieldMonitor> {
	//Fields
	boolean failStreamTokenizerAccessInvalidFieldMonitorProp1; 

	//Constructor
	StreamTokenizer_AccessInvalidFieldMonitor_Set(){
		this.size = 0;
		// The set starts empty with four slots. Scans are bounded by size, not by the array
		// length.
		this.elements = new StreamTokenizer_AccessInvalidFieldMonitor[4];
	}

	// Each event dispatches to live monitors and compacts out terminated ones
	final void event_nexttoken_word(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StreamTokenizer tokenizer, int t){
		// The flag is cleared first, so after the pass it is true only if some live monitor failed
		// on this event and not on an earlier one.
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		int i=0, j=0;
		// elements[i] is used without a null check, so every slot below size must hold a monitor.
		// The compaction below keeps that true.
		for(; i<size; i++){
			StreamTokenizer_AccessInvalidFieldMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				// j trails i, and each live monitor is copied down to the next free slot. Example:
				// with size 3 and the monitor at index 1 terminated, slots 0 and 1 end up holding
				// the former 0 and 2, and j ends at 2.
				elements[j] = monitor;
				++j;
				StreamTokenizer_AccessInvalidFieldMonitor monitor1 = monitor;
				// Each live monitor gets the event, and its fail flag is read only after the event
				// has been applied.
				monitor.Prop_1_event_nexttoken_word(staticPart,enclosingStaticPart, tokenizer, t);
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail){
					// The handler runs once per failing monitor, so two failing monitors give two
					// reports for one event.
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		// This clears the slots freed by compaction so dropped monitors are no longer referenced.
		// In the example, index 2 is set to null and size becomes 2.
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}

	/**
	 * Same pass as event_nexttoken_word, forwarding t to Prop_1_event_nexttoken_num.
	 */
	final void event_nexttoken_num(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StreamTokenizer tokenizer, int t){
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		int i=0, j=0;
		for(; i<size; i++){
			StreamTokenizer_AccessInvalidFieldMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StreamTokenizer_AccessInvalidFieldMonitor monitor1 = monitor;
				monitor.Prop_1_event_nexttoken_num(staticPart,enclosingStaticPart, tokenizer, t);
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}

	/**
	 * Same pass, forwarding t to Prop_1_event_nexttoken_eol.
	 */
	final void event_nexttoken_eol(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StreamTokenizer tokenizer, int t){
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		int i=0, j=0;
		for(; i<size; i++){
			StreamTokenizer_AccessInvalidFieldMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StreamTokenizer_AccessInvalidFieldMonitor monitor1 = monitor;
				monitor.Prop_1_event_nexttoken_eol(staticPart,enclosingStaticPart, tokenizer, t);
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}

	/**
	 * Same pass, forwarding t to Prop_1_event_nexttoken_eof.
	 */
	final void event_nexttoken_eof(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StreamTokenizer tokenizer, int t){
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		int i=0, j=0;
		for(; i<size; i++){
			StreamTokenizer_AccessInvalidFieldMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StreamTokenizer_AccessInvalidFieldMonitor monitor1 = monitor;
				monitor.Prop_1_event_nexttoken_eof(staticPart,enclosingStaticPart, tokenizer, t);
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}

	/**
	 * Same pass for a read of sval. A field read has no token type, so only the tokenizer is
	 * passed on.
	 */
	final void event_sval(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StreamTokenizer tokenizer){
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		int i=0, j=0;
		for(; i<size; i++){
			StreamTokenizer_AccessInvalidFieldMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StreamTokenizer_AccessInvalidFieldMonitor monitor1 = monitor;
				monitor.Prop_1_event_sval(staticPart,enclosingStaticPart, tokenizer);
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}

	/**
	 * Same pass for a read of nval, again with no token type.
	 */
	final void event_nval(JoinPoint.StaticPart staticPart, JoinPoint.StaticPart enclosingStaticPart, StreamTokenizer tokenizer){
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		int i=0, j=0;
		for(; i<size; i++){
			StreamTokenizer_AccessInvalidFieldMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[j] = monitor;
				++j;
				StreamTokenizer_AccessInvalidFieldMonitor monitor1 = monitor;
				monitor.Prop_1_event_nval(staticPart,enclosingStaticPart, tokenizer);
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor1.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail){
					monitor1.Prop_1_handler_fail(staticPart,enclosingStaticPart);
				}
			}
		}
		for(int c = j; c<size; c++){
			elements[c]=null;
		}
		size=j;
	}
}
