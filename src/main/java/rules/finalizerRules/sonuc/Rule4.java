/*
 * Builds a shorter rule automaton. Words for which tamlayanMi, sonEkDeDaMi and baglacMi are all
 * false extend problem_niteleyici of the entry at counter.getVal(). One problem word then sets
 * problem, and the edge into final state 6 sets sonuc and kesinlik to "var" on all entries. States
 * carry the numbers 0,1,3,4,5,6 and are wired by list position.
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

// Problem_Bulgusu alanlarını dolduran ve sonucu işaretleyen kural otomatı
public class Rule4 extends NFA<Data>{
	public Rule4(){
	cl = "dbase.Problem_Bulgusu";
	supercl = "dbase.Data";

	states = new Vector<State>(6);
	states.add(new State(Integer.valueOf(0)));
states.add(new State(Integer.valueOf(1)));
states.add(new State(Integer.valueOf(3)));
states.add(new State(Integer.valueOf(4)));
states.add(new State(Integer.valueOf(5)));
states.add(new State(Integer.valueOf(6)));
	start = getState(0);
fin = getState(6);
	
	
	Edge edge = null;
	State state = null;
	KelimeMatcher matcher = null;
	state = states.get(0);
state.edges = new Vector<Edge>(2);
matcher = KelimeMatcher.E;
edge = new Edge(matcher, getState(1),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
	}
};
state.edges.add(edge);
matcher = KelimeMatcher.E;
edge = new Edge(matcher, getState(4),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
	}
};
state.edges.add(edge);
	
	state = states.get(1);
state.edges = new Vector<Edge>(1);
matcher = new KelimeMatcher() {
	public boolean matches(MyKelime k) {
		Object value = null;
		// A word is refused if any of the three checks is true, so one with only baglacMi true
		// still cannot extend problem_niteleyici.
		if(k.tamlayanMi() || k.sonEkDeDaMi() || k.baglacMi() )
	return false;
	return true;
	}
};
edge = new Edge(matcher, getState(3),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
		List<Problem_Bulgusu> problems = ret;
int len = problems.size();
String text = problems.get(counter.getVal()).problem_niteleyici;
if(text==null) {
text = k.getIcerik();
} else {
text =  text+" " + k.getIcerik();
}
problems.get(counter.getVal()).problem_niteleyici = text;
ret=problems;
		
	}
};
state.edges.add(edge);
	
	// Position 2 is state 3: back to 1 for more niteleyici words or on to 4.
	state = states.get(2);
state.edges = new Vector<Edge>(2);
matcher = KelimeMatcher.E;
edge = new Edge(matcher, getState(1),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
	}
};
state.edges.add(edge);
matcher = KelimeMatcher.E;
edge = new Edge(matcher, getState(4),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
	}
};
state.edges.add(edge);
	
	state = states.get(3);
state.edges = new Vector<Edge>(1);
matcher = new KelimeMatcher() {
	public boolean matches(MyKelime k) {
		Object value = null;
		if(!k.problemMi())
	return false;
	return true;
	}
};
edge = new Edge(matcher, getState(5),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
		List<Problem_Bulgusu> problems = ret;
int len = problems.size();
// Unlike the Rule2 and Rule3 problem edges, this assigns rather than appends, so an earlier
// problem value is replaced by this govde.
problems.get(counter.getVal()).problem = k.govde();
ret=problems;
		
	}
};
state.edges.add(edge);
	
	// Position 4 is state 5; its edge into final 6 marks every entry in ret, leaving an empty list
	// unchanged.
	state = states.get(4);
state.edges = new Vector<Edge>(1);
matcher = KelimeMatcher.E;
edge = new Edge(matcher, getState(6),null) {
	public void processAction(MyKelime k, List ret,Counter counter	) {
		List<Problem_Bulgusu> problems = ret;
int len = problems.size();
for(int j=0;j<len;j++) {
problems.get(j).sonuc = "var";
}
for(int j=0;j<len;j++) {
problems.get(j).kesinlik = "var";
}
ret=problems;
	}
};
state.edges.add(edge);
	
	state = states.get(5);
// Final state 6 gets no edges.
state.edges = new Vector<Edge>(0);
	
	
	}
}
