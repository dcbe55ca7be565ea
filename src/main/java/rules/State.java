/*
 * An automaton state with a comparable number and its list of outgoing edges.
 */
package rules;

import java.util.List;
import java.util.Vector;

public class State<T> implements Comparable<State>{
	/**
	 * Shared by all States: the no-arg constructor numbers states 0, 1, 2 and so on in creation
	 * order.
	 */
	static int lastStateNo = 0;
	public Comparable no;
	public List<Edge<T>> edges;
	public State(){
		no = lastStateNo++;
		edges = new Vector<Edge<T>>(0);
	}
	public State(Comparable no){
		this.no = no;
		edges = new Vector<Edge<T>>(0);
	}
	public void addEdge(Edge<T> e){
		edges.add(e);
	}
	/**
	 * Returns the first edge whose target is that same object, or null.
	 */
	public Edge<T> hasEdgeTo(State in){
		for(Edge<T> e: edges)
			if( e.outs == in )
				return e;
		return null;
	}
	/**
	 * Compares the other state's number against this one, which gives descending order.
	 */
	public int compareTo(State s){
		return s.no.compareTo(no);
	}
	public String toString(){
		return String.valueOf(no);
	}
}
