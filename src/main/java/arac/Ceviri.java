/*
 * Holds a Turkish term, its English equivalent and a category, compared by value. equals, hashCode
 * and compareTo all read the three strings, so they must be non-null first; the no-argument
 * constructor leaves them null.
 */
package arac;

// Türkçe terim, ingilizce karsiligi ve kategorisi.
class Ceviri implements Comparable<Ceviri>
{
    String turkce, ingilizce, kategori;
    public Ceviri() { 
    	kategori=null;
    	ingilizce=null;
    	turkce=null;
    }
	public Ceviri(String turkce, String ingilizce, String kategori) {
		
		this.turkce = turkce;
		this.ingilizce = ingilizce;
		this.kategori = kategori;
	}
    public String toString()
    {	return turkce + " | "+ ingilizce+" | "+kategori;
    }
    
    public boolean equals(Object o) {
    	if(!(o instanceof Ceviri)) return false;
		Ceviri t = (Ceviri) o;
		if ((this != t ) && 
			(!t.ingilizce.equals(ingilizce)||
			!t.turkce.equals(turkce)||
			!t.kategori.equals(kategori)))
			return false;
		else return true;
    }
    public int hashCode() {
    	// Combines the three hashes with multiplier 37 over the same fields equals compares, so
    	// equal objects hash alike.
    	int hashCode = ingilizce.hashCode();
    	hashCode = turkce.hashCode() + hashCode * 37;
    	hashCode = kategori.hashCode() + hashCode * 37;
    	return hashCode;
    }
	@Override
	public int compareTo(Ceviri c) {
		// Sorts by Turkish term, then English, then category.
		int x = turkce.compareTo(c.turkce);
		if (x != 0) return x;
		x = ingilizce.compareTo(c.ingilizce);
		if (x != 0) return x;
		return kategori.compareTo(c.kategori);
	}
}
