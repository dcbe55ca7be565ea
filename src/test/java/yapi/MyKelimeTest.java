/*
 * Checks MyKelime built from a Zemberek analysis and from a plain string. It covers the root,
 * suffix list, word type, stem and suffix tests, the result for a word Zemberek cannot analyse,
 * and word groups built by kelimeGrubuOlustur.
 */
package yapi;

import static org.junit.Assert.*;

import net.zemberek.yapi.KelimeTipi;

import org.junit.Test;

public class MyKelimeTest {

	static MyKelime cozumle(String s) {
		// Takes the first analysis that the shared RRapor.zb returns for the word.
		return new MyKelime(RRapor.zb.kelimeCozumle(s)[0]);
	}

	// Zemberek 2.1.1 çözümlemesinden kök, ekler ve kelime tipi
	@Test
	public void cumleKelimeleriKokEkVeTipTasir() {
		Cumle c = new Cumle(new MyKelime[] { cozumle("akciğerlerde"), cozumle("izlenmiştir") });
		MyKelime akciger = c.get(0);
		assertEquals("akciğer", akciger.getKok());
		assertEquals("[ISIM_KOK, ISIM_COGUL_LER, ISIM_KALMA_DE]", akciger.ekler().toString());
		assertEquals(KelimeTipi.ISIM, akciger.getKelimeTipi());
		assertEquals(KelimeTipi.ISIM, akciger.tip());
		assertTrue(akciger.sonEkDeDaMi());
		// govde drops only the last suffix: akciğerlerde loses -de and gives akciğerler.
		assertEquals("akciğerler", akciger.govde());
		assertEquals(KelimeTipi.FIIL, c.get(1).getKelimeTipi());
	}

	// dizgiden kurulan kelime: çözümlenen ve çözümlenemeyen
	@Test
	public void dizgidenKelime() {
		MyKelime k = new MyKelime("memede");
		assertTrue(k.zemberekCozumledi());
		assertEquals("meme", k.getKok());
		assertTrue(k.deDaVarmi());
		MyKelime bilinmeyen = new MyKelime("nodülü");
		assertFalse(bilinmeyen.zemberekCozumledi());
		// Without an analysis, both the root and the stem are the whole string.
		assertEquals("nodülü", bilinmeyen.getKok());
		assertEquals("nodülü", bilinmeyen.govde());
		assertTrue(MyKelime.olumluMu("nodülü"));
	}

	// dizgiden kurulan kelime grubu: tip, tek kelimelik grubun gövdesi, kopya
	@Test
	public void dizgidenKelimeGrubu() {
		assertEquals(KelimeTipi.SIFAT, new MyKelime("düzgün").getKelimeTipi());
		assertEquals("akciğerler", MyKelime.kelimeGrubuOlustur("akciğerlerde").govde());
		MyKelime kopya = MyKelime.kelimeGrubuOlustur("sol düzgün").clone();
		assertEquals("sol düzgün", kopya.getIcerik());
		assertTrue(kopya.sifatMi());
	}
}
