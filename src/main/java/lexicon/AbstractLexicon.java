/*
 * Keeps one db4o database file per lexicon type: the constructor opens it through init, queries
 * match entries by exact Turkish or English form, and put or the delete-by-string methods stay
 * pending until commit or close. After delete closes and removes the file, init must run before
 * any other call.
 */
package lexicon;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;
import com.db4o.ObjectSet;
import com.db4o.config.Configuration;
import com.db4o.query.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 *  Lexicon base class with generic lexeme type
 *
 */

public abstract class AbstractLexicon<L extends AbstractLexeme> {
	/**
	 * Project root taken from the working directory by cutting everything from a /bin or /src
	 * segment on, so a run from /work/proj/bin/. resolves to /work/proj.
	 */
	static public File obtetecDir = new File((new File(".")).getAbsolutePath().replaceFirst("/bin.+", "").replaceFirst("/src.+", ""));
	
	protected int      depth;
	protected File     file;
	protected String   fileName;
	protected ObjectContainer   db ;
	protected  Class   cl;

	protected AbstractLexicon(int d, String f,Class cl){
		depth   = d;
		fileName = f;
		file = new File(obtetecDir,fileName);  
		this.cl =cl;
		init();
	}

	public void init() {
		// Runs only while no container is open, so repeated calls do nothing, and a call after
		// delete reopens a newly created, empty file.
		if(db == null){
			if(!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			Configuration cfg =  Db4o.newConfiguration();
			cfg.updateDepth(depth);
			cfg.messageLevel(0);
			cfg.lockDatabaseFile(false);
			cfg.automaticShutDown(true);
			cfg.unicode(true);
			cfg.optimizeNativeQueries(true);
			cfg.internStrings(true);	
			cfg.bTreeCacheHeight(3);
			db = Db4o.openFile(cfg, file.getPath());
		}
	}

	public  List<L> get(final String s) {
		return  db.query(new Predicate<L>() {
			public boolean match(L l) {
				if (s.equals(l.turkce) || s.equals(l.ingilizce))
					return true;
				else
					return false;
			}
		});
	}
	public void deplete() {
		// Querying the base class removes stored entries of every lexeme subclass in this file,
		// then commits.
		ObjectSet<AbstractLexeme> set = db.query(AbstractLexeme.class);
		Iterator<AbstractLexeme> it = set.iterator();
		while (it.hasNext()) 
			db.delete(it.next());
		db.commit();
	}

	public void delete() {
		db.close();
		db = null;
		file.delete();
	}
	public List<L> getTurkce(final String s) {
		return  db.query(new Predicate<L>() {
			public boolean match(L l) {
				return(s.equals(l.turkce));
			}
		});
	}
	public List<L> getIngilizce(final String s) {
		return  db.query(new Predicate<L>() {
			public boolean match(L l) {
				return(s.equals(l.ingilizce));
			}
		});
	}


	public void deleteTurkce(String s) {
		List<L> list = getTurkce(s);
		for(L l : list)
			db.delete(l);
	}
	public void deleteIngilizce(String s) {
		List<L> list = getIngilizce(s);
		for(L l : list)
			db.delete(l);
	}
	public void delete(String s) {
		deleteTurkce(s);
		deleteIngilizce(s);
	}

	public void put(L l) {
		db.store(l);
	}

	public void commit() {db.commit(); }

	public void close() {
		db.commit();
		db.close();
	}
}
