package lexicon;

import anlam.IsimAnlamTipi;

import net.zemberek.yapi.KelimeTipi;

/**
 *	Represents an element in a lexicon
 *  holds public fields for efficiency
 *  beware about the other classes
 *
 */
public class Lexeme extends AbstractLexeme{
	public IsimAnlamTipi 	anlamtipi;
	public 	KelimeTipi pos;

	//Constructors
	public Lexeme(String t,String i,IsimAnlamTipi a,KelimeTipi p){
		super(t,i);
		anlamtipi 	= a;
		pos       	= p;
	}

	public String toString(){return super.toString()+ " " + anlamtipi + " " + pos;}
	public IsimAnlamTipi getAnlamtipi(){
		return anlamtipi;
	}

	public int hashCode(){
		int x = super.hashCode();
		// Uses enum names rather than the enums' own hash codes, so the value is the same on every
		// run; null fields are skipped.
		if(anlamtipi !=null) x = 37 * x + anlamtipi.name().hashCode(); 
		if(pos != null)      x = 37 * x + pos.name().hashCode(); 
		return x;
	}
}
