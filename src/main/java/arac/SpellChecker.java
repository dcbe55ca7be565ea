/*
 * Static word helpers built on a Turkish stemmer, with a fresh stemmer per call so calls share no
 * state. kelimeDuzelt and yakinKelimeler return null; kokBul, ilkKok and zemberekKokBul each stem
 * the input once and return the result as a list, a string or a Zemberek word.
 */
package arac;

import arac.spellcheck.stemmer.turkishStemmer;

import java.io.IOException;
import java.util.Vector;

import net.zemberek.yapi.Alfabe;
import net.zemberek.yapi.HarfDizisi;
import net.zemberek.yapi.Kelime;
import net.zemberek.yapi.Kok;
import net.zemberek.yapi.ek.Ek;

public abstract class SpellChecker {

	public static String kelimeDuzelt(String kelime)
	{
		return null;
	}
	
	public static Vector<String> yakinKelimeler(String kelime)
	{
		return null;
	}
        
	public static Vector<String> kokBul(String kelime) {
		// Holds at most one root: the stemmer's current text after a successful stem, or nothing
		// if stemming fails.
		Vector<String> returnVal = new Vector<String>();
		turkishStemmer stemmer = new turkishStemmer();

		stemmer.setCurrent(kelime);
		if (stemmer.stem()) 
		{
				returnVal.add(stemmer.getCurrent());
		}
		return returnVal;
	}
	
        // kokBul gibi, ama yalnizca ilk kökü döner; bulunamazsa null.
        public static String ilkKok(String kelime) {
		turkishStemmer stemmer = new turkishStemmer();

		stemmer.setCurrent(kelime);
		if (stemmer.stem()) 
		{
                    return stemmer.getCurrent();
                }
                else {
                    return null;
                }
        }
        
        // bulunan kök ve eklerden bir Zemberek Kelime nesnesi olusturur.
        public static Kelime zemberekKokBul(String kelime) throws IOException {
        Vector<String> s_ekler = null;
        Kelime kelime_nesnesi = null;

		turkishStemmer stemmer = new turkishStemmer();
		stemmer.setCurrent(kelime);


		if (stemmer.stem()) 
		{
                    s_ekler = stemmer.getEkler();
                    
                    // The alphabet path is relative to the working directory, and a new Alfabe is
                    // built on every call.
                    Alfabe alfabe = new Alfabe("kaynaklar/tr/bilgi/harf_tr.txt", "tr");
            	HarfDizisi harfler = new HarfDizisi(kelime, alfabe);
        		Kok kok = new Kok(stemmer.getCurrent());
        		kelime_nesnesi = new Kelime(kok, harfler);
        		
        		// Suffix strings are added in the order getEkler returns them.
        		for( int i = 0; i < s_ekler.size(); i++ )
        		{
        			kelime_nesnesi.ekEkle(new Ek(s_ekler.elementAt(i)));
        		}
                    
                    
                return kelime_nesnesi;
            
		}
                else 
                {
                    // Stemming failed here, so this is still null.
                    return kelime_nesnesi;
                }
        
        }
	
}
