/*
 * Turns a UTF-8 medical report text into sentences of analyzed words, splits them into report
 * sections, and labels each findings sentence by its predicate. cumle_bul tokenizes and analyzes
 * the words, and parse cuts the result into four sections in a fixed order. hastalik_bul and
 * bilesik_cumlede_hastalik_bul then turn the findings section into a text summary. They do this by
 * checking the root and the verb negation of a chosen word. Every method that needs morphology
 * uses the one static analyzer z, so the class needs no set-up call.
 */
package ztest.soner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import net.zemberek.erisim.Zemberek;
import net.zemberek.tr.yapi.TurkiyeTurkcesi;
import net.zemberek.yapi.Kelime;
import net.zemberek.yapi.ek.Ek;

import yapi.Cumle;
import yapi.MyKelime;
import yapi.RaporKisim;

public class Deneme {
	/**
	 * Holds the reader opened by the latest cumle_bul call; it is closed only after a read
	 * finishes without error.
	 */
	private static BufferedReader reader;
	/**
	 * Built once when the class loads and shared by every root, suffix and sentence analysis
	 * below.
	 */
	private static Zemberek z = new Zemberek(new TurkiyeTurkcesi());
	

	/**
	 * Labels only the clause that comes before an exact "olup" token, using the word just before
	 * it. If that word is "normal" the label is NORMAL. If its root is one of five verb roots,
	 * negation chooses VAR or YOK. Any other word adds nothing. Every sentence still gets its "i)
	 * " prefix. For example, with "olup" at index 3, words 0..1 are printed and the word at index
	 * 2 is the one tested.
	 */
	public static String bilesik_cumlede_hastalik_bul(RaporKisim bulgular){
		String extracted="";
		
		for (int i = 0; i < bulgular.size(); i++) { // cumleler
			extracted=extracted+i+") ";
			
			for (int k = 0; k < bulgular.get(i).size(); k++) { // cumledeki kelimeler
				String kelime = bulgular.get(i).get(k).getIcerik(); // cumledeki kelimeyi al
				
				if(kelime.equals("olup")){
					// Assumes "olup" is not the sentence's first word, since the word at k-1 is
					// read.
					String onceki_kelime=bulgular.get(i).get(k-1).getIcerik();
					String oncekinin_koku=kok_bul(bulgular.get(i).get(k-1).getIcerik());
					
					if(onceki_kelime.equals("normal")){
						extracted=extracted+"hastal\ufffdk yok burda-->";
						for (int j = 0; j < k-1; j++) {
							extracted=extracted+bulgular.get(i).get(j).getIcerik()+" ";
						}
						extracted=extracted+"(NORMAL) (bilesik cumleden bulundu)\n\n";
					}
					else if(oncekinin_koku.equals("sapta")| oncekinin_koku.equals("izle")| oncekinin_koku.equals("var")| oncekinin_koku.equals("gör")| oncekinin_koku.equals("rastla")){
						if(olumlumu(onceki_kelime)){
							extracted=extracted+"hastal\ufffdk bulundu-->";
							for (int j = 0; j < k-1; j++) {
								extracted=extracted+bulgular.get(i).get(j).getIcerik()+"("+bulgular.get(i).get(j).sense_str+")"+" ";
							}
							extracted=extracted+"(VAR) (bilesik cumleden bulundu)\n\n";
						}
						else{
							extracted=extracted+"hastal\ufffdk yok burda-->";
							for (int j = 0; j < k-1; j++) {
								extracted=extracted+bulgular.get(i).get(j).getIcerik()+"("+bulgular.get(i).get(j).sense_str+")"+" ";
							}
							extracted=extracted+"(YOK) (bilesik cumleden bulundu)\n\n";
						}
					}
				}
			}
		}
		return extracted+"\n";
	}
	
	
	
	/**
	 * Labels each findings sentence by its last word, taken as the predicate. A root from the five
	 * verb roots gives VAR, or YOK if the predicate is negated. A root "normal" gives NORMAL, a
	 * root "yok" gives YOK, and any other root reports the predicate as unrecognized. The
	 * predicate word itself is never listed among the printed words.
	 */
	public static String hastalik_bul(RaporKisim bulgular){
		String extracted="";
		
		for (int i = 0; i < bulgular.size(); i++) { // cumleler
			extracted=extracted+i+") ";
			boolean bilesik_cumle=false;
			int ikinci_cumlenin_basi=0;
			
			for (int k = 0; k < bulgular.get(i).size(); k++) { // cumledeki kelimeler
				String kelime = bulgular.get(i).get(k).getIcerik(); // cumledeki kelimeyi al
				// If a sentence holds several olup tokens the last one wins, since the index is
				// overwritten; e.g. "olup," at index 4 makes the second clause start at 5.
				if(kelime.equals("olup") |kelime.equals("olup,")){
					bilesik_cumle=true;
					ikinci_cumlenin_basi=k+1;
				}
			}
			
			String yuklem=yuklem_bul(bulgular.get(i));
			
			String kok=kok_bul(yuklem);
			
			// VAR/YOK output pairs each word with its sense in parentheses, while the NORMAL and
			// yok branches below join them with a slash.
			if(kok.equals("sapta") | kok.equals("izle")| kok.equals("var")| kok.equals("gör")| kok.equals("rastla")){
					if(olumlumu(yuklem)==true){
						extracted=extracted+"hastal\ufffdk bulundu-->";
						if(bilesik_cumle){
							// Stops before the last word; e.g. size 8 with olup at 3 lists words
							// 4..6, and word 7 is the predicate.
							for (int j = ikinci_cumlenin_basi; j < bulgular.get(i).size()-1; j++) {
								extracted=extracted+bulgular.get(i).get(j).getIcerik()+"("+bulgular.get(i).get(j).sense_str+")"+" ";
							}
						}
						else{
							for (int j = 0; j < bulgular.get(i).size()-1; j++) {
								extracted=extracted+bulgular.get(i).get(j).getIcerik()+"("+bulgular.get(i).get(j).sense_str+")"+" ";
							}
						}
						extracted=extracted+"(VAR)\n\n";
					}
					else{
						extracted=extracted+"hastal\ufffdk yok burda-->";
						if(bilesik_cumle){
							for (int j = ikinci_cumlenin_basi; j < bulgular.get(i).size()-1; j++) {
								extracted=extracted+bulgular.get(i).get(j).getIcerik()+"("+bulgular.get(i).get(j).sense_str+")"+" ";
							}
						}
						else{
							for (int j = 0; j < bulgular.get(i).size()-1; j++) {
								extracted=extracted+bulgular.get(i).get(j).getIcerik()+"("+bulgular.get(i).get(j).sense_str+")"+" ";
							}
						}
						extracted=extracted+"(YOK)\n\n";
					}
				}
				else if(kok_bul(yuklem).equals("normal")){
					extracted=extracted+"hastal\ufffdk yok burda-->";
					if(bilesik_cumle){
						for (int j = ikinci_cumlenin_basi; j < bulgular.get(i).size()-1; j++) {
							extracted=extracted+bulgular.get(i).get(j).getIcerik()+"/"+bulgular.get(i).get(j).sense_str+" ";
						}
					}
					else{
						for (int j = 0; j < bulgular.get(i).size()-1; j++) {
							extracted=extracted+bulgular.get(i).get(j).getIcerik()+"/"+bulgular.get(i).get(j).sense_str+" ";
						}
					}
					extracted=extracted+"(NORMAL)\n\n";
				}
				else if(kok_bul(yuklem).equals("yok")){
					extracted=extracted+"hastal\ufffdk yok burda-->";
					if(bilesik_cumle){
						for (int j = ikinci_cumlenin_basi; j < bulgular.get(i).size()-1; j++) {
							extracted=extracted+bulgular.get(i).get(j).getIcerik()+"/"+bulgular.get(i).get(j).sense_str+" ";
						}
					}
					else{
						for (int j = 0; j < bulgular.get(i).size()-1; j++) {
							extracted=extracted+bulgular.get(i).get(j).getIcerik()+"/"+bulgular.get(i).get(j).sense_str+" ";
						}
					}
					extracted=extracted+"(YOK)\n\n";
				}
				else{
					// No words are listed here, only the predicate that matched no known root.
					extracted=extracted+"y\ufffdklem tan\ufffdnmad\ufffd:"+yuklem+"\n"+"\n";
				}	
		}
		return extracted;
	}
	
		/**
		 * Only ASCII '0'..'9' count as digits.
		 */
		private static boolean rakamMi(char x) {
		if (x >= 48 && x <= 57)
			return true;
		else
			return false;
	}

		/**
		 * Only ASCII letters count, so Turkish letters outside a-z/A-Z fall into hasOther in
		 * sayiMiTarihMi.
		 */
		private static boolean harfMi(char x) {
			if ((x >= 97 && x <= 122) || (x >= 65 && x <= 90))
				return true;
			else
				return false;
		}
	
		/**
		 * cumle_bul passes the lowercased token with its dot still attached, so these tokens do
		 * not end a sentence.
		 */
		private static boolean kisaltmaMi(String x) {
			if (x.equals("dr.") || x.equals("do\ufffd."))
				return true;
			else
				return false;
		}
		
		/**
		 * parse compares a sentence's lowercased first word against these to find where the report
		 * body stops.
		 */
		private static boolean raporSonuMu(String x) {
			if (x.equals("dr") || x.equals("do\ufffd") || x.equals("hacettepe"))
				return true;
			else
				return false;
		}
	
		/**
		 * Returns 0 when there is no digit, and 1 when there are only digits. It returns 3 for two
		 * dots with length 10 or one dot with length 7, and 2 for any other token that holds a
		 * digit. Examples: "12" gives 1, "12.34.5678" gives 3, "3,5" gives 2 (the comma sets
		 * hasOther), and "abc" gives 0. Dots are counted, but the other kinds of character only
		 * set a flag.
		 */
		public static int sayiMiTarihMi(String kelime) // 0:ne rakam ne tarih, 1:rakam 2:karışık 3:tarih
		{
			int hasNumber=0,hasLetter=0,hasDot=0,hasOther=0;
			for (int i = 0; i < kelime.length(); i++) {
				if (rakamMi(kelime.charAt(i)) == true)
					hasNumber = 1;
				else if (harfMi(kelime.charAt(i)) == true)
					hasLetter = 1;
				else if (kelime.charAt(i) == '.')
					hasDot++;
				else
					hasOther = 1;
			}
	
			if (hasNumber == 0)
				return 0;
			else if (hasNumber == 1 && hasLetter == 0 && hasDot == 0
					&& hasOther == 0)
				return 1;
			else if ((hasDot==2 && kelime.length()==10)|| (hasDot==1 && kelime.length()==7))
				return 3;
			else if (hasNumber == 1)
				return 2;
			else
				return 0;
		}
		
		
		/**
		 * Reads only the first analysis and returns false if any of its suffixes is the verb
		 * negation suffix. The word must be analyzable, because kelimeler[0] is read without a
		 * length check.
		 */
		public static boolean olumlumu(String yuklem){
			Kelime[] kelimeler = z.kelimeCozumle(yuklem);
			List<Ek> ekler = kelimeler[0].ekler();
	
			for (int i = 0; i < ekler.size(); i++) {
				String ek = ekler.get(i).ad();
				if(ek.equals("FIIL_OLUMSUZLUK_ME")){
					return false;
				}
			}
			return true;		
		}
		
		
		/**
		 * Falls back to the word itself when there is no analysis, so the root comparisons in
		 * callers still get a string.
		 */
		public static String kok_bul(String kelime){
			Kelime[] kelimeler = z.kelimeCozumle(kelime);
			if (kelimeler.length == 0)
				return kelime;
			return kelimeler[0].kok().icerik();
		}
		
		
		/**
		 * Sentences must be non-empty; cumle_bul never produces an empty one.
		 */
		public static String yuklem_bul(Cumle cumle){
			return cumle.get(cumle.size()-1).icerikStr();
		}
	
		/**
		 * Fills four sections and returns them as header, clinical info, findings and result; main
		 * reads them by these indexes. Only the first sentence feeds the header and clinical info,
		 * while the later sections scan every sentence until a report-end word.
		 */
		public static ArrayList<RaporKisim> parse(List<Cumle> cumleler){
			ArrayList<RaporKisim> rKisimlar=new ArrayList<>();
			RaporKisim baslik=new RaporKisim();
			RaporKisim klinik_bilgi=new RaporKisim();
			RaporKisim bulgular=new RaporKisim();
			RaporKisim sonuc=new RaporKisim();
			
			Cumle k_bilgi_cumle=new Cumle();
			Cumle baslik_cumle=new Cumle();
			
			int k = 0;
			// Header words are collected until "klinik". k is shared with the inner loop below,
			// which moves it along.
			while(!cumleler.isEmpty() && k<cumleler.get(0).size()){
				MyKelime new_kelime = cumleler.get(0).get(k);
				if (new_kelime.getIcerik().equals("klinik")) {
					// The word right after "klinik" is skipped and clinical info starts two words
					// later. E.g. with "klinik" at index 2, index 4 is the first clinical word. If
					// that word is already a section keyword, the clinical sentence stays empty.
					if(cumleler.get(0).get(k+2).getIcerik().toUpperCase().equals("BULGULAR") | cumleler.get(0).get(k+2).getIcerik().toUpperCase().equals("TEKN\ufffdK"))break;
					k_bilgi_cumle.kelimeEkle(cumleler.get(0).get(k+2));
					// Keeps adding words until the sentence ends or a section keyword appears.
					while(!(cumleler.get(0).size()==k+3 || cumleler.get(0).get(k+3).icerikStr().toUpperCase().equals("BULGULAR") ||cumleler.get(0).get(k+3).icerikStr().toUpperCase().equals("TEKN\ufffdK"))){
						k_bilgi_cumle.kelimeEkle(cumleler.get(0).get(k+3));
						k++;
					}
					
					break;
				}
				baslik_cumle.kelimeEkle(new_kelime);
				k++;
			}
			// Header and clinical info always get exactly one sentence each, which may be empty.
			klinik_bilgi.cumleEkle(k_bilgi_cumle);
			baslik.cumleEkle(baslik_cumle);
			
			
			boolean bulgular_devam=false;
			
			for (int i=0;i<cumleler.size();i++) {
				if(raporSonuMu(cumleler.get(i).get(0).icerikStr().toLowerCase())) break;
				// The result section takes the rest of this sentence and every following sentence
				// up to a report-end word, and then the whole scan stops.
				if(cumleler.get(i).get(0).icerikStr().toUpperCase().equals("SONUÇ")){
					Cumle c = new Cumle();
					c.cumle_yarat(cumleler.get(i).getKelimeler().subList(1, cumleler.get(i).size()));
					sonuc.cumleEkle(c);
					String next="";
					
					// Inside this loop z is the int index, which hides the static analyzer.
					for(int z=i+1;z<cumleler.size();z++){
						next=cumleler.get(z).get(0).getIcerik().toLowerCase();
						
						if(raporSonuMu(next)) break;
						sonuc.cumleEkle(cumleler.get(z));
					}
					break;
				}
					
							
				// This is checked before the keyword scan, so the sentence that holds BULGULAR
				// adds only the words after the keyword, and later sentences are added whole.
				if(bulgular_devam){
					
					bulgular.cumleEkle(cumleler.get(i));
				}
				
				for(int k1=0;k1< cumleler.get(i).size();k1++){
					String new_kelime = cumleler.get(i).get(k1).icerikStr();
					if(new_kelime.toUpperCase().equals("BULGULAR")){
						bulgular_devam=true;
						Cumle c = new Cumle();
						c.cumle_yarat(cumleler.get(i).getKelimeler().subList(k1+1, cumleler.get(i).size()));
						bulgular.cumleEkle(c);
					}	
				}
				
				
			}
			
			rKisimlar.add(baslik);
			rKisimlar.add(klinik_bilgi);
			rKisimlar.add(bulgular);
			rKisimlar.add(sonuc);
			
			return rKisimlar;
		}
		
		
		
		
		
		
		
		
		/**
		 * Sentences may span line breaks; only a closing dot ends one. A file with no tokens gives
		 * an empty list.
		 */
		public static ArrayList<Cumle> cumle_bul(File fileName) throws IOException {
			ArrayList<Cumle> cumleler = new ArrayList<>();
			Cumle cumle = new Cumle();
			
			try {
				reader = new BufferedReader(
						new InputStreamReader(
								new FileInputStream(fileName), Charset.forName("UTF-8")));
								
				String satir;
				
				while ((satir = reader.readLine()) != null) {
					StringTokenizer tokenizer = new StringTokenizer(satir);
					while (tokenizer.hasMoreElements()) {

						// StringTokenizer never yields an empty token, so reading the last
						// character is in range.
						String kelime_str = tokenizer.nextToken().trim();

						// a trailing dot ends the sentence unless the word is a number/date or an abbreviation
						if (kelime_str.charAt(kelime_str.length() - 1) == '.'
								&& sayiMiTarihMi(kelime_str.substring(0,kelime_str.length() - 1)) == 0
								&& !kisaltmaMi(kelime_str.toLowerCase())) {
							// The word is analyzed without its dot, and only the first analysis is
							// kept.
							Kelime[] kelimeler = z.kelimeCozumle(kelime_str.substring(0,kelime_str.length() - 1));
							if (kelimeler.length != 0) {
								MyKelime m=new MyKelime(kelimeler[0]);
								m.setZemberekCozumledi(true);
								cumle.kelimeEkle(m);
							} else {
								MyKelime m=new MyKelime();
								m.setZemberekCozumledi(false);
								// A word that cannot be analyzed keeps its raw text minus the dot.
								m.cozumlenemeyen_icerik=kelime_str.substring(0,kelime_str.length() - 1);
								cumle.kelimeEkle(m);
							}
							// The sentence is closed after the word is added, so every stored
							// sentence has at least one word.
							cumleler.add(cumle);
							cumle = new Cumle();
						} else {
							Kelime[] kelimeler = z.kelimeCozumle(kelime_str);
							if (kelimeler.length != 0) {
								MyKelime m=new MyKelime(kelimeler[0]);
								m.setZemberekCozumledi(true);
								cumle.kelimeEkle(m);
							} else {
							    MyKelime m=new MyKelime();
								m.setZemberekCozumledi(false);
								// One trailing comma is dropped from text that could not be
								// analyzed; an analyzed word keeps no raw text.
								if(kelime_str.charAt(kelime_str.length()-1)!=','){
									m.cozumlenemeyen_icerik=kelime_str;
								}
								else{
									m.cozumlenemeyen_icerik=kelime_str.substring(0, kelime_str.length()-1);
								}
								cumle.kelimeEkle(m);
							}
						}
					}
					
				}
				// Keeps a last sentence that had no closing dot.
				if (cumle.size() > 0)
					cumleler.add(cumle);
				reader.close();
				
				}catch (Exception e) {
					// The exception reaches the caller unchanged.
					throw e;
				}

			for(int i=0;i<cumleler.size();i++){
			System.out.println(cumleler.get(i).toString());
			}
			
			return cumleler;
		}
		
		
	
	/**
	 * Parses one report, prints its four sections, then prints the roots of a sample word. The
	 * loop runs once; files[q] is only printed, and the report parsed comes from a fixed path.
	 */
	public static void main(String[] args){
		List<Cumle> cumleler = new ArrayList<Cumle>();
		List<RaporKisim> rKisimlar=new ArrayList<>();
		RaporKisim baslik=new RaporKisim();
		RaporKisim klinik_bilgi=new RaporKisim();
		RaporKisim bulgular=new RaporKisim();
		RaporKisim sonuc=new RaporKisim();
		
		
		
		try {
			File dir = new File("D:\\eclipse\\yepyeni");
			String files[] = dir.list();
			
			for (int q=0;q<1;q++) {
				System.out.println(">>>>-------FILE----->>>>: " + files[q]);
				File f = new File("raporlar\\unknownsNew.txt");
				File f2 = new File("raporlar\\sayiliTerimler.txt");
				RandomAccessFile raf = new RandomAccessFile(f2, "rw");
				RandomAccessFile raf2 = new RandomAccessFile(f2, "r");
				
				// Opens the output file in append mode so earlier content is kept; it is closed at
				// the end of the iteration.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream("raporlar\\unknownsNew.txt", true)));
				
				cumleler = cumle_bul(new File("D:\\eclipse\\yepyeni\\1461.txt"));
				
				rKisimlar = parse(cumleler);
				// These indexes follow the order in which parse adds the sections.
				baslik=rKisimlar.get(0);
				klinik_bilgi=rKisimlar.get(1);
				bulgular=rKisimlar.get(2);
				sonuc=rKisimlar.get(3);
				
				System.out.println("--BASLIK--");
				for (int i = 0; i < baslik.size(); i++) {
					System.out.println(baslik.get(i).toString());
				}
				
				System.out.println("");
				System.out.println("--KLINIK BILGI--");
				
				for (int i = 0; i < klinik_bilgi.size(); i++) {
					System.out.println(klinik_bilgi.get(i).toString());
				}
				
				System.out.println("");
				System.out.println("--BULGULAR--");
				
				for (int i = 0; i < bulgular.size(); i++) {
					System.out.println(bulgular.get(i).toString());
					System.out.println("");
				}
				
				System.out.println("--SONUC--");
				
				for (int i = 0; i < sonuc.size(); i++) {
					System.out.println(sonuc.get(i).toString());
					System.out.println("");
				}
				
				// Prints every analysis's root, not only the first one.
				Kelime[] kelimeler = z.kelimeCozumle("ileosigmoidostomisini");
				for(int z=0;z<kelimeler.length;z++){
					System.out.println(kelimeler[z].kok());
				}
				
				writer.close();
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
