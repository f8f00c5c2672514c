/*
 * write copies an input stream to an output stream one byte at a time until read returns -1, then
 * flushes; neither stream is closed here.
 */
package jp.velnenex.java.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *
 * ファイルやOutputStream、ローカルリソースなどに値を書き出す
 */
abstract public class HDNWriter {

	protected void write(InputStream in, OutputStream out) throws IOException {
		if (in == null || out == null) {
			throw new NullPointerException();
		}
		int buf = 0;
		while ((buf = in.read()) != -1) {
			out.write(buf);
		}
		out.flush();
	}

}
