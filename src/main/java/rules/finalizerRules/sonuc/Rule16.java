/*
 * Builds an automaton that can produce two findings. The first word overwrites problem_niteleyici
 * of the current finding, and the second is appended to its problem. The word "veya" then appends
 * a new Problem_Bulgusu and advances the Counter, so later actions write to the new finding. The
 * new finding takes "şüpheli" as problem_niteleyici, and words accepted at state 5 are appended to
 * its problem. The edge into state 9 sets sonuc and kesinlik on every finding in the list. Ids 6
 * is skipped, so from position 6 on, states.get(k) holds State(k+1).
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

public class Rule16 extends NFA<Data>{
	public Rule16(){

		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		states = new Vector(9);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(2));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(7));
		states.add(new State(8));
		states.add(new State(9));

		start = getState(0);
		fin = getState(9);




		Edge e = null;
		State st = null;
		KelimeMatcher matc = null;

		st = states.get(0);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {

				return true;

			}
		};

		// Overwrites, rather than appends, problem_niteleyici of the finding at ctr.getVal() with
		// getIcerik(), so an earlier value is lost. The list must already contain that index.
		e = new Edge(matc,getState(1), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				int i = bulgular.size();

				bulgular.get(ctr.getVal()).problem_niteleyici = l_kel.getIcerik();

			}
		};
		st.edges.add(e);


		st = states.get(1);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {

				return true;

			}
		};

		// Appends govde to problem: null becomes the govde itself, and "A" followed by "B" becomes
		// "A B".
		e = new Edge(matc,getState(2), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = bulgular.size();

				atanacak = bulgular.get(ctr.getVal()).problem;
				if (atanacak == null) {
					atanacak = l_kel.govde();
				} else {
					atanacak += " ";
					atanacak += l_kel.govde();
				}


				bulgular.get(ctr.getVal()).problem = atanacak;

			}
		};
		st.edges.add(e);


		st = states.get(2);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				String ek = null;

				// getIcerik() is null-checked before equals, so a word without content fails the
				// test instead of throwing; only the exact, case-sensitive "veya" passes.
				if (((ek = l_kel.getIcerik()) != null) && ek.equals("veya")) {
					return true;
				} else {
					return false;
				}
			}
		};

		e = new Edge(matc,getState(3), null) {
			// "veya" starts a second finding
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				// Later actions find the new element through ctr.getVal(), so the counter must end
				// up equal to its index, the new size()-1.
				int i = subject.size();
				subject.add(new Problem_Bulgusu());
				ctr.increment();
			}
		};
		st.edges.add(e);


		st = states.get(3);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {
				String ek = null;

				// Same null guard as the "veya" test; only the exact string "şüpheli" passes.
				if (((ek = l_kel.getIcerik()) != null) && ek.equals("şüpheli")) {
					return true;
				} else {
					return false;
				}
			}
		};

		e = new Edge(matc,getState(4), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				int i = bulgular.size();

				// Stores getIcerik(), which the matcher has just required to equal "şüpheli", in
				// the finding the advanced counter selects.
				bulgular.get(ctr.getVal()).problem_niteleyici = l_kel.getIcerik();

			}
		};
		st.edges.add(e);


		// Position 4 is State(4), whose only edge leads to 5.
		st = states.get(4);
		st.edges = new Vector<>(1);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(5), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

			}
		};
		st.edges.add(e);


		// Position 5 is State(5). It accepts any word and appends its govde to problem with the
		// same null-or-space rule.
		st = states.get(5);
		st.edges = new Vector<>(1);
		matc = new KelimeMatcher() {
			public boolean matches(MyKelime l_kel) {

				return true;

			}
		};

		e = new Edge(matc,getState(7), null) {
			public void processAction(MyKelime l_kel, List subject, Counter ctr) {

				List<Problem_Bulgusu> bulgular = subject;
				String atanacak = null;
				int i = bulgular.size();

				atanacak = bulgular.get(ctr.getVal()).problem;
				if (atanacak == null) {
					atanacak = l_kel.govde();
				} else {
					atanacak += " ";
					atanacak += l_kel.govde();
				}


				bulgular.get(ctr.getVal()).problem = atanacak;

			}
		};
		st.edges.add(e);


		// Position 6 is State(7). It leads back to 5 for another problem word, or on to 8.
		st = states.get(6);
		st.edges = new Vector<>(2);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(5), null) {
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


		// Position 7 is State(8). Its edge to 9 marks both findings, since the loops run over the
		// whole list.
		st = states.get(7);
		st.edges = new Vector<>(1);
		matc = KelimeMatcher.E;

		e = new Edge(matc,getState(9), null) {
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


		// Position 8 is State(9), the fin state, with no outgoing edges.
		st = states.get(8);
		st.edges = new Vector<>(0);





	}

}
