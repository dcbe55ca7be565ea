/*
 * Analyzes UST_ABDOMEN_US_1 once, sends its records to the database singleton and keeps the
 * returned report number for every test. The tests check the searches by column, the doctor search
 * with AND and OR connectors, that a failing transfer returns no number, and Lucene's
 * similar-report lookup. A reachable database is needed.
 */
package dbase;

import static org.junit.Assert.*;

import arac.AnlamsalIliskilendirici;
import arac.Finalizer;
import arac.Preprocessor;
import arac.spellcheck.lucene.LuceneUse;
import arac.zivir.Tuple;

import java.io.File;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import yapi.RRapor;

public class DatabaseTest {
	static final File RAPOR = new File("src/test/resources/raporlar/UST_ABDOMEN_US_1.txt");
	/**
	 * Set once in analizEtVeAktar and shared read-only by the test methods.
	 */
	static Vector<Data> datas;
	static int raporID;

	// analiz edilen raporu Qt_gui'nin "Send to Database!" gibi gömüp aktarır
	static int gonder(Vector<Data> datas) {
		Database db = Database.getInstance();
		// gom* calls only queue records; records of other Data types are skipped. aktar writes the
		// queue and returns the new report number, or -1 on failure, as
		// aktarmaHatasiNumaraDondurmez expects.
		for (Data d : datas)
			if (d instanceof Rapor)
				db.gomRapor((Rapor) d);
			else if (d instanceof Problem_Bulgusu)
				db.gomProblemBulgusu((Problem_Bulgusu) d);
			else if (d instanceof Yapi_Bulgusu)
				db.gomYapiBulgusu((Yapi_Bulgusu) d);
		return db.aktar();
	}

	@BeforeClass
	public static void analizEtVeAktar() {
		RRapor r = new RRapor(RAPOR);
		new Preprocessor(r).preprocess();
		new AnlamsalIliskilendirici(r).iliskilendir();
		datas = Finalizer.databaseTablolariniOlusturVeDon(r);
		raporID = gonder(datas);
		assertTrue(raporID > 0);
	}

	static Vector<Tuple<String, String>> anahtar(String... ss) {
		Vector<Tuple<String, String>> v = new Vector<Tuple<String, String>>();
		// Arguments alternate between column name and value; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ss.length; i += 2)
			v.add(new Tuple<String, String>(ss[i], ss[i + 1]));
		return v;
	}

	static boolean raporNoVar(Vector<? extends Data> sonuc) throws Exception {
		for (Data d : sonuc)
			if (d.getClass().getField("rapor_no").getInt(d) == raporID)
				return true;
		return false;
	}

	@Test
	public void aktarilanRaporAramalardaBulunur() throws Exception {
		Database db = Database.getInstance();
		assertTrue(raporNoVar(db.searchProblemBulgusu(anahtar("problem", "kist", "bolge", "böbrek"))));
		assertTrue(raporNoVar(db.searchYapiBulgusu(anahtar("bolge", "karaciğer", "sonuc", "normal"))));
		// "ABDOMEN" and "ağrı" are only parts of the stored title and clinical info ("sağ üst
		// kadran ağrısı"), so this passes only if text columns match on part of the value.
		assertTrue(raporNoVar(db.searchRapor(anahtar("baslik", "ABDOMEN", "klinik_bilgi", "ağrı"))));
		// doktor aramasının sonuç tablosu raporu numarasıyla bulur
		assertEquals(raporID, db.searchRapor(anahtar("rapor_no", "" + raporID)).get(0).rapor_no);
		assertEquals(new String(java.nio.file.Files.readAllBytes(RAPOR.toPath()), "UTF-8"), db.getRaporText(raporID));
		// kullanıcının verdiği kolon adı tablo kolonlarıyla denetlenir
		assertTrue(db.searchProblemBulgusu(anahtar("problem;drop table rapor", "x")).isEmpty());
	}

	@Test
	public void doktorAramasiVeVeya() throws Exception {
		Database db = Database.getInstance();
		Vector<Vector<Tuple<String, String>>> terimler = new Vector<Vector<Tuple<String, String>>>();
		terimler.add(anahtar("problem", "kist"));
		terimler.add(anahtar("problem", "olmayan-bir-problem"));
		// One connector sits between each pair of terms: 1 joins them with AND, 0 with OR. "kist"
		// matches this report and the second problem matches nothing, so AND misses it while OR
		// finds it.
		Vector<Integer> ve = new Vector<Integer>();
		ve.add(1);
		assertFalse(raporNoVar(db.searchForDoctors(terimler, ve)));
		Vector<Integer> veya = new Vector<Integer>();
		veya.add(0);
		assertTrue(raporNoVar(db.searchForDoctors(terimler, veya)));
		// bölge araması yapı bulgularında da aranır
		terimler.set(1, anahtar("bolge", "karaciğer"));
		assertTrue(raporNoVar(db.searchForDoctors(terimler, ve)));
		// With two terms and no connector, the search returns null.
		assertNull(db.searchForDoctors(terimler, new Vector<Integer>()));
	}

	// aktarmada SQL hatası olursa rapor numarası kaydedilmiş gibi dönmez
	@Test
	public void aktarmaHatasiNumaraDondurmez() {
		Database db = Database.getInstance();
		// A record with no report and no rapor_bolum makes the transfer fail.
		db.gomProblemBulgusu(new Problem_Bulgusu()); // raporu ve rapor_bolum'u yok
		assertEquals(-1, db.aktar());
	}

	@Test
	public void benzerRaporlar() throws Exception {
		LuceneUse.indexReport(raporID, datas);
		// The same records are sent a second time, so a report with matching content exists under
		// another number.
		int ikinci = gonder(datas);
		LuceneUse.indexReport(ikinci, datas);
		Vector<String> benzer = new LuceneUse().similarReports(String.valueOf(raporID));
		assertTrue(benzer.contains(String.valueOf(ikinci)));
	}
}
