/*
 * Character and string tests, offered both as static predicates and as a configurable checker. An
 * instance holds flags switched by bit values through setCheckStatus, plus permitted and refused
 * characters and a maximum length. check(String) applies the length limit and then runs
 * check(char) on every character. check(char) decides in a fixed order: permitted characters pass
 * at once and refused ones fail, then the byte-width flags apply, then the number and alphabet
 * flags.
 */
package jp.velnenex.java.util;

/**
 * 文字列や文字を判定するためのメソッドをまとめたクラス
 * <br> staticメソッドとして判定する場合
 * <br> インスタンスを生成してその中で判定してもらう場合
 *
 */
public class HDNStringCheck {

	/**
	 * 半角?のチェック。デフォルトではオフ
	 */
	public static final int SINGLEBYTE_CHECK = 1;
	/**
	 * 全角?のチェック。デフォルトではオフ
	 */
	public static int MULTIBYTE_CHECK = 2;
	/**
	 * 数値のチェック。デフォルトではオフ
	 * <br>isNumber(char)では0-9と０-９が有効
	 */
	public static final int NUMBER_CHECK = 4;
	/**
	 * アルファベットのチェック。デフォルトではオフ
	 * <br>isAlphabet(char)ではA-Zとa-zとＡ-Ｚとａ-ｚが有効
	 */
	public static final int ALPHABET_CHECK = 8;

	/**
	 * All four flags start false, so an instance built with no arguments accepts every character.
	 */
	private boolean singleByteCheck = false;
	private boolean multiByteCheck = false;
	private boolean numberCheck = false;
	private boolean alphabetCheck = false;
	/**
	 * Tested before everything else, so a listed character passes even if it is also refused or
	 * fails a flag.
	 */
	private String permissionCharacter = "";
	private String refusalCharacter = "";
	/**
	 * -1 means no length limit; check(String) applies it only at 0 or more.
	 */
	private int maxLength = -1;
	private int minLength = -1;
	private String maxNumber = null;
	private String minNumber = null;

	/**
	 * 文字列strに文字charが含まれているかの判定
	 * <br>大文字・小文字の判定もする
	 * @param str 文字列
	 * @param ch 検索する文字
	 * @return 文字列に文字が含まれていればtrue,含まれていないか異常値が入っていればfalse
	 */
	public static boolean isIncludeChar(String str, char ch) {
		return isIncludeChar(str, ch, true);
	}

	/**
	 * An empty str is true only for '\0', and in a non-empty str '\0' is never found. Without case
	 * sensitivity both sides are lowercased: "ABC" with 'b' gives true.
	 */
	public static boolean isIncludeChar(String str, char ch, boolean caseSensitive) {
		if (str == null) return false;
		if (str.length() < 1) {
			if (ch == '\0') {
				return true;
			} else {
				return false;
			}
		}
		if (ch == '\0') {
			return false;
		}

		for (int i = 0; i < str.length(); i ++) {
			if (caseSensitive == false) {
				if (Character.toLowerCase(str.charAt(i)) == Character.toLowerCase(ch)) {
					return true;
				}
			} else {
				if (str.charAt(i) == ch) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 先頭に半角スペースが含まれているかを判定
	 * @param str スペースを含むかを判定したい文字列
	 * @return 先頭に半角スペースが含まれていればtrue
	 * <br>含まれていなければfalse
	 * <br>文字列がnullや長さが0など異常値の場合false
	 */
	public static boolean isFrontSpace(String str) {
		return isFrontSpace(str, false);
	}

	/**
	 * 先頭に半角・全角スペースが含まれているかを判定
	 * @param str スペースを含むかを判定したい文字列
	 * @param ideographicSpace 全角スペースの判定も含めたい場合true,しない場合false
	 * @return 先頭に全・半角スペースが含まれていればtrue
	 * <br>含まれていなければfalse
	 * <br>文字列がnullや長さが0など異常値の場合false
	 */
	public static boolean isFrontSpace(String str, boolean ideographicSpace) {
		// Tests only the first character; the full-width space counts only when ideographicSpace
		// is true.
		if (str == null || str.equals("")) {
			return false;
		}
		if (str.substring(0, 1).equals(" ")) {
			return true;
		}
		if (ideographicSpace) {
			if (str.substring(0, 1).equals("　")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 末尾に半角スペースが含まれているかを判定
	 * @param str スペースを含むかを判定したい文字列
	 * @return 末尾に半角スペースが含まれていればtrue
	 * <br>含まれていなければfalse
	 * <br>文字列がnullや長さが0など異常値の場合false
	 */
	public static boolean isRearSpace(String str) {
		return isRearSpace(str, false);
	}

	/**
	 * 末尾に半角・全角スペースが含まれているかを判定
	 * @param str スペースを含むかを判定したい文字列
	 * @param ideographicSpace 全角スペースの判定も含めたい場合true,しない場合false
	 * @return 末尾に全・半角スペースが含まれていればtrue
	 * <br>含まれていなければfalse
	 * <br>文字列がnullや長さが0など異常値の場合false
	 */
	public static boolean isRearSpace(String str, boolean ideographicSpace) {
		// Same as isFrontSpace, but on the last character.
		if (str == null || str.equals("")) {
			return false;
		}
		if (str.substring(str.length() - 1).equals(" ")) {
			return true;
		}
		if (ideographicSpace) {
			if (str.substring(str.length() - 1).equals("　")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Httpプロトコルのurlかを判定
	 * @param url 判定対象のurl
	 * @return Httpプロトコルならtrue
	 */
	public static boolean isHttpUrl(String url) {
		if (url == null) return false;
		String lowUrl = url.toLowerCase();
		if (!lowUrl.startsWith("http://") && !lowUrl.startsWith("https://")) return false;
		return true;
	}

	/**
	 * Allows a leading minus, ASCII or full-width, then ASCII or full-width digits in any mix; a
	 * lone minus passes too, and there is no length limit.
	 */
	public static boolean isInteger(String str) {
		if (str == null || str.length() < 1) return false;
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i ++) {
			if (HDNStringCheck.isNumber(chars[i])) continue;
			if (i == 0 && (chars[0] == '-' || chars[0] == '－')) {
				continue;
			}
			return false;
		}
		return true;
	}

	/**
	 * Ignores case, the same rule HDNFormat.toBool relies on.
	 */
	public static boolean isBoolean(String str) {
		if (str == null) return false;
		String lowStr = str.toLowerCase();
		if (!lowStr.equals("true") && !lowStr.equals("false")) return false;
		return true;
	}

	public static boolean isNumber(char ch) {
		if ((ch >= '0' && ch <= '9') || (ch >= '０' && ch <= '９')) return true;
		return false;
	}

	public static boolean isAlphabet(char ch) {
		if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') ||
			(ch >= 'Ａ' && ch <= 'Ｚ') || (ch >= 'ａ' && ch <= 'ｚ')) return true;
		return false;
	}

	/**
	 * 新しく StringCheck を作成する。
	 * <br>numberCheckとalphabetCheckをまとめてオンにした場合、
	 * <br>半角・全角・アルファベット・数値すべてが許可される。
	 */
	public HDNStringCheck() {}

	/**
	 * check is a bit set: NUMBER_CHECK plus ALPHABET_CHECK, 12, turns on both.
	 */
	public HDNStringCheck(int check) {
		setCheckStatus(check, true);
	}

	/**
	 * A maxLength of -1 means no limit.
	 */
	public HDNStringCheck(int check, int maxLength, String permissionCharacter, String refusalCharacter) {
		this(check);
		this.maxLength = maxLength;
		this.permissionCharacter = permissionCharacter;
		this.refusalCharacter = refusalCharacter;
	}

	/**
	 * Null, a text longer than a maxLength of 0 or more, or any character that fails check(char)
	 * gives false. An empty text passes.
	 */
	public boolean check(String str) {
		if (str == null) return false;
		if (maxLength >= 0 && str.length() > maxLength) return false;
		for (int i = 0; i < str.length(); i ++) {
			if (check(str.charAt(i)) == false) return false;
		}
		return true;
	}

	public boolean check(char ch) {
		if (permissionCharacter != null && permissionCharacter.length() > 0) {
			for (int i = 0; i < permissionCharacter.length(); i ++) {
				if (ch == permissionCharacter.charAt(i)) {
					return true;
				}
			}
		}
		if (refusalCharacter != null && refusalCharacter.length() > 0) {
			for (int i = 0; i < refusalCharacter.length(); i ++) {
				if (ch == refusalCharacter.charAt(i)) {
					return false;
				}
			}
		}
		// With both width flags on, every character that is not permitted fails.
		if (this.singleByteCheck == true && this.multiByteCheck == true) {
			return false;
		} else {
			if (this.singleByteCheck == true) {
				// Byte length depends on the default charset. A full-width letter is 3 bytes in
				// UTF-8 and 2 in Shift_JIS, so multi-byte means more than one byte.
				if (Character.toString(ch).getBytes().length != 1) {
					return false;
				}
			} else if (this.multiByteCheck == true) {
				// Fails characters that encode to a single byte in the default charset.
				if (Character.toString(ch).getBytes().length < 2) {
					return false;
				}
			}
		}
		// With both on, a digit or a letter is accepted; with one on, only its own class passes.
		if (this.numberCheck == true && this.alphabetCheck == true) {
			if (!HDNStringCheck.isNumber(ch) && !HDNStringCheck.isAlphabet(ch)) {
				return false;
			}
		} else {
			if (this.numberCheck == true) {
				if (!HDNStringCheck.isNumber(ch)) {
					return false;
				}
			}
			if (this.alphabetCheck == true) {
				if (!HDNStringCheck.isAlphabet(ch)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Reads bits from the lowest by repeated halving: 13 is 1+4+8, so 13%2=1 sets singleByte,
	 * 6%2=0 leaves multiByte, 3%2=1 sets number and 1%2=1 sets alphabet. Bits above 8 are ignored,
	 * flags not named keep their value, and a negative value sets nothing because Java's % gives
	 * -1 there.
	 */
	public synchronized void setCheckStatus(int checkStatus, boolean status) {
		if (checkStatus % 2 == 1) {
			singleByteCheck = status;
		}
		checkStatus /= 2;
		if (checkStatus % 2 == 1) {
			multiByteCheck = status;
		}
		checkStatus /= 2;
		if (checkStatus % 2 == 1) {
			numberCheck = status;
		}
		checkStatus /= 2;
		if (checkStatus % 2 == 1) {
			alphabetCheck = status;
		}
	}

}
