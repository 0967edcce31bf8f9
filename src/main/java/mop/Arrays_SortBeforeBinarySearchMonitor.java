/*
 * Tracks, for one monitored array, whether each binarySearch on an Object[] was preceded by a
 * matching sort, using a four-state automaton driven by transition tables in which state 3 marks a
 * violation. Each Prop_1_event_* method may first store the sorted range and comparator or check
 * the search against them, then looks up the next state in its event's table and sets the fail
 * flag when state 3 is reached. Prop_1_handler_fail reports a violation. terminateInternal marks
 * the monitor terminated once its array parameter is reported dead, and reset returns it to the
 * start.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMLogging;
import com.miletec.rvmonitor.java.rt.RVMObject;
import com.miletec.rvmonitor.java.rt.ViolationRecorder;
import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Arrays_SortBeforeBinarySearchMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Half-open bounds of the range covered by the last sort event; bsearch events are ignored
	 * unless their own range lies inside these bounds.
	 */
	int fromIndex;
	int toIndex;
	
/**
 * Shallow copy through Object.clone; the catch is not expected to fire because the class
 * implements Cloneable.
 */
protected Object clone() {
	try {
		return super.clone();
	}
	catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
}

/**
 * Comparator passed to the last sort2 event; sort1 leaves it as it was, and bsearch2 compares it
 * by reference.
 */
java.util.Comparator comp = null;

	int Prop_1_state;
	/**
	 * Tables are indexed by the current state. Traced from state 0: sort1 gives 2 and bsearch1
	 * keeps 2; sort2 gives 1 and bsearch2 keeps 1; bsearch1 in state 0 or 1, or bsearch2 in state
	 * 0 or 2, gives 3; modify sends states 0 to 2 back to 0. Every table maps 3 to 3, so a
	 * violation persists until reset.
	 */
	static final int[] Prop_1_transition_sort1 = { 2, 2, 2, 3 };
	static final int[] Prop_1_transition_sort2 = { 1, 1, 1, 3 };
	static final int[] Prop_1_transition_modify = { 0, 0, 0, 3 };
	static final int[] Prop_1_transition_bsearch1 = { 3, 3, 2, 3 };
	static final int[] Prop_1_transition_bsearch2 = { 3, 1, 3, 3 };
	
	/**
	 * True exactly when the last accepted event left the automaton in state 3.
	 */
	boolean Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
Arrays_SortBeforeBinarySearchMonitor(){
		Prop_1_state = 0;
}
@Override
public final int getState() {
		return Prop_1_state;
}

final boolean Prop_1_event_sort1(JoinPoint.StaticPart sort1_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr)
{
	this.fromIndex = 0;
	
	this.toIndex = arr.length;
	
	// Event code, one per overload from 0 to 8, read later by terminateInternal.
	RVM_lastevent = 0;

	Prop_1_state = Prop_1_transition_sort1[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_sort1(JoinPoint.StaticPart sort1_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr, int fromA, int toA)
{
	this.fromIndex = fromA;
	
	this.toIndex = toA;
	
	RVM_lastevent = 1;

	Prop_1_state = Prop_1_transition_sort1[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_sort2(JoinPoint.StaticPart sort2_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr, java.util.Comparator comp2)
{
	this.fromIndex = 0;
	
	this.toIndex = arr.length;
	
	this.comp = comp2;
	
	RVM_lastevent = 2;

	Prop_1_state = Prop_1_transition_sort2[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_sort2(JoinPoint.StaticPart sort2_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr, int fromA, int toA, java.util.Comparator comp2)
{
	this.fromIndex = fromA;
	
	this.toIndex = toA;
	
	this.comp = comp2;
	
	RVM_lastevent = 3;

	Prop_1_state = Prop_1_transition_sort2[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_modify(JoinPoint.StaticPart modify_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr)
{
	this.toIndex = 0;
	
	RVM_lastevent = 4;

	Prop_1_state = Prop_1_transition_modify[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_bsearch1(JoinPoint.StaticPart bsearch1_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr)
{
	// A search outside the last sorted range is ignored: for example, after sorting [2,5),
	// searching [0,5) returns false and leaves the state unchanged.
	if(!(fromIndex <= 0 && arr.length <= toIndex))
	return false;

	RVM_lastevent = 5;

	Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_bsearch1(JoinPoint.StaticPart bsearch1_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr, int fromA, int toA)
{
	if(!(fromIndex <= fromA && toA <= toIndex))
	return false;

	RVM_lastevent = 6;

	Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_bsearch2(JoinPoint.StaticPart bsearch2_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr, java.util.Comparator c)
{
	// The comparator must be the very object given to sort2; an equal but distinct comparator
	// makes the event return false.
	if(!(fromIndex <= 0 && arr.length <= toIndex && comp == c))
	return false;

	RVM_lastevent = 7;

	Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final boolean Prop_1_event_bsearch2(JoinPoint.StaticPart bsearch2_StaticPart, JoinPoint.StaticPart thisJoinPoint, java.lang.Object[] arr, int fromA, int toA, java.util.Comparator c)
{
	if(!(fromIndex <= fromA && toA <= toIndex && comp == c))
	return false;

	RVM_lastevent = 8;

	Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

/**
 * Logs at CRITICAL level, including the source line that ViolationRecorder finds for the given
 * static part.
 */
final void Prop_1_handler_fail(JoinPoint.StaticPart sort1_StaticPart, JoinPoint.StaticPart thisJoinPoint){
RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Arrays_SortBeforeBinarySearch has been violated on line " + ViolationRecorder.getLineOfCode(sort1_StaticPart) + ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/Arrays_SortBeforeBinarySearch.mop");
RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The array or part of the array must be sorted prior to making binarySearch() call.");
}

/**
 * Clears the last-event code to -1 so that a later terminateInternal returns before marking
 * termination.
 */
final void reset(){
	RVM_lastevent = -1;
	Prop_1_state = 0;
	Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
}


boolean alive_parameters_0 = true;

protected final void terminateInternal(int idnum){
// Id 0 is the only parameter. If any event has been recorded (codes 0 to 8) and that parameter is
// dead, RVM_terminated is set. With code -1, meaning no event yet, the method returns without
// terminating.
switch(idnum){case 0:alive_parameters_0 = false;break;
}
switch(RVM_lastevent) {
case -1:
	return;
case 0: //sort1
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 1: //sort1
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 2: //sort2
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 3: //sort2
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 4: //modify
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 5: //bsearch1
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 6: //bsearch1
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 7: //bsearch2
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
case 8: //bsearch2
	if(
	!alive_parameters_0 ){
		RVM_terminated = true;
		return;
	}
	break;
}
return;
}

/**
 * These counts match the nine event codes and the four states used by the tables.
 */
public static int getNumberOfEvents() { return 9; }
public static int getNumberOfStates() { return 4; }
}
