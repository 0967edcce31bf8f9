/*
 * Keeps unmarked-reset monitors in an array, passes each mark or reset event to every live one,
 * and calls Prop_1_handler_fail for each monitor that lands in its fail state. Both event methods
 * clear the set-wide fail flag, walk the array once and forward the event to monitors that are not
 * terminated. They OR the monitors' fail flags together, shift survivors left over terminated
 * ones, then null the freed tail and shrink size.
 */
package mop;

final class InputStream_UnmarkedResetMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<InputStream_UnmarkedResetMonitor>{
   /**
    * True when at least one live monitor failed on the latest event.
    */
   boolean failInputStreamUnmarkedResetMonitorProp1 = false;
   InputStream_UnmarkedResetMonitor_Set(){
      elements = new InputStream_UnmarkedResetMonitor[4];
      size = 0;
   }

   final void event_mark( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p ) {
      failInputStreamUnmarkedResetMonitorProp1 = false;
      
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_UnmarkedResetMonitor monitor = elements[mop_i];
         // A terminated monitor is skipped and counted so that later live monitors shift left past
         // it.
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_UnmarkedResetMonitor matchedMonitor = monitor;
         monitor.Prop_1_event_mark(mop_AJPoint, Prop_1_AJPoint, p );
         failInputStreamUnmarkedResetMonitorProp1 |= matchedMonitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail;
         if(matchedMonitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail) {
            matchedMonitor.Prop_1_handler_fail(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   final void event_reset( org.aspectj.lang.JoinPoint.StaticPart mop_AJPoint, org.aspectj.lang.JoinPoint.StaticPart Prop_1_AJPoint, java.io.InputStream p ) {
      // A reset on a monitor still in its start state moves it to fail, so its handler runs during
      // this pass.
      failInputStreamUnmarkedResetMonitorProp1 = false;
      
      int mop_dead = 0;
      for( int mop_i = 0; mop_i < size; mop_i++ ){
         InputStream_UnmarkedResetMonitor monitor = elements[mop_i];
         if( monitor.isTerminated() ) { mop_dead++; continue; }
         elements[mop_i-mop_dead] = elements[mop_i];
         InputStream_UnmarkedResetMonitor matchedMonitor = monitor;
         monitor.Prop_1_event_reset(mop_AJPoint, Prop_1_AJPoint, p );
         failInputStreamUnmarkedResetMonitorProp1 |= matchedMonitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail;
         if(matchedMonitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail) {
            matchedMonitor.Prop_1_handler_fail(mop_AJPoint, Prop_1_AJPoint);
         }
      }
      for( int mop_i = size-mop_dead; mop_i < size; mop_i++ ) {
         elements[mop_i] = null;
      }
      size = size - mop_dead;
   }

   
}
