/*
 * Two tests each build a store in a child JVM and then reopen it in this JVM to query it. The
 * helpers prepare the folder, write UTF-8 input files and start the named builder class.
 * LexiconOlusturucu reads a gloss file, a manual list and a Snomed file. YuklemLexicon reads a
 * predicate list. Each store is read back through an empty anonymous AbstractLexicon subclass and
 * checked entry by entry.
 */
package lexicon;

import static org.junit.Assert.assertEquals;

import anlam.IsimAnlamTipi;
import anlam.YuklemAnlamTipi;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import net.zemberek.yapi.KelimeTipi;

import org.junit.Test;

import yapi.MyKelime;

/**
 * The lexicon builders run as the setup runs them, in their own process, in a folder holding small data files;
 * the stores they leave are then reopened here.
 */
public class LexiconTest {

	private static File dir(String name) throws Exception {
		File dir = new File("target/" + name);
		// mkdirs creates both target/name and its gloss_tahir child, so the folder listed next
		// always exists.
		new File(dir, "gloss_tahir").mkdirs();
		// Only .yap stores are removed, so a store left by an earlier run cannot answer the
		// lookups; the other files stay and are overwritten by write.
		for (File f : dir.listFiles())
			if (f.getName().endsWith(".yap")) f.delete();
		return dir;
	}

	/**
	 * Each string becomes one line in UTF-8, so Turkish letters read back unchanged.
	 */
	private static void write(File f, String... lines) throws Exception {
		PrintWriter out = new PrintWriter(f, "UTF-8");
		for (String l : lines)
			out.println(l);
		out.close();
	}

	private static void run(String mainClass, File dir) throws Exception {
		// The child uses the same java binary and classpath as the test and runs in dir, so the
		// builder's relative paths resolve inside the test folder. Its stdout and stderr together
		// go to mainClass.out there.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass)
				.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, mainClass + ".out")).start();
		// waitFor blocks until the builder ends; any exit code other than 0 fails the test.
		assertEquals(mainClass + " exit code", 0, p.waitFor());
	}

	@Test
	public void lexiconBuiltFromGlossAnswersLookupsByRootAfterReopening() throws Exception {
		File dir = dir("lexicon-test");
		write(new File(dir, "gloss_tahir/gloss.txt"), "#ingilizce|türkçe", "lung|akciğer");
		write(new File(dir, "gloss_tahir/manuel.txt"), "nodül|nodule|ISIM|Problem");
		write(new File(dir, "Snomed.txt"), "1|0|1|organ|organ", "2|1|1|pulmoner|pulmonary");
		// The builder reads file_properties.xml from its working folder, so the project's copy is
		// put there.
		Files.copy(new File("file_properties.xml").toPath(), new File(dir, "file_properties.xml").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		run("lexicon.LexiconOlusturucu", dir);

		// The path is relative to this JVM's working folder, which is where dir placed the
		// builder's output.
		AbstractLexicon<Lexeme> lexicon = new AbstractLexicon<Lexeme>(3, "target/lexicon-test/lexicon.yap", Lexeme.class) {};
		// The key is the root of the inflected form akciğerde, so this checks that entries are
		// found by root; exactly one entry must come back.
		List<Lexeme> akciger = lexicon.getTurkce(new MyKelime("akciğerde").getKok());
		assertEquals(1, akciger.size());
		assertEquals(IsimAnlamTipi.Organ, akciger.get(0).getAnlamtipi());		// WordNet: lung is an organ
		// nodül is not in gloss.txt; its type Problem comes straight from the fourth field of
		// manuel.txt.
		assertEquals(IsimAnlamTipi.Problem, lexicon.getTurkce("nodül").get(0).getAnlamtipi());
		Lexeme organ = lexicon.getTurkce("organ").get(0);	// Snomed noun, kept by the gloss step
		assertEquals(KelimeTipi.ISIM, organ.pos);
		assertEquals(IsimAnlamTipi.Organ, organ.getAnlamtipi());
		Lexeme pulmoner = lexicon.getTurkce("pulmoner").get(0);	// Snomed adjective under "organ"
		assertEquals(KelimeTipi.SIFAT, pulmoner.pos);
		assertEquals(IsimAnlamTipi.Organ, pulmoner.getAnlamtipi());
		lexicon.close();
	}

	@Test
	public void yuklemEntryGivesItsAnlamTipi() throws Exception {
		File dir = dir("yuklem-test");
		// Each line has the form word | type | polarity; the type and polarity are read back
		// below.
		write(new File(dir, "gloss_tahir/yuklemler.txt"), "saptanmamıştır | var | false", "normaldir | normal | true");
		run("lexicon.YuklemLexicon", dir);

		AbstractLexicon<YuklemLexeme> yuklemler =
				new AbstractLexicon<YuklemLexeme>(3, "target/yuklem-test/yuklem.yap", YuklemLexeme.class) {};
		// This store is queried with get rather than getTurkce.
		YuklemLexeme saptanmamistir = yuklemler.get("saptanmamıştır").get(0);
		assertEquals(YuklemAnlamTipi.var, saptanmamistir.getAnlamtipi());
		assertEquals(false, saptanmamistir.getPolarity());
		assertEquals(YuklemAnlamTipi.normal, yuklemler.get("normaldir").get(0).getAnlamtipi());
		yuklemler.close();
	}
}
