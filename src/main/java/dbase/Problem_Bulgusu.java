/*
 * Problem finding record with report and finding numbers, section, region and problem text plus
 * their qualifiers, and cause, result and certainty fields.
 */
package dbase;

import java.util.Vector;

public class Problem_Bulgusu extends Data {
	public int bulgu_no;
	public int rapor_no;
	public String rapor_bolum;
	public String bolge_niteleyici;
	public String bolge;
	public String problem_niteleyici;
	public String problem;
	public String etken;
	public String sonuc;
	public String kesinlik;

	/**
	 * The vector must hold at least eight values in this order, starting with rapor_bolum at 0 and
	 * ending with kesinlik at 7. A non-String element fails the cast.
	 */
	public void setFields(Vector<Object> v) {
		rapor_bolum = (String)v.get(0);
		bolge_niteleyici = (String)v.get(1);
		bolge = (String)v.get(2);
		problem_niteleyici = (String)v.get(3);
		problem = (String)v.get(4);
		etken = (String)v.get(5);
		sonuc = (String)v.get(6);
		kesinlik = (String)v.get(7);
	}
	
	public Vector<?> toGrid() {
		Vector<Object> vec = new Vector<Object>();
		vec.add(bulgu_no);
		vec.add(rapor_no);
		vec.add(rapor_bolum);
		vec.add(bolge_niteleyici);
		vec.add(bolge);
		vec.add(problem_niteleyici);
		vec.add(problem);
		vec.add(etken);
		vec.add(sonuc);
		vec.add(kesinlik);
		return vec;
	}
	
	/**
	 * Emptiness here depends only on problem. A null or zero-length problem counts as empty
	 * whatever the other fields hold.
	 */
	public boolean isEmpty() {
		if (problem == null || problem.length() == 0) return true;
		return false;
	}
}
