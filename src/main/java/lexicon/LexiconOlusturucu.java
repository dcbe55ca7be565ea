/*
 * Rebuilds the noun/adjective lexicon from scratch: main deletes and reopens the file, adds Snomed
 * nouns, WordNet-classified gloss.txt pairs, manual.txt entries, then Snomed adjectives, and
 * closes to commit. manual.txt runs after gloss.txt so its entries replace earlier ones for the
 * same Turkish word.
 */
package lexicon;

import anlam.IsimAnlamTipi;

import arac.WordNet;
import arac.snomed.Snomed;
import arac.zivir.MyFileReader;

import net.zemberek.yapi.KelimeTipi;

/**
 *	Class to fill the Lexicon 
 *
 */
public class LexiconOlusturucu {
	private static final Lexicon lexicon = Lexicon.getInstance();

	
	
	public static void main (String[]args ) throws Exception{
		lexicon.delete();
		lexicon.init();   
		Snomed smd = new Snomed();
		smd.init();
		smd.isimlerilexiconaEkle();
		sozluktekileriIliskilendirLexiconaAt();
		manuelleriEkle();

		smd.sifatlarilexiconaEkle();
		lexicon.close();
	}
	
	private static void sozluktekileriIliskilendirLexiconaAt() throws Exception {
		Lexicon lexicon = Lexicon.getInstance();   
		WordNet wn = new WordNet();
		MyFileReader in = new MyFileReader("gloss_tahir/gloss.txt", "UTF-8");
		String line;
		IsimAnlamTipi anlam;
		while ((line = in.readLine()) != null) {
			try {
				// Blank lines throw on charAt(0) and are skipped like '#' comment lines.
				if (line.charAt(0) == '#')
					continue;
			} catch (IndexOutOfBoundsException ex) {
				continue;
			}
			String[] words = line.split("\\|");
			// ingilizce|türkçe ise ve ingilizce kelime isim ise
			if ((anlam = wn.getIsimAnlam(words[0])) != null) {
				lexicon.put(new Lexeme(words[1], words[0], anlam, KelimeTipi.ISIM));
			}
			// ingilizce|türkçe ise ve ingilizce kelime sifat ise
			else if ((anlam = wn.getIliskiselSifatAnlam(words[0])) != null) {
				lexicon.put(new Lexeme(words[1], words[0], anlam, KelimeTipi.SIFAT));
			}
			// türkçe|ingilizce ise ve ingilizce kelime isim ise
			else if ((anlam = wn.getIsimAnlam(words[1])) != null) {
				lexicon.put(new Lexeme(words[0], words[1], anlam, KelimeTipi.ISIM));
			}
			// türkçe|ingilizce ise ve ingilizce kelime sifat ise
			else if ((anlam = wn.getIliskiselSifatAnlam(words[1])) != null) {
				lexicon.put(new Lexeme(words[0], words[1], anlam, KelimeTipi.SIFAT));
			}
		}
		lexicon.commit();
	}
	
	private static void manuelleriEkle() throws Exception
	{
		MyFileReader in = new MyFileReader("gloss_tahir/manuel.txt", "UTF-8");
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (line.charAt(0) == '#')
					continue;
			} catch (IndexOutOfBoundsException ex) {
				continue;
			}
			String[] words = line.split("\\|");
			// Expects turkce|english|POS|meaning with enum names; an unknown name throws and ends
			// the whole run.
			if(words.length>=4)
			{
				lexicon.deleteTurkce(words[0]);
				lexicon.put(new Lexeme(words[0], words[1], IsimAnlamTipi.valueOf(words[3]), KelimeTipi.valueOf(words[2])));
			}
			
		}
		lexicon.commit();
	}
}
