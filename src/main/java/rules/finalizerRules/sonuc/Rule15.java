/*
 * Builds a word-level automaton, once at construction, that fills text fields of one
 * Problem_Bulgusu in a list of findings and then marks every finding in that list. All states are
 * created first. Edges are then attached to each state: some test a MyKelime with an inline
 * matcher, and the rest use KelimeMatcher.E. Along the wiring, words go into four fields in a
 * fixed order. Non-copMu words go to bolge_niteleyici, one sonEkDeDaMi-and-bolgeMi word goes to
 * bolge, and non-sonEkDeDaMi words go to problem_niteleyici and then problem. The edge into state
 * 19 sets sonuc and kesinlik. Actions share only the subject list and the Counter, whose value
 * picks the finding written.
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

public class Rule15 extends NFA<Data>{
	/**
	 * Only wires states and edges; no edge action runs while the constructor executes.
	 */
	public Rule15(){

		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		// State ids skip numbers (0, 3 to 9, 11 to 14, 16 to 19). So states.get(k) below picks the
		// k-th added state by list position, while getState is passed the id; for example,
		// states.get(7) is State(9). The add order and the get indices must change together.
		states = new Vector(16);
		states.add(new State(0));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		states.add(new State(7));
		states.add(new State(8));
		states.add(new State(9));
		states.add(new State(11));
		states.add(new State(12));
		states.add(new State(13));
		states.add(new State(14));
		states.add(new State(16));
		states.add(new State(17));
		states.add(new State(18));
		states.add(new State(19));

		// start and fin are looked up by id; 19 is also the last state added.
		start = getState(0);
		fin = getState(19);




		Edge e = null;
		State st = null;
		KelimeMatcher matc = null;

		// Position 0 is State(0). Its three KelimeMatcher.E edges lead to state 8, where the
		// bolge_niteleyici part begins; to state 3, which takes words of any kind; and to state 5,
		// which leads to the copMu test.
		st = states.get(0);
		st.edges = new Vector<>(3);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(8), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(3), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(5), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 1 is State(3). Its matcher returns true for every word, and its action records
		// nothing.
		st = states.get(1);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {

				return true;

			}
		};

		e = new Edge(matc,getState(4), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 2 is State(4). It links back to 3 for another arbitrary word, or on to 5.
		st = states.get(2);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(3), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(5), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 3 is State(5), whose only edge leads to the copMu test at 6.
		st = states.get(3);
		st.edges = new Vector<>(1);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(6), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 4 is State(6). It passes only words whose copMu() is true, and it leads to 7.
		st = states.get(4);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				Boolean copMu = null;
				if (l_kel.copMu()) {
					return true;

				} else {
					return false;

				}
			}
		};

		e = new Edge(matc,getState(7), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {


			}
		};
		st.edges.add(e);


		// Position 5 is State(7). It leads back to 6 so copMu words can follow one another, or on
		// to 8.
		st = states.get(5);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(6), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(8), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 6 is State(8). It leads to 9 for a bolge_niteleyici word, or to 12 for the
		// bolge word.
		st = states.get(6);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(9), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(12), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		st = states.get(7);
		st.edges = new Vector<>(1);
		// This is the exact negation of the State(6) test, so a copMu word is never stored as
		// bolge_niteleyici.
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				Boolean copMu = null;
				if (!l_kel.copMu()) {
					return true;

				} else {
					return false;

				}
			}
		};

		// Appends the word's govde to bolge_niteleyici of the finding at ctr.getVal(), with one
		// space once the field is non-null. Starting from null, "A" gives "A", and then "B" gives
		// "A B". The list must hold an element at that index, or get throws
		// IndexOutOfBoundsException. The raw List is assigned unchecked, so an element of another
		// type fails with ClassCastException at the field access.
		e = new Edge(matc,getState(11), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = ctr.getVal();

				atanacak = bulgular.get(i).bolge_niteleyici;
				if (atanacak == null) {
					atanacak = l_kel.govde()
					;
				} else {
					atanacak += " ";
					atanacak += l_kel.govde();

				}


				bulgular.get(i).bolge_niteleyici = atanacak;

			}
		};
		st.edges.add(e);


		// Position 8 is State(11). It has the same two exits as State(8), so bolge_niteleyici
		// words may repeat before the bolge word.
		st = states.get(8);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(9), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(12), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		st = states.get(9);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				String ek = null;
				// Both sonEkDeDaMi() and bolgeMi() must hold; && skips bolgeMi when the first is
				// false.
				if (l_kel.sonEkDeDaMi() && l_kel.bolgeMi()) {
					return true;

				} else {
					return false;

				}
			}
		};

		// Same null-or-append rule as the bolge_niteleyici action, applied to bolge.
		e = new Edge(matc,getState(13), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = ctr.getVal();

				atanacak = bulgular.get(i).bolge;
				if (atanacak == null) {
					atanacak = l_kel.govde()
					;
				} else {
					atanacak += " ";
					atanacak += l_kel.govde();

				}


				bulgular.get(i).bolge = atanacak;

			}
		};
		st.edges.add(e);


		// Position 10 is State(13), after the bolge word. It leads to 14 for problem_niteleyici
		// words or to 17 for the problem word.
		st = states.get(10);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(14), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(17), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 11 is State(14). It passes only words for which sonEkDeDaMi() is false.
		st = states.get(11);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				String ek = null;
				Boolean sonekmi = null;
				sonekmi = l_kel.sonEkDeDaMi();
				if (!sonekmi) {
					return true;

				} else {
					return false;

				}
			}
		};

		// Appends govde to problem_niteleyici with the same null-or-space rule.
		e = new Edge(matc,getState(16), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = ctr.getVal();

				atanacak = bulgular.get(i).problem_niteleyici;
				if (atanacak == null) {
					atanacak = l_kel.govde()
					;
				} else {
					atanacak += " ";
					atanacak += l_kel.govde();

				}


				bulgular.get(i).problem_niteleyici = atanacak;

			}
		};
		st.edges.add(e);


		// Position 12 is State(16). It has the same exits as State(13), so several
		// problem_niteleyici words may precede the problem word.
		st = states.get(12);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(14), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(17), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {
			}
		};
		st.edges.add(e);


		// Position 13 is State(17). It uses the same test as State(14), so the branch taken from
		// 13 or 16, not the word, decides whether a word lands in problem_niteleyici or problem.
		st = states.get(13);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				String ek = null;
				Boolean sonekmi = null;
				sonekmi = l_kel.sonEkDeDaMi();
				if (!sonekmi) {
					return true;

				} else {
					return false;

				}
			}
		};

		// Appends govde to problem, e.g. "A" then "B" gives "A B".
		e = new Edge(matc,getState(18), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = ctr.getVal();

				atanacak = bulgular.get(i).problem;
				if (atanacak == null) {
					atanacak = l_kel.govde()
					;
				} else {
					atanacak += " ";
					atanacak += l_kel.govde();

				}


				bulgular.get(i).problem = atanacak;

			}
		};
		st.edges.add(e);


		// Position 14 is State(18). Its only edge runs the marking action on the way to fin.
		st = states.get(14);
		st.edges = new Vector<>(1);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(19), null) {
			// marks every finding collected so far
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				// The loops cover the whole list, not just index ctr.getVal(), so findings written
				// elsewhere are marked too; an empty list is left unchanged.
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


		// Position 15 is State(19), the fin state; its empty edge vector gives it no way out.
		st = states.get(15);
		st.edges = new Vector<>(0);





	}

}
