/*
 * Describes one filter condition as a field code, an operator code and a string value, and checks
 * the combination when it is built. An instance always has a field in 0..2 and the equality
 * operator. The int constructor turns the number into its decimal text first, so new
 * SsoCondition(FIELD_ID, OP_EQUAL, 42) and the String constructor given "42" hold equal values.
 */
package CytaTo.WorkFlow;

import CytaTo.SsoConst;

public class SsoCondition {
	private static final int FIELDMIN = 0;
	public static final int FIELD_ID = 0;
	public static final int FIELD_STATE = 1;
	public static final int FIELD_NAME = 2;
	private static final int FIELDMAX = 2;
	
	/**
	 * OP_MIN and OP_MAX both equal OP_EQUAL, so the opcode check accepts only 0; allowing another
	 * operator means raising OP_MAX.
	 */
	private static final int OP_MIN = 0;
	public static final int OP_EQUAL = 0;
	private static final int OP_MAX = 0;

	private int field = 0;
	private int opcode = 0;
	private String value = null;

	/**
	 * Both constructors assign first and validate after, but a failure throws, so no instance
	 * escapes with an out-of-range field or opcode; a null value is refused before the ranges are
	 * checked.
	 */
	public SsoCondition(int field, int opcode, int value) throws SsoWorkflowInvalidArgsException {
		this.field = field;
		this.opcode = opcode;
		this.value = String.valueOf(value);

		if(this.value == null)
			throw new SsoWorkflowInvalidArgsException("Not allow null value", SsoConst.E_INVALID_ARG);

		if(this.field < FIELDMIN || this.field > FIELDMAX)
			throw new SsoWorkflowInvalidArgsException("Not allow field value.", SsoConst.E_INVALID_ARG);

		if(this.opcode < OP_MIN || this.opcode > OP_MAX)
			throw new SsoWorkflowInvalidArgsException("Not allow opcode value.", SsoConst.E_INVALID_ARG);
	}
	
	public SsoCondition(int field, int opcode, String value) throws SsoWorkflowInvalidArgsException {
		this.field = field;
		this.opcode = opcode;
		this.value = value;

		if(this.value == null)
			throw new SsoWorkflowInvalidArgsException("Not allow null value", SsoConst.E_INVALID_ARG);

		if(this.field < FIELDMIN || this.field > FIELDMAX)
			throw new SsoWorkflowInvalidArgsException("Not allow field value.", SsoConst.E_INVALID_ARG);

		if(this.opcode < OP_MIN || this.opcode > OP_MAX)
			throw new SsoWorkflowInvalidArgsException("Not allow opcode value.", SsoConst.E_INVALID_ARG);
	}

	public int getField() {return this.field;}
	public int getOpcode() {return this.opcode;}
	public String getValue() {return this.value;}
}
