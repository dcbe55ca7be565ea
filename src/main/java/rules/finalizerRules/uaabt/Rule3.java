/*
 * Builds a five-state word automaton that fills the Yapi_Bulgusu findings held in the shared ret
 * list, with counter marking the entry being written. A bolgeMi word sets bolge. A conjunction is
 * consumed without writing anything. A tamlananMi word opens a second finding that inherits that
 * bolge and takes the word as odak. A verb whose getAnlamtipi is YuklemAnlamTipi.normal ends the
 * match by writing sonuc and kesinlik. State 4 is the one passed as fin.
 */
package rules.finalizerRules.uaabt;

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

public class Rule3 extends NFA<Data> {
	
	public Rule3(){
		cl = "dbase.Yapi_Bulgusu";
		supercl = "dbase.Data";
		states = new Vector<State>(5);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(2));
		states.add(new State(3));
		states.add(new State(4));
		start = getState(0);
		fin = getState(4);
			Edge edge = null;
			State state = null;
			KelimeMatcher matcher = null;
			state = states.get(0);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if (cur.bolgeMi()) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(1), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Yapi_Bulgusu> valid = (List<Yapi_Bulgusu>)ret;
						int size = valid.size();
						// Overwrites bolge rather than appending to it. counter.getVal() must
						// already be a valid index into ret, or List.get throws
						// IndexOutOfBoundsException.
						valid.get(counter.getVal()).bolge = k.govde();
						ret = valid;
					}
				};
				state.edges.add(edge);
			state = states.get(1);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if (cur.baglacMi()) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(2), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
					}
				};
				state.edges.add(edge);
			state = states.get(2);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if (cur.tamlananMi()) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(3), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Yapi_Bulgusu> valid = (List<Yapi_Bulgusu>)ret;
						int size = valid.size();
						// start a new finding that shares the previous one's region
						ret.add(new Yapi_Bulgusu()); counter.increment();
						// Reads index counter.getVal()-1, so the appended entry must land right
						// after the one the counter pointed at. With one finding at index 0 and
						// the counter at 0, add puts the new one at index 1, and the counter must
						// then read 1 for this line and the next to reach it.
						valid.get(counter.getVal()).bolge = valid.get(counter.getVal()-1).bolge;
						valid.get(counter.getVal()).odak = k.getIcerik();
						ret = valid;
					}
				};
				state.edges.add(edge);
			state = states.get(3);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
// The null check comes first, so a word with no anlamtipi fails the match instead of throwing on
// equals.
if ((val = cur.getAnlamtipi())!=null && val.equals(YuklemAnlamTipi.normal)) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(4), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Yapi_Bulgusu> valid = (List<Yapi_Bulgusu>)ret;
						// Loops over the whole list, not only the counter's entry, so both
						// findings split at the conjunction get the same sonuc and kesinlik.
						for(int i = 0, j = valid.size();i<j;i++)
							valid.get(i).sonuc = k.getNormalite();
						for(int i = 0, j = valid.size();i<j;i++)
							valid.get(i).kesinlik = k.getIcerik();
						ret = valid;
					}
				};
				state.edges.add(edge);
			state = states.get(4);
				state.edges = new Vector<Edge>(0);
	}
}
