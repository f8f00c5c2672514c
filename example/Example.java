import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jp.velnenex.java.io.HDNFileWriter;
import jp.velnenex.java.util.HDNComparison;
import jp.velnenex.java.util.HDNFormat;
import jp.velnenex.java.util.HDNProperties;
import jp.velnenex.java.util.HDNStringCheck;

/**
 * Uses the library as a caller would, in the folder given as the only argument.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		File dir = new File(args[0]);

		// The second write finds the name taken and lands under report_1.txt.
		String report = new File(dir, "report.txt").getPath();
		for (int i = 1; i <= 2; i++) {
			new HDNFileWriter(report, true, "_").write(new ByteArrayInputStream(("run " + i).getBytes()));
		}
		String[] written = dir.list();
		Arrays.sort(written);
		System.out.println("written: " + String.join(", ", written));

		HDNProperties prop = new HDNProperties();
		prop.setProperty("name", "example");
		prop.setProperty("version", "1.2");
		File propFile = new File(dir, "example.properties");
		prop.storeEx(propFile.getPath(), "stored by Example");
		System.out.print(new String(Files.readAllBytes(propFile.toPath())));

		System.out.println("1.10 since 1.9: " + HDNComparison.version("1.10", "1.9", "\\.", HDNComparison.VERSION_SINCE));
		// Full-width "12-3" written as escapes, so that this file stays ASCII.
		System.out.println("full-width 12-3 to single-byte: " + HDNFormat.toSingleByteString("\uFF11\uFF12\uFF0D3"));
		System.out.println("digits only, \"12a\": " + new HDNStringCheck(HDNStringCheck.NUMBER_CHECK).check("12a"));
	}

}
