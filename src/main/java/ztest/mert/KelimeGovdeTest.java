/*
 * Builds a MyKelime from one fixed string and prints its content, kok and govde to the console.
 */
package ztest.mert;

import yapi.MyKelime;

public class KelimeGovdeTest {
	
	public static void main(String[] args) {
		String s="\ufffdzellikler";
		MyKelime kelime = new MyKelime(s);
		
		System.out.println("kelime "+kelime.getIcerik());
		System.out.println("k\ufffdk "+kelime.getKok()+" g\ufffdvde "+kelime.govde());
		
		
	}

}
