/*
 * Builds a seventeen-state word automaton on NFA that fills Problem_Bulgusu entries in the shared
 * result list. A region is read as optional modifier words appended to bolge_niteleyici, then a
 * word for which sonEkDeDaMi() holds, whose govde() becomes bolge. Each following baglacMi word
 * appends a fresh entry and calls increment on the Counter, and another region is read the same
 * way. Optional problem modifiers go to problem_niteleyici, a problemMi word becomes problem on
 * every entry, and the last edge sets sonuc and kesinlik to "var" on every entry.
 */
package rules.finalizerRules.sonuc;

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

public class Rule0 extends NFA<Data>{
	public Rule0() {
		super();
		
		
		cl = "dbase.Problem_Bulgusu";
		supercl = "dbase.Data";
		// States are numbered with gaps; the blocks below use vector positions, so position 2 is
		// State 3 and position 16 is State 20, the one passed as fin.
		states = new Vector<State>(17);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		states.add(new State(8));
		states.add(new State(9));
		states.add(new State(11));
		states.add(new State(12));
		states.add(new State(13));
		states.add(new State(14));
		states.add(new State(15));
		states.add(new State(17));
		states.add(new State(18));
		states.add(new State(19));
		states.add(new State(20));
		
		start = getState(0);
		fin = getState(20);
	
	Edge e = null;
    State st = null;
    KelimeMatcher m = null;
		
		//0
		
		st = states.get(0);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// Each pair of KelimeMatcher.E edges with empty actions only routes; here it goes into
			// the modifier loop at State 1 or straight to State 4.
			e = new Edge(m,getState(1),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(4),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

				          
	    st.edges.add(e);
					
		//1
		
					st = states.get(1);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									// Accepts any word that is neither copMu nor baglacMi, so a
									// conjunction cannot be taken in as a region modifier.
									if (!k.copMu()  && !k.baglacMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(3),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			// Modifiers are joined with spaces on the current entry: null plus "a" gives "a", then
			// "b" gives "a b"; ret needs an entry at i.getVal() before this runs.
			String s = l.get(i.getVal()).bolge_niteleyici;
			
			if(s == null) s = k.getIcerik();
			else s = s + " " + k.getIcerik() ;
			
			
			
			l.get(i.getVal()).bolge_niteleyici = s;
			ret = l;
			
			
		}};
	    st.edges.add(e);
	    
	    //2
		
		st = states.get(2);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			e = new Edge(m,getState(1),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(4),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

				          
	    st.edges.add(e);
	    
	    		//3
		
					st = states.get(3);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									if (k.sonEkDeDaMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(5),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			// Only govde() of this word is stored, while the modifier fields keep the full
			// getIcerik() text.
			l.get(i.getVal()).bolge = k.govde();
			ret = l;
			
			
		}};
	    st.edges.add(e);
	    
	    			//4
		
		st = states.get(4);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// State 5 branches: State 6 needs a baglacMi word and starts another region, while
			// State 14 moves on to the problem part.
			e = new Edge(m,getState(6),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(14),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

				          
	    st.edges.add(e);
	    
	    
	    
	    //5
		
					st = states.get(5);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									if (k.baglacMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(8),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			// Appends an empty Problem_Bulgusu and increments i; later region and problem modifier
			// edges write only the entry at i.getVal(), while the problem and closing edges loop
			// over every entry.
			ret.add(new Problem_Bulgusu());
			i.increment();
			
			ret = l;
			
			
		}};
	    st.edges.add(e);
	            
		//6
		
		st = states.get(6);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// State 8 mirrors State 0 for the region after a conjunction: the modifier loop at
			// State 9, or straight to the sonEkDeDaMi word at State 12.
			e = new Edge(m,getState(9),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(12),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

			
	    st.edges.add(e);
	    
	     	//7
		
					st = states.get(7);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									if (!k.copMu()  && !k.baglacMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(11),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			String s = l.get(i.getVal()).bolge_niteleyici;
			
			if(s == null) s = k.getIcerik();
			else s = s + " " + k.getIcerik() ;
			
			
			
			l.get(i.getVal()).bolge_niteleyici = s;
			ret = l;
			
			
		}};
	    st.edges.add(e);
	    
	    
	                 //8
		
		st = states.get(8);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// Edges from State 11 back to 9 or on to 12 let any number of modifiers come before
			// the region word.
			e = new Edge(m,getState(9),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(12),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

			
	    st.edges.add(e);
	    
	    
	                 //9
		
					st = states.get(9);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									if (k.sonEkDeDaMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(13),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			l.get(i.getVal()).bolge = k.govde();
			ret = l;
			
			
		}};
	    st.edges.add(e);
	    
	                 //10
		
		st = states.get(10);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// State 13 may take another baglacMi word at State 6, which repeats for a third or
			// later region, or it goes on to State 14.
			e = new Edge(m,getState(6),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(14),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

			
	    st.edges.add(e);
	    
	    //11
		
		st = states.get(11);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// State 14 opens the problem modifier loop at State 15 or goes straight to the
			// problemMi word at State 18.
			e = new Edge(m,getState(15),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(18),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

				          
	    st.edges.add(e);
	    
	        	//12
		
					st = states.get(12);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									// Unlike the region modifier filter, this one rejects
									// sonEkDeDaMi() words but lets baglacMi words through.
									if (!k.sonEkDeDaMi()  && !k.copMu())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(17),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			// Joined with spaces as bolge_niteleyici is, and only on the entry at i.getVal(),
			// unlike problem below.
			String s = l.get(i.getVal()).problem_niteleyici;
			
			if(s == null) s = k.getIcerik();
			else s = s + " " + k.getIcerik() ;
			
			
			
			l.get(i.getVal()).problem_niteleyici = s;
			ret = l;
			
			
		}};
	    st.edges.add(e);
	    
	    //13
		
		st = states.get(13);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			e = new Edge(m,getState(15),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

	    st.edges.add(e);
		
	    	m = KelimeMatcher.E;
				
					e = new Edge(m,getState(18),null){public void processAction(MyKelime k, List ret, Counter i){}};
		

				          
	    st.edges.add(e);
	    
	    //14
		
					st = states.get(14);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									if (k.problemMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(19),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			// Every entry gets the same problem text: with entries for regions A and B, both
			// receive it; an empty list is left unchanged.
			for(int j=0;j<len;j++) 				
				l.get(j).problem = k.getIcerik();
			
			ret = l;
			
			
		}};
	    st.edges.add(e);
	                 //15
		
					st = states.get(15);		
							
							st.edges = new Vector<Edge>(1);	
							

					// The closing edge from State 19 to fin uses KelimeMatcher.E, and its action
					// sets sonuc and kesinlik to the literal "var" on every entry rather than
					// taking them from a word.
					m = KelimeMatcher.E;

									e = new Edge(m,getState(20),null){public void processAction(MyKelime k, List ret, Counter i){
	
	List<Problem_Bulgusu> l = ret;
	int len = l.size();
	
	for(int j=0;j<len;j++) 	{			
		l.get(j).sonuc = "var";
		
	}
	for(int j=0;j<len;j++) 	{			
		l.get(j).kesinlik = "var";
		
	}
	
	ret = l;
	
	
}};

	    st.edges.add(e);
	    
	            		//16
		
					st = states.get(16);		
							
							// State 20 is fin and has no outgoing edges.
							st.edges = new Vector<Edge>(0);	
							
							
	}
}
