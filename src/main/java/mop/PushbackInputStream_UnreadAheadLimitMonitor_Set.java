package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.PushbackInputStream;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
final class PushbackInputStream_UnreadAheadLimitMonitor_Set extends
		AbstractMonitorSet<PushbackInputStream_UnreadAheadLimitMonitor> {
	boolean failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;

	PushbackInputStream_UnreadAheadLimitMonitor_Set() {
		this.size = 0;
		this.elements = new PushbackInputStream_UnreadAheadLimitMonitor[4];
	}

	final void event_create(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				monitor.Prop_1_event_create(joinPart, encJoinPart, p);
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_create(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, int sz, PushbackInputStream p) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				monitor.Prop_1_event_create(joinPart, encJoinPart, sz, p);
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_unsafeunread(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p, Object bb) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				// False when the guard fails: then the event did not happen for this monitor.
				if (!monitor.Prop_1_event_unsafeunread(joinPart, encJoinPart, p, bb))
					continue;
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_unsafeunread(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p, int count) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				if (!monitor.Prop_1_event_unsafeunread(joinPart, encJoinPart, p, count))
					continue;
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_unsafeunread(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				if (!monitor.Prop_1_event_unsafeunread(joinPart, encJoinPart, p))
					continue;
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_safeunread(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p, Object bb) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				if (!monitor.Prop_1_event_safeunread(joinPart, encJoinPart, p, bb))
					continue;
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_safeunread(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p, int b) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				if (!monitor.Prop_1_event_safeunread(joinPart, encJoinPart, p, b))
					continue;
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_safeunread(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				if (!monitor.Prop_1_event_safeunread(joinPart, encJoinPart, p))
					continue;
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_read1(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p, int r) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				monitor.Prop_1_event_read1(joinPart, encJoinPart, p, r);
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

	final void event_read2(JoinPoint.StaticPart joinPart,
			JoinPoint.StaticPart encJoinPart, PushbackInputStream p, int n) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		int i = 0;
		int j = 0;
		PushbackInputStream_UnreadAheadLimitMonitor monitor = null;
		for (i = 0; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j = j + 1;

				monitor.Prop_1_event_read2(joinPart, encJoinPart, p, n);
				this.failPushbackInputStreamUnreadAheadLimitMonitorProp1 = this.failPushbackInputStreamUnreadAheadLimitMonitorProp1
						|| monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
				if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(joinPart, encJoinPart);
				}
			}
		}
		for (i = j; i < this.size; i++) {
			elements[i] = null;
		}
		size = j;
	}

}
