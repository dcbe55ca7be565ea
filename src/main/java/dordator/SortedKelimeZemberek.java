/*
 * Reads a UTF-8 word list and writes a new UTF-8 file holding, for each non-blank line, only its
 * first whitespace-separated token followed by " IS".
 */
package dordator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class SortedKelimeZemberek {

	public static void main(String[] args) {
		try {
			FileInputStream fstream = new FileInputStream("gloss_tahir/1sortedKelime.txt");
			BufferedWriter outUTF;
			outUTF = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss_tahir/1sortedKelimeZ.txt"), "UTF8"));
			BufferedReader in = new BufferedReader( new InputStreamReader(fstream, "UTF8") );
			while (in.ready()) {
				String line = in.readLine();
					StringTokenizer st = new StringTokenizer(line);
					// Blank or whitespace-only lines yield no tokens and are skipped without
					// writing an output line; a line "kalem 12" becomes "kalem IS".
					if (!st.hasMoreTokens())
						continue;
					String currentToken= st.nextToken();
					currentToken=currentToken+" IS";
					System.out.println("before: "+line+" "+currentToken);
					outUTF.write(currentToken);
				outUTF.newLine();
			}
			// Pushes the buffered output to the file once the loop is done.
			outUTF.flush();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
	}

}
