/*
 * Pairs a name with a pop string; tokens sort by name alone but are equal only when name and pop
 * both match.
 */
package ztest.soner;

import yapi.Pos;

class Token implements Comparable{
	String name;
	String pop;
	Pos pos;
	public Token(String s, String p )
	{
		name = s;
		pop = p;
	}
	public Token(){}
	@Override
	public int compareTo(Object o) {
		return name.compareTo(((Token)o).name);
	}
	@Override
	public boolean equals(Object o)
	{
		
		Token t = (Token) o;
		if(name.equals(t.name) && pop.equals(t.pop))
			return true;
		return false;
	}
	@Override
	public String toString()
	{
		return name+" | "+pop;
	}
}
