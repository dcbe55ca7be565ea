/*
 * Gets a Database through getInstance and calls createTables, printing any exception and its stack
 * trace rather than rethrowing it.
 */
package ztest.mert;

import dbase.Database;

public class dbaseTest {
	
	public static void main(String[] args) {
		try {
			Database test =  Database.getInstance();
	        test.createTables();

		  }
			catch (Exception ex) {
				System.out.println("main hata");
	            System.out.println("***Exception:\n" + ex);
	            ex.printStackTrace();
	        }
		}
}
