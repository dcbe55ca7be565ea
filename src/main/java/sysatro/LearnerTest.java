/*
 * Drives the learners on synthetic data. create fills shared train and test lists, then each test
 * method trains one learner, may write it out, classifies the test set and prints accuracy.
 * Because the lists and target are static, create is meant to run once per JVM; a second call
 * would find the feature names taken and get null features.
 */
package sysatro;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.Vector;

import javax.swing.JFrame;

public class LearnerTest {

    static File fout = new File("learner.out");
    static Vector<Instance> train = new Vector<Instance>();
    static Vector<Instance> test = new Vector<Instance>();
    static File trainFile = new File("train");
    /**
     * Opened only when create stores instances; the test methods close it when it is set.
     */
    static ObjectContainer traincon;
    static Feature target = null;

    static void create(final boolean store) throws IOException {
        if (store) {
            trainFile.delete();
            trainFile.createNewFile();
            traincon = Db4o.openFile(trainFile.getPath());
        }
        final Object[] ivalues = new Object[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        final Feature f1 = Feature.createFeature("i", ivalues);
        final Feature f2 = Feature.createFeature("j", ivalues);
        final Feature f3 = Feature.createFeature("k", ivalues);
        final Feature[] features = new Feature[]{f1, f2, f3};

        final Object[] targetVals = new Object[]{1, 2, 3};
        target = Feature.createFeature("class", targetVals);

        final Random rdn = new Random(GregorianCalendar.getInstance().getTimeInMillis());
        Object targetVal;
        final int nums = ivalues.length;
        // Covers all 16 × 16 × 16 = 4096 value triples.
        for (int i = 1; i <= nums; i++) {
            for (int j = 1; j <= nums; j++) {
                for (int k = 1; k <= nums; k++) {
                    // The class depends on k alone: k = 1, 4, 7 give class 1, k = 2, 5, 8 give
                    // class 2, and so on in a cycle of three.
                    targetVal = targetVals[(k - 1) % (targetVals.length)];
                    final Object[] values = new Object[]{i, j, k};
                    final Instance instance = new Instance(features, values, target, targetVal);
                    // About one instance in three goes to the test set and the rest to training;
                    // the split changes each run because the seed is the clock.
                    if (rdn.nextInt(3) == 0)
                        test.add(instance);
                    else {
                        if (store)
                            traincon.set(instance);
                        train.add(instance);
                    }

                }
            }
        }
        if (store)
            traincon.commit();
    }

    /**
     * Learner.writeExternal creates a container file under tempdir when the learner has none yet.
     */
    static void writeToFile(final Learner l) throws Exception {
        fout.delete();
        fout.createNewFile();
        final ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fout));
        l.writeExternal(out);
    }

    /**
     * Prints predicted and actual values side by side, in the order of the test list.
     */
    static void test(final Learner l) throws Exception {
        final Vector<TargetValue> tvals = l.classifyAll(test);
        int i = 0;
        for (final TargetValue tval : tvals) {
            System.out.println(tval.value + " " + test.elementAt(i).targetValue.value);
            i++;
        }
        final TargetValue tval = l.classify(test.elementAt(0));
        System.out.println(tval.value + " " + test.elementAt(0).targetValue.value);
    }

    public static void main(final String[] args) throws Exception {
        bayesianTest();
    }

    static void DTTest() throws Exception {
        create(false);

        DTLearner dt = new DTLearner(target, train);
        writeToFile(dt);
        final JFrame jf = dt.toJFrame();
        jf.setVisible(true);
        System.out.println(dt.instances.size());
        // Test instances carry targets, so this call fills the counters that printStats reports.
        dt.classifyAll(test);
        dt.printStats();
        dt.close();

        if (traincon != null) {
            while (!traincon.close())
                ;
        }
    }

    /**
     * Round trip: the learner is written, closed and rebuilt from the file, so accuracy is
     * measured on the deserialized copy.
     */
    static void bayesianTest() throws Exception {
        create(false);
        final BayesianLearner trained = new BayesianLearner(target, train);
        writeToFile(trained);
        trained.close();
        BayesianLearner bayes = new BayesianLearner(new ObjectInputStream(new FileInputStream(fout)));
        bayes.classifyAll(test);
        bayes.printStats();
        bayes.close();
        if (traincon != null) {
            while (!traincon.close())
                ;
        }
    }

    static void svmTest() throws Exception {
        create(false);

        SVMLearner svm = new SVMLearner(target, train);
        svm.classifyAll(test);
        svm.printStats();

        if (traincon != null) {
            while (!traincon.close())
                ;
        }
        svm.dispose();
        svm.close();
    }
}
