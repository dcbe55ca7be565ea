/*
 * Holds one record's fields and returns them from toGrid as a ten-entry grid row.
 */
package database;

import java.sql.Date;
import java.util.Vector;

/* Tablonun karşılığı*/
public class Islem extends Data{
	int islem_no;
	/*foreign key*/
	int rapor_no; 
	String rapor_bolum;
	String islem_adi;
	Date baslangic_tarih;
	String bolge;
	String aygit;
	String sure;
	String aciklama;
	Boolean oneriMi;
	
	/**
	 * rapor_no leads ahead of islem_no and baslangic_tarih comes last; moving an add shifts every
	 * later column position.
	 */
	Vector toGrid(){
		Vector objeInfo = new Vector(); 
		objeInfo.add(rapor_no);			
		objeInfo.add(islem_no); 			
		objeInfo.add(islem_adi);			
		objeInfo.add(rapor_bolum);			
		objeInfo.add(bolge);		
		objeInfo.add(aygit);		
		objeInfo.add(sure);			
		objeInfo.add(aciklama); 	
		objeInfo.add(oneriMi);
		objeInfo.add(baslangic_tarih);		
		
		return objeInfo;
	}
}
