/*
 * Looks up terms on a terminology web service by building query URLs and scraping the returned
 * HTML with string and regex matching. tdkSorgulaKelime runs two queries differing only in the hng
 * parameter, and tdkSorgula turns each page into entry strings; tdkIngilizceyeCevir scans those
 * entries for a marker and returns the text after it. tdkTurkceyeCevir does its own single query
 * and parsing.
 */
package arac;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tdk
{
	private static Vector<String> tdkSorgulaTurkce (String t) throws MalformedURLException, IOException{
		// The term goes in with no URL encoding; callers here only replace whitespace with %20
		// first.
		String uri="http://tdkterim.gov.tr/?kelime="+ t +"&kategori=terim&hng=md";
		BufferedReader in = new BufferedReader(new InputStreamReader((new URL(uri)).openConnection().getInputStream()));
		return tdkSorgula(in);
	}
	
	private static Vector<String> tdkSorgulaGayriTurkce (String t) throws MalformedURLException, IOException{
		String uri="http://tdkterim.gov.tr/?kelime="+ t +"&kategori=terim&hng=tm"; 
		BufferedReader in = new BufferedReader(new InputStreamReader((new URL(uri)).openConnection().getInputStream()));
		return tdkSorgula(in);
	}
	
	private static Vector<String> tdkSorgula (BufferedReader in) throws IOException{
		String s= new String();
		String satir;
		while ((satir = in.readLine()) != null){
			s+=satir+ "\n";
		}
		Vector<String> v = new Vector<String>();
		
		Pattern p = Pattern.compile( "<p class=\"thomicb\">"); 
		// Text before the first paragraph marker is dropped and the last piece is cut at its first
		// </td>; with no marker the split has one piece, the loop never runs and the vector comes
		// back empty.
		String [] parts = p.split( s ); 
		String last = parts[parts.length-1];
		parts[0]=null;
		parts[parts.length-1]=Pattern.compile("</td>").split(last)[0];
		
		// Both patterns are greedy within a line: "<b>x</b> y <b>z</b>" yields one match, stripped
		// to "x y z"; bold matches are added first with a T.: prefix, then span matches.
		Pattern p2 = Pattern.compile( "<span class=.+</span>");
		Pattern p3 = Pattern.compile( "<b>.+</b>");
		Matcher m;
		String gr ;
		for (int i=1; i<parts.length; i++ ) {
			System.out.println();
			System.out.println("-----------------------");
			System.out.println(parts[i]);
			m = p3.matcher(parts[i]);
			while (m.find()){
				gr = m.group().replaceAll("\\<.*?>", "").replaceAll("&.+;", "").trim();
				v.add("T.: "+gr);
			}
			
			m = p2.matcher(parts[i]);
			while (m.find()){
				gr = m.group().replaceAll("\\<.*?>", "").replaceAll("&.+;", "").trim();
				v.add(gr);
			}
		}
		return v;
	}
	
	private static Vector<String> tdkSorgulaKelime (String t) throws MalformedURLException, IOException{
		t=t.replaceAll("[\t\n\f\r ]", "%20");
		Vector<String> v1 = Tdk.tdkSorgulaTurkce(t);
		Vector<String> v2 = Tdk.tdkSorgulaGayriTurkce(t);
		// tdkSorgula always returns a vector, so the result is the first query's entries followed
		// by the second's.
		if ( v1!=null)
			if (v2!=null)
				v1.addAll(v2);
			else
				return v1;
		else
			return v2;
		
		return v1;
	}
	
	// bir terimin türkçe karsiligini TDK'dan cekiyor 
	public static Vector<String>  tdkTurkceyeCevir(String t) throws IOException{
		Vector<String> vec = new Vector<String>();
		
		String uri="http://tdkterim.gov.tr/?kelime="+ t.trim().replaceAll("\\s","%20") +"&kategori=terim&hng=tm"; 
		BufferedReader in = new BufferedReader(new InputStreamReader((new URL(uri)).openConnection().getInputStream()));

		// HTML sayfayi cekiyor.
		StringBuffer sb = new StringBuffer();		
		String satir;
		while ((satir = in.readLine()) != null)
			sb.append(satir.replaceAll("[\t\n\f\r]", " "));
		
		String s = sb.toString();
		
		// cekilen verinin icinde aranan sözcükler
		String pat = "<p class=\"thomicb\"><font color=\"#003399\"><b>";
		int length = pat.length(), beg = 0;
		String turkce;
		while ((beg = s.indexOf(pat, beg)) != -1) {
			beg += length;
			turkce = s.substring(beg, s.indexOf("</b>", beg)).trim();
			// Duplicates are dropped, keeping first-seen order.
			if(!vec.contains(turkce))
				vec.add(turkce);
		}
		
		// elimizdeki herhangi bir karsilik yoksa null donuyor.
		if (vec.size() == 0) return null;
		
		return vec;
	}
	
	public static String tdkIngilizceyeCevir(String t) throws MalformedURLException, IOException{
		Vector<String> v = Tdk.tdkSorgulaKelime(t);
		String ret=null;
		
		int v_size = v.size();
		loop : for (int i=0; i<v_size; i++) {
			
			String s = v.elementAt(i);
			int s_length = s.length();
			// Only the first entry holding the marker after its first character is used; j moves
			// six characters past the marker's start and text is copied up to a newline or the
			// end, else null is returned.
			int j = s.indexOf("\ufffdng.:");
			if( j > 0) {
				
				ret="";
				j+=6;
				while (j<s_length && s.charAt(j) != '\n')
				    ret+=s.charAt(j++);
				
				break loop;
			}
		}
		
		return ret;
	}

}
