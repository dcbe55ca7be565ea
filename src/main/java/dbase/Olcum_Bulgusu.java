/*
 * Measurement record whose row holds the finding and report numbers, then the section, the
 * measured item and the measurement.
 */
package dbase;

import java.util.Vector;

public class Olcum_Bulgusu extends Data {
	public int bulgu_no;
	public int rapor_no;
	public String rapor_bolum;
	public String olculen;
	public String olcum;
	
	/**
	 * Values are read by position: 0 is rapor_bolum, 1 is olculen and 2 is olcum. bulgu_no and
	 * rapor_no are not set from the vector.
	 */
	public void setFields(Vector<Object> v) {
		rapor_bolum = (String)v.get(0);
		olculen = (String)v.get(1);
		olcum = (String)v.get(2);
	}

	public Vector<?> toGrid() {
		Vector<Object> vec = new Vector<Object>();
		vec.add(bulgu_no);
		vec.add(rapor_no);
		vec.add(rapor_bolum);
		vec.add(olculen);
		vec.add(olcum);
		return vec;
	}
}
