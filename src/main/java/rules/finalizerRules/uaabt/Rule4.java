/*
 * Builds a three-state automaton over Yapi_Bulgusu findings. A noun (KelimeTipi.ISIM) that is not
 * a conjunction is appended to bolge of the entry at counter.getVal(). A verb with
 * YuklemAnlamTipi.normal then sets that entry's sonuc and kesinlik and reaches final state 2.
 */
package rules.finalizerRules.uaabt;

import anlam.YuklemAnlamTipi;

import dbase.Data;
import dbase.Yapi_Bulgusu;

import java.util.List;
import java.util.Vector;

import net.zemberek.yapi.KelimeTipi;

import rules.Counter;
import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

import yapi.MyKelime;

public class Rule4 extends NFA<Data> {
	
	public Rule4(){
		cl = "dbase.Yapi_Bulgusu";
		supercl = "dbase.Data";
		states = new Vector<State>(3);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(2));
		start = getState(0);
		fin = getState(2);
			Edge edge = null;
			State state = null;
			KelimeMatcher matcher = null;
			state = states.get(0);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if ((val = cur.getKelimeTipi())!=null && val.equals(KelimeTipi.ISIM) && !cur.baglacMi()) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(1), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Yapi_Bulgusu> valid = (List<Yapi_Bulgusu>)ret;
						int size = valid.size();
						String var_bolge = valid.get(counter.getVal()).bolge;
						// A null bolge takes the stem alone; otherwise the stem is joined after
						// one space, so an existing "A" plus stem "B" becomes "A B".
						if (var_bolge == null) var_bolge = k.govde(); else var_bolge = var_bolge + " " + k.govde();
						valid.get(counter.getVal()).bolge = var_bolge;
						ret = valid;
					}
				};
				state.edges.add(edge);
			state = states.get(1);
				state.edges = new Vector<Edge>(1);
					matcher = new KelimeMatcher(){
						@Override public boolean matches(MyKelime cur){
							Object val = null;
if ((val = cur.getAnlamtipi())!=null && val.equals(YuklemAnlamTipi.normal)) return true;
							return false;
						}
					};
				edge = new Edge(matcher, getState(2), null){
					@Override public void processAction (MyKelime k, List ret, Counter counter){
						List<Yapi_Bulgusu> valid = (List<Yapi_Bulgusu>)ret;
						int size = valid.size();
						// Only the entry under the counter is written; any other findings in ret
						// keep their sonuc and kesinlik.
						valid.get(counter.getVal()).sonuc = k.getNormalite();
						valid.get(counter.getVal()).kesinlik = k.getIcerik();
						ret = valid;
					}
				};
				state.edges.add(edge);
			state = states.get(2);
				state.edges = new Vector<Edge>(0);
	}
}
