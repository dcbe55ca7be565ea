/*
 * Runs Analist.cozumleVeYaz over the sample reports whose names match TORAKS.*. It then checks
 * that the output file holds a word analysis, a matched rule class and a found problem.
 */
package obtetec;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AnalistTest {

	// cozumleVeYaz: kelime çözümlemeleri ve eşleşen kural ile bulguları dosyaya yazar
	@Test
	public void cozumleVeYaz() throws Exception {
		File out = new File("raporlarTORAKS.txt");
		try {
			Analist.cozumleVeYaz(new File("src/test/resources/raporlar"), "TORAKS.*");
			String yazilan = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			assertTrue(yazilan.contains("nodül\tkok: nodül"));
			assertTrue(yazilan.contains("rules.finalizerRules.toraks.Rule"));
			assertTrue(yazilan.contains("problem: nodül"));
		} finally {
			// The output file is deleted even when an assertion fails.
			out.delete();
		}
	}
}
