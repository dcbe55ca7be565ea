/*
 * Builds a Turkish–English glossary from an online dictionary. turengCevir downloads the result
 * page for one term and scrapes each table's rows with regular expressions. It returns Ceviri
 * entries whose category is in the static kategoriler list, with exact first-column matches first.
 * The batch steps pass data through files: allWordsInReports counts report words, winToUTF
 * re-encodes that list, translateAllWords looks each word up with random pauses, and TurengDuzenle
 * splits the results into sorted medical and other glossaries; main runs only the last step.
 */
package arac;

import arac.zivir.MyFileReader;
import arac.zivir.MyFileWriter;
import arac.zivir.Tuple;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zemberek.erisim.Zemberek;
import net.zemberek.tr.yapi.TurkiyeTurkcesi;

import yapi.MyKelime;
import yapi.RRapor;

public class Tureng {
public static void echo(Object o) { System.out.println(o); }
	
	static List<String> kategoriler = new Vector<String>(); 
	static{
		
		kategoriler.add("Medical");
		kategoriler.add("Medikal");
		kategoriler.add("Anatomy");
		kategoriler.add("Anatomi");
		kategoriler.add("Psychology");
		kategoriler.add("Psikoloji");
		kategoriler.add("Technical");
		kategoriler.add("Linguistics");
		kategoriler.add("Abbreviation");
	}
	/**
	 * Paired by index: whitespace and Turkish letters in the term are replaced by the
	 * percent-encoded form at the same index before the term goes into the query string.
	 */
	static String[] replace = {"\\s", "ö", "ç", "ş", "ğ", "ı", "ü"},
			replaced = {"%20", "%c3%b6", "%c3%a7", "%c5%9f", "%c4%9f", "%c4%b1", "%c3%bc"};
	/**
	 * Numeric HTML entities in the page become the letters at the same index before the row
	 * patterns run.
	 */
	static String[] replace2 = {"&#246;", "&#231;", "&#252;"},
					replaced2 = {"ö", "ç", "ü"};
	static final Zemberek zb = new Zemberek(new TurkiyeTurkcesi());
	static final Random rand = new Random(GregorianCalendar.getInstance().getTimeInMillis());
	public static Vector<Ceviri> turengCevir(String term) throws Exception{
		
		Vector<String> ilkDiller = new Vector<String>();
		Vector<Ceviri> ceviriler = new Vector<Ceviri>();
		term = term.toLowerCase();	//turengin aramasini case-insensitive yapiyorum
		
		
		String term_modified  = term;
		for(int i = 0; i < replace.length; i++)
			term_modified = term_modified.replaceAll(replace[i], replaced[i]);
		String uri;
		uri = "http://www.tureng.com/Default.aspx?keyword="+term_modified+"&m=3";
		BufferedReader in = new BufferedReader(
				new InputStreamReader(
						new URL(uri).openConnection().getInputStream(), Charset.forName("UTF-8")));
		StringBuffer bf = new StringBuffer();
		int num_lines = 0;
		String satir;
		while((satir = in.readLine()) != null){
			bf.append(satir).append('\n');
			if(++num_lines == 50){
				num_lines = 0;
				Thread.sleep(100);
			}
		}
		String s = bf.toString();
		for(int i = 0; i < replace2.length; i++)
			s = s.replaceAll(replace2[i], replaced2[i]);
		// Each match is one table header, and group 1 is the language name of its first result
		// column, collected in table order.
		String pattern1 = "(?s)Category</th><th scope=\"col\">.+?</th>" +
				"<th class=\"hdr\" scope=\"col\">\\s?(.+?)\\s?</th>";
		Pattern p = Pattern.compile(pattern1);
		Matcher m = p.matcher(s);
		while(m.find()){
			ilkDiller.add(m.group(1));
		}
		// Splitting on the same header pattern gives the text after each header, so parts[i] is
		// the table whose language is ilkDiller[i-1].
		String parts[] =  p.split(s);
		//parts[0] gereksiz. Onu atliyacagiz.
		String pattern2 = "(?s)<tr.+?<td class=\"catu\">(.+?)</td>" +
				".+?<td class=\"resu\">.+?>\\s?([^<>]+?)(?:<span.+?>)?([^<>]+?)?(?:</span>)?([^<>]*?)</a>" +
				".+?<td class=\"resu\">.+?>\\s?([^<>]+?)(?:<span.+?>)?([^<>]+?)?(?:</span>)?([^<>]*?)</a>" +
				".+?</tr>";
		p = Pattern.compile(pattern2);
		for(int i = 1; i < parts.length; i++){
			m = p.matcher(parts[i]);
			while(m.find()){
				String kategori = m.group(1);	//Eger 4,5,6. string varsa dahil etmek lazim
											//Burda kategoriyi bir kac degisik kategori ile karsilastir.
				String ilk = m.group(2) + m.group(3) + m.group(4), ikinci = m.group(5) + m.group(6)+
				m.group(7);
				if(kategoriler.contains(kategori)){
					Ceviri t = new Ceviri();
					// When a table's first column is Turkish, ilk holds the Turkish phrase;
					// otherwise the two columns are swapped.
					if(ilkDiller.elementAt(i-1).equals("Turkish")){
						t.turkce = ilk;
						t.ingilizce = ikinci;
					}
					else{
						t.turkce = ikinci;
						t.ingilizce = ilk;
					}
					t.kategori = kategori;
					// Duplicates are found with Ceviri's equals. An entry whose first column
					// equals the lowercased term goes to the front.
					if(!ceviriler.contains(t)){
						if(ilk.equals(term))
							ceviriler.add(0, t);
						else
							ceviriler.add(t);
					}
				}
  					
			}
		}
		return ceviriler;		
	}
	
	public static String myTrim(String s){
		return s.replaceFirst("\\s++$", "").replaceFirst("^\\s++", "");
	}


	
	public static void winToUTF() throws Exception{
		MyFileReader in = new MyFileReader("tum_kelimeler_win.txt", "Windows-1254");
		MyFileWriter out = new MyFileWriter("tum_kelimeler_utf8.txt", "UTF-8");
		String line;
		while((line = in.readLine()) != null){
			out.write(line);
			out.write('\n');
		}
		in.close();
		out.close();
	}
	
	static void translateAllWords() throws Exception{
		String charset = "UTF8";
		File inFile = new File("tum_kelimeler_utf8.txt");
		File outFile = new File("tum_tureng_utf8.txt");
		if(!inFile.exists()){
			inFile = new File("../tum_kelimeler_utf8.txt");
			outFile = new File("../tum_tureng_utf8.txt");
		}
		MyFileReader in = new MyFileReader(inFile, charset);
		
		// Resume after the last word already written to the output file
		if(outFile.exists()){
			// Each output line ends with the source word, so the fourth field of the last line
			// marks where the previous run stopped.
			String last = null;
			MyFileReader outin = new MyFileReader(outFile, charset);
			String line;
			while((line = outin.readLine()) != null)
				last = line.split("\\s\\|\\s")[3];
			outin.close();
			
			// Input is consumed up to and including that word, so the main loop starts with the
			// next one. If the word is never found, the input is used up and nothing is looked up.
			while(last != null && (line = in.readLine()) != null){
				line = line.replaceFirst("\\s\\|.++", "");
				if(line.equals(last))
					break;
			}
			echo(last);
		}
		
		double pauseMillis = 5000;
		MyFileWriter out = new MyFileWriter(outFile, charset, true);
		int wordCount = 0;
		String line;
		while( (line = in.readLine()) != null){
			// Each word waits a random 2.5 to 7.5 seconds (5000 × 0.5..1.5), and each extra lookup
			// below waits 1 to 6 seconds.
			Thread.sleep((long)(pauseMillis*(0.5 + rand.nextDouble())));
			String g[] = line.split("\\s\\|\\s");
			List<Ceviri> l = null;
			try {
				
				l = turengCevir(g[0]);
				// A third field of "-" means no root was recorded, and SpellChecker.ilkKok
				// supplies one instead. Either way, the root is looked up only when it differs
				// from the word.
				if(!g[2].equals("-")){
					if(!g[2].equals(g[0])){
						Thread.sleep((long)(pauseMillis*(0.2 + rand.nextDouble())));
						l.addAll(turengCevir(g[2]));
					}
				}
				else{
					String kok = SpellChecker.ilkKok(g[0]);
					if(kok != null){
						if(!kok.equals(g[0])){
							Thread.sleep((long)(pauseMillis*(0.2 + rand.nextDouble())));
							l.addAll(turengCevir(kok));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.err.println("Error on word ...:" + g[0]);
				// Any failed lookup ends the program. Output is flushed after every word, so a
				// rerun resumes after the last word written.
				System.exit(0);
			}
			//Keep original not-normalized word as reference
			for(Ceviri c: l){
				out.write(c.turkce + " | " + c.ingilizce + " | " + c.kategori + " | " + g[0]);
				out.write('\n');
			}
			out.flush();
			if(++wordCount % 100 == 0){
				// After every 100 words the job sleeps a random 5 to 15 minutes (600000 ms ×
				// 0.5..1.5).
				long waitTime = (long) (1000*60*10* (0.5 + rand.nextDouble()));
				echo("Waiting for " + waitTime + " miliseconds");
				Thread.sleep(waitTime);
				echo("Woken up, ready!!!");
			}
		}
		
		in.close();
		out.close();
	}
	
	static void allWordsInReports() throws IOException{
		File dir = new File("D:/Belgelerim/Ders/proje/radyoloji rapor/data_win");
		assert dir.exists();
		File files[] = dir.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				return name.endsWith(".txt");
			}
		});
		
		Map<MyKelime, Integer> map = new TreeMap<MyKelime, Integer>();
		for(int i = 0; i < files.length; i++){
			RRapor r = new RRapor(files[i]);
			Preprocessor p = new Preprocessor(r);
			p.preprocess();
			List<MyKelime> list = r.tumKelimeler();
			for(MyKelime kelime: list){
				Integer x = map.get(kelime);
				if( x == null)
					map.put(kelime, 1);
				else{
					map.remove(kelime);
					map.put(kelime, x + 1);
				}
			}
				
		}
		Comparator <Tuple<MyKelime, Integer>> c = new Comparator<Tuple<MyKelime,Integer>>() {

			
			@Override
			public int compare(Tuple<MyKelime, Integer> o1,
					Tuple<MyKelime, Integer> o2) {
				// Higher counts sort first, and ties fall back to the words' own ordering.
				int x = o2.second.compareTo(o1.second);
				return x != 0 ? x : o1.first.compareTo(o2.first);
			}
		};
		List<Tuple<MyKelime, Integer>> tuples = new Vector<Tuple<MyKelime,Integer>>();
		Set<Map.Entry<MyKelime, Integer>> set = map.entrySet();
		for(Map.Entry<MyKelime, Integer> e: set){
			tuples.add(new Tuple<MyKelime, Integer>(e.getKey(), e.getValue(), c ));
		}
		Collections.sort(tuples);
		MyFileWriter out = new MyFileWriter("tum_kelimeler_win.txt", "Windows-1254");
		for(Tuple<MyKelime, Integer> t: tuples){
			String s = t.toString();
			// Entries whose text starts with a space are skipped. The others get the Zemberek
			// root, or "-" when Zemberek could not analyze the word.
			if(s.charAt(0) != ' '){
				out.write(s);
				if(t.first.zemberekCozumledi())
					out.write(" | " + t.first.getKok());
				else
					out.write(" | -");
				out.write('\n');
			}
		}
		out.close();
	}
	public static void TurengDuzenle() throws Exception{
		// This lowercase local list matches the lowercased lines and shadows the static
		// kategoriler, so Technical, Linguistics and Abbreviation rows go to the other file.
		Vector<String> kategoriler = new Vector<String>();
		kategoriler.add("medical");
		kategoriler.add("medikal");
		kategoriler.add("anatomy");
		kategoriler.add("anatomi");
		kategoriler.add("psychology");
		kategoriler.add("psikoloji");
		MyFileReader in = new MyFileReader("tum_tureng_utf8.txt", "UTF8");
		new File("gloss").mkdir();
		MyFileWriter medical = new MyFileWriter("gloss/tureng_medical.txt","UTF8");
		MyFileWriter teknik = new MyFileWriter("gloss/tureng_diger.txt","UTF8");
		// PriorityQueue sıralı ekliyor
		PriorityQueue<Ceviri> medvec = new PriorityQueue<Ceviri>();
		PriorityQueue<Ceviri> tekvec = new PriorityQueue<Ceviri>();
		String line;
		while((line = in.readLine()) != null){
			line = line.toLowerCase();
			// Non-breaking spaces become ordinary spaces so that the split and trim treat them as
			// whitespace.
			line = line.replace('\u00a0',' ');
			String parts[] = line.split("\\s+\\|\\s+");
			// The trimmed category is stored back into parts[2] for the membership test, and the
			// fourth field is dropped.
			Ceviri c = new Ceviri(parts[0].trim(),parts[1].trim(),parts[2]=parts[2].trim());
			if(kategoriler.contains(parts[2])){
				if(!medvec.contains(c))medvec.add(c);
			}else{
				if(!tekvec.contains(c))tekvec.add(c);
			}
		}
		in.close();
		System.out.println("-----------");
		// Draining with remove yields entries in ascending Ceviri order, so each file is written
		// sorted.
		while(!medvec.isEmpty()){
			medical.write(medvec.remove()+"\n");
		}
		medical.close();
		while(!tekvec.isEmpty()){
			teknik.write(tekvec.remove()+"\n");
		}
		teknik.close();
	}

	public static void main(String[] args) throws Exception {
		TurengDuzenle();
	}

}
