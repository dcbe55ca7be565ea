/*
 * Builds a short word-matching state graph that writes into a single Yapi_Bulgusu record chosen by
 * the Counter. A word that is both an adjective and a region per sifatMi() and bolgeMi() is
 * appended as a region qualifier. The final edge accepts a word whose getAnlamtipi() equals
 * YuklemAnlamTipi.normal and stores that word's normality and content as sonuc and kesinlik. No
 * action adds records or moves the Counter, so the Counter must already point at an existing
 * record.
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

public class Rule1 extends NFA<Data> {
    public Rule1() {
        cl = "dbase.Yapi_Bulgusu";
        supercl = "dbase.Data";
        // Seven states are numbered 0, 1, 3, 5, 6, 7 and 8, so vector positions and state numbers
        // differ from position 2 onward.
        states = new Vector<State>(7);
        State state0 = new State(0);
        states.add(state0);
        State state1 = new State(1);
        states.add(state1);
        State state3 = new State(3);
        states.add(state3);
        State state5 = new State(5);
        states.add(state5);
        State state6 = new State(6);
        states.add(state6);
        State state7 = new State(7);
        states.add(state7);
        State state8 = new State(8);
        states.add(state8);
        start = getState(0);
        this.fin = getState(8);

        Edge action =null;
        State s = null;
        KelimeMatcher e = null;
        // State 0 has a single KelimeMatcher.E edge with an empty action to State 1.
        s = states.get(0);
        s.edges = new Vector<Edge>(1);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(1), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        s = states.get(1);
        s.edges = new Vector<Edge>(1);
        // Requires both sifatMi() and bolgeMi() to be true.
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(kelime.sifatMi() && kelime.bolgeMi()) return true;

                return false;
            }
        };

        // Appends the word content to the current record's bolge_niteleyici with a space, or sets
        // it when null. For example, A then B gives "A B".
        action = new Edge(e, getState(3), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Yapi_Bulgusu> sonuclar = (List<Yapi_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                String bn = sonuclar.get(ayraci.getVal()).bolge_niteleyici;
                if(bn == null) {
                    bn = kelime.getIcerik();
                }
                else{
                    bn = bn + " " + kelime.getIcerik();
                }
                sonuclar.get(ayraci.getVal()).bolge_niteleyici = bn;
            }
        };

        s.edges.add(action);
        // Position 2 holds State 3. Its two edges, KelimeMatcher.E and a baglacMi() test, both
        // lead to State 5, and both have empty actions, so no record is added here.
        s = states.get(2);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(5), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(kelime.baglacMi()) return true;
                return false;
            }
        };

        action = new Edge(e, getState(5), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 3 holds State 5, which forks to States 1 and 6.
        s = states.get(3);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(1), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(6), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 4 holds State 6. A word for which bolgeMi() is true leads to State 7 and
        // overwrites the current record's bolge with its stem.
        s = states.get(4);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(kelime.bolgeMi()) return true;
                return false;
            }
        };

        action = new Edge(e, getState(7), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Yapi_Bulgusu> sonuclar = (List<Yapi_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                sonuclar.get(ayraci.getVal()).bolge = kelime.govde();
            }
        };

        s.edges.add(action);
        // Position 5 holds State 7. Its edge checks for null before calling equals and leads to
        // the fin state, State 8.
        s = states.get(5);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if((((m = kelime.getAnlamtipi())!= null) && (m.equals(YuklemAnlamTipi.normal)))) return true;
                return false;
            }
        };

        action = new Edge(e, getState(8), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Yapi_Bulgusu> sonuclar = (List<Yapi_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                // Only the record at the Counter index is written here, not every record in the
                // list.
                sonuclar.get(ayraci.getVal()).sonuc = kelime.getNormalite();
                sonuclar.get(ayraci.getVal()).kesinlik = kelime.getIcerik();
            }
        };

        s.edges.add(action);
        // Position 6 holds State 8, the fin state, and gets no outgoing edges.
        s = states.get(6);
        s.edges = new Vector<Edge>(0);

    }
}
