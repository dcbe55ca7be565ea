/*
 * Pairs name with pop, which the constructor takes from its comment argument. Sorting compares
 * name alone while equals also needs pop to match, so two tokens can tie in order yet differ; this
 * shapes the duplicate pass in createEugloss.
 */
package ztest.mert;

import yapi.Pos;

class Token implements Comparable {
    
    String  name;
    String  pop;
    Pos     pos;

     
    public Token(String name, String comment) {
        super();
        this.name = name;
        this.pop = comment;
    }
    
    public Token() {
    }

    public int compareTo(Object o) { 
    	 return this.name.compareTo(((Token)o).name);
    }
    public boolean equals(Object o){
    	Token t = (Token)o;
    	if(this.name.equals(t.name) && this.pop.equals(t.pop))
    		return true;
    	else
    		return false;
    }
 
    public String toString() {
        return name+" | "+pop;
    }
}
