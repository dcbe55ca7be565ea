/*
 * Verb lexicon entry carrying a verb meaning type, an optional medical noun meaning type and a
 * polarity flag.
 */
package lexicon;

import anlam.IsimAnlamTipi;
import anlam.YuklemAnlamTipi;

/**
 *	Verb lexicon entry
 *
 */
public class YuklemLexeme extends AbstractLexeme{
	public YuklemAnlamTipi 	anlamtipi;
	public IsimAnlamTipi medikalanlamtipi;
	public Boolean polarity;		//negated forms are also in the lexicon

	//Constructors
	YuklemLexeme(String t,YuklemAnlamTipi anlam,boolean pol){
		// Entries built this way have no English form.
		super(t,null);
		anlamtipi   = anlam;
		polarity = pol;
	}
	YuklemLexeme(String t,String i,YuklemAnlamTipi anlam, IsimAnlamTipi medikalAnlam, boolean pol){
		super(t,i);
		anlamtipi = anlam;
		medikalanlamtipi = medikalAnlam;
		polarity = pol;
		}
	
	public String toString(){return super.toString()+ " " + anlamtipi + " " + medikalanlamtipi + " " + polarity;}
	/**
	 * Polarity is left out of the hash, so entries differing only in polarity hash alike.
	 */
	public int hashCode(){
		int x = super.hashCode();
		if(anlamtipi !=null) x = 37 * x + anlamtipi.name().hashCode(); 
		if(medikalanlamtipi != null)      x = 37 * x + medikalanlamtipi.name().hashCode(); 
		return x;
	}
	public YuklemAnlamTipi getAnlamtipi(){
		return anlamtipi;
	}
	
	public IsimAnlamTipi getMedikalanlamtipi(){
		return medikalanlamtipi;
	}
	
	/**
	 * Unboxes polarity, which both constructors set.
	 */
	public boolean getPolarity(){
		return polarity;
	}

}
