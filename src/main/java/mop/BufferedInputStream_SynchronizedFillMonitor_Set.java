/*
 * Delivers a fill event to every live BufferedInputStream_SynchronizedFillMonitor in a group,
 * drops terminated ones and records whether any of them matched. It uses the same single-pass
 * compaction as the other monitor sets.
 */
package mop;

@SuppressWarnings("all")
final class BufferedInputStream_SynchronizedFillMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<BufferedInputStream_SynchronizedFillMonitor>{
	boolean matchBufferedInputStreamSynchronizedFillMonitorProp1 = false;
	BufferedInputStream_SynchronizedFillMonitor_Set(){
		this.size = 0;
		this.elements = new BufferedInputStream_SynchronizedFillMonitor[4];
	}

	final void event_fill(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.io.BufferedInputStream i){
		// Cleared on each event, so it shows only whether this fill matched in some monitor.
		matchBufferedInputStreamSynchronizedFillMonitorProp1 = false;
		// Named i1 because i is the stream parameter; it is the write index and becomes the new
		// size.
		int i1 = 0;
		// live monitors are compacted to the front; terminated ones are dropped
		for(int numAlive = 0; numAlive < size; numAlive++){
			BufferedInputStream_SynchronizedFillMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i1] = monitor;
				i1 = i1 + 1;
				BufferedInputStream_SynchronizedFillMonitor monitor_clone = monitor;
				monitor.Prop_1_event_fill(staticPart, enclosingStaticJoinPointPoint,i);
				matchBufferedInputStreamSynchronizedFillMonitorProp1 |= monitor_clone.BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match;

				if(monitor_clone.BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match)
				{
					monitor_clone.Prop_1_handler_match(staticPart, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i1; j < size; j++){
			elements[j] = null;
		}
		size = i1;
	}
}
