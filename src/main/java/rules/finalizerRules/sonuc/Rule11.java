/*
 * Collects problem qualifier text and a problem word into the record at the Counter's position,
 * then marks every record with sonuc and kesinlik equal to "var". Sources are picked by position
 * and targets by getState with the numbers 0, 3, 4 and 5. So position 1 is State 3, position 2 is
 * State 4 and position 3 is State 5, the fin state.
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

public class Rule11 extends NFA<Data>{

	public Rule11() {
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		states = new Vector<State>(4);
		states.add(new State<Data>(0));
		states.add(new State<Data>(3));
		states.add(new State<Data>(4));
		states.add(new State<Data>(5));
		start = getState(0);
		fin = getState(5);
		Edge<Data> e = null;
		State<Data> st = null;
		KelimeMatcher m = null; 
		st = states.get(0);
		st.edges = new Vector<Edge<Data>>(2);
		// State 0 has two edges to State 3: this one has an empty action, and the next accepts any
		// word and records it as a qualifier.
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(3),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
			
			}
		};
		st.edges.add(e);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				return true;
			}
		};
		e = new Edge<Data>(m,getState(3),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				String s = l.get(i.getVal()).problem_niteleyici;
				String c = k.getIcerik();
				// The first qualifier is stored as is and later ones are appended after a space;
				// the record at i.getVal() must exist.
				if(s == null){
					s = c;
				}
				else{
					s += " "+ c;
				}
				l.get(i.getVal()).problem_niteleyici = s;
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 1 is State 3; it accepts any word without testing problemMi and appends its
		// govde to problem.
		st = states.get(1);
		st.edges = new Vector<Edge<Data>>(1);
		m = new KelimeMatcher() {
			public boolean matches(MyKelime k) {
				return true;
			}
		};
		e = new Edge<Data>(m,getState(4),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				l.size();
				String s = l.get(i.getVal()).problem;
				String c = k.govde();
				if(s == null){
					s = c;
				}
				else{
					s += " "+ c;
				}
				l.get(i.getVal()).problem = s;
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 2 is State 4; its edge leads to State 5 and sets sonuc and kesinlik to "var" on
		// every record in the list.
		st = states.get(2);
		st.edges = new Vector<Edge<Data>>(1);
		m = KelimeMatcher.E;
		e = new Edge<Data>(m,getState(5),null ) {
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int j = 0; j < len; j++){
					l.get(j).sonuc = "var";
				}
				for(int j = 0; j < len; j++){
					l.get(j).kesinlik = "var";
				}
				ret = l;
			}
		};
		st.edges.add(e);
		// Position 3 is State 5, the fin state, with no outgoing edges.
		st = states.get(3);
		st.edges = new Vector<Edge<Data>>(0);
		
	}
	
}
