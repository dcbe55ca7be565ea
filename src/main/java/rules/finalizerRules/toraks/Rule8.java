/*
 * Wires, in its constructor, a graph of State and Edge objects that fills a list of Yapi_Bulgusu
 * records from MyKelime words. Edge actions write the word's icerik into bolge_niteleyici and its
 * govde into bolge and, on a tamlananMi word, into odak, all on the record at the Counter's value.
 * A baglacMi word appends a new Yapi_Bulgusu and advances the counter, so the next bolge and odak
 * land on it. The closing word, whose anlam tipi is normal, gives getNormalite as sonuc and its
 * icerik as kesinlik to every record.
 */
package rules.finalizerRules.toraks;

import anlam.YuklemAnlamTipi;

import dbase.Data;
import dbase.Yapi_Bulgusu;

import java.util.List;
import java.util.Vector;

import rules.Counter;
import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

import yapi.MyKelime;

public class Rule8 extends NFA<Data> {

	public Rule8() {
		// cl names the record class the actions create and supercl its supertype, both as strings.
		cl = "dbase.Yapi_Bulgusu";
		supercl = "dbase.Data";
		// Fifteen states numbered 0 to 17, with 2, 8 and 11 skipped. From position 2 on, the
		// Vector position differs from the number, so states.get(8) is State(10) and
		// states.get(14) is State(17), the number passed for fin.
		states = new Vector<State>(15);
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
		states.add(new State(17));
		
		start = getState(0);
		fin = getState(17);

		Edge<Yapi_Bulgusu> edge = null;
		State stt = null;
		KelimeMatcher matcher = null;
		
		//STATE 0
		stt = states.get(0);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(2);
		
		//	E 
		
		matcher = KelimeMatcher.E;
		// Both edges from position 0 use KelimeMatcher.E with empty actions, branching toward
		// getState(1) and getState(4) without touching ret.
		edge = new Edge<Yapi_Bulgusu>(matcher, getState(1), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
	
		stt.edges.add(edge);
		//	E 
		matcher = KelimeMatcher.E;
			edge = new Edge<Yapi_Bulgusu>(matcher, getState(4), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 1  : K
		stt = states.get(1);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		
//		!BaglacMi && !SonEkDeDaMi
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				// Unlike Rule7's first word test, this one rejects sonEkDeDaMi words rather than
				// copMu words.
				if (!st.baglacMi() && !st.sonEkDeDaMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(3), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				// Requires a record at c.getVal(); the first word sets the field and each later
				// word is added after a space, so A then B gives A B.
				String bn = ret.get(c.getVal()).bolge_niteleyici;
				if (bn == null)
					bn = st.getIcerik();
				else
					bn += " "+st.getIcerik();
				ret.get(c.getVal()).bolge_niteleyici = bn;
				
			}
		};
		stt.edges.add(edge);
		
		
		//STATE 2
		stt = states.get(2);
		// Position 2 holds State(3); its edges return to getState(1) or move on to getState(4).
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(2);
		
		//	E 
		
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(1), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		
		stt.edges.add(edge);
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(4), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 3  BolgeMi
		stt = states.get(3);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				// Only bolgeMi is tested here, with no suffix or copMu check, unlike the matching
				// step in Rule7.
				if (st.bolgeMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(5), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				ret.get(c.getVal()).bolge = st.govde();
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 4
		stt = states.get(4);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				if (st.tamlananMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(6), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				// A tamlananMi word sets odak, overwriting any earlier value on the current
				// record.
				ret.get(c.getVal()).odak = st.govde();
				
			}
		};
		stt.edges.add(edge);

		//STATE 5
		stt = states.get(5);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(2);
		
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher, getState(7), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(16), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);		
		
		//STATE 6
		stt = states.get(6);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				if (st.baglacMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(9), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				// Later single-record actions index ret through c.getVal(), so when the counter
				// pointed at the last record before this edge, the new record receives the next
				// bolge_niteleyici, bolge and odak writes.
				ret.add(new Yapi_Bulgusu());
				c.increment();
				
				
			}
		};
		stt.edges.add(edge);

		//STATE 7
		stt = states.get(7);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(2);
		
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher, getState(10), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(13), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
				
		//STATE 8
		stt = states.get(8);
		// Position 8 holds State(10) and repeats the test and append of position 1 on the record
		// at c.getVal().
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				if (!st.baglacMi() && !st.sonEkDeDaMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(12), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				String bn = ret.get(c.getVal()).bolge_niteleyici;
				if (bn == null)
					bn = st.getIcerik();
				else
					bn += " "+st.getIcerik();
				ret.get(c.getVal()).bolge_niteleyici = bn;
				
			}
		};
		stt.edges.add(edge);
		

		//STATE 9
		stt = states.get(9);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(2);
		
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher, getState(10), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(13), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 10
		stt = states.get(10);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		// Positions 10 and 11 repeat the bolge and odak writes of positions 3 and 4 on the record
		// at c.getVal().
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				if (st.bolgeMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(14), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				ret.get(c.getVal()).bolge = st.govde();
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 11
		stt = states.get(11);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				if (st.tamlananMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(15), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				
				ret.get(c.getVal()).odak = st.govde();
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 12
		stt = states.get(12);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(2);
		
		//	E 
		matcher = KelimeMatcher.E;
		// Position 12 splits to getState(7) and getState(16), the same targets as position 5, so
		// the same tests can be reached again.
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(7), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		//	E 
		matcher = KelimeMatcher.E;
		edge = new Edge<Yapi_Bulgusu>(matcher,getState(16), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 13
		stt = states.get(13);
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(1);
		
		//	normal
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				anlam.AnlamTipi anlamtipi = null;
				// getAnlamtipi is read once and null-checked before equals, so a word with no
				// anlam tipi fails the test.
				if ((anlamtipi = st.getAnlamtipi()) != null && anlamtipi.equals(YuklemAnlamTipi.normal))
					return true;
				return false;
				}
			
		};
		edge = new Edge<Yapi_Bulgusu>(matcher, getState(17), null){
			@Override
			public void processAction(MyKelime st,List<Yapi_Bulgusu> ret,Counter c) {

				int size = ret.size();
				// Both loops run over the size read at entry and give every record the closing
				// word's getNormalite as sonuc and its getIcerik as kesinlik.
				for (int i=0; i< size; i++)
				ret.get(i).sonuc = st.getNormalite();
				for (int i=0; i< size; i++)
				ret.get(i).kesinlik = st.getIcerik();
				
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 14
		stt = states.get(14);
		// Position 14 holds State(17), the last state built, and is given no edges.
		stt.edges = new Vector<Edge<Yapi_Bulgusu>>(0);
		
}
}
