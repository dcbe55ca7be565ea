/*
 * Wires a straight four-edge path that fills the record at the Counter's value in a
 * Problem_Bulgusu list. A bolgeMi word sets bolge to its icerik, a sonEkDeDaMi word appends its
 * govde, a problemMi word sets problem, and a word whose anlam tipi is var sets sonuc and
 * kesinlik. No edge adds a record or moves the counter. Each states.get(n) here holds State(n).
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

public class Rule9 extends NFA<Data> {

	public Rule9() {
		cl = "dbase.Problem_Bulgusu";
		supercl = "dbase.Data";
		states = new Vector<State>(5);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(2));
		states.add(new State(3));
		states.add(new State(4));
		start = getState(0);
		fin = getState(4);
		
		
		Edge<Problem_Bulgusu> edge = null;
		State stt = null;
		KelimeMatcher matcher = null;
		
		//STATE 0
		stt = states.get(0);
		stt.edges = new Vector<Edge<Problem_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				if (st.bolgeMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Problem_Bulgusu>(matcher, getState(1), null){
			@Override
			public void processAction(MyKelime st,List<Problem_Bulgusu> ret,Counter c) {
				
				// get bolge
				int size = ret.size();
				
				// Sets bolge from the full getIcerik, where Rule7 uses govde; the next edge then
				// extends it.
				ret.get(c.getVal()).bolge = st.getIcerik();
				
			}
		};
		stt.edges.add(edge);
		
		//STATE 1
		stt = states.get(1); 
		stt.edges = new Vector<Edge<Problem_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				if (st.sonEkDeDaMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Problem_Bulgusu>(matcher,getState(2), null){
			@Override
			public void processAction(MyKelime st,List<Problem_Bulgusu> ret,Counter c) {

				// get bolge
				int size = ret.size();
				
				// If bolge is still null, the govde alone is stored; otherwise it is added after a
				// space, so bolge A followed by govde B gives A B.
				String b = ret.get(c.getVal()).bolge;
				if (b == null)
					b = st.govde();
				else 
					b += " "+st.govde();
				ret.get(c.getVal()).bolge = b;
			
			}
		};
		stt.edges.add(edge);
		
		//STATE 2
		stt = states.get(2);
		stt.edges = new Vector<Edge<Problem_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				YuklemAnlamTipi anlamtipi = null;
				if (st.problemMi())
					return true;
				return false;
				}
			
		};
		edge = new Edge<Problem_Bulgusu>(matcher,getState(3), null){
			@Override
			public void processAction(MyKelime st,List<Problem_Bulgusu> ret,Counter c) {

				// get problem
				int size = ret.size();
				
				ret.get(c.getVal()).problem = st.govde();
			}
		};
		stt.edges.add(edge);	
	
		//STATE 3
		stt = states.get(3);
		stt.edges = new Vector<Edge<Problem_Bulgusu>>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(MyKelime st) {
				anlam.AnlamTipi anlamtipi = null;
				if ((anlamtipi = st.getAnlamtipi()) != null && anlamtipi.equals(YuklemAnlamTipi.var))
					return true;
				return false;
				}
			
		};
		edge = new Edge<Problem_Bulgusu>(matcher, getState(4), null){
			@Override
			public void processAction(MyKelime st,List<Problem_Bulgusu> ret,Counter c) {
				// get sonuc
				int size = ret.size();
				
				// Unlike Rule7, sonuc and kesinlik go only to the record at c.getVal(), not to
				// every record in ret.
				ret.get(c.getVal()).sonuc = st.getVarlik();
				// get kesinlik
				ret.get(c.getVal()).kesinlik = st.getIcerik();
				
			}
		};
		stt.edges.add(edge);	
		
		//STATE 4
		stt = states.get(4);
		// Position 4, State(4), gets no edges.
		stt.edges = new Vector<Edge<Problem_Bulgusu>>(0);
	}
	
}
