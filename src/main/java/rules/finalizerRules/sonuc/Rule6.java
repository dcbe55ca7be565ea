/*
 * Builds an automaton that reads one or more clauses joined by conjunctions, with each clause
 * filling its own Problem_Bulgusu in the shared list. A clause takes qualifier words into
 * bolge_niteleyici, then a word for which bolgeMi() and sonEkDeDaMi() both hold, whose stem goes
 * to bolge. Next it takes words into problem_niteleyici, then a word for which problemMi() holds,
 * whose stem goes to problem. A word matching baglacMi() appends a new entry and calls
 * counter.increment(). The next clause then runs through states 13 to 23. All edges that write go
 * through counter.getVal(). On the way to the fin state, every entry gets sonuc and kesinlik set
 * to "var".
 */
package rules.finalizerRules.sonuc;

import dbase.Data;
import dbase.Problem_Bulgusu;

import java.util.List;
import java.util.Vector;

import rules.Edge;
import rules.KelimeMatcher;
import rules.NFA;
import rules.State;

public class Rule6 extends NFA <Data>
{
	public Rule6()
	{
		this.cl = "dbase.Problem_Bulgusu";
		this.supercl = "dbase.Data"; //INH
		// The vector positions differ from the state numbers: states.get(9) is State 11 and
		// states.get(20) is State 25, while getState is given the state numbers.
		states = new Vector<State>(21);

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

		start = getState(0);
		fin = getState(25);
		Edge edge = null;
		State st = null;
		KelimeMatcher km = null;

		// State 0 either enters the loop 1→3 for region qualifiers or goes straight to state 4,
		// where the region word is required.
		st = states.get(0);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(1), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(4), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(1);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// The qualifier loop takes only words for which sonEkDeDaMi() is false. The region
				// word at state 4 needs it to be true, so the two matchers never accept the same
				// word.
				if (!kelime.sonEkDeDaMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(3), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				// The word is appended with a single space, for example "A" then "B" gives "A B".
				// The entry at counter.getVal() must exist.
				String app = last.get(counter.getVal()).bolge_niteleyici;
				if (app == null)
					app = kelime.getIcerik();
				else
					app = app + " " + kelime.getIcerik();
				last.get(counter.getVal()).bolge_niteleyici = app;
				ton = last;
			}
		};
		st.edges.add(edge);
		st = states.get(2);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(1), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(4), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(3);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// This edge is required in every clause, so a clause with no word for which both
				// bolgeMi() and sonEkDeDaMi() hold cannot reach a problem word.
				if (kelime.bolgeMi() && kelime.sonEkDeDaMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(5), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();
				// bolge is assigned rather than appended, so it holds only the stem of this one
				// word.
				last.get(counter.getVal()).bolge = kelime.govde();
				ton = last;
			}
		};
		st.edges.add(edge);
		st = states.get(4);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(6), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(9), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(5);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// Excluding baglacMi() words here keeps the conjunction from being taken as a
				// problem qualifier.
				if (!kelime.sonEkDeDaMi() && !kelime.baglacMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(8), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				String app = last.get(counter.getVal()).problem_niteleyici;
				if (app == null)
					app = kelime.getIcerik();
				else
					app = app + " " + kelime.getIcerik();
				last.get(counter.getVal()).problem_niteleyici = app;

				ton = last;
			}
		};
		st.edges.add(edge);
		// Position 6 is State 8. It loops back to 6 for another qualifier or leaves for the
		// problem word at 9.
		st = states.get(6);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(6), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(9), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(7);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// The problem word must satisfy problemMi() with sonEkDeDaMi() false. Its stem
				// overwrites problem, just as bolge is set above.
				if (kelime.problemMi() && !kelime.sonEkDeDaMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(10), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				last.get(counter.getVal()).problem = kelime.govde();
				ton = last;
			}
		};
		st.edges.add(edge);
		// Position 8 is State 10. After the first clause it either finishes through 24 or takes a
		// conjunction at 11.
		st = states.get(8);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(11), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(24), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(9);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;
				// Only a word for which baglacMi() holds can start a further clause.
				if (kelime.baglacMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(13), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				// a conjunction starts a new finding
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				// The list grows and the counter changes on the same edge. All later writes
				// address their entry only through counter.getVal().
				last.add(new Problem_Bulgusu());
				counter.increment();
				ton = last;
			}
		};
		st.edges.add(edge);
		st = states.get(10);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(14), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(17), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(11);
		st.edges = new Vector<Edge>(1);
		// Position 11 is State 14. Unlike state 1 of the first clause, this matcher also rejects
		// words for which copMu() holds.
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				if (!kelime.copMu() && !kelime.sonEkDeDaMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(16), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();
				// The text goes into bolge_niteleyici of the entry at counter.getVal(), which the
				// conjunction edge has just updated.
				String app = last.get(counter.getVal()).bolge_niteleyici;
				if (app == null)
					app = kelime.getIcerik();
				else
					app = app + " " + kelime.getIcerik();
				last.get(counter.getVal()).bolge_niteleyici = app;

				ton = last;
			}
		};
		st.edges.add(edge);
		st = states.get(12);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(14), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(17), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(13);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// The matcher is the same as in the first clause, and it sets bolge on the new
				// entry.
				if (kelime.bolgeMi() && kelime.sonEkDeDaMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(18), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();
				last.get(counter.getVal()).bolge = kelime.govde();
				ton = last;
			}
		};
		st.edges.add(edge);
		st = states.get(14);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(19), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(22), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(15);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// Same test as position 5, so a conjunction here is not taken as a problem
				// qualifier.
				if (!kelime.sonEkDeDaMi() && !kelime.baglacMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(21), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				String app = last.get(counter.getVal()).problem_niteleyici;
				if (app == null)
					app = kelime.getIcerik();
				else
					app = app + " " + kelime.getIcerik();
				last.get(counter.getVal()).problem_niteleyici = app;

				ton = last;
			}
		};
		st.edges.add(edge);
		st = states.get(16);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(19), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(22), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(17);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				// Same test as position 7, writing problem of the entry at counter.getVal().
				if (kelime.problemMi() && !kelime.sonEkDeDaMi())
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(23), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();
				last.get(counter.getVal()).problem = kelime.govde();
				ton = last;
			}
		};
		st.edges.add(edge);
		// Position 18 is State 23. Its edge back to 11 allows any number of further conjunction
		// clauses, each adding one more entry, before leaving through 24.
		st = states.get(18);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(11), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(24), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(19);
		st.edges = new Vector<Edge>(1);
		km = KelimeMatcher.E;
		// Position 19 is State 24, the only way into State 25, which is fin, so any accepted path
		// ends with this marking.
		edge = new Edge(km, getState(25), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				// mark every finding collected so far as present
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				// Both loops run over the full list size, so every clause's entry is marked, not
				// only the current one.
				for (int j = 0; j < l; j++)
					last.get(j).sonuc = "var";
				for (int j = 0; j < l; j++)
					last.get(j).kesinlik = "var";

				ton = last;
			}
		};
		st.edges.add(edge);
		// Position 20 is State 25, the fin state, and it gets an empty edge list.
		st = states.get(20);
		st.edges = new Vector<Edge>(0);

	}
}
