package yapi;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.zemberek.yapi.Kelime;

/**
 * Ordered list of words; the last word is taken as the predicate, and word groups are kept in a
 * separate list.
 */
public class Cumle extends Kelime implements Cloneable {

    private Vector<MyKelime> kelimeler;
    
    private Vector<KelimeGrubu> kelimeGruplari;

	/**
	 * @return kelimeler üzerinde bir iterator
	 */
	public Iterator<MyKelime> iterator() {
		return kelimeler.iterator();
	}
	
	/**
	 * Cümledeki kelime gruplarını dönmek için; grup listesi yoksa null döner.
	 * @return
	 */
	public Iterator<KelimeGrubu> npIterator(){
		// Every constructor creates the group list, so null comes back only after
		// setKelimeGruplari(null).
		return kelimeGruplari != null ? kelimeGruplari.iterator() : null;
	}

	public Cumle() {
		kelimeler = new Vector<MyKelime> ();
		kelimeGruplari = new Vector<KelimeGrubu>(0);
	}

	public void addKelime(MyKelime k) {
		kelimeler.add(k);
	}
	
	public Cumle(String... kelimeler) {
		this.kelimeler = new Vector<MyKelime>();
		for (int i = 0; i < kelimeler.length; i++) {
			this.kelimeler.add(new MyKelime(kelimeler[i]));
		}
		kelimeGruplari = new Vector<KelimeGrubu>(0);
	}
	
	public Cumle(MyKelime[] kelimeler){
		this.kelimeler = new Vector<MyKelime>(kelimeler.length);
		for(int i = 0; i < kelimeler.length; i++){
			this.kelimeler.add(kelimeler[i]);		}
		kelimeGruplari = new Vector<KelimeGrubu>(0);
	}
	
	public Cumle(Vector<MyKelime> kelimeler){
		// Stores the caller's vector itself, so later changes on either side are shared.
		this.kelimeler = kelimeler;
		kelimeGruplari = new Vector<KelimeGrubu>(0);
	}
	
	/**
	 * Cümleyi virgüllerden bölerek birden çok cümleye dönüştürür.
	 * 
	 * @return
	 */
	public List<Cumle> sonucIcinParcala() {
		Vector<Cumle> cumleler = new Vector<Cumle>();
		MyKelime k;
		Cumle c = new Cumle();
		for (int i = 0; i < kelimeler.size(); i++) {
			k = kelimeler.get(i);
			// Commas go into no part. A leading, trailing or doubled comma yields an empty
			// sentence, and the result always has at least one element; "a , b" gives [a] and [b].
			if(k.getIcerik().equals(",")){ // virgül cümle ayracı
				cumleler.add(c);
				c = new Cumle();
			}else{
				c.addKelime(k);
			}
		}
		cumleler.add(c);
		return cumleler;
	}
	
	/**
	 * Kelime listesinden aldığı kelimelerle cümleyi oluşturur.
	 * 
	 * @param k
	 */
	public void cumle_yarat(List<MyKelime> k){
		for(int i = 0; i < k.size(); i++){
			kelimeler.add(k.get(i));
		}
	}
	
	public void yuklemBul(){
		
		
	}
	
	public void kelimeGruplariniBul(){
		
		
	}
	
	public void kelimeEkle(MyKelime m){
		kelimeler.add(m);
	}

	public MyKelime get(int i) {
		return kelimeler.get(i);
	}

	public int size() {
		return kelimeler.size();
	}

	public Vector<MyKelime> getKelimeler() {
		return kelimeler;
	}
	
	@Override
	public Kelime clone(){
		return super.clone();
	}
	
	@Override
	public String toString(){
		String out = "";
		for(int i = 0; i < kelimeler.size(); i++){
			// Leaves a trailing space after the last word.
			out += kelimeler.get(i).getIcerik() + " ";
		}
		return out;
	}
	
	/**
	 * Vectörden kelimeleri siler. Kelimeyi siler, boş bir yer oluşturmaz.
	 * 
	 * @param index
	 */
	public void deleteKelimeAt(int index){
		kelimeler.removeElementAt(index);
	}
	
	/**
	 * Kelimeler listesindeki ilgili elemanı değiştirir.
	 * 
	 * @param index
	 * @param yeniKelime
	 */
	public void setKelimeAt(int index, MyKelime yeniKelime){
		kelimeler.setElementAt(yeniKelime, index);
	}

	/**
	 * Kelimeler vektörünü aldığı vektör ile değiştirir.
	 * 
	 * @param kelimeler the kelimeler to set
	 */
	public void setKelimeler(Vector<MyKelime> kelimeler) {
		this.kelimeler = kelimeler;
	}
	
	/**
	 * Verilen kelimeyi verilen indise yerleştirir.
	 * 
	 * @param index
	 * @param yeniKelime
	 */
	public void insertKelimeAt(int index, MyKelime yeniKelime){
		kelimeler.insertElementAt(yeniKelime, index);
	}
	
	/**
	 * Cümlenin yüklemini döner.
	 * 
	 * @return
	 */
	public MyKelime getYuklem(){
		// The last word is the predicate; an empty sentence throws ArrayIndexOutOfBoundsException.
		return kelimeler.get(kelimeler.size() - 1);
	}
	
	public MyKelime getYuklemOncesi(){
		// A sentence of zero or one word has no word before the predicate, so null is returned.
		if(kelimeler.size() > 1)
			return kelimeler.get(kelimeler.size() - 2);
		return null;
	}

	/**
	 * @return the kelimeGruplari
	 */
	public Vector<KelimeGrubu> getKelimeGruplari() {
		return kelimeGruplari;
	}

	/**
	 * @param kelimeGruplari the kelimeGruplari to set
	 */
	public void setKelimeGruplari(Vector<KelimeGrubu> kelimeGruplari) {
		this.kelimeGruplari = kelimeGruplari;
	}
	
	public void ekleKelimeGrubu(KelimeGrubu kg){
		kelimeGruplari.add(kg);
	}
	
	public MyKelime kelimeAt(int pos){
		return kelimeler.elementAt(pos);
	}
	
	/**
	 * Verilen pozisyonda bir kelime grubunu döndürür.
	 * 
	 * @param position
	 * @return
	 */
	public KelimeGrubu kelimeGrubuAtPos(int position){
		
		KelimeGrubu k = null;
		for (int i = 0; i < kelimeGruplari.size(); i++) {
			// Returns the first group whose whereIsIt equals position, or null if none matches.
			if((k = kelimeGruplari.get(i)).whereIsIt == position){
				return k;
			}
		}		
		return null;
	}
	
	/**
	 * 
	 * @param s başlangıç indisi
	 * @param f bitiş indisi
	 * @return
	 */
	public Cumle subCumleOlustur(int s, int f){
		Vector<MyKelime> yeniKelimeler = new Vector<MyKelime>();
		// Both ends are inclusive, so s=1, f=3 gives three words; the word objects are shared, not
		// copied.
		for(int i = s; i <= f; i++){
			yeniKelimeler.add(this.kelimeler.get(i));
		}
		return new Cumle(yeniKelimeler);
	}
}
