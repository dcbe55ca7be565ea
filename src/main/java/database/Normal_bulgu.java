/*
 * Holds one record's fields and returns them from toGrid as an eight-entry row.
 */
package database;

import java.sql.Date;
import java.util.Vector;

/* Tablonun karşılığı*/
public class Normal_bulgu extends Data{
	int bulgu_no;
	/*foreign key*/
	int rapor_no; 
	String rapor_bolum;
	String bulgu;
	String nitelik;
	String bolge;
	String kesinlik;
	Date tesbit_tarih;
	
	/**
	 * rapor_no precedes bulgu_no and tesbit_tarih is last; unset ints appear as 0 and unset object
	 * fields as null.
	 */
	Vector toGrid(){
		Vector objeInfo = new Vector(); 
		objeInfo.add(rapor_no);			
		objeInfo.add(bulgu_no); 			
		objeInfo.add(bulgu);			
		objeInfo.add(rapor_bolum);			
		objeInfo.add(bolge);		
		objeInfo.add(nitelik);		
		objeInfo.add(kesinlik);			
		objeInfo.add(tesbit_tarih); 			
		
		return objeInfo;
	}
}
