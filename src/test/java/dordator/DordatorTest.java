/*
 * Checks three things. Indexing a new report keeps the existing index, and repeated searches do
 * not leak open files. The glossTestOnur translation methods run against a local Zargan server
 * even when their earlier output files are absent. SortedKelimeZemberek skips blank input lines.
 */
package dordator;

import static org.junit.Assert.*;

import dbase.Data;
import dbase.Database;
import dbase.Rapor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zargan.ZarganSunucu;

public class DordatorTest {
	static final Charset UTF8 = Charset.forName("UTF-8");
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	// var olan index/ yeni raporla silinmez; aramalar dosya açık bırakmaz
	@Test
	public void dizinKorunurAramaDosyaBirakmaz() throws Exception {
		Rapor r = new Rapor();
		// Only the text is set, which is all indexReport in this package needs.
		r.raporText = "Sol memede kist izlenmiştir.";
		Database.getInstance().gomRapor(r);
		int no = Database.getInstance().aktar();
		// The report is indexed once through each LuceneUse class, so a search on its number is
		// expected to find 2 documents; fewer would mean a new index replaced the old one.
		arac.spellcheck.lucene.LuceneUse.indexReport(no, new Vector<Data>()); // Send to Database! gibi
		LuceneUse.indexReport(no);
		LuceneUse arama = new LuceneUse();
		// Counts this process's open file descriptors through /proc, so the test needs Linux.
		// Twenty searches may raise the count by fewer than 10.
		int acik = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++)
			assertEquals(2, arama.searchQuery("raporID:" + no).size());
		assertTrue(new File("/proc/self/fd").list().length < acik + 10);
	}

	// çok sözcüklü terim bütün olarak çevrilir; ilk çalışmada önceki çıktı dosyaları yoktur
	@Test
	public void sozlukCevirisi() throws Exception {
		File sozluk = tmp.newFile("sozluk.txt");
		Files.write(sozluk.toPath(), Arrays.asList("akciğer konsolidasyonu | lung consolidation | Genel"), UTF8);
		ServerSocket server = ZarganSunucu.baslat(0, sozluk);
		System.setProperty("zargan.url", "http://127.0.0.1:" + server.getLocalPort() + "/sozluk.asp?Sozcuk=");
		File gloss = new File("gloss");
		// mkdir returns false when gloss already exists; in that case the directory is left in
		// place at the end.
		boolean yeni = gloss.mkdir();
		String[] dosyalar = { "eugloss_sorted.txt", "eugloss_zargan.txt", "cwglossOnur.txt", "cwglossOnur_zargan.txt",
				"cwglossOnur_zargan.log", "cwglossOnur_zargan_bulamadi.txt", "umls_sorted.txt", "umls_sorted_zargan.txt",
				"umls_sorted_zargan.log", "umls_sorted_zargan_bulamadi.txt" };
		PrintStream out = System.out;
		ByteArrayOutputStream cikti = new ByteArrayOutputStream();
		try {
			// Input lines are English term | word type; the printed output must show the whole
			// two-word term translated.
			Files.write(new File(gloss, "eugloss_sorted.txt").toPath(), Arrays.asList("lung consolidation | n"));
			System.setOut(new PrintStream(cikti, true));
			glossTestOnur.translateEuglossZargan();
			assertTrue(cikti.toString(), cikti.toString().contains("lung consolidation | akci"));
			// Empty input files are enough for these methods to run through without earlier
			// output.
			new File(gloss, "cwglossOnur.txt").createNewFile();
			glossTestOnur.translateCwglossZargan();
			new File(gloss, "umls_sorted.txt").createNewFile();
			glossTestOnur.translateCwglossTDK();
		} finally {
			System.setOut(out);
			System.clearProperty("zargan.url");
			server.close();
			// Every listed input and output file is removed, whether the run passed or failed.
			for (String d : dosyalar)
				new File(gloss, d).delete();
			if (yeni)
				gloss.delete();
		}
	}

	// boş satır atlanır, kalan sözcükler işlenir
	@Test
	public void bosSatirAtlanir() throws Exception {
		// Paths are relative to the working directory, and gloss_tahir must already exist for the
		// write to succeed.
		File girdi = new File("gloss_tahir/1sortedKelime.txt"), cikti = new File("gloss_tahir/1sortedKelimeZ.txt");
		Files.write(girdi.toPath(), Arrays.asList("akciğer", "", "kist"), UTF8);
		try {
			SortedKelimeZemberek.main(new String[0]);
			// The blank line gives no output line; each word is followed by its Zemberek type tag.
			assertEquals(Arrays.asList("akciğer IS", "kist IS"), Files.readAllLines(cikti.toPath(), UTF8));
		} finally {
			girdi.delete();
			cikti.delete();
		}
	}
}
