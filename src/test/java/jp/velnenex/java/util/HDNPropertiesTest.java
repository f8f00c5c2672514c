/*
 * Tests HDNProperties, whose keys come back in insertion or file order, and its storeEx, which
 * merges the entries into an existing file. Other tests cover removal, defaults and what storeEx
 * does when the output stream fails. Order is checked through keys(), so a file is always read
 * back into a new HDNProperties.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDNPropertiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static HDNProperties load(File file) throws IOException {
		HDNProperties prop = new HDNProperties();
		try (InputStream in = new FileInputStream(file)) {
			prop.load(in);
		}
		return prop;
	}

	@Test
	public void storeExMergesTheFileWithThisObjectInOrder() throws Exception {
		File file = new File(tmp.getRoot(), "conf/app.properties");
		// FileWriter doesn't create parent folders, so they are made first.
		file.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(file)) {
			w.write("x=1\nb=old\n");
		}
		HDNProperties prop = new HDNProperties();
		prop.setProperty("b", "2");
		prop.setProperty("a", "1");
		// Keys already in the file keep their place: b takes the new value in place, x is kept,
		// and the new key a is appended.
		prop.storeEx(file.getPath(), "c");

		HDNProperties back = load(file);
		assertEquals("[x, b, a]", Collections.list(back.keys()).toString());
		assertEquals("1", back.getProperty("x"));
		assertEquals("2", back.getProperty("b"));
		assertEquals("1", back.getProperty("a"));
	}

	@Test
	public void removePutAllAndClearChangeTheStoredEntries() throws Exception {
		HDNProperties prop = new HDNProperties();
		prop.setProperty("a", "1");
		prop.setProperty("b", "2");
		assertEquals(2, prop.size());
		assertTrue(prop.containsKey("a"));
		prop.remove("a");
		Properties more = new Properties();
		more.setProperty("c", "3");
		// putAll appends c after b, and the removed a is no longer stored.
		prop.putAll(more);
		File file = tmp.newFile("p.properties");
		prop.storeEx(file.getPath(), null);
		assertEquals("[b, c]", Collections.list(load(file).keys()).toString());
		prop.clear();
		assertTrue(prop.isEmpty());
	}

	@Test
	public void getPropertyFallsBackOnTheDefaults() {
		Properties defaults = new Properties();
		defaults.setProperty("k", "default");
		defaults.setProperty("j", "default");
		// getProperty looks at the object's own entries, then at the defaults, then returns null
		// or the given fallback.
		HDNProperties prop = new HDNProperties(defaults);
		prop.setProperty("j", "own");
		assertEquals("default", prop.getProperty("k"));
		assertEquals("own", prop.getProperty("j"));
		assertNull(prop.getProperty("none"));
		assertEquals("x", prop.getProperty("none", "x"));
	}

	@Test
	public void storeExToAFailingStreamThrowsOnlyWithIsStore() throws Exception {
		// Every write throws, so storing fails at the first byte.
		OutputStream failing = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException("full");
			}
		};
		HDNProperties prop = new HDNProperties();
		prop.setProperty("a", "1");
		// With true the IOException reaches the caller; with false the next call returns normally.
		assertThrows(IOException.class, () -> prop.storeEx(failing, "c", true));
		prop.storeEx(failing, "c", false);
	}

	@Test
	public void storeExWithABareNameStoresInTheCurrentFolder() throws Exception {
		// A relative name resolves against the working directory, so finally deletes it, whatever
		// happens.
		File file = new File("hdnproperties-test.properties");
		try {
			HDNProperties prop = new HDNProperties();
			prop.setProperty("a", "1");
			// A bare name has no parent folder, and storeEx still stores it.
			prop.storeEx(file.getName(), null);
			assertTrue(file.exists());
			assertEquals("1", load(file).getProperty("a"));
		} finally {
			file.delete();
		}
	}

}
