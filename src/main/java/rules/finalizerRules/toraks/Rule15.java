/*
 * Builds a fixed word-matching automaton whose consuming edges fill problem_niteleyici, problem,
 * sonuc and kesinlik of the Problem_Bulgusu entry that the counter's value picks from the results
 * list. A conjunction edge appends a fresh Problem_Bulgusu and increments the counter, so
 * everything matched after it lands in a new entry, and one input can yield several findings. The
 * constructor only wires states and edges into the inherited fields. The actions share the results
 * list and counter passed to them, and the caller must already have an entry at the counter's
 * position.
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

public class Rule15 extends NFA<Data> 
{

  public Rule15()
  {


    cl = "dbase.Problem_Bulgusu";
    supercl = "dbase.Data";

    // There are 13 states; the numbers 2, 7 and 10 are not used. The "state N edges" blocks below
    // use list positions, so those positions differ from state numbers; for example, position 12
    // holds the state numbered 15, the number fin is looked up by.
    states = new Vector<State>(13);
    states.add( new State<Data>(  Integer.valueOf(0) ) );
    states.add( new State<Data>(  Integer.valueOf(1) ) );
    states.add( new State<Data>(  Integer.valueOf(3) ) );
    states.add( new State<Data>(  Integer.valueOf(4) ) );
    states.add( new State<Data>(  Integer.valueOf(5) ) );
    states.add( new State<Data>(  Integer.valueOf(6) ) );
    states.add( new State<Data>(  Integer.valueOf(8) ) );
    states.add( new State<Data>(  Integer.valueOf(9) ) );
    states.add( new State<Data>(  Integer.valueOf(11) ) );
    states.add( new State<Data>(  Integer.valueOf(12) ) );
    states.add( new State<Data>(  Integer.valueOf(13) ) );
    states.add( new State<Data>(  Integer.valueOf(14) ) );
    states.add( new State<Data>(  Integer.valueOf(15) ) );
    start = this.getState(0);
    fin = this.getState(15);
    Edge<Data> edge = null; 
    State<Data> state = null; 
    KelimeMatcher matcher = null;

    // state 0 edges 
    state = states.get(0);
    // The start forks by epsilon into the path through getState(1) and the one through
    // getState(4).
    state.edges = new Vector< Edge<Data> >(2);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(1), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(4), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);

    // state 1 edges 
    state = states.get(1);
    state.edges = new Vector< Edge<Data> >(1);
    matcher = new KelimeMatcher()
    {
      public boolean matches( MyKelime k )
      {
        Object tip = null;
       
          // A word is accepted only when copMu(), baglacMi() and sonEkDeDaMi() are all false, so
          // conjunctions never become part of the qualifier.
          return  (k.copMu() == false) && (k.baglacMi() == false) && (k.sonEkDeDaMi() == false);
        
      }
    };

    edge = new Edge<Data>( matcher, getState(3), null )
    {
      // Appends the content to problem_niteleyici of the current entry, separated by a space,
      // starting fresh when the field is null; for example, null, "a", "b" ends as "a b". An index
      // outside results makes List.get throw.
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
        List<Problem_Bulgusu> vec = (List) results;
        int index = vec.size();
        String s = ((Problem_Bulgusu) (vec.get(counter.getVal()))).problem_niteleyici;
        
        String inc = kelime.getIcerik();

        if( s==null )
        {
          s = inc;
        }
        else
        {
          s += " "+inc;
        }

        ( (Problem_Bulgusu)  ( vec.get( counter.getVal()) ) ).problem_niteleyici = s;
        results = (List) vec;

      };
    };
    state.edges.add(edge);

    // state 2 edges 
    state = states.get(2);
    state.edges = new Vector< Edge<Data> >(2);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(1), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(4), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);

    // state 3 edges 
    state = states.get(3);
    state.edges = new Vector< Edge<Data> >(1);
    matcher = new KelimeMatcher()
    {
      public boolean matches( MyKelime k )
      {
        Object tip = null;
        
          // Accepts only words for which problemMi() is true.
          return  (k.problemMi() == true) ; 
      
      }
    };

    edge = new Edge<Data>( matcher, getState(5), null )
    {
      // Overwrites problem with govde() of the matched word.
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
        List<Problem_Bulgusu> vec = (List) results;
        int index = vec.size();
        ( (Problem_Bulgusu)  ( vec.get( counter.getVal()) ) ).problem = kelime.govde();
        results = (List) vec;

      };
    };
    state.edges.add(edge);

    // state 4 edges 
    state = states.get(4);
    state.edges = new Vector< Edge<Data> >(2);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(6), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(14), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);

    // state 5 edges  
    state = states.get(5);
    state.edges = new Vector< Edge<Data> >(1);
    matcher = new KelimeMatcher(){
      public boolean matches( MyKelime k )
      {
        Object tip = null;
       
          // Accepts only a word for which baglacMi() is true.
          return ( k.baglacMi() == true );
        
      }
    };

    edge = new Edge<Data>( matcher, getState(8), null )
    {
      // Appends a new Problem_Bulgusu and increments the counter, so later actions, which all use
      // vec.get(counter.getVal()), write into the new entry. This lines up only if the counter
      // pointed at the last entry: with one entry and counter 0, the list grows to two, and if
      // increment adds one, counter 1 addresses the new element.
      public void processAction( MyKelime kelime, List<Data> results,  Counter counter )
      {
        List<Problem_Bulgusu> vec = (List) results;
        int index = vec.size();
        vec.add( new Problem_Bulgusu() );
        counter.increment();
        results = (List) vec;

      };
    };
    state.edges.add(edge);

    // state 6 edges  
    state = states.get(6);
    state.edges = new Vector< Edge<Data> >(2);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(9), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(12), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);

    // state 7 edges 
    state = states.get(7);
    state.edges = new Vector< Edge<Data> >(1);
    matcher = new KelimeMatcher()
    {
      public boolean matches( MyKelime k )
      {
        Object tip = null;
       
          // Uses the same filter as the first qualifier edge. Here the content is appended to
          // whichever entry is current when this edge is taken.
          return (  (k.copMu() == false) && (k.baglacMi() == false) && (k.sonEkDeDaMi() == false) );
      
      }
    };

    edge = new Edge<Data>( matcher, getState(11), null )
    {
      public void processAction( MyKelime kelime, List<Data> results,  Counter counter )
      {
        List<Problem_Bulgusu> vec = (List) results;
        int index = vec.size();
        String s = ((Problem_Bulgusu) (vec.get(counter.getVal()))).problem_niteleyici;
        
        String inc = kelime.getIcerik();

        if( s==null )
        {
          s = inc;
        }
        else
        {
          s += " "+inc;
        }

        ( (Problem_Bulgusu)  ( vec.get( counter.getVal()) ) ).problem_niteleyici = s;
        results = (List) vec;

      };
    };
    state.edges.add(edge);

    // state 8 edges  
    state = states.get(8);
    state.edges = new Vector< Edge<Data> >(2);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(9), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(12), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);

    // state 9 edges 
    state = states.get(9);
    state.edges = new Vector< Edge<Data> >(1);
    matcher = new KelimeMatcher()
    {
      public boolean matches( MyKelime k )
      {
        Object tip = null;
       
          // This test is the same problemMi() test as before.
          return  (k.problemMi() == true) ;
        
      }
    };

    edge = new Edge<Data>( matcher, getState(13), null )
    {
      // Overwrites problem with govde(); after the conjunction edge, this writes into the new
      // entry, not the one filled before it.
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
        List<Problem_Bulgusu> vec = (List) results;
        int index = vec.size();
        ( (Problem_Bulgusu)  ( vec.get( counter.getVal()) ) ).problem = kelime.govde();
        results = (List) vec;

      };
    };
    state.edges.add(edge);

    // state 10 edges  
    state = states.get(10);
    state.edges = new Vector< Edge<Data> >(2);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(6), null )
    {
      public void processAction( MyKelime kelime, List<Data> results, Counter counter )
      {
      }
    };
    state.edges.add(edge);
    matcher =  KelimeMatcher.E; // Epsilon-transition
    edge = new Edge<Data>( matcher, getState(14), null )
    {
      public void processAction( MyKelime kelime, List<Data> results,  Counter counter )
      {
      }
    };
    state.edges.add(edge);

    // state 11 edges  
    state = states.get(11);
    state.edges = new Vector< Edge<Data> >(1);

    matcher = new KelimeMatcher(){
      public boolean matches( MyKelime k )
      {
        Object tip = null;
        if( (tip = k.getAnlamtipi()) !=null )
        {
          // Only a word whose anlamtipi equals YuklemAnlamTipi.var passes; a null anlamtipi is
          // rejected.
          return ( tip.equals(YuklemAnlamTipi.var) == true );
        }
        return false;
      }
    };

    edge = new Edge<Data>( matcher, getState(15), null )
    {
      // Stores getVarlik() as sonuc and the content as kesinlik on the current entry only, so
      // entries added earlier keep whatever they held. The edge leads to getState(15), the lookup
      // also used for fin.
      public void processAction( MyKelime kelime, List<Data> results,  Counter counter )
      {
        List<Problem_Bulgusu> vec = (List) results;
        int index = vec.size();
        ( (Problem_Bulgusu)  ( vec.get( counter.getVal()) ) ).sonuc = kelime.getVarlik();
        ( (Problem_Bulgusu)  ( vec.get( counter.getVal()) ) ).kesinlik = kelime.getIcerik();
        results = (List) vec;

      };
    };
    state.edges.add(edge);

    // state 12 edges 
    state = states.get(12);
    // final state so there are no edges
    state.edges = new Vector< Edge<Data> >(0);
  }
}
