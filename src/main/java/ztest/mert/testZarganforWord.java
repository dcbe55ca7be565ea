package ztest.mert;

import arac.Zargan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class testZarganforWord {
	
private static BufferedReader reader;
	
	private static BufferedWriter out;
	private static BufferedWriter out2;

	public static void main(String[] args) throws IOException {
		
		String kelime = null;
		int count=0;
		int bulunan=0;
		
		try{
		
			 FileWriter fstream = new FileWriter("raporlar\\zarganCevirdi.txt");
			 out = new BufferedWriter(fstream);
			 
			 FileWriter fstream2 = new FileWriter("raporlar\\zarganCeviremedi.txt");
			 out2 = new BufferedWriter(fstream2);
			 
			 reader = new BufferedReader( new FileReader 
		    		("raporlar\\cozumlenemeyenler.txt"));
		    
		    String satir = null;
			   
			while ((satir = reader.readLine()) != null){
			
				
				Thread.sleep(65000);
				kelime = Zargan.zarganCevir(satir);
				
			  if (kelime!=null &&!"".equals(kelime) ) {
				  out.write(satir+" |\t "+kelime+"\n");
				  System.out.println("aranan : "+satir+"   "+"kar\ufffd\ufffdl\ufffdk: "+kelime);
				  kelime=null;
				  bulunan++;
			  }
			  else {
				  count++;
				  System.out.println("bulamadi " + satir);
				  out2.write(satir+"\n");
			  }
			  	System.out.println(count+bulunan);
		  }
		 out.close();
		 out2.close();
		System.out.println("bulunamayan kelime sayisi "+count+"bulunan: "+bulunan);
		}catch (Exception e){
			out.close();
			out2.close();
			System.out.println("bulunamayan kelime sayisi "+count+"bulunan: "+bulunan);
			System.out.println("hata :: "+e.getMessage());
		}
	}
}
