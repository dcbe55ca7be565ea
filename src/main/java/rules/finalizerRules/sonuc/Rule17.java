/*
 * Builds an automaton for a run of SIFAT words followed by one problem word. Each SIFAT word's
 * getIcerik() is appended to problem_niteleyici of the finding at ctr.getVal(). A word passing
 * problemMi() sets problem to its govde. The edge into state 6 sets sonuc and kesinlik on every
 * finding in the list. Id 2 is skipped, so from position 2 on, states.get(k) is State(k+1).
 */
package rules.finalizerRules.sonuc;

import dbase.Data;
import dbase.Problem_Bulgusu;

import java.util.List;
import java.util.Vector;

import net.zemberek.yapi.KelimeTipi;

import rules.Counter;
import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

import yapi.MyKelime;

public class Rule17 extends NFA<Data>{
	public Rule17(){

		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		states = new Vector(6);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));

		start = getState(0);
		fin = getState(6);




		Edge e = null;
		State st = null;
		KelimeMatcher matc = null;

		// Position 0 is State(0). It leads to 1 for a SIFAT word, or to 4, which bypasses the
		// SIFAT test.
		st = states.get(0);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(1), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {




			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(4), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {




			}
		};
		st.edges.add(e);


		st = states.get(1);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				KelimeTipi kt = null;

				// getKelimeTipi() is null-checked first, so a word without a type fails the test
				// rather than throwing.
				if (((kt = l_kel.getKelimeTipi())!=null) && (kt.equals(KelimeTipi.SIFAT))) { return true; }
				else { return false; }
			}
		};

		e = new Edge(matc,getState(3), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = bulgular.size();

				// Appends getIcerik(), not govde, to problem_niteleyici with one space: "A" then
				// "B" gives "A B".
				atanacak = bulgular.get(ctr.getVal()).problem_niteleyici;
				if (atanacak == null) {
					atanacak = l_kel.getIcerik();
				} else {
					atanacak += " ";
					atanacak += l_kel.getIcerik();
				}


				bulgular.get(ctr.getVal()).problem_niteleyici = atanacak;

			}
		};
		st.edges.add(e);


		// Position 2 is State(3). It leads back to 1 for another SIFAT word, or on to 4.
		st = states.get(2);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(1), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {




			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(4), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {




			}
		};
		st.edges.add(e);


		// Position 3 is State(4). It passes only words for which problemMi() is true.
		st = states.get(3);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				Boolean pr = null;

				if (l_kel.problemMi()) { return true; }
				else { return false; }
			}
		};

		e = new Edge(matc,getState(5), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				int i = bulgular.size();

				// Overwrites problem with govde instead of appending, so it keeps just this one
				// word.
				bulgular.get(ctr.getVal()).problem = l_kel.govde();

			}
		};
		st.edges.add(e);


		// Position 4 is State(5). Its edge to 6 marks every finding in the list, whatever
		// ctr.getVal() is.
		st = states.get(4);
		st.edges = new Vector<>(1);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(6), null) {
			// marks every finding collected so far
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				int i = bulgular.size();


				for (int j=0; j<i; j++) {

					bulgular.get(j).sonuc = "var";

				}



				for (int j=0; j<i; j++) {

					bulgular.get(j).kesinlik = "var";

				}


			}
		};
		st.edges.add(e);


		// Position 5 is State(6), the fin state, with no outgoing edges.
		st = states.get(5);
		st.edges = new Vector<>(0);





	}

}
