/*
 * Writes one line into a.xml in the folder that FixFiles.main reads, then runs main. It then
 * checks that a.xml.bak holds the line with the Turkish letters put back. The file, its .bak copy
 * and the folder are removed afterwards.
 */
package sysatro.saban.eski;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;

public class FixFilesTest {

	@Test public void putsBackTheMisreadLetters() throws Exception {
		// FixFiles.main reads this fixed folder, relative to the working folder here
		final File dir = new File("d:\\Belgelerim\\Ders\\proje\\sabanci corpus\\metu-sabanci-turkish-treebank-alpha");
		final File xml = new File(dir, "a.xml"), bak = new File(dir, "a.xml.bak");
		final Charset utf8 = Charset.forName("UTF-8");
		dir.mkdir();
		try {
			Files.write(xml.toPath(), "<W>\u00c4\u00b0\u00c3\u00a7 kar\u00c4\u00b1\u00c5\u0178\u00c4\u00b1k da\u00c4\u0178 g\u00c3\u00b6z</W>\n".getBytes(utf8));
			FixFiles.main(new String[0]);
			// The result is read from the .bak file, not from a.xml.
			assertEquals("<W>\u0130\u00e7 kar\u0131\u015f\u0131k da\u011f g\u00f6z</W>\n", new String(Files.readAllBytes(bak.toPath()), utf8));
		} finally {
			xml.delete();
			bak.delete();
			// delete removes a folder only when it is empty, so the two files go first.
			dir.delete();
		}
	}
}
