package sysatro;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

/**
 * Naive Bayes learner over categorical features: picks the target value v
 * with the largest P(v) * P(a1|v) * ... * P(an|v), where P(ai|v) is estimated
 * with one added to every count (Laplace).
 */
public final class BayesianLearner extends Learner {

	// no initializers: Learner(ObjectInput) fills them through readExternal
	// targetCounts[v-1]: training instances with target value v
	// valueCounts[i][a-1][v-1]: of those, the ones whose i-th feature has value a
	private int[] targetCounts;
	private int[][][] valueCounts;

	public BayesianLearner(final Feature target, final List<Instance> instances) {
		super(target, instances);
		train(instances);
	}

	public BayesianLearner(final ObjectInput oi) {
		super(oi);
	}

	protected void train(final List<Instance> instances) {
		if (instances == null || instances.isEmpty())
			throw new RuntimeException("cannot train with empty set of instances");
		final Feature[] features = instances.get(0).features;
		targetCounts = new int[target.values.length];
		valueCounts = new int[features.length][][];
		for (int i = 0; i < features.length; i++)
			valueCounts[i] = new int[features[i].values.length][target.values.length];
		for (final Instance ins : instances) {
			final int v = ins.targetValue.intValue - 1;
			targetCounts[v]++;
			for (int i = 0; i < features.length; i++)
				valueCounts[i][ins.intvalues[i] - 1][v]++;
		}
	}

	@Override public TargetValue classify(final Instance ins) {
		final double[] logp = new double[targetCounts.length];
		int best = 0;
		for (int v = 0; v < logp.length; v++) {
			logp[v] = Math.log(targetCounts[v]);
			for (int i = 0; i < valueCounts.length; i++)
				logp[v] += Math.log((valueCounts[i][ins.intvalues[i] - 1][v] + 1.0) / (targetCounts[v] + valueCounts[i].length));
			if (logp[v] > logp[best]) best = v;
		}
		double sum = 0;
		for (int v = 0; v < logp.length; v++)
			sum += Math.exp(logp[v] - logp[best]);

		final TargetValue tar = new TargetValue(target, best + 1);
		tar.probability = 1 / sum;
		if (ins.targetValue != null) {
			num_test++;
			if (tar.intValue == ins.targetValue.intValue) num_correct++;
		}
		return tar;
	}

	@Override public void readExternal(final ObjectInput in) throws ClassNotFoundException, IOException {
		super.readExternal(in);
		targetCounts = (int[]) in.readObject();
		valueCounts = (int[][][]) in.readObject();
	}

	@Override public void writeExternal(final ObjectOutput out) throws IOException {
		super.writeExternal(out);
		out.writeObject(targetCounts);
		out.writeObject(valueCounts);
		out.flush();
	}
}
