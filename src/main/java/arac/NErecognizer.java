/*
 * Holds a db4o container in nerecognizer.yap, opened once by the static block at class load with
 * update depth 3 and created in the working directory if absent; every instance shares it. The
 * three recognition methods have empty bodies, so calling them does nothing.
 */
package arac;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;

import java.io.File;
import java.io.IOException;

import sysatro.BayesianLearner;
import sysatro.DTLearner;
import sysatro.Feature;
import sysatro.SVMLearner;

import yapi.RRapor;

public class NErecognizer
{
    private static BayesianLearner bayes = null;
    private static SVMLearner svm = null;
    private static DTLearner dt = null;
    private static ObjectContainer db = null;
    private static int depth = 3;
    private static File dbFile=null;
    private static String dbFileName="nerecognizer.yap";
    
    private Feature[] features;
    
    static
    {
        
        if (db == null) 
        {
      	  dbFile = new File(dbFileName);
      	  // A failed create is only printed; opening still proceeds.
      	  if(!dbFile.exists())
      	  {
      		  try {
      			dbFile.createNewFile();
      		} catch (IOException e) {
      			e.printStackTrace();
      		}
      	  }
      	
      	Db4o.configure().updateDepth(depth);
        db = Db4o.openFile(dbFileName);
        }
    }
    public void NErecognize(RRapor r) {
    	
    }
    public void NErecognizeUsingRules(RRapor r) {
    	
    }
    public void NErecognizeUsingML(RRapor r) {
    }
}
