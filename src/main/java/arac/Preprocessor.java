/*
 * Turns a report text file into analyzed sentences, sorts them into title, clinical-information,
 * findings and conclusion sections, and then rewrites the findings and conclusion with merge and
 * delete passes driven by word lists. cumleleriAyir runs each whitespace token through Zemberek,
 * or through a Lucene spelling suggestion first when that is enabled, and ends a sentence at a
 * token that ends in a period. kisimlariAyir then fills six static word lists from files under
 * arac/ and assigns sentences to sections by their label words. The static passes share those
 * lists and run in one fixed order: basic typing, firstTouch, birlestir, oncekiyle_birlestir,
 * sonrakiyle_birlestir, kimVeOncesiGitsin, kimVeSonrasiGitsin, kimGitsin, deDaIcerisinde. The
 * lists are filled only inside kisimlariAyir, so preProcessCumle or preProcessKisim called before
 * any preprocess run find them empty, and only typing, firstTouch and deDaIcerisinde change the
 * sentence.
 */
package arac;

import anlam.IsimAnlamTipi;
import anlam.YuklemAnlamTipi;

import arac.spellcheck.lucene.LuceneUse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zemberek.erisim.Zemberek;
import net.zemberek.tr.yapi.TurkiyeTurkcesi;
import net.zemberek.yapi.Kelime;
import net.zemberek.yapi.TurkceDilBilgisi;
import net.zemberek.yapi.ek.Ek;

import yapi.Cumle;
import yapi.MyKelime;
import yapi.RRapor;
import yapi.RaporKisim;

public class Preprocessor {
	
	/**
	 * When true, cumleleriAyir asks LuceneUse for a nearby word whenever Zemberek cannot analyze a
	 * token; setSpellChecking sets it for all instances.
	 */
	private static boolean spellCheckEnabled = false;
	/**
	 * One shared analyzer. It is used for every token analysis, for kokBul, and for rebuilding
	 * words in de_da_Ekle.
	 */
	private static Zemberek zemberek = new Zemberek(new TurkiyeTurkcesi());
	
	/**
	 * Static and reassigned on every cumleleriAyir call, so all instances share the last opened
	 * file reader.
	 */
	private static BufferedReader reader;
	private RRapor rapor;

	
	
	//preprocess icin dosyalardan okunan sozlukler
	public static Vector<Vector<String>> direk_atilcaklar = new Vector<Vector<String>>();
	/**
	 * Each row is the raw token list of one file line. Token 0 must parse as an integer count (-2,
	 * -1 or N ≥ 0), and tokens 1..n are the phrase to find; kimVeOncesiGitsin interprets the count
	 * as words before the phrase.
	 */
	public static Vector<Vector<String>> kim_ve_oncesi = new Vector<Vector<String>>();
	/**
	 * Phrases that birlestir fuses into a single group word, each with an optional meaning-type
	 * name.
	 */
	public static Vector<BirlestiriciHelper> birlesecekler = new Vector<BirlestiriciHelper>();
	/**
	 * Same row layout as kim_ve_oncesi, but kimVeSonrasiGitsin interprets the count as words after
	 * the phrase.
	 */
	public static Vector<Vector<String>> kim_ve_sonrasi = new Vector<Vector<String>>();
	/**
	 * Phrases that oncekiyle_birlestir fuses together with the word just before them.
	 */
	public static Vector<BirlestiriciHelper> oncekiyle_birlescekler = new Vector<BirlestiriciHelper>();
	/**
	 * Phrases that sonrakiyle_birlestir fuses together with the word just after them.
	 */
	public static Vector<BirlestiriciHelper> sonrakiyle_birlescekler = new Vector<BirlestiriciHelper>();
	
	
	/**
	 * Gates every diagnostic print in the passes and in echo.
	 */
	private static boolean loggingEnabled;
	/**
	 * Used with matches(), so the whole word must be exactly "ve" or "ile". The neighbour-merging
	 * passes refuse to pull such a word, or a comma, into a group.
	 */
	public static Pattern ignore_list = Pattern.compile("(ve|ile)");
	
	/**
	 * The report supplies the input file through rapor.file and receives the four sections when
	 * preprocess finishes.
	 */
	public Preprocessor( RRapor rapor )
	{
		this.rapor = rapor;
	}
	
	public static void setLoggingOn( boolean on )
	{
		loggingEnabled = on;
	}
	
	
	/**
	 * The sentence split must come first. Section splitting also loads the word lists that the
	 * normalization passes inside it rely on.
	 */
	public void preprocess()
	{
		List<Cumle> cumleler = cumleleriAyir( rapor.file );
		kisimlariAyir(cumleler);
	}
	
	/**
	 * Prints the object's string form, and only while logging is on.
	 */
	public static void echo( Object s )
	{
		if( loggingEnabled )
			System.out.println( s );
	}
	
	
	///////////////////////////////////////
	private class BirlestiriciHelper
	{
		/**
		 * Tokens of the phrase in order; the last one is compared by root in birlestir and
		 * oncekiyle_birlestir.
		 */
		public Vector<String> birlesecek;
		/**
		 * Name of an IsimAnlamTipi constant, or null. It is applied with valueOf at merge time, so
		 * a name that matches no constant throws IllegalArgumentException at that point rather
		 * than at load time.
		 */
		public String anlamTipi;
		
		public BirlestiriciHelper(Vector<String> v, String a)
		{
			this.birlesecek = v;
			this.anlamTipi = a;
		}
	}
	
	
	
	/**
	 * Parses one list line of the form "w1 w2 ... | Type". For example, "a b | X" gives tokens [a,
	 * b] and type "X", and "a b" gives type null. Text after a second pipe is ignored. It returns
	 * null for a blank line or a line whose first token is exactly "#"; a token such as "#a" is
	 * kept as a word.
	 */
	private BirlestiriciHelper readerHelper( String line )
	{
		boolean isEmpty = true;
		
		String anlamTipi = null;
		Vector<String> birlesecek = new Vector<String>();
		
		// The pipe may have any whitespace around it, so "a b|X" and "a b  |  X" split the same
		// way.
		String[] splitted = line.split("\\s*\\|\\s*");
		
		if( splitted.length == 1 ) 
			anlamTipi = null;
		else
			anlamTipi = splitted[1];
		
		StringTokenizer tokenizer = new StringTokenizer(splitted[0]);
		if( tokenizer.hasMoreElements() )
		{
			String firstToken = tokenizer.nextToken().trim();
			if (firstToken != null && firstToken.equals("#"))
				return null;
			
			birlesecek.add(firstToken);
			isEmpty = false;
		}
		
		while( tokenizer.hasMoreElements() )
			birlesecek.add( tokenizer.nextToken().trim() );
		
		
		if(isEmpty)
			return null;

			return new BirlestiriciHelper(birlesecek, anlamTipi);
	}
	
	/**
	 * Loads the word lists, splits sentences into report sections, and normalizes the findings and
	 * conclusion. Paths are relative to the working directory. If any file cannot be opened or
	 * read, the exception is printed and section splitting still runs with whatever lists were
	 * filled before the failure. Every call appends to the static lists.
	 */
	private void  kisimlariAyir(List<Cumle> cumleler){

		String satir = "";
		try {
			File file1 = new File ( "arac/kim_gitsin.txt" );
			File file2 = new File ( "arac/kim_ve_kac_oncesi_gitsin.txt" );
			File file3 = new File ( "arac/gloss_birlestir.txt" );
			File file4 = new File ( "arac/kim_ve_kac_sonrasi_gitsin.txt");
			File file5 = new File ( "arac/oncekiyle_birlestir.txt");
			File file6 = new File ( "arac/sonrakiyle_birlestir.txt");
		  
			
			BufferedReader reader1 = new BufferedReader ( new InputStreamReader( new FileInputStream ( file1 ) , "UTF-8") );
			BufferedReader reader2 = new BufferedReader ( new InputStreamReader( new FileInputStream ( file2 ) , "UTF-8") );
			BufferedReader reader3 = new BufferedReader ( new InputStreamReader( new FileInputStream ( file3 ) , "UTF-8") );
		  	BufferedReader reader4 = new BufferedReader ( new InputStreamReader( new FileInputStream ( file4 ) , "UTF-8") );
		  	BufferedReader reader5 = new BufferedReader ( new InputStreamReader( new FileInputStream ( file5 ) , "UTF-8") );
		  	BufferedReader reader6 = new BufferedReader ( new InputStreamReader( new FileInputStream ( file6 ) , "UTF-8") );

		  	// Each non-blank line that does not start with a "#" token becomes one phrase for
		  	// kimGitsin, kept in token order.
		  	while ((satir = reader1.readLine()) != null){
		  		Vector<String> atilcak = new Vector<String>();
		  		StringTokenizer tokenizer = new StringTokenizer( satir );
				if( tokenizer.hasMoreElements() )
				{
					String firstToken = tokenizer.nextToken().trim();
					if (firstToken != null && firstToken.equals("#"))
						continue;
					
					atilcak.add(firstToken);
					while( tokenizer.hasMoreElements() )
						atilcak.add( tokenizer.nextToken().trim() );

					direk_atilcaklar.add(atilcak);
				}

		  	}
		  	
		  	// Rows are stored untouched. Token 0 is parsed as an integer only when
		  	// kimVeOncesiGitsin finds a match, so a non-numeric count throws NumberFormatException
		  	// there.
		  	while ((satir = reader2.readLine()) != null){
		  		Vector<String> kim = new Vector<String>();
		  		StringTokenizer tokenizer = new StringTokenizer( satir );
				if( tokenizer.hasMoreElements() )
				{
					String firstToken = tokenizer.nextToken().trim();
					if (firstToken != null && firstToken.equals("#"))
						continue;
				
					kim.add(firstToken);
					while( tokenizer.hasMoreElements() )
						kim.add( tokenizer.nextToken().trim() );
					kim_ve_oncesi.add(kim);
				}
		  	}
		  
		  	// The three merge lists go through readerHelper, so their lines can carry a "| Type"
		  	// suffix; the deletion lists cannot.
		  	while ((satir = reader3.readLine()) != null){
		  		BirlestiriciHelper bh = readerHelper(satir);
		  		if(bh != null)
		  			birlesecekler.add(bh);
		  	}
		  
		  	while ((satir = reader4.readLine()) != null){
		  		Vector<String> kim = new Vector<String>();
		  		StringTokenizer tokenizer = new StringTokenizer( satir );
				if( tokenizer.hasMoreElements() )
				{
					String firstToken = tokenizer.nextToken().trim();
					if (firstToken != null && firstToken.equals("#"))
						continue;
				
					kim.add(firstToken);
					while( tokenizer.hasMoreElements() )
						kim.add( tokenizer.nextToken().trim() );
					kim_ve_sonrasi.add(kim);
				}

		  	}
		  	
		  	while ((satir = reader5.readLine()) != null){
		  		BirlestiriciHelper bh = readerHelper(satir);
		  		if(bh != null)
		  			oncekiyle_birlescekler.add(bh);
		  	}
		  	
		  	while ((satir = reader6.readLine()) != null){
		  		BirlestiriciHelper bh = readerHelper(satir);
		  		if(bh != null)
		  			sonrakiyle_birlescekler.add(bh);
		  	}
			
			reader1.close();
		  	reader2.close();
		  	reader3.close();
		  	reader4.close();
		  	reader5.close();
		  	reader6.close();
			
		} catch ( Exception e){
			e.printStackTrace();
		}
		
		
		// Every section object is created even when no text reaches it. Each setter later receives
		// a section, possibly an empty one.
		RaporKisim baslik = new RaporKisim();
		RaporKisim klinik_bilgi = new RaporKisim();
		RaporKisim bulgular = new RaporKisim();
		RaporKisim sonuc = new RaporKisim();
		
		Cumle k_bilgi_cumle = new Cumle();
		Cumle baslik_cumle = new Cumle();
		
		
		// cumle parcalama yukaridan
		
		
		if(cumleler.size() == 0)
			return;
			
		// Baslik ederken Klinik atlaniyor
		int k = 0;
		// Scans only the first sentence. Words before the first "klinik" (compared
		// case-insensitively) become the title, and if no "klinik" appears, the whole first
		// sentence is the title. The clinical information starts two words after "klinik", so the
		// word right after it is skipped, and it runs until "bulgular" or "teknik". At least two
		// words must follow "klinik" in that sentence.
		for (; k < cumleler.get(0).size(); k++) {
			MyKelime new_kelime = cumleler.get(0).get(k);
			if ( new_kelime.getIcerik().toLowerCase().equals("klinik")) {
				// If the word two places after "klinik" is already "bulgular" or "teknik", the
				// clinical information is left empty.
				if ( !(cumleler.get(0).get(k+2).getIcerik()
						.toLowerCase().equals("bulgular") | 
						cumleler.get(0).get(k+2).getIcerik()
						.toLowerCase().equals("teknik")) ) {
			klinik_bilgi_loop: {
				k_bilgi_cumle.kelimeEkle(cumleler.get(0).get(k+2));
				// k advances while index k+3 is read, so the loop ends exactly when k+3 reaches
				// the sentence length. For [w0, w1, klinik, w3, w4, w5, bulgular], the title is
				// [w0, w1] and the clinical information is [w4, w5].
				for (; cumleler.get(0).size() != k+3; k++) {
					if (cumleler.get(0).get(k+3).getIcerik()
						.toLowerCase().equals("bulgular")
						|cumleler.get(0).get(k+3).getIcerik()
						.toLowerCase().equals("teknik"))
						break klinik_bilgi_loop;
					else
						k_bilgi_cumle.kelimeEkle(cumleler.get(0).get(k+3));
				}
			}
			}
				// Leaves the title scan at the first "klinik" whether or not any clinical words
				// were found. Words after the stop word are not added to the title.
				break;
			} else
				baslik_cumle.kelimeEkle(new_kelime);	
		}
		
		klinik_bilgi.cumleEkle(k_bilgi_cumle);
		baslik.cumleEkle(baslik_cumle);
		
		// Becomes true at the first "bulgular:" label. From then on, each later sentence is added
		// to the findings whole.
		boolean bulgular_devam = false;
		// Starts again at sentence 0, so a label inside the first sentence is seen here too.
		// Sentences from cumleleriAyir are never empty, so get(0) is always present.
		for (int i = 0; i < cumleler.size() ; i++) {			
			// Scanning ends at the first sentence whose first word is a sign-off word such as
			// "prof" or "dr".
			if (!raporSonuMu(cumleler.get(i).get(0).getIcerik().toLowerCase()))
				;
			else
				break;
				
			// A sentence that starts with "sonuç:" gives its remaining words, plus each following
			// sentence up to a sign-off word, to the conclusion. The loop then ends, so nothing
			// after the conclusion reaches the findings.
			if ((cumleler.get(i).get(0).getIcerik().toLowerCase().equals("sonuç:"))) {
				Cumle c = new Cumle();
				c.cumle_yarat(cumleler.get(i).getKelimeler().subList(1, cumleler.get(i).size()));
				sonuc.cumleEkle(c);
				
				for (int z = i+1; z < cumleler.size() &&
						!raporSonuMu(cumleler.get(z).get(0).getIcerik().toLowerCase()); z++) {
					sonuc.cumleEkle(cumleler.get(z));
				}
				
				break;
			}
			
			// This runs before the label search below. The sentence that first holds "bulgular:"
			// is therefore not added whole; only its tail after the label is added.
			if (bulgular_devam)
				bulgular.cumleEkle(cumleler.get(i));
	
			for (int k1 = 0; k1 < cumleler.get(i).size(); k1++) {
				String new_kelime = cumleler.get(i).get(k1).getIcerik();
				// The words after the label form a new sentence, so the label itself never reaches
				// the findings.
				if ((new_kelime.toLowerCase().equals("bulgular:"))) {
					bulgular_devam = true;
					Cumle c = new Cumle();
					c.cumle_yarat(cumleler.get(i).getKelimeler().subList(k1+1, cumleler.get(i).size()));
					bulgular.cumleEkle(c);		
				}
			}
		}
		
		// The findings are normalized as they are. The conclusion first loses its Kacinci-typed
		// words and is then normalized the same way.
		preProcessKisim(bulgular);
		
		sonuclariTemizle(sonuc);
		preProcessKisim(sonuc);
		
		
		rapor.setBaslik(baslik);
		rapor.setBulgular(bulgular);
		rapor.setKlinik_bilgi(klinik_bilgi);
		rapor.setSonuc(sonuc);
		
		
	}
	
	/**
	 * Types every word with setBasicAnlam, then removes words typed Kacinci. The second loop
	 * depends on those types, so the typing loop must run first.
	 */
	public void sonuclariTemizle(RaporKisim rk){
		for (int i = 0; i < rk.size() ; i++){
			for (int k = 0; k < rk.get(i).size() ; k++ ){
				setBasicAnlam(rk.get(i).get(k));
			}
		}
		
		for (int i = 0; i < rk.size() ; i++){
			for (int k = 0; k < rk.get(i).size() ; k++ ){
				if(rk.get(i).get(k).anlamtipi == IsimAnlamTipi.Kacinci)
					rk.get(i).deleteKelimeAt(k);
				
			}
		}
	}	
	
	/**
	 * Adds the ISIM_KALMA_DE suffix after the word's existing suffixes and has Zemberek generate
	 * the new surface form from the root. The result is a fresh MyKelime built from that string. A
	 * new TurkceDilBilgisi is created on every call.
	 */
	public static MyKelime de_da_Ekle( MyKelime kelime )
	{
		TurkceDilBilgisi tdb = new TurkceDilBilgisi(new TurkiyeTurkcesi());
		
		List<Ek> myEkler = kelime.ekler();				   // ekler
		myEkler.add( tdb.ekler().ek("ISIM_KALMA_DE") );	   // de_da eki ekler
		String yeniKelime = zemberek.kelimeUret( kelime.kok(), myEkler );  // tekrar uret
		
		return new MyKelime(yeniKelime);
	}
	
	public static void setSpellChecking( boolean option )
	{
		spellCheckEnabled = option;
	}
	
	/**
	 * Single-sentence entry point. It splits the string on whitespace, types each word, and
	 * applies the same pass order as preProcessKisim but without the "olup"/"ve" sentence split.
	 * It depends on the word lists already loaded by a preprocess run.
	 */
	public static Cumle preProcessCumle( String cumle )
	{
		StringTokenizer tokenizer = new StringTokenizer(cumle);
		
		String[] kelimeler = new String[tokenizer.countTokens()];
		int i = 0;
		
		while( tokenizer.hasMoreElements() )
			kelimeler[i++] = tokenizer.nextToken().trim();
		
		Cumle c = new Cumle(kelimeler);		
		for (int k = 0; k < c.size(); k++)		
			setBasicAnlam(c.get(k));
		
		firstTouch(c);
		birlestir(c);
		oncekiyle_birlestir(c);
		sonrakiyle_birlestir(c);
		kimVeOncesiGitsin(c);
		kimVeSonrasiGitsin(c);
		kimGitsin(c);
		deDaIcerisinde(c);
		return c;
	}
	
	
	// kim gitsin sozlugunden kelimeler siliniyor.
	public static void kimGitsin(Cumle cumle){
		
		// For each position, tries every phrase in direk_atilcaklar. A match deletes the phrase,
		// plus one comma right after it, and resets k, so scanning restarts near the front of the
		// shortened sentence. For example, phrase [a, b] on [x, a, b, ",", y] leaves [x, y].
		for (int k = 0; k < cumle.size() ; k++) {  
			for (int j = 0; j < direk_atilcaklar.size() && k < cumle.size(); j++) {
				// Compares the first token only, before checking the whole phrase.
				if ( cumle.get(k).getIcerik().equals(direk_atilcaklar.get(j).get(0)) ) {
					boolean isMatched = true;
					for (int m = 0; m < direk_atilcaklar.get(j).size(); m++){
						// A phrase that would run past the end of the sentence counts as no match.
						if(! ( (k+m < cumle.size()) && cumle.get(k+m).getIcerik().equals(direk_atilcaklar.get(j).get(m)))){
							isMatched = false;
						}
					}
					if(isMatched){
						if(loggingEnabled) System.out.print("direk atıldı: ");
							for (int y = 0; y < direk_atilcaklar.get(j).size(); y++) {
								if(loggingEnabled) System.out.print(cumle.get(k) + " ");
								cumle.deleteKelimeAt(k);
							}
							if(cumle.size() > k && cumle.get(k).anlamtipi == IsimAnlamTipi.Virgul){
								cumle.deleteKelimeAt(k);
							}
							k = 0;
							if(loggingEnabled) System.out.print("\n");
					}
				}
			}
		}
	}
	
	/**
	 * Finds phrases from kim_ve_oncesi and deletes words before them according to the count. With
	 * -2, it deletes everything from the sentence start through the phrase. With -1, it deletes
	 * everything before the phrase and keeps the phrase. With N, it deletes the phrase and the N
	 * words before it, with N capped at the number of words available.
	 */
	public static void kimVeOncesiGitsin(Cumle cumle){
		for (int k = 0; k < cumle.size(); k++) {
		
			for (int j = 0; j < kim_ve_oncesi.size() && k < cumle.size(); j++) {
				if (cumle.get(k).getIcerik().equals(kim_ve_oncesi.get(j).get(1))) {
					// Token 0 is the count. A non-integer count throws NumberFormatException.
					int kac_geri = new Integer(kim_ve_oncesi.get(j).get(0));
					boolean isMatched = true;
					for (int m = 1; m < kim_ve_oncesi.get(j).size(); m++) {
						// Phrase token m (from 1) is compared with sentence word k+m-1, so the
						// phrase starts at k.
						int h = k+m-1;
						if ( !(h < cumle.size() && cumle.get(h).getIcerik()
								.equals(kim_ve_oncesi
										.get(j).get(m)))) {
							isMatched = false;
						}
					}
					if (isMatched) {

						if (kac_geri == -2) {
							if(loggingEnabled) System.out.print("-2_kimVeOncesi: ");
							// The row holds the count plus n phrase tokens, so this deletes k+n
							// words from index 0: everything before the phrase and the phrase
							// itself.
							for (int y = 0; y < (kim_ve_oncesi.get(j).size() +k  - 1); y++) {
								if(loggingEnabled) System.out.print(cumle.get(0) + " ");
								cumle.deleteKelimeAt(0);
							}
								if(cumle.size() > 0 && cumle.get(0).anlamtipi == IsimAnlamTipi.Virgul){
									cumle.deleteKelimeAt(0);
								}
								k = 0;
								if(loggingEnabled) System.out.print("\n");
							continue;
							
						}
						if ( kac_geri == -1 ) {
							if(loggingEnabled) System.out.print("-1_kimVeOncesi: ");
							for (int y = 0; y < ( k ); y++) {
								if(loggingEnabled) System.out.print(cumle.get(0) + " ");
								cumle.deleteKelimeAt(0);
							}
								if(cumle.size() > 0 && cumle.get(0).anlamtipi == IsimAnlamTipi.Virgul){
									cumle.deleteKelimeAt(0);
								}
								k = 0;
								if(loggingEnabled) System.out.print("\n");
							continue;
							
						}
						
						// Caps the count at the number of words before the phrase. Example: row "2
						// a b" on [p, q, r, a, b, s] matches at k=3 and deletes 2+2 words starting
						// at index 1, leaving [p, s].
						if (kac_geri > k) kac_geri = k;
						if(loggingEnabled) System.out.print("kimVeOncesi: ");
						for (int y = 0; y < kim_ve_oncesi.get(j).size() + kac_geri - 1; y++) {
							if(loggingEnabled) System.out.print(cumle.get(k-kac_geri) + " ");
							cumle.deleteKelimeAt(k-kac_geri);
						}
							if(cumle.size() > (k-kac_geri) && cumle.get(k-kac_geri).anlamtipi == IsimAnlamTipi.Virgul){
								cumle.deleteKelimeAt(k-kac_geri);
							}
							k = 0;
							if(loggingEnabled) System.out.print("\n");
					}
				}
			}
		}	
	}
	
	
	
	/**
	 * The mirror of kimVeOncesiGitsin, for words after the phrase. With -2, it deletes from the
	 * phrase start to the sentence end. With -1, it keeps the phrase and deletes everything after
	 * it. With N, it deletes the phrase and the next N words. A phrase starting at the last word
	 * is not considered, because k stops at size-2.
	 */
	public static void kimVeSonrasiGitsin(Cumle cumle){
		for (int k = 0; k < cumle.size()-1 ; k++) {
			for (int j = 0; j < kim_ve_sonrasi.size() && k < cumle.size(); j++) {
				if (cumle.get(k).getIcerik()
						.equals(kim_ve_sonrasi
						.get(j).get(1))) {
					int kelime_boyu = kim_ve_sonrasi.get(j).size() - 1;
					int kac_ileri = new Integer(
								kim_ve_sonrasi
								.get(j).get(0));
					boolean isMatched = true;
					for (int m = 1; m <  kim_ve_sonrasi.get(j).size(); m++) {
						int h = k+m-1;
						if ( !(h < cumle.size() && cumle.get(h).getIcerik()
								.equals(kim_ve_sonrasi
										.get(j).get(m)))) {
							isMatched = false;
						}
					}
					if (isMatched) {
						// The length is taken before any deletion because the deletion counts
						// below are based on it.
						int cumle_size = cumle.size();
						
						
						
						if(kac_ileri == -2){
							for (int y = 0; y < (cumle_size-k); y++) {
								if(loggingEnabled) System.out.print(cumle.get(k) + " ");
									cumle.deleteKelimeAt(k);
							}
							if(cumle.size() > k  && cumle.get(k).anlamtipi == IsimAnlamTipi.Virgul){
								cumle.deleteKelimeAt(k);
							}
								k = 0;
								if(loggingEnabled) System.out.print("\n");
								continue;
						}
						
						else if (kac_ileri == -1){
							// The first deleted index stays fixed at k+kelime_boyu, so each
							// deletion pulls the next trailing word into place until the sentence
							// ends right after the phrase.
							for (int y = 0; y <(cumle_size-k)- kelime_boyu; y++) {
								if(loggingEnabled) System.out.print(cumle.get(kelime_boyu+k) + " ");
									cumle.deleteKelimeAt(kelime_boyu+k);
							}
								if(cumle.size() > kelime_boyu + k && cumle.get(kelime_boyu + k).anlamtipi == IsimAnlamTipi.Virgul){
									cumle.deleteKelimeAt(kelime_boyu + k);
								}
								k = 0;
								if(loggingEnabled) System.out.print("\n");
								continue;
						}
						
						
						
						// Caps N at the words left after the phrase. Example: row "1 a" on [x, a,
						// b, c] matches at k=1 and deletes 1+1 words at index 1, leaving [x, c].
						if (kac_ileri > cumle_size - k - kelime_boyu) kac_ileri = cumle_size - k - kelime_boyu;
						if(loggingEnabled) System.out.print("kim_ve_sonrasi: ");
						for (int y = 0; y < kelime_boyu + kac_ileri; y++) {
							if(loggingEnabled) System.out.print(cumle.get(k) + " ");
								cumle.deleteKelimeAt(k);
						}
							if(cumle.size() > k  && cumle.get(k).anlamtipi == IsimAnlamTipi.Virgul){
								cumle.deleteKelimeAt(k);
							}
							k = 0;
							if(loggingEnabled) System.out.print("\n");
					}
				}
			}
		}
	}
	
	//kendisiyle birlestir
	public static void birlestir(Cumle cumle){		
		
	// Every token except the last must match the sentence content exactly. The last one must only
	// share a root with the word at its position, so that word may carry suffixes. The matched
	// words are replaced by one group word, and the scan restarts from the first word and the
	// first entry.
	for (int k = 0; k < cumle.size()-1; k++) {
			
			for (int j = 0; j < birlesecekler.size(); j++) {
				Vector<String> birlesecek = birlesecekler.get(j).birlesecek;
				String anlamTipi = birlesecekler.get(j).anlamTipi;
				
				if ((cumle.get(k).getIcerik()).equals(birlesecek.get(0))) {
					
					boolean isMatched = true;
					
					for(int m=0; m < birlesecek.size()-1 ; m++){
						if (!(m+k < cumle.size() && 
								cumle.get(m+k).getIcerik().
								equals(birlesecek.get(m))))
							isMatched = false;
					}
					
					// The length guard keeps the root lookup inside the sentence, and the root
					// comparison lets an entry such as [a, b] also match a, then b with a suffix.
					if ( isMatched && (k+birlesecek.size() > cumle.size() || !new MyKelime(birlesecek.lastElement()).
							getKok().equals(cumle.get(k+birlesecek.size()-1).getKok())))
						isMatched = false;
					
					if (isMatched) {
						Vector<MyKelime> kelimeler = new Vector<MyKelime>();
						if (loggingEnabled) System.out.print("birlestir: ");
						for (int y = 0; y < birlesecek.size(); y++) {
							kelimeler.add(cumle.get(k));
							if (loggingEnabled) System.out.print(cumle.get(k) + " ");
							cumle.deleteKelimeAt(k);
						}
						if (loggingEnabled) System.out.print("\n");
							MyKelime k_grubu = new MyKelime(kelimeler);
							// A list line without "| Type" leaves the group with the meaning type
							// the MyKelime(Vector) constructor gives it.
							if(anlamTipi != null)
								k_grubu.anlamtipi = IsimAnlamTipi.valueOf(anlamTipi);
							cumle.insertKelimeAt(k, k_grubu);
							// k becomes 0 after the loop increment. After each merge, matching
							// starts again on the shortened sentence.
							k = -1;
							break;
					}
				}
			}
		}
	}
	
	/**
	 * Finds phrases from oncekiyle_birlescekler that do not start with a group word and fuses the
	 * word just before them into one group. A single-token entry matches by root alone. Longer
	 * entries need exact content up to the second-to-last token and a matching root for the last
	 * token.
	 */
	public static void oncekiyle_birlestir(Cumle cumle){
		for (int k = 0; k < cumle.size(); k++) {
			for (int j = 0; j < oncekiyle_birlescekler.size(); j++) {
				Vector<String> birlesecek = oncekiyle_birlescekler.get(j).birlesecek;
				String anlamTipi = oncekiyle_birlescekler.get(j).anlamTipi;
				
				if (!cumle.get(k).isKelimeGrubu 
						&& cumle.get(k).getKok().equals(new MyKelime(birlesecek.get(0)).getKok())) {
					boolean isMatched = true;
					for (int m = 0; m < birlesecek.size() - 1; m++) {
						if (! (k + m < cumle.size() && 
								cumle.get(k + m).getIcerik().equals(birlesecek.get(m)))){
							isMatched = false;
						}
					}

					if (isMatched 
							&& (k+birlesecek.size() > cumle.size() || !new MyKelime(birlesecek.lastElement())
							.getKok()
							.equals(cumle.get(
							k+birlesecek.size()-1)
							.getKok())))
						isMatched = false;

					// A phrase at index 0 has no preceding word and is left alone. A preceding
					// "ve", "ile" or comma also blocks the merge, and the search moves on to the
					// next entry.
					if (isMatched && k>0) {
						Matcher m = ignore_list.matcher(cumle.get(k-1).getIcerik());
						if(m.matches() || cumle.get(k-1).anlamtipi == IsimAnlamTipi.Virgul)
							continue;
						if(loggingEnabled) System.out.print("oncekiyle_birlestir: ");
					
						Vector<MyKelime> kelimeler = new Vector<MyKelime>();
						// Each deletion at k-1 pulls the next word into that slot, so this removes
						// the preceding word and then the phrase, in order. Example: entry [a] on
						// [x, a+suffix, y] becomes [group(x, a+suffix), y].
						kelimeler.add(cumle.get(k-1));
						if(loggingEnabled) System.out.print(cumle.get(k-1) + " ");
						cumle.deleteKelimeAt(k-1);
						for (int y = 0; y < birlesecek.size(); y++) {
							kelimeler.add(cumle.get(k-1));
							if(loggingEnabled) System.out.print(cumle.get(k-1) + " ");
							cumle.deleteKelimeAt(k-1);
						}
							
						if(loggingEnabled) System.out.print("\n");
						MyKelime k_grubu = new MyKelime(kelimeler);
						if(anlamTipi != null)
							k_grubu.anlamtipi = IsimAnlamTipi.valueOf(anlamTipi);
						cumle.insertKelimeAt(k-1, k_grubu);
						k = -1;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Finds phrases from sonrakiyle_birlescekler, matching the first token against getBase and the
	 * rest by exact content, and fuses the word right after the phrase into the group. A phrase
	 * that ends the sentence is never merged, because a following word is required.
	 */
	public static void sonrakiyle_birlestir(Cumle cumle){
		for (int k = 0; k < cumle.size(); k++) {
			for (int j = 0; j < sonrakiyle_birlescekler.size(); j++) {
				Vector<String> birlesecek = sonrakiyle_birlescekler.get(j).birlesecek;
				String anlamTipi = sonrakiyle_birlescekler.get(j).anlamTipi;
				
				if(cumle.get(k).getBase().equals(birlesecek.get(0))){
					boolean isMatched = true;
					if(birlesecek.size() > 1){
					for (int m = 1; m < birlesecek.size() ; m++) {
						if(!(k+m < cumle.size() && cumle.get(k+m).getIcerik().equals(birlesecek.get(m))))
							isMatched = false;
					}}
					if (isMatched && k+birlesecek.size() < cumle.size()) {
						// The following word must not be "ve", "ile" or a comma. Otherwise the
						// search moves on to the next entry at the same position.
						Matcher m = ignore_list.matcher(cumle.get(k+birlesecek.size()).getIcerik());
						if(m.matches() || cumle.get(k+birlesecek.size()).anlamtipi == IsimAnlamTipi.Virgul)
								continue;
						Vector<MyKelime> kelimeler = new Vector<MyKelime>();

						if (loggingEnabled) System.out.print("sonrakiyle_birlestir: ");

						for (int y = 0; y < birlesecek.size(); y++) {
							kelimeler.add(cumle.get(k));							
							if (loggingEnabled) System.out.print(cumle.get(k) + " ");
							cumle.deleteKelimeAt(k);
						}
						
						// The phrase has already been removed, so index k now holds the following
						// word, which becomes the group's last member. Example: entry [a] on [a,
						// z, w] becomes [group(a, z), w].
						kelimeler.add(cumle.get(k));

						if (loggingEnabled) System.out.print(cumle.get(k) + " ");
						cumle.deleteKelimeAt(k);
						
						if (loggingEnabled) System.out.print("\n");
		
						MyKelime k_grubu = new MyKelime(kelimeler);
						if(anlamTipi != null)
							k_grubu.anlamtipi = IsimAnlamTipi.valueOf(anlamTipi);
						cumle.insertKelimeAt(k, k_grubu);
						k = -1;
						break;
					}
				}
			}

		}
	}
		
	/**
	 * Applies fixed local rules at each position up to the second-to-last word. A Sayi or Yuzde
	 * word followed by "mm" or "cm" becomes an Olcum group. A Kacinci, omur or omur_araligi word
	 * is fused with the next word into a Body_Part group. "ya da" and "yada" become "veya".
	 */
	public static void firstTouch(Cumle cumle){
		for(int k = 0; k < cumle.size()-1 ; k++){
			if ((cumle.get(k).anlamtipi == IsimAnlamTipi.Sayi ||
					cumle.get(k).anlamtipi == IsimAnlamTipi.Yuzde) && 
					((cumle.get(k+1).getIcerik().equals("mm") ||
					cumle.get(k+1).getIcerik().equals("cm")))){
				Vector<MyKelime> kelimeler = new Vector<MyKelime>();
				kelimeler.add(cumle.get(k));
				kelimeler.add(cumle.get(k+1));
				MyKelime k_grubu = new MyKelime(kelimeler);
				k_grubu.anlamtipi = IsimAnlamTipi.Olcum;
				
				// Deleting at k shifts the unit word into slot k, and that slot is then
				// overwritten with the group holding both. Example: [5, mm, x] becomes [group(5,
				// mm) as Olcum, x].
				cumle.deleteKelimeAt(k);
				cumle.setKelimeAt(k, k_grubu);
			}
			
			if ( (cumle.get(k).anlamtipi == IsimAnlamTipi.Kacinci ||
					cumle.get(k).anlamtipi == IsimAnlamTipi.omur ||
					cumle.get(k).anlamtipi == IsimAnlamTipi.omur_araligi)){
				Vector<MyKelime> kelimeler = new Vector<MyKelime>();
				kelimeler.add(cumle.get(k));
				kelimeler.add(cumle.get(k+1));
				MyKelime k_grubu = new MyKelime(kelimeler);
				k_grubu.anlamtipi = IsimAnlamTipi.Body_Part;
				
				cumle.deleteKelimeAt(k);
				cumle.setKelimeAt(k, k_grubu); 
			}
			
			
			if(cumle.get(k).getIcerik().equals("ya") && 
					cumle.get(k+1).getIcerik().equals("da")) {
				if(loggingEnabled) System.out.println("ya-da --> veya oldu");
				MyKelime m = new MyKelime("veya");
				cumle.setKelimeAt(k, m);
				cumle.deleteKelimeAt(k+1);
			}
			
			else if(cumle.get(k).getIcerik().equals("yada")) {
				if(loggingEnabled) System.out.println("ya-da --> veya oldu");
				MyKelime m = new MyKelime("veya");
				cumle.setKelimeAt(k, m);
			}
		}
		
	}
	
	
	/**
	 * Where "içerisinde" or "içinde" follows a word Zemberek analyzed, the locative suffix is
	 * added to that word and the postposition is dropped. For example, [w, içinde, y] becomes
	 * [w+DE, y]. It is not applied at index 0, at the last position, or after an unanalyzed word.
	 */
	public static void deDaIcerisinde(Cumle cumle){
		for(int k = 0; k < cumle.size() -1 ; k++){
			if((cumle.get(k).getIcerik().equals("içerisinde") ||
					cumle.get(k).getIcerik().equals("içinde")) && k != 0) 
				
			{	
				if(cumle.get(k-1).zemberekCozumledi){
					MyKelime yeni = de_da_Ekle(cumle.get(k-1));
					cumle.setKelimeAt(k-1, yeni);
					cumle.deleteKelimeAt(k);
					if(loggingEnabled) System.out.println("icinde,icerisinde -> de_da oldu");
					
				}
			}
		}
	}
	
	/**
	 * Each pass runs over all sentences of the section before the next pass starts, in the same
	 * order as preProcessCumle. The sentence split below runs last, so it sees words already
	 * merged or deleted.
	 */
	public static void preProcessKisim( RaporKisim rk ){
		
		for (int i = 0; i < rk.size() ; i++){
			
			for (int k = 0; k < rk.get(i).size() ; k++ ){
				setBasicAnlam(rk.get(i).get(k));
			}
		}
		
		
		for (int i = 0; i < rk.size(); i++){
			firstTouch(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			birlestir(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			oncekiyle_birlestir(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			sonrakiyle_birlestir(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			kimVeOncesiGitsin(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			kimVeSonrasiGitsin(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			kimGitsin(rk.get(i));
		}
		for (int i = 0; i < rk.size(); i++){
			deDaIcerisinde(rk.get(i));
		}

		
		// "olup" ya da -dir/-dur ekli kelimeden sonraki "ve" noktasinda cumle ikiye bolunur
		for (int i = 0; i < rk.size() ; i++){
			// A split happens at the first "olup", or at a "ve" whose preceding word has a
			// -dir/-dur suffix. The sentence becomes the words before and after the split word,
			// and the split word itself is dropped.
			int k = 0;
			while( k < rk.get(i).size())
			{
				if (rk.get(i).get(k).getIcerik().toLowerCase().equals("olup") || 
						(rk.get(i).get(k)
						.getIcerik().toLowerCase().equals("ve") && k > 0 &&
						rk.get(i).get(k-1).sonEkDirDurMu())
					)
				{
					// A comma right after "olup" is removed first, so the second half does not
					// start with a comma.
					if ( rk.get(i).get(k).getIcerik().equals("olup") && rk.get(i).get(k+1).anlamtipi == IsimAnlamTipi.Virgul){
						rk.get(i).deleteKelimeAt(k+1);
					}
					Cumle c1 = rk.get(i).subCumleOlustur(0, k-1);
					Cumle c2 = rk.get(i).subCumleOlustur(k+1, rk.get(i).size()-1);
					rk.setCumleAt(c1, i);
					rk.insertCumleAt(c2, i+1);
					// Together with the loop's own increment, this skips the inserted second half,
					// so each original sentence is split at most once.
					i++;
					break;
				}
				else
					k++;
			}
		}
		


		
	}
	
	
	// Verilen dosya icindeki metni cumlelere ayirir ve Cumle arrayList'i dondurur.
	private ArrayList<Cumle> cumleleriAyir( File fileName )
	{
		// Parenthesized text is removed line by line before splitting into tokens; the lazy match
		// removes "(a) b (c)" as two separate groups. A token ending in '.' closes the sentence
		// unless the part before the dot is a plain number (so "7." does not end a sentence) or
		// the token is "dr.", "doç." or "yrd.". StringTokenizer never yields an empty token, so
		// charAt(length-1) always has a character to read.
		ArrayList<Cumle> cumleler = new ArrayList<Cumle>();
		Cumle cumle = new Cumle();
		try {
			reader = new BufferedReader ( new InputStreamReader( new FileInputStream ( fileName ) , "UTF-8") );
			String satir;
			while ((satir = reader.readLine()) != null) {
				satir = satir.replaceAll("(?m)\\s*\\(.+?\\)", "");
				StringTokenizer tokenizer = new StringTokenizer( satir );
				while( tokenizer.hasMoreElements() )
				{
					String kelime_str = tokenizer.nextToken().trim();
										
					if (kelime_str.charAt(kelime_str.length() - 1) == '.'
							&& !((sayiMiTarihMi(kelime_str
									.substring(0, kelime_str.length() - 1)) == 1) && kelime_str
									.charAt(kelime_str.length() - 1) == '.')
							&& !kisaltmaMi(kelime_str.toLowerCase())) {
						
						// A sentence-final number with a copula suffix, such as "3,5'tir.", is
						// kept unanalyzed without its dot. For any other sentence-final token, the
						// dot is removed and the first Zemberek analysis is used if one exists.
						if(sayiFiilMi( kelime_str.substring(0, kelime_str.length() - 1) )){
							MyKelime m = new MyKelime();
							m.setZemberekCozumledi(false);
							m.cozumlenemeyen_icerik = kelime_str.substring(0,
									kelime_str.length() - 1);
							cumle.kelimeEkle(m);
							
							
						}
						else{
							
							Kelime[] kelimeler = zemberek
									.kelimeCozumle(kelime_str.substring(0,
											kelime_str.length() - 1));
							if (kelimeler.length != 0) {
								MyKelime m = new MyKelime(kelimeler[0]);
								m.setZemberekCozumledi(true);
								cumle.kelimeEkle(m);
							} else {
								MyKelime m = new MyKelime();
								m.setZemberekCozumledi(false);
								m.cozumlenemeyen_icerik = kelime_str.substring(0,
										kelime_str.length() - 1);
								cumle.kelimeEkle(m);
							}
						}
						cumleler.add(cumle);
						cumle = new Cumle();
						continue;
					} else if (raporBolumuMu(kelime_str)) {
						MyKelime m = new MyKelime();
						m.setZemberekCozumledi(false);
						m.cozumlenemeyen_icerik = kelime_str;
						cumle.kelimeEkle(m);						
						continue;
					}
					// Bu kelimede nokta yok.Zemberek cozumlemesi.
					boolean CozumlendiMi = false;
					Kelime[] kelimeler = zemberek
							.kelimeCozumle(kelime_str);
					if (kelimeler.length != 0) {
						CozumlendiMi = true;
					} else if (spellCheckEnabled) {
						String yakinKelime = LuceneUse
								.yakinKelime(kelime_str);
						// If the suggested word does not analyze either, it still replaces the raw
						// token as the unanalyzed content. That is why the same log line appears
						// in both branches.
						if (yakinKelime != null) {
							kelimeler = zemberek
									.kelimeCozumle(yakinKelime);
							if (kelimeler.length != 0) {
								if (loggingEnabled)
									System.out
											.println("spellcheck düzeltti: "
													+ kelime_str
													+ " --> "
													+ yakinKelime);
								CozumlendiMi = true;
							} else {
								CozumlendiMi = false;
								if (loggingEnabled)
									System.out
											.println("spellcheck düzeltti: "
													+ kelime_str
													+ " --> "
													+ yakinKelime);
								kelime_str = yakinKelime;
							}
						}
					}
					if (CozumlendiMi) {
						MyKelime m = new MyKelime(kelimeler[0]);
						m.setZemberekCozumledi(true);
						cumle.kelimeEkle(m);
					} else {
						MyKelime m = new MyKelime();
						m.setZemberekCozumledi(false);
						// A trailing comma is removed from unanalyzed content. The comma check
						// below then adds a separate Virgul word, which the deletion and merge
						// passes look for.
						if (kelime_str.charAt(kelime_str.length() - 1) != ',')
							m.cozumlenemeyen_icerik = kelime_str;
						else
							m.cozumlenemeyen_icerik = kelime_str
									.substring(0, kelime_str.length() - 1);
						cumle.kelimeEkle(m);
					}
					if (kelime_str.charAt(kelime_str.length() - 1) == ',') {
						MyKelime m = new MyKelime();
						m.setZemberekCozumledi(false);
						m.cozumlenemeyen_icerik = ",";
						m.setAnlamtipi(IsimAnlamTipi.Virgul);
						cumle.kelimeEkle(m);
					}
				}
			}
			// Keeps the last sentence even when the text does not end with a period.
			if (cumle.size() > 0)
				cumleler.add(cumle);
			reader.close();
			return cumleler;
		} catch ( Exception e) {
			// hata olursa o ana kadar ayrilan cumleler dondurulur
		}
		return cumleler;
	}
	
	private static boolean rakamMi( char x )
	{
		if( x >= '0' && x <= '9')
			return true;
		return false;
	}
	
	private static boolean harfMi( char x )
	{
		if( (x >= 'a' && x <= 'z') || (x >= 'A' && x <= 'Z'))
			return true;
			
		return false;
	}
	
	/**
	 * Expects lowercase input that still has its dot; kisaltmaMi is called with the whole token
	 * lowercased.
	 */
	private static boolean kisaltmaMi( String x )
	{
		if (x.equals("dr.") | 
				x.equals("doç.") |
				x.equals("yrd.")) 
			return true;
		return false;
	}
	
	/**
	 * Exact match on the lowercased first word of a sentence. In kisimlariAyir, this word ends
	 * section scanning.
	 */
	private static boolean raporSonuMu( String x )
	{
		if (x.equals("prof") | 
				x.equals("dr") | 
				x.equals("doç") |
				x.equals("yrd") |
				x.equals("hacettepe")) 
			return true;
		return false;
	}
	
	private static boolean raporBolumuMu( String x )
	{
		x = x.toLowerCase();
		if (x.equals("bulgular:") || 
				x.equals("sonuç:") || 
				x.equals("teknik:")) 
			return true;
		return false;
	}
	
	/**
	 * True only if the whole token is digits, optionally with a decimal comma, then an apostrophe
	 * and one of the listed copula suffixes. "3,5'tir" matches; "3.5'tir" and "abc'tir" do not.
	 */
	public static boolean sayiFiilMi( String x ){
		Pattern p1 = Pattern.compile("\\d+,\\d+'(dir|tir|tır|dır|dur|dür|tür)");
		Pattern p2 = Pattern.compile("\\d+'(dir|tir|tır|dır|dur|dür|tür)");
		Matcher m1 = p1.matcher(x);
		Matcher m2 = p2.matcher(x);

		if(m1.matches() || m2.matches() )
				return true;
		return false;
	}
	
	/**
	 * Returns 0 when the token has no digit and 1 when it matches one of the number shapes. In
	 * p2_5 the '.' is unescaped, so "12x34" also counts as a number. Otherwise it returns 3 for
	 * shapes with two dots and length 10 (such as "12.34.5678") or one dot and length 7, and 2 for
	 * any other token with a digit.
	 */
	public static int sayiMiTarihMi( String kelime ){
		Pattern p1 = Pattern.compile("\\d+");
		Pattern p2 = Pattern.compile("\\d+,\\d+");
		Pattern p2_5 = Pattern.compile("\\d+.\\d+");
		Pattern p3 = Pattern.compile("\\d+-\\d+");
		Matcher m1 = p1.matcher(kelime);
		Matcher m2 = p2.matcher(kelime);
		Matcher m2_5 = p2_5.matcher(kelime);
		Matcher m3 = p3.matcher(kelime);
		boolean hasNumber = false;
		boolean hasLetter = false;
		int hasDot = 0;
		boolean hasOther = false;
		
		// harfMi covers ASCII letters only, so letters such as 'ç' or 'ü' count as other
		// characters.
		for(int i = 0; i < kelime.length(); i++){
			if(rakamMi(kelime.charAt(i)))
				hasNumber = true;
			else if (harfMi(kelime.charAt(i)))
				hasLetter = true;
			else if (kelime.charAt(i) == '.')
				hasDot++;
			else
				hasOther = true;
		}
		
		if(!hasNumber)
			return 0;
		else if( !(m1.matches() || m2.matches() || m3.matches() || m2_5.matches()) ){
			if ( (hasDot == 2 && kelime.length() == 10) || (hasDot == 1 && kelime.length() == 7) )
				return 3;
			else if(hasNumber == true)
				return 2;
			return 0;
		}
		
		return 1;

	}
	
	/**
	 * Root of Zemberek's first analysis. Throws ArrayIndexOutOfBoundsException if the word has no
	 * analysis.
	 */
	private static String kokBul(String kelime){
		Kelime[] kelimeler = zemberek.kelimeCozumle(kelime);
		return kelimeler[0].kok().icerik();
	}
	
	/**
	 * Reads the last word of the sentence; the sentence must be non-empty.
	 */
	private static String yuklemBul(Cumle cumle){
		return cumle.get(cumle.size()-1).icerikStr();
	}
	
	private String[] kelimeleriAyir( String text )
	{
	    return null;
	}
	
	/**
	 * Sets a meaning type from the token's shape. Kind 3 becomes Tarih and kind 1 becomes Sayi.
	 * Kind 2 goes through the regex chain below, in order: percent, range, unit, then the
	 * spine-level letter rules, ordinal and numeric copula. A token of kind 0 is left unchanged.
	 */
	private static void setBasicAnlam(MyKelime k) {
		String kelime = k.getIcerik();
		int tur = sayiMiTarihMi(kelime);
		
		if(tur == 3)
			k.setAnlamtipi(IsimAnlamTipi.Tarih);
		else if(tur == 1)
			k.setAnlamtipi(IsimAnlamTipi.Sayi);
		else if(tur == 2){
			// A '%', digits, then one optional character of any kind and more digits; "%12" and
			// "%1.5" both give Yuzde.
			Pattern p1 = Pattern.compile("%\\d+.?\\d*");
			Pattern p2 = Pattern.compile("\\d+-\\d+");
			Pattern p3 = Pattern.compile("(mm|cm)");
			// These letters are matched anywhere in the token with find(). So "L4" gives omur and
			// "L4-L5" gives omur_araligi, because it has no de/da/te/ta part.
			Pattern p4 = Pattern.compile("(P|L|C|T|S|p|l|c|t|s)");
			Pattern p5 = Pattern.compile("-");
			Pattern p6 = Pattern.compile("(de|da|te|ta)");
			// Any digits followed by exactly one character of any kind. "3." therefore becomes
			// Kacinci, and "5'dür" falls through to the sayiFiilMi check and becomes sayisal.
			Pattern p7 = Pattern.compile("\\d*.");
			Matcher m1 = p1.matcher(kelime);
			Matcher m2 = p2.matcher(kelime);
			Matcher m3 = p3.matcher(kelime);
			Matcher m4 = p4.matcher(kelime);
			Matcher m5 = p5.matcher(kelime);
			Matcher m6 = p6.matcher(kelime);
			Matcher m7 = p7.matcher(kelime);

			if (m1.matches())
				k.setAnlamtipi(IsimAnlamTipi.Yuzde);
			else if(m2.matches())
				k.setAnlamtipi(IsimAnlamTipi.Aralik);
				
			//Burada body_part icin ozel ek kontrolleri yapiliyor.
			else if(m3.find())
				k.setAnlamtipi(IsimAnlamTipi.Olcum);
			else if(m4.find() && m6.find())
				k.setAnlamtipi(IsimAnlamTipi.Body_Part);
			else{
				// find() continues from where the last search stopped, so matchers that were
				// already used are reset before they are tried again.
				m4.reset();
				m6.reset();
				if(m4.find() && m5.find() && m6.find())
					k.setAnlamtipi(IsimAnlamTipi.Body_Part);
				else{
					m5.reset();
					m4.reset();
					if(m4.find() && m5.find())
						k.setAnlamtipi(IsimAnlamTipi.omur_araligi);
					else{	
						m4.reset();
						if(m4.find())
							k.setAnlamtipi(IsimAnlamTipi.omur); 
						else if(m7.matches())
							k.setAnlamtipi(IsimAnlamTipi.Kacinci); 
						else if(sayiFiilMi(kelime))
							k.setAnlamtipi(YuklemAnlamTipi.sayisal);
					}
				}
			}	
		}
	}
	
}
