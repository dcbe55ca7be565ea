/*
 * Looks up a word with JWNL and prints its lemma, class, key, type, part of speech and every
 * sense, then the hypernym tree of its first sense. It returns without output if the word is not
 * found.
 */
package ztest.tahir;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.PointerUtils;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.data.list.PointerTargetTree;
import net.didion.jwnl.dictionary.Dictionary;

public class JwnlTest2 {
	public static void echo(Object x) {
		System.out.println(x);
	}
	public static void echo() {
		System.out.println();
	}
	public static void main(String[] args) throws FileNotFoundException, JWNLException {
		JWNL.initialize(new FileInputStream("file_properties.xml"));
		Dictionary dic = Dictionary.getInstance();
		PointerUtils pu = PointerUtils.getInstance();
		String noun = "aspiration";
		noun = "lightning";
		noun = "blood";
		String adj = "inferior";
		adj = "pericardial";
		String verb = "bubble";
		verb = "stutter";
		verb = "pack";
		IndexWord iws = null;
		iws = dic.lookupIndexWord(POS.NOUN, noun);
		iws = dic.lookupIndexWord(POS.VERB, verb);
		// Only this last lookup is kept: the noun and verb lookups above still run, but their
		// results are overwritten, so "pericardial" as an adjective is the word shown.
		iws = dic.lookupIndexWord(POS.ADJECTIVE, adj);
		if (iws == null)
			return;
		echo("[Lemma..:\t" + iws.getLemma());
		echo("[Class..:\t" + iws.getClass());
		echo("[Key....:\t" + iws.getKey());
		echo("[Type...:\t" + iws.getType());
		echo(iws.getPOS());
		int cnt;
		echo("[Sense Count..:\t" + (cnt = iws.getSenseCount()));
		// Sense numbers start at 1, so the loop runs from 1 through the sense count.
		for (int i = 1; i <= cnt; i++)
			echo(iws.getSense(i));
		Synset syn = iws.getSense(1);
		PointerTargetTree tt = pu. getHypernymTree(syn);
		tt.print();
		echo();
	}
}
