/*
 * A transition to the state outs, taken when matcher accepts a word. It can carry action text,
 * which toString shows and subclasses receive through processAction along with the result list and
 * a shared Counter.
 */
package rules;

import java.util.List;

import yapi.MyKelime;

public class Edge<T>{
	final State outs;
	final KelimeMatcher matcher;
	final String action;
	public Edge(KelimeMatcher matcher, State outs){
		this.outs = outs;
		this.matcher = matcher;
		this.action = null;
	}
	public Edge(KelimeMatcher matcher, State outs, String action){
		this.outs = outs;
		this.matcher = matcher;
		this.action = action;
	}
	public String toString(){
		// The shared empty matcher prints as "E" and others show their pattern, for example "x -->
		// 4" or, with an action, "x -->  {act} 4".
		String edge = (matcher == KelimeMatcher.E ? "E" : matcher.pattern);
		if( action != null )
			return edge+" --> " + " {"+action+"} " + outs.no;
		else
			return edge+" --> " + outs.no;
	}
	public void processAction(MyKelime k, List<T> ret, Counter counter) {
		//this is a general method. If you need functionality then override it.
	}
}
