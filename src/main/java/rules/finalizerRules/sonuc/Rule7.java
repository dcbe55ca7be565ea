/*
 * Builds a fixed automaton that fills Problem_Bulgusu records in vec from a run of words. Optional
 * qualifier words go into bolge_niteleyici, a word passing both sonEkDeDaMi and bolgeMi sets
 * bolge, and a problemMi word sets problem. An optional baglacMi word followed by a second
 * problemMi word opens a second record that copies the first record's region fields. Each action
 * writes the record at c.getVal(), so vec must already hold an entry at that index when the run
 * starts. getState is given state ids, while states.get is given list positions, and the two
 * differ after position 1.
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
public class Rule7 extends NFA<Data>
{
	public Rule7()
	{
		super();
		
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		// Nine states with ids 0, 1, 3, 4, 5, 6, 9, 10 and 11, so states.get(i) below means the id
		// added at position i (for example, position 2 is id 3).
		int no_states=9;
		states=new Vector(no_states);
		
		states.add(new State(Integer.valueOf(0)));
		states.add(new State(Integer.valueOf(1)));
		states.add(new State(Integer.valueOf(3)));
		states.add(new State(Integer.valueOf(4)));
		states.add(new State(Integer.valueOf(5)));
		states.add(new State(Integer.valueOf(6)));
		states.add(new State(Integer.valueOf(9)));
		states.add(new State(Integer.valueOf(10)));
		states.add(new State(Integer.valueOf(11)));
		
		// start is id 0 and fin is id 11, the one state given no outgoing edges.
		start=(State)getState(0);
		
		fin=(State)getState(11);
		
		Edge ege=null;
		State st=null;
		KelimeMatcher km=null;
		
		// Id 0 branches two ways: to id 1 to read qualifier words, or straight to id 4 when there
		// are none.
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
		
		// Id 1 takes one word that fails both copMu and sonEkDeDaMi and adds its content to the
		// current record's qualifier text.
		st=(State)states.get(1);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(!word.copMu()&&!word.sonEkDeDaMi()) return true;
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
		
		// Position 2 is id 3. Its two branches let id 1 repeat for any number of qualifier words
		// before moving on to id 4.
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
		
		// Position 3 is id 4. The word must pass sonEkDeDaMi and then bolgeMi, and its govde
		// overwrites bolge of the record at c.getVal().
		st=(State)states.get(3);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.sonEkDeDaMi())
				{
					if(word.bolgeMi()) return true;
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
		
		// Position 4 is id 5. A problemMi word stores its govde in problem, replacing any earlier
		// value.
		st=(State)states.get(4);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.problemMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(6),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				Problem_Bulgusu pb=null;
				pb=(Problem_Bulgusu)vec.get(c.getVal());
				pb.problem=word.govde();
			}
		};
		st.edges.add(ege);
		
		// Position 5 is id 6. The run either goes on to id 10 with one record, or takes a baglacMi
		// word to id 9 for a second problem. The conjunction word itself is not stored.
		st=(State)states.get(5);
		st.edges=new Vector(2);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(10),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.baglacMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(9),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				
			}
		};
		st.edges.add(ege);
		
		// Position 6 is id 9, where a second problemMi word starts a new record.
		st=(State)states.get(6);
		st.edges=new Vector(1);
		km=new KelimeMatcher(){
			public boolean matches(MyKelime word)
			{
				MyKelime s=null;
				if(word.problemMi()) return true;
				return false;
			}
		};
		ege=new Edge(km,(State)getState(10),null){
			public void processAction(MyKelime word, List vec, Counter c)
			{
				int sz=vec.size();
				// Appending and then incrementing moves c onto the new record only if c pointed at
				// the last record before. For example, size 1 with c at 0 becomes size 2 with c at
				// 1, and bolge and bolge_niteleyici are then copied from index 0.
				vec.add(new Problem_Bulgusu());
				c.increment();
				Problem_Bulgusu pb=null;
				pb=(Problem_Bulgusu)vec.get(c.getVal());
				pb.bolge=((Problem_Bulgusu)vec.get(c.getVal()-1)).bolge;
				pb.bolge_niteleyici=((Problem_Bulgusu)vec.get(c.getVal()-1)).bolge_niteleyici;
				pb.problem=word.govde();
			}
		};
		st.edges.add(ege);
		
		// Position 7 is id 10. Its one edge reaches the final state and sets sonuc and kesinlik to
		// "var" on every record in vec, including records that were there before this rule ran.
		st=(State)states.get(7);
		st.edges=new Vector(1);
		km=KelimeMatcher.E;
		ege=new Edge(km,(State)getState(11),null){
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
		
		// Position 8 is id 11, the final state, so it gets an empty edge list.
		st=(State)states.get(8);
		st.edges=new Vector(0);
	}
}
