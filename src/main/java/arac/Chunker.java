/*
 * Sets up machine-learning chunking of reports, backed by a db4o container shared by all
 * instances. The static block runs once at class load, creates chunker.yap in the working
 * directory if absent, sets update depth 3 and opens it. chunk and chunkUsingRules have empty
 * bodies; chunkUsingML builds a nine-feature instance and classifies it with a fresh SVM learner.
 */
package arac;

import anlam.IsimAnlamTipi;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;

import java.io.File;
import java.io.IOException;

import sysatro.BayesianLearner;
import sysatro.DTLearner;
import sysatro.Feature;
import sysatro.Instance;
import sysatro.SVMLearner;

import yapi.RRapor;

public class Chunker
{
    private static BayesianLearner bayes = null;
    private static SVMLearner svm = null;
    private static DTLearner dt = null;
    private static ObjectContainer db = null;
    private static int depth = 3;
    private static File dbFile=null;
    private static String dbFileName="chunker.yap";
    
    private File rulesSourceDir;
    private File rulesJavaSourceDir;
    
    private File rulesBinaryDir;
    
    private Feature[] features;
    
    static
    {
        
        if (db == null) 
        {
      	  dbFile = new File(dbFileName);
      	  // A failed create is only printed; opening the file is still attempted.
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
    public void chunk(RRapor r) {
    	
    }
    public void chunkUsingRules(RRapor r) {}
    public void chunkUsingML(RRapor r) {
    	// The target has three labels: i, b and o.
    	String[] ior = { "i", "b", "o" };
    	Feature target = Feature.createFeature("lalala", ior);
    	features = new Feature[9];
    	
    	// Features look at word positions: part of speech for the three previous words, meaning
    	// type for previous, current and next, and suffix labels for previous, current and next.
    	features[0] = Feature.createFeature("w-1pos", new String[]{"isim","sifat"});
    	features[1] = Feature.createFeature("w-2pos", new String[]{"isim","sifat"});
    	features[2] = Feature.createFeature("w-3pos", new String[]{"isim","sifat"});
    	features[3] = Feature.createFeature("w-1sense", IsimAnlamTipi.values());
    	features[4] = Feature.createFeature("wsense", IsimAnlamTipi.values());
    	features[5] = Feature.createFeature("w1sense", IsimAnlamTipi.values());
    	features[6] = Feature.createFeature("w-1sonek", new String[]{"DeDA", "tamlayan eki"});
    	features[7] = Feature.createFeature("wek", new String[]{"DeDA", "tamlayan eki"});
    	features[8] = Feature.createFeature("w1sonek", new String[]{"DeDA", "tamlayan eki"});
    	
    	// One slot per feature, passed to the instance as created.
    	java.lang.Object[] values = new java.lang.Object[features.length];
    	
    	Instance instance = new Instance(features, values, target, null);
    	
    	// Each call builds a new learner on the shared container and file.
    	svm = new SVMLearner(target, db, dbFile);
    	svm.classify(instance);
    }
}
