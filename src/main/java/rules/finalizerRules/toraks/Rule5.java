/*
 * Builds a word-matching automaton that fills dbase.Problem_Bulgusu records from a sequence of
 * MyKelime words. One or more bolge phrases are read first, each made of optional bolge_niteleyici
 * words and a bolge word, with a baglacMi() word between phrases. Then one problem phrase is read,
 * and it applies to every record, followed by a closing word whose getAnlamtipi() equals
 * YuklemAnlamTipi.var. The constructor is the whole rule: it creates the states, sets start and
 * fin, then attaches edges state by state. Each consuming edge pairs a KelimeMatcher test with a
 * processAction that writes into ret at the record index held by Counter i.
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

public class Rule5 extends NFA<Data>{

	public Rule5(){
		// cl and supercl hold, as strings, the name of the record class that the actions cast
		// ret's elements to, and the name of its superclass.
		cl = "dbase.Problem_Bulgusu";
		supercl = "dbase.Data";
		// Capacity 17 equals the number of states added below. State numbers skip 2, 7, 10 and 16,
		// so from position 2 on a list position and a state number differ: position 2 holds
		// State(3).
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
		// Edges are attached by list position through states.get, while targets are named by state
		// number through getState. State(0)'s two KelimeMatcher.E edges have empty actions and let
		// a match begin with bolge_niteleyici words (State(1)) or go straight to the bolge word
		// (State(4)).
		st= states.get(0);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(1), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(4), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(1);
		st.edges = new Vector<Edge>(1);
		// State(1) accepts any word for which sonEkDeDaMi() is false as a bolge_niteleyici word.
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				if(!k.sonEkDeDaMi()) return true;

				return false;
			}

		};

		e = new Edge(m, getState(3), null){

			// Appends getIcerik() to bolge_niteleyici of the record at i.getVal(), separated by a
			// space; a null field takes the word alone, so words x then y give "x y". ret must
			// already hold a record at that index.
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				String s = l.get(i.getVal()).bolge_niteleyici;

				if(s==null)

				s = k.getIcerik();

				else s = s + " " + k.getIcerik();

				l.get(i.getVal()).bolge_niteleyici = s;

				ret = l;

			}


		};



		st.edges.add(e);
		// State(3) returns to State(1), so any number of qualifier words may come before the bolge
		// word.
		st= states.get(2);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(1), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(4), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(3);
		st.edges = new Vector<Edge>(1);
		// State(4) needs a word that is sonEkDeDaMi() and not copMu(); its govde() overwrites
		// bolge of the current record.
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				if(k.sonEkDeDaMi() && !k.copMu()) return true;

				return false;
			}

		};

		e = new Edge(m, getState(5), null){

			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				l.get(i.getVal()).bolge = k.govde();

				ret = l;

			}


		};



		st.edges.add(e);
		// After a bolge word, State(5) either goes to a conjunction for another record (State(6))
		// or begins the problem part (State(14)).
		st= states.get(4);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(6), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(14), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(5);
		st.edges = new Vector<Edge>(1);
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				if(k.baglacMi()) return true;

				return false;
			}

		};

		e = new Edge(m, getState(8), null){

			// Appends an empty record and increments the counter, so later bolge actions write
			// into it. With one record at index 0, the list grows to two and i becomes 1; this
			// relies on i pointing at the last record.
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				ret.add(new Problem_Bulgusu());				i.increment();

				ret = l;

			}


		};



		st.edges.add(e);
		// States 8, 9, 11, 12 and 13 (positions 6 to 10) repeat the qualifier and bolge steps for
		// the new record. State(13) can go back to State(6) for another conjunction.
		st= states.get(6);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(9), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(12), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(7);
		st.edges = new Vector<Edge>(1);
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				if(!k.sonEkDeDaMi()) return true;

				return false;
			}

		};

		e = new Edge(m, getState(11), null){

			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				String s = l.get(i.getVal()).bolge_niteleyici;

				if(s==null)

				s = k.getIcerik();

				else s = s + " " + k.getIcerik();

				l.get(i.getVal()).bolge_niteleyici = s;

				ret = l;

			}


		};



		st.edges.add(e);
		st= states.get(8);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(9), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(12), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(9);
		st.edges = new Vector<Edge>(1);
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				if(k.sonEkDeDaMi() && !k.copMu()) return true;

				return false;
			}

		};

		e = new Edge(m, getState(13), null){

			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				l.get(i.getVal()).bolge = k.govde();

				ret = l;

			}


		};



		st.edges.add(e);
		st= states.get(10);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(6), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(14), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(11);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(15), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(18), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(12);
		st.edges = new Vector<Edge>(1);
		// State(15) takes problem qualifiers: words without sonEkDeDaMi() that are sifatMi() or
		// baglacMi(). State(17) loops back so several may come first.
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				if(!k.sonEkDeDaMi() && (k.sifatMi() || k.baglacMi())) return true;

				return false;
			}

		};

		e = new Edge(m, getState(17), null){

			// Unlike the bolge actions, this extends problem_niteleyici on every record in ret, so
			// all bolge phrases share one problem phrase.
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int i2=0; i2<len; i2++){
					String s = l.get(i2).problem_niteleyici;

					if(s==null)

					s = k.getIcerik();

					else s = s + " " + k.getIcerik();

					l.get(i2).problem_niteleyici = s;
				}

				ret = l;

			}


		};



		st.edges.add(e);
		st= states.get(13);
		st.edges = new Vector<Edge>(2);


		e = new Edge(KelimeMatcher.E, getState(15), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		e = new Edge(KelimeMatcher.E, getState(18), null){

			public void processAction(MyKelime k, List ret, Counter i) {

			}


		};



		st.edges.add(e);

		st= states.get(14);
		st.edges = new Vector<Edge>(1);
		// State(18) accepts any word as the problem and writes its govde() to every record.
		m = new KelimeMatcher(){

			public boolean matches(MyKelime k) {
				return true;
			}

		};

		e = new Edge(m, getState(19), null){

			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int i2=0; i2<len; i2++){
					l.get(i2).problem = k.govde();
				}

				ret = l;

			}


		};



		st.edges.add(e);
		st= states.get(15);
		st.edges = new Vector<Edge>(1);
		m = new KelimeMatcher(){

			// State(19) checks that getAnlamtipi() is non-null before calling equals, and then
			// requires it to equal YuklemAnlamTipi.var.
			public boolean matches(MyKelime k) {
				Object o;
				if((o=k.getAnlamtipi())!=null && o.equals(YuklemAnlamTipi.var)) return true;

				return false;
			}

		};

		e = new Edge(m, getState(20), null){

			// Writes getVarlik() to sonuc and getIcerik() to kesinlik on every record, then the
			// edge reaches State(20).
			public void processAction(MyKelime k, List ret, Counter i) {
				List<Problem_Bulgusu> l = ret;
				int len = l.size();
				for(int i2=0; i2<len; i2++){
				l.get(i2).sonuc = k.getVarlik();
				}

				for(int i2=0; i2<len; i2++){
				l.get(i2).kesinlik = k.getIcerik();
				}

				ret = l;

			}


		};



		st.edges.add(e);
		// State(20), the final state named by fin, gets an empty edge list, so nothing follows a
		// completed match.
		st= states.get(16);
		st.edges = new Vector<Edge>(0);


	}

}
