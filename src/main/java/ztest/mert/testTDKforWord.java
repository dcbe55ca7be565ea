package ztest.mert;

import arac.Tdk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;

public class testTDKforWord {
	
private static BufferedReader reader;
	
	private static BufferedWriter out;
	private static BufferedWriter out2;
	
	
	
	public static void main(String[] args) {
		String kelime = null;
		int count=0;
		int bulunan=0;
		
		try{
			 FileWriter fstream = new FileWriter("raporlar\\tdkCevirdi.txt");
			 out = new BufferedWriter(fstream);
			 
			 FileWriter fstream2 = new FileWriter("raporlar\\tdkCeviremedi.txt");
			 out2 = new BufferedWriter(fstream2);
			 
			 reader = new BufferedReader( new FileReader 
		    		("raporlar\\cozumlenemeyenler.txt"));
		    
		    String satir = null;
			   
			while ((satir = reader.readLine()) != null){
			   
				kelime = Tdk.tdkIngilizceyeCevir(satir);
				
			  if (kelime!=null && !"".equals(kelime) ) {
				  out.write("aranan : "+satir+"   "+"kar\ufffd\ufffdl\ufffdk: "+kelime+"\n");
				  kelime=null;
				  bulunan++;
			  }
			  else {
				  count++;
				  out2.write(satir+"\n");
				  
			  }
			  
		  }
		 out.close();
		 out2.close();
		  
		System.out.println("bulunamayan kelime sayisi "+count+"bulunan: "+bulunan);
		}catch (Exception e){
			System.out.println("hata var");
		}
			
	}
			
}
