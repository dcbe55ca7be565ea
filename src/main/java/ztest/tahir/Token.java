/*
 * Pairs a name string with a pop string. compareTo orders by name alone, while equals also
 * requires pop to match, and toString joins them as "name | pop".
 */
package ztest.tahir;

import yapi.Pos;

class Token implements Comparable<Token>{
	String name;
	String pop;
	Pos pos;
	
	public Token( String w, String popular )
	{
		name = w;
		pop = popular;
	}
	
	public Token(){}
	
	public int compareTo( Token t )
	{
		return name.compareTo(t.name);
	}
	
	@Override
	public boolean equals( Object o )
	{
		if( ! ( o instanceof Token ) )
			return false;
		
		Token t = (Token)o;
		if( name.equals(t.name) && pop.equals(t.pop) )
			return true;
		return false;
	}
	
	public String toString()
	{
		return name+" | "+pop;
	}
}
