/*
 * Wraps a path whose last name component must pass Windows-style naming rules, and derives
 * alternative names so that writing need not replace an existing file. getExtension splits the
 * name at its last dot. Both getOtherFileName forms use it to cut the path into a root and ".ext",
 * put a counter between them, and probe with exists() until a name is free. renameExtension also
 * builds on getExtension and rechecks the new path through the constructor.
 */
package jp.velnenex.java.io;

import java.io.File;

import jp.velnenex.java.lang.HDNRuntimeException;

public class HDNFile extends File {

	private static final long serialVersionUID = -8719547187991724396L;

	/**
	 * Only getName(), the last component, is checked; parent directories are not examined here.
	 */
	public HDNFile(String pathname) throws HDNIllegalFileFormatException {
		super(pathname);
		if (checkFileName(getName()) == false) throw new HDNIllegalFileFormatException("File Path IllegalFormat");
	}

	public HDNFile(String parent, String child) throws HDNIllegalFileFormatException {
		super(parent, child);
		if (checkFileName(getName()) == false) throw new HDNIllegalFileFormatException("File Path IllegalFormat");
	}

	/**
	 * "a.tar.gz" gives "gz", "README" gives "", and ".profile" gives "profile" because its dot
	 * sits at index 0.
	 */
	public String getExtension() {
		String name = getName();
		int dotPos = name.lastIndexOf(".");
		if (dotPos == -1) return "";
		return name.substring(dotPos + 1);
	}

	/**
	 * Counter is zero-padded to figure digits. With "log.txt", alias "_" and figure 3 it first
	 * tries "log_000.txt"; if that exists, i=1 gives "log_001.txt" and i=25 gives "log_025.txt",
	 * up to "log_999.txt".
	 */
	public String getOtherFileName(String alias, int figure) {
		String extension = getExtension();
		if (extension == null) {
			throw new HDNRuntimeException();
		}
		// A null or empty alias, a figure of 0 or less, or a file that does not exist yet all
		// return the own path unchanged.
		if (alias == null || alias.length() < 1) return this.getPath();
		if (figure <= 0) return this.getPath();
		if (!this.exists()) {
			return this.getPath();
		}
		String newFilePath = null;
		String exceptExtensionRoot = "";
		// Without an extension the dot is left out too.
		String dotExtension = "";
		if (extension.length() > 0) {
			dotExtension = "." + extension;
			// Drops the extension plus one character for its dot: "dir/a.txt" loses 4 characters
			// and becomes "dir/a".
			exceptExtensionRoot = this.getPath().substring(0, this.getPath().length() - (extension.length() + 1));
		} else {
			exceptExtensionRoot = this.getPath();
		}
		//連番開始 (0埋めの桁数)時点で代替ファイルが存在しなければそれを返す
		String count = alias;
		for (int i = 0; i < figure; i++) {
			count += "0";
		}
		if (!new File(exceptExtensionRoot + count + dotExtension).exists()) {
			return exceptExtensionRoot + count + dotExtension;
		} else {
			newFilePath = exceptExtensionRoot + count + dotExtension;
		}

		int limit = (int)Math.pow(10, figure);
		for (int i = 1; i < limit; i++) {
			count = alias;
			// Adds a zero for each power of ten from 10^(figure-1) down that i stays below,
			// stopping at the first one i reaches: for i=25 and figure 3, 25/100 is 0 so a zero is
			// added, then 25/10 is 2 and the loop stops, giving "_025".
			for (int j = figure - 1; j > 0; j--) {
				if (i / (int)Math.pow(10, j) == 0) {
					count += "0";
				} else {
					break;
				}
			}
			count += i;
			newFilePath = exceptExtensionRoot + count + dotExtension;
			if (!new File(newFilePath).exists()) {
				return newFilePath;
			}
		}

		// Reached only when every numbered name exists; the last one tried is returned.
		return newFilePath;
	}

	/**
	 * Unpadded counter from 1 with no upper bound: "log.txt" with alias "_" tries "log_1.txt",
	 * "log_2.txt" and so on until one is missing.
	 */
	public String getOtherFileName(String alias) {
		String extension = getExtension();
		if (extension == null) {
			throw new HDNRuntimeException();
		}
		if (alias == null || alias.length() < 1) return this.getPath();
		if (!this.exists()) {
			return this.getPath();
		}
		String newFilePath = null;
		String exceptExtensionRoot = "";
		// Without an extension the dot is left out too.
		String dotExtension = "";
		if (extension.length() > 0) {
			dotExtension = "." + extension;
			exceptExtensionRoot = this.getPath().substring(0, this.getPath().length() - (extension.length() + 1));
		} else {
			exceptExtensionRoot = this.getPath();
		}
		int count = 1;
		newFilePath = exceptExtensionRoot + alias + count + dotExtension;
		while (new File(newFilePath).exists()) {
			count ++;
			newFilePath = exceptExtensionRoot + alias + count + dotExtension;
		}
		return newFilePath;
	}

	/**
	 * Checks one name component: 1 to 255 characters, no reserved device name such as "NUL" or
	 * "com1.log", no slash, backslash, colon, wildcard, quote, angle bracket or pipe, and no
	 * trailing dot.
	 */
	public static boolean checkFileName(String fileName) {
		if (fileName == null) {
			return false;
		}
		if (fileName.length() < 1) {
			return false;
		}
		if (fileName.length() > 255) {
			return false;
		}
		String upperName = fileName.toUpperCase();
		if (upperName.startsWith("CON.")) return false;
		if (upperName.startsWith("AUX.")) return false;
		if (upperName.startsWith("PRN.")) return false;
		if (upperName.startsWith("NUL.")) return false;
		if (upperName.matches("CON|AUX|PRN|NUL")) return false;
		if (upperName.matches("COM[0-9]\\..*")) return false;
		if (upperName.matches("LPT[0-9]\\..*")) return false;
		if (upperName.matches("COM[0-9]")) return false;
		if (upperName.matches("LPT[0-9]")) return false;
		if (upperName.indexOf("/") != -1) return false;
		if (upperName.indexOf("\\") != -1) return false;
		if (upperName.indexOf(":") != -1) return false;
		if (upperName.indexOf("*") != -1) return false;
		if (upperName.indexOf("?") != -1) return false;
		if (upperName.indexOf("\"") != -1) return false;
		if (upperName.indexOf("<") != -1) return false;
		if (upperName.indexOf(">") != -1) return false;
		if (upperName.indexOf("|") != -1) return false;
		if (fileName.endsWith(".")) return false;
		return true;
	}

	/**
	 * Null or a trailing dot throws IllegalArgumentException; a new name that fails checkFileName
	 * returns false before any rename.
	 */
	public boolean renameExtension(String extension) throws IllegalArgumentException {
		if (extension == null || extension.endsWith(".")) {
			throw new IllegalArgumentException();
		}
		HDNFile newFile = null;
		String path = this.getPath();
		String ext = this.getExtension();
		String rename = "";
		if (ext.length() < 1) {
			rename = path + "." + extension;
		} else {
			// Subtracting only the extension length keeps the dot: "dir/a.txt" with "csv" becomes
			// "dir/a." plus "csv"; a name without a dot gets "." and the extension added.
			rename = path.substring(0, path.length() - ext.length()) + extension;
		}
		try {
			newFile = new HDNFile(rename);
		} catch (HDNIllegalFileFormatException e) {
			return false;
		}
		this.renameTo(newFile);
		return true;
	}

}
