/*
 * Structural finding record with section, region, region qualifier, focus, result and certainty,
 * plus report and finding numbers.
 */
package dbase;

import java.util.Vector;

public class Yapi_Bulgusu extends Data {
	public int bulgu_no;
	public int rapor_no;
	public String rapor_bolum;
	public String bolge_niteleyici;
	public String bolge;
	public String odak;
	public String sonuc;
	public String kesinlik;

	/**
	 * Six String values are read by position, from rapor_bolum at 0 to kesinlik at 5.
	 */
	public void setFields(Vector<Object> v) {
		rapor_bolum = (String)v.get(0);
		bolge_niteleyici = (String)v.get(1);
		bolge = (String)v.get(2);
		odak = (String)v.get(3);
		sonuc = (String)v.get(4);
		kesinlik = (String)v.get(5);
	}
	
	public Vector<?> toGrid() {
		Vector<Object> vec = new Vector<Object>();
		vec.add(bulgu_no);
		vec.add(rapor_no);
		vec.add(rapor_bolum);
		vec.add(bolge_niteleyici);
		vec.add(bolge);
		vec.add(odak);
		vec.add(sonuc);
		vec.add(kesinlik);
		return vec;
	}

	/**
	 * Emptiness is decided by sonuc alone: null or "" means empty.
	 */
	public boolean isEmpty() {
		if (sonuc == null || sonuc.length() == 0) return true;
		return false;
	}
}
