/*
 * Base lexicon entry with a Turkish and an English form; the Turkish field carries db4o's index
 * annotation, and the hash combines both forms.
 */
package lexicon;

import com.db4o.config.annotations.Indexed;

public abstract class AbstractLexeme {
	@Indexed public String turkce;
	public String ingilizce;

	AbstractLexeme(String t,String i){
			turkce    =t;
			ingilizce =i;
		}
	public String toString(){return ingilizce + " " + turkce;}
	public int hashCode(){
		int x = ingilizce.hashCode();
		x = 37 * x + turkce.hashCode();		
		return x;
	}
}
