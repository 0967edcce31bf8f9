/*
 * Holds a growable list of PipedOutputStream_UnconnectedWriteMonitor instances and fans each event
 * out to all of them. Each of the six event methods runs the same sweep: clear the failure flag,
 * walk the first size slots, drop monitors already terminated by sliding the live ones left,
 * deliver the event to each live one, record and report any failure, then null out the vacated
 * tail and shrink size. The elements array and size come from AbstractMonitorSet and are changed
 * in place, and these methods take no lock themselves.
 */
package mop;

final class PipedOutputStream_UnconnectedWriteMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<PipedOutputStream_UnconnectedWriteMonitor>
{
	/**
	 * True after an event method returns if at least one monitor in the set entered its failure
	 * category on that event; every event method clears it first, so it never carries over from an
	 * earlier event.
	 */
	boolean failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;


	/**
	 * Starts empty with four slots.
	 */
	PipedOutputStream_UnconnectedWriteMonitor_Set()
	{
		this.size = 0;
		this.elements = new PipedOutputStream_UnconnectedWriteMonitor[4];
	}

	/**
	 * Sweep example with size 3 and elements [A, B, C] where B is terminated: A stays at slot 0
	 * and gets the event, B is skipped, C moves to slot 1 and gets the event, slot 2 is nulled and
	 * size becomes 2. Kept monitors keep their relative order.
	 */
	final void event_create(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o)
	{
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// c counts the live monitors kept so far and never exceeds i, so writing to elements[c]
		// never overwrites a monitor not yet visited.
		int c = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];

			// Termination is checked before the event is delivered; a monitor whose isTerminated
			// only turns true afterwards is kept until the next sweep.
			if(!monitor.isTerminated()){
				elements[c] = monitor;
				c++;

				PipedOutputStream_UnconnectedWriteMonitor mon = monitor;
				monitor.Prop_1_event_create( thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
                // The per-monitor flag is ORed in, so one failing monitor marks the whole set,
                // while the handler below runs once for each failing monitor.
                failPipedOutputStreamUnconnectedWriteMonitorProp1 |= mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
				if(mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail) {
					mon.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
				}

			}

		}

		// Nulling the slots past the new size drops the set's references to removed monitors so
		// they can be garbage collected, and keeps every slot at or beyond size null.
		for(int i = c; i < size; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Same sweep as event_create, forwarding the create_io event instead.
	 */
	final void event_create_io(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o)
	{
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		int c = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];

			if(!monitor.isTerminated()){
				elements[c] = monitor;
				c++;

				PipedOutputStream_UnconnectedWriteMonitor mon = monitor;
				monitor.Prop_1_event_create_io( thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
                failPipedOutputStreamUnconnectedWriteMonitorProp1 |= mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
				if(mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail) {
					mon.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
				}

			}

		}

		for(int i = c; i < size; i++) {
			elements[i] = null;
		}
		size = c;
	}

	final void event_create_oi(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o)
	{
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		int c = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];

			if(!monitor.isTerminated()){
				elements[c] = monitor;
				c++;

				PipedOutputStream_UnconnectedWriteMonitor mon = monitor;
				monitor.Prop_1_event_create_oi( thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
                failPipedOutputStreamUnconnectedWriteMonitorProp1 |= mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
				if(mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail) {
					mon.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
				}

			}

		}

		for(int i = c; i < size; i++) {
			elements[i] = null;
		}
		size = c;
	}

	final void event_connect1(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o)
	{
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		int c = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];

			if(!monitor.isTerminated()){
				elements[c] = monitor;
				c++;

				PipedOutputStream_UnconnectedWriteMonitor mon = monitor;
				monitor.Prop_1_event_connect1( thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
                failPipedOutputStreamUnconnectedWriteMonitorProp1 |= mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
				if(mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail) {
					mon.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
				}

			}

		}

		for(int i = c; i < size; i++) {
			elements[i] = null;
		}
		size = c;
	}

	final void event_connect2(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o)
	{
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		int c = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];

			if(!monitor.isTerminated()){
				elements[c] = monitor;
				c++;

				PipedOutputStream_UnconnectedWriteMonitor mon = monitor;
				monitor.Prop_1_event_connect2( thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
                failPipedOutputStreamUnconnectedWriteMonitorProp1 |= mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
				if(mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail) {
					mon.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
				}

			}

		}

		for(int i = c; i < size; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Same sweep for writes; with size 0 it returns with the flag false and the array untouched.
	 */
	final void event_write(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, org.aspectj.lang.JoinPoint.StaticPart thisEnclosingJoinPointStaticPart,java.io.PipedOutputStream o)
	{
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		int c = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];

			if(!monitor.isTerminated()){
				elements[c] = monitor;
				c++;

				PipedOutputStream_UnconnectedWriteMonitor mon = monitor;
				monitor.Prop_1_event_write( thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart, o);
                failPipedOutputStreamUnconnectedWriteMonitorProp1 |= mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
				if(mon.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail) {
					mon.Prop_1_handler_fail(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart);
				}

			}

		}

		for(int i = c; i < size; i++) {
			elements[i] = null;
		}
		size = c;
	}


}
