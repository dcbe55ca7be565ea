/*
 * Tests two tahir tools. GlossTest2 lookups in a sense file must leave no files open. Gloss_Tahir,
 * run in a child JVM, must leave gloss.txt unchanged when yuklemler.txt has no header line.
 */
package ztest.tahir;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TahirTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	static final Charset UTF8 = Charset.forName("UTF-8");

	File yaz(String ad, String... satirlar) throws Exception {
		File f = new File(tmp.getRoot(), ad);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), Arrays.asList(satirlar), UTF8);
		return f;
	}

	// each lookup of the tagger reopens the lexicon file; no file stays open after it
	@Test
	public void sozlukAramasiDosyayiKapatir() throws Exception {
		String sozluk = yaz("sense.txt", "akciğer : isim | organ | lung").getPath();
		// Counts the entries of /proc/self/fd, the descriptors this JVM has open, so the test
		// needs a Linux proc file system.
		int acik = new File("/proc/self/fd").list().length;
		// There are 20 rounds of three lookups, so a leak in every lookup would add about 60
		// descriptors, far above the slack of 10.
		for (int i = 0; i < 20; i++) {
			assertEquals("lung", GlossTest2.getEntry(sozluk, "akciğer")[3]);
			assertNull(GlossTest2.getEntry(sozluk, "kist"));
			assertEquals(0, GlossTest2.getNPEntry(sozluk, "kist").size());
		}
		assertTrue(new File("/proc/self/fd").list().length < acik + 10);
	}

	// a file without a header stops the merge before gloss.txt is rewritten
	@Test
	public void basliksizDosyaGlossuSilmez() throws Exception {
		// The contents are read before the run so they can be compared afterwards.
		List<String> gloss = Files.readAllLines(yaz("gloss_tahir/gloss.txt", "#ingilizce|türkçe", "lung|akciğer").toPath(), UTF8);
		yaz("gloss_tahir/yuklemler.txt", "izlenmiştir | var | true");
		new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"ztest.tahir.Gloss_Tahir").directory(tmp.getRoot()).inheritIO().start().waitFor();
		assertEquals(gloss, Files.readAllLines(new File(tmp.getRoot(), "gloss_tahir/gloss.txt").toPath(), UTF8));
	}
}
