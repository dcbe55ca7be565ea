/*
 * Calls createTables, then initialize, then one keyword query on the Database instance, printing
 * each returned number; any exception is printed with its stack trace.
 */
package database;

import java.util.Vector;

public class mertTest {

	public static void main(String[] args){
		try{
			Database test = Database.getInstance();
			test.createTables();
			test.initialize();
			Vector<Integer> temp = test.queryStringAnahtar("meme");
			for(int i = 0; i < temp.size(); i++){
				System.out.println(temp.get(i));
			}
		}catch(Exception ex){
			System.out.println("main hata");
			System.out.println("***Exception:\n" + ex);
			ex.printStackTrace();
		}
	}
}
