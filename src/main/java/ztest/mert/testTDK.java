package ztest.mert;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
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

public class testTDK {
	
	private static BufferedReader reader;
	
	private static List<Cumle> cumleler=new ArrayList();
	
	private static RaporKisim baslik=new RaporKisim();
	private static RaporKisim klinik_bilgi=new RaporKisim();
	private static RaporKisim bulgular=new RaporKisim();
	private static RaporKisim sonuc=new RaporKisim();
	
	private static Zemberek z = new Zemberek(new TurkiyeTurkcesi());
	
	private static void bilesik_cumlede_hastalik_bul(RaporKisim bulgular) {

		for (int i=0;i<bulgular.size();i++){
			
			for (int k=0;k<bulgular.get(i).size();k++){
			
				String kelime=bulgular.get(i).get(k).icerikStr();
				
				if (kelime.equals("olup")){
					
					String onceki_kelime=bulgular.get(i).get(k-1).icerikStr();
					String oncekinin_koku=kok_bul(bulgular.get(i).get(k-1).icerikStr());
					
					if (onceki_kelime.equals("normal")) {
						
						System.out.print("hastal\ufffdk yok burda-->");
				    	 
						for (int j=0;j<k-1;j++){
					    	 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
					    	
					     }
						
						 System.out.println("normal! (bilesik cumleden bulundu)");
						 
					}
					
					else if (oncekinin_koku.equals("sapta")| oncekinin_koku.equals("izle")| oncekinin_koku.equals("var")
							| oncekinin_koku.equals("g\ufffdr") | oncekinin_koku.equals("rastla")){
						
						if (olumlumu(onceki_kelime)) {
							
							 System.out.print("hastal\ufffdk bulundu-->");
					    	 
							 for (int j=0;j<k-1;j++){
						    	 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
						     }

				    	 	 System.out.println("var aman ha!!(bilesik cumleden bulundu)");

					     }
					     
					     else {
					    	 System.out.print("hastal\ufffdk yok burda-->");
					    	 
					    	 for (int j=0;j<k-1;j++){
					    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
						     }
					    	 
						     System.out.println("falan yok!(bilesik cumleden bulundu)");
					     }
				}
					
					
			 }			
			 
		  } 
	   }

	   
	}
	
	private static void hastalik_bul(RaporKisim bulgular) {
		
		for (int i=0;i<bulgular.size();i++){
			
			boolean bilesik_cumle=false;
			int ikinci_cumlenin_basi=0;

			
			//bileþik cumle kontrolu
			for (int k=0;k<bulgular.get(i).size();k++){
				
				String kelime=bulgular.get(i).get(k).icerikStr();
				
				
				if (kelime.equals("olup")| kelime.equals("olup,")){
					bilesik_cumle=true;
					ikinci_cumlenin_basi=k+1;

				}
			}

			
			String yuklem=yuklem_bul(bulgular.get(i));
			
			String kok=kok_bul(yuklem);
			

			
			if (kok.equals("sapta")| kok.equals("izle")| kok.equals("var") | kok.equals("g\ufffdr") | kok.equals("rastla")){
				
		     if (olumlumu(yuklem)) {
		    	 
		    	 System.out.print("hastal\ufffdk bulundu-->");
		    	 
		    	 if (bilesik_cumle){
		    		 
		    		 for (int j=ikinci_cumlenin_basi;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
		    	 
		    	 else{
		    	 
			    	 for (int j=0;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }

	    	 	 System.out.println("var aman ha!!");

		     }
		     
		     else {
		    	 System.out.print("hastal\ufffdk yok burda-->");
		    	 
		    	 if (bilesik_cumle){
		    		 
		    		 for (int j=ikinci_cumlenin_basi;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
		    	 
		    	 else{
		    	 
			    	 for (int j=0;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
		    	 
		    	
			     System.out.println("falan yok!");
		     }
			}
		     
		     else if (kok_bul(yuklem).equals("normal")){
		    	
		    	System.out.print("hastal\ufffdk yok burda-->");
		    	
		    	if (bilesik_cumle){
		    		 
		    		 for (int j=ikinci_cumlenin_basi;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
		    	 
		    	 else{
		    	 
			    	 for (int j=0;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
		    	 
		     	System.out.println("normal, sorun yok!");
		     }
		     
		     else if (kok_bul(yuklem).equals("yok")){
		    	
		    	System.out.print("hastal\ufffdk yok burda-->");
		    	
		    	if (bilesik_cumle){
		    		 
		    		 for (int j=ikinci_cumlenin_basi;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
		    	 
		    	 else{
		    	 
			    	 for (int j=0;j<bulgular.get(i).size()-1;j++){
			    		 System.out.print(bulgular.get(i).get(j).icerikStr()+" ");
				     }
		    	 }
			    	 
		     	System.out.println("falan yok!");
		     }
		     
		     else {
		    	 System.out.println("y\ufffdklem tan\ufffdnmad\ufffd:"+yuklem);
		     }
		  }		
	}

	
	private static boolean olumlumu(String yuklem) {
		
		Kelime[] kelimeler = z.kelimeCozumle(yuklem);
		
		List<Ek> ekler=kelimeler[0].ekler();
		
		for (int i=0; i<ekler.size();i++){
		    	
			
			String ek=ekler.get(i).ad();
			
			
			if (ek.equals("FIIL_OLUMSUZLUK_ME")) return false;
						
		}
		
		
    	return true;
		
	}

	private static String kok_bul(String kelime) {
		 
		Kelime[] kelimeler = z.kelimeCozumle(kelime);
	    return kelimeler[0].kok().icerik();
	}

	private static String yuklem_bul(Cumle cumle) {
		
		
		return cumle.get(cumle.size()-1).icerikStr();

	}

	private static void cumle_bul() throws IOException {
		
		Cumle cumle=new Cumle();
		
		  try
		  {	  
		    reader = new BufferedReader( new FileReader 
	    		("raporlar\\rapor1.txt"));
		    
		    String satir = null;
		    
			while ( (satir = reader.readLine()) != null)
		    {
				
				
			   StringTokenizer tokenizer= new StringTokenizer(satir);
			   
			   while (tokenizer.hasMoreElements()){
				   
				   String kelime_str=tokenizer.nextToken();
				   
				   
				   if ( kelime_str.charAt(kelime_str.length()-1) !='.'){
					   
					   Kelime[] kelimeler = z.kelimeCozumle(kelime_str);
					   
					   if (kelimeler.length!=0){
						   MyKelime m=new MyKelime(kelimeler[0]);
						   m.setZemberekCozumledi(true);
						   cumle.kelimeEkle(m);  
					   }
					   else {
						   MyKelime m=new MyKelime();
						   m.setZemberekCozumledi(false);
						   m.cozumlenemeyen_icerik=kelime_str;
						   cumle.kelimeEkle(m);  
					   }
					 				   
				   }
				  
				   else {
					   
					   Kelime[] kelimeler = z.kelimeCozumle(kelime_str.substring(0,kelime_str.length()-1));

					   if (kelimeler.length!=0){
						   MyKelime m=new MyKelime(kelimeler[0]);
						   m.setZemberekCozumledi(true);
						   cumle.kelimeEkle(m);  
					   }
					   else {
						   MyKelime m=new MyKelime();
						   m.setZemberekCozumledi(false);
						   m.cozumlenemeyen_icerik=kelime_str.substring(0,kelime_str.length()-1);
						   cumle.kelimeEkle(m);  
					   }
					   
					   
					   cumleler.add(cumle);
					   cumle=new Cumle();  
					   
				   }	
			   }	   
			}
			if (cumle.size() > 0)
				cumleler.add(cumle);
			reader.close();
		  }
		  catch (Exception e){ throw e; }  
	}	
	
	public static void main(String[] args) throws IOException {
		
		cumle_bul();
		
		for (int i=0;i<cumleler.size();i++){
			for (int k=0;k<cumleler.get(i).size();k++){
				System.out.println(cumleler.get(i).get(k).getIcerik());
			}
			System.out.println("");
		}
		
//      raporun baþlýk kýsmýný bul		
		
        	 Cumle k_bilgi_cumle=new Cumle();
			 Cumle baslik_cumle=new Cumle();			
			 
			 for (int k=0; !cumleler.isEmpty() && k<cumleler.get(0).size(); k++){
				 MyKelime new_kelime=cumleler.get(0).get(k);				 
				 if (new_kelime.getIcerik().equals("klinik")){
					 if (cumleler.get(0).get(k+2).getIcerik().toUpperCase().equals("BULGULAR")
							 | cumleler.get(0).get(k+2).getIcerik().toUpperCase().equals("TEKN\ufffdK")) 
						 	break;
					 else {
						 k_bilgi_cumle.kelimeEkle(cumleler.get(0).get(k+2));
						 while(true) {
							 if (cumleler.get(0).size()==k+3) break;
							 else if (cumleler.get(0).get(k+3).icerikStr().toUpperCase().equals("BULGULAR")
										 | cumleler.get(0).get(k+3).icerikStr().toUpperCase().equals("TEKN\ufffdK")){		 
								 break;
							 }
							 k_bilgi_cumle.kelimeEkle(cumleler.get(0).get(k+3));
							 k++;
						 }
					 }
					 break;
				 }
				 else { 
					 baslik_cumle.kelimeEkle(new_kelime);
				 }		 
			 }
			 
			 klinik_bilgi.cumleEkle(k_bilgi_cumle);
			 baslik.cumleEkle(baslik_cumle);
			 
	 	     boolean bulgular_devam=false;
			 for(int i=0; i<cumleler.size(); i++){
				 
				 if (cumleler.get(i).get(0).icerikStr().toUpperCase().equals("SONUÇ")){
					 Cumle c=new Cumle();
					 c.cumle_yarat(cumleler.get(i).getKelimeler().subList(1, cumleler.get(i).size()));
					 sonuc.cumleEkle(c); 
					 break;
				 }			 
				 
				 if (bulgular_devam) bulgular.cumleEkle(cumleler.get(i)); 
				 
				 for (int k=0; k<cumleler.get(i).size(); k++){
					 String new_kelime=cumleler.get(i).get(k).icerikStr();
					 if (new_kelime.toUpperCase().equals("BULGULAR")){
						 bulgular_devam=true;
						 Cumle c=new Cumle();
						 c.cumle_yarat(cumleler.get(i).getKelimeler().subList(k+1,cumleler.get(i).size())); 
						 bulgular.cumleEkle(c);
					 }	
				 }			 
			 }
		 
         System.out.println("--BASLIK--");
		 
		 for (int i=0; i<baslik.size(); i++){		 		 
			System.out.println(baslik.get(i).toString());
		 }
		 
		 System.out.println("");
		 System.out.println("--KLINIK BILGI--");

		 for (int i=0; i<klinik_bilgi.size(); i++){
		 		 
			System.out.println(klinik_bilgi.get(i).toString());
		 }
		 		 
		 System.out.println("");
		 System.out.println("--BULGULAR--");
		 
		 for (int i=0; i<bulgular.size(); i++){		 		 
			System.out.println(bulgular.get(i).toString());
			System.out.println("");
		 }
		 
		 System.out.println("--SONUC--");
		 
		 for (int i=0; i<sonuc.size(); i++){	
			
			System.out.println(sonuc.get(i).toString());
			System.out.println("");
		 }
		        		
		        	}
}
