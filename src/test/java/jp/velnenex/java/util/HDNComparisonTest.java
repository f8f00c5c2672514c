/*
 * Tests HDNComparison's version comparison modes and its check of the running operating system.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HDNComparisonTest {

	@Test
	public void versionComparesPartByPartWithMissingPartsAsZero() {
		// Missing parts count as zero, so "1.2" equals "1.2.0".
		assertTrue(HDNComparison.version("1.2", "1.2.0", "\\.", HDNComparison.VERSION));
		assertFalse(HDNComparison.version("1.2", "1.2.1", "\\.", HDNComparison.VERSION));
		// Parts compare as numbers, so 1.10 is later than 1.9; VERSION_SINCE also accepts equal
		// versions, while VERSION_BEFORE refuses them.
		assertTrue(HDNComparison.version("1.10", "1.9", "\\.", HDNComparison.VERSION_SINCE));
		assertTrue(HDNComparison.version("1.2.0", "1.2", "\\.", HDNComparison.VERSION_SINCE));
		assertFalse(HDNComparison.version("1.2", "1.2.1", "\\.", HDNComparison.VERSION_SINCE));
		assertTrue(HDNComparison.version("1.2", "1.2.1", "\\.", HDNComparison.VERSION_BEFORE));
		assertFalse(HDNComparison.version("1.2", "1.2.0", "\\.", HDNComparison.VERSION_BEFORE));
		assertFalse(HDNComparison.version("1.10", "1.9", "\\.", HDNComparison.VERSION_BEFORE));
		// A part that isn't a number throws NumberFormatException.
		assertThrows(NumberFormatException.class, () -> HDNComparison.version("1.a", "1.0", "\\.", HDNComparison.VERSION));
	}

	@Test
	public void osMatchesThisLinuxMachine() {
		// Passes only when run on Linux.
		assertTrue(HDNComparison.os(HDNComparison.OS_LINUX));
		assertFalse(HDNComparison.os(HDNComparison.OS_WINDOWS));
	}

}
