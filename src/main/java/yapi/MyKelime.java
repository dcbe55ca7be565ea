/*
 * Wraps a Zemberek Kelime with the extra state an analysis pass attaches to a word: a meaning
 * type, a linked Yuklem, neighbour links and a tag. It can also stand for a multi-word group,
 * where the last member supplies type, root and stem. Instances come from an existing Kelime, from
 * a string parsed at construction (keeping the raw text when no analysis is found), or from a
 * whitespace-split phrase. Most accessors branch three ways: group, analysed word, or unanalysed
 * text held in cozumlenemeyen_icerik. Stem methods rebuild a form from the root plus suffixes
 * whose names are in a table, and the predicates test suffix names and fixed word lists.
 */
package yapi;

import anlam.AnlamTipi;
import anlam.IsimAnlamTipi;
import anlam.YuklemAnlamTipi;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.zemberek.erisim.Zemberek;
import net.zemberek.islemler.cozumleme.CozumlemeSeviyesi;
import net.zemberek.tr.yapi.TurkiyeTurkcesi;
import net.zemberek.yapi.HarfDizisi;
import net.zemberek.yapi.Kelime;
import net.zemberek.yapi.Kok;
import net.zemberek.yapi.KelimeTipi;
import net.zemberek.yapi.ek.Ek;

public class MyKelime extends Kelime implements Cloneable, Comparable<MyKelime> {

	/**
	 * Shared by all instances and used only by olumluMu; main builds its own instance instead.
	 */
	private static Zemberek zemberek = new Zemberek(new TurkiyeTurkcesi());

	public String sense_str;

	public String pos_str;

	/**
	 * When false, getIcerik, getBase and getKok return cozumlenemeyen_icerik instead of reading
	 * the Kelime fields.
	 */
	public boolean zemberekCozumledi;

	public AnlamTipi anlamtipi;

	public char boiTag;
	public MyKelime sonrakiKelime = null;
	public MyKelime oncekiKelime = null;
	public int kelimeGrubuTipi;

	/**
	 * Raw text for words that had no analysis; the constructors set it to "-" for groups and to
	 * null for analysed words.
	 */
	public String cozumlenemeyen_icerik;

	public boolean isKelimeGrubu;

	/**
	 * Non-group words keep this empty vector; for groups the last element decides type, root and
	 * stem.
	 */
	public Vector<MyKelime> kelimeGrubu = new Vector<MyKelime>();

	public Yuklem yuklem;

	private KelimeTipi tip;

	public MyKelime(Kelime kelime) {
		super(kelime.kok(), kelime.icerik());
		ekler().addAll(kelime.ekler());
		this.tip = kelime.kok().tip();
		this.zemberekCozumledi = true;
        this.anlamtipi = null;
		this.cozumlenemeyen_icerik = null;
	}

	/**
	 * Adopts the caller's vector itself, so later changes to it show through here; lastElement
	 * throws NoSuchElementException on an empty vector.
	 */
	public MyKelime(Vector<MyKelime> kelimeler) {
		this.zemberekCozumledi = false;
		this.anlamtipi = null;
		this.cozumlenemeyen_icerik = "-";
		this.isKelimeGrubu = true;
		this.kelimeGrubu = kelimeler;
		this.tip = kelimeler.lastElement().tip;
	}

	public MyKelime() {

	}

	// evaluate if the yuklem is positive (normal) or negative (anormal)
	public String getNormalite() {
		// Returns null unless anlamtipi is YuklemAnlamTipi.normal; in that case yuklem must be
		// non-null, since its polarity is read.
		if (anlamtipi == YuklemAnlamTipi.normal)
			if (yuklem.polarity)
				return "normal";
			else
				return "anormal";
		else
			return null;
	}

	/**
	 * Parallel to degisimler: index i maps a verb form to its change noun, e.g. "uzamaktadır" at
	 * index 4 gives "uzama". Both arrays hold 12 entries and must stay the same length.
	 */
	static String[] degisimYuklemler = { "daralmıştır", "daralmaktadır",
			"daralmış", "uzamıştır", "uzamaktadır", "uzamış", "genişlemiştir",
			"genişlemektedir", "genişlemiş", "artmış", "artmıştır",
			"yükselmiştir" };
	static String[] degisimler = { "daralma", "daralma", "daralma", "uzama",
			"uzama", "uzama", "genişleme", "genişleme", "genişleme", "artış",
			"artış", "yükselme" };

	// find degisim tipi from the word content
	public String degisim() {
		// Exact, case-sensitive match on the whole content; for a group this is the space-joined
		// phrase.
		for (int i = 0; i < degisimYuklemler.length; i++)
			if (this.getIcerik().equals(degisimYuklemler[i]))
				return degisimler[i];
		return null;
	}

	public static MyKelime kelimeGrubuOlustur(String s) {
		// Each token becomes its own MyKelime through the parsing constructor; leading whitespace
		// yields an empty first token.
		String[] ss = s.split("\\s+");
		Vector<MyKelime> vec = new Vector<MyKelime>();
		for (int i = 0; i < ss.length; i++)
			vec.add(new MyKelime(ss[i]));
		return new MyKelime(vec);
	}

	// create a MyKelime object from a string
	public MyKelime(String s) {
		// The parse runs in a static helper because the Kelime super call must be the first
		// statement.
		this(ilkCozum(s), s);
	}

	private static Kelime ilkCozum(String s) {
		// Keeps only the first analysis, or null when the call returns null or an empty array.
		Kelime[] l = RRapor.cz.cozumle(s, CozumlemeSeviyesi.TUM_KOK_VE_EKLER);
		return (l == null || l.length == 0) ? null : l[0];
	}

	private MyKelime(Kelime k, String s) {
		// Without an analysis the word gets Kok.BOS_KOK and an empty HarfDizisi, and tip stays
		// null.
		super(k == null ? Kok.BOS_KOK : k.kok(), k == null ? new HarfDizisi() : k.icerik());
		if (k == null) {
			this.anlamtipi = null;
			this.cozumlenemeyen_icerik = s;
			this.zemberekCozumledi = false;
		} else {
			ekler().addAll(k.ekler());
			this.tip = k.kok().tip();
			this.anlamtipi = null;
			this.cozumlenemeyen_icerik = null;
			this.zemberekCozumledi = true;
		}
	}

	@Override
	public MyKelime clone() {
		// super.clone is shallow; the group vector is copied so adding or removing members in the
		// copy leaves the original alone, but the member objects are shared.
		MyKelime kopya = (MyKelime) super.clone();
		kopya.kelimeGrubu = new Vector<MyKelime>(kelimeGrubu);
		kopya.anlamtipi = anlamtipi;
		kopya.zemberekCozumledi = zemberekCozumledi;
		kopya.cozumlenemeyen_icerik = cozumlenemeyen_icerik;

		return kopya;
	}

	public Vector<MyKelime> getKelimeGrubu() {
		return kelimeGrubu;
	}

	// getter for icerik
	public String getIcerik() {
		if (isKelimeGrubu) {
			// Joins member contents with single spaces and trims the trailing one, e.g. members
			// "sol" and "böbrek" give "sol böbrek"; nested groups recurse.
			String ret = "";
			for (int i = 0; i < kelimeGrubu.size(); i++) {
				ret += kelimeGrubu.get(i).getIcerik() + " ";
			}
			ret = ret.trim();
			return ret;
		} else {
			if (zemberekCozumledi)
				return super.icerikStr();
			else
				return cozumlenemeyen_icerik;
		}
	}

	// getter for the base of the word
	public String getBase() {
		if (isKelimeGrubu) {
			// Unlike govde, a group's base is the last member's full content, not its stem.
			return kelimeGrubu.get(kelimeGrubu.size() - 1).getIcerik().trim();
		} else {
			if (zemberekCozumledi)
				return super.icerikStr();
			else
				return cozumlenemeyen_icerik;
		}
	}

	// checks if zemberek parsed the word
	public boolean zemberekCozumledi() {
		return zemberekCozumledi;
	}

	public void setZemberekCozumledi(boolean zemberekCozumledi) {
		this.zemberekCozumledi = zemberekCozumledi;
	}

	// getter for anlamtipi
	public AnlamTipi getAnlamtipi() {
		return anlamtipi;
	}

	// Noun, Verb, Adjective...
	public KelimeTipi getKelimeTipi() {
		// For groups this reads the last member's current tip, whereas tip() returns the value
		// copied when the group was built.
		if (isKelimeGrubu)
			return this.kelimeGrubu.lastElement().tip;
		else {
			return tip;
		}
	}

	public void setKelimeTipi(KelimeTipi t) {
		tip = t;
	}

	public KelimeTipi tip() {
		return tip;
	}

	// setter for anlamtipi
	public void setAnlamtipi(AnlamTipi anlamtipi) {
		this.anlamtipi = anlamtipi;
	}

	// getter for kok;
	public String getKok() {
		// Recurses into the last member, so nested groups resolve to their innermost last word.
		if (isKelimeGrubu)
			return kelimeGrubu.lastElement().getKok();
		else if (zemberekCozumledi)
			return kok().icerik();
		else
			return cozumlenemeyen_icerik;
	}

	/**
	 * Entries are used as String.matches patterns, so a plain name matches only the whole suffix
	 * name. This list also holds ISIM_COGUL_LER and ISIM_TAMLAMA_I, which yapim lacks, so govde
	 * keeps those suffixes while govdeHalis drops them.
	 */
	static String[] yapim2 = { "ISIM_COGUL_LER", "ISIM_TAMLAMA_I",
			"FIIL_BERABERLIK_IS", "ISIM_BULUNMA_LI", "ISIM_ILISKILI_SEL",
			"ISIM_ILGI_CI", "ISIM_DONUSUM_LE", "ISIM_DONUSUM_LES",
			"ISIM_ILGI_CI", "SAYI_SIRA_INCI", "SAYI_ULESTIRME_ER",
			"SAYI_KOSE_GEN", "ISIM_GIBI_CE", "ISIM_YOKLUK_SIZ", "ISIM_ANDIRMA_SI", "ISIM_KUCULTME_CIK", "ISIM_KUCULTME_CEGI",
			"ISIM_ANDIRMA_IMSI", "ISIM_KUCULTME_CIK", "ISIM_YOKLUK_SIZ",
			"ISIM_DURUM_LIK", "ISIM_BULUNMA_LIK", "FIIL_EDILGEN_IL",
			"FIIL_DONUSUM_IS", "FIIL_DONUSUM_ESICE", "FIIL_DONUSUM_ESI",
			"FIIL_DONUSUM_ESIYE", "FIIL_DONUSUM_ME", "FIIL_DONUSUM_MEZ",
			"FIIL_DONUSUM_ECEK", "FIIL_TANIMLAMA_ICI", "FIIL_EDILGEN_IL",
			"FIIL_EDILGENSESLI_N", "FIIL_BERI_ELI", "FIIL_MASTAR_MEK",
			"FIIL_IMSI_IP", "FIIL_ZAMAN_INCE", "FIIL_DONUSUM_INTI",
			"FIIL_DONUSUM_IM", "FIIL_DONUSUM_IK", "FIIL_OLDURGAN_T",
			"FIIL DONUSUM EN" };

	public String kelimeGrubuGovde() {
		// The first member keeps its full content, middle members use getBase and only the last is
		// stemmed; for members A, B, C the result is "A B " plus govde of C. A single member
		// returns just its own govde.
		String s = kelimeGrubu.get(0).getIcerik(); // begin with first element
		// without stemming
		int len = kelimeGrubu.size();
		if (len == 1)
			return kelimeGrubu.get(0).govde();
		for (int i = 1; i < len - 1; i++)
			s += " " + kelimeGrubu.get(i).getBase();

		MyKelime k = this.kelimeGrubu.lastElement();
		String sonKelimeGovde = k.govde();

		return s + " " + sonKelimeGovde;
	}

	// return the base (stem) of the word
	public String govde() {
		if (isKelimeGrubu) {
			return kelimeGrubuGovde();
		}
		// A word with no suffixes, including an unanalysed one, returns its content unchanged.
		if (this.ekler() == null || this.ekler().size() <= 0) {
			return getIcerik();
		}

		// The first suffix is always kept whatever its name; later ones are kept only when their
		// name matches a yapim2 entry, so every other suffix is dropped before the form is
		// regenerated.
		List<Ek> yapimEkleri = new ArrayList<Ek>(3);
		yapimEkleri.add(this.ekler().get(0));
		int i = 1;
		int j = 0;
		for (; i < ekler().size(); i++) {
			for (j = 0; j < yapim2.length; j++) {
				if (ekler().get(i).ad().matches(yapim2[j]))
					break;
			}
			if (j < yapim2.length)
				yapimEkleri.add(ekler().get(i));
		}

		// The returned string is generated from the root and the kept suffixes, not cut from the
		// original content.
		return RRapor.zb.kelimeUret(this.kok(), yapimEkleri);
	}

	static String[] yapim = { "FIIL_BERABERLIK_IS", "ISIM_BULUNMA_LI",
			"ISIM_ILISKILI_SEL", "ISIM_ILGI_CI", "ISIM_DONUSUM_LE",
			"ISIM_DONUSUM_LES", "ISIM_ILGI_CI", "SAYI_SIRA_INCI",
			"SAYI_ULESTIRME_ER", "SAYI_KOSE_GEN", "ISIM_GIBI_CE",
			"ISIM_YOKLUK_SIZ", "ISIM_ANDIRMA_SI", "ISIM_KUCULTME_CIK", "ISIM_KUCULTME_CEGI",
			"ISIM_ANDIRMA_IMSI", "ISIM_KUCULTME_CIK", "ISIM_YOKLUK_SIZ",
			"ISIM_DURUM_LIK", "ISIM_BULUNMA_LIK", "FIIL_EDILGEN_IL",
			"FIIL_DONUSUM_IS", "FIIL_DONUSUM_ESICE", "FIIL_DONUSUM_ESI",
			"FIIL_DONUSUM_ESIYE", "FIIL_DONUSUM_ME", "FIIL_DONUSUM_MEZ",
			"FIIL_DONUSUM_ECEK", "FIIL_TANIMLAMA_ICI", "FIIL_EDILGEN_IL",
			"FIIL_EDILGENSESLI_N", "FIIL_BERI_ELI", "FIIL_MASTAR_MEK",
			"FIIL_IMSI_IP", "FIIL_ZAMAN_INCE", "FIIL_DONUSUM_INTI",
			"FIIL_DONUSUM_IM", "FIIL_DONUSUM_IK", "FIIL_OLDURGAN_T",
			"FIIL DONUSUM EN" };

	/**
	 * Suffix name whose presence makes olumluMu return false.
	 */
	final static String olumsuzlukEki = "FIIL_OLUMSUZLUK_ME";

	/**
	 * For a group only the last member's govdeHalis is returned, whereas govde keeps the whole
	 * phrase.
	 */
	public String baseGovde() {
		if (isKelimeGrubu)
			return getKelimeGrubu().lastElement().govdeHalis();
		else
			return govde();
	}

	/**
	 * Same scheme as govde but filtered by yapim, so plural and ISIM_TAMLAMA_I suffixes are
	 * removed.
	 */
	public String govdeHalis() {
		if (isKelimeGrubu)
			return getKelimeGrubu().lastElement().govdeHalis();
		else if (this.ekler() == null || this.ekler().size() == 0)
			return getIcerik();
		else {
			List<Ek> yapimEkleri = new ArrayList<Ek>(3);
			yapimEkleri.add(this.ekler().get(0));
			int i = 1;
			int j = 0;
			for (; i < ekler().size(); i++) {
				for (j = 0; j < yapim.length; j++) {
					if (ekler().get(i).ad().matches(yapim[j]))
						break;
				}
				if (j < yapim.length)
					yapimEkleri.add(this.ekler().get(i));
			}

			return RRapor.zb.kelimeUret(this.kok(), yapimEkleri);
		}

	}

	public String getVarlik() {
		// Requires yuklem to be non-null.
		if (this.yuklem.polarity) {
			return "var";
		} else {
			return "yok";
		}

	}

	public boolean varMı() {
		// anlamtipi must be non-null, since equals is called on it.
		if (this.anlamtipi.equals(YuklemAnlamTipi.var)) {
			if (this.getVarlik().equals("var"))
				return true;
		}
		return false;
	}

	// Driver routine for testing purposes
	public static void main(String args[]) {
		String s = "kolaycılığa";
		s = "değişikliklerde";
		s = "arabalar";
		s = "saptanmamıştır";
		s = "izlenmemiştir";
		s = "evcilik";
		s = "şüpheli";
		s = "hemisferdekiler";
		s = "şemsiyesi";
		s = "yolları";
		s = "böbreğin";
		s = "büyüklük";
		s = "karaciğerin";
		s = "keseleriyle";
		s = "büyüklüğü";
		s = "miktarda";
		s = "kanalları";
		s = "aortada";
		s = "koleksiyon";
		s = "nodül";
		s = "bölgede";
		s = "hilerdeki";
		s = "mediastende";
		s = "boyutunda";
		s = "hattı";
		s = "artış";
		s = "tutulumu";

		MyKelime k = null;

		net.zemberek.erisim.Zemberek zb = new net.zemberek.erisim.Zemberek(
				new net.zemberek.tr.yapi.TurkiyeTurkcesi());
		k = new MyKelime(zb.kelimeCozumle(s)[0]);

		System.out.println("cozumledi: "
				+ k.zemberekCozumledi());
		System.out.println("icerik   : " + k.getIcerik());
		System.out.println("kok      : " + k.getKok());
		System.out.println("govde    : " + k.govde());
		System.out.println("govdeHal : " + k.govdeHalis());
		System.out.println("kelimeTip: " + k.getKelimeTipi());
		System.out.println("tamlayan : " + k.tamlayanMi());
		System.out.println("tamlanan : " + k.tamlananMi());
		System.out.println("cop      : " + k.copMu());
		System.out.println("bolgeMi\t : " + k.bolgeMi());
		System.out.println("problemMi: " + k.problemMi());
		System.out.println("sonEkDeMi: " + k.sonEkDeDaMi());
		System.out.println(k.ekler());
	}

	public boolean yuklemMi() {
		if (this.yuklem != null)
			return true;
		else
			return false;
	}

	private static final String deler[] = { "ISIM_KALMA_DE", "GENEL_HAL_DE",
			"SAYI_KESIR_DE" };
	private static final String lerler[] = { "ISIM_COGUL_LER" };
	private static final String dirler[] = { "ISIM_TANIMLAMA_DIR",
			"FIIL_ETTIRGEN_TIR" };

	/**
	 * Words filtered by copMu never count; every suffix is checked, not only the last.
	 */
	public boolean deDaVarmi() {
		// bu kelimede 'de ya da 'da eki var mi
		if (copMu())
			return false;

		for (Ek e : ekler())
			for (int i = 0; i < deler.length; i++)
				if (e.ad().equals(deler[i]))
					return true;
		return false;
	}

	// check if the last suffix of this word is 'de or 'da
	public boolean sonEkDeDaMi() {

		// Fallback for suffix-less words: the content must end in de, da, te or ta after at least
		// one character, so "de" alone is false.
		if (this.ekler() == null || this.ekler().size() == 0) {
			String regex = ".+(de|da|te|ta)$";
			if (this.getIcerik().matches(regex))
				return true;
			else
				return false;
		}

		// Only the last suffix is compared, so a locative followed by another suffix gives false.
		Ek son = this.sonEk();
		for (int i = 0; i < deler.length; i++)
			if (son.ad().equals(deler[i])) {
				return true;
			}
		return false;
	}

	// check if '-dir' or '-dur' is a suffix of this word 
	public boolean sonEkDirDurMu() {

		// Unanalysed words take the regex path even if they carry suffixes.
		if (this.ekler() == null || this.ekler().size() == 0 || !zemberekCozumledi) {
			String regex = ".+(dir|dır|dur|dür|tir|tır|tur|tür)$";
			return this.getIcerik().matches(regex);
		}

		Ek son = this.sonEk();
		for (int i = 0; i < dirler.length; i++)
			if (son.ad().equals(dirler[i])) {
				return true;
			}
		return false;
	}

	public boolean tamlayanMi() {
		if (copMu())
			return false;

		if (this.ekler() == null || this.ekler().size() == 0)
			return false;
		else {
			// True only when the last suffix is ISIM_TAMLAMA_IN.
			return this.sonEk().ad().equals("ISIM_TAMLAMA_IN");
		}
	}

	public boolean tamlananMi() {
		if (copMu())
			return false;

		// Any position counts for these three suffix names; failing that, the content ending in
		// "leri" or "ları" is enough.
		if (this.ekler() != null) {
			for (Ek e : this.ekler()) {
				if (e.ad().equals("ISIM_TAMLAMA_I")
						|| e.ad().equals("ISIM_BELIRTME_I")
						|| e.ad().equals("ISIM_SAHIPLIK_O_I"))
					return true;
			}
		}
		if (this.getIcerik().endsWith("leri") || this.getIcerik().endsWith("ları"))
			return true;
		else
			return false;
	}

	/**
	 * Compares suffix objects with equals, while the String overload compares names.
	 */
	public boolean ekVarMi(Ek ek) {
		for (Ek e : ekler())
			if (e.equals(ek))
				return true;
		return false;
	}

	public boolean ekVarMi(String ek) {
		for (Ek e : ekler())
			if (e.ad().equals(ek))
				return true;
		return false;
	}

	public boolean copMu() {
		// Fixed contents and roots count regardless of anlamtipi; otherwise only the Cop and
		// Virgul meaning types do.
		if (this.getIcerik() != null && this.getIcerik().equals("miktarda"))
			return true;
		else if (this.getIcerik() != null && this.getIcerik().equals("boyutlarda"))
			return true;

		String kok = this.getKok();
		if (kok != null
				&& (kok.equals("miktar") || kok.equals("boyut") || kok.equals("boy"))) {
			return true;
		}

		if (this.anlamtipi == null)
			return false;
		if (this.anlamtipi.equals(IsimAnlamTipi.Cop) || this.anlamtipi.equals(IsimAnlamTipi.Virgul)) {
			return true;
		} else
			return false;
	}

	/**
	 * Only the last suffix is tested, so a plural followed by a case suffix is not counted.
	 */
	public boolean cogulMu() {
		if (ekler() == null || ekler().size() == 0)
			return false;
		Ek sonek = sonEk();
		for (String s : lerler) {
			if (s.equals(sonek.ad()))
				return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// must match equals, which compares the normalized toString() form
		return toString().hashCode();
	}

	@Override
	public String toString() {
		// Lowercases, strips parentheses, question marks, commas and semicolons, then removes a
		// leading run of non-dot characters up to the first dot: "(Sol) böbrek," gives "sol
		// böbrek", and "1.karaciğer" gives "karaciğer".
		String s = getIcerik().toLowerCase();
		s = s.replaceAll("[\\(\\)\\?,;]", "");
		s = s.replaceFirst("^[^\\.]+\\.", "");
		return s;
	}

	@Override
	public int compareTo(MyKelime x) {
		// Orders by raw content with String.compareTo, case and punctuation included, whereas
		// equals uses the normalized toString form.
		return this.getIcerik().compareTo(x.getIcerik());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MyKelime))
			return false;
		MyKelime t = (MyKelime) o;
		return this.toString().equals(t.toString());
	}

	public static boolean olumluMu(String yuklem) {
		// An empty analysis counts as positive; only the first analysis is inspected, and any
		// suffix named olumsuzlukEki makes it negative.
		Kelime kelimeler[] = zemberek.kelimeCozumle(yuklem);
		if (kelimeler.length == 0)
			return true;

		List<Ek> ekler = kelimeler[0].ekler();
		int i = 0;
		for (; i < ekler.size(); i++) {
			String ek = ekler.get(i).ad();
			if (ek.equals(olumsuzlukEki))
				return false;
		}
		return true;
	}

	/**
	 * Matched exactly against govde or govdeHalis, so multi-word entries can only match a group's
	 * govde.
	 */
	private static String[] bolgeler = {"mediastinal ve hiler", "lezyon","kitle","dilatasyon","korpus","bileşke","bölge","bolge","koleksiyon","kolleksiyon","aorta", "bt"};

	public boolean bolgeMi() {
		// These meaning types count as a region before the word list is consulted.
		if (anlamtipi != null
				&& (anlamtipi.equals(IsimAnlamTipi.Animal_Material)
						|| anlamtipi.equals(IsimAnlamTipi.Body_Part)
						|| anlamtipi.equals(IsimAnlamTipi.Organ) || anlamtipi.equals(IsimAnlamTipi.Tissue) ||
						anlamtipi.equals(IsimAnlamTipi.Aygit)))
			return true;
		for (String s : bolgeler)
			if (govde().equals(s) || govdeHalis().equals(s))
				return true;
		return false;
	}

	public boolean baglacMi() {
		// Lowercased content compared to a comma and three fixed connectives.
		String ic = getIcerik().toLowerCase();
		return (ic.equals(",") || ic.equals("ve") || ic.equals("veya") || ic.equals("ile"));
	}

	public boolean sifatMi() {
		if (tip != null && tip.equals(net.zemberek.yapi.KelimeTipi.SIFAT))
			return true;
		return false;
	}

	private static String[] problemler = {"boyanma", "efüzyon",
			"konka bülloza", "spur", "genişleme", "daralma", "madde tutulumu"};

	/**
	 * Anything bolgeMi accepts also counts as a problem, so this returns true for every region.
	 */
	public boolean problemMi() {
		if (bolgeMi())
			return true;
		if (anlamtipi != null
				&& (anlamtipi.equals(IsimAnlamTipi.Problem)
						|| anlamtipi.equals(IsimAnlamTipi.Hastalik) || anlamtipi
						.equals(IsimAnlamTipi.Sivi) || anlamtipi.equals(IsimAnlamTipi.Islem) || anlamtipi.equals(IsimAnlamTipi.Ilac)))
			return true;
		// Substring test, so any content containing "sıvı" qualifies.
		if (getIcerik().contains("sıvı"))
			return true;
		for (String s : problemler)
			if (govde().equals(s) || getIcerik().equals(s))
				return true;
		return false;
	}
}
