/*
 * Stores one verb entry in the verb lexicon and prints its meaning type after looking it up by
 * English form.
 */
package lexicon;

import anlam.YuklemAnlamTipi;

public class lexicon_test { 
 
	
	public static void main(String [] args){
	YuklemLexicon l = YuklemLexicon.getInstance();
	l.init();
	
	AbstractLexicon l2 = Lexicon.getInstance();
	l2.init();
	YuklemLexeme y = new YuklemLexeme("anormaldir", "anormal", YuklemAnlamTipi.normal, null, false);
	l.put(y);
	System.out.println(l.getIngilizce("anormal").get(0).anlamtipi);	
	l.close();
	}
}
