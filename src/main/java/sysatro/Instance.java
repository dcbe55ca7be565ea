/*
 * Holds one example: its features, each feature's value both as given and as a 1-based index, and
 * the target value used for training or scoring. Constructors differ in whether values arrive as
 * objects or ints and whether a target is given. The three arrays stay parallel by position.
 */
package sysatro;

/**
 * Represents a machine learning instance that can be used for both training and
 * classification. When the instance is only to be classified, its targetValue is
 * null; otherwise it holds the value the classification result is compared
 * against.
 */
public class Instance {

    /**
     * Takes the indices directly and boxes them as the value objects, so values holds numbers
     * rather than the feature's own values.
     */
    public Instance(final Feature[] features, final int[] values, final Feature target, final Object targetValue) {
        this.features = features;
        this.intvalues = values;
        this.target = target;
        this.targetValue = new TargetValue(target, targetValue);

        this.values = new Integer[intvalues.length];
        for (int i = 0; i < values.length; i++)
            this.values[i] = values[i];
    }

    public Instance(final Feature[] features, final Object[] values, final Feature target, final Object targetValue) {
        // Refuses a TargetValue as the raw target, since it would be wrapped a second time.
        if (targetValue instanceof TargetValue) throw new RuntimeException("kodunu duzelt zilli");
        this.features = features;
        this.values = values;
        this.target = target;
        this.targetValue = new TargetValue(target, targetValue);

        this.intvalues = new int[values.length];
        for (int i = 0; i < values.length; i++)
            this.intvalues[i] = features[i].getIntValue(values[i]);
    }

    public Instance(final Feature[] features, final Object[] values, final Feature target, final int targetValue) {
        this.features = features;
        this.values = values;
        this.target = target;
        this.targetValue = new TargetValue(target, targetValue);

        this.intvalues = new int[values.length];
        for (int i = 0; i < values.length; i++)
            this.intvalues[i] = features[i].getIntValue(values[i]);
    }

    /**
     * No target is set, so DTLearner.classify does not count this instance toward accuracy.
     */
    public Instance(final Feature[] features, final Object[] values, final Feature target) {
        this.features = features;
        this.values = values;
        this.target = target;
        this.targetValue = null;

        this.intvalues = new int[values.length];
        for (int i = 0; i < values.length; i++)
            this.intvalues[i] = features[i].getIntValue(values[i]);
    }

    final Feature[] features;
    final Object[] values;
    /**
     * intvalues[i] is the 1-based index of values[i] within features[i], or -1 if it is not found.
     */
    final int[] intvalues;
    final Feature target;
    TargetValue targetValue;

    @Override public String toString() {
        final StringBuffer sb = new StringBuffer("target....: " + target.name + "\nfeatures..: ");
        for (int i = 0; i < features.length; i++)
            sb.append(features[i].name).append(' ');
        sb.append("\nvalues....: ");
        for (int i = 0; i < values.length; i++)
            sb.append(values[i].toString()).append(' ');
        return sb.toString();
    }

}
