package ztest.soner;

import anlam.IsimAnlamTipi;
import anlam.YuklemAnlamTipi;

import arac.AnlamsalIliskilendirici;
import arac.Finalizer;
import arac.Preprocessor;
import arac.spellcheck.lucene.LuceneUse;
import arac.zivir.ZipReader;

import dbase.Data;
import dbase.Database;
import dbase.Olcum_Bulgusu;
import dbase.Problem_Bulgusu;
import dbase.Rapor;
import dbase.Yapi_Bulgusu;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zemberek.erisim.Zemberek;
import net.zemberek.tr.yapi.TurkiyeTurkcesi;
import net.zemberek.yapi.Kelime;
import net.zemberek.yapi.TurkceDilBilgisi;
import net.zemberek.yapi.ek.Ek;

import yapi.MyKelime;
import yapi.RRapor;
import yapi.RaporKisim;

/**
 * Static driver routines that run the report pipeline over files and print or write intermediate
 * results.
 */
public class Tmp {
	/**
	 * Shared analyzer used by de_da_Ekle and main; the other routines build their own.
	 */
	private static Zemberek z = new Zemberek(new TurkiyeTurkcesi());
	private static void echo(Object o)
	{
		System.out.println(o);
	}
	/**
	 * A sayiMiTarihMi result of 3 gives Tarih; 2 is tested against the patterns below in order and
	 * the first hit wins; any other result leaves the word unchanged.
	 */
	private static void setAnlam(MyKelime k)
	{
		String kelime = k.getIcerik();
		int tur = Preprocessor.sayiMiTarihMi(kelime);
		System.out.println(kelime);
		if(tur == 3)
			k.setAnlamtipi(IsimAnlamTipi.Tarih);
		else if(tur == 2)
		{
			// p1 must cover the whole word, for example "%12.5".
			Pattern p1 = Pattern.compile("%\\d+.?\\d*");
			Pattern p2 = Pattern.compile("\\d+-\\d+");
			Pattern p3 = Pattern.compile("(mm|cm)");
			Pattern p4 = Pattern.compile("(P|L|C|T|S|p|l|c|t|s)");
			Pattern p5 = Pattern.compile("-");
			Pattern p6 = Pattern.compile("(de|da|te|ta)");
			Pattern p7 = Pattern.compile("\\d*\\.");
			Matcher m1 = p1.matcher(kelime);
			Matcher m2 = p2.matcher(kelime);
			Matcher m3 = p3.matcher(kelime);
			Matcher m4 = p4.matcher(kelime);
			Matcher m5 = p5.matcher(kelime);
			Matcher m6 = p6.matcher(kelime);
			Matcher m7 = p7.matcher(kelime);
			
			// m1, m2 and m7 use matches and need the whole word to fit; the others use find and
			// hit anywhere, so "12mm" counts as Olcum.
			if(m1.matches())
			{
				k.setAnlamtipi(IsimAnlamTipi.Yuzde);
				return;
			}
			else if(m2.matches())
			{
				k.setAnlamtipi(IsimAnlamTipi.Aralik);
				return;
			}
			else if(m3.find())
			{
				k.setAnlamtipi(IsimAnlamTipi.Olcum);
				return;
			}
			else if(m4.find() && m6.find() && !kelime.contains("-"))
			{
				k.setAnlamtipi(IsimAnlamTipi.omurda);
				return;
			}
			// find continues from the end of the previous match, so each matcher is reset before
			// it is searched again; without it a second find can miss a hit already passed.
			m4.reset();
			m6.reset();
			if(m4.find() && m5.find() && m6.find())
			{
				k.setAnlamtipi(IsimAnlamTipi.omur_araliginda);
				return;
			}
			m5.reset();
			m4.reset();
			if(m4.find() && m5.find())
			{
				k.setAnlamtipi(IsimAnlamTipi.omur_araligi);
				return;
			}
			m4.reset();
			if(m4.find())
			{
				k.setAnlamtipi(IsimAnlamTipi.omur);
				return;
			}
			// Whole-word digits plus one character, for example "3.".
			if(m7.matches())
			{
				k.setAnlamtipi(IsimAnlamTipi.Kacinci);
				return;
			}
			else if(Preprocessor.sayiFiilMi(kelime))
			{
				k.setAnlamtipi(YuklemAnlamTipi.sayisal);
			}
		}
	}
	/**
	 * Writes the first field of each gloss line when that field holds more than one word: "a b |
	 * c" writes "a b".
	 */
	public static void glosstanBirlesikBul()
	{
		try{
			File file = new File("gloss_tahir/gloss.txt");
			File file_out = new File("D:/eclipse/birlestirr.txt");
	        BufferedReader in = new BufferedReader(
                    new InputStreamReader(new FileInputStream(
                            file), Charset.forName("UTF-8")));
        	Writer out = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(file_out), "UTF-8"));
        	String line = "";
        	while((line = in.readLine())!=null)
        	{
        		// Fields are split on "|" and the whitespace around it.
        		String splitted[] = line.split("\\s*\\|\\s*");
        		String splitted1[] = splitted[0].split(" ");
        		if(splitted1.length>1)
        			out.write(splitted[0]+"\n");        		
        	}
        	out.close();
		
		}catch(Exception e)
	    {
			e.printStackTrace();
	    }
	}
	/**
	 * Splits the first field of each gloss line into numbered files of 800 lines, starting at file
	 * 0; when the line count is an exact multiple of 800, one more empty file is written before
	 * the loop ends.
	 */
	public static void glosstanTurkceleriAyir()
	{
		try{
			File file = new File("gloss_tahir/gloss.txt");
	        BufferedReader in = new BufferedReader(
                    new InputStreamReader(new FileInputStream(
                            file), Charset.forName("UTF-8")));
        	String line = "";
        	int fileNo = 0;
        	while(line!=null)
        	{        		
        		File file_out = new File("D:/eclipse/qweqwe/GlossTurkceler"+fileNo+".txt");
        		Writer out = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file_out), "UTF-8"));
        		for(int i=0; i<800; i++)
        		{
                	line = in.readLine();
                	if(line==null)
                		break;
                	String splitted[] = line.split("\\s*\\|\\s*");
                	out.write(splitted[0]+"\n");
        		}
        		out.close();
        		fileNo++;
        	
        	}
        	
		}catch(Exception e)
	    {
			e.printStackTrace();
	    }
	}
	/**
	 * Prints the meaning type of every word in bulgular and sonuc for the first five directory
	 * entries.
	 */
	public static void basicTagger()
	{
		RaporKisim baslik = new RaporKisim();
        RaporKisim klinik_bilgi = new RaporKisim();
        RaporKisim bulgular = new RaporKisim();
        RaporKisim sonuc = new RaporKisim();       
        try{
        	File dir = new File("D:\\eclipse\\yepyeni");
		    String list[] = dir.list();
		    // Fewer than five entries, or a missing directory, throws; the catch below ends the
		    // whole run.
		    for(int q=0; q<5; q++)
		    {
		    	File rapor_file = new File("D:\\eclipse\\yenidata\\"+list[q]);
				RRapor rapor = new RRapor(rapor_file);
				Preprocessor pr = new Preprocessor(rapor);
				pr.preprocess();
				bulgular = rapor.getBulgular();
		        sonuc = rapor.getSonuc();
		        System.out.println("---------rapor: "+list[q]);
		        for(int i=0; i<bulgular.size(); i++)
		        	for(int k=0; k<bulgular.get(i).size(); k++)
		        		System.out.println(bulgular.get(i).get(k).getAnlamtipi());
		        for(int i=0; i<sonuc.size(); i++)
		        	for(int k=0; k<sonuc.get(i).size(); k++)
		        		System.out.println(sonuc.get(i).get(k).getAnlamtipi());
		    
		    }
        	
        }catch(Exception e)
        {
        	e.printStackTrace();
        }
	}
	/**
	 * Copies each report to a new file named after the first one or two words of its first baslik
	 * sentence plus the original name.
	 */
	public static void baslikAyirmaca()
	{
		
		RaporKisim baslik = new RaporKisim();
		try{
			File dir = new File("D:\\eclipse\\yepyeni");
			String list[] = dir.list();
			for(int q=0; q<list.length; q++)
			{
				System.out.println("------------"+list[q]);
				File orj_file = new File("D:\\eclipse\\yepyeni\\"+list[q]);
				RRapor rapor = new RRapor(orj_file);
				Preprocessor pr = new Preprocessor(rapor);
				pr.preprocess();
				baslik = rapor.getBaslik();
				// Needs at least one baslik sentence with one word; otherwise the exception stops
				// all remaining files.
				String baslik_str = baslik.get(0).get(0).getIcerik();
				String baslik_str2="";
				// With only one word the name keeps an empty part: "X__name".
				if(baslik.get(0).size()>1)
					baslik_str2 = baslik.get(0).get(1).getIcerik();
				File new_file = new File("D:\\eclipse\\basliklar\\"+baslik_str+"_"+baslik_str2+"_"+list[q]);
				BufferedReader in = new BufferedReader(
	                    new InputStreamReader(new FileInputStream(
	                            orj_file), Charset.forName("UTF-8")));
	        	Writer out = new BufferedWriter(
	                    new OutputStreamWriter(
	                            new FileOutputStream(new_file), "UTF-8"));
	        	// Copies one char at a time; both sides use UTF-8, so the text is carried over
	        	// unchanged.
	        	int c=0;
	        	while((c = in.read()) != -1)
	        		out.write(c);
	        	in.close();
	        	out.close();
			}
			
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Appends each bulgular word with the roots of all of its analyses, or COZUMLENEMEDI, one word
	 * per line.
	 */
	public static void tumKelimeler()
	{
		RaporKisim baslik = new RaporKisim();
        RaporKisim klinik_bilgi = new RaporKisim();
        RaporKisim bulgular = new RaporKisim();
        RaporKisim sonuc = new RaporKisim();
        Zemberek z = new Zemberek( new TurkiyeTurkcesi() );
        try{
        	
        		File dir = new File("D:\\eclipse\\yepyeni");
			    String list[] = dir.list();
			    File kelimeDosyasi = new File("D:\\eclipse\\tumKelimeler.txt");
			    BufferedWriter bw = new BufferedWriter(
			            new OutputStreamWriter(new FileOutputStream(kelimeDosyasi, true)));
			    for(int q=0; q<list.length; q++)
		    {
		    		File rapor_file = new File("D:\\eclipse\\yenidata\\"+list[q]);
					RRapor rapor = new RRapor(rapor_file);
					Preprocessor pr = new Preprocessor(rapor);
					pr.preprocess();
			        baslik = rapor.getBaslik();
			        klinik_bilgi = rapor.getKlinik_bilgi();
			        bulgular = rapor.getBulgular();
			        sonuc = rapor.getSonuc();
			        System.out.println("---------rapor: "+list[q]);	        
			        for(int i=0; i<bulgular.size(); i++)
			        {
			        	for(int k=0; k<bulgular.get(i).size(); k++)
			        	{			        		
			        			bw.write(bulgular.get(i).get(k).getIcerik()+" | ");
			        			if(bulgular.get(i).get(k).zemberekCozumledi())
			            		{
			        				Kelime kelimeler[] = z.kelimeCozumle(bulgular.get(i).get(k).getIcerik());
			            			for(int f=0; f<kelimeler.length; f++)
			                    		bw.write(kelimeler[f].kok()+" | ");
			            			bw.write("\n");
			            		}
			        			else
			            			bw.write("COZUMLENEMEDI\n");
			        	}
			        }
		    }
			    bw.close();
			    return;
        		
        }catch(Exception e)
        {
        	e.printStackTrace();
        }


    
	}
	/**
	 * Appends each bulgular sentence's yuklem with its root, or COZUMLENEMEDI.
	 */
	public static void yuklemler()
	{
		RaporKisim baslik = new RaporKisim();
        RaporKisim klinik_bilgi = new RaporKisim();
        RaporKisim bulgular = new RaporKisim();
        RaporKisim sonuc = new RaporKisim();
        Zemberek z = new Zemberek( new TurkiyeTurkcesi() );
        // Used with matches, so the root must equal one of these exactly.
        Pattern p = Pattern.compile("(et|eyle|yap|kıl|ol|buyur)");
        try{
        	File dir = new File("D:\\eclipse\\yepyeni");
		    String list[] = dir.list();
		    File yuklems = new File("D:\\eclipse\\yuklemler.txt");
		    BufferedWriter bw = new BufferedWriter(
		            new OutputStreamWriter(new FileOutputStream(yuklems, true)));
		    for(int q=0; q<list.length; q++)
		    {
		    	File rapor_file = new File("D:\\eclipse\\yepyeni\\"+list[q]);
				RRapor rapor = new RRapor(rapor_file);
				Preprocessor pr = new Preprocessor(rapor);
				pr.preprocess();
		        baslik = rapor.getBaslik();
		        klinik_bilgi = rapor.getKlinik_bilgi();
		        bulgular = rapor.getBulgular();
		        sonuc = rapor.getSonuc();
		        System.out.println("---------rapor: "+list[q]);	        
		        for(int i=0; i<bulgular.size(); i++)
		        {
		        	if(bulgular.get(i).getYuklem().zemberekCozumledi())
		        	{
		        		String kok = bulgular.get(i).getYuklem().getKok();
		        		Matcher ma = p.matcher(kok);
		        		// For these roots the preceding word is written as well, except in the
		        		// first sentence.
		        		if(ma.matches() && i!=0)
		        			bw.write(bulgular.get(i).getYuklemOncesi().getIcerik()+" ");
		        		bw.write(bulgular.get(i).getYuklem().getIcerik()+" | ");
		        		bw.write(bulgular.get(i).getYuklem().getKok()+"\n");	        			
		        	}
		        	else
	        			bw.write(bulgular.get(i).getYuklem().getIcerik()+" | "+"COZUMLENEMEDI\n");
		        	System.out.println(bulgular.get(i).getYuklem().getIcerik());
		        }
		    }
		    bw.close();
		    return;
        		
       
        }catch(Exception e)
        {
        	e.printStackTrace();
        }
	}
	/**
	 * These casts throw ClassCastException on a mismatch; topluRaporGom checks the class name
	 * before calling them.
	 */
	public static Problem_Bulgusu getExtracted_problem(Data d)
	{
		return (Problem_Bulgusu) d;
	}
	public static Yapi_Bulgusu getExtracted_yapi(Data d)
	{
		return (Yapi_Bulgusu) d;
	}
	public static Olcum_Bulgusu getExtracted_olcum(Data d)
	{
		return (Olcum_Bulgusu) d;
	}
	public static Rapor getExtracted_rapor(Data d)
	{
		return (Rapor) d;
	}
	public static void topluRaporGom()
	{
		
		String outDir = "blabla";
	    // Reports are read from outDir after the archive is passed to ZipReader.read with it.
	    ZipReader.read("D:/eclipse/grup11.zip", outDir);
		File dir = new File(outDir);
		String list[] = dir.list();
		
		
		for(int q=0; q<list.length; q++)
	    {
			Runtime run = Runtime.getRuntime();
			System.out.println("free space " + run.freeMemory()/1024);
	    	System.out.println("ANALYZING "+outDir+"/"+list[q]);
			RRapor rapor = new RRapor(outDir+"/"+list[q]);
			Preprocessor pr = new Preprocessor(rapor);
			pr.preprocess();
			AnlamsalIliskilendirici ai = new AnlamsalIliskilendirici(rapor);
	        ai.iliskilendir();
	        rapor.data = Finalizer.databaseTablolariniOlusturVeDon(rapor);         
            Vector<Data> bulgu_similarity = new Vector<Data>();
            
           
            for(int i=0; i<rapor.data.size(); i++){
               	Class<?> cl = rapor.data.get(i).getClass();
               	// Every data object goes to the index list, whichever class it has.
               	bulgu_similarity.add(rapor.data.get(i));
               	String clName = cl.getName();
               	// Class names must match exactly; a subclass of these types is not stored.
               	if(clName.equals("dbase.Problem_Bulgusu"))
               		Database.getInstance().gomProblemBulgusu(getExtracted_problem(rapor.data.get(i)));
               	else if(clName.equals("dbase.Yapi_Bulgusu"))
               		Database.getInstance().gomYapiBulgusu(getExtracted_yapi(rapor.data.get(i)));
               	else if(clName.equals("dbase.Rapor"))
               		Database.getInstance().gomRapor(getExtracted_rapor(rapor.data.get(i)));
               	else if(clName.equals("dbase.Olcum_Bulgusu"))
               		Database.getInstance().gomOlcumBulgusu(getExtracted_olcum(rapor.data.get(i)));                   		
               }
            // Called once per report after all its gom calls; the returned value is the id the
            // index entry uses.
            int rID = Database.getInstance().aktar();
            LuceneUse.indexReport(rID, bulgu_similarity);
            // Free memory is printed and a collection requested per report to follow memory use
            // over a long batch.
            System.gc();
	    }
		
	}
	/**
	 * Same directory walk as topluRaporGom but stops after preprocess, reading files already in
	 * blabla.
	 */
	public static void topluRaporGom2()
	{
		
		String outDir = "blabla";
		
		File dir = new File(outDir);
		String list[] = dir.list();
		
		
		for(int q=0; q<list.length; q++)
	    {
			Runtime run = Runtime.getRuntime();
			System.out.println("free space " + run.freeMemory()/1024);
			
			File rapor_file = new File("blabla/"+list[q]);
			System.out.println("ANALYZING "+list[q]);
			RRapor rapor = new RRapor(rapor_file);
			Preprocessor pr = new Preprocessor(rapor);
			pr.preprocess();
            System.gc();
	    }
		
	}
	/**
	 * Words Zemberek could not resolve come back unchanged; the others are rebuilt from their root
	 * with ISIM_KALMA_DE added after their suffixes.
	 */
	private static MyKelime de_da_Ekle(MyKelime kelime){
		if(!kelime.zemberekCozumledi)
			return kelime;
	    TurkceDilBilgisi tdb = new TurkceDilBilgisi(new TurkiyeTurkcesi());
		List<Ek> myEkler = kelime.ekler();
	    myEkler.add(tdb.ekler().ek("ISIM_KALMA_DE"));
	    String yeniKelime = z.kelimeUret(kelime.kok(), myEkler);
	    return new MyKelime(yeniKelime);
	}
	public static void main(String [ ] args)
    {        
        RaporKisim baslik = new RaporKisim();
        RaporKisim klinik_bilgi = new RaporKisim();
        RaporKisim bulgular = new RaporKisim();
        RaporKisim sonuc = new RaporKisim();
        try{
        	File file = new File("D:\\eclipse\\2903.txt");
        	RRapor rapor = new RRapor(file);
			Preprocessor pr = new Preprocessor(rapor);
			// Set before preprocess so this run uses spell checking.
			Preprocessor.setSpellChecking(true);
			pr.preprocess();
	        baslik = rapor.getBaslik();
	        klinik_bilgi = rapor.getKlinik_bilgi();
	        bulgular = rapor.getBulgular();
	        sonuc = rapor.getSonuc();
			        System.out.println("--BASLIK--");
			        for(int i=0; i<baslik.size(); i++)
			            System.out.println(baslik.get(i).toString()+"\n");
			        System.out.println("--KLINIK BILGI--");
			        for(int i=0; i<klinik_bilgi.size(); i++)
			            System.out.println(klinik_bilgi.get(i).toString()+"\n");
			        System.out.println("--BULGULAR--");
			        for(int i=0; i<bulgular.size(); i++)
			            System.out.println(bulgular.get(i).toString()+"\n");
			        System.out.println("--BULGULAR--");
			        for(int i=0; i<bulgular.size(); i++)
			        {
			        	for(int k=0; k<bulgular.get(i).size(); k++)
			        	{			        		
			            	System.out.println(bulgular.get(i).get(k).getIcerik()+" "+bulgular.get(i).get(k).anlamtipi+" "+bulgular.get(i).get(k).isKelimeGrubu);
			        	}
			        }
			        System.out.println("--SONUC--");
			        for(int i=0; i<sonuc.size(); i++)
			            System.out.println(sonuc.get(i).toString()+"\n");
        
			        Kelime kelimeler[] = z.kelimeCozumle("mediastende");
					// Uses kelimeler[0], so a word with no analysis throws and lands in the catch
					// below.
					for(int t=0;t<kelimeler[0].ekler().size(); t++)
						System.out.println(kelimeler[0].ekler().get(t).ad());
					for(int f=0; f<kelimeler.length; f++){
	    				System.out.println(kelimeler[f].kok());
	    			}
					System.out.println(kelimeler[0].sonEk().ad());
	        

        }catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
  }
