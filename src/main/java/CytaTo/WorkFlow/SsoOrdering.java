/*
 * Describes one sort key as a field code and a direction, checked at construction. The field must
 * be 0..2 and the order must be 0 (descending) or 1 (ascending); otherwise it throws
 * SsoWorkflowInvalidArgsException with SsoConst.E_INVALID_ARG.
 */
package CytaTo.WorkFlow;

import CytaTo.SsoConst;

public class SsoOrdering {
	private static final int FIELDMIN = 0;
	public static final int FIELD_ID = 0;
	public static final int FIELD_STATE = 1;
	public static final int FIELD_REQDATE = 2;
	private static final int FIELDMAX = 2;
	
	private static final int ORDER_MIN = 0;
	/**
	 * Descending is 0, so a caller passing a zero order gets descending.
	 */
	public static final int ORDER_DESC = 0;
	public static final int ORDER_ASC = 1;
	private static final int ORDER_MAX = 1;

	private int field;
	private int order;

	public SsoOrdering(int field, int order) throws SsoWorkflowInvalidArgsException {
		this.field = field;
		this.order = order;

		if(this.field < FIELDMIN || this.field > FIELDMAX)
			throw new SsoWorkflowInvalidArgsException("Not allow field value.", SsoConst.E_INVALID_ARG);

		if(this.order < ORDER_MIN || this.order > ORDER_MAX)
			throw new SsoWorkflowInvalidArgsException("Not allow order value.", SsoConst.E_INVALID_ARG);
		
	}

	public int getField() {return this.field;}
	public int getOrder() {return this.order;}
}
