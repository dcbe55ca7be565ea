/*
 * Runs the report analysis pipeline over sample reports and checks the Rapor, Problem_Bulgusu and
 * Yapi_Bulgusu records it produces, field by field. Other tests stop after preprocessing to check
 * how sections split into sentences and how the dictionary delete and merge rules reshape words.
 * The rest check that the Chunker and NErecognizer load, and how an unknown word ending in -pati
 * is classified. Rule lists on Preprocessor are static, so a test that adds rules removes them
 * again.
 */
package arac;

import static org.junit.Assert.*;

import anlam.IsimAnlamTipi;

import dbase.Data;
import dbase.Problem_Bulgusu;
import dbase.Rapor;
import dbase.Yapi_Bulgusu;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import yapi.Cumle;
import yapi.RRapor;

public class RaporAnaliziTest {

	// RRapor -> Preprocessor -> AnlamsalIliskilendirici -> Finalizer, Qt_gui.analyze() gibi
	static Vector<Data> analiz(File f) {
		// Each stage reads what the previous one left in r, so the calls cannot be reordered.
		RRapor r = new RRapor(f);
		new Preprocessor(r).preprocess();
		new AnlamsalIliskilendirici(r).iliskilendir();
		return Finalizer.databaseTablolariniOlusturVeDon(r);
	}

	static Vector<Data> analiz(String ad) {
		// The path is relative to the working directory, so these tests must be run from the
		// project root.
		return analiz(new File("src/test/resources/raporlar/" + ad));
	}

	/**
	 * Finds the first record of class c whose public rapor_bolum field equals bolum and whose
	 * public field named alan equals deger; getField reaches only public fields. On a miss it
	 * fails with the whole record list in the message.
	 */
	static <T extends Data> T bul(List<Data> datas, Class<T> c, String bolum, String alan, String deger) throws Exception {
		for (Data d : datas)
			if (c.isInstance(d) && bolum.equals(c.getField("rapor_bolum").get(d)) && deger.equals(c.getField(alan).get(d)))
				return c.cast(d);
		fail(c.getSimpleName() + " " + bolum + " " + alan + "=" + deger + " yok: " + datas);
		// Never reached, because fail throws; it only satisfies the compiler.
		return null;
	}

	@Test
	public void toraksBT() throws Exception {
		Vector<Data> datas = analiz("TORAKS_BT_1.txt");
		// The Rapor record is expected first in the returned vector.
		Rapor rapor = (Rapor) datas.get(0);
		assertEquals("TORAKS BT", rapor.baslik);
		assertEquals("öksürük ve ateş", rapor.klinik_bilgi);
		Problem_Bulgusu nodul = bul(datas, Problem_Bulgusu.class, "Bulgular", "problem", "nodül");
		assertEquals("lobda", nodul.bolge);
		assertEquals("var", nodul.sonuc);
		Problem_Bulgusu efuzyon = bul(datas, Problem_Bulgusu.class, "Sonuc", "problem", "efüzyon");
		assertEquals("sol plevral", efuzyon.problem_niteleyici);
	}

	@Test
	public void mamografi() throws Exception {
		Vector<Data> datas = analiz("MAMOGRAFI_1.txt");
		assertEquals("BİLATERAL MAMOGRAFİ", ((Rapor) datas.get(0)).baslik);
		Problem_Bulgusu kitle = bul(datas, Problem_Bulgusu.class, "Bulgular", "problem", "kitle");
		assertEquals("sol", kitle.bolge_niteleyici);
		assertEquals("meme üst dış kadran", kitle.bolge);
		assertEquals("15 mm çaplı düzgün sınırlı", kitle.problem_niteleyici);
		// olumsuz yüklem: bulgu yok olarak çıkar
		assertEquals("yok", bul(datas, Problem_Bulgusu.class, "Bulgular", "problem", "mikrokalsifikasyon").sonuc);
	}

	@Test
	public void ustAbdomenUS() throws Exception {
		Vector<Data> datas = analiz("UST_ABDOMEN_US_1.txt");
		assertEquals("sağ üst kadran ağrısı", ((Rapor) datas.get(0)).klinik_bilgi);
		Yapi_Bulgusu karaciger = bul(datas, Yapi_Bulgusu.class, "Bulgular", "bolge", "karaciğer");
		assertEquals("normal", karaciger.sonuc);
		assertEquals("safra kesesi lümen", bul(datas, Problem_Bulgusu.class, "Bulgular", "problem", "taş").bolge);
		assertEquals("böbrek", bul(datas, Problem_Bulgusu.class, "Sonuc", "problem", "kist").bolge);
	}

	// bölümlere ayırma ve arac/*.txt sözlüklerinin silme/birleştirme kuralları
	@Test
	public void bolumlerVeSozlukler() throws Exception {
		File f = File.createTempFile("rapor", ".txt");
		f.deleteOnExit();
		// The text is written as UTF-8 so the Turkish letters reach RRapor intact.
		Files.write(f.toPath(), ("TORAKS BT\nKlinik bilgi: Kontrol.\n"
				+ "Bulgular: Önceki tetkik ile karşılaştırıldığında, sağ akciğer üst lob anteriorunda nodül izlenmiştir. "
				+ "Ayrıca her iki hilusta lenf nodu izlenmiştir. Mediasten normaldir, klinik korelasyon önerilir.\n"
				+ "Sonuç: Sağ akciğerde nodül.\nDr. Ali Veli\n").getBytes("UTF-8"));
		RRapor r = new RRapor(f);
		new Preprocessor(r).preprocess();
		// Each word prints followed by one space, so expected strings end with a space. "Kontrol."
		// comes back lower-cased and without its full stop.
		assertEquals("TORAKS BT ", r.getBaslik().getCumleler().get(0).toString());
		assertEquals("kontrol ", r.getKlinik_bilgi().getCumleler().get(0).toString());
		Vector<Cumle> bulgular = r.getBulgular().getCumleler();
		assertEquals(3, bulgular.size());
		// -2 öncesi gitsin, oncekiyle birleştir (lob)
		assertEquals("sağ akciğer üst lob anteriorunda nodül izlenmiştir ", bulgular.get(0).toString());
		// Element 2 is the merged "üst lob" group: it prints as two words but counts as one
		// element.
		assertTrue(bulgular.get(0).get(2).isKelimeGrubu);
		// kim gitsin (ayrıca), sonrakiyle birleştir (her iki), gloss birleştir (lenf nodu)
		assertEquals("her iki hilusta lenf nodu izlenmiştir ", bulgular.get(1).toString());
		// Worked count: "her iki" joins "hilusta" and "lenf nodu" is one gloss, so with
		// "izlenmiştir" the sentence has 3 elements.
		assertEquals(3, bulgular.get(1).size());
		// -2 sonrası gitsin (klinik korelasyon)
		assertEquals("Mediasten normaldir , ", bulgular.get(2).toString());
		assertEquals("sağ akciğerde nodül ", r.getSonuc().getCumleler().get(0).toString());
	}

	// sözlük dizisi cümle sonunda kalınca ya da cümlenin tamamını kaplayınca ön işleme çökmez; noktasız son cümle kaybolmaz
	@Test
	public void sozlukDizisiCumleSonunda() throws Exception {
		File f = File.createTempFile("rapor", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), ("TORAKS BT\nKlinik bilgi: Kontrol.\nBulgular: Sol meme üst dış. Sağ akciğerde nodül her iki. Ayrıca.\n"
				+ "Sonuç: Sağ akciğerde nodül\n").getBytes("UTF-8"));
		RRapor r = new RRapor(f);
		new Preprocessor(r).preprocess();
		Vector<Cumle> bulgular = r.getBulgular().getCumleler();
		assertEquals("sol meme üst dış ", bulgular.get(0).toString());
		assertEquals("sağ akciğerde nodül her iki ", bulgular.get(1).toString());
		// A sentence that held only "Ayrıca" is kept as an empty sentence, so the count of
		// sentences does not change.
		assertEquals("", bulgular.get(2).toString());
		assertEquals("sağ akciğerde nodül ", r.getSonuc().getCumleler().get(0).toString());
		// N önceki/sonraki kelime cümlede yoksa olanlar atılır
		Vector<String> geri = new Vector<String>(Arrays.asList("3", "izlenmiştir")), ileri = new Vector<String>(Arrays.asList("3", "plevral"));
		Preprocessor.kim_ve_oncesi.add(geri);
		Preprocessor.kim_ve_sonrasi.add(ileri);
		try {
			assertEquals("kist ", Preprocessor.preProcessCumle("nodül izlenmiştir kist").toString());
			assertEquals("sol ", Preprocessor.preProcessCumle("sol plevral efüzyon").toString());
		} finally {
			Preprocessor.kim_ve_oncesi.remove(geri);
			Preprocessor.kim_ve_sonrasi.remove(ileri);
		}
	}

	// Chunker ve NErecognizer kendi .yap dosyalarını açarak yüklenir
	@Test
	public void chunkerVeNErecognizer() throws Exception {
		RRapor r = new RRapor(new File("src/test/resources/raporlar/TORAKS_BT_1.txt"));
		// There is no assertion: the test passes if neither loader throws.
		new Chunker().chunk(r);
		new NErecognizer().NErecognize(r);
	}

	// sözlükte olmayan -pati ile biten kelime hastalık sayılır
	@Test
	public void patiIleBitenKelimeHastalik() throws Exception {
		Cumle c = Preprocessor.preProcessCumle("hepatopati mevcuttur");
		// This section name is lower-case, unlike the "Bulgular" used in bul.
		AnlamsalIliskilendirici.iliskilendirCumle(c, "bulgular");
		assertEquals(IsimAnlamTipi.Hastalik, c.get(0).anlamtipi);
	}
}
