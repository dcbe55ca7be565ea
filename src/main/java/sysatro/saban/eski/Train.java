/*
 * Copies train.data to train.dataa. A line whose first token starts with a letter is rewritten as
 * its first two tokens followed by "third-second". Other lines are copied unchanged, and lines
 * with no tokens become empty lines.
 */
package sysatro.saban.eski;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;

public class Train {

	
	public static void main(String[] args) throws Exception {
		
		File f = new File("train.data");
		BufferedReader in = new BufferedReader(new FileReader(f));
		BufferedWriter out = new BufferedWriter(new FileWriter("train.dataa"));
		
		String s;
		while((s = in.readLine()) != null){
			StringTokenizer st = new StringTokenizer(s," ");
			if(st.countTokens() == 0){
				out.write('\n');
				continue;
			}
			String s1 = st.nextToken();
			// Lines starting with a non-letter, such as digits or punctuation, pass through
			// unchanged.
			if(!Character.isLetter(s1.charAt(0))){
				out.write(s + '\n');
				continue;
			}
			out.write(s1+" ");
			s1 = st.nextToken();
			// Example: "ev Noun Sg" becomes "ev Noun Sg-Noun". A letter-led line with fewer than
			// three tokens makes nextToken throw.
			String s2 = st.nextToken()+"-"+s1;
			out.write(s1+" ");
			out.write(s2+"\n");
		}
		in.close();
		out.close();
	}
}
