/*
 * Provides a main method that does nothing and returns immediately.
 */
package obtetec;

public class Sorgucu {

	public static void main(String[] args) {

	}

}
