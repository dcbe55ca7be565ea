/*
 * Singleton Snomed concept lexicon in snomed.yap: snomedLexiconOlustur empties it and loads
 * Snomed.txt, getById looks concepts up, and main closes to commit the load.
 */
package lexicon;

import arac.zivir.MyFileReader;

import com.db4o.query.Predicate;

import java.io.File;
import java.util.List;

/**
 *	Snomed.txt dosyasından snomed lexicon oluşturur
 */

public class SnomedLexicon extends AbstractLexicon<SnomedLexeme> {

	private static SnomedLexicon instance  = new SnomedLexicon(2,"snomed.yap"); 

	//Constructors
	public static SnomedLexicon getInstance(){
		return instance;
	}
	protected SnomedLexicon(int d, String f) {
		super(d, f, SnomedLexeme.class);
	}
	public SnomedLexeme getById(final int id ) {
		List<SnomedLexeme>  list = db.query(new Predicate<SnomedLexeme>() {
			public boolean match(SnomedLexeme l) {
				if (l.id == id)
					return true;
				else
					return false;
			}
		});
		// Returns the first entry with that id, or null when none matches.
		return (list.size()>0) ?list.get(0) : null;
		
	}
	
	
	public static void snomedLexiconOlustur()throws Exception{
		File f = new File(obtetecDir, "Snomed.txt");

		MyFileReader   in = new MyFileReader(f,"UTF-8");

		SnomedLexicon lexicon = instance; 
		// Removes every lexeme object in the file before loading.
		lexicon.deplete();
		lexicon.put(new SnomedLexeme(0, 0, 0, null, null)); //dummy
		String line   ;
		while((line=in.readLine())!=null){
			String[] parts  = line.split("\\|");
			int        id = Integer.parseInt(parts[0]);
			int  parentid = Integer.parseInt(parts[1]);
			int ancestorid = Integer.parseInt(parts[2]);
			String turkce  = parts[3];
			String ingilizce;
			// Lines are id|parentid|ancestorid|turkish[|english]; with four fields the English
			// name is empty, e.g. '12|3|1|kitle' stores English '', and a non-numeric id field
			// throws NumberFormatException and stops the load.
			if(parts.length == 4)
				ingilizce = "";
			else
				ingilizce = parts[4];

			lexicon.put(new SnomedLexeme(id,parentid,ancestorid,turkce,ingilizce));
		}
	}
	public static void main(String[] args){
		try {
			snomedLexiconOlustur();		//tablo Snomed oluşturur			
			instance.close();
		} catch (Exception ex) {ex.printStackTrace();}
	}
}
