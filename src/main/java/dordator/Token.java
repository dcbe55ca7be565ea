/*
 * Pairs a name with a pop string and a Pos; sorting compares names only, while equality also
 * requires a matching pop, and pos affects neither.
 */
package dordator;

import yapi.Pos;

class Token implements Comparable {
	
	public Token(String string, String string2) {
		name = string;
		pop = string2;
	}
	public Token() {
	}
	String name;
	String pop;
	Pos pos;

	@Override
	public int compareTo(Object o) {
		return name.compareTo(((Token)o).name);
	}

	@Override
	public boolean equals(Object o) {
		Token t = (Token) o;
		if(name.equals(t.name)) {
			if(pop.equals(t.pop)) return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		return name + " | " + pop;
	}
}
