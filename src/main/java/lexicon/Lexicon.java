/*
 * Singleton noun/adjective lexicon kept in lexicon.yap under the project root; fillLexicon loads
 * pipe-separated lines, while size, print and main read entries back.
 */
package lexicon;

import anlam.IsimAnlamTipi;

import arac.zivir.MyFileReader;

import com.db4o.ObjectSet;

import java.io.File;
import java.util.Iterator;

/**
 *	Noun/adjective lexicon stored in a db4o file
 *
 */

public class Lexicon extends AbstractLexicon<Lexeme>{

	/**
	 * Created when the class loads, so the database file is already open by the first getInstance
	 * call.
	 */
	private static Lexicon instance  = new Lexicon(3,"lexicon.yap"); 

	//Constructors
	public static Lexicon getInstance(){
		return instance;
	}
	private Lexicon(int d,String f){
		super(d,f,Lexeme.class);
	}

	/*
	 * To empty the dictionary
	 */
	public void deplete() {
		ObjectSet<Lexeme> set = db.query(Lexeme.class);
		Iterator<Lexeme> it = set.iterator();
		while (it.hasNext()) 
			db.delete(it.next());
		db.commit();
	}

	/**
	 * To add a file
	 * @param f
	 * @param append
	 * @param type
	 */
	void fillLexicon(File f, boolean append,String type) {
		assert (f.exists());

		IsimAnlamTipi anlamtipi = IsimAnlamTipi.valueOf(type);
		if(!append)
			instance.deplete();

		try (MyFileReader in = new MyFileReader(f, "UTF-8")) {

		String line ;
		while((line=in.readLine())!=null){
			// Only lines with exactly three fields are kept: the first becomes the Turkish form,
			// the second the English form, and part of speech stays null; split drops a trailing
			// empty field, so 'kitle|mass|' has two parts and is skipped.
			String[] parts  = line.split("\\|");
			if(parts.length==3){	
				instance.put(new Lexeme(parts[0],parts[1],anlamtipi,null)); }

		}
		}
		catch (Exception ex) {ex.printStackTrace();}

	}
	public int size(){
		ObjectSet<Lexeme> set = db.query(Lexeme.class);
		return set.size(); 
	}
	public void print(){
		ObjectSet<Lexeme> set = db.query(Lexeme.class);
		for(Lexeme l : set) 
			System.out.println(l);
	}
	public static void main(String [] args){
		System.out.println(instance.get("lezyon"));
		System.out.println(instance.get("kitle"));
		System.out.println(instance.get("aksiller"));
		System.out.println(instance.get("bronş"));
		System.out.println(instance.get("infiltration"));
	}
}
