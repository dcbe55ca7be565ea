/*
 * Base for automata whose edges match words (MyKelime). It keeps the state list and the start
 * state and provides the building blocks for subset construction. emptyClosure collects the states
 * reachable through empty edges, and move follows the edges that a word matches. Subclasses decide
 * how a whole sentence is matched.
 */
package rules;

import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import yapi.Cumle;
import yapi.MyKelime;

public abstract class Automata{
	protected static final char E = (char)0;
	protected State start;
	protected List<State> states;
	public Automata(){
		states = new Vector<State>(0);
	}
	public void addState(State s){
		states.add(s);
	}
	public static Stack<State> emptyClosure(State s){
		Vector<State> states = new Vector<State>();
		states.add(s);
		return emptyClosure(states);
	}
	public static Stack<State> emptyClosure(List<State> states){
		Stack<State> closure = new Stack<State>();
		Stack<State> stack = new Stack<State>();
		closure.addAll(states);
		stack.addAll(states);
		State<?> top;
		while(!stack.isEmpty()){
			top = stack.pop();
			for(Edge e : top.edges){
				// Empty edges are recognised by identity with the KelimeMatcher.E instance, and
				// the contains check keeps cycles of such edges from looping.
				if( e.matcher == KelimeMatcher.E && !closure.contains(e.outs) ){
					closure.add(e.outs);
					stack.push(e.outs);
				}
			}

		}
		// State.compareTo reverses the order, so the closure comes out in descending state number.
		Collections.sort(closure);
		return closure;
	}

	/**
	 * Returns the targets of edges that match the word, without duplicates and without taking
	 * their empty closure.
	 */
	public static Vector<State> move(Vector<State> states, MyKelime word){
		Vector<State> list = new Vector<State>();
		for(State<?> s : states){
			for(Edge e : s.edges){
				if( e.matcher.matches(word) && !list.contains(e.outs) )
					list.add(e.outs);
			}
		}
		return list;
	}
	/**
	 * Joins state numbers in list order; for example, states 5 and 3 give "5_3_".
	 */
	String createName(List<State> states){
		StringBuffer sb = new StringBuffer();
		for(State s: states)
			sb.append(s.no).append('_');
		return sb.toString();
	}
	public abstract boolean matches(Cumle sentence);

	/**
	 * Linear search by equals on the state number; returns null if there is no match.
	 */
	State getState(Comparable no){
		for(State s: states)
			if( s.no.equals(no) )
				return s;
		return null;
	}
	void print(){
		System.out.println("# of states ..: "+states.size());
		for(State<?> s: states){
			System.out.print(s.no+"\t");
			for(Edge e: s.edges){
				System.out.print(e+", ");
			}
			System.out.println();
		}
	}

}
