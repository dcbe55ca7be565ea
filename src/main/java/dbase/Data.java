/*
 * Abstract base for records that are filled from an ordered value vector by setFields and exported
 * as a row vector by toGrid. A record can also carry the Cumle and the index passed to
 * setCumleCumleNo. isEmpty and toString work on that row and on the public fields.
 */
package dbase;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Vector;

import yapi.Cumle;

public abstract class Data {

	public Cumle cumle = null;
	public int cumleno = -1;
	
	public void setCumleCumleNo(Cumle cumle,int cumleno) {
		this.cumle = cumle;
		this.cumleno = cumleno;
	}
	
	public abstract Vector<?> toGrid();
	
	/**
	 * This is true only when every toGrid element is null. A subclass whose row holds boxed int
	 * fields therefore gets false here unless it overrides this method.
	 */
	public boolean isEmpty() {
		for (Object v:toGrid()) {
			if (v != null) return false;
		}
		return true;
	}
	
	/**
	 * This reads every public field by reflection, inherited cumle and cumleno included, and
	 * writes one "name: value" line per field. A null value prints as an empty string.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		Class<?> cl = this.getClass();
		Field[] fields = cl.getFields();
		try {
			for (int i=0;i < fields.length;i++) {
				Object value = fields[i].get(this);
				sb.append(fields[i].getName() + ": " + (value == null?"":value.toString()));
				sb.append('\n');
			}
		} catch (Exception ex) { ex.printStackTrace(); }
		return sb.toString();
	}

	public abstract void setFields(Vector<Object> v);
	
	public static void main(String[] args) {
		Olcum_Bulgusu ol = new Olcum_Bulgusu();
		ol.olculen="karaciger";
		ol.olcum = "10 mm";
		System.out.println(ol.toString());
		
	}
	
}
