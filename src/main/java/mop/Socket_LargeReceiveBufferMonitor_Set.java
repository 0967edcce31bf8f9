/*
 * Holds the monitors for one set of bindings in a compact array and delivers each event to every
 * one still alive. Each event method clears the set-level match flag and walks elements[0..size),
 * dropping terminated monitors by sliding the survivors down. It passes the event to each
 * survivor, ORs that monitor's match flag into the set flag and runs its match handler. It then
 * nulls the freed tail and shrinks size. The four event methods differ only in which monitor
 * method they call.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_LargeReceiveBufferMonitor_Set extends AbstractMonitorSet<Socket_LargeReceiveBufferMonitor>{
	
	/** Boolean for whether there was a match, for each slice **/
	boolean matchSocketLargeReceiveBufferMonitorProp1;
	/**
	 * Starts empty with room for four monitors; elements and size come from AbstractMonitorSet.
	 */
	Socket_LargeReceiveBufferMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_LargeReceiveBufferMonitor[4];
	}
	
	/** CREATION EVENTS **/
	
	final void event_create_connected(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		// Reset first, so the flag reports only a match caused by this event.
		matchSocketLargeReceiveBufferMonitorProp1 = false;
		// numAlive is the write index and never passes i, so copying a survivor down never
		// overwrites a slot not yet read.
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_LargeReceiveBufferMonitor monitor = (Socket_LargeReceiveBufferMonitor)this.elements[i];
			// A terminated monitor gets no event and is not copied, which removes it from the set.
			if(!monitor.isTerminated()){
				// Example: [A, B terminated, C] with size 3 leaves A at 0 and C at 1, so numAlive
				// ends at 2.
				this.elements[numAlive++] = monitor;
				monitor.Prop_1_event_create_connected(sourceLocation, enclosingJoinPointStaticPart, sock);
				Socket_LargeReceiveBufferMonitor updatedMonitor = monitor;
				// The OR keeps the set flag true if any monitor matched on this event.
				this.matchSocketLargeReceiveBufferMonitorProp1 |= updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if(updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match == true){
					// The handler runs once per matching monitor, so two matching monitors report
					// twice.
					updatedMonitor.Prop_1_handler_match(sourceLocation, enclosingJoinPointStaticPart);
				}   
			}
		}
		// Clears the slots past the survivors, slot 2 in the example, so dropped monitors are no
		// longer referenced from the array.
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		// size now counts only the survivors, so the next event walks the shorter range.
		this.size = numAlive;
	}
	
	final void event_create_unconnected(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		matchSocketLargeReceiveBufferMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_LargeReceiveBufferMonitor monitor = (Socket_LargeReceiveBufferMonitor)this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[numAlive++] = monitor;
				monitor.Prop_1_event_create_unconnected(sourceLocation, enclosingJoinPointStaticPart, sock);
				Socket_LargeReceiveBufferMonitor updatedMonitor = monitor;
				this.matchSocketLargeReceiveBufferMonitorProp1 |= updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if(updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match == true){
					updatedMonitor.Prop_1_handler_match(sourceLocation, enclosingJoinPointStaticPart);
				}   
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}
	
	final void event_connect(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock) {
		matchSocketLargeReceiveBufferMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_LargeReceiveBufferMonitor monitor = (Socket_LargeReceiveBufferMonitor)this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[numAlive++] = monitor;
				monitor.Prop_1_event_connect(sourceLocation, enclosingJoinPointStaticPart, sock);
				Socket_LargeReceiveBufferMonitor updatedMonitor = monitor;
				this.matchSocketLargeReceiveBufferMonitorProp1 |= updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if(updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match == true){
					updatedMonitor.Prop_1_handler_match(sourceLocation, enclosingJoinPointStaticPart);
				}   
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}
	
	
	/** OTHER EVENTS **/
	
	final void event_set(JoinPoint.StaticPart sourceLocation, JoinPoint.StaticPart enclosingJoinPointStaticPart, Socket sock, int size) {
		matchSocketLargeReceiveBufferMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i < this.size; i++) {
			Socket_LargeReceiveBufferMonitor monitor = (Socket_LargeReceiveBufferMonitor)this.elements[i];
			if(!monitor.isTerminated()){
				this.elements[numAlive++] = monitor;
				// Only the set event carries the requested buffer size through to the monitor.
				monitor.Prop_1_event_set(sourceLocation, enclosingJoinPointStaticPart, sock, size);
				Socket_LargeReceiveBufferMonitor updatedMonitor = monitor;
				this.matchSocketLargeReceiveBufferMonitorProp1 |= updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match;
				if(updatedMonitor.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match == true){
					updatedMonitor.Prop_1_handler_match(sourceLocation, enclosingJoinPointStaticPart);
				}   
			}
		}
		for(int i = numAlive; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = numAlive;
	}
	
	
}
