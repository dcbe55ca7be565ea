/*
 * Builds tagged data files from the .xml.bak treebank files. The first five sixths of the files,
 * by integer division, go to the train file. The rest go to the test file, plus a second file that
 * holds only the words. Each word element becomes a "word tag" line, and each sentence end becomes
 * a blank line.
 */
package sysatro.saban.eski;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class Sabamyamaker {

	public static void main(String[] args) throws Exception {
		
		String treebank = "d:\\Belgelerim\\Ders\\proje\\sabanci corpus\\metu-sabanci-turkish-treebank-alpha";
		File dir = new File(treebank);
		assert dir.exists();
		File[] files = dir.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				return name.matches(".+\\.xml\\.bak");
			}
		});
		// Example: 12 files give length 10, so files 0 to 9 train and files 10 and 11 test.
		int length = files.length*5/6;
		File train = new File("svm/temp/turkish-train.data");
		File test = new File("svm/temp/turkish-test.data");
		File test2 = new File("svm/temp/turkish-test.data.txt");
		// Deleting and recreating the files means the append-mode writers below still start from
		// empty files.
		train.delete();
		train.createNewFile();
		test.delete();
		test.createNewFile();
		test2.delete();
		test2.createNewFile();
		String encoding = "UTF8";
		// These writers use the platform default charset, although the input is decoded as UTF-8.
		OutputStreamWriter trainw = new OutputStreamWriter(new FileOutputStream(train));
		OutputStreamWriter testw = new OutputStreamWriter(new FileOutputStream(test,true));
		OutputStreamWriter test2w = new OutputStreamWriter(new FileOutputStream(test2,true));
		int i;
		for(i = 0;i < length; i++){
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(files[i])
			,Charset.forName(encoding)));
			writeFile(in,trainw,null);
			in.close();
		}
		for(;i < files.length; i++){
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(files[i])
			,Charset.forName(encoding)));
			writeFile(in,testw,test2w);
			in.close();
		}
		trainw.close();
		testw.close();
		test2w.close();
	}
	
	static void writeFile(BufferedReader in,OutputStreamWriter out,OutputStreamWriter out2) throws IOException {
		String s;
		String[] words = null;
		while((s = in.readLine()) != null){
			// The labelled block acts as a per-line continue: each break iterate skips to the next
			// input line.
			iterate : {
			s = s.trim();
			words = s.split("\\s+");
			String t = words[0];
			// A sentence end writes a blank separator line to both outputs.
			if(t.equals("</S>")){ //sentence end
				out.write("\n");
				if (out2 != null) out2.write('\n');
				break iterate;
			}
			if(!t.equals("<W")) break iterate;
			// find the REL token, the word token follows it
			int i = 1;
			do {
				if(i >= words.length) break iterate;
				// The search starts after the "<W" token. If no token starts with "REL", the line
				// is skipped.
				t = words[i++];
			} while(!t.startsWith("REL"));
			String t2;
			// Tokens starting with "ORG" are skipped. The first token after them is taken as the
			// word.
			do {
				t2 = words[i++];
			} while(t2.startsWith("ORG"));
			// The tag is the text between the first '(' and the next ')' of the REL token. For
			// example, "REL(SUBJECT)" gives k=3, j=11 and the tag "SUBJECT".
			int k = t.indexOf('(');
			int j = t.indexOf(')',k);
			if(j-k < 1) break iterate;
			t = t.substring(k+1,j).trim();
			out.write(t2);
			out.write(" ");
			out.write(t);
			out.write('\n');
			// The second output receives only the word, matching the train line without its tag.
			if (out2 != null) {
				out2.write(t2);
				out2.write('\n');
			}
			break iterate;
		}
		}
	}
}
