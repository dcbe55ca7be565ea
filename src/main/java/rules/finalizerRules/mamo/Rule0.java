/*
 * Fills fields of the Problem_Bulgusu record at list position counter.getVal(), through sixteen
 * numbered states from 0 to the final state 19. The word-testing edges come in path order. A word
 * that fails copMu() is appended to bolge_niteleyici, and one with both sonEkDeDaMi() and
 * bolgeMi() to bolge. Words that fail sonEkDeDaMi() are appended to problem_niteleyici, then to
 * problem. A verb whose getAnlamtipi() equals YuklemAnlamTipi.var sets sonuc and kesinlik.
 * KelimeMatcher.E edges join these stages, and every write touches only the record at the counter
 * position.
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

public class Rule0 extends NFA<Data> {
    
    public Rule0() {
        
        // cl names Problem_Bulgusu, and each action casts list elements to that type, so an
        // element of another type throws ClassCastException.
        cl = "dbase.Problem_Bulgusu"; supercl = "dbase.Data";
        // Numbers 1, 2, 10 and 15 are absent, so from position 1 on, a state's position differs
        // from its number: position 1 is state 3 and position 15 is state 19.
        states = new Vector<State>(16);
        states.add(new State(0));
        states.add(new State(3));
        states.add(new State(4));
        states.add(new State(5));
        states.add(new State(6));
        states.add(new State(7));
        states.add(new State(8));
        states.add(new State(9));
        states.add(new State(11));
        states.add(new State(12));
        states.add(new State(13));
        states.add(new State(14));
        states.add(new State(16));
        states.add(new State(17));
        states.add(new State(18));
        states.add(new State(19));
        start = getState( 0 );
        fin = getState( 19 );
        
        Edge kenar = null;
        State durum = null;
        KelimeMatcher eslesme = null;
        

        
 

             
        // State 0 has three KelimeMatcher.E edges, to states 8, 3 and 5. State 8 is also the
        // target of state 7, so the word tests at states 3 and 6 lie on side branches ahead of
        // state 8.
        durum = (State<Data>) states.get( 0 );
        durum.edges = new Vector<Edge>(3);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 8 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 3 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 5 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 1 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          // Matches every word, even one with null content, and its edge has no action, so the
          // word passing here writes nothing.
          public boolean matches( MyKelime k ) {  
          return true;                   }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 4 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 2 is state 4, linked back to state 3 and on to state 5, the same pair of
        // targets state 0 uses.
        durum = (State<Data>) states.get( 2 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 3 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 5 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 3 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 6 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 4 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// Position 4 is state 6, which needs copMu() true and writes nothing. The recording edge
		// from state 9 needs copMu() false.
		if ( k.copMu() )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 7 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 5 is state 7, linked back to state 6 and on to state 8.
        durum = (State<Data>) states.get( 5 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 6 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 8 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 6 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 9 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 12 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 7 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( !k.copMu() )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 11 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
          List hedef=(List) s;
        int sonhedef=hedef.size();
		// Appends govde() to bolge_niteleyici of the record at counter.getVal(). A null field with
		// govde "p" becomes "p", and a later "q" makes it "p q". That record must exist, or
		// List.get throws.
		String bl=((Problem_Bulgusu)hedef.get(counter.getVal())).bolge_niteleyici;
		if (bl==null)bl=k.govde();
		else bl+=" "+k.govde();
		((Problem_Bulgusu)hedef.get(counter.getVal())).bolge_niteleyici=bl; 
      		s=hedef;
                          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 8 is state 11, linked back to state 9, whose edge appends more words to
        // bolge_niteleyici, and on to state 12.
        durum = (State<Data>) states.get( 8 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 9 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 12 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 9 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// Both sonEkDeDaMi() and bolgeMi() must hold; && short-circuits, so bolgeMi() is not
		// called when the first is false.
		if ( k.sonEkDeDaMi() && k.bolgeMi() )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 13 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
          List hedef=(List) s;
        int sonhedef=hedef.size();
		
		// Same append rule as above, but into bolge. State 12 is the only way into state 13 and
		// nothing after 13 leads back to 12, so one path appends at most one word to bolge.
		String bl=((Problem_Bulgusu)hedef.get(counter.getVal())).bolge;
		if (bl==null)bl=k.govde();
		else bl+=" "+k.govde();
		((Problem_Bulgusu)hedef.get(counter.getVal())).bolge=bl; 
      		s=hedef;
                          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 10 is state 13, linked to state 14 for problem_niteleyici words and to state
        // 17, where the problem word is taken.
        durum = (State<Data>) states.get( 10 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 14 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 17 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 11 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// Passes any word whose sonEkDeDaMi() is false, the opposite of part of the state 12 test.
		if ( !k.sonEkDeDaMi() )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 16 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
          
          List hedef=(List) s;
        int sonhedef=hedef.size();
		// Appends govde() to problem_niteleyici of the counter's record. State 16 links back to
		// state 14, so a path can take this edge several times and build a space-separated run of
		// words.
		String bl=((Problem_Bulgusu)hedef.get(counter.getVal())).problem_niteleyici;
		if (bl==null)bl=k.govde();
		else bl+=" "+k.govde();
		((Problem_Bulgusu)hedef.get(counter.getVal())).problem_niteleyici=bl; 
      		s=hedef;
                          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 12 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 14 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 17 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 13 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// Same test as at state 14, now guarding the edge that writes problem.
		if ( !k.sonEkDeDaMi() )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 18 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
              List hedef=(List) s;
        int sonhedef=hedef.size();
		// problem is appended to, not replaced, so text already in the field stays in front: an
		// existing "p" with govde "q" becomes "p q".
		String pr=((Problem_Bulgusu)hedef.get(counter.getVal())).problem;
		if (pr==null)pr=k.govde();
		else pr+=" "+k.govde();
		((Problem_Bulgusu)hedef.get(counter.getVal())).problem=pr; 
      		s=hedef;
          
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<Data>) states.get( 14 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// Needs yuklemMi() true and getAnlamtipi() equal to YuklemAnlamTipi.var. The null check
		// runs before equals, so a verb with no meaning type fails instead of throwing.
		if ( k.yuklemMi() && (deger=k.getAnlamtipi())!=null && deger.equals(YuklemAnlamTipi.var) )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 19 ), null ) {
          public void processAction( MyKelime k, List s, Counter counter) {
              List hedef=(List) s;
        int sonhedef=hedef.size();
		
		((Problem_Bulgusu)hedef.get(counter.getVal())).sonuc=k.getVarlik();
		((Problem_Bulgusu)hedef.get(counter.getVal())).kesinlik=k.getIcerik();
		
    s=hedef;
          }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 15 is state 19, the fin state, with no outgoing edges.
        durum = (State<Data>) states.get( 15 );
        durum.edges = new Vector<Edge>(0);

        
         
         
        }
        
    }
