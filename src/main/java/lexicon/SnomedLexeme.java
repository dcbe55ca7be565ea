/*
 * Snomed concept entry identified by its numeric id, with Turkish and English names plus parent
 * and ancestor ids.
 */
package lexicon;

/**
 *   Snomed concept entry
 *    'id parentid ancestorid tnomen'
 *
 */
public class SnomedLexeme extends AbstractLexeme{
	int  id,parentid,ancestorid;
	
	//Constructors
	SnomedLexeme(int id,int parentid,int ancestorid,String tnomen,String enomen){
		super(tnomen,enomen);
		this.id  = id; 
		this.parentid = parentid; 
		this.ancestorid = ancestorid;
	}
	SnomedLexeme(int id,int parentid,String tnomen,String enomen){
		super(tnomen,enomen);
		this.id  = id; 
		this.parentid = parentid; 
		// Without an ancestor id the parent doubles as ancestor.
		this.ancestorid = this.parentid;
	}
	public int hashCode(){return id;}
	/**
	 * Equality and hashing use only id, so two entries with the same id match regardless of names.
	 */
	public boolean equals(Object o){
		if(o instanceof SnomedLexeme && ((SnomedLexeme)o).id == id)
			return true;
		return false;
	}
	
	public String toString(){return (new StringBuilder()).append(id)
	                          .append(" T: ").append(turkce)
	                          .append(" E: ").append(ingilizce)
	                         .toString();    
	}
}
