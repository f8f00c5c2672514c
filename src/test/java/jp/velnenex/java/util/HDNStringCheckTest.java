/*
 * Tests HDNStringCheck's static checks on single characters and strings, and instances built from
 * flag constants that check whole texts or characters. The instance tests show that flags combine
 * by addition and that every flag given must hold.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HDNStringCheckTest {

	@Test
	public void staticChecks() {
		assertTrue(HDNStringCheck.isIncludeChar("abc", 'b'));
		assertFalse(HDNStringCheck.isIncludeChar("abc", 'B'));
		assertTrue(HDNStringCheck.isIncludeChar("abc", 'B', false));
		// An empty string with the null character gives true, and a null string gives false.
		assertTrue(HDNStringCheck.isIncludeChar("", '\0'));
		assertFalse(HDNStringCheck.isIncludeChar(null, 'a'));

		assertTrue(HDNStringCheck.isFrontSpace(" a"));
		assertFalse(HDNStringCheck.isFrontSpace("　a"));
		// A full-width space counts only when the second argument is true.
		assertTrue(HDNStringCheck.isFrontSpace("　a", true));
		assertTrue(HDNStringCheck.isRearSpace("a "));
		assertFalse(HDNStringCheck.isRearSpace("a　"));
		assertTrue(HDNStringCheck.isRearSpace("a　", true));
		assertFalse(HDNStringCheck.isRearSpace(""));

		// The scheme is matched without regard to case, and only http and https pass.
		assertTrue(HDNStringCheck.isHttpUrl("HTTPS://host/"));
		assertFalse(HDNStringCheck.isHttpUrl("ftp://host/"));

		// Full-width minus and digits may be mixed with ASCII digits, a minus counts only at the
		// start, and an empty string fails.
		assertTrue(HDNStringCheck.isInteger("－１2"));
		assertFalse(HDNStringCheck.isInteger("1-2"));
		assertFalse(HDNStringCheck.isInteger(""));

		assertTrue(HDNStringCheck.isBoolean("False"));
		assertFalse(HDNStringCheck.isBoolean("yes"));

		// Full-width digits and letters count, but an accented letter does not.
		assertTrue(HDNStringCheck.isNumber('９'));
		assertFalse(HDNStringCheck.isNumber('a'));
		assertTrue(HDNStringCheck.isAlphabet('ｚ'));
		assertFalse(HDNStringCheck.isAlphabet('é'));
	}

	@Test
	public void instanceChecksTextAgainstItsFlags() {
		HDNStringCheck digits = new HDNStringCheck(HDNStringCheck.NUMBER_CHECK);
		assertTrue(digits.check("2026１"));
		// An empty string passes because it has no character to fail.
		assertTrue(digits.check(""));
		assertFalse(digits.check("12a"));
		assertFalse(digits.check('a'));
	}

	@Test
	public void instanceRulesLengthCharactersAndByteWidth() {
		// Letters only, at most 4 characters, with "-" allowed as well; "abx" fails, so "x" is
		// refused even though it is a letter.
		HDNStringCheck code = new HDNStringCheck(HDNStringCheck.ALPHABET_CHECK, 4, "-", "x");
		assertTrue(code.check("ab-c"));
		assertFalse(code.check("abx"));
		assertFalse(code.check("abcde"));
		assertFalse(code.check((String) null));

		HDNStringCheck singleDigits = new HDNStringCheck(HDNStringCheck.SINGLEBYTE_CHECK + HDNStringCheck.NUMBER_CHECK);
		assertTrue(singleDigits.check('1'));
		assertFalse(singleDigits.check('a'));
		assertFalse(singleDigits.check('１'));
		// No character is both single-byte and multi-byte, so this pair refuses everything.
		assertFalse(new HDNStringCheck(HDNStringCheck.SINGLEBYTE_CHECK + HDNStringCheck.MULTIBYTE_CHECK).check('1'));

		HDNStringCheck multi = new HDNStringCheck(HDNStringCheck.MULTIBYTE_CHECK);
		// Full-width letters and hiragana pass as multi-byte, while ASCII 'a' does not.
		assertTrue(multi.check("Ａあ"));
		assertFalse(multi.check('a'));
	}

}
