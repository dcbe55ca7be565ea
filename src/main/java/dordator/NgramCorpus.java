/*
 * Converts each report file in one directory into a UTF-8 text file in another, named with a "B"
 * prefix, holding the report's findings section with one element per line.
 */
package dordator;

import arac.Preprocessor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import yapi.RRapor;
import yapi.RaporKisim;

public class NgramCorpus {
	 public static void main (String[] args) {
				
		String filesDir = "C:\\Documents and Settings\\user1\\Belgelerim\\user1\\__Bitirme\\rad4000rapor\\";
		String ngramDir = "C:\\Documents and Settings\\user1\\Belgelerim\\user1\\__Bitirme\\ngram\\";
		
		File dir = new File(filesDir);
		String[] files = dir.list();
		
		// One try covers the whole loop, so the first failure stops processing of every remaining
		// file; exceptions other than I/O ones print only a generic message.
		try {
			for(int i = 0; i < files.length; i++){
				
				System.out.println("basladi!");
				
				BufferedWriter outUTF;
				outUTF = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(ngramDir+"B"+files[i]), "UTF8")); 
				
				RRapor rapor = new RRapor(new File(filesDir+files[i]));
				Preprocessor p = new Preprocessor(rapor);
				p.preprocess();
				
				RaporKisim bulgular = new RaporKisim();
				bulgular = rapor.getBulgular();
				
				// Each element's toString() becomes one output line.
				for (int j = 0 ; j < bulgular.size(); j++){
					outUTF.write(bulgular.get(j).toString()); outUTF.newLine();
				}
				
				outUTF.close();	
			}
			
			

		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			System.err.println ("Error writing to file");
		}

	}
}
