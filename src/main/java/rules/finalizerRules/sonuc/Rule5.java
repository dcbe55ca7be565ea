/*
 * Builds a fixed automaton over words that fills in the current Problem_Bulgusu in the list passed
 * to each edge and then sets sonuc and kesinlik to "var" on every entry. Any number of leading
 * words of any kind and then the exact words "boyutta" and "büyümüş" are appended, by surface
 * form, to problem_niteleyici. One or more further words are appended, by govde(), to problem.
 * Every edge that writes picks its entry through counter.getVal(), so this rule never adds entries
 * itself.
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

public class Rule5 extends NFA <Data>
{
	public Rule5()
	{
		this.cl = "dbase.Problem_Bulgusu";
		this.supercl = "dbase.Data"; //INH
		// The states are added in ascending id order. states.get below takes a vector position,
		// while getState is called with the number given to new State, and the two differ from
		// position 2 on: position 2 holds State(3) and position 9 holds State(11).
		states = new Vector<State>(10);

		states.add(new State(0));
		states.add(new State(1));
		states.add(new State(3));
		states.add(new State(4));
		states.add(new State(5));
		states.add(new State(6));
		states.add(new State(7));
		states.add(new State(9));
		states.add(new State(10));
		states.add(new State(11));

		// State 11 is the last state built and is given no outgoing edges at the end of the
		// constructor.
		start = getState(0);
		fin = getState(11);
		Edge edge = null;
		State st = null;
		KelimeMatcher km = null;

		// From state 0 the two KelimeMatcher.E edges lead either into the loop through 1 and 3,
		// which gathers leading qualifier words, or directly to the "boyutta" check at 4.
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
		// This matcher accepts every word, so the loop 1 to 3 and back can take words of any kind
		// before "boyutta".
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				return true;
			}
		};
		edge = new Edge(km, getState(3), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();
				// The finding at index counter.getVal() must already be in the list, or List.get
				// throws IndexOutOfBoundsException. Text is joined with one space: starting from
				// null, words X then "boyutta" give "X", then "X boyutta".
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
		// Position 2 is State 3, which offers the same two choices as state 0, so one more
		// qualifier word may be taken or the loop may be left for state 4.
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

				// The comparison is exact and case-sensitive, and a word whose getIcerik() is null
				// never matches.
				if ((gv = kelime.getIcerik()) != null && gv.equals("boyutta"))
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
		st = states.get(4);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				String gv = null;

				if ((gv = kelime.getIcerik()) != null && gv.equals("büyümüş"))
					return true;
				return false;
			}
		};
		edge = new Edge(km, getState(6), null)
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
		// Position 5 is State 6, which moves to state 7 without any action.
		st = states.get(5);
		st.edges = new Vector<Edge>(1);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(7), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(6);
		st.edges = new Vector<Edge>(1);
		km = new KelimeMatcher()
		{
			public boolean matches(yapi.MyKelime kelime)
			{
				return true;
			}
		};
		// Unlike the qualifier edges, this one appends the stem from govde() instead of the
		// surface form, and it writes to problem.
		edge = new Edge(km, getState(9), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				List<Problem_Bulgusu> last = ton;
				int l = last.size();

				String app = last.get(counter.getVal()).problem;
				if (app == null)
					app = kelime.govde();
				else
					app = app + " " + kelime.govde();
				last.get(counter.getVal()).problem = app;

				ton = last;
			}
		};
		st.edges.add(edge);
		// Position 7 is State 9. Its edge back to 7 lets more words be added to problem, and its
		// other edge leads on to 10, so problem holds at least one word.
		st = states.get(7);
		st.edges = new Vector<Edge>(2);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(7), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		km = KelimeMatcher.E;
		edge = new Edge(km, getState(10), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{

			}
		};
		st.edges.add(edge);
		st = states.get(8);
		st.edges = new Vector<Edge>(1);
		km = KelimeMatcher.E;
		// The loops below cover the whole list, not only the entry at counter.getVal(), so
		// findings added earlier are marked as well.
		edge = new Edge(km, getState(11), null)
		{
			public void processAction(yapi.MyKelime kelime, List ton, rules.Counter counter)
			{
				// mark every finding collected so far as present
				List<Problem_Bulgusu> last = ton;
				int l = last.size();
				for (int j = 0; j < l; j++)
					last.get(j).sonuc = "var";
				for (int j = 0; j < l; j++)
					last.get(j).kesinlik = "var";
				ton = last;
			}
		};
		st.edges.add(edge);
		// Position 9 is State 11, the fin state, and it gets an empty edge list.
		st = states.get(9);
		st.edges = new Vector<Edge>(0);

	}
}
