/*
 * Finds the closest entry for an unknown word in a dictionary file with one entry per line. match
 * rereads the file on each call and returns the entry with the highest Jaro-Winkler score. The
 * static SoftDictionary is filled by initSoftDict and queried by softLookUp. main reads a glossary
 * and an unknown-word list into memory.
 */
package ztest.soner;

import com.wcohen.ss.JaroWinkler;
import com.wcohen.ss.MongeElkan;
import com.wcohen.ss.api.StringDistance;
import com.wcohen.ss.lookup.SoftDictionary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public class Main {

	public static class MatchedString{
		public String str;
		public double score;
		
		MatchedString(){ 
		
	}
	
}
	/**
	 * Shared by every call; softLookUp needs initSoftDict to have loaded it first.
	 */
	static SoftDictionary softDict=new SoftDictionary();
	
	public static void initSoftDict(String dict){
		String satir;
		try {
			BufferedReader reader = new BufferedReader(new FileReader(dict));
			
			while ((satir = reader.readLine()) != null) {
				// Each line becomes a key with no attached value.
				softDict.put(satir,null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String softLookUp(String unknown){
		return softDict.lookup(unknown).toString();
	}
	
	/**
	 * A strict > keeps the earliest entry on ties. If every score is 0, max_index stays 0 and the
	 * first entry is returned. An empty or unreadable file gives "-" with score 0.
	 */
	public static MatchedString match(String unknown,String dict){
		MatchedString ms=new MatchedString();
		ArrayList<String> lexicon=new ArrayList<>();
		int j;
		double temp,max=0;
		int max_index=0;
		
		try {
			BufferedReader reader = new BufferedReader(new FileReader(dict));
			String satir;

			
			while ((satir = reader.readLine()) != null) {
				lexicon.add(satir);
			}
			
			StringDistance st=new JaroWinkler();
			for(j=0;j<lexicon.size();j++){
				temp=st.score(unknown, lexicon.get(j));
				if(temp>max){
					max=temp;
					max_index=j;
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		System.out.println("distance score: "+max);
		ms.str=lexicon.isEmpty() ? "-" : lexicon.get(max_index);
		ms.score=max;
		return ms;
	}
	
	public static void main(String args[]){
		String satir;
		ArrayList<String> lexicon=new ArrayList<>();
		ArrayList<String> bilinmeyenler=new ArrayList<>();
		BufferedReader reader, reader2;
		
		try {
			reader = new BufferedReader(new FileReader("gloss\\cwgloss.txt"));
			reader2 = new BufferedReader(new FileReader("raporlar\\cozumlenemeyenler.txt"));
			
			while ((satir = reader.readLine()) != null) {
				lexicon.add(satir);
			}
			
			while ((satir = reader2.readLine()) != null) {
				bilinmeyenler.add(satir);
			}
			
			StringDistance st=new MongeElkan();
			st=new JaroWinkler();
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
}
