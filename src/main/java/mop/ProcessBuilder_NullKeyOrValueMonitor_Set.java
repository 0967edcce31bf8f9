/*
 * Keeps a growable array of `ProcessBuilder_NullKeyOrValueMonitor` objects and fans each `Map`
 * event out to them. Every event method makes the same pass. It clears the set-wide match flag and
 * walks the first `size` slots. Terminated monitors are dropped by compacting the live ones toward
 * the front. The event goes to each live monitor, whose match flag is then folded into the set's
 * flag and whose match handler runs when it matched. The tail slots are cleared and `size` shrunk
 * at the end, so the array and `size` agree between calls.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class ProcessBuilder_NullKeyOrValueMonitor_Set extends com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ProcessBuilder_NullKeyOrValueMonitor>{

    /**
     * True after an event only if at least one live monitor matched on that event; it is reset at
     * the start of every event, so it describes the latest one only.
     */
    boolean matchProcessBuilderNullKeyOrValueMonitorProp1 = false; 

    /**
     * Starts empty with room for four monitors; `elements` and `size` are inherited from
     * `AbstractMonitorSet`.
     */
    ProcessBuilder_NullKeyOrValueMonitor_Set(){
        this.size = 0;
        this.elements = new ProcessBuilder_NullKeyOrValueMonitor[4];
    }

    /**
     * Delivers the map returned by `environment()` to each live monitor.
     */
    final void event_createMap(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.util.Map map) {
        this.matchProcessBuilderNullKeyOrValueMonitorProp1 = false;
        // `i` is the write index for survivors and `j` the read index; `i` never exceeds `j`, so
        // copying `elements[j]` to `elements[i]` never overwrites an unread monitor.
        int i = 0;
        for (int j = 0; j < size; j++) {
            ProcessBuilder_NullKeyOrValueMonitor monitor = elements[j];
            // A terminated monitor is not copied forward, so it leaves the set in this same pass
            // and gets no event.
            if (!monitor.isTerminated()) {
                elements[i] = monitor;
                i++;

                ProcessBuilder_NullKeyOrValueMonitor monitorCopy = monitor;
                monitor.Prop_1_event_createMap(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map);
                // OR-ing keeps the flag true if any earlier monitor in this pass matched.
                this.matchProcessBuilderNullKeyOrValueMonitorProp1 |= monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match;
				// The handler runs right after each monitor's event, so when several monitors
				// match, each one is reported.
				if(monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match) {
					monitorCopy.Prop_1_handler_match(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart);
				}
            }
        }
        // Example: with `size` 3 and the middle monitor terminated, `i` ends at 2; slot 2 is
        // nulled and `size` becomes 2, leaving no stale reference past `size`.
        for (int j = i; j < size; j++) {
            elements[j] = null;
        }
        size = i;
    }

    /**
     * Event for `put(key, value)`; either argument may be null and is passed through unchanged.
     */
    final void event_nullPut(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.util.Map map, java.lang.Object key, java.lang.Object value) {
        this.matchProcessBuilderNullKeyOrValueMonitorProp1 = false;
        int i = 0;
        for (int j = 0; j < size; j++) {
            ProcessBuilder_NullKeyOrValueMonitor monitor = elements[j];
            if (!monitor.isTerminated()) {
                elements[i] = monitor;
                i++;

                ProcessBuilder_NullKeyOrValueMonitor monitorCopy = monitor;
                monitor.Prop_1_event_nullPut(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map, key, value);
                this.matchProcessBuilderNullKeyOrValueMonitorProp1 |= monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match;
				if(monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match) {
					monitorCopy.Prop_1_handler_match(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart);
				}
            }
        }
        for (int j = i; j < size; j++) {
            elements[j] = null;
        }
        size = i;
    }

    /**
     * Overload for `putAll` that hands over the source `map2` in place of a key and value; the
     * pass is otherwise the same.
     */
    final void event_nullPut(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.util.Map map, java.util.Map map2) {
        this.matchProcessBuilderNullKeyOrValueMonitorProp1 = false;
        int i = 0;
        for (int j = 0; j < size; j++) {
            ProcessBuilder_NullKeyOrValueMonitor monitor = elements[j];
            if (!monitor.isTerminated()) {
                elements[i] = monitor;
                i++;

                ProcessBuilder_NullKeyOrValueMonitor monitorCopy = monitor;
                monitor.Prop_1_event_nullPut(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map, map2);
                this.matchProcessBuilderNullKeyOrValueMonitorProp1 |= monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match;
				if(monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match) {
					monitorCopy.Prop_1_handler_match(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart);
				}
            }
        }
        for (int j = i; j < size; j++) {
            elements[j] = null;
        }
        size = i;
    }

    /**
     * Event for `containsKey`, `containsValue`, `get` and `remove`, with `o` as the queried key or
     * value.
     */
    final void event_nullQuery(JoinPoint.StaticPart ajc$aspectInstanceInterfaceJoinPointStaticPart, JoinPoint.StaticPart ajc$aspectInstanceEncloseJoinPointStaticPart, java.util.Map map, java.lang.Object o) {
        this.matchProcessBuilderNullKeyOrValueMonitorProp1 = false;
        int i = 0;
        for (int j = 0; j < size; j++) {
            ProcessBuilder_NullKeyOrValueMonitor monitor = elements[j];
            if (!monitor.isTerminated()) {
                elements[i] = monitor;
                i++;

                ProcessBuilder_NullKeyOrValueMonitor monitorCopy = monitor;
                monitor.Prop_1_event_nullQuery(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart, map, o);
                this.matchProcessBuilderNullKeyOrValueMonitorProp1 |= monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match;
				if(monitorCopy.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match) {
					monitorCopy.Prop_1_handler_match(ajc$aspectInstanceInterfaceJoinPointStaticPart, ajc$aspectInstanceEncloseJoinPointStaticPart);
				}
            }
        }
        // Same tail clearing as the other events; without it, terminated monitors would stay
        // reachable past `size`.
        for (int j = i; j < size; j++) {
            elements[j] = null;
        }
        size = i;
    }

}
