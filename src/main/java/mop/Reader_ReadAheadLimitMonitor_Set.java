/*
 * Holds the monitors that receive one dispatched event and delivers the event to all of them in a
 * single pass. Each event_ method clears the aggregate match flag, compacts the backing array in
 * place so terminated monitors drop out, forwards the event to each live monitor, ORs in that
 * monitor's match flag and calls its handler at once on a match. After the pass, the vacated tail
 * slots are nulled and size shrinks to the live count. The five methods differ only in which
 * monitor event they forward.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class Reader_ReadAheadLimitMonitor_Set extends AbstractMonitorSet<Reader_ReadAheadLimitMonitor> {

	/**
	 * True after an event if at least one live monitor reached its match state during that event.
	 */
	boolean matchReaderReadAheadLimitMonitorProp1;

	Reader_ReadAheadLimitMonitor_Set(){
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new Reader_ReadAheadLimitMonitor[4];
	}

	final void event_mark(JoinPoint.StaticPart Prop_1_event_mark_aspectLocation, JoinPoint.StaticPart Prop_1_event_mark_enclosingStaticAspectJLocation, java.io.Reader r, int l) {
		// Cleared first so the flag reflects only the current event.
		this.matchReaderReadAheadLimitMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<this.size; i++){
			Reader_ReadAheadLimitMonitor monitor = elements[i];
			// Terminated monitors receive no event and are not copied forward.
			if(!monitor.isTerminated()) {
				// In-place compaction: numAlive never exceeds i, so this write never overwrites an
				// unvisited slot. Example: [A terminated, B, C] becomes [B, C] with size 2.
				elements[numAlive++] = monitor;
				Reader_ReadAheadLimitMonitor mImpl = (Reader_ReadAheadLimitMonitor)monitor;
				mImpl.Prop_1_event_mark(Prop_1_event_mark_aspectLocation, Prop_1_event_mark_enclosingStaticAspectJLocation, r, l);
				this.matchReaderReadAheadLimitMonitorProp1 |= mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match;
				// The handler runs right after this monitor's transition, before later monitors
				// see the event.
				if(mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match) {
					mImpl.Prop_1_handler_match(Prop_1_event_mark_aspectLocation, Prop_1_event_mark_enclosingStaticAspectJLocation);
				}
			}
		}
		// Nulls the vacated slots so dropped monitors are no longer referenced; with size 3 and
		// two alive, slot 2 is cleared.
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	final void event_read1(JoinPoint.StaticPart Prop_1_event_read1_aspectLocation, JoinPoint.StaticPart Prop_1_event_read1_enclosingStaticAspectJLocation, java.io.Reader r, int k) {
		this.matchReaderReadAheadLimitMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<this.size; i++){
			Reader_ReadAheadLimitMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				Reader_ReadAheadLimitMonitor mImpl = (Reader_ReadAheadLimitMonitor)monitor;
				mImpl.Prop_1_event_read1(Prop_1_event_read1_aspectLocation, Prop_1_event_read1_enclosingStaticAspectJLocation, r, k);
				this.matchReaderReadAheadLimitMonitorProp1 |= mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match;
				if(mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match) {
					mImpl.Prop_1_handler_match(Prop_1_event_read1_aspectLocation, Prop_1_event_read1_enclosingStaticAspectJLocation);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	final void event_readn(JoinPoint.StaticPart Prop_1_event_readn_aspectLocation, JoinPoint.StaticPart Prop_1_event_readn_enclosingStaticAspectJLocation, java.io.Reader r, int k) {
		this.matchReaderReadAheadLimitMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<this.size; i++){
			Reader_ReadAheadLimitMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				Reader_ReadAheadLimitMonitor mImpl = (Reader_ReadAheadLimitMonitor)monitor;
				mImpl.Prop_1_event_readn(Prop_1_event_readn_aspectLocation, Prop_1_event_readn_enclosingStaticAspectJLocation, r, k);
				this.matchReaderReadAheadLimitMonitorProp1 |= mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match;
				if(mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match) {
					mImpl.Prop_1_handler_match(Prop_1_event_readn_aspectLocation, Prop_1_event_readn_enclosingStaticAspectJLocation);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	final void event_badreset(JoinPoint.StaticPart Prop_1_event_badreset_aspectLocation, JoinPoint.StaticPart Prop_1_event_badreset_enclosingStaticAspectJLocation, java.io.Reader r) {
		this.matchReaderReadAheadLimitMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<this.size; i++){
			Reader_ReadAheadLimitMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				Reader_ReadAheadLimitMonitor mImpl = (Reader_ReadAheadLimitMonitor)monitor;
				// The return value is not checked; when the monitor's rest guard returns false,
				// its match flag keeps the value set by its previous event.
				mImpl.Prop_1_event_badreset(Prop_1_event_badreset_aspectLocation, Prop_1_event_badreset_enclosingStaticAspectJLocation, r);
				this.matchReaderReadAheadLimitMonitorProp1 |= mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match;
				if(mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match) {
					mImpl.Prop_1_handler_match(Prop_1_event_badreset_aspectLocation, Prop_1_event_badreset_enclosingStaticAspectJLocation);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	final void event_goodreset(JoinPoint.StaticPart Prop_1_event_goodreset_aspectLocation, JoinPoint.StaticPart Prop_1_event_goodreset_enclosingStaticAspectJLocation, java.io.Reader r) {
		this.matchReaderReadAheadLimitMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<this.size; i++){
			Reader_ReadAheadLimitMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				Reader_ReadAheadLimitMonitor mImpl = (Reader_ReadAheadLimitMonitor)monitor;
				// Same pattern as badreset: a monitor whose guard rejects the event leaves its
				// state and match flag as they were.
				mImpl.Prop_1_event_goodreset(Prop_1_event_goodreset_aspectLocation, Prop_1_event_goodreset_enclosingStaticAspectJLocation, r);
				this.matchReaderReadAheadLimitMonitorProp1 |= mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match;
				if(mImpl.Reader_ReadAheadLimitMonitor_Prop_1_Category_match) {
					mImpl.Prop_1_handler_match(Prop_1_event_goodreset_aspectLocation, Prop_1_event_goodreset_enclosingStaticAspectJLocation);
				}
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

}
