/*
 * Tests the learners on small tables. The decision tree and the naive Bayes learner run on the
 * fourteen-row PlayTennis data. The tree also runs on exclusive-or and on a table with two rows
 * that clash. Other tests cover the Feature name registry and a Bayesian learner saved with
 * writeExternal and read back. The Features are static fields because Feature names are registered
 * across the whole JVM. playTennis builds new labelled Instances on each call, and unlabelled
 * builds Instances with no target value.
 */
package sysatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LearnersTest {

	/**
	 * Gives each test a new folder; the save test uses it as Learner.tempdir.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	// a name is created once per run: later calls with it give null
	static final Feature outlook = Feature.createFeature("Outlook", new Object[] {"Sunny", "Overcast", "Rain"});
	static final Feature temp = Feature.createFeature("Temperature", new Object[] {"Hot", "Mild", "Cool"});
	static final Feature humidity = Feature.createFeature("Humidity", new Object[] {"High", "Normal"});
	static final Feature wind = Feature.createFeature("Wind", new Object[] {"Strong", "Weak"});
	static final Feature target = Feature.createFeature("Play Tennis", new Object[] {"Yes", "No"});
	/**
	 * This order is the column order of rows and of the values passed to unlabelled.
	 */
	static final Feature[] features = {outlook, temp, humidity, wind};

	// Mitchell's PlayTennis table, as in DTLearner.main
	List<Instance> playTennis() {
		final String[][] rows = {
			{"Sunny", "Hot", "High", "Weak", "No"}, {"Sunny", "Hot", "High", "Strong", "No"},
			{"Overcast", "Hot", "High", "Weak", "Yes"}, {"Rain", "Mild", "High", "Weak", "Yes"},
			{"Rain", "Cool", "Normal", "Weak", "Yes"}, {"Rain", "Cool", "Normal", "Strong", "No"},
			{"Overcast", "Cool", "Normal", "Strong", "Yes"}, {"Sunny", "Mild", "High", "Weak", "No"},
			{"Sunny", "Cool", "Normal", "Weak", "Yes"}, {"Rain", "Mild", "Normal", "Weak", "Yes"},
			{"Sunny", "Mild", "Normal", "Strong", "Yes"}, {"Overcast", "Mild", "High", "Strong", "Yes"},
			{"Overcast", "Hot", "Normal", "Weak", "Yes"}, {"Rain", "Mild", "High", "Strong", "No"}};
		final List<Instance> l = new Vector<Instance>();
		for (final String[] r : rows)
			l.add(new Instance(features, new Object[] {r[0], r[1], r[2], r[3]}, target, r[4]));
		return l;
	}

	Instance unlabelled(final Object... values) {
		return new Instance(features, values, target);
	}

	@Test public void decisionTreeSplitsOnOutlookAndFitsPlayTennis() {
		final DTLearner dt = new DTLearner(target, playTennis());
		// The root tests Outlook, the feature with the highest information gain on this table.
		assertSame(outlook, dt.head.testedFeature);
		dt.classifyAll(playTennis());
		// classifyAll counts into num_test and num_correct, so all 14 training rows must be
		// classified correctly.
		assertEquals(14, dt.num_test);
		assertEquals(14, dt.num_correct);
		// Sunny with High humidity must give No, and Rain with Weak wind must give Yes.
		assertEquals("No", dt.classify(unlabelled("Sunny", "Cool", "High", "Strong")).value);
		assertEquals("Yes", dt.classify(unlabelled("Rain", "Hot", "High", "Weak")).value);
	}

	@Test public void decisionTreeSplitsWhenNoFeatureGainsAloneAndOnClashingRows() {
		// exclusive or: alone, neither input tells anything of the target
		final Feature a = Feature.createFeature("x1", 2), b = Feature.createFeature("x2", 2), xor = Feature.createFeature("x1 xor x2", 2);
		final List<Instance> l = new Vector<Instance>();
		for (int i = 0; i < 4; i++)
			l.add(new Instance(new Feature[] {a, b}, new Object[] {i / 2, i % 2}, xor, (Object) (i / 2 ^ i % 2)));
		final DTLearner dt = new DTLearner(xor, l);
		dt.classifyAll(l);
		// All four rows come out right, so the tree splits even though each input alone gives no
		// gain.
		assertEquals(4, dt.num_correct);

		// the first row again with the other answer
		final List<Instance> rows = playTennis();
		// Same features as row 0, which is labelled No, but labelled Yes; it goes in at index 14.
		rows.add(new Instance(features, new Object[] {"Sunny", "Hot", "High", "Weak"}, target, "Yes"));
		final DTLearner clash = new DTLearner(target, rows);
		// subList(1, 14) takes indices 1 to 13, leaving out both clashing rows, and all 13 of
		// those must still be right.
		clash.classifyAll(rows.subList(1, 14));
		assertEquals(13, clash.num_correct);
	}

	@Test public void featureNameIsTakenOnce() {
		assertSame(wind, Feature.getFeature("Wind"));
		// A name already taken gives null, both from createFeature and from cloneFeature.
		assertNull(Feature.createFeature("Wind", 2));
		assertNull(outlook.cloneFeature("Humidity"));
	}

	@Test public void bayesGivesMitchellsAnswerWithLaplaceEstimates() {
		final TargetValue tv = new BayesianLearner(target, playTennis()).classify(unlabelled("Sunny", "Cool", "High", "Strong"));
		assertEquals("No", tv.value);
		// P(Yes) ~ 9/14 * 3/12 * 4/12 * 4/11 * 4/11, P(No) ~ 5/14 * 4/8 * 2/8 * 5/7 * 4/7
		final double yes = 9.0 / 14 * 3 / 12 * 4 / 12 * 4 / 11 * 4 / 11, no = 5.0 / 14 * 4 / 8 * 2 / 8 * 5 / 7 * 4 / 7;
		// The estimates add one to each count and add the feature's number of values to the class
		// count. Sunny|Yes is (2+1)/(9+3) = 3/12, and High|No is (4+1)/(5+2) = 5/7. probability is
		// the winner's share, no/(yes+no).
		assertEquals(no / (yes + no), tv.probability, 1e-9);
	}

	@Test public void savedBayesianLearnerReloadsWithSameAnswers() throws Exception {
		// tempdir is static and shared, so the old value is restored in finally for the other
		// tests.
		final File old = Learner.tempdir;
		Learner.tempdir = tmp.getRoot();
		try {
			final List<Instance> test = new Vector<Instance>();
			// Three Outlook values times three Temperature values make 9 unlabelled instances.
			for (final Object o : outlook.values)
				for (final Object t : temp.values)
					test.add(unlabelled(o, t, "High", "Weak"));
			final BayesianLearner trained = new BayesianLearner(target, playTennis());
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			trained.writeExternal(new ObjectOutputStream(bytes));
			trained.close();
			// The answers before saving are taken after close and compared with those of the
			// reloaded learner.
			final List<TargetValue> before = trained.classifyAll(test);

			final BayesianLearner reloaded = new BayesianLearner(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
			final List<TargetValue> after = reloaded.classifyAll(test);
			reloaded.close();
			for (int i = 0; i < test.size(); i++) {
				assertEquals(before.get(i).value, after.get(i).value);
				assertEquals(before.get(i).probability, after.get(i).probability, 1e-12);
			}
			// The reloaded learner holds all 14 training instances.
			assertEquals(14, reloaded.instances.size());
		} finally {
			Learner.tempdir = old;
		}
	}
}
