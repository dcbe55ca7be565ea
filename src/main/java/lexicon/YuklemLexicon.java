/*
 * Singleton verb lexicon in yuklem.yap; main recreates it from gloss_tahir/yuklemler.txt through
 * fillLexicon, prints every entry and closes.
 */
package lexicon;

import anlam.YuklemAnlamTipi;

import arac.zivir.MyFileReader;

import java.io.File;
import java.util.Iterator;

/**
 *	Verb lexicon stored in a db4o file
 *
 */

public class YuklemLexicon extends AbstractLexicon<YuklemLexeme> {

	private static YuklemLexicon instance  =  new YuklemLexicon(3,"yuklem.yap"); 

	//Constructors
	public static YuklemLexicon getInstance(){
		return instance;
	}
	private YuklemLexicon(int d,String f){
		super(d,f,YuklemLexeme.class);
	}

	/*
	 * Loads 'verb | meaning type | polarity' lines from the file;
	 * without append the database is recreated first
	 */
	private void fillLexicon(File f, boolean append) {
		assert f.exists();
		if(!append){
			// Closing and deleting the file, then reopening it, gives an empty database before
			// loading.
			instance.delete();
			instance.init(); 
		}
		try (MyFileReader in = new MyFileReader(f, "UTF-8")) {
		String line ;
		
		while((line=in.readLine())!=null){
			// Splits on '|' with surrounding spaces trimmed and keeps three-field lines:
			// 'anormaldir | normal | false' gives verb anormaldir, meaning normal, polarity false;
			// Boolean.valueOf yields true only for 'true' in any case.
			String[] parts  = line.split("\\s*\\|\\s*");
			if(parts.length==3){	
				YuklemAnlamTipi an = YuklemAnlamTipi.valueOf(parts[1]);
			   instance.put(new YuklemLexeme(parts[0],an,Boolean.valueOf(parts[2]))); 
			}
		}
		} catch (Exception ex) {ex.printStackTrace();}
		instance.commit();
	}
	
	void printLexicon(){
		Iterator<? extends YuklemLexeme> it= db.query(YuklemLexeme.class).iterator();
		while(it.hasNext()){
			YuklemLexeme l = it.next();
			System.out.println(l);
		}
	}
	public static void main(String [] args){
		instance.fillLexicon(new File("gloss_tahir/yuklemler.txt"), false); 
		instance.printLexicon();
		instance.close();
	}
}
