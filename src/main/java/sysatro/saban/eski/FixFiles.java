/*
 * Reads every .xml file in the treebank directory as UTF-8 and replaces each fix string on every
 * line with the fixed string at the same index. The result is written, again as UTF-8, to a new
 * file named <name>.xml.bak in the same directory, and the original is left untouched.
 */
package sysatro.saban.eski;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class FixFiles {

	// UTF-8 bytes of Turkish letters misread as single-byte characters
	static String[] fix = {
		"\u00c4\u00b1",
		"\u00c4\u00b0",
		"\u00c4\u0178",
		"\u00c3\u00a7",
		"\u00c5\u0178",
		"\u00c3\u00b6"
	};
	
	/**
	 * fixed[i] replaces fix[i], so both arrays need the same length and order.
	 */
	static String[] fixed = {
		"\u0131",
		"\u0130",
		"\u011f",
		"\u00e7",
		"\u015f",
		"\u00f6"
	};
	

	public static void main(String[] args) throws Exception {
		String treebank = "d:\\Belgelerim\\Ders\\proje\\sabanci corpus\\metu-sabanci-turkish-treebank-alpha";
		File dir = new File(treebank);
		// assert is checked only with assertions enabled. Otherwise a missing directory makes
		// listFiles return null, and the loop throws NullPointerException.
		assert dir.exists();
		File[] files = dir.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				return name.matches(".+\\.xml");
			}
		});
		Charset incs = Charset.forName("UTF-8");
		Charset outcs = Charset.forName("UTF-8");
		for(File f: files){
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f),incs));
			StringBuffer sb = new StringBuffer();
			
			String line;
			while((line = in.readLine())!= null){
				for (int i = 0; i < fix.length; i++) {
					// String.replace matches literally, not as a regular expression, and replaces
					// every occurrence.
					line = line.replace(fix[i],fixed[i]);
				}
				// readLine drops the line terminator, so every line is rewritten ending in '\n',
				// including the last.
				sb.append(line).append('\n');
			}
			
			in.close();
			
			File outf = new File(dir,f.getName()+".bak");
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(outf)
			,outcs);
			out.write(sb.toString());
			out.close();
		}
	}
}
