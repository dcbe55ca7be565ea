/*
 * Holds one report as up to five RaporKisim parts, always visited in the order baslik,
 * klinik_bilgi, teknik, bulgular, sonuc, together with its source file, two DB strings and two
 * dates. The file-based constructors create all five parts empty, while tekCumlelikRaporYarat sets
 * only bulgular. tumKelimeler and getRaporKisimlari skip null parts. getRaporInfoForDB instead
 * needs baslik and klinik_bilgi to be set, and it rereads the file through getFullText.
 */
package yapi;

import dbase.Data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.sql.Date;
import java.util.List;
import java.util.Vector;

import net.zemberek.erisim.Zemberek;
import net.zemberek.islemler.cozumleme.KelimeCozumleyici;
import net.zemberek.tr.yapi.TurkiyeTurkcesi;

public class RRapor implements Cloneable {


	public static final Zemberek zb = new Zemberek(new TurkiyeTurkcesi());
	public static final KelimeCozumleyici cz = zb.cozumleyici();
	public File file;
	private String filename;
	private RaporKisim baslik;
	private RaporKisim klinik_bilgi;
	private RaporKisim teknik;
	private RaporKisim bulgular;
	private RaporKisim sonuc;

	public Vector<Data> data;

	public String doktorDB;
	public String hastaDB;

	private Date tarih;
	private Date karsilastirma_tarih;
	
	
	private RRapor(){
		
	}
	
	/**
	 * Splits s on runs of whitespace into the tokens of one Cumle, which becomes the only sentence
	 * of bulgular; file, filename and the other parts stay null. For example "a  b c" gives a, b,
	 * c, while a leading space would add an empty first token.
	 */
	public static RRapor tekCumlelikRaporYarat(String s){
		RRapor r = new RRapor();
		r.baslik = null;
		r.klinik_bilgi = null;
		r.teknik = null;
		r.sonuc =  null;
		r.data = new Vector< Data>();
		r.bulgular = new RaporKisim();
		r.bulgular.cumleEkle(new Cumle(s.split("\\s+")));
		return r;
	}

	/**
	 * Words come part by part in report order, so a one-sentence report yields only its bulgular
	 * words.
	 */
	public List<MyKelime> tumKelimeler() {
		
		List<MyKelime> kelimeler = new Vector<MyKelime>();

		if (baslik != null)
			kelimeler.addAll(baslik.tumKelimeler());
		if (klinik_bilgi != null)
			kelimeler.addAll(klinik_bilgi.tumKelimeler());
		if (teknik != null)
			kelimeler.addAll(teknik.tumKelimeler());
		if (bulgular != null)
			kelimeler.addAll(bulgular.tumKelimeler());
		if (sonuc != null)
			kelimeler.addAll(sonuc.tumKelimeler());

		return kelimeler;

	}



	public RRapor(String t) {
		this.filename = t;
		this.file = new File(t);
		this.klinik_bilgi = new RaporKisim();
		this.teknik = new RaporKisim();
		this.bulgular = new RaporKisim();
		this.sonuc = new RaporKisim();
		this.baslik = new RaporKisim();
		this.data = new Vector<Data>();
	}

	/**
	 * Unlike the String constructor, filename keeps only the last path segment; for example,
	 * reports/a.txt gives a.txt.
	 */
	public RRapor(File t) {
		this.file = t;
		this.filename = t.getName();
		this.klinik_bilgi = new RaporKisim();
		this.teknik = new RaporKisim();
		this.bulgular = new RaporKisim();
		this.sonuc = new RaporKisim();
		this.baslik = new RaporKisim();
		data = new Vector<Data>();
	}

	/**
	 * Rereads file as UTF-8 on every call and ends each line with a newline. On any error it
	 * prints the stack trace and returns whatever text was read, which may be empty.
	 */
	public String getFullText() {
		StringBuffer stringReport = new StringBuffer();
		try {
			BufferedReader in = new BufferedReader(
					new InputStreamReader(new FileInputStream(file), Charset
							.forName("UTF-8"))); 
			String line="";
			while ((line = in.readLine()) != null) {
				stringReport.append(line+"\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringReport.toString();
	}

	

	/**
	 * @return a new list holding the report parts that are not null
	 */
	public List<RaporKisim> getRaporKisimlari() {
		List<RaporKisim> list = new Vector<RaporKisim>();
		if (baslik != null)
			list.add(baslik);
		if (klinik_bilgi != null)
			list.add(klinik_bilgi);
		if (teknik != null)
			list.add(teknik);
		if (bulgular != null)
			list.add(bulgular);
		if (sonuc != null)
			list.add(sonuc);

		return list;
	}

	



	public RRapor clone() {
		 
		return null;
	}


	public String toString() {
	
		return null;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public RaporKisim getBaslik() {
		return baslik;
	}

	public void setBaslik(RaporKisim baslik) {
		this.baslik = baslik;
	}

	public RaporKisim getKlinik_bilgi() {
		return klinik_bilgi;
	}

	public void setKlinik_bilgi(RaporKisim klinik_bilgi) {
		this.klinik_bilgi = klinik_bilgi;
	}

	public RaporKisim getTeknik() {
		return teknik;
	}

	public void setTeknik(RaporKisim teknik) {
		this.teknik = teknik;
	}

	public RaporKisim getBulgular() {
		return bulgular;
	}

	public void setBulgular(RaporKisim bulgular) {
		this.bulgular = bulgular;
	}

	public RaporKisim getSonuc() {
		return sonuc;
	}

	public void setSonuc(RaporKisim sonuc) {
		this.sonuc = sonuc;
	}

	/**
	 * Positions are fixed: trimmed baslik text, trimmed klinik_bilgi text, tarih, doktorDB,
	 * hastaDB, karsilastirma_tarih, then the full file text. Unset strings and dates go in as null
	 * entries.
	 */
	public Vector<Object> getRaporInfoForDB() {
		Vector<Object> dbFields = new Vector<Object>();
		dbFields.add(baslik.toString().trim());
		dbFields.add(klinik_bilgi.toString().trim());
		dbFields.add(tarih);
		dbFields.add(doktorDB);
		dbFields.add(hastaDB);
		dbFields.add(karsilastirma_tarih);
		dbFields.add(getFullText());
		return dbFields;
	}

}
