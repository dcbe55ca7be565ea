/*
 * Reshapes and queries gloss files whose fields are separated by '|' or ':'. The reverse methods
 * turn each line "head | a | b" into one Token per later field, keyed by that field and tagged
 * with the WordNet part of speech of the head, then sort the tokens and write one line each.
 * glossSense adds a WordNet sense to each entry, and getEntry and tagRapor annotate running text
 * word by word from a sense dictionary. Output names are made by cutting the input path at its
 * first '.' and adding a suffix, so "gloss/cwgloss_tdk.txt" becomes "gloss/cwgloss_tdk_rev.txt".
 */
package ztest.tahir;

import anlam.AnlamTipi;

import arac.SpellChecker;
import arac.WordNet;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class GlossTest2 {
	/**
	 * Splits on one '|' or ':' together with the spaces around it, so "kalp : isim | heart" gives
	 * ["kalp", "isim", "heart"].
	 */
	static final String
		_splitPattern = "\\s*[\\|:]\\s*";
	public static void echo(Object x) {
		System.out.println(x);
	}
	public static void glossReverse(String f) throws IOException {
		Vector<Token> tokens = new Vector<Token>();
		BufferedReader in = new BufferedReader(new FileReader(f));
		BufferedWriter out = new BufferedWriter(new FileWriter(f.substring(0, f.indexOf('.')) + "_rev.txt"));
		WordNet wn = new WordNet();
		// Closing standard error here silences it for the rest of the process, including anything
		// WordNet writes there.
		System.err.close();
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.split(_splitPattern);
			words[0] = words[0].toLowerCase();
			for (int i = 1; i < words.length; i++) {
				// Only the line's own leading and trailing spaces survive the split; glossReverse2
				// trims them, but this method does not.
				Token t = new Token(words[i].toLowerCase(), words[0]);
				t.pos = wn.getPos(words[0]);
				tokens.add(t);
			}
		}
		Collections.sort(tokens);
		int
			tokens_size = tokens.size();
		for (int i = 0; i < tokens_size; i++) {
			Token t = tokens.elementAt(i);
			out.write(t.name + " : " + t.pos + " | " + t.pop);
			out.write('\n');
		}
		in.close();
		out.close();
	}
	public static void glossReverse2(String f) throws IOException {
		Vector<Token> tokens = new Vector<Token>();
		BufferedReader in = new BufferedReader(new FileReader(f));
		BufferedWriter out = new BufferedWriter(new FileWriter(f.substring(0, f.indexOf('.')) + "_rev2.txt"));
		WordNet wn = new WordNet();
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.split(_splitPattern);
			words[0] = words[0].trim().toLowerCase();
			for (int i = 1; i < words.length; i++) {
				Token t = new Token(words[i].trim().toLowerCase(), words[0]);
				t.pos = wn.getPos(words[0]);
				tokens.add(t);
			}
		}
		Collections.sort(tokens);
		int
			tokens_size = tokens.size();
		for (int i = 0; i < tokens_size; i++) {
			Token t = tokens.elementAt(i);
			out.write(t.name + " | " + t.pop);
			out.write('\n');
		}
		in.close();
		out.close();
	}	
	/**
	 * Expects at least three fields per line; "sifat" in the second field selects
	 * getIliskiselSifatAnlam, and any other value selects getIsimAnlam.
	 */
	public static void glossSense(String f) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(f));
		BufferedWriter out = new BufferedWriter(new FileWriter(f.substring(0, f.indexOf('.')) + "_sense.txt"));
		System.err.close();
		WordNet wn = new WordNet();
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.split(_splitPattern);
			String
				turkce    = words[0],
				pos       = words[1],
				ingilizce = words[2];
			AnlamTipi anlam;
			if (pos.equals("sifat")) {
				anlam = wn.getIliskiselSifatAnlam(ingilizce);
			}
			else {
				anlam = wn.getIsimAnlam(ingilizce);
			}
			out.write(turkce + " | " + pos + " | " + anlam  + " | " + ingilizce + "\n");
		}
		in.close();
		out.close();
	}
	/**
	 * Scans the whole file from the start on every call and returns all fields of the first line
	 * whose trimmed first field equals word, or null if no line matches.
	 */
	public static String[] getEntry(String f, String word) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(f));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.split(_splitPattern);
			if (words[0].trim().equals(word)) {
				in.close();
				return words;
			}
		}
		in.close();
		return null;
	}
	/**
	 * Splits on '|' alone and collects every line whose trimmed second field equals word; each
	 * line needs at least two fields.
	 */
	public static ArrayList<String[]> getNPEntry(String f, String word) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(f));
		String line;
		ArrayList<String[]> list = new ArrayList<String[]>();
		while ((line = in.readLine()) != null) {
			String[] words = line.split("[|]");
			if (words[1].trim().equals(word))
				list.add(words);
		}
		in.close();
		return list;
	}
	/**
	 * For each input line, the text after its last ':' is split into words, and a line with
	 * exactly one ':' also writes the part before it as a header.
	 */
	public static void tagRapor(String f) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(f));
		BufferedWriter out = new BufferedWriter(new FileWriter(f.substring(0, f.indexOf('.')) + "_tagged.txt"));
		String line = null;
		String sozluk = "gloss/cwgloss_tdk_rev_sense.txt";
		while ((line = in.readLine()) != null) {
			String[]
				kesim = line.split("[:]"),
				words = null;
			
			words = kesim[kesim.length-1].split("\\s+");
			if (kesim.length == 2) {
				out.write(kesim[0].trim() + ":\n");
			}
			for (int i = 0; i < words.length; i++) {
				String word = words[i] = words[i].trim().toLowerCase();
				Vector<String> kokler = SpellChecker.kokBul(word);
				String[]
					entry = getEntry(sozluk, word);
				// Tries the word itself, then each root from SpellChecker.kokBul in order, and
				// stops at the first one with a dictionary entry; each try rereads the dictionary
				// file.
				int j = 0;
				for ( ; 
					  entry == null && j < kokler.size();
					  entry = getEntry(sozluk, kokler.elementAt(j)), j++);
				out.write(word);
				if (entry != null)
					out.write(" <" + entry[1].trim().toLowerCase() + "> <" + entry[2].trim().toLowerCase() + "> ");
				out.write("\n");
			}
			if (words.length != 0)
				out.write("\n");
		}
		in.close();
		out.close();
	}
	/**
	 * Runs only glossReverse on gloss/cwgloss_tdk.txt.
	 */
	public static void main(String[] args) {
		try {
			String
				sozluk    = "gloss/cwgloss_tdk_rev_sense.txt";
			String  cwgloss_tdk = "gloss/cwgloss_tdk.txt";
			glossReverse(cwgloss_tdk);
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
}
