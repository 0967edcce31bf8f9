/*
 * Sends each sort, modify and binary-search event to a group of
 * Arrays_SortBeforeBinarySearchMonitor instances held in the array inherited from the monitor-set
 * base class. Every event method makes the same single pass. It clears the group's fail flag, then
 * walks the first size slots and skips monitors that are already terminated. Each live monitor
 * gets the event, its fail flag is ORed into the group flag, and its fail handler runs at once.
 * Finally the slots past the survivors are nulled, so terminated monitors leave the set while the
 * survivors keep their relative order.
 */
package mop;

@SuppressWarnings("all")
final class Arrays_SortBeforeBinarySearchMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Arrays_SortBeforeBinarySearchMonitor>{
	/**
	 * Holds the OR of the live monitors' fail flags for the most recent event only; each event
	 * method resets it first, so an empty set or an event with no failing monitor leaves it false.
	 */
	boolean failArraysSortBeforeBinarySearchMonitorProp1 = false;
	/**
	 * Starts empty with four slots; only the first size slots of elements hold monitors.
	 */
	Arrays_SortBeforeBinarySearchMonitor_Set(){
		this.size = 0;
		this.elements = new Arrays_SortBeforeBinarySearchMonitor[4];
	}

	/**
	 * Handles the whole-array sort event; the overloads below differ only in the parameters they
	 * carry and the monitor method they call.
	 */
	final void event_sort1(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] obj){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		// i is the write index for the next live monitor and ends as the new size; numAlive is the
		// read index, so i never passes numAlive and each move lands in a slot already read.
		int i = 0;
		// live monitors are compacted to the front; terminated ones are dropped
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			// Termination is checked before the event runs, so a monitor that terminates during
			// this event is kept now and is only dropped on the next event.
			if(!monitor.isTerminated()){
				// Example: slots [A, B, C] with B terminated leave A at 0, move C from slot 2 to
				// slot 1, and i ends at 2.
				elements[i] = monitor;
				i = i + 1;
				// monitor_clone is the same object as monitor, so the flag read below is the one
				// this event just set.
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_sort1(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,obj);
				// With |=, one failing monitor in this pass keeps the group flag true, and a later
				// non-failing monitor cannot clear it.
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					// The handler runs inside the loop, so later monitors get the event only after
					// earlier handlers return.
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		// Nulls the slots vacated by dropped monitors so nothing past the new size still refers to
		// them; in the A, B, C example slot 2 becomes null.
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		// Must follow the clearing loop, which uses the old size as its bound.
		size = i;
	}
	/**
	 * Range form of the plain sort event; fromIndex and toIndex go to the monitor unchecked.
	 */
	final void event_sort1(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] ns, int fromIndex, int toIndex){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_sort1(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,ns, fromIndex, toIndex);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Comparator sort event, routed to Prop_1_event_sort2.
	 */
	final void event_sort2(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] a, java.util.Comparator c){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_sort2(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,a, c);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Range form of the comparator sort; arguments pass in the order array, bounds, comparator.
	 */
	final void event_sort2(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] a, int fromIndex, int toIndex, java.util.Comparator c){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_sort2(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,a, fromIndex, toIndex, c);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Forwards an array modification through the same pass to Prop_1_event_modify.
	 */
	final void event_modify(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] arr){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_modify(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,arr);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Whole-array search event; any monitor that fails here has its handler called within this
	 * call.
	 */
	final void event_bsearch1(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] a){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_bsearch1(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,a);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Range form of the search event; the bounds pass through unchecked.
	 */
	final void event_bsearch1(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] a, int fromIndex, int toIndex){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_bsearch1(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,a, fromIndex, toIndex);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Comparator search event, routed to Prop_1_event_bsearch2.
	 */
	final void event_bsearch2(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] a, java.util.Comparator c){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_bsearch2(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,a, c);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
	/**
	 * Last of the eight entry points; all of them repeat the compaction and flag logic, so a
	 * change to it must be made in each.
	 */
	final void event_bsearch2(org.aspectj.lang.JoinPoint.StaticPart arraysSortBeforeBinarySearchBci, org.aspectj.lang.JoinPoint.StaticPart enclosingStaticJoinPointPoint,java.lang.Object[] a, int fromIndex, int toIndex, java.util.Comparator c){
		failArraysSortBeforeBinarySearchMonitorProp1 = false;
		int i = 0;
		for(int numAlive = 0; numAlive < size; numAlive++){
			Arrays_SortBeforeBinarySearchMonitor monitor = elements[numAlive];
			if(!monitor.isTerminated()){
				elements[i] = monitor;
				i = i + 1;
				Arrays_SortBeforeBinarySearchMonitor monitor_clone = monitor;
				monitor.Prop_1_event_bsearch2(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint,a, fromIndex, toIndex, c);
				failArraysSortBeforeBinarySearchMonitorProp1 |= monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail;

				if(monitor_clone.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				{
					monitor_clone.Prop_1_handler_fail(arraysSortBeforeBinarySearchBci, enclosingStaticJoinPointPoint);
				}
			}
		}
		for(int j = i; j < size; j++){
			elements[j] = null;
		}
		size = i;
	}
}
