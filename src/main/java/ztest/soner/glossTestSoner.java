/*
 * Builds word lists from local glossary sources and then looks each word up through
 * Zargan.zarganCevir, with sleeps between calls. createUMLS, createEugloss and createCwgloss each
 * scrape one source under gloss/ into plain or sorted text files. The translate methods read such
 * a sorted list and write one "word | result" line per hit. The two resumable translate methods
 * first read their own earlier output, skip the input up to the last word handled and append to
 * the same files, so a run can be stopped and restarted. main runs only translateCwglossZargan.
 */
package ztest.soner;

import arac.Zargan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

public class glossTestSoner {
	/**
	 * Collects the text of every <base>...</base> element in the lexicon, one per line. It writes
	 * the words in file order to umls.txt, and sorted with duplicates kept to umls_sorted.txt.
	 */
	public static void createUMLS() throws IOException {
		File f = new File("gloss/LEXICON.2008.xml");
		assert (f.canRead());
		BufferedReader reader = new BufferedReader(new FileReader(f));
		FileWriter out = new FileWriter("gloss/umls.txt");
		FileWriter out2 = new FileWriter("gloss/umls_sorted.txt");
		Vector<String> vec = new Vector<String>();
		String s;
		while ((s = reader.readLine()) != null) {
			int
				beg, end;
			if ((beg = s.indexOf("<base>")) != -1) {
				end = s.indexOf("</base>",beg);
				// The offset 6 is the length of "<base>", so "  <base>heart</base>" yields
				// "heart".
				String word = s.substring(beg+6, end).trim();
				vec.add(word);
				out.write(word + "\n");
			}
		}
		Collections.sort(vec);
		int
			size = vec.size();
		for (int i = 0; i < size; i++) {
			out2.write(vec.elementAt(i));
			out2.write("\n");
		}
		out.close();
		out2.close();
		reader.close();
	}
	/**
	 * Reads each lijst*.html page whole and takes a bold term and an italic text from its list
	 * items. It writes them unsorted to eugloss.txt, and sorted without adjacent repeats to
	 * eugloss_sorted.txt.
	 */
	public static void createEugloss() throws IOException {
		File dir = new File("gloss/eugloss/EN/");
		assert (dir.isDirectory());
		FilenameFilter ffilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return (name.matches("lijst[a-zA-Z]+.html"));
			}};
		String[] files = dir.list(ffilter);
		FileWriter out = new FileWriter("gloss/eugloss.txt");
		FileWriter out2 = new FileWriter("gloss/eugloss_sorted.txt");
		Vector<Token> vec = new Vector<Token>();
		for (int i = 0; i < files.length; i++) {
			FileInputStream in = new FileInputStream(new File(dir, files[i]));
			byte[] bt = new byte[in.available()];
			in.read(bt);
			in.close();
			// Splitting on <li> makes piece 0 the text before the first item, and the loop reads
			// only pieces 1, 3, 5 and so on, so every second item is passed over.
			String[] parts = new String(bt). split("<li>");
			for (int j = 1; j < parts.length; j += 2) {
				int
					beg, end;
				beg = parts[j].indexOf("<b>");
				end = parts[j].indexOf("</b>", beg);
				int
					beg2, end2;
				beg2 = parts[j].indexOf("<i>");
				end2 = parts[j].indexOf("</i>", beg2);
				Token t = new Token();
				
				// 3 is the length of "<b>" and of "<i>"; tabs, newlines, form feeds and carriage
				// returns inside the tags become spaces, so each token prints on one line.
				t.name = parts[j].substring(beg+3, end). replaceAll("[\t\n\f\r]", " "). trim();
				t.pop = parts[j].substring(beg2+3, end2). replaceAll("[\t\n\f\r]", " "). trim();
				vec.add(t);
				out.write(t.toString() + "\n");
			}
		}
		// The pass below compares each element only with its predecessor, so it removes only
		// repeats that the sort has left next to each other.
		Collections.sort(vec);
		Token back, t = vec.elementAt(0);
		for (int i = 1; i < vec.size(); i++) {
			back = t;
			t = vec.elementAt(i);
			if (t.equals(back)) {
				vec.remove(i);
				// the next element has shifted into index i
				i--;
			}
		}
		for (int i = 0; i < vec.size(); i++)
			out2.write(vec.elementAt(i) + "\n");
		out.close();
		out2.close();
	}
	/**
	 * Writes the trimmed text between the first '>' and the following "</A>" for each line that
	 * starts with "<A"; for example, "<A NAME=x>Abdomen</A>" gives "Abdomen".
	 */
	private static void cwGlossProcessFile(File dir, String f, FileWriter out) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(new File(dir, f)));
		String s;
		while ((s = reader.readLine()) != null) {
			if (! s.startsWith("<A"))
				continue;
			int
				beg, end;
			beg = s.indexOf(">");
			end = s.indexOf("</A>", beg);
			String word = s.substring(beg + 1, end).trim();
			out.write(word + "\n");
		}
		reader.close();
	}
	/**
	 * Concatenates the anchor words of the pages in gloss/cwgloss into cwgloss.txt. The CVS entry
	 * and subject.html are never read, and other.html is kept out of the loop and processed once
	 * at the end, so its words come last.
	 */
	public static void createCwgloss() throws IOException {	
		File dir = new File("gloss/cwgloss/");
		assert (dir.isDirectory());
		FileWriter out = new FileWriter("gloss/cwgloss.txt");
		String[] files = dir.list();
		for (int i = 0; i < files.length; i++) {
			if (files[i].equals("CVS") || files[i].equals("subject.html") || files[i].equals("other.html"))
				continue;
			cwGlossProcessFile(dir, files[i], out);
		}
		cwGlossProcessFile(dir, "other.html", out);
		out.close();
	}
	/**
	 * Sends the first field of each eugloss_sorted.txt line to Zargan.zarganCevir and writes "word
	 * | result"; splitting on " | " turns "a | b" into "a".
	 */
	public static void translateEuglossZargan() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader("gloss/eugloss_sorted.txt"));
		BufferedWriter writer = new BufferedWriter(new FileWriter("gloss/eugloss_zargan.txt"));
		String s;
		int
			waitms = 1500;
		while ((s = reader.readLine()) != null) {
			String
				t = null;
			s = s.split(" [|] ")[0];
			// Retries the same word until the call returns without throwing. Each failure adds 500
			// ms to the wait, and the longer wait stays for all later words: two failures give
			// waits of 1500, 2000 and 2500 ms, and 2500 ms from then on.
			while (true) {
				try {
					Thread.sleep(waitms);
					t = Zargan.zarganCevir(s);
					System.out.println("zargan dondu !! ");
					break;
				}
				catch(Exception e) {
					e.printStackTrace();
					System.err.println("Error on word ..: " + s);
					waitms += 500;
				}
			}
			if (t != null) {
				writer.write(s);
				writer.write(" | " + t + "\n");
				// Flushing after each line keeps every finished entry on disk if the run is
				// stopped.
				writer.flush();
			}
		}
		reader.close();
		writer.close();
	}
	/**
	 * Resumes a lookup run over umls_sorted.txt. The last line of umls_sorted_zargan.txt, which
	 * must already exist because it is read first, gives the last word written. Hits, misses and
	 * errors are appended to three separate files.
	 */
	public static void translateCwglossTDK() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader("gloss/umls_sorted.txt"));
		BufferedReader reader_wordcpount = new BufferedReader(new FileReader("gloss/umls_sorted_zargan.txt"));
		
		String r = null;
		String r1 = null;
		int lines = 0;
		while ((r1 =reader_wordcpount.readLine())!=null){
			r = r1;
			lines++;
		}
		reader_wordcpount.close();
		if (r != null){
			// Output lines have the form "word | result", so the trimmed first field is the word
			// itself.
			r = r.split("[|]")[0].trim();
}
		
		
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss/umls_sorted_zargan.txt",true)));
		BufferedWriter log = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss/umls_sorted_zargan.log",true)));
		BufferedWriter out2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss/umls_sorted_zargan_bulamadi.txt",true)));
		
		String s;
		String kelime = null;
		int bulunan = 0;
		int count = 0;
		// Skips input up to and including the last word already written; if that word is not in
		// the input, the whole input is consumed and nothing more is looked up.
		if (r!=null){
			
		while ((s = reader.readLine()) != null) {
			
			if (s.equals(r)){
				break;	
			
			}
			System.out.println(s);
			
		}
		
		}
		
		while ((s = reader.readLine()) != null) {
			

			try{
				// Each word waits 65 s before its call and 1 s after it.
				Thread.sleep(65000);
				kelime = Zargan.zarganCevir(s);
				Thread.sleep(1000);
			}
			catch(Exception e){
				e.printStackTrace();
				System.err.println("Error on word ..: " + s);
				log.write ("Error on word ..: " + s);
				log.write("\n");
				log.flush();
			}

			// kelime is reset to null after each hit, so a word whose call throws before returning
			// goes to the not-found file, just like a word with an empty result.
			if(kelime == null || "".equals(kelime) ){
				count++;	
				System.out.println( "bulamadi " + s);
				out2.write(s + "\n");
			
			}else{
				writer.write(s + " |	 " + kelime +  "\n");
				System.out.println("aranan : " + s  + "   " + "kar\ufffd\ufffdl\ufffdk: " + kelime);
				kelime = null;
				bulunan ++;
			}
			System.out.println(count + bulunan);
			System.err.println("22222222222222222");
		}
		reader.close();
		reader_wordcpount.close();
		writer.close();
		out2.close();
		log.close();
	
	}
	/**
	 * Resumable lookup run over cwglossSoner.txt. The not-found file must already exist because it
	 * is read before anything is opened for appending, while the found file is optional. The run
	 * resumes after whichever comes later in the input: the last not-found word or the last found
	 * word.
	 */
	public static void translateCwglossZargan() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader("gloss/cwglossSoner.txt"));
		BufferedReader reader_wordcpount = new BufferedReader(new FileReader("gloss/cwglossSoner_zargan_bulamadi.txt"));
		Random random = new Random();
		String r = null;
		String r1 = null;
		int lines = 0;
		while ((r1 =reader_wordcpount.readLine())!=null){
			r = r1;
			lines++;
		}
		reader_wordcpount.close();
		// the last found word too: the run goes on after whichever of the two comes later
		String b = null;
		if (new File("gloss/cwglossSoner_zargan.txt").exists()){
			reader_wordcpount = new BufferedReader(new FileReader("gloss/cwglossSoner_zargan.txt"));
			while ((r1 =reader_wordcpount.readLine())!=null)
				b = r1.split("[|]")[0].trim();
			reader_wordcpount.close();
		}
		
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss/cwglossSoner_zargan.txt",true)));
		BufferedWriter log = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss/cwglossSoner_zargan.log",true)));
		BufferedWriter out2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("gloss/cwglossSoner_zargan_bulamadi.txt",true)));
		
		String s;
		String kelime = null;
		int bulunan = 0;
		int count = 0;
		// Reads until both remembered words have been seen, clearing each one on its match; a word
		// that never appears makes this loop consume all input, leaving nothing to look up.
		if (r!=null || b!=null){
		while ((s = reader.readLine()) != null  ) {
			if (s.equals(r)) r = null;
			if (s.equals(b)) b = null;
			if (r == null && b == null){
				break;	
			}
		}
		}
		while ((s = reader.readLine()) != null) {
			try{
				// Waits 10000 ms plus a random multiple of 10 below 40000, so between 10 and about
				// 50 s; nextInt(4000) = 1234 gives 22340 ms.
				Thread.sleep(10000+random.nextInt(4000)*10);
				kelime = Zargan.zarganCevir(s);
				if(kelime == null || "".equals(kelime) ){
					count++;	
					System.out.println( "bulamadi " + s);
					out2.write(s + "\n"); out2.flush();
				
				}else{
					writer.write(s + " |	 " + kelime +  "\n");
					System.out.println("aranan : " + s  + "   " + "kar\ufffd\ufffdl\ufffdk: " + kelime);
					kelime = null;
					bulunan ++;
					writer.flush();
				}
				System.out.println("run siras\ufffdnda aranan kelime sayisi  " + (count + bulunan));
				System.out.println("bulunan kelime sayisi  " + bulunan);
				System.out.println("bulunamayan kelime sayisi  " + count);
				}
			catch(Exception e){
				e.printStackTrace();
				log.write ("Error on word ..: " + s);
				log.write("\n");
				log.flush();
			}
	
		}
		reader.close();
		writer.close();
		out2.close();
	
	}
	/**
	 * Runs only the resumable cwglossSoner lookup; any exception is printed rather than
	 * propagated.
	 */
	public static void main(String[] args) {
		try {
			translateCwglossZargan();
			System.out.println("Error on wweffffffffford ..: ");
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}
