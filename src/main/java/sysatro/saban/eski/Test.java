/*
 * Copies train.data to test.data, keeping only the first space-separated token of each line. Lines
 * with no tokens are kept as empty lines, so sentence boundaries survive.
 */
package sysatro.saban.eski;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;

public class Test {

	
	public static void main(String[] args) throws Exception {
		
		File f = new File("train.data");
		BufferedReader in = new BufferedReader(new FileReader(f));
		BufferedWriter out = new BufferedWriter(new FileWriter("test.data"));
		
		String s;
		while((s = in.readLine()) != null){
			StringTokenizer st = new StringTokenizer(s," ");
			// Only spaces delimit tokens, so a line of spaces counts as empty while a tab-only
			// line does not.
			if(st.countTokens() == 0){
				out.write('\n');
				continue;
			}
			String s1 = st.nextToken();
			out.write(s1+"\n");
		}
		in.close();
		out.close();
	}
}
