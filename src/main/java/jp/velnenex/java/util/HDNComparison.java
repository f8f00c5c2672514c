/*
 * Compares version strings component by component and tests the running operating system by the
 * start of its lowercased os.name property.
 */
package jp.velnenex.java.util;

/**
 * 情報を比較するメソッドをまとめたクラス
 *
 */
public class HDNComparison {

	public static final int VERSION = 0;
	public static final int VERSION_SINCE = 1;
	public static final int VERSION_BEFORE = 2;

	public static final int OS_WINDOWS = 0;
	public static final int OS_LINUX = 1;

	/**
	 * token is a regular expression for split, so a literal dot must be passed as "\\.". Missing
	 * parts count as 0, so "1.2" equals "1.2.0". VERSION_SINCE is true when before is at least
	 * later ("1.10" against "1.9" is true since 10 > 9), VERSION_BEFORE only when before is
	 * strictly lower, and VERSION only when all parts match. A part that is not a number throws
	 * NumberFormatException.
	 */
	public static boolean version(String before, String later, String token, int mode) {
		if (before == null || later == null || token == null) throw new NullPointerException();
		// Empty strings are refused with NullPointerException just like null.
		if (before.length() < 1 || later.length() < 1 || token.length() < 1) {
			throw new NullPointerException();
		}

		int[] beforeVer = getToIntArray(before.split(token));
		int[] laterVer = getToIntArray(later.split(token));

		int max = Math.max(beforeVer.length, laterVer.length);
		for (int i = 0; i < max; i ++) {
			int beforePart = 0;
			int laterPart = 0;
			if (i < beforeVer.length) {
				beforePart = beforeVer[i];
			}
			if (i < laterVer.length) {
				laterPart = laterVer[i];
			}
			if (mode == VERSION_SINCE) {
				if (beforePart < laterPart) return false;
				if (beforePart > laterPart) return true;
			} else if (mode == VERSION_BEFORE) {
				if (beforePart > laterPart) return false;
				if (beforePart < laterPart) return true;
			} else if (mode == VERSION) {
				if (beforePart != laterPart) return false;
			}
		}
		// All parts equal: VERSION_SINCE and VERSION match, VERSION_BEFORE does not, and an
		// unknown mode also falls through to false.
		if (mode == VERSION_SINCE || mode == VERSION) {
			return true;
		}
		return false;

	}

	public static boolean os(int osKind) {
		String osName = System.getProperty("os.name").toLowerCase();
		if (osKind == OS_WINDOWS) {
			if (osName.startsWith("windows")) return true;
		} else if (osKind == OS_LINUX) {
			if (osName.startsWith("linux")) return true;
		}
		return false;
	}

	private static int[] getToIntArray(String[] str) throws NumberFormatException {
		int[] ret = new int[str.length];
		for (int i = 0; i < str.length; i ++) {
			ret[i] = Integer.parseInt(str[i]);
		}
		return ret;
	}

}
