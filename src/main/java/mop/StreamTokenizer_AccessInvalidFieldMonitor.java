/*
 * Watches one StreamTokenizer with a five-state machine in which state 4 means failure. Reading
 * sval is accepted only after a word token, and reading nval only after a number token. Each of
 * the four nexttoken events accepts just one token type and returns false without a step for any
 * other. Each accepted event records its code, moves through its table and recomputes the fail
 * flag. Prop_1_handler_fail logs the violation and resets the machine to state 0.
 */
package mop;

import com.miletec.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.StreamTokenizer;

class StreamTokenizer_AccessInvalidFieldMonitor extends
		AbstractSynchronizedMonitor implements Cloneable,
		com.miletec.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;

	/**
	 * States: 0 at start or after an end of line, 1 after end of file, 2 after a word, 3 after a
	 * number, 4 failed and absorbing; a word token goes to 2 from 0, 2 or 3 but fails from 1.
	 */
	final static int Prop_1_transition_nexttoken_word[] = { 2, 4, 2, 2, 4 };

	/**
	 * A number token goes to 3 from 0, 2 or 3 and fails from 1.
	 */
	final static int Prop_1_transition_nexttoken_num[] = { 3, 4, 3, 3, 4 };

	/**
	 * An end-of-line token returns to state 0 from 0, 2 or 3.
	 */
	final static int Prop_1_transition_nexttoken_eol[] = { 0, 4, 0, 0, 4 };

	/**
	 * End of file goes to 1, and from 1 every further token event fails.
	 */
	final static int Prop_1_transition_nexttoken_eof[] = { 1, 4, 1, 1, 4 };

	/**
	 * sval keeps state 2 and fails from every other state.
	 */
	final static int Prop_1_transition_sval[] = { 4, 4, 2, 4, 4 };

	/**
	 * nval keeps state 3 and fails from every other state.
	 */
	final static int Prop_1_transition_nval[] = { 4, 4, 4, 3, 4 };

	boolean StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;

	StreamTokenizer_AccessInvalidFieldMonitor() {

		Prop_1_state = 0;

	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_nexttoken_word(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			StreamTokenizer st, int ttype) {

		// -3 is StreamTokenizer.TT_WORD; any other type returns false with state and last event
		// untouched.
		if (ttype != -3)
			return false;

		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_nexttoken_word[Prop_1_state];
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_nexttoken_num(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			StreamTokenizer st, int ttype) {

		// -2 is StreamTokenizer.TT_NUMBER.
		if (ttype != -2)
			return false;

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_nexttoken_num[Prop_1_state];
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_nexttoken_eol(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			StreamTokenizer st, int ttype) {

		// 10 is StreamTokenizer.TT_EOL, the newline character.
		if (ttype != 10)
			return false;

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_nexttoken_eol[Prop_1_state];
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_nexttoken_eof(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			StreamTokenizer st, int ttype) {

		// -1 is StreamTokenizer.TT_EOF.
		if (ttype != -1)
			return false;

		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_nexttoken_eof[Prop_1_state];
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_sval(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			StreamTokenizer st) {

		RVM_lastevent = 4;

		// Trace: a word token moves 0 to 2 and sval stays at 2; nval then goes 2 to 4, so the fail
		// flag is set and the handler reports it.
		Prop_1_state = Prop_1_transition_sval[Prop_1_state];
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}

	final boolean Prop_1_event_nval(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo,
			StreamTokenizer st) {

		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_nval[Prop_1_state];
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = (Prop_1_state == 4);

		return true;
	}

	final void Prop_1_handler_fail(
			org.aspectj.lang.JoinPoint.StaticPart _staticinfo,
			org.aspectj.lang.JoinPoint.StaticPart _localstaticinfo) {
		com.miletec.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification StreamTokenizer_AccessInvalidField has been violated on line "
								+ com.miletec.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(_staticinfo)
								+ ". Documentation for this property can be found at https://github.com/SoftEngResearch/tracemop/tree/master/scripts/props/StreamTokenizer_AccessInvalidField.mop");
		{
			// The second message also appends the source line from the join-point info.
			com.miletec.rvmonitor.java.rt.RVMLogging.out.println(
					com.miletec.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
					"The caller attempted to read an invalidated value. "
							+ com.miletec.rvmonitor.java.rt.ViolationRecorder
									.getLineOfCode(_staticinfo));
		}
		;

		// Resetting to state 0 lets checking go on after a violation instead of staying in the
		// absorbing state 4.
		reset();
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * There is a single parameter: once it is gone and at least one event (0..5) has been
	 * recorded, the monitor is terminated, and before any event (-1) it is not.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			if (alive_parameters_0 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 1:
			if (alive_parameters_0 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 2:
			if (alive_parameters_0 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 3:
			if (alive_parameters_0 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 4:
			if (alive_parameters_0 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		case 5:
			if (alive_parameters_0 == false) {
				RVM_terminated = true;
				return;
			}
			break;
		default:
			return;
		}
	}

	/**
	 * Both counts match the six transition tables and their five entries each.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}

	public static int getNumberOfStates() {
		return 5;
	}
}
