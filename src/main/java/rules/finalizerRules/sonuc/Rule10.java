/*
 * Matches a bolge word, then a word with the DeDa suffix, then a problem word, writing into the
 * record at the Counter's position. It ends on an edge that sets sonuc and kesinlik to "var" on
 * every record in the list. State numbers run 0 to 4 in order, so vector positions and getState
 * numbers match here.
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

public class Rule10 extends NFA<Data>{

	public Rule10() {
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		states = new Vector<State>(5);
		states.add(new State<Data>(0));
		states.add(new State<Data>(1));
		states.add(new State<Data>(2));
		states.add(new State<Data>(3));
		states.add(new State<Data>(4));
		start = getState(0);
		fin = getState(4);
		Edge<Data> e = null;
		State<Data> st = null;
		KelimeMatcher m = null; 
		st = states.get(0);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return k.bolgeMi() == true;
			}
		};
		e = new Edge<Data>(m,getState(1),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				// bolge starts as the word's full content; the next edge appends to it.
				l.get(i.getVal()).bolge = k.getIcerik();
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(1);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return k.sonEkDeDaMi() == true;
			}
		};
		e = new Edge<Data>(m,getState(2),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				// Appends the govde of the suffixed word after a space; with content "X" already
				// stored and govde "Y", bolge becomes "X Y".
				String s = l.get(i.getVal()).bolge;
				String c = k.govde();
				if(s == null){
					s = c;
				}
				else{
					s += " "+ c;
				}
				l.get(i.getVal()).bolge = s;
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(2);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				Object o = null;
				return k.problemMi() == true;
			}
		};
		e = new Edge<Data>(m,getState(3),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				// problem is overwritten with the govde of the problem word, only for the current
				// record.
				l.get(i.getVal()).problem = k.govde();
				ret = l;
			}
		};
		st.edges.add(e);
		st = states.get(3);
		st.edges = new Vector<Edge<Data>>(1);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(4),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int j = 0; j < len; j++){
					// All records, not just the one at the Counter, get sonuc and kesinlik equal
					// to "var".
					l.get(j).sonuc = "var";
				}
				for(int j = 0; j < len; j++){
					l.get(j).kesinlik = "var";
				}
				ret = l;
			}
		};
		st.edges.add(e);
		// State 4 is fin and has no outgoing edges.
		st = states.get(4);
		st.edges = new Vector<Edge<Data>>(0);
		
	}
	
}
