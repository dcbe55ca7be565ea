/*
 * Builds, in its constructor alone, a fixed pattern graph of ten numbered states over String data.
 * Its only word tests compare a word's getIcerik() text with "a" or "b". Every other edge is
 * guarded by KelimeMatcher.E, and every edge's processAction is empty, so no edge here changes any
 * data. States are created first, then each state's outgoing edges are attached, looked up by
 * position in the states vector.
 */
package rules.denemeRules;

import java.util.List;
import java.util.Vector;

import rules.Counter;
import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

import yapi.MyKelime;

public class Rule0 extends NFA<String> {
    
    public Rule0() {
        
        // cl and supercl hold type names as text; both name String, the same type this class
        // passes to NFA.
        cl = "String";
        supercl = "String";
        states = new Vector<State>(10);
        // State numbers have gaps (2, 8, 9 and 12 are absent), so from position 2 on, a state's
        // number and its position in this vector differ: position 2 holds state 3 and position 9
        // holds state 13.
        states.add(new State(0));
        states.add(new State(1));
        states.add(new State(3));
        states.add(new State(4));
        states.add(new State(5));
        states.add(new State(6));
        states.add(new State(7));
        states.add(new State(10));
        states.add(new State(11));
        states.add(new State(13));
        // start and fin are resolved only after every state has been added; fin is state 13, whose
        // edge vector is left empty at the end.
        start = getState( 0 );
        fin = getState( 13 );
        
        // These three locals are reused for every edge. Each Edge keeps the references it was
        // built with, so reassigning the locals afterwards does not change edges already added.
        Edge kenar = null;
        State durum = null;
        KelimeMatcher eslesme = null;
        

        
 

             
        // Position 0 is state 0, the start; its two KelimeMatcher.E edges lead to state 1 and to
        // state 7.
        durum = (State<String>) states.get( 0 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          // Each anonymous Edge overrides processAction with an empty body, so taking it leaves
          // the word, the list and the counter untouched.
          kenar = new Edge( eslesme, getState( 1 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 7 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<String>) states.get( 1 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 3 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 2 holds state 3, not state 2; its edge is one of five in this file that test a
        // word's content.
        durum = (State<String>) states.get( 2 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		// The content is fetched once and checked for null before equals, so a word with no
		// content fails instead of throwing. For example, content "a" gives true, while "A" or
		// "ab" gives false, since the match is exact.
		if ( (deger=k.getIcerik())!=null && deger.equals("a") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 4 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 3 holds state 4, whose KelimeMatcher.E edges lead back to state 3 and on to
        // state 5.
        durum = (State<String>) states.get( 3 );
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

            
        
 
        

        
 

             
        // Position 4 holds state 5; its only edge needs a word whose content is exactly "b" and
        // leads to state 6.
        durum = (State<String>) states.get( 4 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( (deger=k.getIcerik())!=null && deger.equals("b") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 6 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 5 holds state 6, which links back to state 1, ahead of the "a" test at state 3,
        // and on to state 7.
        durum = (State<String>) states.get( 5 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 1 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 7 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 6 holds state 7: a KelimeMatcher.E edge goes straight to the final state 13,
        // and an "a" word leads to state 10.
        durum = (State<String>) states.get( 6 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 13 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( (deger=k.getIcerik())!=null && deger.equals("a") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 10 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        durum = (State<String>) states.get( 7 );
        durum.edges = new Vector<Edge>(1);

         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( (deger=k.getIcerik())!=null && deger.equals("b") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 11 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 8 holds state 11; both its edges end at state 13, one guarded by
        // KelimeMatcher.E and one needing a word whose content is "b".
        durum = (State<String>) states.get( 8 );
        durum.edges = new Vector<Edge>(2);

         
            
    
          eslesme = KelimeMatcher.E;
      
          kenar = new Edge( eslesme, getState( 13 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
             
         
            
    
          eslesme = new KelimeMatcher() {
          
          public boolean matches( MyKelime k ) {  
        		Object deger=null;
		if ( (deger=k.getIcerik())!=null && deger.equals("b") )return true;
		return false;

                             }
          
          
          };
      
          kenar = new Edge( eslesme, getState( 13 ), null ) {    /* no action */
          public void processAction( MyKelime k, List s, Counter counter) { }
          };                
          durum.edges.add(kenar);

            
        
 
        

        
 

             
        // Position 9 holds state 13, the fin state, given an empty edge vector rather than none.
        durum = (State<String>) states.get( 9 );
        durum.edges = new Vector<Edge>(0);

        
         
         
        }
        
    }
