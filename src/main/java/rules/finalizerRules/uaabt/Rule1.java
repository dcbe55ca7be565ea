/*
 * Builds a 13-state automaton whose edge actions fill Yapi_Bulgusu records in ret, and unlike
 * Rule0 it can grow that list. The edge that tests baglacMi() appends a record, advances the
 * counter and copies bolge_niteleyici and bolge from the previous record, so the new record starts
 * with the same region fields. Other word edges append to or set bolge_niteleyici, bolge and odak
 * on the current record. The final edge fires on a word whose type equals YuklemAnlamTipi.normal
 * and writes sonuc and kesinlik into every record in the list.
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

public class Rule1 extends NFA<Data> {

  public Rule1() {
    // cl names the record class that the actions cast elements of ret to. State numbers skip 2, 8
    // and 11, so from position 2 on a state's number differs from its position.
    this.cl = "dbase.Yapi_Bulgusu";
    this.supercl = "dbase.Data";
    this.states = new Vector<State>(13);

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

    start = this.getState(0);
    fin = this.getState(15);

    Edge e = null;
    State st = null;
    KelimeMatcher m = null;

    st = states.get(0);
    st.edges = new Vector<Edge>(2);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(1), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(4), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);


    st = states.get(1);
    st.edges = new Vector<Edge>(1);
    m = new KelimeMatcher() {
      public boolean matches(MyKelime k) {
        Object anlamtipi = null;
        if (!k.bolgeMi()) {
          return true;
        }
        return false;
      }

    };
    e = new Edge(m, this.getState(3), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
        // Accumulates getIcerik() of each matched word, not its stem as the other fields do. A
        // null field takes the first value, and later values follow after a space.
        List<Yapi_Bulgusu> l = (List<Yapi_Bulgusu>) ret;
        String s = null;
        int size = l.size();
        s = l.get(i.getVal()).bolge_niteleyici;
        if (s == null) {
          s = k.getIcerik();
        } else {
          s += " " + k.getIcerik();
        }
        l.get(i.getVal()).bolge_niteleyici = s;
        ret = l;
      }

    };
    st.edges.add(e);


    st = states.get(2);
    st.edges = new Vector<Edge>(2);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(1), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(4), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);


    st = states.get(3);
    st.edges = new Vector<Edge>(1);
    m = new KelimeMatcher() {
      public boolean matches(MyKelime k) {
        Object anlamtipi = null;
        if (k.bolgeMi()) {
          return true;
        }
        return false;
      }

    };
    // Overwrites bolge with the stem rather than appending, so only the latest stem written here
    // is kept.
    e = new Edge(m, this.getState(5), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
        List<Yapi_Bulgusu> l = (List<Yapi_Bulgusu>) ret;
        int size = l.size();
        l.get(i.getVal()).bolge = k.govde();
        ret = l;
      }

    };
    st.edges.add(e);


    st = states.get(4);
    st.edges = new Vector<Edge>(1);
    // The matcher returns true for every word, and the action replaces odak with that word's stem,
    // dropping any earlier value.
    m = new KelimeMatcher() {
      public boolean matches(MyKelime k) {
        return true;
      }

    };
    e = new Edge(m, this.getState(6), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
        List<Yapi_Bulgusu> l = (List<Yapi_Bulgusu>) ret;
        int size = l.size();
        l.get(i.getVal()).odak = k.govde();
        ret = l;
      }

    };
    st.edges.add(e);


    st = states.get(5);
    st.edges = new Vector<Edge>(1);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(7), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);


    st = states.get(6);
    st.edges = new Vector<Edge>(1);
    m = new KelimeMatcher() {
      public boolean matches(MyKelime k) {
        Object anlamtipi = null;
        if (k.baglacMi()) {
          return true;
        }
        return false;
      }

    };
    e = new Edge(m, this.getState(9), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
        // Starts a new record. The counter lands on it only if it held the last index: size 1 with
        // counter 0 becomes size 2 with counter 1. The new record then copies bolge_niteleyici and
        // bolge from the record before it, so both carry the same region values.
        List<Yapi_Bulgusu> l = (List<Yapi_Bulgusu>) ret;
        int size = l.size();
        l.add(new Yapi_Bulgusu());
        i.increment();
        l.get(i.getVal()).bolge_niteleyici =
            l.get(i.getVal() - 1).bolge_niteleyici;
        l.get(i.getVal()).bolge = l.get(i.getVal() - 1).bolge;
        ret = l;
      }

    };
    st.edges.add(e);


    st = states.get(7);
    st.edges = new Vector<Edge>(1);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(10), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);


    st = states.get(8);
    st.edges = new Vector<Edge>(1);
    m = new KelimeMatcher() {
      public boolean matches(MyKelime k) {
        Object anlamtipi = null;
        if (!k.baglacMi()) {
          return true;
        }
        return false;
      }

    };
    e = new Edge(m, this.getState(12), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
        // Words failing baglacMi() append their stem to odak, so a single stem stored at position
        // 4 grows into "a b c" as words follow.
        List<Yapi_Bulgusu> l = (List<Yapi_Bulgusu>) ret;
        String s = null;
        int size = l.size();
        s = l.get(i.getVal()).odak;
        if (s == null) {
          s = k.govde();
        } else {
          s += " " + k.govde();
        }
        l.get(i.getVal()).odak = s;
        ret = l;
      }

    };
    st.edges.add(e);


    st = states.get(9);
    st.edges = new Vector<Edge>(2);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(10), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(13), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);


    st = states.get(10);
    st.edges = new Vector<Edge>(2);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(7), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);
    m = KelimeMatcher.E;
    e = new Edge(m, this.getState(14), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
      }

    };
    st.edges.add(e);


    st = states.get(11);
    st.edges = new Vector<Edge>(1);
    // There is no yuklemMi() check here, unlike Rule0: any word whose getAnlamtipi() equals
    // YuklemAnlamTipi.normal passes, and a null type fails without throwing.
    m = new KelimeMatcher() {
      public boolean matches(MyKelime k) {
        Object anlamtipi = null;
        if ((anlamtipi = k.getAnlamtipi()) != null
            && anlamtipi.equals(YuklemAnlamTipi.normal)) {
          return true;
        }
        return false;
      }

    };
    e = new Edge(m, this.getState(15), null) {
      public void processAction(MyKelime k, List ret, Counter i) {
        // Writes to every record, not just the current one. With three records made by conjunction
        // edges, all three get the same sonuc from getNormalite() and the same kesinlik from
        // getIcerik(). An empty list is left unchanged.
        List<Yapi_Bulgusu> l = (List<Yapi_Bulgusu>) ret;
        int len = l.size();
        for (int j = 0; j < len; j++) {
          l.get(j).sonuc = k.getNormalite();
        }
        for (int j = 0; j < len; j++) {
          l.get(j).kesinlik = k.getIcerik();
        }
        ret = l;
      }

    };
    st.edges.add(e);


    // Position 12, State(15), has no outgoing edges.
    st = states.get(12);
    st.edges = new Vector<Edge>(0);
  }
}
