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
import java.util.Map;
import java.util.Properties;
import java.util.Set;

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
	 * Every entry is held here. get reads only this map, and getProperty falls back on the defaults
	 * passed to the constructor when the map has no value.
	 */
	private LinkedHashMap map = null;

	public HDNProperties() {
		this(null);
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

	/**
	 * store, list and stringPropertyNames read the entries through this set.
	 */
	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		return map.entrySet();
	}

	@Override
	public String getProperty(String key) {
		String value = (String) get(key);
		if (value == null && defaults != null) {
			return defaults.getProperty(key);
		}
		return value;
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

	// The inherited table stays empty, so these read and change map too.
	@Override
	public synchronized boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	@Override
	public synchronized int size() {
		return map.size();
	}

	@Override
	public synchronized boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public synchronized Object remove(Object key) {
		return map.remove(key);
	}

	@Override
	public synchronized void putAll(Map<?, ?> t) {
		map.putAll(t);
	}

	@Override
	public synchronized void clear() {
		map.clear();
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
			// A bare file name has a null parent and is stored in the current folder.
			if (hf.getParent() != null) {
				HDNDirectory hd = new HDNDirectory(hf.getParent());
				if (hd.exists() == false) hd.mkdirs();
			}
			out = new FileOutputStream(hf);
			this.storeEx(out, comments, true);
		} finally {
			if (out != null) out.close();
		}
	}

	/**
	 * Writes this object's entries to out. With isStore an IOException is thrown as store throws
	 * it, without it the error is ignored as save ignores it.
	 */
	protected void storeEx(OutputStream out, String comments, boolean isStore) throws IOException {
		if (isStore) {
			this.store(out, comments);
		} else {
			this.save(out, comments);
		}
	}

}
