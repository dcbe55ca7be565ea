/*
 * Merges the two-column .txt glossaries in gloss_tahir into one sorted gloss.txt in the same
 * folder. Each file's first line names its first column: "#turkce" keeps pairs as read, and
 * "#ingilizce" swaps them so the Turkish word comes first. Any other header prints a message and
 * ends the process with status 0. Lines with fewer than two fields are skipped, and a pair that
 * Tuple.equals matches to one already collected is not added again.
 */
package ztest.tahir;

import arac.zivir.MyFileReader;
import arac.zivir.MyFileWriter;
import arac.zivir.Tuple;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Gloss_Tahir {
    public static void main(String[] args) throws Exception {
	File dir = new File("gloss_tahir");
	File[] files = dir.listFiles(new FilenameFilter() {
	    public boolean accept(File dir, String name) {
		// gloss.txt is the output, so it is left out of the inputs.
		if (name.equals("gloss.txt"))
		    return false;
		return (name.endsWith(".txt"));
	    }});
	boolean turkceOnce = true;
	Comparator<Tuple<String,String>> cmp = new Comparator<Tuple<String,String>>() {
	    public int compare(Tuple<String,String> o1, Tuple<String,String> o2) {
		int x = o1.first.compareTo(o2.first);
		if (x == 0)
		    x = o1.second.compareTo(o2.second);
		return x;
	    }
	};
	ArrayList<Tuple<String,String>> vec = new ArrayList<Tuple<String,String>>();
	for (int i = 0; i < files.length; i++) {
	    MyFileReader in = new MyFileReader(files[i], "UTF-8");
	    String[] ss = in.readLine().split("\\|");
	    if (ss[0].equals("#turkce"))
		turkceOnce =true;
	    else if (ss[0].equals("#ingilizce"))
		turkceOnce = false;
	    else {
		System.out.println("Bu dosyada sorun var, " + files[i].getName());
		System.exit(0);
	    }
	    String line;
	    while ((line = in.readLine()) != null) {
		String[] words = line.split("\\s*\\|\\s*");
		if (words.length < 2) {
		    continue;
		}
		Tuple<String,String> t;
		if (turkceOnce)
		    t = new Tuple<String,String>(words[0], words[1]);
		else
		    t = new Tuple<String,String>(words[1], words[0]);
		// contains is a linear scan, so the duplicate check grows with the square of the pair
		// count.
		if (!vec.contains(t))
		    vec.add(t);
	    }
	    in.close();
	}
	// Sorts by Tuple's own natural ordering.
	Collections.sort(vec);
	MyFileWriter out = new MyFileWriter(new File(dir, "gloss.txt"), "UTF-8");
	for (Tuple<String,String> t : vec)
	    out.write(t.first + " |\ufffd" + t.second + "\n");
	out.close();
    }
}
