package yapi;

import anlam.AnlamTipi;

import java.util.Vector;

/**
 * Kelime grupları cümle içinde kullanılmaktadır.
 */
public class KelimeGrubu implements Cloneable{
	
	/**
	 * No constructor sets this list; toString and size throw NullPointerException until
	 * setKelimeler is called.
	 */
	private Vector<MyKelime> kelimeler;
	private AnlamTipi anlamtipi;	
	/**
	 * Cumle.kelimeGrubuAtPos finds a group by this value.
	 */
	public int whereIsIt;
	
	/**
	 * Kelimeyi bulunduğu kelime grubunu etkileyen sıfat grubundaki anlami
	 */
	public String sense;
	
	/**
	 * Bulunduğu kelime grubunu etkileyen sıfat grubundaki pos değeri 
	 */
	public String pos_str;

	/**
	 * @return the kelimeler
	 */
	public Vector<MyKelime> getKelimeler() {
		return kelimeler;
	}

	/**
	 * @param kelimeler the kelimeler to set
	 */
	public void setKelimeler(Vector<MyKelime> kelimeler) {
		this.kelimeler = kelimeler;
	}

	/**
	 * @return the anlamtipi
	 */
	public AnlamTipi getAnlamtipi() {
		return anlamtipi;
	}

	/**
	 * @param anlamtipi the anlamtipi to set
	 */
	public void setAnlamtipi(AnlamTipi anlamtipi) {
		this.anlamtipi = anlamtipi;
	}
	
	@Override
	public KelimeGrubu clone(){
		//TODO not-yet-implemented
		return null;
	}
	
	@Override
	public String toString(){
		String str = "";
		for(int i = 0; i < kelimeler.size(); i++){
			str += kelimeler.get(i).getIcerik() + " ";
		}
		// Drops the space left after the last word.
		return str.trim();
	}
	
	public int size(){
		return kelimeler.size();
	}
}
