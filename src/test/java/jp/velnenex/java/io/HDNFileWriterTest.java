/*
 * Writes streams through HDNFileWriter into a temporary folder and reads the files back. The tests
 * check which name each write lands under when the target already exists, and whether missing
 * parent folders are created. The boolean constructor argument decides whether parents are made.
 */
package jp.velnenex.java.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDNFileWriterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static InputStream stream(String text) {
		// Bytes use the default charset, which read also uses, so text comes back unchanged.
		return new ByteArrayInputStream(text.getBytes());
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()));
	}

	@Test
	public void writeTakesTheNextFreeNameAndMakesParents() throws Exception {
		String path = new File(tmp.getRoot(), "new/out.txt").getPath();
		// With the flag true the missing "new" folder is created before writing.
		new HDNFileWriter(path, true, "_").write(stream("first"));
		// out.txt is taken, so this write takes the unpadded out_1.txt.
		new HDNFileWriter(path, true, "_").write(stream("second"));
		// This works with the flag false because "new" already exists, and width 2 makes the name
		// out-00.txt.
		new HDNFileWriter(path, false, "-", 2).write(stream("third"));
		assertEquals("first", read("new/out.txt"));
		assertEquals("second", read("new/out_1.txt"));
		assertEquals("third", read("new/out-00.txt"));
	}

	@Test
	public void numberedNamesWithoutAnExtensionHaveNoDot() throws Exception {
		String path = new File(tmp.getRoot(), "README").getPath();
		new HDNFileWriter(path, false, "_").write(stream("first"));
		HDNFile file = new HDNFile(path);
		// A name without an extension gets the number added at the end, with no dot.
		assertEquals(path + "_000", file.getOtherFileName("_", 3));
		assertEquals(path + "_1", file.getOtherFileName("_"));
		new HDNFileWriter(path, false, "_").write(stream("second"));
		assertEquals("second", read("README_1"));
	}

	@Test
	public void writeWithoutDirectoryFlgNeedsTheParent() throws Exception {
		HDNFileWriter writer = new HDNFileWriter(new File(tmp.getRoot(), "missing/out.txt").getPath(), false, "_");
		// The constructor doesn't throw; the error comes only from write, when the parent is
		// missing.
		assertThrows(FileNotFoundException.class, () -> writer.write(stream("x")));
	}

}
