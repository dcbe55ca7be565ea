/*
 * Fills Problem_Bulgusu records from a word sequence split by a word whose content is exactly
 * "veya". The path runs through nine states from 0 to the final state 9. The first two words, of
 * any kind, set problem_niteleyici and begin problem on the record at counter.getVal(). The "veya"
 * edge appends a new record and calls counter.increment(), after which a "şüpheli" word and
 * further words fill the record at the counter. A closing verb whose getAnlamtipi() equals
 * YuklemAnlamTipi.var writes sonuc "yok" and its content as kesinlik into every record in the
 * list.
 */
package rules.finalizerRules.mamo;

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

public class Rule1 extends NFA<Data> {
    
    public Rule1() {
        
        cl = "dbase.Problem_Bulgusu"; supercl = "dbase.Data";
        states = new Vector<State>(9);
        states.add(new State(0));
        states.add(new State(1));
        states.add(new State(2));
        states.add(new State(3));
        states.add(new State(4));
        states.add(new State(5));
        states.add(new State(7));
        states.add(new State(8));
        states.add(new State(9));
        start = getState( 0 );
        fin = getState( 9 );
        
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
          // problem_niteleyici is overwritten, not appended, with the first word's getIcerik(), on
          // the record at counter.getVal(), which must exist.
          List hedef=(List) s;
        	int sonhedef=hedef.size();

		((Problem_Bulgusu)hedef.get(counter.getVal())).problem_niteleyici=k.getIcerik();
    s=hedef;
          
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 1 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
          return true;                   }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 2 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
            List hedef=(List) s;
        int sonhedef=hedef.size();
        // Uses getIcerik() here, where the later append at state 5 uses govde(). With problem null
        // and content "p" the field becomes "p"; with problem "x" it becomes "x p".
        String pr=((Problem_Bulgusu)hedef.get(counter.getVal())).problem;
		if (pr==null)pr=k.getIcerik();
		else pr+=" "+k.getIcerik();
		((Problem_Bulgusu)hedef.get(counter.getVal())).problem=pr; 
      		s=hedef;

          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 2 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// Only exact content "veya" passes, and state 2 has no other edge out.
		if ( (deger=k.getIcerik())!=null && deger.equals("veya") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 3 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
       List hedef=(List) s;
        int sonhedef=hedef.size();
        
 	// The new record goes to the end of the list and counter.increment() follows at once. Edges
 	// from state 3 on write to the record at counter.getVal(), so they reach the new record only
 	// if the counter now indexes the last position. For example, one record at position 0 becomes
 	// two, and later writes land at position 1 only if the counter now reads 1.
 	hedef.add(new Problem_Bulgusu());counter.increment(); 
	s=hedef;
          
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 3 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( (deger=k.getIcerik())!=null && deger.equals("şüpheli") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 4 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
        	// The matcher admits only content "şüpheli", so the value stored in problem_niteleyici
        	// here is always that word.
        	List hedef=(List) s;
        	int sonhedef=hedef.size();

		((Problem_Bulgusu)hedef.get(counter.getVal())).problem_niteleyici=k.getIcerik();
    s=hedef;        
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 4 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 5 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 5 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
          return true;                   }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 7 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
          	List hedef=(List) s;
        int sonhedef=hedef.size();
        // Appends govde() to problem of the counter's record. State 7 links back to state 5, so
        // successive words build a space-separated text, for example "p" then "q" gives "p q".
        String pr=((Problem_Bulgusu)hedef.get(counter.getVal())).problem;
		if (pr==null)pr=k.govde();
		else pr+=" "+k.govde();
			((Problem_Bulgusu)hedef.get(counter.getVal())).problem=pr; 
      		s=hedef;
        
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // State 6 was never created, so position 6 holds state 7 and position 7 holds state 8;
        // state 7 links back to state 5 and on to state 8.
        durum = (State<Data>) states.get( 6 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 5 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 8 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 7 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( k.yuklemMi() && (deger=k.getAnlamtipi())!=null && deger.equals(YuklemAnlamTipi.var) )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 9 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {  
        List hedef=(List) s;
        int sonhedef=hedef.size();
        
                // Both loops cover the whole list, so with one record from before "veya" and one
                // after, both get sonuc "yok" and the verb's content as kesinlik. An empty list
                // gets nothing.
                for (int i=0;i<sonhedef;i++) ((Problem_Bulgusu)hedef.get(i)).sonuc="yok";
                for (int i=0;i<sonhedef;i++) ((Problem_Bulgusu)hedef.get(i)).kesinlik=k.getIcerik();
                
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 8 is state 9, the fin state, with no edges.
        durum = (State<Data>) states.get( 8 );
        durum.edges = new Vector<Edge>(0);

        
         
         
        }
        
    }
