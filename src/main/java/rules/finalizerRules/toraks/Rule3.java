/*
 * Builds a smaller automaton of the same kind as Rule2. It reads optional qualifier words, a
 * region word that is sonEkDeDaMi() and bolgeMi(), and a problemMi() word. Then it either goes
 * straight to a closing word whose getAnlamtipi() is YuklemAnlamTipi.var, or first takes a
 * baglacMi() word and a second problemMi() word. The second problem gets a new entry that copies
 * the region fields of the entry before it, so both problems share one region. No edge leads back
 * after the second problem, so one path through the states adds at most one entry.
 */
package rules.finalizerRules.toraks;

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

public class Rule3 extends NFA<Data>
{
    /**
     * Ids skip 2, 7 and 8, so, as in Rule2, states.get takes positions and getState takes ids:
     * states.get(5) is State 6 and states.get(7) is State 10.
     */
    @SuppressWarnings("unchecked")
	public Rule3()
    {
      cl="dbase.Problem_Bulgusu"; 
      supercl="dbase.Data";
      states = new Vector(9);
      states.add(new State(0));
      states.add(new State(1));
      states.add(new State(3));
      states.add(new State(4));
      states.add(new State(5));
      states.add(new State(6));
      states.add(new State(9));
      states.add(new State(10));
      states.add(new State(11));

      start = getState(0);
      fin = getState(11);
      //Edge-states
      KelimeMatcher matcher;Edge edge= null;State state=null;matcher=null;
      state = (State)states.get(0);
      state.edges = new Vector<>(2);            
        matcher= KelimeMatcher.E;
        edge = new Edge(matcher,getState(1),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                }
            };
            state.edges.add(edge);            
        matcher= KelimeMatcher.E;
        edge = new Edge(matcher,getState(4),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                    
                }
            };
            state.edges.add(edge);
            state = (State)states.get(1);
      state.edges = new Vector<>(1);            
         // A region qualifier must be neither copMu() nor sonEkDeDaMi(); the region word that
         // follows must be sonEkDeDaMi().
         matcher=  new KelimeMatcher( ){
		@Override
		public boolean matches( yapi.MyKelime kelime )
		{ Object wa=null;
		if( !kelime.copMu() && !kelime.sonEkDeDaMi() ){
			return true;}
		else return false;
		}
};     
        edge = new Edge(matcher,getState(3),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
//bolge_niteleyici
                	List<Problem_Bulgusu> z= ret;			
                	int sz=z.size();
                    
                	// counter.getVal() must index an existing entry of ret. With a null field the
                	// word becomes the value; otherwise, for example, A then B gives "A B".
                	String x= z.get(counter.getVal()).bolge_niteleyici;
                    if(x== null)
                    	x= kelime.getIcerik();
                    else
                    	x+=" "+kelime.getIcerik();
                    z.get(counter.getVal()).bolge_niteleyici= x;
                    ret=z;
                    
                }
            };
            state.edges.add(edge);            
            // Position 2 is State 3. Its edges back to 1 and on to 4 form the loop that takes any
            // number of qualifier words.
            state = (State)states.get(2);
      state.edges = new Vector<>(2);            
        matcher= KelimeMatcher.E;
        edge = new Edge(matcher,getState(1),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                    
                }
            };
            state.edges.add(edge);            
        matcher= KelimeMatcher.E;
        edge = new Edge(matcher,getState(4),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                    
                }
            };
            state.edges.add(edge);
            state = (State)states.get(3);
      state.edges = new Vector<>(1);            
        matcher=  new KelimeMatcher(){
            @Override
                public boolean matches(yapi.MyKelime kelime){ 
                if( kelime.sonEkDeDaMi() && kelime.bolgeMi()){
                    return true;}
                else return false; }
                };            
        edge = new Edge(matcher,getState(5),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                	List<Problem_Bulgusu> z= ret;			
                	int sz=z.size();
                	
                	// Stores govde() of the region word in the current entry, replacing any
                	// earlier value.
                	z.get(counter.getVal()).bolge= kelime.govde();
                    ret=z;
                }
            };
            state.edges.add(edge);            
            // Position 4 is State 5, the first problem word. Unlike Rule2 there is no
            // problem-qualifier loop, and sonEkDeDaMi() is not tested.
            state = (State)states.get(4);
      state.edges = new Vector<>(1);            
        matcher=  new KelimeMatcher(){
            @Override
                public boolean matches(yapi.MyKelime kelime){ 
                if(  kelime.problemMi()  ){
                    return true;}
                else return false; }
                };            
        edge = new Edge(matcher,getState(6),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                	List<Problem_Bulgusu> z= ret;			
                	int sz=z.size();
                	
                	z.get(counter.getVal()).problem= kelime.govde();
                    ret=z;
                }
            };
            state.edges.add(edge);            
            // Position 5 is State 6. A KelimeMatcher.E edge leads to the closing test at state 10,
            // or a baglacMi() word leads to state 9. The conjunction edge has no action; the new
            // entry is made only when the second problem word matches.
            state = (State)states.get(5);
      state.edges = new Vector<>(2);            
        matcher= KelimeMatcher.E;
        edge = new Edge(matcher,getState(10),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                    
                }
            };
            state.edges.add(edge);            
        matcher=  new KelimeMatcher(){
            @Override
                public boolean matches(yapi.MyKelime kelime)
                { if(kelime.baglacMi() ) return true;
          
      			  else return false; }
                };            
        edge = new Edge(matcher,getState(9),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                    
                }
            };
            state.edges.add(edge);
            state = (State)states.get(6);
      state.edges = new Vector<>(1);            
        matcher=  new KelimeMatcher(){
            @Override
                public boolean matches(yapi.MyKelime kelime){ 
                if(  kelime.problemMi()){
                    return true;}
                else return false; }
                };            
        edge = new Edge(matcher,getState(10),null){
        
                @Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                	
                	List<Problem_Bulgusu> z= ret;			
                	int sz=z.size();
                	// The entry is appended and the counter moved before the copy, so getVal()-1
                	// names the previous entry only if increment() adds one. For example, with one
                	// entry at counter 0 the list grows to two. Entry 1 takes entry 0's bolge and
                	// bolge_niteleyici, and the new word's govde() as problem.
                	z.add(new Problem_Bulgusu());
                	counter.increment();
                	z.get(counter.getVal()).bolge= z.get(counter.getVal()-1).bolge;
                    z.get(counter.getVal()).bolge_niteleyici= z.get(counter.getVal()-1).bolge_niteleyici;
                	z.get(counter.getVal()).problem= kelime.govde();
                    ret=z;
                }
            };
            state.edges.add(edge);            
            // Position 7 is State 10, reached either from State 6 or from State 9.
            state = (State)states.get(7);
      state.edges = new Vector<>(1);            
        matcher=  new KelimeMatcher(){
            @Override
                public boolean matches(yapi.MyKelime kelime){ 
                Object wa=null;
                // The null check comes first, so a word with no meaning type fails the test
                // instead of reaching equals.
                if((wa= kelime.getAnlamtipi())!= null && wa.equals(YuklemAnlamTipi.var)){   
						return true;
				}
                return false; }
                };            
        edge = new Edge(matcher,getState(11),null){
        
                @SuppressWarnings("unchecked")
				@Override
                public void processAction(yapi.MyKelime kelime, List ret, Counter counter){  
                	List<Problem_Bulgusu> z= ret;
                	int sz=z.size();
                	// Every entry receives the closing word's getVarlik() as sonuc and getIcerik()
                	// as kesinlik, so both problems end with the same pair.
                	for(int i=0; i<sz; i++)
                		
                	z.get(i).sonuc= kelime.getVarlik();
                	for(int i=0; i<sz; i++)
                	z.get(i).kesinlik= kelime.getIcerik();
                    ret=z;
                }
            };
            state.edges.add(edge);
            // Position 8 is State 11, the final state, given an empty edge list.
            state = (State)states.get(8);
      state.edges = new Vector<>(0);    }
  
}
