/*
 * Checks a directory path against naming rules that Windows rejects, and refuses to build the File
 * when the path fails. The constructor passes the whole path to checkDirectoryName. That method
 * turns backslashes into slashes, splits on "/" and tests each segment in turn, and the first
 * failing segment makes the whole path invalid.
 */
package jp.velnenex.java.io;

import java.io.File;

public class HDNDirectory extends File {

	private static final long serialVersionUID = -1822934435075769490L;

	/**
	 * super runs before the check, so an invalid path throws HDNIllegalFileFormatException and no
	 * object reaches the caller.
	 */
	public HDNDirectory(String pathname) throws HDNIllegalFileFormatException {
		super(pathname);
		if (checkDirectoryName(pathname) == false) {
			throw new HDNIllegalFileFormatException("Directory Path IllegalFormat");
		}
	}

	public static boolean checkDirectoryName(String directoryName) {
		if (directoryName == null) {
			return false;
		}
		if (directoryName.length() < 1) {
			return false;
		}
		// "C:\a\b" and "C:/a/b" both split into "C:", "a" and "b". An empty segment, as from a
		// leading slash or "a//b", passes every test below.
		directoryName = directoryName.replaceAll("\\\\", "/");
		String[] splitName = directoryName.split("/");
		for (int i = 0; i < splitName.length; i++) {
			if (splitName[i] == null) continue;
			if (splitName.length < 1) continue;
			if (splitName[i].length() > 255) return false;
			String upperName = splitName[i].toUpperCase();
			// The dot is part of the prefix, so "CON.txt" fails while "CONSOLE" passes; the
			// exact-match test below catches a bare "CON".
			if (upperName.startsWith("CON.")) return false;
			if (upperName.startsWith("AUX.")) return false;
			if (upperName.startsWith("PRN.")) return false;
			if (upperName.startsWith("NUL.")) return false;
			if (upperName.matches("CON|AUX|PRN|NUL")) return false;
			if (upperName.matches("COM[0-9]\\..*")) return false;
			if (upperName.matches("LPT[0-9]\\..*")) return false;
			if (upperName.matches("COM[0-9]")) return false;
			if (upperName.matches("LPT[0-9]")) return false;
			// A colon is allowed only in the first segment and only as a drive such as "C:";
			// "C:/x:y" fails on "x:y".
			boolean isDrive = i == 0 && upperName.matches("[a-zA-Z]:");
			if (isDrive == false && upperName.indexOf(":") != -1) return false;
			if (upperName.indexOf("*") != -1) return false;
			if (upperName.indexOf("?") != -1) return false;
			if (upperName.indexOf("\"") != -1) return false;
			if (upperName.indexOf("<") != -1) return false;
			if (upperName.indexOf(">") != -1) return false;
			if (upperName.indexOf("|") != -1) return false;

			if (splitName[i].endsWith(".")) return false;
		}
		return true;
	}

}
