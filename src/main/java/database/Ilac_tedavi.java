/*
 * Holds one record's fields and returns them from toGrid as an eight-entry grid row.
 */
package database;

import java.sql.Date;
import java.util.Vector;

public class Ilac_tedavi extends Data{
	/* Tablonun karşılığı*/
	int ilac_tedavi_no;
	/*foreign key*/
	int rapor_no; 
	String rapor_bolum;
	String ilac_adi;
	Date baslangic_tarih;
	String bolge;
	String sure;
	Boolean oneriMi;
	
	/**
	 * Row order differs from declaration order: rapor_no comes before ilac_tedavi_no and oneriMi
	 * before sure; ints are boxed and null fields stay null.
	 */
	Vector toGrid(){
		Vector objeInfo = new Vector(); 
		objeInfo.add(rapor_no);			
		objeInfo.add(ilac_tedavi_no); 			
		objeInfo.add(ilac_adi);			
		objeInfo.add(rapor_bolum);			
		objeInfo.add(bolge);		
		objeInfo.add(oneriMi);
		objeInfo.add(sure);			
		objeInfo.add(baslangic_tarih); 			
		
		return objeInfo;
	}
}
