package jp.velnenex.java.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Properties;

import jp.velnenex.java.io.HDNDirectory;
import jp.velnenex.java.io.HDNFile;
import jp.velnenex.java.io.HDNIllegalFileFormatException;

/**
 * Entries are kept in an insertion-ordered map, so keys() and propertyNames() list them in the
 * order they were first put.
 */
public class HDNProperties extends Properties {

	private static final long serialVersionUID = 8613893331398624211L;

	/**
	 * Every entry is held here. getProperty and get read only this map, so defaults passed to the
	 * constructor are not consulted.
	 */
	private LinkedHashMap map = null;

	public HDNProperties() {
		this((Properties)null);
	}

	public HDNProperties(Properties defaults) {
		super(defaults);
		map = new LinkedHashMap();
	}

	@Override
	public synchronized Object setProperty(String key, String value) {
		return put(key, value);
	}

	/**
	 * Key and value both go through toMultiByteUnicodeString before they are stored.
	 */
	public synchronized Object setPropertyEx(String key, String value) {
		return this.setProperty(
			HDNFormat.toMultiByteUnicodeString(key),
			HDNFormat.toMultiByteUnicodeString(value));
	}

	@Override
	public synchronized Object put(Object key, Object value) {
		// A LinkedHashMap accepts null keys and values, unlike the inherited table.
		return map.put(key, value);
	}

	@Override
	public synchronized Enumeration keys() {
		return Collections.enumeration(map.keySet());
	}

	@Override
	public synchronized Enumeration propertyNames() {
		return this.keys();
	}

	@Override
	public String getProperty(String key) {
		return (String) get(key);
	}

	@Override
	public String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		if (value == null) {
			return defaultValue;
		}
		return value;
	}

	public Object get(Object key) {
		return map.get(key);
	}

	/**
	 * Merges this object with the file's current entries, with this object's values winning, then
	 * rewrites the file. A missing or unreadable file counts as empty.
	 */
	public void storeEx(String fileName, String comments) throws FileNotFoundException, IOException, HDNIllegalFileFormatException {
		if (fileName == null) {
			throw new NullPointerException("fileName == null");
		}
		HDNProperties tempProp = new HDNProperties();
		InputStream in = null;
		try {
			in = new FileInputStream(fileName);
			tempProp.load(in);
		} catch (IOException e) {
		} finally {
			if (in != null) in.close();
		}
		// Entries from the file keep their order first, and this instance adopts the merged map.
		tempProp.map.putAll(this.map);
		this.map = tempProp.map;
		OutputStream out = null;
		try {
			HDNFile hf = new HDNFile(fileName);
			// A bare file name has a null parent, which HDNDirectory rejects with an exception.
			HDNDirectory hd = new HDNDirectory(hf.getParent());
			if (hd.exists() == false) hd.mkdirs();
			out = new FileOutputStream(hf);
			this.store(out, comments);
		} finally {
			if (out != null) out.close();
		}
	}

	protected void storeEx(OutputStream out, String comments, boolean isStore) throws IOException {

	}

}
