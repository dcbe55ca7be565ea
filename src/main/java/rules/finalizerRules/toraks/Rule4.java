/*
 * Builds, in its constructor, a fixed automaton over MyKelime words that fills Problem_Bulgusu
 * records in a shared output list, which a Counter indexes. A first stretch puts words for which
 * sonEkDeDaMi() is false into bolge_niteleyici and a sonEkDeDaMi word into bolge. Each baglacMi
 * word there appends a new record and advances the counter, so the next stretch writes into that
 * record. A later stretch appends words to the problem text of every record. A word whose anlam
 * tipi is YuklemAnlamTipi.var then sets sonuc and kesinlik on every record and reaches the final
 * state. Edges built on KelimeMatcher.E have empty actions and only link these stretches and their
 * loops.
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

import yapi.MyKelime;

/**
 * Every edge action casts list entries to Problem_Bulgusu, so the output list given to this
 * automaton must hold only that type.
 */
public class Rule4 extends NFA<Data>{
//__kurmaca-start__
public Rule4() {
// cl and supercl hold the names of Problem_Bulgusu and its supertype Data as strings, while the
// edge actions below use those classes directly.
cl="dbase.Problem_Bulgusu";
 supercl="dbase.Data";
 // The 24 states carry numbers from 0 to 29 with gaps, and every getState argument below is one of
 // those numbers. getState(29) lies past the last position, 23, so these are not positions. The
 // //state n blocks use positions instead: position 2 is the state numbered 3, and position 23 is
 // the state numbered 29.
 states=new Vector(24);
states.add(new State(Integer.valueOf(0)));
states.add(new State(Integer.valueOf(1)));
states.add(new State(Integer.valueOf(3)));
states.add(new State(Integer.valueOf(4)));
states.add(new State(Integer.valueOf(5)));
states.add(new State(Integer.valueOf(6)));
states.add(new State(Integer.valueOf(8)));
states.add(new State(Integer.valueOf(9)));
states.add(new State(Integer.valueOf(11)));
states.add(new State(Integer.valueOf(12)));
states.add(new State(Integer.valueOf(13)));
states.add(new State(Integer.valueOf(14)));
states.add(new State(Integer.valueOf(15)));
states.add(new State(Integer.valueOf(17)));
states.add(new State(Integer.valueOf(18)));
states.add(new State(Integer.valueOf(19)));
states.add(new State(Integer.valueOf(20)));
states.add(new State(Integer.valueOf(22)));
states.add(new State(Integer.valueOf(23)));
states.add(new State(Integer.valueOf(25)));
states.add(new State(Integer.valueOf(26)));
states.add(new State(Integer.valueOf(27)));
states.add(new State(Integer.valueOf(28)));
states.add(new State(Integer.valueOf(29)));

// Start is the state numbered 0, and fin is the one numbered 29, which is built at position 23
// with no outgoing edges.
start	 =	getState(0);
 fin	=	getState(29);
 Edge ed=null;
State sta=null;
KelimeMatcher km=null;
//state 0
sta = (State)states.get(0);
// State 0 offers two KelimeMatcher.E edges. One goes to state 1, which fills bolge_niteleyici, and
// the other goes straight to state 4, which reads the region word, so qualifier words are
// optional.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(1),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(4),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 1
sta = (State)states.get(1);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
// Accepts any word for which sonEkDeDaMi() is false, and such words keep collecting until a
// sonEkDeDaMi word is read at state 4.
if ( !k.sonEkDeDaMi() ) return true; else return false;
}};
ed = new Edge(km,getState(3),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		// Writes to the record at the counter's index, so out must already hold a record there,
		// because nothing on this first stretch adds one.
		Problem_Bulgusu pb = ((Problem_Bulgusu)out.get(pCounter.getVal()));
		String s = pb.bolge_niteleyici;
		// Joins words with single spaces: words x then y give bolge_niteleyici "x y", and when the
		// field is null it takes the first word as is.
		if(s==null)
			s=input.getIcerik();
		else
			s+=" "+input.getIcerik();
		((Problem_Bulgusu)out.get(pCounter.getVal())).bolge_niteleyici=s;
		
	}
};
sta.edges.add( ed );

//state 2
sta = (State)states.get(2);
// State 3 is reached after one qualifier word. It loops back to state 1 for another or moves on to
// state 4.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(1),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(4),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 3
sta = (State)states.get(3);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
// Requires sonEkDeDaMi() and not copMu(). The word's govde() becomes bolge of the current record
// and replaces any earlier value.
if ( k.sonEkDeDaMi() && !k.copMu() ) return true; else return false;
}};
ed = new Edge(km,getState(5),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		((Problem_Bulgusu)out.get(pCounter.getVal())).bolge=input.govde();
		
	}
};
sta.edges.add( ed );

//state 4
sta = (State)states.get(4);
// State 5 has a single edge, to state 6, so after the first region the path must go on to a
// baglacMi word.
sta.edges =  new Vector(1);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(6),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 5
sta = (State)states.get(5);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
if ( k.baglacMi() ) return true; else return false;
}};
ed = new Edge(km,getState(8),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		// A baglacMi word appends a fresh record and increments the counter, so later region
		// writes go to it. The index stays aligned only if the counter started at the last index:
		// with one record and counter 0, this gives two records and counter 1.
		out.add(new Problem_Bulgusu());
		pCounter.increment();
		
	}
};
sta.edges.add( ed );

//state 6
sta = (State)states.get(6);
// State 8 repeats the shape of state 0 for the record just opened: optional qualifiers through
// state 9, then the region at state 12.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(9),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(12),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 7
sta = (State)states.get(7);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
if ( !k.sonEkDeDaMi() ) return true; else return false;
}};
ed = new Edge(km,getState(11),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		// Same qualifier step as state 1, now writing into the record opened by the latest
		// baglacMi word.
		Problem_Bulgusu pb = ((Problem_Bulgusu)out.get(pCounter.getVal()));
		String s = pb.bolge_niteleyici;
		if(s==null)
			s=input.getIcerik();
		else
			s+=" "+input.getIcerik();
		((Problem_Bulgusu)out.get(pCounter.getVal())).bolge_niteleyici=s;
		
	}
};
sta.edges.add( ed );

//state 8
sta = (State)states.get(8);
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(9),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(12),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 9
sta = (State)states.get(9);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
// Region word for the new record, using the same test as state 4.
if ( k.sonEkDeDaMi() && !k.copMu() ) return true; else return false;
}};
ed = new Edge(km,getState(13),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		((Problem_Bulgusu)out.get(pCounter.getVal())).bolge=input.govde();
		
	}
};
sta.edges.add( ed );

//state 10
sta = (State)states.get(10);
// State 13 loops back to state 6 for another baglacMi word and record, or goes on to state 14
// where the problem part begins. A sentence can therefore name any number of regions after the
// first, with one record each.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(6),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(14),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 11
sta = (State)states.get(11);
// State 14 leads to state 15 for leading words, or directly to state 18 for the problemMi word.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(15),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(18),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 12
sta = (State)states.get(12);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
// Accepts any word for which copMu() is false.
if ( !k.copMu() ) return true; else return false;
}};
ed = new Edge(km,getState(17),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		Problem_Bulgusu pb;
		// Unlike the region steps, the problem text is shared: the word is added to problem in
		// every record in out, not only in the one at the counter. With two records and word w,
		// both records get " w" appended, or just w where problem was null.
		for(int i=0;i<size;i++){
			pb = ((Problem_Bulgusu)out.get(i));
			String s = pb.problem;
			if(s==null)
				s=input.getIcerik();
			else
				s+=" "+input.getIcerik();
			((Problem_Bulgusu)out.get(i)).problem=s;
		}
		
	}
};
sta.edges.add( ed );

//state 13
sta = (State)states.get(13);
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(15),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(18),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 14
sta = (State)states.get(14);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
if ( k.problemMi() ) return true; else return false;
}};
// A problemMi word adds its govde() rather than its getIcerik() to the problem text of every
// record.
ed = new Edge(km,getState(19),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		Problem_Bulgusu pb;
		for(int i=0;i<size;i++){
			pb = ((Problem_Bulgusu)out.get(i));
			String s = pb.problem;
			if(s==null)
				s=input.govde();
			else
				s+=" "+input.govde();
			((Problem_Bulgusu)out.get(i)).problem=s;
		}
		
	}
};
sta.edges.add( ed );

//state 15
sta = (State)states.get(15);
// State 19 has a single edge, to state 20, so a baglacMi word must follow the first problemMi
// word.
sta.edges =  new Vector(1);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(20),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 16
sta = (State)states.get(16);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
if ( k.baglacMi() ) return true; else return false;
}};
// Here a baglacMi word opens no record and is appended to every record's problem text, like the
// other words of this part.
ed = new Edge(km,getState(22),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		Problem_Bulgusu pb;
		for(int i=0;i<size;i++){
			pb = ((Problem_Bulgusu)out.get(i));
			String s = pb.problem;
			if(s==null)
				s=input.getIcerik();
			else
				s+=" "+input.getIcerik();
			((Problem_Bulgusu)out.get(i)).problem=s;
		}
		
	}
};
sta.edges.add( ed );

//state 17
sta = (State)states.get(17);
// State 22 repeats the pattern of state 14: optional words through state 23, then a problemMi word
// at state 26.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(23),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(26),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 18
sta = (State)states.get(18);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
// Same step as state 15: any word for which copMu() is false is appended to every record's
// problem.
if ( !k.copMu() ) return true; else return false;
}};
ed = new Edge(km,getState(25),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		Problem_Bulgusu pb;
		for(int i=0;i<size;i++){
			pb = ((Problem_Bulgusu)out.get(i));
			String s = pb.problem;
			if(s==null)
				s=input.getIcerik();
			else
				s+=" "+input.getIcerik();
			((Problem_Bulgusu)out.get(i)).problem=s;
		}
		
	}
};
sta.edges.add( ed );

//state 19
sta = (State)states.get(19);
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(23),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(26),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 20
sta = (State)states.get(20);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	String cop = null;
// Same test as state 18. The stem is appended to every record before state 27.
if ( k.problemMi() ) return true; else return false;
}};
ed = new Edge(km,getState(27),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		Problem_Bulgusu pb;
		for(int i=0;i<size;i++){
			pb = ((Problem_Bulgusu)out.get(i));
			String s = pb.problem;
			if(s==null)
				s=input.govde();
			else
				s+=" "+input.govde();
			((Problem_Bulgusu)out.get(i)).problem=s;
		}
		
	}
};
sta.edges.add( ed );

//state 21
sta = (State)states.get(21);
// State 27 loops back to state 20 for another baglacMi word and problem word, or moves to state 28
// for the closing predicate.
sta.edges =  new Vector(2);
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(20),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );
km = (KelimeMatcher) KelimeMatcher.E;
ed = new Edge(km,getState(28),null) {
	public void processAction(MyKelime input, List outputS, Counter pCounter) {
	}
};
sta.edges.add( ed );

//state 22
sta = (State)states.get(22);
sta.edges =  new Vector(1);
km = new KelimeMatcher(){
public boolean matches(MyKelime k){
	Object cop = null;
// Passes only when getAnlamtipi() is non-null and equals YuklemAnlamTipi.var. The null check keeps
// equals from being called on null.
if ( (cop=k.getAnlamtipi())!=null && (cop.equals(YuklemAnlamTipi.var)) ) return true; else return false;
}};
ed = new Edge(km,getState(29),null) {
	public void processAction(MyKelime input, List out, Counter pCounter) {
		int size = out.size();
		// sonuc and kesinlik on every record come from this single word and overwrite any earlier
		// values. This edge leads into the final state 29.
		for(int i=0;i<size;i++)
			((Problem_Bulgusu)out.get(i)).sonuc=input.getVarlik();
		
		for(int i=0;i<size;i++)
			((Problem_Bulgusu)out.get(i)).kesinlik=input.getIcerik();
		
	}
};
sta.edges.add( ed );

//state 23
sta = (State)states.get(23);
// Position 23 is state 29, which is fin. It has no edges, so a run that reaches it reads no
// further words.
sta.edges =  new Vector(0);
}
 //__kurmaca-end__
 
}
