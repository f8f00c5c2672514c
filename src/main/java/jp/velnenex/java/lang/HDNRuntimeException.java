/*
 * Unchecked exception without a message, used where a checked error must not leave the method.
 */
package jp.velnenex.java.lang;

public class HDNRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -3306043218856570113L;

	public HDNRuntimeException() {
		super();
	}

}
