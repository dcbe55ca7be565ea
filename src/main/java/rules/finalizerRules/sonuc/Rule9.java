/*
 * Builds a fixed word-matching state graph whose edge actions fill Problem_Bulgusu records in a
 * shared result list. Each edge pairs a KelimeMatcher test with an action that runs on the matched
 * word. The Counter passed to every action selects the record that per-record edges write: region
 * qualifier, region stem. Only the conjunction edge adds a record, and it advances the Counter so
 * that later per-record writes go to the new record. The problem edges and the closing edge
 * instead write to every record in the list. The constructor only wires states and edges and reads
 * no words.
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

public class Rule9 extends NFA<Data> {
    public Rule9() {
        // These are the fully qualified names of the record class and its supertype, and the
        // record class has to agree with the List<Problem_Bulgusu> casts in the edge actions
        // below.
        cl = "dbase.Problem_Bulgusu";
        supercl = "dbase.Data";
        // The capacity of 17 equals the number of states added. Their numbers run from 0 to 20
        // with 2, 7, 10 and 16 absent, so from vector position 2 onward a state's position is
        // lower than its number.
        states = new Vector<State>(17);
        State state0 = new State(0);
        states.add(state0);
        State state1 = new State(1);
        states.add(state1);
        State state3 = new State(3);
        states.add(state3);
        State state4 = new State(4);
        states.add(state4);
        State state5 = new State(5);
        states.add(state5);
        State state6 = new State(6);
        states.add(state6);
        State state8 = new State(8);
        states.add(state8);
        State state9 = new State(9);
        states.add(state9);
        State state11 = new State(11);
        states.add(state11);
        State state12 = new State(12);
        states.add(state12);
        State state13 = new State(13);
        states.add(state13);
        State state14 = new State(14);
        states.add(state14);
        State state15 = new State(15);
        states.add(state15);
        State state17 = new State(17);
        states.add(state17);
        State state18 = new State(18);
        states.add(state18);
        State state19 = new State(19);
        states.add(state19);
        State state20 = new State(20);
        states.add(state20);
        // getState is given state numbers here: the graph starts at State 0 and its fin state is
        // State 20.
        start = getState(0);
        this.fin = getState(20);

        // These three locals are reused for every state block. s is the state being wired, e is
        // its matcher and action is its edge. Each block gives s a fresh edges Vector sized to the
        // number of edges it adds.
        Edge action =null;
        State s = null;
        KelimeMatcher e = null;
        // State 0 forks through two KelimeMatcher.E edges with empty actions, one to State 1 and
        // one to State 4.
        s = states.get(0);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(1), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(4), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        s = states.get(1);
        s.edges = new Vector<Edge>(1);
        // Matches any word for which sonEkDeDaMi() is false.
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(!kelime.sonEkDeDaMi()) return true;

                return false;
            }
        };

        // Appends the word content to bolge_niteleyici of the record at the Counter index,
        // separated by a space. For example, null becomes "A", and a second word B then gives "A
        // B". The list needs an element at that index, otherwise List.get throws
        // IndexOutOfBoundsException.
        action = new Edge(e, getState(3), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>) sonuclar_o;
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
        // states.get takes a vector position, not a state number. Position 2 holds the State
        // numbered 3, so these two empty-action edges leave State 3 for States 1 and 4.
        s = states.get(2);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(1), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(4), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };
        s.edges.add(action);
        // Position 3 holds State 4. Its single edge needs sonEkDeDaMi() true and copMu() false,
        // and it leads to State 5.
        s = states.get(3);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(kelime.sonEkDeDaMi() && !kelime.copMu()) return true;
                return false;
            }
        };

        action = new Edge(e, getState(5), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                // Assigns rather than appends, so a later match on the same record replaces the
                // stored stem.
                sonuclar.get(ayraci.getVal()).bolge = kelime.govde();
            }
        };

        s.edges.add(action);
        // Position 4 holds State 5, which forks to States 6 and 14 with empty actions.
        s = states.get(4);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(6), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(14), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 5 holds State 6. Its only edge accepts a word for which baglacMi() is true and
        // leads to State 8.
        s = states.get(5);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(kelime.baglacMi()) return true;
                return false;
            }
        };

        // Starts a new record and moves the Counter to it. For example, a list of size 1 with the
        // Counter at 0 becomes size 2 with the Counter at 1. Later per-record writes then fill the
        // new record, but only if the Counter pointed at the last record beforehand.
        action = new Edge(e, getState(8), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                sonuclar.add(new Problem_Bulgusu());
                ayraci.increment();
            }
        };

        s.edges.add(action);
        // Position 6 holds State 8, which forks to States 9 and 12.
        s = states.get(6);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(9), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(12), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 7 holds State 9. It uses the same sonEkDeDaMi() test as the first qualifier
        // edge, leads to State 11, and appends to the current record's bolge_niteleyici.
        s = states.get(7);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(!kelime.sonEkDeDaMi()) return true;
                return false;
            }
        };

        action = new Edge(e, getState(11), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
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
        // Position 8 holds State 11, which forks to States 9 and 12 with empty actions.
        s = states.get(8);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(9), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(12), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 9 holds State 12. Its edge needs sonEkDeDaMi() true and copMu() false, leads to
        // State 13, and overwrites the current record's bolge.
        s = states.get(9);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(kelime.sonEkDeDaMi() && !kelime.copMu()) return true;
                return false;
            }
        };

        action = new Edge(e, getState(13), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                sonuclar.get(ayraci.getVal()).bolge = kelime.govde();
            }
        };

        s.edges.add(action);
        // Position 10 holds State 13, which forks to States 6 and 14.
        s = states.get(10);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(6), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(14), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 11 holds State 14, which forks to States 15 and 18.
        s = states.get(11);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(15), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(18), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 12 holds State 15. Its edge needs sonEkDeDaMi() false and either sifatMi() or
        // baglacMi() true, and it leads to State 17.
        s = states.get(12);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                Object m = null;
                if(!kelime.sonEkDeDaMi() && (kelime.sifatMi() || kelime.baglacMi())) return true;
                return false;
            }
        };

        action = new Edge(e, getState(17), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                // The qualifier goes onto every record, not only the one at the Counter index. For
                // example, records holding null and "X" both receive word Y and become "Y" and "X
                // Y". An empty list is left unchanged.
                for(int i = 0; i < count; i++){
                    String bn = sonuclar.get(i).problem_niteleyici;
                    if(bn == null) {
                        bn = kelime.getIcerik();
                    }
                    else{
                        bn = bn + " " + kelime.getIcerik();
                    }
                    sonuclar.get(i).problem_niteleyici = bn;
                }
            }
        };

        s.edges.add(action);
        // Position 13 holds State 17, which forks to States 15 and 18.
        s = states.get(13);
        s.edges = new Vector<Edge>(2);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(15), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(18), null) {
            public void processAction(MyKelime kelime, List sonuclar, Counter ayraci) {
            }
        };

        s.edges.add(action);
        // Position 14 holds State 18. Its matcher accepts any word and leads to State 19.
        s = states.get(14);
        s.edges = new Vector<Edge>(1);
        e =  new KelimeMatcher() {
            public boolean matches(MyKelime kelime) {
                return true;
            }
        };

        action = new Edge(e, getState(19), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                // Every record's problem is overwritten with the same word content.
                for(int i = 0; i < count; i++){
                    sonuclar.get(i).problem = kelime.getIcerik();
                }
            }
        };

        s.edges.add(action);
        // Position 15 holds State 19. Its KelimeMatcher.E edge leads to State 20, the fin state,
        // and its action sets both sonuc and kesinlik to "var" on every record.
        s = states.get(15);
        s.edges = new Vector<Edge>(1);
        e = KelimeMatcher.E;
        action = new Edge(e, getState(20), null) {
            public void processAction(MyKelime kelime, List sonuclar_o, Counter ayraci) {
                List<Problem_Bulgusu> sonuclar = (List<Problem_Bulgusu>)sonuclar_o;
                int count = sonuclar.size();
                for(int i = 0; i < count; i++){
                    sonuclar.get(i).sonuc = "var";
                }
                for(int i = 0; i < count; i++){
                    sonuclar.get(i).kesinlik = "var";
                }
            }
        };

        s.edges.add(action);
        // Position 16 holds State 20, the fin state. It gets an empty edge list, so no edge leaves
        // it.
        s = states.get(16);
        s.edges = new Vector<Edge>(0);

    }
}
