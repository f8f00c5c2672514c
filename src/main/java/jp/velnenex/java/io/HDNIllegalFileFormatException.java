/*
 * Checked HDNFormatException thrown when HDNFile or HDNDirectory is given a path that fails its
 * name check.
 */
package jp.velnenex.java.io;

import jp.velnenex.java.util.HDNFormatException;

public class HDNIllegalFileFormatException extends HDNFormatException {

	private static final long serialVersionUID = 3748137513314151449L;

	public HDNIllegalFileFormatException() {}

	public HDNIllegalFileFormatException(String s) {
		super(s);
	}
}
