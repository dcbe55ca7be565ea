package rules;

import java.util.List;
import java.util.Vector;

public class State implements Comparable<State>{
	static int lastStateNo = 0;
	public Comparable no;
	public List<Edge> edges;
	public State(){
		no = lastStateNo++;
		edges = new Vector<Edge>(0);
	}
	public State(Comparable no){
		this.no = no;
		edges = new Vector<Edge>(0);
	}
	public void addEdge(Edge e){
		edges.add(e);
	}
	public Edge hasEdgeTo(State in){
		for(Edge e: edges)
			if( e.outs == in )
				return e;
		return null;
	}
	public int compareTo(State s){
		return s.no.compareTo(no);
	}
	public String toString(){
		return String.valueOf(no);
	}
}
