/*
 * Rewrites a UTF-8 gloss file line by line, swapping the text on either side of a standalone "|"
 * token, and writes each result both to the console and to a UTF-8 output file.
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

public class GlossAmele {

	public static void amele1(String inpFile, String outFile) {
		
		try {
			FileInputStream fstream = new FileInputStream(inpFile);
			BufferedWriter outUTF;
			outUTF = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF8"));
			BufferedReader in = new BufferedReader( new InputStreamReader(fstream, "UTF8") );
			
			String swap1;
			String swap2;
			
			while (in.ready()) {
				String line = in.readLine();
				swap1 = "";
				swap2 = "";
				boolean flag=true;
				// Each line is split on whitespace, so "|" counts only when it stands alone as a
				// token. Tokens before the first "|" go to swap1 and later ones to swap2, and
				// every further "|" is dropped. For "a b | c d" the output is "c d  | a b ", and a
				// line with no "|" becomes " | a b ".
				StringTokenizer st = new StringTokenizer(line);
				
				while (st.hasMoreTokens()) {
					String currentToken = st.nextToken();
					
					if (currentToken.compareTo("|")==0) {   //'|' isaretine geldiginde flag=false olacak
						flag=false;
						continue;
					}

					if (flag) {
						swap1+=currentToken+" ";
					}
					else {
						swap2+=currentToken+" ";
					}
				}
				line=swap2+" | "+swap1;
				System.out.println(line);
				outUTF.write(line);	outUTF.newLine();	outUTF.flush();
			}//while
			
			outUTF.close();
			
			in.close();			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		amele1("glossUTF8/cwgloss_ing_turkce.txt", "glossUTF8/cwglossTukceIng_yeni.txt");
		
	}

}
