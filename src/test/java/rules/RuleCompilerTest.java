/*
 * Tests the rule pipeline. Rule text goes through RuleBase.generate into Java source, and
 * RuleBase.compile turns that into an NFA. The NFA is matched against a Cumle, and action returns
 * the findings that the rule's blocks filled. Two tests generate rules into their own packages and
 * afterwards delete the generated source and class folders. The other tests load the compiled
 * rules under bin/rules/finalizerRules.
 */
package rules;

import static org.junit.Assert.*;

import arac.AnlamsalIliskilendirici;
import arac.Preprocessor;

import dbase.Data;
import dbase.Problem_Bulgusu;
import dbase.Yapi_Bulgusu;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import yapi.Cumle;

public class RuleCompilerTest {

	/**
	 * Deletes depth first; listFiles gives null for a plain file or a missing path, so both can be
	 * passed.
	 */
	static void sil(File f) {
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files)
				sil(c);
		f.delete();
	}

	// kural metni -> RuleBase.generate -> RuleBase.compile -> matches -> action
	@Test
	public void kuralMetniDerlenipBulguDoldurur() throws Exception {
		// The .ret line names the finding type and its constructor argument. Each quoted token is
		// followed by a block that stores the matched word (this) in a field of $i.
		String kural = ".ret dbase.Problem_Bulgusu(dbase.Data)\n...\n"
				+ "<'sağ'>{$i.bolge_niteleyici = this}<'akciğer'>{$i.bolge = this}<'nodül'>{$i.problem = this}";
		RuleBase rb = new RuleBase();
		try {
			File kaynak = rb.generate(kural, "deneme2Rules", 0);
			NFA<?> nfa = rb.compile(kaynak);
			assertNotNull("kural derlenemedi", nfa);
			// With sol in place of sağ the first token fails, so the whole rule fails.
			assertFalse(nfa.matches(new Cumle("sol", "akciğer", "nodül")));
			assertTrue(nfa.matches(new Cumle("sağ", "akciğer", "nodül")));
			List<?> bulgular = nfa.action();
			assertEquals(1, bulgular.size());
			Problem_Bulgusu p = (Problem_Bulgusu) bulgular.get(0);
			assertEquals("sağ", p.bolge_niteleyici);
			assertEquals("akciğer", p.bolge);
			assertEquals("nodül", p.problem);
		} finally {
			sil(new File("src/main/java/rules/deneme2Rules"));
			sil(new File("bin/rules/deneme2Rules"));
		}
	}

	// çok satırlı yorum, olumsuzlanmış alan:değer, iki "this." ve iki "+=" içeren kural derlenir;
	// javac'ın çok sayıda hatası derlemeyi kilitlemez ve eski sınıf yerine null döner
	@Test(timeout = 60000)
	public void kuralYorumOlumsuzlukVeEylemlerleDerlenir() throws Exception {
		String kural = ".ret dbase.Problem_Bulgusu(dbase.Data)\n...\n/* önce niteleyici,\n sonra bölge */\n"
				+ "<~anlamtipi:I.Problem>{$i.bolge_niteleyici += this; $i.bolge_niteleyici += 'üst'}"
				+ "<'akciğerlerde'>{$i.bolge = this.getKok(); $i.problem = this.govde()}";
		StringBuilder hatali = new StringBuilder(".ret dbase.Problem_Bulgusu(dbase.Data)\n...\n<");
		for (int i = 0; i < 200; i++)
			hatali.append("bolgemi() ");
		RuleBase rb = new RuleBase();
		try {
			NFA<?> nfa = rb.compile(rb.generate(kural, "deneme3Rules", 0));
			assertNotNull("kural derlenemedi", nfa);
			assertTrue(nfa.matches(new Cumle("sağ", "akciğerlerde")));
			Problem_Bulgusu p = (Problem_Bulgusu) nfa.action().get(0);
			// The two += actions append first the matched word sağ and then üst, giving sağ üst.
			assertEquals("sağ üst", p.bolge_niteleyici);
			// getKok of akciğerlerde gives akciğer, while govde drops only the last suffix and
			// gives akciğerler.
			assertEquals("akciğer", p.bolge);
			assertEquals("akciğerler", p.problem);
			// The same package name deneme3Rules is reused, so the class from the rule above
			// exists when this compile fails.
			assertNull(rb.compile(rb.generate(hatali + ">", "deneme3Rules", 0)));
		} finally {
			sil(new File("src/main/java/rules/deneme3Rules"));
			sil(new File("bin/rules/deneme3Rules"));
		}
	}

	// NFA: (a+b)*(ab b?)? eşleşen ve eşleşmeyen cümleler
	@Test
	public void nfaEslesirVeReddeder() {
		NFA<Object> nfa = new NFA<Object>("(<a>+<b>)*(<a><b><b>?)?");
		assertTrue(nfa.matches(new Cumle("a", "b", "a", "b")));
		assertTrue(nfa.matches(new Cumle("a", "b", "b")));
		// b, a is rejected, which shows that + here is not a choice between <a> and <b>.
		assertFalse(nfa.matches(new Cumle("b", "a")));
	}

	// bin/ altındaki derlenmiş toraks kuralları yüklenir ve çözümlenmiş bir cümleyi eşler
	@Test
	public void kayitliKuralCumleyiEsler() throws Exception {
		Vector<NFA<Data>> kurallar = new Vector<NFA<Data>>();
		// The vector is filled with the rules compiled into that folder; the test expects 16 of
		// them.
		new RuleBase().loadRuleBinaries(kurallar, new File("bin/rules/finalizerRules/toraks"), null);
		assertEquals(16, kurallar.size());
		Cumle c = Preprocessor.preProcessCumle("sağ akciğer üst lobda 12 mm çaplı nodül izlenmiştir");
		// Tagging with the section name bulgular must follow preprocessing, because the rules
		// match the tags it adds.
		AnlamsalIliskilendirici.iliskilendirCumle(c, "bulgular");
		// The first matching rule decides; the test stops there and fails only if no rule matches.
		for (NFA<Data> nfa : kurallar)
			if (nfa.matches(c)) {
				Problem_Bulgusu p = (Problem_Bulgusu) nfa.action().get(0);
				assertEquals("nodül", p.problem);
				assertEquals("lobda", p.bolge);
				assertEquals("var", p.sonuc);
				return;
			}
		fail("hiçbir kural eşleşmedi");
	}

	/**
	 * Returns the first finding of the first matching rule in the given folder, or null when no
	 * rule matches.
	 */
	static Data ilkBulgu(String dizin, String cumle) throws Exception {
		Vector<NFA<Data>> kurallar = new Vector<NFA<Data>>();
		new RuleBase().loadRuleBinaries(kurallar, new File("bin/rules/finalizerRules/" + dizin), null);
		Cumle c = Preprocessor.preProcessCumle(cumle);
		AnlamsalIliskilendirici.iliskilendirCumle(c, "bulgular");
		for (NFA<Data> nfa : kurallar)
			if (nfa.matches(c))
				return nfa.action().get(0);
		return null;
	}

	// bölgeden önceki birden çok niteleyici kelime birikir
	@Test
	public void niteleyicilerBirikir() throws Exception {
		// The two words before the region are joined with a space in bolge_niteleyici, for both
		// the uaabt and the toraks rules.
		assertEquals("sağ alt", ((Yapi_Bulgusu) ilkBulgu("uaabt", "sağ alt böbrek boyutu ve parankim ekosu normaldir")).bolge_niteleyici);
		assertEquals("sağ ana", ((Yapi_Bulgusu) ilkBulgu("toraks", "sağ ana bronş duvarı normaldir")).bolge_niteleyici);
	}
}
