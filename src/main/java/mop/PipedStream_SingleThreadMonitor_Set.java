/*
 * Holds an array of PipedStream_SingleThreadMonitor instances and delivers one event to all of
 * them at a time. Each event method makes a single pass over the array. The pass drops terminated
 * monitors by sliding the live ones to the front, forwards the event to each live monitor, and
 * runs the fail handler of any monitor whose fail flag is set afterwards. It then nulls the freed
 * tail and shrinks size.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.aspectj.lang.JoinPoint;

final class PipedStream_SingleThreadMonitor_Set extends AbstractMonitorSet<PipedStream_SingleThreadMonitor> {
	/**
	 * OR of the live monitors' fail flags after the latest event; it is cleared at the start of
	 * every event method, so it never carries over from an earlier event.
	 */
	boolean failPipedStreamSingleThreadMonitorProp1;
	PipedStream_SingleThreadMonitor_Set(){
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new  PipedStream_SingleThreadMonitor[4];
	}



	final void event_create1(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, PipedOutputStream o, PipedInputStream i) {
		// Cleared first, so an empty set, or one whose monitors are all terminated, reports no
		// failure.
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		for(int i_ = 0; i_ < size; i_++){
			PipedStream_SingleThreadMonitor monitor = elements[i_];
			if(!(monitor.isTerminated())) {
				// Writing in place is harmless because numAlive never exceeds i_, so this only
				// overwrites a slot already read.
				elements[numAlive] = monitor;
				numAlive++;
				PipedStream_SingleThreadMonitor monitor_ = monitor;
				// Terminated monitors are skipped, so they never see this event.
				monitor.Prop_1_event_create1(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o, i);
				failPipedStreamSingleThreadMonitorProp1 |= monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				// The handler runs right after this monitor's own step, before the next monitor is
				// stepped.
				if(monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
				monitor_.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
			}
		}
	}
	// Nulls the slots past the live ones so dropped monitors are no longer referenced; for example
	// [A terminated, B, C] with size 3 becomes [B, C, null] with size 2.
	for(int i_ = numAlive; i_ < size; i_++) {
		elements[i_] = null;
	}
		size = numAlive;
}


/**
 * Same pass as event_create1, stepping each monitor with its create2 transition; here the input
 * stream comes first.
 */
final void event_create2(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, PipedInputStream i, PipedOutputStream o) {
	failPipedStreamSingleThreadMonitorProp1 = false;
	int numAlive = 0;
	for(int i_ = 0; i_ < size; i_++){
		PipedStream_SingleThreadMonitor monitor = elements[i_];
		if(!(monitor.isTerminated())) {
			elements[numAlive] = monitor;
			numAlive++;
			PipedStream_SingleThreadMonitor monitor_ = monitor;
			monitor.Prop_1_event_create2(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i, o);
			failPipedStreamSingleThreadMonitorProp1 |= monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
			if(monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
			monitor_.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
		}
	}
}
for(int i_ = numAlive; i_ < size; i_++) {
	elements[i_] = null;
}
	size = numAlive;
}


/**
 * Same pass with the create3 transition, input stream first.
 */
final void event_create3(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, PipedInputStream i, PipedOutputStream o) {
	failPipedStreamSingleThreadMonitorProp1 = false;
	int numAlive = 0;
	for(int i_ = 0; i_ < size; i_++){
		PipedStream_SingleThreadMonitor monitor = elements[i_];
		if(!(monitor.isTerminated())) {
			elements[numAlive] = monitor;
			numAlive++;
			PipedStream_SingleThreadMonitor monitor_ = monitor;
			monitor.Prop_1_event_create3(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i, o);
			failPipedStreamSingleThreadMonitorProp1 |= monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
			if(monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
			monitor_.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
		}
	}
}
for(int i_ = numAlive; i_ < size; i_++) {
	elements[i_] = null;
}
	size = numAlive;
}


/**
 * Same pass with the create4 transition, output stream first like create1.
 */
final void event_create4(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, PipedOutputStream o, PipedInputStream i) {
	failPipedStreamSingleThreadMonitorProp1 = false;
	int numAlive = 0;
	for(int i_ = 0; i_ < size; i_++){
		PipedStream_SingleThreadMonitor monitor = elements[i_];
		if(!(monitor.isTerminated())) {
			elements[numAlive] = monitor;
			numAlive++;
			PipedStream_SingleThreadMonitor monitor_ = monitor;
			monitor.Prop_1_event_create4(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o, i);
			failPipedStreamSingleThreadMonitorProp1 |= monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
			if(monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
			monitor_.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
		}
	}
}
for(int i_ = numAlive; i_ < size; i_++) {
	elements[i_] = null;
}
	size = numAlive;
}


/**
 * Same compaction and dispatch for a write, also passing the writing thread; the index is named i
 * because no parameter uses that name here.
 */
final void event_write(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, PipedOutputStream o, Thread t) {
	failPipedStreamSingleThreadMonitorProp1 = false;
	int numAlive = 0;
	for(int i = 0; i < size; i++){
		PipedStream_SingleThreadMonitor monitor = elements[i];
		if(!(monitor.isTerminated())) {
			elements[numAlive] = monitor;
			numAlive++;
			PipedStream_SingleThreadMonitor monitor_ = monitor;
			monitor.Prop_1_event_write(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o, t);
			failPipedStreamSingleThreadMonitorProp1 |= monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
			if(monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
			monitor_.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
		}
	}
}
for(int i = numAlive; i < size; i++) {
	elements[i] = null;
}
	size = numAlive;
}


/**
 * Same pass for a read with the reading thread; the stream parameter is i, so the index is i_.
 */
final void event_read(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart, PipedInputStream i, Thread t) {
	failPipedStreamSingleThreadMonitorProp1 = false;
	int numAlive = 0;
	for(int i_ = 0; i_ < size; i_++){
		PipedStream_SingleThreadMonitor monitor = elements[i_];
		if(!(monitor.isTerminated())) {
			elements[numAlive] = monitor;
			numAlive++;
			PipedStream_SingleThreadMonitor monitor_ = monitor;
			monitor.Prop_1_event_read(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, i, t);
			failPipedStreamSingleThreadMonitorProp1 |= monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
			if(monitor_.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
			monitor_.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
		}
	}
}
for(int i_ = numAlive; i_ < size; i_++) {
	elements[i_] = null;
}
	size = numAlive;
}

}
