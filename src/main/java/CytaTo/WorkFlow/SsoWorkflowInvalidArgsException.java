package CytaTo.WorkFlow;

/**
 * Thrown when a workflow query argument (condition, ordering) holds a value out of range.
 */
public class SsoWorkflowInvalidArgsException extends Exception {
	/**
	 * The code is negative, e.g. -20000 for an unknown condition field.
	 */
	private int code;

	public SsoWorkflowInvalidArgsException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
