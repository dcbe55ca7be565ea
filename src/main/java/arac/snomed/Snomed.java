package arac.snomed;

import anlam.IsimAnlamTipi;

import arac.WordNet;
import arac.zivir.MyFileReader;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import lexicon.AbstractLexicon;
import lexicon.Lexeme;
import lexicon.Lexicon;

import net.zemberek.yapi.KelimeTipi;

/**
 *	Adds the concepts of Snomed.txt ('id|parentid|ancestorid|turkce|ingilizce', as SnomedLexicon reads it)
 *  to the Lexicon. A concept's meaning type is the one WordNet gives the English name of its ancestor;
 *  concepts whose English name WordNet knows only as a relational adjective go in as adjectives,
 *  the others as nouns.
 */
public class Snomed {
	private final Lexicon lexicon = Lexicon.getInstance();
	private WordNet wn;
	private HashMap<String, String> ingilizceler;	// id -> English name
	private Vector<String[]> isimler, sifatlar;

	public void init() throws Exception {
		wn = new WordNet();
		ingilizceler = new HashMap<String, String>();
		isimler = new Vector<String[]>();
		sifatlar = new Vector<String[]>();
		MyFileReader in = new MyFileReader(new File(AbstractLexicon.obtetecDir, "Snomed.txt"), "UTF-8");
		String line;
		while ((line = in.readLine()) != null) {
			String[] parts = line.split("\\|");
			String ingilizce = parts.length == 4 ? "" : parts[4];
			ingilizceler.put(parts[0], ingilizce);
			if (wn.getIsimAnlam(ingilizce) == null && wn.getIliskiselSifatAnlam(ingilizce) != null)
				sifatlar.add(parts);
			else
				isimler.add(parts);
		}
		in.close();
	}

	public void isimlerilexiconaEkle() {
		ekle(isimler, KelimeTipi.ISIM);
	}

	public void sifatlarilexiconaEkle() {
		ekle(sifatlar, KelimeTipi.SIFAT);
	}

	private void ekle(Vector<String[]> kavramlar, KelimeTipi tip) {
		for (String[] parts : kavramlar) {
			IsimAnlamTipi anlam = wn.getIsimAnlam(ingilizceler.get(parts[2]));
			if (anlam != null)
				lexicon.put(new Lexeme(parts[3], ingilizceler.get(parts[0]), anlam, tip));
		}
		lexicon.commit();
	}
}
