/*
 * Rewrites in place every .data or .txt file in the temp directory, decoding and encoding it as
 * Windows-1254. Every occurrence of each listed letter is replaced by its counterpart in fixed,
 * and here each counterpart is the Unicode replacement character U+FFFD.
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

public class FixTrain {

	static String[] fix = {
		"\u0131",
		"\u0130",
		"\u00f6",
		"\u00d6",
		"\u00fc",
		"\u00dc",
		"\u011f",
		"\u015f",
		"\u00e7",
		"\u00c7"
	};
	
	static String[] fixed = {
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd",
		"\ufffd"
	};
	

	public static void main(String[] args) throws Exception {
		File dir = new File("d:/Belgelerim/java/workspace/obtetec/svm/temp");
		File[] files = dir.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				return name.matches(".+\\.(?:data|txt)");
			}
		});
		Charset charset = Charset.forName("Windows-1254");
		for(File f: files){
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f),charset));
			StringBuffer sb = new StringBuffer();
			
			String line;
			while((line = in.readLine())!= null){
				for (int i = 0; i < fix.length; i++) {
					// replaceAll treats fix[i] as a regex. Each entry is a single letter with no
					// metacharacters, so it matches literally.
					line = line.replaceAll(fix[i],fixed[i]);
				}
				sb.append(line).append('\n');
			}
			
			in.close();
			// The output stream truncates the source file. This is possible only because the whole
			// file was already read into sb and the reader closed.
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f)
				,charset);
			out.write(sb.toString());
			out.close();
		}
	}
}
