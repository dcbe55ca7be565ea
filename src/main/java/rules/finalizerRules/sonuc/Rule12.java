/*
 * Builds a fixed word-pattern automaton whose edge actions fill fields of the Problem_Bulgusu
 * entries in the list passed as ret, at the index the Counter gives. The path takes optional
 * non-copMu() words into bolge_niteleyici, then a word that is both bolgeMi() and sonEkDeDaMi(),
 * whose stem becomes bolge. Next come a word that is neither baglacMi() nor sonEkDeDaMi() and any
 * number of groups, each a baglacMi() word plus zero or more non-sonEkDeDaMi() words, all appended
 * to problem_niteleyici. One more word of any kind adds its stem to problem, and the edge into the
 * fin state 16 sets sonuc and kesinlik to "var" on every entry. Edges are attached by list
 * position in states, while edge targets come from getState with the ids given to each State.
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

public class Rule12 extends NFA<Data>{

	public Rule12(){
		// cl names the element type every action casts ret to, so the list handed to this
		// automaton must hold Problem_Bulgusu objects or the field accesses fail with
		// ClassCastException.
		cl="dbase.Problem_Bulgusu";
		supercl="dbase.Data";
		// Ids 2, 8 and 11 are never created, so after position 1 a list position differs from its
		// State id: position 2 holds State 3 and position 13 holds State 16.
		states=new Vector<State>(14) ; 
		states.add(new State(0)); 
		states.add(new State(1)); 
		states.add(new State(3)); 
		states.add(new State(4)); 
		states.add(new State(5)); 
		states.add(new State(6)); 
		states.add(new State(7)); 
		states.add(new State(9)); 
		states.add(new State(10)); 
		states.add(new State(12)); 
		states.add(new State(13)); 
		states.add(new State(14)); 
		states.add(new State(15)); 
		states.add(new State(16));
		start=getState(0); 
		fin =getState(16) ; 
		Edge edge=null;
		State state=null;
		KelimeMatcher matcher=null;
		state=states.get(0);
		state.edges=new Vector<Edge>(2);
		matcher=KelimeMatcher.E;
		
		edge=new Edge(matcher,getState(1),null) {
			public void processAction(MyKelime k,List ret,Counter i)
			{
}};
state.edges.add(edge);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(4),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
state=states.get(1);
state.edges=new Vector<Edge>(1);
matcher=new KelimeMatcher() {
 public boolean matches(MyKelime k)
{
	Object aggr=null;
	return !k.copMu();
}
};
edge=new Edge(matcher,getState(3),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	// getVal() selects the entry being filled; it must be a valid index into the list, otherwise
	// get throws IndexOutOfBoundsException.
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	String metin= liste.get(i.getVal()).bolge_niteleyici;
	// A null field takes the word as is, else a single space joins them, so "a" then "b" gives "a
	// b" with no leading space.
	if(metin==null) metin=k.getIcerik();
	else 
	metin+=" "+k.getIcerik();
	liste.get(i.getVal()).bolge_niteleyici=metin;
	// Rebinding the parameter has no effect on the caller; results travel only through the mutated
	// entry.
	ret=liste;
}
};
state.edges.add(edge);
// Position 2 is State 3, whose edges back to State 1 and on to State 4 let the qualifier step
// repeat.
state=states.get(2);
state.edges=new Vector<Edge>(2);
matcher=KelimeMatcher.E;
edge=new Edge(matcher,getState(1),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(4),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
state=states.get(3);
state.edges=new Vector<Edge>(1);
matcher=new KelimeMatcher() {
 public boolean matches(MyKelime k)
{
	Object aggr=null;
	return (k.bolgeMi()&&k.sonEkDeDaMi());
}
};
edge=new Edge(matcher,getState(5),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	// bolge is assigned from the stem, not appended as the niteleyici fields are.
	liste.get(i.getVal()).bolge=k.govde();
	ret=liste;
}
};
state.edges.add(edge);
state=states.get(4);
state.edges=new Vector<Edge>(1);
matcher=new KelimeMatcher() {
 public boolean matches(MyKelime k)
{
	Object aggr=null;
	return (!k.baglacMi()&&!k.sonEkDeDaMi());
}
};
edge=new Edge(matcher,getState(6),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	String metin= liste.get(i.getVal()).problem_niteleyici;
	if(metin==null) metin=k.getIcerik();
	else 
	metin+=" "+k.getIcerik();
	liste.get(i.getVal()).problem_niteleyici=metin;
	ret=liste;
}
};
state.edges.add(edge);
state=states.get(5);
state.edges=new Vector<Edge>(2);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(7),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(14),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
state=states.get(6);
state.edges=new Vector<Edge>(1);
matcher=new KelimeMatcher() {
 public boolean matches(MyKelime k)
{
	Object aggr=null;
	return (k.baglacMi()&&!k.sonEkDeDaMi());
}
};
edge=new Edge(matcher,getState(9),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	String metin= liste.get(i.getVal()).problem_niteleyici;
	if(metin==null) metin=k.getIcerik();
	else 
	metin+=" "+k.getIcerik();
	liste.get(i.getVal()).problem_niteleyici=metin;
	ret=liste;
}
};
state.edges.add(edge);
state=states.get(7);
state.edges=new Vector<Edge>(2);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(10),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(13),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
// Position 8 is State 10; because State 12 returns to it, each conjunction can be followed by a
// run of words, e.g. w1, then conjunction c, then w2 and w3 gives problem_niteleyici "w1 c w2 w3".
state=states.get(8);
state.edges=new Vector<Edge>(1);
matcher=new KelimeMatcher() {
 public boolean matches(MyKelime k)
{
	Object aggr=null;
	return (!k.sonEkDeDaMi());
}
};
edge=new Edge(matcher,getState(12),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	String metin= liste.get(i.getVal()).problem_niteleyici;
	if(metin==null) metin=k.getIcerik();
	else 
	metin+=" "+k.getIcerik();
	liste.get(i.getVal()).problem_niteleyici=metin;
	ret=liste;
}
};
state.edges.add(edge);
state=states.get(9);
state.edges=new Vector<Edge>(2);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(10),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(13),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
// Position 10 is State 13, which loops back to State 7 for another conjunction or leaves for State
// 14.
state=states.get(10);
state.edges=new Vector<Edge>(2);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(7),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
matcher=KelimeMatcher.E;

edge=new Edge(matcher,getState(14),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
}};
state.edges.add(edge);
state=states.get(11);
state.edges=new Vector<Edge>(1);
matcher=new KelimeMatcher() {
 public boolean matches(MyKelime k)
{
	Object aggr=null;
	return true;
}
};
edge=new Edge(matcher,getState(15),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	String metin= liste.get(i.getVal()).problem;
	if(metin==null) metin=k.govde();
	else                        	
	metin+=" "+k.govde();
	liste.get(i.getVal()).problem=metin;
	ret=liste;
}
};
state.edges.add(edge);
state=states.get(12);
state.edges=new Vector<Edge>(1);
matcher=KelimeMatcher.E;
edge=new Edge(matcher,getState(16),null) {
 public void processAction(MyKelime k,List ret,Counter i)
{
	List<Problem_Bulgusu> liste=(List<Problem_Bulgusu>)ret;
	int gt=liste.size();
	
	// Unlike the other actions this ignores the Counter and marks every entry; on an empty list
	// nothing changes.
	for(int u=0;u<gt;++u)liste.get(u).sonuc = "var";
	for(int u=0;u<gt;++u)liste.get(u).kesinlik = "var";
	ret=liste;
}
};
state.edges.add(edge);
state=states.get(13);
state.edges=new Vector<Edge>(0);
}}
