/*
 * Mutable pair of public fields, ordered by an optional comparator or, when none is given, by the
 * natural order of first and then second.
 */
package arac.zivir;

import java.util.Comparator;

public class Tuple<T, S> implements Comparable<Tuple<T, S> > { 
    public T first;  
    public S second; 
    
    final Comparator<Tuple <T,S> > comparator;
    public Tuple(){
    	first = null;
    	second = null;
    	comparator = null;
    }
    
    public Tuple(T t, S s,Comparator<Tuple<T,S>> c) { 
        this.first = t;  
        this.second = s;  
        this.comparator = c;
    }
    
    public Tuple(T t, S s) { 
        this.first = t;  
        this.second = s;  
        this.comparator = null;
    }  
    
    /**
     * Needs both fields non-null; for a first hash of 2 and a second hash of 5 the result is
     * 2*37+5 = 79.
     */
    public int hashCode() { 
        return first.hashCode() * 37 + second.hashCode();  
    }
    
    public String toString() { 
        return first.toString() + " | " + second.toString();  
    }
   
    public boolean equals(Object o) { 
        if (!(o instanceof Tuple)) { 
            return false;
        }
        Tuple t = (Tuple) o;  
        if (this.first.equals(t.first) && this.second.equals(t.second)) { 
            return true;  
        } 
        return false;
    }
    public  int compareTo(Tuple<T, S> o) {
    	if(comparator != null)
    		return comparator.compare(this, o);
    	else{
    		// The casts throw ClassCastException when a field type is not Comparable; for (1,"b")
    		// against (1,"a") the firsts tie at 0, so the seconds decide and the result is
    		// positive.
    		int x = ((Comparable<T>) this.first).compareTo(o.first);
            if (x == 0) x = ((Comparable<S>) this.second).compareTo(o.second);
            return x;  
    	}            

    }
}
