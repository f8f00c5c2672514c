/*
 * Tests HDNFormat's conversions from text to int and boolean, from full-width to single-byte
 * characters, and from text to Unicode escapes. The failure cases return the caller's error value
 * or null instead of throwing.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HDNFormatTest {

	@Test
	public void toIntAndToNaturalIntReturnErrorOnFailure() {
		assertEquals(42, HDNFormat.toInt("42", -1));
		assertEquals(-1, HDNFormat.toInt("4x", -1));
		// Eleven digits are past the int range, so the error value comes back.
		assertEquals(-1, HDNFormat.toInt("99999999999", -1));
		assertEquals(7, HDNFormat.toInt(null, 7));
		// A negative number gives 0, not the error value, which is kept for unparseable text.
		assertEquals(0, HDNFormat.toNaturalInt("-5", 3));
		assertEquals(3, HDNFormat.toNaturalInt("x", 3));
	}

	@Test
	public void toBooleanConvertsOnlyTrueAndFalse() {
		assertTrue(HDNFormat.toBoolean("TRUE", false));
		assertFalse(HDNFormat.toBoolean("false", true));
		// Surrounding spaces aren't trimmed, so " false" isn't recognised and the default true
		// comes back.
		assertTrue(HDNFormat.toBoolean(" false", true));
	}

	@Test
	public void toSingleByteStringConvertsFullWidthDigitsAndMinus() {
		assertEquals("12-3a", HDNFormat.toSingleByteString("１２－3a"));
		// One character with no single-byte form makes the whole result null, and empty input is
		// null too.
		assertNull(HDNFormat.toSingleByteString("１あ"));
		assertNull(HDNFormat.toSingleByteString(""));
	}

	@Test
	public void toUnicodeStringEscapesEveryCharacterAndMultiByteOnlyMultiByte() {
		assertEquals("\\u0061\\u3042", HDNFormat.toUnicodeString("aあ"));
		// The multi-byte variant leaves ASCII characters as they are.
		assertEquals("a\\u3042", HDNFormat.toMultiByteUnicodeString("aあ"));
	}

}
