/*
 * Keeps a growable array of read-ahead-limit monitors and passes each stream event (mark, read1,
 * readn, badreset, goodreset) to every live monitor in it. Each event method makes the same pass.
 * It clears the set-wide match flag, then walks the array once, sending the event to each monitor
 * that is not terminated. It ORs that monitor's match flag into the set flag and runs the
 * monitor's match handler, then squeezes terminated monitors out in place. The elements and size
 * fields from AbstractMonitorSet are the shared state, and live monitors keep their relative
 * order.
 */
package mop;

final class InputStream_ReadAheadLimitMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<InputStream_ReadAheadLimitMonitor>{
   /**
    * True after an event when at least one live monitor reported a match; every event method
    * clears it first, so it never carries over from an earlier event.
    */
   boolean matchInputStreamReadAheadLimitMonitorProp1 = false;
   InputStream_ReadAheadLimitMonitor_Set(){
      // size marks the occupied prefix of elements, and each event pass nulls the slots it frees
      // past the new size.
      elements = new InputStream_ReadAheadLimitMonitor[4];
      size = 0;
   }

   final void event_mark( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p , int l ) {
      matchInputStreamReadAheadLimitMonitorProp1 = false;
      
      // Counts terminated monitors seen so far, and each live monitor is copied back by that many
      // slots. Example with size 5 and slots 1 and 3 terminated: slot 2 moves to 1, slot 4 moves
      // to 2, and mop_dead ends at 2.
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_ReadAheadLimitMonitor monitor = elements[mop_i];
         // A terminated monitor gets no event and is not copied forward, which drops it from the
         // set.
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_ReadAheadLimitMonitor matchedMonitor = monitor;
         // The monitor updates its own match flag for this event, so the read of that flag must
         // come after this call.
         monitor.Prop_1_event_mark(mop_AJPoint, Prop_1_AJPoint, p , l);
         matchInputStreamReadAheadLimitMonitorProp1 |= matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
         if(matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
            matchedMonitor.Prop_1_handler_match(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      // Clears the tail left over by the shift so removed monitors are no longer referenced; in
      // the example above slots 3 and 4 become null and size drops to 3.
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   final void event_read1( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p , int l ) {
      // Same pass as event_mark, forwarding the read1 event with stream p and value l.
      matchInputStreamReadAheadLimitMonitorProp1 = false;
      
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_ReadAheadLimitMonitor monitor = elements[mop_i];
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_ReadAheadLimitMonitor matchedMonitor = monitor;
         monitor.Prop_1_event_read1(mop_AJPoint, Prop_1_AJPoint, p , l);
         matchInputStreamReadAheadLimitMonitorProp1 |= matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
         if(matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
            matchedMonitor.Prop_1_handler_match(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   final void event_readn( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p , int l ) {
      // Same pass, forwarding the readn event with l passed on unchanged.
      matchInputStreamReadAheadLimitMonitorProp1 = false;
      
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_ReadAheadLimitMonitor monitor = elements[mop_i];
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_ReadAheadLimitMonitor matchedMonitor = monitor;
         monitor.Prop_1_event_readn(mop_AJPoint, Prop_1_AJPoint, p , l);
         matchInputStreamReadAheadLimitMonitorProp1 |= matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
         if(matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
            matchedMonitor.Prop_1_handler_match(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   final void event_badreset( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p ) {
      // Same pass for the badreset event, which carries only the stream.
      matchInputStreamReadAheadLimitMonitorProp1 = false;
      
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_ReadAheadLimitMonitor monitor = elements[mop_i];
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_ReadAheadLimitMonitor matchedMonitor = monitor;
         monitor.Prop_1_event_badreset(mop_AJPoint, Prop_1_AJPoint, p );
         matchInputStreamReadAheadLimitMonitorProp1 |= matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
         if(matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
            matchedMonitor.Prop_1_handler_match(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   final void event_goodreset( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p ) {
      // Same pass for the goodreset event, which also carries only the stream.
      matchInputStreamReadAheadLimitMonitorProp1 = false;
      
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_ReadAheadLimitMonitor monitor = elements[mop_i];
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_ReadAheadLimitMonitor matchedMonitor = monitor;
         monitor.Prop_1_event_goodreset(mop_AJPoint, Prop_1_AJPoint, p );
         matchInputStreamReadAheadLimitMonitorProp1 |= matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
         if(matchedMonitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
            matchedMonitor.Prop_1_handler_match(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   
}
