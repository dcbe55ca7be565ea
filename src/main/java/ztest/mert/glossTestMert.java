/*
 * Turns glossary sources under gloss/ into plain word lists, then looks the words up one by one
 * through Zargan.zarganCevir and writes the results to more text files. The translate methods read
 * what createUMLS, createEugloss and createCwgloss write, so those must run first.
 * translateCwglossTDK and translateCwglossZargan append to their outputs and skip input already
 * handled, so they can be restarted; main runs only the latter.
 */
package ztest.mert;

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

public class glossTestMert  { 
	
	/**
	 * Takes the text between the first <base> and </base> on each line, so "<base>aspirin</base>"
	 * gives aspirin. Words are written in file order to umls.txt and sorted, with duplicates kept,
	 * to umls_sorted.txt; a </base> on a later line makes substring throw.
	 */
	public static void createUMLS() throws IOException{
		BufferedReader reader;
		FileWriter out,out2;
		Vector<String> vec;
		File f;
		int beg,end,size;
		
		f = new File("gloss/LEXICON.2008.xml");
		assert(f.canRead());
		
		reader = new BufferedReader(new FileReader(f));
		out = new FileWriter("gloss/umls.txt");
		out2 = new FileWriter("gloss/umls_sorted.txt");
		vec = new Vector<String>();
		
		String s;
		//make list <base>
		while ( (s=reader.readLine())!=null ){
			if( (beg=s.indexOf("<base>"))!=-1 ) {
				end = s.indexOf("</base>",beg);
			    String word = s.substring(beg+"<base>".length(), end).trim();
			    vec.add(word);
				out.write(word+"\n");
			}
		}
		Collections.sort(vec);
		size = vec.size();
		for(int i=0;i<size;i++){
			out2.write(vec.elementAt(i)); 
			out2.write("\n");
		}
		out.close();
		out2.close();
		reader.close();
		
	}
	
	
	/**
	 * Splits each lijst*.html page on <li>, taking the <b> text as name and the <i> text as pop,
	 * with tabs and line breaks turned into spaces. Tokens go unsorted to eugloss.txt, then sorted
	 * by name with adjacent duplicates removed to eugloss_sorted.txt.
	 */
	public static void createEugloss() throws IOException{
		File dir; 
		
		dir = new File("gloss/eugloss/EN/");
		assert(dir.isDirectory());
		FilenameFilter ffilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.matches("lijst[a-zA-Z]+.html");
			}
		};
		
		String[] files = dir.list(ffilter);
		FileWriter out; 
		out = new FileWriter("gloss/eugloss.txt");
		FileWriter out2 = new FileWriter("gloss/eugloss_sorted.txt");
		Vector<Token> vec = new Vector<Token>(); 
 		
		for(int i=0 ; i<files.length ; i++ ) {
			int end, beg, end2, beg2;
			
			FileInputStream in = new FileInputStream(new File(dir,files[i])); 
			byte bt[] = new byte[in.available()];
			in.read( bt );
			in.close();
			String[] parts = new String(bt).split("<li>");
			// Only odd chunks are read: five chunks give j = 1 and 3.
			for(int j=1; j<parts.length; j+=2 ){
		    	beg=parts[j].indexOf("<b>");
		    	end=parts[j].indexOf("</b>",beg);
		    	beg2=parts[j].indexOf("<i>");
		    	end2=parts[j].indexOf("</i>",beg2);
		    	
		    	Token t = new Token();
		    	t.name = parts[j].substring(beg+"<b>".length(),end).replaceAll("[\t\n\f\r]"," ").trim();
		    	t.pop = parts[j].substring(beg2+"<i>".length(),end2).replaceAll("[\t\n\f\r]"," ").trim();
		    	vec.add(t);
		    	out.write(t.toString()+"\n"); 
		    }
		} 
		Collections.sort(vec);
		Token back = vec.elementAt(0);
		// After a removal, i steps back so the element that slid into position i is checked next.
		// The stable sort orders by name only, so only adjacent equal tokens are removed: a|x,
		// a|x, a|y keeps two, but a|x, a|y, a|x keeps all three.
		for(int i=1; i<vec.size(); i++ ){
			Token t;
			if( (t=vec.elementAt(i)).equals(back)){
				vec.remove(i);
				i--;
			}
			back = t;
		}		
		for(int i=0;i<vec.size();i++ ) 
			out2.write(vec.elementAt(i)+"\n");	
		out.close();
		out2.close(); 
	}
	
	
	/**
	 * For each line starting with <A, writes the text after the first > up to the next </A>, so <A
	 * HREF=x.html>Anemia</A> gives Anemia; lines starting with lowercase <a are skipped.
	 */
	private static void cwGlossProcessFile(File dir,String f,FileWriter out) throws IOException{ 
		File file = new File(dir,f);
		BufferedReader reader = new BufferedReader(new FileReader(file));
		
		String s;
		while ( (s=reader.readLine())!=null ){
			if( !s.startsWith("<A")) continue;
			int beg,end;
			beg=s.indexOf(">");
			end=s.indexOf("</A>",beg);
			beg++;
			String word = s.substring(beg, end).trim();
			out.write( word+"\n");
		}
		reader.close();
	}


	/**
	 * Entries come in File.list order, which is unspecified, except that other.html is processed
	 * last and must exist.
	 */
	public static void createCwgloss() throws IOException{
		File dir; 
		
		dir = new File("gloss/cwgloss/");
		assert(dir.isDirectory()); 
		FileWriter out = new FileWriter("gloss/cwgloss.txt");
		String[]files = dir.list(); 
		for(int i=0;i<files.length;i++){
			if( files[i].equals("CVS")
				||files[i].equals("subject.html") 	
				||files[i].equals("other.html") ) continue;
			cwGlossProcessFile(dir, files[i], out);
			
		}
		cwGlossProcessFile(dir, "other.html", out);
		out.close(); 
	}
	
	
	
	/**
	 * Writes "name | result" for each non-null result, flushing every line, into a file truncated
	 * at start. Each attempt first waits waitms, and each failure retries the same word with 500
	 * ms more, which is kept for later words: two failures make all later waits 2500 ms.
	 */
	public static void translateEuglossZargan() throws IOException{
		BufferedReader reader = new BufferedReader(new FileReader("gloss/eugloss_sorted.txt"));
		BufferedWriter writer = new BufferedWriter(new FileWriter("gloss/eugloss_zargan.txt"));
		String s,t;
		int waitms = 1500;
		while((s=reader.readLine())!=null){
			t=null;
			s=s.split("[|]")[0].trim();
			// retry the same word with a longer wait until the lookup succeeds
			while(true) {
				try {
					Thread.sleep(waitms);
					t = Zargan.zarganCevir(s);
					System.out.println("zargan dondu !! ");
				} catch(Exception e) {
					e.printStackTrace(); 
					System.err.println("Error on word ..: "+s);
					waitms+=500;
					continue;
				}
				if(t!=null) {
					  writer.write(s);
					  writer.write(" | "+t+"\n"); 
					  writer.flush();
				  }
				break;
			}
		}
		reader.close();
		writer.close(); 
		
		
	}
	
	/**
	 * Needs umls_sorted_zargan.txt to exist already. Input is skipped up to and including the
	 * first column of that file's last line, so if that word never appears, nothing is looked up.
	 * Hits are appended as "word |<tab> result" and misses go to the _bulamadi file.
	 */
	public static void translateCwglossTDK() throws IOException{
		BufferedReader reader = new BufferedReader(new FileReader("gloss/umls_sorted.txt"));
		BufferedReader reader_w =  new BufferedReader(new FileReader("gloss/umls_sorted_zargan.txt"));
		String s,r=null,r1=null;
		int lines=0;  
		while((r1=reader_w.readLine())!=null) {
			r=r1;
			lines++;
		}

		reader_w.close();
		if(r!=null)
			r=r.split("[|]")[0].trim();//first column
		
		BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( new FileOutputStream("gloss/umls_sorted_zargan.txt",true))) ;
		BufferedWriter log = new BufferedWriter( new OutputStreamWriter (new FileOutputStream("gloss/umls_sorted_zargan.log",true ))) ;
		BufferedWriter out2 = new BufferedWriter( new OutputStreamWriter (new FileOutputStream("gloss/umls_sorted_zargan_bulamadi.txt",true )));
		
		String kelime = null;
		int bulunan=0;
		int count=0;
		// skip up to the last word already translated
		if(r!=null){
			while((s=(reader.readLine()))!=null )
				if(s.equals(r)) break;
				else
				System.out.println(s); 
		}
		while((s=reader.readLine())!=null){
			try {
				Thread.sleep( 65000);
				kelime = Zargan.zarganCevir(s);
				Thread.sleep( 1000);
			} catch(Exception e) {
				e.printStackTrace();
				System.err.println("Error on word ..: "+s);
				log.write("Error on word ..: "+s);
				log.write("\n");
				log.flush();
				
			}
			// A lookup that throws leaves kelime holding the null or empty value from before, so
			// that word is counted and written as a miss.
			if( kelime == null ||  "".equals(kelime) ){
				count++;
				System.out.println("bulamadi "+s);
				out2.write(s+"\n");
			}else { 	
				
				writer.write(s+" |\t "+kelime+"\n");
				System.out.println("aranan : "+s+"   "+"kar\ufffd\ufffdl\ufffdk: "+kelime);
				kelime = null;
				
				bulunan++;
			}
			System.out.println(count+bulunan);
			System.err.println("22222222222222222");
		}
		reader.close();
		reader_w.close();
		writer.close();
		out2.close();
		log.close();
		
	}	
	
	
	/**
	 * Appends hits as "word |<tab> result" and misses to the _bulamadi file, flushing each write.
	 * The misses file must exist even on a first run; its last line and the first column of the
	 * found file's last line mark where to resume.
	 */
	public static void translateCwglossZargan() throws IOException{
		BufferedReader reader = new BufferedReader(new FileReader("gloss/cwgloss.txt"));
		BufferedReader reader_w =  new BufferedReader(new FileReader("gloss/cwglossMert_zargan_bulamadi.txt"));
		String s,r=null,r1=null;
		Random random = new Random();
		
		int lines=0,counter=0; 
		System.out.println("aranan");
		while((r1=reader_w.readLine())!=null) {
			r=r1;
			lines++;
		}

		reader_w.close();
		// the last found word too: the run goes on after whichever of the two comes later
		String b=null;
		if(new File("gloss/cwglossMert_zargan.txt").exists()){
			reader_w = new BufferedReader(new FileReader("gloss/cwglossMert_zargan.txt"));
			while((r1=reader_w.readLine())!=null)
				b=r1.split("[|]")[0].trim();
			reader_w.close();
		}
		
		BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( new FileOutputStream("gloss/cwglossMert_zargan.txt",true))) ;
		BufferedWriter log = new BufferedWriter( new OutputStreamWriter (new FileOutputStream("gloss/cwglossMert_zargan.log",true ))) ;
		BufferedWriter out2 = new BufferedWriter( new OutputStreamWriter (new FileOutputStream("gloss/cwglossMert_zargan_bulamadi.txt",true )));
		
		String kelime = null;
		int bulunan=0;
		int count=0;
		
		// skip up to and including the last word already looked up
		if(r!=null || b!=null){
			// For example, with input a, b, c, d, last miss b and last hit c, reading stops after
			// c and lookups restart at d.
			while((s=reader.readLine())!=null){
				if(s.equals(r)) r=null;
				if(s.equals(b)) b=null;
				if(r==null && b==null) break;
			}
		}
		while((s=reader.readLine())!=null){
			try {
				// Waits 10 s plus a random multiple of 10 ms under 40 s, so each word takes 10 to
				// 49.99 s.
				Thread.sleep( 10000 + (random.nextInt (4000)*10));
				kelime = Zargan.zarganCevir(s);
				 
				counter++;
				// A new target from 900 to 929 is drawn at each check. A match adds a pause of 10
				// s times two random digits, up to 810 s; once counter passes 929 without a match,
				// no later check can match.
				if(counter==900+ random.nextInt ( 30) ){
					counter=0;
					Thread.sleep( 10000*random.nextInt(10)*random.nextInt(10));
				}
				if( kelime == null ||  "".equals(kelime) ){
					count++;
					System.out.println("bulamadi "+s);
					out2.write(s+"\n");
					out2.flush();
				}else { 	
					
					writer.write(s+" |\t "+kelime+"\n");
					System.out.println("aranan : "+s+"   "+"kar\ufffd\ufffdl\ufffdk: "+kelime);
					kelime = null;
					
					bulunan++;
					writer.flush();
				}
				System.out.println("run siras\ufffdnda aranan kelime sayisi  "+(count+bulunan)); 
				System.out.println("bulunan kelime sayisi  "+bulunan);
				System.out.println("bulunamayan kelime sayisi  "+count);
			} catch(Exception e) {
				e.printStackTrace();
				log.write("Error on word ..: "+s);
				log.write("\n");
				log.flush();	
			}
		}
		reader.close();
		writer.close();
		out2.close();
	}
	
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
