/*
 * Part of the platform server replacement (a working replacement of the HandLearning platform server).
 */
package platformserver;

/**
 * A refused request: the reply carries this returnCode and the message as returnMessage.
 */
public class Refusal extends Exception {

	private static final long serialVersionUID = 1L;

	private final String code;

	public Refusal(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
