/*
 * Builds a fixed word-matching automaton whose edge actions fill Problem_Bulgusu entries in the
 * ret list as the words are walked. The path it defines is: optional qualifier words, a word that
 * is bolgeMi() with sonEkDeDaMi(), optional qualifiers, a problemMi() word, then any number of
 * further such groups each opened by a baglacMi() word, and finally a word whose getAnlamtipi() is
 * YuklemAnlamTipi.var. Each action writes to the entry at counter.getVal(). Only the conjunction
 * edge appends an entry and moves the counter, so each group fills its own entry. The closing edge
 * copies one pair of values into every entry.
 */
package rules.finalizerRules.toraks;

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

public class Rule2 extends NFA<Data> {

	/**
	 * All wiring happens in this constructor: states are created first, then each state's edge
	 * list is set by position. The unchecked suppression covers the raw Vector and the raw List
	 * parameters that the actions assign to List<Problem_Bulgusu>.
	 */
	@SuppressWarnings("unchecked")
	public Rule2() {
		// The entry type and its supertype are given as class-name strings; Problem_Bulgusu is the
		// type the actions below cast the ret list's elements to.
		cl = "dbase.Problem_Bulgusu";
		supercl = "dbase.Data";
		// Ids skip 2, 7, 12, 15 and 20, so a state's id and its position differ. states.get(k)
		// below takes the position, so states.get(2) is State 3. getState takes the id, as
		// getState(25) shows with only 21 states held.
		states = new Vector(21);
		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		states.add(new State(8));
		states.add(new State(9));
		states.add(new State(10));
		states.add(new State(11));
		states.add(new State(13));
		states.add(new State(14));
		states.add(new State(16));
		states.add(new State(17));
		states.add(new State(18));
		states.add(new State(19));
		states.add(new State(21));
		states.add(new State(22));
		states.add(new State(23));
		states.add(new State(24));
		states.add(new State(25));

		// State 25 ends the match; its edge list, set last, is empty.
		start = getState(0);
		fin = getState(25);
		// Edge-states
		KelimeMatcher matcher;
		Edge edge = null;
		State state = null;
		matcher = null;
		// State 0 branches by KelimeMatcher.E edges either into the region-qualifier loop at state
		// 1 or straight to the region test at state 4, so qualifier words are optional.
		state = (State) states.get(0);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(1), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(4), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		state = (State) states.get(1);
		state.edges = new Vector<>(1);
		// Any word without sonEkDeDaMi() passes as a region qualifier; a word that has it is left
		// for state 4's test.
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				if (!kelime.sonEkDeDaMi()) {
					return true;
				}
				return false;
			}
		};
		edge = new Edge(matcher, getState(3), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
//bolge_niteleyici
				String x = z.get(counter.getVal()).bolge_niteleyici;
				if (x == null)
					x = kelime.getIcerik();
				else
					x += " " + kelime.getIcerik();
				z.get(counter.getVal()).bolge_niteleyici = x;
				ret = z;
			}
		};
		state.edges.add(edge);
		// Position 2 is State 3. Its edges back to 1 and on to 4 make the loop 1→3→1, which
		// collects several qualifier words before the region word.
		state = (State) states.get(2);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(1), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(4), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		state = (State) states.get(3);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				// The region word must satisfy sonEkDeDaMi(), the very test the qualifier loop
				// rejects, which is what ends the qualifier run.
				if (kelime.bolgeMi() && kelime.sonEkDeDaMi()) {
					return true;
				}
				return false;
			}
		};
		edge = new Edge(matcher, getState(5), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
				// Stores govde() of the word, not getIcerik() as the qualifiers do, and overwrites
				// any earlier value in the current entry.
				z.get(counter.getVal()).bolge = kelime.govde();
				ret = z;
			}
		};
		state.edges.add(edge);
		// Position 4 is State 5. From here an optional problem-qualifier loop runs through states
		// 6 and 8, then the problem word is tested at state 9.
		state = (State) states.get(4);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(6), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(9), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		state = (State) states.get(5);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				// Problem qualifiers may be any word that is neither sonEkDeDaMi() nor baglacMi().
				if (!kelime.sonEkDeDaMi() && !kelime.baglacMi()) {
					return true;
				} else
					return false;
			}
		};
		edge = new Edge(matcher, getState(8), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
//problem_niteleyici
				String x = z.get(counter.getVal()).problem_niteleyici;
				if (x == null)
					x = kelime.getIcerik();
				else
					x += " " + kelime.getIcerik();
				z.get(counter.getVal()).problem_niteleyici = x;
				ret = z;
			}
		};
		state.edges.add(edge);
		state = (State) states.get(6);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(6), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(9), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		// Position 7 is State 9, the problem word test; its govde() goes into problem.
		state = (State) states.get(7);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@SuppressWarnings("unchecked")
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;

				if (kelime.problemMi() && !kelime.sonEkDeDaMi()) {
					return true;
				} else
					return false;
			}
		};
		edge = new Edge(matcher, getState(10), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {

				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
				z.get(counter.getVal()).problem = kelime.govde();
				ret = z;

			}
		};
		state.edges.add(edge);
		// Position 8 is State 10: either another group through the conjunction at state 11, or the
		// closing test at state 24.
		state = (State) states.get(8);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(11), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(24), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		// Position 9 is State 11, the conjunction that opens each further group.
		state = (State) states.get(9);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				if (kelime.baglacMi()) {
					return true;
				}
				return false;
			}
		};
		edge = new Edge(matcher, getState(13), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {

				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
				// A new empty entry is appended and the counter moved, so the next group's region,
				// qualifiers and problem are written apart from the earlier entries. For example,
				// if ret starts with one entry at counter 0 and increment() adds one, one
				// conjunction leaves two entries: the first group in entry 0 and the second in
				// entry 1.
				z.add(new Problem_Bulgusu());
				counter.increment();
				ret = z;

			}
		};
		state.edges.add(edge);
		// Position 10 is State 13, the start of a repeated group. Unlike the first group, its
		// region-qualifier test at state 14 also rejects copMu() words.
		state = (State) states.get(10);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(14), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(17), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		state = (State) states.get(11);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				if (!kelime.copMu()&& !kelime.sonEkDeDaMi()) {
					return true;
				} else
					return false;
			}
		};
		edge = new Edge(matcher, getState(16), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {

				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
//bolge_niteleyici
				String x = z.get(counter.getVal()).bolge_niteleyici;
				if (x == null)
					x = kelime.getIcerik();
				else
					x += " " + kelime.getIcerik();
				z.get(counter.getVal()).bolge_niteleyici = x;
				ret = z;
			}
		};
		state.edges.add(edge);
		state = (State) states.get(12);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(14), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(17), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		// Position 13 is State 17: the same region test as State 4, now writing bolge of the entry
		// added at the conjunction.
		state = (State) states.get(13);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				if (kelime.bolgeMi() && kelime.sonEkDeDaMi()) {
					return true;
				}
				return false;
			}
		};
		edge = new Edge(matcher, getState(18), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {

				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
				z.get(counter.getVal()).bolge = kelime.govde();
				ret = z;
			}
		};
		state.edges.add(edge);
		state = (State) states.get(14);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(19), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(22), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		// Position 15 is State 19, the problem-qualifier test of a repeated group, with the same
		// rule as State 6.
		state = (State) states.get(15);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				if (!kelime.sonEkDeDaMi() && !kelime.baglacMi()) {
					return true;
				} else
					return false;
			}
		};
		edge = new Edge(matcher, getState(21), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {

				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
//problem_niteleyici
				String x = z.get(counter.getVal()).problem_niteleyici;
				if (x == null)
					x = kelime.getIcerik();
				else
					x += " " + kelime.getIcerik();
				z.get(counter.getVal()).problem_niteleyici = x;
				ret = z;
			}
		};
		state.edges.add(edge);
		state = (State) states.get(16);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(19), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(22), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		// Position 17 is State 22, the problem word of a repeated group.
		state = (State) states.get(17);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				if (kelime.problemMi() && !kelime.sonEkDeDaMi()) {
					return true;
				} else
					return false;
			}
		};
		edge = new Edge(matcher, getState(23), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
				z.get(counter.getVal()).problem = kelime.govde();
				ret = z;

			}
		};
		state.edges.add(edge);
		// Position 18 is State 23. Its edge back to 11 lets any number of conjunction groups
		// follow, each adding an entry, before the closing test at 24.
		state = (State) states.get(18);
		state.edges = new Vector<>(2);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(11), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		matcher = KelimeMatcher.E;
		edge = new Edge(matcher, getState(24), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {
			}
		};
		state.edges.add(edge);
		// Position 19 is State 24, the closing word test.
		state = (State) states.get(19);
		state.edges = new Vector<>(1);
		matcher = new KelimeMatcher() {
			@Override
			public boolean matches(yapi.MyKelime kelime) {
				Object wa = null;
				// The null check comes first, so a word with no meaning type fails the test
				// instead of reaching equals.
				if ((wa = kelime.getAnlamtipi()) != null && wa.equals(YuklemAnlamTipi.var)) {
					return true;
				}
				return false;
			}
		};
		edge = new Edge(matcher, getState(25), null) {

			@Override
			public void processAction(yapi.MyKelime kelime, List ret,
										Counter counter) {

				List<Problem_Bulgusu> z = ret;
				int sz = z.size();
				// Every entry, not only the current one, receives getVarlik() as sonuc and
				// getIcerik() as kesinlik, so all groups share the closing word's values. With two
				// entries, both get the same pair.
				for (int i = 0; i < sz; i++)

					z.get(i).sonuc = kelime.getVarlik();
				for (int i = 0; i < sz; i++)
					z.get(i).kesinlik = kelime.getIcerik();
				ret = z;
			}
		};
		state.edges.add(edge);
		// Position 20 is State 25, the final state, given an empty edge list.
		state = (State) states.get(20);
		state.edges = new Vector<>(0);
	}

}
