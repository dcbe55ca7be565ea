/*
 * Stores the ordered Cumle sentences of one report part and lets callers add, insert, replace or
 * read them by index, flatten their words, or join their text.
 */
package yapi;

import java.util.List;
import java.util.Vector;

public class RaporKisim implements Cloneable {
	
	private Vector<Cumle> cumleler; 

	
	public RaporKisim() {
		cumleler = new Vector<Cumle>();
	}
	
	public void yuklemleriBul(){
	}
	
	public void kelimeGruplariniBul(){
	}
	
	/**
	 * Sentence words are appended in order; a list set to null through setCumleler gives an empty
	 * result.
	 */
	public List<MyKelime> tumKelimeler(){
		List<MyKelime> kelimeler = new Vector<MyKelime>();
		if( cumleler != null ){
			for (Cumle c : cumleler) {
				kelimeler.addAll(c.getKelimeler());
			}
		}else
		return kelimeler; 
		
		return kelimeler;
	}

	public RaporKisim clone() {
		 
		return null;
	}
	public Vector<Cumle> getCumleler() {
		return cumleler;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (Cumle c : cumleler)
			sb.append(c.toString());
		return sb.toString();
	}

	/**
	 * i may range from 0 to size(), where size() appends; later sentences shift up by one.
	 */
	public void insertCumleAt(Cumle c, int i) {
		cumleler.insertElementAt(c, i);
	}

	public void setCumleAt(Cumle c, int i) {
		cumleler.setElementAt(c, i);

	}

	public void setCumleler(Vector<Cumle> cumleler) {
		this.cumleler = cumleler;
	}

	public void cumleEkle(Cumle c) {
		cumleler.add(c);
	}
	 
	public Cumle get(int i){
		return cumleler.get(i);
	}

	public int size() {
		return cumleler.size();
	}

}
