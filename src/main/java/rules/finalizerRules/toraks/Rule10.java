/*
 * Builds a word-matching automaton that fills the Problem_Bulgusu held at position
 * counter.getVal() of the action list. From state 0, a KelimeMatcher.E edge with no action and a
 * match-all edge both lead to getState(3). The match-all edge appends the word's content to
 * problem_niteleyici. The next word's govde is then appended to problem, and a word whose anlam
 * tipi is var writes sonuc and kesinlik on the way to the final state. Edges name their targets
 * through getState with the numbers the states were built with, while states.get takes vector
 * positions.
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

import yapi.MyKelime;

public class Rule10 extends NFA<Data>{
	
	
	public Rule10(){
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		
		
		// Positions 0 to 3 hold the states built with 0, 3, 4 and 5, so states.get(1) below
		// reaches the state built as 3, not 1.
		states=new Vector<State>(4);
	
	
	states.add(new State(0));
	states.add(new State(3));
	states.add(new State(4));
	states.add(new State(5));
	
	start=getState(0);
	fin=getState(5);
	
	Edge e=null;
	State st=null;
	KelimeMatcher m=null;
	
	st=states.get(0);
	st.edges=new Vector<Edge>(2);
	
	m=KelimeMatcher.E;
	e=new Edge(m,getState(3),null){
		public void processAction(MyKelime m,List a_l,Counter counter){
		}
	};
	st.edges.add(e);
	
	// Matches every word, so the first word seen here can be taken as a qualifier.
	m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   return true;
		   }
	  };
	  e=new Edge(m,getState(3),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			  List v=a_l;
			  int sz=v.size();
			  
			  // Appends with a single space: a null field becomes the word content alone, and an
			  // existing "x" plus a word "y" gives "x y".
			  String p_n=((Problem_Bulgusu)(v.get(counter.getVal()))).problem_niteleyici;
			  if(p_n==null){
				  p_n=m.getIcerik();
			  }else{
				  p_n+=" "+m.getIcerik();
			  }
			  ((Problem_Bulgusu)(v.get(counter.getVal()))).problem_niteleyici=p_n;
			  
			  a_l=v;
			}
		};
		st.edges.add(e);
		
			
		// Position 1 is the state built as 3; its one edge accepts any word.
		st=states.get(1);
		st.edges=new Vector<Edge>(1);
		
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   return true;
		   }
	    };
	   e=new Edge(m,getState(4),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
				
			   String p_n="";
			   // problem collects govde rather than getIcerik, joined by single spaces in the same
			   // way as the qualifier.
			   p_n=((Problem_Bulgusu)(v.get(counter.getVal()))).problem;
			   if(p_n==null){
				   p_n=m.govde();
			   }else{
				   p_n+=" "+m.govde();
			   }
			   ((Problem_Bulgusu)(v.get(counter.getVal()))).problem=p_n;
			
			   a_l=v;
				   
		   }
	   };
	   st.edges.add(e);
		
	   // Position 2 is the state built as 4; its only edge needs a word whose anlam tipi is
	   // non-null and equal to YuklemAnlamTipi.var.
	   st=states.get(2);
	   st.edges=new Vector<Edge>(1);
		
	   m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   anlam.AnlamTipi s=null;
			   // The null test comes first, so a word with no anlam tipi simply fails to match
			   // instead of reaching equals.
			   if((s=k.getAnlamtipi())!=null && s.equals(YuklemAnlamTipi.var)){
				   return true;
			   }
			   return false;
		   }
	    };
	    e=new Edge(m,getState(5),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   // Both fields are overwritten: sonuc takes getVarlik and kesinlik takes the full
			   // content of the matching word.
			   int sz=v.size();
				
			   ((Problem_Bulgusu)(v.get(counter.getVal()))).sonuc=m.getVarlik();
			   ((Problem_Bulgusu)(v.get(counter.getVal()))).kesinlik=m.getIcerik();
			   a_l=v;
		   }
	   };
	   st.edges.add(e);
	   
	  
	   // Position 3 is the state built as 5, the one fin refers to; it gets an empty edge list.
	   st=states.get(3);
	   st.edges=new Vector<Edge>(0);
	}
	
		
}
