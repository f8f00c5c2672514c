package jp.velnenex.java.util;

import java.io.UnsupportedEncodingException;

public class HDNFormat {

	public static int toInt(String str, int error) {
		if (str == null) return error;
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return error;
		}
	}

	/**
	 * A negative parsed value or a negative fallback both become 0: ("-5", 9) gives 0 and ("x",
	 * -1) gives 0.
	 */
	public static int toNaturalInt(String str, int error) {
		int ret = HDNFormat.toInt(str, error);
		if (ret < 0) {
			ret = 0;
		}
		return ret;
	}

	public static boolean toBoolean(String str, boolean error) {
		return HDNFormat.toBool(str, error);
	}

	/**
	 * Only "true" or "false" in any case is converted; anything else, null included, returns
	 * error.
	 */
	public static Boolean toBool(String str, Boolean error) {
		if (HDNStringCheck.isBoolean(str) == false) {
			return error;
		} else {
			return new Boolean(str.toLowerCase());
		}
	}

	/**
	 * Characters that encode to one byte in the default charset return unchanged. Full-width
	 * digits are shifted: '３' minus '０' is 3, and adding '0' gives '3'. The full-width minus
	 * becomes '-', and any other character throws.
	 */
	public static char toSingleByteChar(char in) throws HDNFormatException {
		if (Character.toString(in).getBytes().length == 1) {
			return in;
		}
		if (in >= '０' && in <= '９') {
			return (char)(in - '０' + '0');
		}
		switch(in) {
			case '－':
				return '-';
		}
		throw new HDNFormatException();
	}

	/**
	 * Null, empty, or any one character that cannot be converted gives null for the whole string.
	 */
	public static String toSingleByteString(String in) {
		if (in == null) return null;
		if (in.length() < 1) return null;
		char[] chars = in.toCharArray();
		for (int i = 0; i < chars.length; i ++) {
			try {
				chars[i] = HDNFormat.toSingleByteChar(chars[i]);
			} catch (HDNFormatException e) {
				return null;
			}
		}
		return new String(chars);
	}

	public static String toMultiByteUnicodeString(String in) {
		return toUnicodeStringCommon(in, 1);
	}

	public static String toUnicodeString(String in) {
		return toUnicodeStringCommon(in, 0);
	}

	private static String toUnicodeStringCommon(String in, int mode) {
		//mode ... 0=every character as a Unicode escape, 1=single-byte characters as they are, multi-byte ones (in UTF-8) as Unicode escapes
		if (in == null) return null;
		if (in.length() < 1) return "";
		String ret = "";
		for (int i = 0; i < in.length(); i ++) {
			byte[] b = null;
			try {
				b = in.substring(i, i + 1).getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
			if (b.length == 1) {
				switch (mode) {
					case 0: ret += String.format("\\u%04X", (int) in.charAt(i)); break;
					case 1: ret += in.substring(i, i + 1); break;
				}
			} else if (b.length >= 2) {
				ret += String.format("\\u%04X", (int) in.charAt(i));
			}
		}
		return ret;
	}

}
