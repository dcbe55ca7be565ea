/*
 * Tests the report parser Deneme, the dictionary matcher Main.match, the Gui report view and the
 * gloss translation steps. The gloss steps run in a child JVM started in the temp folder, with
 * -Dzargan.url pointing at a local ZarganSunucu that serves a small dictionary. main lets such a
 * child call one static method of glossTestSoner by name.
 */
package ztest.soner;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import yapi.RaporKisim;
import zargan.ZarganSunucu;

public class SonerTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Writes the lines in UTF-8, creating parent folders as needed, and returns the file for use
	 * as a path.
	 */
	File yaz(String ad, String... satirlar) throws Exception {
		File f = new File(tmp.getRoot(), ad);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), Arrays.asList(satirlar), UTF8);
		return f;
	}

	// the gloss steps read fixed paths under gloss/, so they run in a JVM started in the temp dir
	public static void main(String[] args) throws Exception {
		// args[0] must name a public static method of glossTestSoner with no arguments; null is
		// the receiver.
		glossTestSoner.class.getMethod(args[0]).invoke(null);
	}

	void calistir(String url, String sinif, String... args) throws Exception {
		List<String> komut = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Dzargan.url=" + url, "-cp", System.getProperty("java.class.path"), sinif));
		komut.addAll(Arrays.asList(args));
		// inheritIO shows the child's output in the test log; any exit code other than 0 fails the
		// test.
		assertEquals(0, new ProcessBuilder(komut).directory(tmp.getRoot()).inheritIO().start().waitFor());
	}

	@Test
	public void raporBolumlereAyrilirVeCozumlenemeyenYuklemCokertmez() throws Exception {
		// A header line followed by three labelled sections.
		File rapor = yaz("rapor.txt", "TORAKS BT", "Klinik bilgi: Kontrol.",
				"Bulgular: Sol plevral efüzyon. Sağ akciğerde nodül görülmüştür.", "Sonuç: Nodül");
		ArrayList<RaporKisim> kisimlar = Deneme.parse(Deneme.cumle_bul(rapor));
		// Part 3 is the Sonuç section; its text keeps a trailing space.
		assertEquals("Nodül ", kisimlar.get(3).toString());
		String bulgular = Deneme.hastalik_bul(kisimlar.get(2));
		assertTrue(bulgular, bulgular.contains("nodül(null) (VAR)"));

		// An empty report still gives four parts.
		assertEquals(4, Deneme.parse(Deneme.cumle_bul(yaz("bos.txt"))).size());
		try {
			// A missing report must throw FileNotFoundException; fail runs only if cumle_bul
			// returns.
			Deneme.cumle_bul(new File(tmp.getRoot(), "yok.txt"));
			fail();
		} catch (FileNotFoundException e) {
		}
	}

	@Test
	public void sozlukDosyasiYoksaEslesmeBosDoner() {
		// With no dictionary file, match gives the string "-" and a score of 0.
		Main.MatchedString m = Main.match("plevral", new File(tmp.getRoot(), "yok.txt").getPath());
		assertEquals("-", m.str);
		assertEquals(0, m.score, 0);
	}

	@Test
	public void ikinciRaporYalnizKendiMetniyleGosterilir() throws Exception {
		Gui gui = new Gui();
		// viewReport is private, so it is reached by reflection.
		Method goster = Gui.class.getDeclaredMethod("viewReport", File.class);
		goster.setAccessible(true);
		// Two reports are shown in turn; display must then hold only the second one's text, not
		// both texts joined.
		for (String ad : new String[] { "TORAKS_BT_1.txt", "MAMOGRAFI_1.txt" }) {
			gui.currentFile = new File("src/test/resources/raporlar/" + ad);
			goster.invoke(gui, gui.currentFile);
		}
		assertEquals(new String(Files.readAllBytes(gui.currentFile.toPath()), UTF8), gui.display.getText());
	}

	@Test
	public void glossCevirisiKaldigiYerdenCokKelimeliTerimlerleSurer() throws Exception {
		// Port 0 lets the system pick a free port, which getLocalPort then reads for the URL.
		ServerSocket sunucu = ZarganSunucu.baslat(0, yaz("sozluk.txt", "akciğer | lung | Genel",
				"akciğer konsolidasyonu | lung consolidation | Genel"));
		String url = "http://127.0.0.1:" + sunucu.getLocalPort() + "/sozluk.asp?Sozcuk=";
		try {
			// the last word not found comes before the last one found: nothing is left to look up
			yaz("gloss/cwglossSoner.txt", "kist", "lung");
			yaz("gloss/cwglossSoner_zargan_bulamadi.txt", "kist");
			yaz("gloss/cwglossSoner_zargan.txt", "lung |\t akciğer");
			calistir(url, "ztest.soner.glossTestSoner");
			// The translation file must come back unchanged, so nothing was looked up again.
			assertEquals(Arrays.asList("lung |\t akciğer"),
					Files.readAllLines(new File(tmp.getRoot(), "gloss/cwglossSoner_zargan.txt").toPath(), UTF8));

			yaz("gloss/eugloss_sorted.txt", "lung consolidation | akciğer konsolidasyonu");
			// The child runs translateEuglossZargan through SonerTest.main; the two-word term must
			// be found in the dictionary.
			calistir(url, "ztest.soner.SonerTest", "translateEuglossZargan");
			assertEquals(Arrays.asList("lung consolidation | akciğer konsolidasyonu"),
					Files.readAllLines(new File(tmp.getRoot(), "gloss/eugloss_zargan.txt").toPath(), UTF8));
		} finally {
			// Stops the server even when an assertion fails.
			sunucu.close();
		}
	}
}
