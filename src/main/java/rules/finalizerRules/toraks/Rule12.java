/*
 * Builds a larger word-matching automaton over Problem_Bulgusu records that gathers region and
 * problem text before one closing word. State 0 has KelimeMatcher.E edges to getState(1) and
 * getState(4). Non-cop words are appended to bolge_niteleyici in a loop through states 1 and 3.
 * Then a word passing both bolgeMi and sonEkDeDaMi sets bolge. Problem qualifiers are appended to
 * problem_niteleyici through a chain of states linked by KelimeMatcher.E edges, next a govde is
 * appended to problem, and a word whose anlam tipi is var writes sonuc and kesinlik on every
 * record in the list. Targets are named through getState with the numbers the states were built
 * with, while states.get uses vector positions.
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

public class Rule12 extends NFA<Data>{
	public Rule12(){
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		
		// The fourteen positions hold the states built with 0, 1, 3, 4, 5, 6, 7, 9, 10, 12, 13,
		// 14, 15 and 16. From position 2 onward the two numbering schemes differ, so states.get(4)
		// is the state built as 5 and states.get(13) is the one built as 16.
		states=new Vector<State>(14);
	
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		states.add(new State(7));
		states.add(new State(9));
		states.add(new State(10));
		states.add(new State(12));
		states.add(new State(13));
		states.add(new State(14));
		states.add(new State(15));
		states.add(new State(16));
		
		start=getState(0);
		fin=getState(16);
		
		Edge e=null;
		State st=null;
		KelimeMatcher m=null;
		
		st=states.get(0);
		st.edges=new Vector<Edge>(2);
		
		// Both edges of state 0 use KelimeMatcher.E with empty actions and point to getState(1)
		// and getState(4).
		m=KelimeMatcher.E;
		e=new Edge(m,getState(1),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(4),null){
			public void processAction(MyKelime m,List a_l,Counter counter){}
		};
		st.edges.add(e);
		
					
		st=states.get(1);
		st.edges=new Vector<Edge>(1);
				
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   YuklemAnlamTipi s=null;
			   // Any word for which copMu is false is accepted as a region qualifier.
			   if(!k.copMu()){
				   return true;
			   }
			   return false;
		   }
		};
		e=new Edge(m,getState(3),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
			   // Appends with a single space: null becomes the word content alone, and an existing
			   // "x" plus "y" gives "x y".
			   String p_n=((Problem_Bulgusu)(v.get(counter.getVal()))).bolge_niteleyici;
				  if(p_n==null){
					  p_n=m.getIcerik();
				  }else{
					  p_n+=" "+m.getIcerik();
				  }
				  ((Problem_Bulgusu)(v.get(counter.getVal()))).bolge_niteleyici=p_n;
				  a_l=v;
		   }
		};
		st.edges.add(e);
		
		// Position 2 is the state built as 3. Its KelimeMatcher.E edges point back to getState(1),
		// where a further qualifier word can be appended, and ahead to getState(4).
		st=states.get(2);
		st.edges=new Vector<Edge>(2);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(1),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(4),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		st=states.get(3);
		st.edges=new Vector<Edge>(1);
				
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   YuklemAnlamTipi s=null;
			   // Position 3 is the state built as 4. The region word must pass both bolgeMi and
			   // sonEkDeDaMi, the reverse of the suffix test in Rule11.
			   if(k.bolgeMi() && k.sonEkDeDaMi()){
				   return true;
			   }
			   return false;
		   }
		};
		e=new Edge(m,getState(5),null){
		   // bolge is overwritten with govde rather than appended.
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
				
			   ((Problem_Bulgusu)(v.get(counter.getVal()))).bolge=m.govde();
			   a_l=v;
			   
		   }
	   };
	   st.edges.add(e);
	   
	   // Position 4 is the state built as 5. The first problem qualifier must fail both baglacMi
	   // and sonEkDeDaMi.
	   st=states.get(4);
	   st.edges=new Vector<Edge>(1);
		
	   m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   YuklemAnlamTipi s=null;
			   if(!k.baglacMi() && !k.sonEkDeDaMi()){
				   return true;
			   }
			   return false;
		   }
	    };
	    e=new Edge(m,getState(6),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
				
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
	   
	   // Position 5 is the state built as 6; its KelimeMatcher.E edges point to getState(7) and
	   // getState(14).
	   st=states.get(5);
		st.edges=new Vector<Edge>(2);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(7),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(14),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		
		// Position 6 is the state built as 7. A word passing baglacMi and failing sonEkDeDaMi goes
		// into the same problem_niteleyici field, so the connecting word stays in the text: "x",
		// then "y", then "z" gives "x y z".
		st=states.get(6);
		st.edges=new Vector<Edge>(1);
		
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   YuklemAnlamTipi s=null;
			   if(k.baglacMi() && !k.sonEkDeDaMi()){
				   return true;
			   }
			   return false;
		   }
		};
		e=new Edge(m,getState(9),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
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
		
		// Position 7 is the state built as 9; it points to getState(10) and getState(13).
		st=states.get(7);
		st.edges=new Vector<Edge>(2);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(10),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(13),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
	
		// Position 8 is the state built as 10; any word failing sonEkDeDaMi is appended to
		// problem_niteleyici.
		st=states.get(8);
		st.edges=new Vector<Edge>(1);
		
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   YuklemAnlamTipi s=null;
			   if(!k.sonEkDeDaMi()){
				   return true;
			   }
			   return false;
		   }
		};
		e=new Edge(m,getState(12),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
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
		
		// Position 9 is the state built as 12; it points back to getState(10), where a further
		// qualifier can be taken, and on to getState(13).
		st=states.get(9);
		st.edges=new Vector<Edge>(2);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(10),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(13),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
	
		// Position 10 is the state built as 13. It points back to getState(7), where a joining
		// word can be taken, or on to getState(14). Together with the states built as 9 and 12,
		// this closes the qualifier loop.
		st=states.get(10);
		st.edges=new Vector<Edge>(2);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(7),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
		
		m=KelimeMatcher.E;
		e=new Edge(m,getState(14),null){
			public void processAction(MyKelime m,List a_l,Counter counter){
			}
		};
		st.edges.add(e);
	
		// Position 11 is the state built as 14; any word's govde is appended to problem with a
		// single space, or stored alone when problem is null.
		st=states.get(11);
		st.edges=new Vector<Edge>(1);
		
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   return true;
		   }
		};
		e=new Edge(m,getState(15),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
			   String p_n="";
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
		
		// Position 12 is the state built as 15; the closing word needs a non-null anlam tipi equal
		// to YuklemAnlamTipi.var.
		st=states.get(12);
		st.edges=new Vector<Edge>(1);
		
		m=new KelimeMatcher(){
		   public boolean matches(MyKelime k){
			   anlam.AnlamTipi s=null;
			   if((s=k.getAnlamtipi())!=null && s.equals(YuklemAnlamTipi.var)){
				   return true;
			   }
			   return false;
		   }
		};
		e=new Edge(m,getState(16),null){
		   public void processAction(MyKelime m,List a_l,Counter counter){
			   List v=a_l;
			   int sz=v.size();
				
			   // Unlike every other action here, both loops walk the whole list instead of the
			   // element at counter.getVal(). Each record therefore gets the same sonuc and
			   // kesinlik, every element must be a Problem_Bulgusu for the cast to succeed, and an
			   // empty list is left untouched.
			   int i=0;
			   for(i=0;i<sz;i++){
				   ((Problem_Bulgusu)(v.get(i))).sonuc=m.getVarlik();
			   }
			   for(i=0;i<sz;i++){
				   ((Problem_Bulgusu)(v.get(i))).kesinlik=m.getIcerik();
			   }
			   a_l=v;
		   }
		};
		st.edges.add(e);
		
		// Position 13 is the state built as 16, which fin refers to; it has no outgoing edges.
		st=states.get(13);
		st.edges=new Vector<Edge>(0);
	}
}
