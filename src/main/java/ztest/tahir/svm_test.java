/*
 * Reads training data whose lines are a target token followed by feature:value tokens, and prints
 * for each line a running number, the target's sign and the sum of its values. sortWords
 * separately writes a word list in sorted order.
 */
package ztest.tahir;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

public class svm_test {
	
	/**
	 * Every svm_test equals every other instance, so sortWords finally prints true.
	 */
	public boolean equals( Object o )
	{
		if( !(o instanceof svm_test ) )
			return false;
		return true;
	}
	
	public static void sortWords() throws IOException
	{
		File f2 = new File( "d:/belgelerim/ders/proje/svm/svm_light/example1/words" );
		BufferedReader in = null ;
		BufferedWriter out = new BufferedWriter( new FileWriter( "d:/belgelerim/ders/proje/svm/svm_light/example1/words_sorted" ) );
		
		Vector<String> vec = new Vector<String>(10000);
		try {
			in = new BufferedReader( new FileReader(f2) );
		} catch (FileNotFoundException e) {
			// After this, in stays null and the readLine below throws NullPointerException.
			e.printStackTrace();
		}
		
		String s;
		while( (s = in.readLine()) != null )
			vec.add(s);
		
		Collections.sort(vec);
		
		int vec_size = vec.size();
		for (int i = 0; i < vec_size; i++)
			out.write( vec.elementAt(i)+'\n' );
		
		out.flush();
		out.close();
		System.out.println( new svm_test().equals( new svm_test() ) );
	}
	
	public static void main( String[] args ) throws IOException 
	{
		BufferedReader in =null,in2=null;
		File f = new File( "d:/belgelerim/ders/proje/svm/svm_light/example1/train.dat" );
		try {
			in = new BufferedReader( new FileReader(f) );
			in2 = new BufferedReader( new FileReader( "d:/belgelerim/ders/proje/svm/svm_light/example1/predictions" ) );
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		String s;
		// Numbering starts at 1 and grows only when a line is printed.
		int num_train=1;
		int num_incorrect=0;
		while( (s = in.readLine()) != null )
		{
			StringTokenizer st = new StringTokenizer( s );
			// A blank line makes nextToken throw NoSuchElementException.
			String tok, target_token = st.nextToken();
			int index_colon;
			
			int target;
			double sum=0;
			
			// sum the feature values, then print the target and the sum
			do
			{
				if( ! st.hasMoreTokens() )
				{
					// Only the first character counts: "+1" gives 1, "-1" gives -1, and "1" gives
					// 0.
					switch( target_token.charAt(0) )
					{
					case '+':
						target = 1;
						break;
					case '-':
						target = -1;
						break;
					default:
						target = 0;
						break;
					}
					System.out.println( (num_train++) + ": " + target +", "+ sum );
					break;
				}
				tok = st.nextToken();
				// Parses the text after the first colon, so "3:0.5" adds 0.5. A token without a
				// colon has index -1, so the whole token is parsed.
				index_colon = tok.indexOf(':');
				try
				{
					sum += Double.parseDouble( tok.substring(index_colon+1) );
				}catch (NumberFormatException e)
				{
					// A non-numeric value abandons the line without printing it or advancing
					// num_train.
					break;
				}
			}while(  true  );
		}
		
	}
}
