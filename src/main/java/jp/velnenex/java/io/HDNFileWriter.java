/*
 * Copies an InputStream into a file whose name is chosen so that an existing file is not replaced.
 * The constructors only store the target, alias, counter width and whether missing parent
 * directories are made. write resolves the free name through HDNFile.getOtherFileName, optionally
 * creates the parent directories, then copies the bytes with HDNWriter.write. hFile is replaced on
 * each write, so a second call derives its name from the first resolved path.
 */
package jp.velnenex.java.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.velnenex.java.lang.HDNRuntimeException;

public class HDNFileWriter extends HDNWriter {

	private HDNFile hFile = null;
	private boolean directoryFlg = false;
	private String alias = null;
	private int figure = 0;

	public HDNFileWriter(String fileName, boolean directoryFlg, String alias) throws HDNIllegalFileFormatException {
		this(new HDNFile(fileName), directoryFlg, alias);
	}

	public HDNFileWriter(HDNFile file, boolean directoryFlg, String alias) {
		// A figure of -1 selects the unpadded counter in makeOutputFile.
		this(file, directoryFlg, alias, -1);
	}

	public HDNFileWriter(String fileName, boolean directoryFlg, String alias, int figure) throws HDNIllegalFileFormatException {
		this(new HDNFile(fileName), directoryFlg, alias, figure);
	}

	public HDNFileWriter(HDNFile hFile, boolean directoryFlg, String alias, int figure) {
		if (hFile == null) {
			throw new NullPointerException("HDNFile hFile == NULL");
		}
		this.hFile = hFile;
		this.directoryFlg = directoryFlg;
		this.alias = alias;
		this.figure = figure;
	}

	protected void makeDirectory() {
		File parentDir = hFile.getParentFile();
		if (parentDir != null && !parentDir.exists()) {
			parentDir.mkdirs();
		}
	}

	protected void makeOutputFile() throws HDNIllegalFileFormatException {
		String preparePath = null;
		// Any figure of -1 or less uses the unpadded counter; 0 reaches the padded form, which
		// then returns the path unchanged.
		if (figure <= -1) {
			preparePath = hFile.getOtherFileName(alias);
		} else {
			preparePath = hFile.getOtherFileName(alias, figure);
		}
		hFile = new HDNFile(preparePath);
	}

	public void write(InputStream in) throws IOException {
		try {
			makeOutputFile();
		} catch (HDNIllegalFileFormatException e) {
			// The checked format error becomes an HDNRuntimeException with no message, so write
			// declares only IOException.
			throw new HDNRuntimeException();
		}
		if (directoryFlg) {
			makeDirectory();
		}
		FileOutputStream fo = new FileOutputStream(hFile);
		try {
			write(in, fo);
		} finally {
			if (fo != null)
				fo.close();
		}
	}

}
