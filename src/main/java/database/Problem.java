/*
 * Holds one record's fields and returns them from toGrid as a ten-entry row.
 */
package database;

import java.sql.Date;
import java.util.Vector;

/* Tablonun karşılığı*/
public class Problem extends Data{

	int problem_no;
	/*foreign key*/
	int rapor_no; 
	String rapor_bolum;
	String problem;
	String bolge;
	String alt_bolge;
	String derece;
	String kesinlik;
	String aciklayicilar;
	Date tesbit_tarih;
	
	/**
	 * rapor_no leads, aciklayicilar comes right after problem, and rapor_bolum comes after
	 * alt_bolge, so row order differs from field order.
	 */
	Vector toGrid(){
		Vector objeInfo = new Vector(); 
		objeInfo.add(rapor_no);			
		objeInfo.add(problem_no); 			
		objeInfo.add(problem);
		objeInfo.add(aciklayicilar);
		objeInfo.add(bolge);			
		objeInfo.add(alt_bolge);			
		objeInfo.add(rapor_bolum);			
		objeInfo.add(derece);			
		objeInfo.add(kesinlik);			
		objeInfo.add(tesbit_tarih); 			
		
		return objeInfo;
	}
}
