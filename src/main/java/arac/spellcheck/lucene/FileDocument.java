/*
 * Reads a UTF-8 text file line by line and turns every whitespace-separated word into its own
 * Lucene Document, whose "word" field is stored and tokenized.
 */
package arac.spellcheck.lucene;

import arac.zivir.MyFileReader;

import java.io.IOException;
import java.util.Vector;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

public class FileDocument {

	/**
	 * Dosyadaki her kelime için, kelimeyi "word" alanında tutan bir Lucene
	 * Document yaratır.
	 */
	public static Vector<Document> NewDocument(String path) throws IOException {
		Vector<Document> documents = new Vector<Document>();
		MyFileReader in = new MyFileReader(path, "UTF-8");
		String satir;
		while ((satir = in.readLine()) != null)
			for (String kelime : satir.trim().split("\\s+"))
				if (kelime.length() != 0) {
					Document doc = new Document();
					doc.add(new Field("word", kelime, Field.Store.YES, Field.Index.TOKENIZED));
					documents.add(doc);
				}
		in.close();
		return documents;
	}
}
