/*
 * Tests the name rules of HDNFile and HDNDirectory, then uses a temporary folder to test the
 * search for a free numbered file name and renaming an extension on disk. The name checks are
 * static and return false for a bad name, while the constructors throw
 * HDNIllegalFileFormatException for the same kind of name. Each test gets its own empty folder, so
 * files created by one test never change the name search in another.
 */
package jp.velnenex.java.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDNFileTest {

	/**
	 * JUnit creates a new folder before each test and deletes it and its contents afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void checkFileNameRefusesDevicesForbiddenCharactersAndTrailingDots() {
		assertTrue(HDNFile.checkFileName("report.txt"));
		// A device name is refused even with an extension and in either case, yet "CONSOLE.txt"
		// passes, so only the whole base name is compared.
		assertFalse(HDNFile.checkFileName("com1.txt"));
		assertFalse(HDNFile.checkFileName("LPT1"));
		assertFalse(HDNFile.checkFileName("a:b"));
		// A name ending in a dot and a null name both give false rather than an exception.
		assertFalse(HDNFile.checkFileName("report."));
		assertFalse(HDNFile.checkFileName(null));
	}

	@Test
	public void checkDirectoryNameChecksEverySegment() {
		// Both backslash and slash split segments, and "C:" is accepted as the first segment but
		// refused as a later one.
		assertTrue(HDNDirectory.checkDirectoryName("C:\\work/logs"));
		assertFalse(HDNDirectory.checkDirectoryName("work/aux.d/logs"));
		assertFalse(HDNDirectory.checkDirectoryName("work/a|b"));
		assertFalse(HDNDirectory.checkDirectoryName("work/C:"));
		assertFalse(HDNDirectory.checkDirectoryName("work./logs"));
		assertFalse(HDNDirectory.checkDirectoryName(null));
	}

	@Test
	public void deviceNamesWithoutAnExtensionAreRefused() {
		assertFalse(HDNFile.checkFileName("CON"));
		assertFalse(HDNFile.checkFileName("nul"));
		assertTrue(HDNFile.checkFileName("CONSOLE.txt"));
		assertFalse(HDNDirectory.checkDirectoryName("a/CON/b"));
		assertFalse(HDNDirectory.checkDirectoryName("a/aux"));
		assertTrue(HDNDirectory.checkDirectoryName("a/CONSOLE/b"));
	}

	@Test
	public void constructorsRefuseABadName() {
		// The single-path and the folder-plus-name constructors both check the name.
		assertThrows(HDNIllegalFileFormatException.class, () -> new HDNFile("d/a?.txt"));
		assertThrows(HDNIllegalFileFormatException.class, () -> new HDNFile("d", "PRN.log"));
		assertThrows(HDNIllegalFileFormatException.class, () -> new HDNDirectory("a/b*"));
	}

	@Test
	public void getExtensionIsTheTextAfterTheLastDot() throws Exception {
		assertEquals("gz", new HDNFile("d/a.tar.gz").getExtension());
		// Only the text after the last dot counts, so "a.tar.gz" gives "gz", a name that starts
		// with a dot gives the rest of the name, and a name with no dot gives an empty string.
		assertEquals("profile", new HDNFile(".profile").getExtension());
		assertEquals("", new HDNFile("d/README").getExtension());
	}

	@Test
	public void getOtherFileNameFindsTheFirstFreeNumberedName() throws Exception {
		HDNFile file = new HDNFile(tmp.getRoot().getPath(), "a.txt");
		String root = new File(tmp.getRoot(), "a").getPath();
		// While the file does not exist, its own path is free and comes back unchanged.
		assertEquals(file.getPath(), file.getOtherFileName("_", 3));
		assertTrue(file.createNewFile());
		// With an empty separator the path itself is returned even though the file now exists.
		assertEquals(file.getPath(), file.getOtherFileName("", 3));
		// With width 3 the numbers are zero-padded and start at 000.
		assertEquals(root + "_000.txt", file.getOtherFileName("_", 3));
		for (int i = 0; i < 10; i++) {
			assertTrue(new File(root + "_00" + i + ".txt").createNewFile());
		}
		// Once 000 to 009 are taken, the search moves on to 010.
		assertEquals(root + "_010.txt", file.getOtherFileName("_", 3));
		// Without a width the numbers are unpadded and start at 1, so the padded 000 to 010 names
		// don't get in the way.
		assertEquals(root + "_1.txt", file.getOtherFileName("_"));
		assertTrue(new File(root + "_1.txt").createNewFile());
		assertEquals(root + "_2.txt", file.getOtherFileName("_"));
	}

	@Test
	public void renameExtensionRenamesTheFileOnDisk() throws Exception {
		HDNFile file = new HDNFile(tmp.getRoot().getPath(), "a.txt");
		assertTrue(file.createNewFile());
		assertTrue(file.renameExtension("csv"));
		assertFalse(file.exists());
		assertTrue(new File(tmp.getRoot(), "a.csv").exists());
		// An extension with a forbidden character returns false instead of throwing, while a null
		// extension throws IllegalArgumentException.
		assertFalse(new HDNFile(tmp.getRoot().getPath(), "b.txt").renameExtension("c?v"));
		assertThrows(IllegalArgumentException.class, () -> file.renameExtension(null));
	}

}
