/*
 * Starts a local ZarganSunucu on a free port over a small dictionary file and points the
 * zargan.url property at it, so Zargan.zarganCevir looks terms up there. The tests cover
 * Turkish-to-English and English-to-Turkish lookup, which row wins when a term has several,
 * unknown terms, and terms containing "+".
 */
package arac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zargan.ZarganSunucu;

public class ZarganTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	ServerSocket server;

	@Before
	public void baslat() throws Exception {
		File sozluk = tmp.newFile("sozluk.txt");
		Files.write(sozluk.toPath(), Arrays.asList(
				"akciğer konsolidasyonu | lung consolidation | Genel",
				"konsolidasyon | consolidation | Genel",
				"parankim | parenchyme | Genel",
				"parankim | parenchyma | Roche Lexicon Medicine",
				"Rh+ kan grubu | Rh+ blood group | Genel"), Charset.forName("UTF-8"));
		// Port 0 lets the system pick a free port; getLocalPort then gives the one actually bound.
		server = ZarganSunucu.baslat(0, sozluk);
		System.setProperty("zargan.url", "http://127.0.0.1:" + server.getLocalPort() + "/sozluk.asp?Sozcuk=");
	}

	@After
	public void durdur() throws Exception {
		// Cleared so that later tests do not reach a closed server.
		System.clearProperty("zargan.url");
		server.close();
	}

	@Test
	public void lookupKeepsTheRowWhoseTurkishCellIsTheTerm() throws Exception {
		assertEquals("lung consolidation", Zargan.zarganCevir("akciğer konsolidasyonu"));
	}

	@Test
	public void englishTermGivesTheTurkishCell() throws Exception {
		assertEquals("konsolidasyon", Zargan.zarganCevir("consolidation"));
	}

	@Test
	public void rocheRowComesFirst() throws Exception {
		// "parankim" has a Genel row and a Roche row; the Roche row wins although it comes later
		// in the file.
		assertEquals("parenchyma", Zargan.zarganCevir("parankim"));
	}

	@Test
	public void unknownTermGivesNull() throws Exception {
		assertNull(Zargan.zarganCevir("kist"));
	}

	@Test
	public void termWithPlusSignIsSentEncoded() throws Exception {
		// An unencoded "+" in a query string would be read as a space, and the term would not
		// match.
		assertEquals("Rh+ blood group", Zargan.zarganCevir("Rh+ kan grubu"));
	}
}
