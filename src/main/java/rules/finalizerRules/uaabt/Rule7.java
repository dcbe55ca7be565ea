/*
 * Builds an automaton that fills one Problem_Bulgusu entry, the one at counter.getVal(), across
 * six states numbered 0, 1, 3, 4, 5 and 6. Words that are not tamlayanMi, sonEkDeDaMi or baglacMi
 * are appended to problem_niteleyici. A problemMi word sets problem to its stem. A verb with
 * YuklemAnlamTipi.var sets sonuc from getVarlik and kesinlik from its text. states.get(i) picks by
 * vector position while edges use getState with the State numbers.
 */
package rules.finalizerRules.uaabt;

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

public class Rule7 extends NFA<Data> {
	
	public Rule7(){
		cl = "dbase.Problem_Bulgusu";
		supercl = "dbase.Data";
		states = new Vector<State>(6);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		start = getState(0);
		fin = getState(6);
			Edge edge = null;
			State state = null;
			KelimeMatcher matcher = null;
			// Position 0 is State 0; its KelimeMatcher.E edges open either the problem_niteleyici
			// branch at getState(1) or go straight to getState(4).
			state = states.get(0);
				state.edges = new Vector<Edge>(2);
					matcher = KelimeMatcher.E;
				edge = new Edge(matcher, getState(1), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
					}
				};
				state.edges.add(edge);
					matcher = KelimeMatcher.E;
				edge = new Edge(matcher, getState(4), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
					}
				};
				state.edges.add(edge);
			state = states.get(1);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
// A word must fail all three checks to pass, so a tamlayanMi word, a sonEkDeDaMi word or a
// conjunction cannot extend problem_niteleyici.
if (!cur.tamlayanMi() && !cur.sonEkDeDaMi() && !cur.baglacMi()) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(3), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Problem_Bulgusu> valid = (List<Problem_Bulgusu>)ret;
						int size = valid.size();
						String var_problem_niteleyici = valid.get(counter.getVal()).problem_niteleyici;
						if (var_problem_niteleyici == null) var_problem_niteleyici = k.getIcerik(); else var_problem_niteleyici = var_problem_niteleyici + " " + k.getIcerik();
						valid.get(counter.getVal()).problem_niteleyici = var_problem_niteleyici;
						ret = valid;
					}
				};
				state.edges.add(edge);
			// Position 2 is the State built with 3; its edges lead back to getState(1) for another
			// word or on to getState(4).
			state = states.get(2);
				state.edges = new Vector<Edge>(2);
					matcher = KelimeMatcher.E;
				edge = new Edge(matcher, getState(1), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
					}
				};
				state.edges.add(edge);
					matcher = KelimeMatcher.E;
				edge = new Edge(matcher, getState(4), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
					}
				};
				state.edges.add(edge);
			// Position 3 is the State built with 4; its problemMi edge goes to getState(5).
			state = states.get(3);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if (cur.problemMi()) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(5), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Problem_Bulgusu> valid = (List<Problem_Bulgusu>)ret;
						int size = valid.size();
						// Assigns the stem outright, replacing any earlier problem value, whereas
						// problem_niteleyici above is appended to.
						valid.get(counter.getVal()).problem = k.govde();
						ret = valid;
					}
				};
				state.edges.add(edge);
			// Position 4 is the State built with 5, where the YuklemAnlamTipi.var verb writes
			// sonuc and kesinlik on the entry under the counter and moves to getState(6).
			state = states.get(4);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if ((val = cur.getAnlamtipi())!=null && val.equals(YuklemAnlamTipi.var)) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(6), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Problem_Bulgusu> valid = (List<Problem_Bulgusu>)ret;
						int size = valid.size();
						valid.get(counter.getVal()).sonuc = k.getVarlik();
						valid.get(counter.getVal()).kesinlik = k.getIcerik();
						ret = valid;
					}
				};
				state.edges.add(edge);
			// Position 5 is the State built with 6, the one passed as fin, and gets no outgoing
			// edges.
			state = states.get(5);
				state.edges = new Vector<Edge>(0);
	}
}
