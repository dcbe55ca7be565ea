/*
 * Indexes report texts from the database into a Lucene index in the "index" directory and searches
 * it, returning report IDs as strings; a separate path indexes spelling gloss files into
 * "spell_index_tmp". Reports are indexed either one at a time, appending when an index already
 * exists, or all at once into a fresh index that must not exist yet. Searches parse queries
 * against the "rapor" field and read back each hit's stored "raporID". The static isFirstIndex and
 * defaultIndex are shared by the constructor and the indexing methods.
 */
package dordator;

import arac.zivir.Tuple;
import dbase.Database;
import dbase.Rapor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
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

public class LuceneUse {


  private  Searcher searcher;
  private  Analyzer analyzer;
  private  QueryParser parser;
  private  IndexReader reader;
  
  /**
   * True when no index exists yet; the constructor derives it from the directory, and indexReport
   * derives it from IndexReader.indexExists and then clears it.
   */
  static boolean isFirstIndex=true;
  
  /**
   * Names of the two fields written by the index methods.
   */
  private ArrayList fields;
  private static String defaultIndex="index";
  private static String defaultField="rapor";
	
  public LuceneUse() {
	   
		File INDEX_DIR = new File(defaultIndex);
		if (INDEX_DIR.exists()) {
				isFirstIndex=false;
		}
		else
			isFirstIndex=true;
	  
		fields = new ArrayList();
		
	  	fields.add("rapor");
	  	fields.add("raporID");
  }
  
  /**
   * indexing single report
   * @param reportID report id 
   */
  public static void indexReport(int reportID) {
	  
	  System.out.println("indexing report:"+reportID+"..");
	  
	  Date start = new Date();
	        	        	 
	    try {
	      defaultIndex="index";
	      // Recomputed on every call, so the writer creates an index only when none is found and
	      // otherwise appends to the existing one.
	      isFirstIndex = !IndexReader.indexExists(defaultIndex);
	      
	      IndexWriter writerA = new IndexWriter(defaultIndex, new StandardAnalyzer(), isFirstIndex);
	      /**
	       * bu ilk indexleme ise create true oluyor
	       * degilse false oluyor
	       */
	      isFirstIndex=false;
	      	      
	      System.out.println("Indexing to directory '" + defaultIndex + " "  );

	      
	        String report = "";
	        report = Database.getInstance().getRaporText(reportID);
	        Document doc = new Document();
	        // The report text is indexed but not stored, so hits from this path match on "rapor"
	        // but only "raporID" can be read back; indexAllReports stores both.
	        doc.add(new Field("rapor", report, Field.Store.NO, Field.Index.TOKENIZED));
	        doc.add(new Field("raporID", new Integer(reportID).toString(), Field.Store.YES, Field.Index.TOKENIZED) );
	        writerA.addDocument(doc);

	      
	      System.out.println("Optimizing...");
	      writerA.optimize();
	      writerA.close();

	      Date end = new Date();
	     System.out.println(end.getTime() - start.getTime() + " total milliseconds");

	    } catch (IOException e) {
	      System.out.println(" caught a " + e.getClass() +
	       "\n with message: " + e.getMessage());
	    }
	 
  }
  
  public static void indexAllReports(String indexDir) {
	// Uses the fixed "index" directory and stops the JVM with status 1 if it exists, so a full
	// rebuild needs the old index removed first; the writer then creates a new index.
	File INDEX_DIR = new File("index");
    if (INDEX_DIR.exists()) {
      System.out.println("Cannot save index to '" +INDEX_DIR+ "' directory, please delete it first");
      System.exit(1);
    }
    
    Date start = new Date();
        	        	 
    try {
      IndexWriter writerA = new IndexWriter(INDEX_DIR, new StandardAnalyzer(), true);
      
      System.out.println("Indexing to directory '" + INDEX_DIR + " " );

      
        String report = "";
        Vector<Tuple<String, String>> hepsi = new Vector<Tuple<String, String>>();
        hepsi.add(new Tuple<String, String>("rapor_no", "")); // bos anahtar tum raporlari getirir
        // One document per report: the number from searchRapor keys the text fetched by
        // getRaporText, and both fields are stored and tokenized.
        for (Rapor r : Database.getInstance().searchRapor(hepsi)) {
        	int i = r.rapor_no;
        	report = Database.getInstance().getRaporText(i);
        	Document doc = new Document();
        	doc.add(new Field("rapor", report, Field.Store.YES, Field.Index.TOKENIZED));
        	doc.add(new Field("raporID", new Integer(i).toString(), Field.Store.YES, Field.Index.TOKENIZED) );
        	writerA.addDocument(doc);
        }
      
      System.out.println("Optimizing...");
      writerA.optimize();
      writerA.close();

      Date end = new Date();
     System.out.println(end.getTime() - start.getTime() + " total milliseconds");

    } catch (IOException e) {
      System.out.println(" caught a " + e.getClass() +
       "\n with message: " + e.getMessage());
    }
  }
  /**
   * Returns the stored raporID of each hit in the order Hits gives. The result is an empty vector
   * for a blank query or no matches, and null when the index cannot be opened. Parse errors reach
   * the caller, but the finally block closes the searcher and reader first.
   */
  public Vector<String> searchQuery(String searchstring) throws Exception {
	  try {
		  // index directory
		  reader = IndexReader.open(defaultIndex);
	  }
	  catch (Exception e) {
		  e.printStackTrace();
		  System.err.println("can not read "+defaultIndex+"exiting..");
		  return null;
	  }
	  
	  
	    searcher = new IndexSearcher (reader);
	  try {
	    analyzer = new StandardAnalyzer();
	    parser = new QueryParser(defaultField, analyzer);		

		Vector<String> res = new Vector<String>();
		
    	if(searchstring.trim().length()==0)
    		return res;

	    // Terms without a field prefix search "rapor", analyzed with StandardAnalyzer as at index
	    // time.
	    Query query = parser.parse(searchstring);
	    
	    System.out.println("Searching for: " + query.toString(defaultField));
	    
	    Hits hits = searcher.search(query);
	    System.out.println(hits.length() + " total matching documents");
	    
	    if(hits.length()==0) return res;
	    for (int i = 0; i <   hits.length(); i++) {
	      Document doc = hits.doc(i);
	      String raporID = doc.get("raporID");
	      System.out.println("found raporID:"+raporID);
	      res.add(raporID);
	    }
	    return res;
	  }
	  finally {
		  searcher.close();
		  reader.close();
	  }
  }
  
  /**
   * Rebuilds the spelling index from the readable files under "spell_gloss", creating
   * "spell_index_tmp" afresh; any failure is only printed.
   */
  public static void indexSpellWords()  {
	  
	  try {
		  File docDir = new File("spell_gloss");		  
		  File INDEX_DIR = new File("spell_index_tmp");
		  Directory directory= FSDirectory.getDirectory(INDEX_DIR);
		  IndexWriter writer = new IndexWriter(directory, new StandardAnalyzer(), true);
		  System.out.println("Indexing to directory '" + INDEX_DIR + "'...");
		  indexDocs(writer, docDir);
		  writer.optimize();
		  writer.close();
	  }
	  catch (Exception e) {
		e.printStackTrace();
	  }		  
  }
   /**
    * Walks the tree depth first: unreadable entries are ignored, directories recurse over their
    * listing, and each file may yield several Documents from NewDocument, all added to the same
    * writer.
    */
   static void indexDocs(IndexWriter writer, File file)throws IOException {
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
	      } else {

	        try {
	        	System.out.println("adding " + file);
	        	Vector<Document> documents =  arac.spellcheck.lucene.FileDocument.NewDocument(file.getPath());
	        	for(int i=0;i<documents.size();i++)
	        		writer.addDocument(documents.get(i));
	        }
	        catch (FileNotFoundException fnfe) {
	          // files that cannot be opened are skipped
	        }
	      }
	    }
	  }
  
  public static void main(String[] args) {
	  indexSpellWords();
  }
}
