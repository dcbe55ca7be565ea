/*
 * Builds an automaton that walks a word sequence and fills Problem_Bulgusu records in the list
 * handed to each edge action. A Counter selects the current record: words accepted at State 1 and
 * State 9 are appended to its bolge_niteleyici, and a bolge word with the DeDa suffix sets its
 * bolge. A conjunction appends a new record and advances the Counter. The problem qualifier,
 * problem and final sonuc/kesinlik edges write to every record. Edge sources are picked by
 * position in states, while targets go through getState with the numbers passed to the State
 * constructors, so position 2 holds State 3 and position 16 holds State 20.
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

public class Rule1 extends NFA<Data>{

	public Rule1() {
		// cl and supercl are class names given as strings to fields declared in NFA; the edge
		// actions below cast list entries to Problem_Bulgusu, so the list must hold that type.
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		// Seventeen states whose numbers skip 2, 7, 10 and 16, so vector position and state number
		// match only for positions 0 and 1.
		states = new Vector<State>(17);
		states.add(new State<Data>(0));
		states.add(new State<Data>(1));
		states.add(new State<Data>(3));
		states.add(new State<Data>(4));
		states.add(new State<Data>(5));
		states.add(new State<Data>(6));
		states.add(new State<Data>(8));
		states.add(new State<Data>(9));
		states.add(new State<Data>(11));
		states.add(new State<Data>(12));
		states.add(new State<Data>(13));
		states.add(new State<Data>(14));
		states.add(new State<Data>(15));
		states.add(new State<Data>(17));
		states.add(new State<Data>(18));
		states.add(new State<Data>(19));
		states.add(new State<Data>(20));
		start = getState(0);
		// State 20 sits at position 16, which is given an empty edge list at the end of the
		// constructor.
		fin = getState(20);
		Edge<Data> e = null;
		State<Data> st = null;
		KelimeMatcher m = null; 
		// Position 0 is State 0; its two edges with empty actions lead to State 1, where qualifier
		// words start, and to State 4, where the bolge word is tested.
		st = states.get(0);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(1),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(4),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		st = states.get(1);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				// Accepts a word only when it is neither a conjunction (baglacMi) nor a cop word
				// (copMu).
				return (k.baglacMi() == false && k.copMu() == false);
			}
		};
		e = new Edge<Data>(m,getState(3),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				// Writes into the record at i.getVal(); ret must already hold an entry there,
				// otherwise List.get throws IndexOutOfBoundsException.
				String s = l.get(i.getVal()).bolge_niteleyici;
				String c = k.getIcerik();
				// The first word starts the qualifier and later ones are joined with one space, so
				// words "a" then "b" give "a b".
				if(s == null){
					s = c;
				}
				else{
					s += " "+ c;
				}
				l.get(i.getVal()).bolge_niteleyici = s;
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 2 is State 3; it leads back to State 1 or on to State 4, so several qualifier
		// words can be accepted before the bolge word.
		st = states.get(2);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(1),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(4),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		st = states.get(3);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return (k.bolgeMi() == true && k.sonEkDeDaMi() == true && k.copMu() == false);
			}
		};
		e = new Edge<Data>(m,getState(5),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				// bolge takes the word's govde, not its full content, which bolge_niteleyici uses
				// via getIcerik.
				l.get(i.getVal()).bolge = k.govde();
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 4 is State 5; it leads either to the conjunction test at State 6 or to State
		// 14, which starts the problem part.
		st = states.get(4);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(6),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(14),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		st = states.get(5);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return k.baglacMi() == true;
			}
		};
		e = new Edge<Data>(m,getState(8),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				// Starts another finding: a fresh Problem_Bulgusu is appended and the Counter
				// advanced, so the following bolge_niteleyici and bolge writes go to the new
				// record. If i pointed at the last of one record, the list now has 2 and i points
				// at the new one.
				ret.add(new Problem_Bulgusu());
				i.increment();
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(6);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(9),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(12),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		// Position 7 is State 9; any word without the DeDa suffix is added to the qualifier of the
		// record just created.
		st = states.get(7);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return k.sonEkDeDaMi() == false;
			}
		};
		e = new Edge<Data>(m,getState(11),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				String s = l.get(i.getVal()).bolge_niteleyici;
				String c = k.getIcerik();
				if(s == null){
					s = c;
				}
				else{
					s += " "+ c;
				}
				l.get(i.getVal()).bolge_niteleyici = s;
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(8);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(9),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(12),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		// Position 9 is State 12 and repeats the bolge test used at State 4 for the newer record.
		st = states.get(9);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return (k.bolgeMi() == true && k.sonEkDeDaMi() == true && k.copMu() == false);
			}
		};
		e = new Edge<Data>(m,getState(13),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				l.get(i.getVal()).bolge = k.govde();
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 10 is State 13; returning to State 6 allows a further conjunction and record,
		// or State 14 moves on to the problem part.
		st = states.get(10);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(6),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(14),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		st = states.get(11);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(15),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(18),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		st = states.get(12);
		st.edges = new Vector<Edge<Data>>(1);
		// Accepts every word, and from State 17 control can return here, so any number of words
		// can become problem qualifiers.
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				return true;
			}
		};
		e = new Edge<Data>(m,getState(17),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				// Unlike the region edges, this loops over all records, so every finding gets the
				// same problem_niteleyici text appended.
				for(int j = 0; j < len; j++){
					String s = l.get(j).problem_niteleyici;
					String c = k.getIcerik();
					if(s == null){
						s = c;
					}
					else{
						s += " "+ c;
					}
					l.get(j).problem_niteleyici = s;
					
				}
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(13);
		st.edges = new Vector<Edge<Data>>(2);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(15),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(18),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		// Position 14 is State 18; a word for which problemMi is true ends the phrase.
		st = states.get(14);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return k.problemMi() == true;
			}
		};
		e = new Edge<Data>(m,getState(19),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int j = 0; j < len; j++){
					// The same govde is stored as problem on every record, overwriting any earlier
					// value.
					l.get(j).problem = k.govde();
					
				}
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(15);
		st.edges = new Vector<Edge<Data>>(1);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(20),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int j = 0; j < len; j++){
					// Every record found by this automaton is marked with sonuc and kesinlik equal
					// to "var" when the final state is reached.
					l.get(j).sonuc = "var";
				}
				for(int j = 0; j < len; j++){
					l.get(j).kesinlik = "var";
				}
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 16 is State 20, the fin state; it gets no outgoing edges.
		st = states.get(16);
		st.edges = new Vector<Edge<Data>>(0);
		
	}
	
}
