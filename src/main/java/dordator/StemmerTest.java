/*
 * Manual checks of the SpellChecker root finders: one method prints the first candidate root of
 * every word in a report file, another prints the Zemberek Kelime found for a word, and main runs
 * both on sample words.
 */
package dordator;

import arac.SpellChecker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import net.zemberek.yapi.Kelime;

public class StemmerTest {
	public static void raporKokler(String rapor) {
		try {
		BufferedReader in = new BufferedReader(new FileReader(rapor));
		Vector<String> words = new Vector<String>();
		String s;
        while ((s = in.readLine( )) != null) {
           // Words are split on tab, newline, form feed and space, lowercased, and cut at the
           // first comma, period, colon or apostrophe, so "Normal." gives "normal" and "d.m."
           // gives "d".
           String[] arr = s.split("[\t\n\f ]");
	       for(int j= 0; j< arr.length;j++)
	         if(!arr[j].trim().equals(""))
	           words.add(arr[j].toLowerCase().replace(',',' ').replace('.',' ').replace(':',' ').replace('\'', ' ').split(" ")[0].trim()); 
        }
        for (int i=0;i<words.size();i++) {
        	String word = words.elementAt(i);
        	Vector<String> kokler = SpellChecker.kokBul(word);
        	String kok =
        		(kokler!=null && kokler.size()>0) ? kokler.elementAt(0) : null;
        	System.out.println(word + " ...: "+ kok);
        }
		}
		catch (Exception e) {e.printStackTrace();}
	}
	public static void stemmerZembereKelimeTest(String word)   {
		Kelime s = null;
		try {
			System.out.println("word:");
			s = SpellChecker.zemberekKokBul(word);
		}catch (Exception e){e.printStackTrace();}
		System.out.println(s.toString());				
	}
	public static void main(String args[])  {
		String word = "kalelerimizdeki";
		word = "abdominal";
		word = "hemisferdeki";
		word = "lobta";
		word = "lobtaki";
		word = "\ufffdiddetli";
		word = "renal";
		word = "sendrom";
		word = "uymad\ufffd\ufffd\ufffdndan";
		word = "normaldir";
		word = "k\ufffdt\ufffdd\ufffdr";
		word = "anabilim";
		word = "geli\ufffdmenin";
		word = "ekstremitede";
		word = "medikal";
		word = "hiperkostal";
		word = "poliple";
		word = "minimal";
		word = "fibragrand\ufffdler";
		word = "\ufffdzofagusun";
		// Only the last assignment to word reaches kokBul, because each earlier value is
		// overwritten.
		Vector<String> s = SpellChecker.kokBul(word);
		if (s.size()==0)
			System.out.println("null");
		for (int i=0;i<s.size();i++)
			System.out.println(s.get(i));
		stemmerZembereKelimeTest("kalelerimizdeki");
		stemmerZembereKelimeTest("endoplazmi\ufffdinde");
		stemmerZembereKelimeTest("hemisferinde");
	}	
}
