/*
 * Checked exception for conversion failures, thrown by HDNFormat.toSingleByteChar and extended for
 * file name errors.
 */
package jp.velnenex.java.util;

public class HDNFormatException extends Exception {

	private static final long serialVersionUID = -2445496771001969827L;

	public HDNFormatException() {}

	public HDNFormatException(String s) {
		super(s);
	}
}
