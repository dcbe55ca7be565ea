/*
 * Builds a Lucene Document for one file: the path and last-modified time are stored as single
 * untokenized terms, and the contents are indexed from a FileReader.
 */
package dordator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

import org.apache.lucene.document.DateTools;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

public class FileDocument {

    private File file;

    /** 
     * Creates a Lucene Document object
     */
    public static Document Document(File f)
        throws FileNotFoundException {


        Document doc = new Document();

        doc.add(new Field("path", f.getPath(), Field.Store.YES, Field.Index.UN_TOKENIZED));

        // The time is cut to minute resolution, so edits within the same minute give equal
        // strings.
        doc.add(new Field("modified",
                DateTools.timeToString(f.lastModified(), DateTools.Resolution.MINUTE), Field.Store.YES, Field.Index.UN_TOKENIZED));

        doc.add(new Field("contents", new FileReader(f) ) );

        return doc;
    }

    public static void main(String[] args) {
    	
    }
    
}
