package ztest.mert;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zargan.ZarganSunucu;

// the mains read fixed paths in the working directory, so they run in a JVM started in a temp dir
public class MertTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	static final Charset UTF8 = Charset.forName("UTF-8");

	void yaz(String ad, String... satirlar) throws Exception {
		File f = new File(tmp.getRoot(), ad);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), Arrays.asList(satirlar), UTF8);
	}

	int calistir(String sinif, String zarganUrl) throws Exception {
		// Runs main in a new JVM on this class path, in the temp folder, and returns its exit
		// code.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dzargan.url=" + zarganUrl,
				"-cp", System.getProperty("java.class.path"), sinif).directory(tmp.getRoot()).inheritIO().start().waitFor();
	}

	@Test
	public void glossCevirisiSonBulunanKelimeden() throws Exception {
		yaz("sozluk.txt", "akciğer | lung | Genel");
		// Port 0 takes any free port; the URL below reads the real one.
		ServerSocket sunucu = ZarganSunucu.baslat(0, new File(tmp.getRoot(), "sozluk.txt"));
		try {
			// the last word not found comes before the last one found: nothing is left to look up
			yaz("gloss/cwgloss.txt", "kist", "lung");
			yaz("gloss/cwglossMert_zargan_bulamadi.txt", "kist");
			yaz("gloss/cwglossMert_zargan.txt", "lung |\t akciğer");
			assertEquals(0, calistir("ztest.mert.glossTestMert",
					"http://127.0.0.1:" + sunucu.getLocalPort() + "/sozluk.asp?Sozcuk="));
			// The found-words file must stay as it was: no line added.
			assertEquals(Arrays.asList("lung |\t akciğer"),
					Files.readAllLines(new File(tmp.getRoot(), "gloss/cwglossMert_zargan.txt").toPath(), UTF8));
		} finally {
			sunucu.close();
		}
	}

	@Test
	public void raporOkunamazsaHataBossaBosBolumler() throws Exception {
		// With no report file the run must end with a nonzero exit code.
		assertNotEquals(0, calistir("ztest.mert.testTDK", ""));
		yaz("raporlar\\rapor1.txt");
		assertEquals(0, calistir("ztest.mert.testTDK", ""));
	}
}
