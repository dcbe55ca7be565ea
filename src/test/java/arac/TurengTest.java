/*
 * Runs Tureng.main in a child JVM over a six-row dump and checks how its rows are split into a
 * medical file and an "other" file.
 */
package arac;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TurengTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	final Charset utf8 = Charset.forName("UTF-8");

	// Tureng.main reads and writes fixed paths in the working directory, so it runs in a JVM started in a temp dir
	@Test
	public void mainSplitsTheDumpByCategory() throws Exception {
		File dir = tmp.getRoot();
		// Each row is Turkish | English | category | form. The expected output drops the fourth
		// column and lower-cases the category. It folds the two "kaygı" rows, which differ only in
		// case, into one. It sorts the lines and sends Medical, Anatomi and Psychology rows to the
		// medical file, and Technical and Abbreviation rows to the other file.
		Files.write(new File(dir, "tum_tureng_utf8.txt").toPath(), Arrays.asList(
				"parankim | parenchyma | Medical | parankim",
				"kitle | mass | Technical | kitle",
				"akciğer | lung | Anatomi | akciğeri",
				"Kaygı | anxiety | Psychology | kaygı",
				"kaygı | anxiety | psychology | kaygısı",
				"bt | computed tomography | Abbreviation | BT"), utf8);
		StringBuilder cp = new StringBuilder();
		// Entries are made absolute because the child runs in the temp directory, where relative
		// class path entries would not resolve.
		for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
			cp.append(new File(e).getAbsolutePath()).append(File.pathSeparator);
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", cp.toString(), "arac.Tureng").directory(dir).inheritIO().start();
		// An exit code of 0 means the child finished without an uncaught exception.
		assertEquals(0, p.waitFor());
		assertEquals(Arrays.asList("akciğer | lung | anatomi", "kaygı | anxiety | psychology",
				"parankim | parenchyma | medical"),
				Files.readAllLines(new File(dir, "gloss/tureng_medical.txt").toPath(), utf8));
		assertEquals(Arrays.asList("bt | computed tomography | abbreviation", "kitle | mass | technical"),
				Files.readAllLines(new File(dir, "gloss/tureng_diger.txt").toPath(), utf8));
	}
}
