/*
 * Holds one record and returns it from toGrid as a four-entry row: problem_no, kiyas_no, the date,
 * then degisiklik.
 */
package database;

import java.sql.Date;
import java.util.Vector;

public class Kiyas extends Data{
	/* Tablonun karşılığı*/
	int kiyas_no;
	/*foreign key*/
	int problem_no; 
	Date kiyas_tarih;
	String degisiklik;
	
	Vector toGrid(){
		Vector objeInfo = new Vector(); 
		objeInfo.add(problem_no);
		objeInfo.add(kiyas_no); 
		objeInfo.add(kiyas_tarih);
		objeInfo.add(degisiklik);
		
		return objeInfo;
	}
}
