/*
 * Builds a six-state word automaton on NFA whose edges fill fields of the Problem_Bulgusu at index
 * i.getVal() in the shared result list. The path runs from State 0 through a loop of words whose
 * getKelimeTipi equals KelimeTipi.SIFAT, each appended to problem_niteleyici. A word for which
 * problemMi() holds follows and becomes problem. Last comes a yuklemMi() word whose anlam tipi is
 * YuklemAnlamTipi.var, which sets sonuc and kesinlik and reaches the final State 6.
 */
package rules.finalizerRules.mamo;

import anlam.YuklemAnlamTipi;

import dbase.Data;
import dbase.Problem_Bulgusu;

import java.util.List;
import java.util.Vector;

import net.zemberek.yapi.KelimeTipi;

import rules.Counter;
import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

import yapi.MyKelime;

public class Rule2 extends NFA<Data>{
	public Rule2() {
		super();
		
		
		cl = "dbase.Problem_Bulgusu";
		supercl = "dbase.Data";
		// Vector positions and State numbers differ: states.get(2) is State 3 and states.get(5) is
		// State 6, while edge targets pass the State number to getState.
		states = new Vector<State>(6);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		
		start = getState(0);
		fin = getState(6);
	
	Edge e = null;
    State st = null;
    KelimeMatcher m = null;
		
		//0
		
		st = states.get(0);
		st.edges = new Vector<Edge>(2);
		
		m = KelimeMatcher.E;
		
			// Both State 0 edges use KelimeMatcher.E with empty actions and only route: into the
			// SIFAT loop at State 1, or straight to State 4 when there are no SIFAT words; State 3
			// repeats this pair so the loop can run again or exit.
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
									if ((o = k.getKelimeTipi()) != null && o.equals(KelimeTipi.SIFAT)) 
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(3),null){public void processAction(MyKelime k, List ret, Counter i){
									List<Problem_Bulgusu> l = ret;
									int len = l.size();
				
									// Matches are joined with single spaces: starting from null,
									// words a then b give "a" and then "a b"; ret must already
									// hold an entry at i.getVal(), or List.get throws.
									String s = l.get(i.getVal()).problem_niteleyici;
				
									if(s == null) s = k.getIcerik();
									else s = s + " " + k.getIcerik() ;
				
				
				
									l.get(i.getVal()).problem_niteleyici = s;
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
									if (k.problemMi())
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(5),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			l.get(i.getVal()).problem = k.getIcerik();
			
			ret = l;
			
			
		}};
	    st.edges.add(e);
	    
	    //4
		
					st = states.get(4);		
							
							st.edges = new Vector<Edge>(1);	
							

						m = new KelimeMatcher() {
								public boolean matches(MyKelime k) {
									Object o = null;
									if (k.yuklemMi() && ( (o = k.getAnlamtipi()) !=null && o.equals(YuklemAnlamTipi.var))   )
										return true;
										return false;
									}
								};
								
							
								e = new Edge(m,getState(6),null){public void processAction(MyKelime k, List ret, Counter i){
			
			List<Problem_Bulgusu> l = ret;
			int len = l.size();
			
			// Both fields come from the same predicate word: sonuc from getVarlik() and kesinlik
			// from its getIcerik() text.
			l.get(i.getVal()).sonuc = k.getVarlik();
			l.get(i.getVal()).kesinlik = k.getIcerik();
			
			ret = l;
			
			
		}};

	    st.edges.add(e);
	    
	    
	                //5
		
					st = states.get(5);		
							
							// State 6 is fin and has no outgoing edges.
							st.edges = new Vector<Edge>(0);	
							
	}
}
