/*
 * Builds and queries Lucene indexes of reports and of a spelling glossary. indexReport adds one
 * document per report to the "index" directory, holding the report text from Database, its ID and
 * a string made from selected fields of its findings. searchQuery and similarReports open that
 * directory, turn each whitespace token into a fuzzy term with minimum similarity 0.59, and return
 * the stored raporID of each hit; similarReports first fetches the stored bulgular of the given ID
 * and uses it as the query text. indexSpellWords rebuilds spell_index_tmp from the spell_gloss
 * tree, and yakinKelime looks up one fuzzy word there. The static isFirstIndex flag decides
 * whether an index writer creates or appends.
 */
package arac.spellcheck.lucene;

import dbase.Data;
import dbase.Database;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

/**
 * 
 * indexReport indexes given vector of data to defaultIndex directory. 
 * each report is added as 
 * doc.add(new Field("rapor", report, Field.Store.NO, Field.Index.TOKENIZED));
 * doc.add(new Field("raporID", new Integer(reportID).toString(), Field.Store.YES, Field.Index.TOKENIZED));
 * doc.add(new Field("bulgular", var_bulgular, Field.Store.YES, Field.Index.TOKENIZED, Field.TermVector.YES));
 * this is basically how query and add and optimize and such working with lucene APIs.
 * 
 * and searchQuery searches for given keywords. it adds "~0.59" to each keyword for fuzzy search.
 * similarReports gets bulgular for a given raporID and returns reports whose bulgular have some similarity
 */
public class LuceneUse {

	/**
	 * Each search method replaces these four with new objects opened on the index directory, so
	 * they hold only the state of the most recent call.
	 */
	private  Searcher searcher;
	private  Analyzer analyzer;
	private  QueryParser parser;
	private  IndexReader reader;

	private static String defaultIndex = "index";
	private static String defaultField = "rapor";
	private static String defaultSpellIndex = "spell_index_tmp";
	private static String defaultSpellField = "word";	
	/**
	 * Passed as IndexWriter's create flag. It is true only while the index directory is missing,
	 * so the first write creates the index and later writes append. Being static, it is shared by
	 * every instance and by the static indexing methods.
	 */
	static boolean isFirstIndex;
	private ArrayList fields;



	/**
	 * Sets isFirstIndex by checking for "index" relative to the working directory.
	 */
	public LuceneUse()
	{
		File INDEX_DIR = new File(defaultIndex);
		if (INDEX_DIR.exists()) isFirstIndex = false;
		else isFirstIndex = true;

		fields = new ArrayList();
		fields.add(defaultField);
		fields.add("raporID");

	}


	/**
	 * Builds the indexed findings text. It reads public fields by reflection, keeps only bolge,
	 * bolge_niteleyici, problem, problem_niteleyici and odak, and writes "-" for a null value. For
	 * example, the values akciger, null and nodul give "akciger - nodul", and indexReport later
	 * removes the dash. Field order follows getFields, which Java does not guarantee.
	 */
	private static String processBulgular(Vector<Data> bulgular)
	{

		String ret = "";

		// Starting at 1 means element 0 never adds text, and an empty or one-element vector yields
		// "".
		for(int i=1;i<bulgular.size();i++)
		{
			Class clazz = bulgular.get(i).getClass();
			java.lang.reflect.Field[] fields = clazz.getFields();

			// Only findings whose toString contains "sonuc: var" or "sonuc: anormal" add text; all
			// others are skipped.
			if ((bulgular.get(i).toString().contains("sonuc: var"))||(bulgular.get(i).toString().contains("sonuc: anormal")))
			{
				// The catch encloses the whole field loop, so a reflection failure drops the
				// remaining fields of that finding but keeps text already appended.
				try {
					for (int k = 0; k < fields.length; k++)
					{
						//yalnIzca bolge niteleyici problem ve odak gurada
						if (!(
								(fields[k].getName().equals("bolge"))|| 
								(fields[k].getName().equals("bolge_niteleyici"))||
								(fields[k].getName().equals("problem"))||
								(fields[k].getName().equals("problem_niteleyici"))||
								(fields[k].getName().equals("odak"))
						)) continue;

						Object value;

						if( (value=fields[k].get(bulgular.get(i)))==null) value="-";
						
						ret = ret + value +" "; 
					}

				} catch (Exception ex) { ex.printStackTrace();}

			}
		}

		System.out.println("LuceneUse: processBulgular:ret: "+ret.trim());
		return ret.trim();
	}

/**
 * @param reportID
 * @param bulgular 
 * 
 * this code checks defaultIndex and if not exists creates a new one and else adds
 * to it.
 * indexReport indexes a report with a its bulgular
 * 
 */
	public static void indexReport(int reportID, Vector<Data> bulgular) {

		System.out.println("indexing report:"+reportID+"..");

		File INDEX_DIR = new File(defaultIndex);
		IndexWriter writer;

		if (INDEX_DIR.exists()) isFirstIndex = false;
		else isFirstIndex = true;


		Date start = new Date();
		try {
			// Opened with the create flag computed just above, so an existing index is appended to
			// rather than wiped.
			writer = new IndexWriter(defaultIndex, new StandardAnalyzer(), isFirstIndex);
			// Reset so that later calls in the same run append even though the directory check is
			// repeated.
			isFirstIndex = false;			
			System.out.println("Indexing to directory '" + defaultIndex +  " ");

			String report = "";
			{
				report = Database.getInstance().getRaporText(reportID);

				Document doc = new Document();
				// Store.NO makes the text searchable while doc.get("rapor") returns null; only
				// raporID and bulgular can be read back from hits.
				doc.add(new Field("rapor", report, Field.Store.NO, Field.Index.TOKENIZED));
				doc.add(new Field("raporID", new Integer(reportID).toString(), Field.Store.YES, Field.Index.TOKENIZED));

				String var_bulgular = processBulgular(bulgular); // -~()+*
				// Removes runs of - ~ ( ) + * because the stored value later becomes QueryParser
				// input in similarHelper, where these are operators. For example, "kist (basit) -"
				// becomes "kist basit ".
				var_bulgular = var_bulgular.replaceAll("[-~\\(\\)\\+\\*]+", "");

				// Stored so that similarReports can read it back with doc.get("bulgular").
				doc.add(new Field("bulgular", var_bulgular, Field.Store.YES, Field.Index.TOKENIZED, Field.TermVector.YES));
				writer.addDocument(doc);

			}			

			System.out.println("Optimizing...");

			// Merges segments on every single-report call, so each indexing pays for a full
			// optimize.
			writer.optimize();
			writer.close();

			Date end = new Date();
			System.out.println(end.getTime() - start.getTime() + " total milliseconds");


		}
		catch (IOException e) {
			System.out.println(" caught a " + e.getClass() +
					"\n with message: " + e.getMessage());
		}



	}





	/**
	 * Writes to "index" whatever the argument is, and ends the JVM with status 1 if that directory
	 * already exists, so it only builds a fresh index.
	 */
	public static void indexAllReports(String indexDir) {
		File INDEX_DIR = new File("index");
		IndexWriter writer;

		if (INDEX_DIR.exists()) {
			System.out.println("Cannot save index to '"+INDEX_DIR+"' directory, please delete it first");
			System.exit(1);
		}

		Date start = new Date();
		try {
			writer = new IndexWriter(INDEX_DIR, new StandardAnalyzer(), true);
			System.out.println("Indexing to directory '" + INDEX_DIR +  " ");


			String report = "";
			{
				// Indexes IDs 0 to 9 only. Unlike indexReport, it stores the text and adds no
				// bulgular field.
				for(int i=0;i<10;i++)  
				{
					report = Database.getInstance().getRaporText(i);

					Document doc = new Document();
					doc.add(new Field("rapor", report, Field.Store.YES, Field.Index.TOKENIZED));
					doc.add(new Field("raporID", new Integer(i).toString(), Field.Store.YES, Field.Index.TOKENIZED));
					writer.addDocument(doc);

				}
			}			

			System.out.println("Optimizing...");

			writer.optimize();
			writer.close();

			Date end = new Date();
			System.out.println(end.getTime() - start.getTime() + " total milliseconds");


		}
		catch (IOException e) {
			System.out.println(" caught a " + e.getClass() +
					"\n with message: " + e.getMessage());
		}
	}
//search with raporIDs
	public Vector<String> similarReports(String reportID)
	{
		Vector<String> ret = new Vector<String>(); 
		String search_bulgular = "";


		try {
			reader = IndexReader.open(defaultIndex);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("can not read " + defaultIndex + "exiting..");
			return null;
		}

		searcher = new IndexSearcher(reader);
		analyzer = new StandardAnalyzer();

		parser = new QueryParser("raporID", analyzer);


		Vector<String> res = new Vector<String>();
		try {
			if(!(reportID.trim().length()==0))
			{
				// The ID is parsed against the raporID field, and only the top-scoring hit
				// supplies the bulgular.
				Query query = parser.parse(reportID.trim());
				System.out.println("Searching for: " + query.toString("raporID"));
				Hits hits = searcher.search(query);

				System.out.println(hits.length() + " total matching documents");

				if(hits.length()==0) return res;

				Document doc = hits.doc(0);

				search_bulgular = doc.get("bulgular");
				System.out.println("found bulgular:"+search_bulgular);

			}
			System.out.println(search_bulgular);
			ret = similarHelper(search_bulgular);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Runs the same fuzzy query building as searchQuery, but against the bulgular field. For
	 * example, "akciger nodul" becomes "akciger~0.59 nodul~0.59". With QueryParser's default OR
	 * operator, a document matching any one term is a hit, and IDs come back in Hits' relevance
	 * order.
	 */
	private Vector<String> similarHelper(String searchstring) throws Exception
	{
		try {
			reader = IndexReader.open(defaultIndex);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("can not read " + defaultIndex + "exiting..");
			return null;
		}

		searcher = new IndexSearcher(reader);
		analyzer = new StandardAnalyzer();

		parser = new QueryParser("bulgular", analyzer);

		Vector<String> res = new Vector<String>();
		String newsearchstring="";
		if(!(searchstring.trim().length()==0))
		{
			StringTokenizer st = new StringTokenizer(searchstring);

			// every token becomes a fuzzy term
			while(st.hasMoreTokens())
			{
				String currentToken = st.nextToken();
				currentToken += "~0.59";
				newsearchstring+= currentToken +" ";			
			}

			newsearchstring = newsearchstring.trim();

			Query query = parser.parse(newsearchstring);
			System.out.println("Searching for: " + query.toString("bulgular"));
			Hits hits = searcher.search(query);

			System.out.println(hits.length() + " total matching documents");

			if(hits.length()==0) return res;

			for(int i=0;i<hits.length();i++)
			{
				Document doc = hits.doc(i);
				String raporID = doc.get("raporID");

				System.out.println("found raporID:"+raporID);

				res.add(raporID);
			}
		}

		return res;
	}	



	/**
	 * Turns each whitespace token into a fuzzy term on the rapor field and returns the stored
	 * raporID of each hit in relevance order. It returns null if the index cannot be opened and an
	 * empty vector for blank input or no hits. Parse and search errors propagate to the caller.
	 */
	public Vector<String> searchQuery(String searchstring) throws Exception
	{
		try {
			reader = IndexReader.open(defaultIndex);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("can not read " + defaultIndex + "exiting..");
			return null;
		}

		searcher = new IndexSearcher(reader);
		analyzer = new StandardAnalyzer();

		parser = new QueryParser(defaultField, analyzer);

		Vector<String> res = new Vector<String>();
		String newsearchstring="";
		if(!(searchstring.trim().length()==0))
		{
			StringTokenizer st = new StringTokenizer(searchstring);

			// every token becomes a fuzzy term
			while(st.hasMoreTokens())
			{
				String currentToken = st.nextToken();
				currentToken += "~0.59";
				newsearchstring+= currentToken +" ";			
			}

			newsearchstring = newsearchstring.trim();


			Query query = parser.parse(newsearchstring);
			System.out.println("Searching for: " + query.toString(defaultField));
			Hits hits = searcher.search(query);

			System.out.println(hits.length() + " total matching documents");

			if(hits.length()==0) return res;

			for(int i=0;i<hits.length();i++)
			{
				Document doc = hits.doc(i);
				String raporID = doc.get("raporID");

				System.out.println("found raporID:"+raporID);

				res.add(raporID);
			}
		}

		return res;
	}

	/**
	 * Always recreates spell_index_tmp, because the writer's create flag is true, and fills it
	 * from every readable file under spell_gloss.
	 */
	public static void indexSpellWords() {

		try {

			File docDir = new File("spell_gloss");
			File INDEX_DIR = new File(defaultSpellIndex);

			Directory directory = FSDirectory.getDirectory(INDEX_DIR);
			IndexWriter writer = new IndexWriter(directory, new StandardAnalyzer(), true);

			System.out.println("Indexing to directory '" + INDEX_DIR + "'...");
			indexDocs(writer, docDir);

			writer.optimize();

			writer.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Recurse through all the files and directories in the directory specified
	 * @param writer
	 * @param file
	 * @throws IOException 
	 */
	static void indexDocs(IndexWriter writer, File file)
	throws IOException
	{
		// do not try to index files that cannot be read
		if (file.canRead()) {
			if (file.isDirectory()) {
				String[] files = file.list();
				// an IO error could occur
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						indexDocs(writer, new File(file, files[i]));
					}
				}

			}

			else {
				System.out.println("adding " + file);
				try {
					// Each file may yield several documents, and all are added to the same writer.
					Vector<Document> documents = FileDocument.NewDocument(file.getPath());

					for(int i=0;i<documents.size();i++)
						writer.addDocument(documents.get(i));
				}

				// unreadable files are skipped
				catch (FileNotFoundException fnfe) {
					;
				}
			}
		}
	}
	/**
	 * 
	 * @param kelime
	 * @return
	 * kelimeyi spell_index_tmp de sorgular eger yakin bir obje (kelime) varsa bunu return eder yoksa null doner
	 */
	public static String yakinKelime(String kelime) {

		// Possible results are "" for blank input or when parsing or searching throws, null when
		// the index cannot be opened or nothing matches, and otherwise the stored word of the top
		// hit.
		String ret = "";
		IndexReader spell_reader;


		try {
			spell_reader = IndexReader.open(defaultSpellIndex);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("can not read " + defaultSpellIndex + "exiting..");
			return null;
		}

		Searcher spell_searcher = new IndexSearcher(spell_reader);
		Analyzer spell_analyzer = new StandardAnalyzer();	
		QueryParser spell_parser = new QueryParser(defaultSpellField, spell_analyzer);

		{
			try {

				if(kelime.trim().length()==0) return ret;

				// A bare "~" makes a fuzzy term with the parser's default minimum similarity,
				// looser than the 0.59 used by the report searches.
				kelime += "~";
				Query query = spell_parser.parse(kelime);

				System.out.println("Searching for: " + query);

				Hits hits = spell_searcher.search(query);


				System.out.println(hits.length() + " total matching documents");

				if(hits.length()==0) return null; //none found

				Document doc = hits.doc(0);
				ret = doc.get(defaultSpellField);				

				System.out.println("found contents:"+ret);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return ret;
		}

	}

	/**
	 * Applies the same operator-stripping pattern as indexReport to a sample string, then prints
	 * the IDs similar to report 5. This needs an existing "index" directory.
	 */
	public static void main(String[] args) {
		String s = "asda wqer 453 ..i\u00fc\u011f\u00fc\u00fc * - ";

		// strip the characters -~()+* the same way indexReport does
		s = s.replaceAll("[-~\\(\\)\\+\\*]+", "");
		
		LuceneUse deneme = new LuceneUse();
		
		System.out.println(deneme.similarReports("5"));


	}


}
