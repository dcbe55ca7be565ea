/*
 * Report record holding title, clinical info, dates, doctor, patient and the full report text.
 */
package dbase;

import java.sql.Date;
import java.util.Vector;

public class Rapor extends Data {
    public int rapor_no;
    public String baslik;
    public String klinik_bilgi;
    public Date tarih;
    public String doktor;
    public String hasta;
    public Date karsilastirma_tarih;
    public String raporText;
	
    /**
     * The input order is baslik, klinik_bilgi, tarih, doktor, hasta, karsilastirma_tarih,
     * raporText. The two dates must be java.sql.Date, or the cast throws.
     */
    public void setFields(Vector<Object> v){
	baslik = (String)v.get(0);
	klinik_bilgi = (String)v.get(1);
	tarih = (Date)v.get(2);
	doktor = (String)v.get(3);
	hasta = (String)v.get(4);
	karsilastirma_tarih = (Date)v.get(5);
	raporText = (String)v.get(6);
    }

    /**
     * Unlike setFields, the row leads with rapor_no and leaves out klinik_bilgi, giving seven
     * entries.
     */
    public Vector<?> toGrid() {
	Vector<Object> objeInfo = new Vector<Object>();
	objeInfo.add(rapor_no);
	objeInfo.add(baslik);
	objeInfo.add(tarih);
	objeInfo.add(doktor);
	objeInfo.add(hasta);
	objeInfo.add(karsilastirma_tarih);
	objeInfo.add(raporText);
	return objeInfo;
    }
}
