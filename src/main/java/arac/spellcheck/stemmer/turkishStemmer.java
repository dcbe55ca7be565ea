package arac.spellcheck.stemmer;

import java.util.Vector;

import org.tartarus.snowball.ext.TurkishStemmer;

/**
 * Snowball'un Türkçe kök bulucusu (lucene-snowball); kökten ayrılan ekleri de
 * kelimedeki sırasıyla tutar.
 */
public class turkishStemmer extends TurkishStemmer {
	private Vector<String> ekler = new Vector<String>();

	public boolean stem() {
		ekler.clear();
		return super.stem();
	}

	// Snowball ekleri sondan başa doğru siler
	protected void slice_del() {
		ekler.add(0, current.substring(bra, ket));
		super.slice_del();
	}

	public Vector<String> getEkler() {
		return ekler;
	}
}
