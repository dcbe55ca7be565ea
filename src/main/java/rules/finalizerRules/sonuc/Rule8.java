/*
 * Builds a fixed automaton that reads two or more region groups joined by baglacMi words, followed
 * by two or more problemMi words joined by baglacMi words, and fills Problem_Bulgusu records in
 * vec. Each region group writes only the record at c.getVal(). It takes optional qualifier words
 * that fail sonEkDeDaMi, then a word that passes sonEkDeDaMi and fails copMu, whose govde becomes
 * bolge. Each conjunction between region groups appends a fresh record and advances c. In the
 * problem part, every word, conjunctions included, is appended to the problem text of every record
 * in vec, so all records share one problem string.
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

// Rule that is used in the Finalizer step. The rule is about the 'RESULTS', of the given symptoms.
public class Rule8 extends NFA<Data>
{
	public Rule8()
	{
		super();
		
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		// There are 24 states with ids 0 to 29, skipping 2, 7, 10, 16, 21 and 24. Positions run
		// from 0 to 23, so for example states.get(6) is id 8 and states.get(23) is id 29.
		int no_states=24;
		states=new Vector(no_states);
		
		states.add(new State(Integer.valueOf(0)));
		states.add(new State(Integer.valueOf(1)));
		states.add(new State(Integer.valueOf(3)));
		states.add(new State(Integer.valueOf(4)));
		states.add(new State(Integer.valueOf(5)));
		states.add(new State(Integer.valueOf(6)));
		states.add(new State(Integer.valueOf(8)));
		states.add(new State(Integer.valueOf(9)));
		states.add(new State(Integer.valueOf(11)));
		states.add(new State(Integer.valueOf(12)));
		states.add(new State(Integer.valueOf(13)));
		states.add(new State(Integer.valueOf(14)));
		states.add(new State(Integer.valueOf(15)));
		states.add(new State(Integer.valueOf(17)));
		states.add(new State(Integer.valueOf(18)));
		states.add(new State(Integer.valueOf(19)));
		states.add(new State(Integer.valueOf(20)));
		states.add(new State(Integer.valueOf(22)));
		states.add(new State(Integer.valueOf(23)));
		states.add(new State(Integer.valueOf(25)));
		states.add(new State(Integer.valueOf(26)));
		states.add(new State(Integer.valueOf(27)));
		states.add(new State(Integer.valueOf(28)));
		states.add(new State(Integer.valueOf(29)));
		
		start=(State)getState(0);
		
		fin=(State)getState(29);
		
		Edge ege=null;
		State st=null;
		KelimeMatcher km=null;
		
		// Id 0 either reads qualifier words at id 1 or goes directly to the first region word at
		// id 4.
		st=(State)states.get(0);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(1),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(4),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Id 1 accepts any word that fails sonEkDeDaMi, with no copMu check, and appends its
		// content to bolge_niteleyici of the record at c.getVal().
		st=(State)states.get(1);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(!word.sonEkDeDaMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(3),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				pb=(Problem_Bulgusu)vec.get(c.getVal());
				String s=pb.bolge_niteleyici;
				// The first qualifier replaces null, and later ones are joined with one space:
				// null then "a" gives "a", and then "b" gives "a b".
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.bolge_niteleyici=s;
			}
		};
		st.edges.add(ege);
		
		// Position 2 is id 3. It loops back to id 1 for another qualifier or moves on to id 4.
		st=(State)states.get(2);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(1),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(4),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 3 is id 4, the first region word. It must pass sonEkDeDaMi and fail copMu, and
		// its govde overwrites bolge of the current record.
		st=(State)states.get(3);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.sonEkDeDaMi())
				{
					if(!word.copMu()) return true;
				}
				return false;
			}
		};
		ege=new Edge(km,(State)getState(5),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				pb=(Problem_Bulgusu)vec.get(c.getVal());
				pb.bolge=word.govde();
			}
		};
		st.edges.add(ege);
		
		// Position 4 is id 5. Its single edge forces the conjunction at id 6, so a lone region
		// group never reaches the final state.
		st=(State)states.get(4);
		st.edges=new Vector(1);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(6),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 5 is id 6. A baglacMi word starts the next region group, and the word itself is
		// not stored.
		st=(State)states.get(5);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.baglacMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(8),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				// The new record starts empty, because nothing is copied from the previous one,
				// and c moves onto it if it pointed at the last record: size 1 with c at 0 becomes
				// size 2 with c at 1.
				vec.add(new Problem_Bulgusu());
				c.increment();
			}
		};
		st.edges.add(ege);
		
		// Positions 6 and 8 (ids 8 and 11) each branch to more qualifier words at id 9 or to the
		// region word at id 12.
		st=(State)states.get(6);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(9),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(12),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 7 is id 9. It is the same qualifier step as id 1, now writing into the record
		// that c moved to.
		st=(State)states.get(7);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(!word.sonEkDeDaMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(11),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				pb=(Problem_Bulgusu)vec.get(c.getVal());
				String s=pb.bolge_niteleyici;
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.bolge_niteleyici=s;
			}
		};
		st.edges.add(ege);
		
		st=(State)states.get(8);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(9),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(12),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 9 is id 12. It is the region word for the later groups, with the same checks as
		// id 4.
		st=(State)states.get(9);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.sonEkDeDaMi())
				{
					if(!word.copMu()) return true;
				}
				return false;
			}
		};
		ege=new Edge(km,(State)getState(13),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				pb=(Problem_Bulgusu)vec.get(c.getVal());
				pb.bolge=word.govde();
			}
		};
		st.edges.add(ege);
		
		// Position 10 is id 13. It goes back to id 6 for another conjunction and region group, or
		// on to id 14 to begin the problem part.
		st=(State)states.get(10);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(6),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(14),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Positions 11 and 13 (ids 14 and 17) allow any number of leading non-copMu words at id 15
		// before the first problem word at id 18.
		st=(State)states.get(11);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(15),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(18),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 12 is id 15. Any word that fails copMu becomes part of the problem text.
		st=(State)states.get(12);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(!word.copMu()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(17),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				String s=null;
				// From here on, each action loops over all of vec rather than only c.getVal().
				// With two records and words A then B, both records end with problem "A B".
				// getIcerik is stored here, not govde.
				for(int i=0;i<sz;i++)
				{
					pb = (Problem_Bulgusu)vec.get(i);
					s=pb.problem;
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.problem=s;
				}
			}
		};
		st.edges.add(ege);
		
		st=(State)states.get(13);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(15),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(18),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 14 is id 18. The first problemMi word is appended to every record the same way
		// as the words before it.
		st=(State)states.get(14);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.problemMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(19),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				String s=null;
				for(int i=0;i<sz;i++){
					pb=(Problem_Bulgusu)vec.get(i);
					s=pb.problem;
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.problem=s;
				}
			}
		};
		st.edges.add(ege);
		
		// Position 15 is id 19. Its only edge forces a conjunction at id 20, so at least two
		// problem words are needed.
		st=(State)states.get(15);
		st.edges=new Vector(1);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(20),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 16 is id 20. Unlike in the region part, the conjunction word is appended to
		// every record's problem text, so words A, C, B give "A C B".
		st=(State)states.get(16);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.baglacMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(22),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				String s=null;
				for(int i=0;i<sz;i++){
					pb=(Problem_Bulgusu)vec.get(i);
					s=pb.problem;
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.problem=s;
				}
			}
		};
		st.edges.add(ege);
		
		// Positions 17 and 19 (ids 22 and 25) allow any number of non-copMu words at id 23 before
		// the next problem word at id 26.
		st=(State)states.get(17);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(23),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(26),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 18 is id 23. It is the same non-copMu filler step as id 15, used after a
		// conjunction.
		st=(State)states.get(18);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(!word.copMu()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(25),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				String s=null;
				for(int i=0;i<sz;i++){
					pb=(Problem_Bulgusu)vec.get(i);
					s=pb.problem;
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.problem=s;
				}
			}
		};
		st.edges.add(ege);
		
		st=(State)states.get(19);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(23),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(26),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 20 is id 26, the problemMi word that follows a conjunction.
		st=(State)states.get(20);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.problemMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(27),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				String s=null;
				for(int i=0;i<sz;i++){
					pb=(Problem_Bulgusu)vec.get(i);
					s=pb.problem;
				if(s==null)
				{
					s=word.getIcerik();
				}
				else{
					s=s+" "+word.getIcerik();
				}
				pb.problem=s;
				}
			}
		};
		st.edges.add(ege);
		
		// Position 21 is id 27. It loops back to id 20 for another conjunction and problem word,
		// or goes to id 28 to finish.
		st=(State)states.get(21);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(20),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(28),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 22 is id 28. Its edge reaches the final id 29 and sets sonuc and kesinlik to
		// "var" on every record in vec.
		st=(State)states.get(22);
		st.edges=new Vector(1);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(29),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				for(int i=0;i<sz;i++)
				{
					pb=(Problem_Bulgusu)vec.get(i);
					pb.sonuc="var";
				}
				for(int i=0;i<sz;i++)
				{
					pb=(Problem_Bulgusu)vec.get(i);
					pb.kesinlik="var";
				}
			}
		};
		st.edges.add(ege);
		
		// Position 23 is id 29, the final state, with no edges.
		st=(State)states.get(23);
		st.edges=new Vector(0);
	}
}
