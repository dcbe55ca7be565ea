/*
 * Checks that the Lucene index built from the spell word lists makes preprocessing correct a
 * misspelled word, and that a word with no close match gives null. Also checks that the Snowball
 * stemmer subclass reports the suffixes it strips, in word order.
 */
package arac;

import static org.junit.Assert.*;

import arac.spellcheck.lucene.LuceneUse;
import arac.spellcheck.stemmer.turkishStemmer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import yapi.RRapor;

public class SpellCheckTest {

	// spell_gloss/ dizininden kurulan dizinle yanlış yazılmış kelime düzeltilir
	@Test
	public void yanlisYazilanKelimeDuzeltilir() throws Exception {
		// The index is built before preprocessing so that the spell checker has something to
		// search.
		LuceneUse.indexSpellWords();
		File f = File.createTempFile("rapor", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), "TORAKS BT\nKlinik bilgi: Kontrol.\nBulgular: Sağ akcigr normaldir.\n".getBytes("UTF-8"));
		RRapor r = new RRapor(f);
		// Spell checking is a static switch; the finally block turns it off again for the other
		// tests.
		Preprocessor.setSpellChecking(true);
		try {
			new Preprocessor(r).preprocess();
		} finally {
			Preprocessor.setSpellChecking(false);
		}
		// Element 1 is "akcigr", the second word, and its root is expected to come back corrected.
		assertEquals("akciğer", r.getBulgular().getCumleler().get(0).get(1).getKok());
		assertNull(LuceneUse.yakinKelime("qqqqqqqq"));
	}

	// kök bulucu, kökten ayrılan ekleri kelimedeki sırasıyla verir
	@Test
	public void kokVeEkler() throws Exception {
		turkishStemmer s = new turkishStemmer();
		s.setCurrent("kalelerimizdeki");
		assertTrue(s.stem());
		assertEquals("kale", s.getCurrent());
		assertEquals("[ler, imiz, deki]", s.getEkler().toString());
		assertEquals("kale", SpellChecker.zemberekKokBul("kalelerimizdeki").kok().icerik());
	}
}
