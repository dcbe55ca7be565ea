/*
 * Holds one record and returns its five fields from toGrid in declaration order, starting with
 * rapor_no.
 */
package database;

import java.sql.Date;
import java.util.Vector;

/* Tablonun karsiligi*/
public class Rapor extends Data{
	int rapor_no;
	String baslik;
	Date tarih;
	String doktor;
	String hasta;
	
	Vector toGrid(){
		Vector objeInfo = new Vector(); 
		objeInfo.add(rapor_no);			
		objeInfo.add(baslik); 			
		objeInfo.add(tarih);			
		objeInfo.add(doktor);			
		objeInfo.add(hasta);			
			
		
		return objeInfo;
	}
}
