/*
 * Prints WordNet data for one word through JWNL. It shows how many entries the word has, then for
 * each entry the glosses of all its senses, its part of speech, its type and the direct children
 * of its first sense's hypernym tree. JWNL must be initialized from file_properties.xml before
 * Dictionary.getInstance is used.
 */
package ztest.tahir;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Iterator;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.IndexWordSet;
import net.didion.jwnl.data.PointerUtils;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.data.list.PointerTargetTreeNodeList;
import net.didion.jwnl.dictionary.Dictionary;

public class JwnlTest {
	public static void main(String[] args) throws FileNotFoundException, JWNLException {
		JWNL.initialize(new FileInputStream("file_properties.xml"));
		Dictionary dic = Dictionary.getInstance();
		String word = "pleura";
		word = "lesion";
		word = "blood typing";
		word = "stomach";
		word = "avascular";
		word = "lymphadenopathy";
		// Each assignment replaces the previous one, so only "spicule" is looked up.
		word = "spicule";
		IndexWordSet wds = dic.lookupAllIndexWords(word);
		Collection<IndexWord> c = wds.getIndexWordCollection();
		Iterator<IndexWord> it = c.iterator();
		IndexWord wd;
		System.out.println(c.size());
		while (it.hasNext()) {
			wd = it.next();
			Synset[] senses = wd.getSenses();
			for (int i = 0; i < senses.length; i++) {
				Synset sense = senses[i];
				System.out.println(sense.getGloss());
			}
			System.out.println(wd.getPOS());
			System.out.println(wd.getType());
			PointerTargetTreeNodeList hypernyms = PointerUtils.getInstance().getHypernymTree(senses[0]).getRootNode().getChildTreeList();
			hypernyms.print();
		}
	}
}
