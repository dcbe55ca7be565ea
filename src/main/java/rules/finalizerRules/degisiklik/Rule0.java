/*
 * Fills Problem_Bulgusu records held in the list passed to each edge action, along a path of three
 * states from 0 to the final state 2. The first word, of any kind, supplies bolge for the one
 * record at position counter.getVal(). A following word whose getAnlamtipi() equals
 * YuklemAnlamTipi.degismistir then writes problem, kesinlik and sonuc into every record in the
 * list.
 */
package rules.finalizerRules.degisiklik;

import anlam.YuklemAnlamTipi;

import dbase.Data;
import dbase.Problem_Bulgusu;

import java.util.List;
import java.util.Vector;

import rules.Counter;
import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

import yapi.MyKelime;

public class Rule0 extends NFA<Data> {
    
    public Rule0() {
        
        // The actions cast every list element they touch to Problem_Bulgusu, so an element of
        // another type throws ClassCastException.
        cl = "dbase.Problem_Bulgusu"; supercl = "dbase.Data";
        states = new Vector<State>(3);
        states.add(new State(0));
        states.add(new State(1));
        states.add(new State(2));
        start = getState( 0 );
        fin = getState( 2 );
        
        Edge kenar = null;
        State durum = null;
        KelimeMatcher eslesme = null;
        

        
 

             
        durum = (State<Data>) states.get( 0 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
          return true;                   }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 1 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
          List hedef=(List) s;
        int sonhedef=hedef.size();
		((Problem_Bulgusu)hedef.get(counter.getVal())).bolge=k.govde();
    s=hedef;
                          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 1 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( (deger=k.getAnlamtipi())!=null && deger.equals(YuklemAnlamTipi.degismistir) )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 2 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
          List hedef=(List) s;
        int sonhedef=hedef.size();
		// Unlike the first edge, these loops cover every record. With two records, both get the
		// same problem and kesinlik and the fixed sonuc "değişiklik"; with an empty list nothing
		// is written.
		for (int i=0;i<sonhedef;i++)((Problem_Bulgusu)hedef.get(i)).problem=k.degisim();
for (int i=0;i<sonhedef;i++)((Problem_Bulgusu)hedef.get(i)).kesinlik=k.getIcerik();

for (int i=0;i<sonhedef;i++)((Problem_Bulgusu)hedef.get(i)).sonuc="değişiklik";

    s=hedef;
                          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 2 );
        durum.edges = new Vector<Edge>(0);

        
         
         
        }
        
    }
