/*
 * Builds a decision tree from labelled instances and classifies new ones by walking it. makeNode
 * recurses: a node becomes a leaf when its instances share one target or no features remain.
 * Otherwise it splits on the feature that bestClassifierFeature picks from information gain and
 * gain ratio. classify follows branches by each instance's 1-based feature values and updates the
 * inherited accuracy counters. The tree is serialized depth-first after the base class state.
 */
package sysatro;

import com.db4o.ObjectContainer;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Implements a decision tree. For a given target value, decision tree suggests
 * a parallel division of the given training instances.
 */

public final class DTLearner extends Learner {


    /**
     * Trains at once; a null or empty list throws.
     */
    public DTLearner(final Feature target, final List<Instance> instances) {
        super(target, instances);
        train(instances);
    }

    /**
     * Does not train, so head stays null here.
     */
    public DTLearner(final Feature target, final ObjectContainer container, final File f) {
        super(target, container, f);
    }

    /**
     * The base constructor calls the overridden readExternal, so the tree is read as well; head
     * has no initializer, so that value survives.
     */
    public DTLearner(final ObjectInput oi) {
        super(oi);
    }

    /**
     * The first instance's feature array supplies the candidate features and their order for the
     * whole tree.
     */
    protected void train(final List<Instance> instances) {
        if (instances == null || instances.isEmpty())
            throw new RuntimeException("cannot train with empty set of instances");

        final Instance ex = instances.get(0);
        head = this.makeNode(instances, Arrays.asList(ex.features));
    }

    /**
     * Inner nodes index branches by value minus one, since values are 1-based, and the walk stops
     * at the first node holding a target. A value unknown to its feature maps to -1, which is no
     * branch index.
     */
    @Override public TargetValue classify(final Instance ins) {
        int intval;
        DTNode current = head;
        while ((current.targetValue == null)) {
            intval = ins.intvalues[current.testedFeatureNo];
            current = current.branches[intval - 1];
        }
        final TargetValue tar = current.targetValue;
        // Only instances with a known target count toward the accuracy statistics.
        if (ins.targetValue != null) {
            num_test++;
            if (tar.intValue == ins.targetValue.intValue) num_correct++;
        }

        return tar;
    }

    private JFrame jframe = null;

    /**
     * Built on the first call and reused afterwards.
     */
    public JFrame toJFrame() {
        if (jframe == null)
            jframe = new DTFrame("Decision Tree", this);

        return jframe;
    }

    /**
     * makeNode yields either a leaf with targetValue set and no branches, or an inner node. In an
     * inner node, branches[v - 1] holds the subtree for value v of testedFeature, which sits at
     * index testedFeatureNo of each instance.
     */
    class DTNode {
        public DTNode() {
        }

        Feature testedFeature = null;
        int testedFeatureNo;
        DTNode[] branches = new DTNode[0];

        TargetValue targetValue = null;
        double weight = 1;

        @Override public String toString() {
            final StringBuffer sb = new StringBuffer();
            if (targetValue != null) sb.append(targetValue.value.toString());
            else sb.append((testedFeature.toNodeString()));
            return sb.toString();
        }

        /**
         * Indents one tab per depth level. A node without branches prints its target; any other
         * node prints the feature name and, for each value, an arrow line followed by that subtree
         * one level deeper.
         */
        public void prettyPrint(final int depth) {
            if (branches == null || branches.length <= 0) {
                for (int i = 0; i < depth; i++) System.out.print('\t');
                System.out.println(targetValue.value);
            } else {
                for (int i = 0; i < depth; i++) System.out.print('\t');
                System.out.println(testedFeature.name);
                for (int j = 0; j < branches.length; j++) {
                    for (int i = 0; i < depth; i++) System.out.print('\t');
                    System.out.println(" " + testedFeature.values[j] + "-->");
                    branches[j].prettyPrint(depth + 1);
                }
            }
        }
    }

    public void prettyPrint() {
        if (head != null) head.prettyPrint(0);
    }

    /**
     * Counts each target in slot value minus one and returns the winner as a 1-based value. The
     * strict comparison keeps the lower value on ties, so counts 4 and 4 give 1, and an empty list
     * also gives 1.
     */
    private int mostFrequentTarget(final List<Instance> instances) {
        final int[] nums = new int[target.values.length];
        for (final Instance ins : instances)
            nums[ins.targetValue.intValue - 1]++;

        int most = -1, most_index = -1;
        for (int i = 0; i < nums.length; i++) {
            if (nums[i] > most) {
                most = nums[i];
                most_index = i;
            }
        }
        return most_index + 1;
    }

    /**
     * Averages the information gain of all candidates, then picks the highest gain ratio among
     * those strictly above average. For example, gains 0.4, 0.1, 0.2 and 0.1 average 0.2, so only
     * the first feature qualifies and it wins with any positive ratio.
     */
    private Feature bestClassifierFeature(final List<Instance> instances, final List<Feature> features,
                                          final Feature target) {
        final int num_features = features.size();
        double avg_gain = 0.0;
        int i = 0;
        final double gains[] = new double[num_features];
        for (final Feature f : features) {
            gains[i] = gain(instances, f);
            avg_gain += gains[i];
            ++i;
        }
        avg_gain /= gains.length;
        double gainratio;

        Feature bestF = features.get(0); // kept when no gain is above the average (all are equal)
        double best = 0.0;
        i = 0;
        for (final Feature f : features) {
            if (gains[i] > avg_gain) {
                gainratio = gains[i] / splitInfo(instances, f);
                if (gainratio > best) {
                    best = gainratio;
                    bestF = f;
                }
            }
            ++i;
        }
        return bestF;
    }

    /**
     * Needs a non-empty list, since zero entropy also holds for an empty one and the first
     * instance is then read. train checks this, and the recursion only enters non-empty
     * partitions.
     */
    private DTNode makeNode(final List<Instance> instances, final List<Feature> features) {
        final DTNode node = new DTNode();
        final int num_features = features.size();
        // Zero entropy means all instances share one target, so the first instance's target labels
        // the leaf.
        if (entropy(instances) == 0.0) node.targetValue = instances.get(0).targetValue;
        else if (num_features == 0)
            node.targetValue = new TargetValue(target, mostFrequentTarget(instances));
        else {
            final Feature bestF = bestClassifierFeature(instances, features, target);
            final Instance ex = instances.get(0);
            int fno;
            // Feature.equals compares identity, so bestF must be the very object in the instances'
            // feature array.
            for (fno = 0; fno < ex.features.length; fno++)
                if (bestF.equals(ex.features[fno])) break;
            node.testedFeature = bestF;
            node.testedFeatureNo = fno;
            node.branches = new DTNode[bestF.values.length];
            @SuppressWarnings("unchecked") final List<Instance>[] inss = new List[bestF.values.length];
            for (int i = 0; i < inss.length; i++)
                inss[i] = new Vector<Instance>();
            // Partitions by value, putting value v into inss[v - 1].
            for (final Instance ins : instances) {
                final int intval = ins.intvalues[fno] - 1;
                inss[intval].add(ins);
            }

            // Dropping the split feature means each path tests a feature once, and the recursion
            // ends when features run out.
            final List<Feature> newfeatures = new Vector<Feature>(num_features - 1);
            for (final Feature f : features)
                if (!f.equals(bestF)) newfeatures.add(f);

            for (int i = 0; i < node.branches.length; i++) {
                // A value with no training instances gets a leaf holding the parent's majority
                // target, so every branch slot is filled.
                if (inss[i].isEmpty()) {
                    node.branches[i] = new DTNode();
                    node.branches[i].targetValue = new TargetValue(target, mostFrequentTarget(instances));
                } else node.branches[i] = makeNode(inss[i], newfeatures);
            }
        }
        return node;
    }

    /**
     * Entropy in bits of how instances spread over the values of f, used as the gain ratio's
     * divisor; 14 instances split 5, 4 and 5 give about 1.577.
     */
    double splitInfo(final List<Instance> instances, final Feature f) {
        final double num_instances = instances.size();
        if (num_instances == 0) return 0;
        final Instance ex = instances.get(0);
        int fno;
        for (fno = 0; fno < ex.features.length; fno++)
            if (f.equals(ex.features[fno])) break;

        final int nums[] = new int[f.values.length];
        for (int i = 0; i < nums.length; i++)
            nums[i] = 0;

        for (final Instance ins : instances)
            ++nums[ins.intvalues[fno] - 1];

        double d, ret = 0;
        for (int i = 0; i < nums.length; i++) {
            d = nums[i] / num_instances;
            // Skipping zero fractions avoids 0 times log 0, which is NaN.
            if (d != 0) ret -= d * Math.log(d);
        }

        return ret / Math.log(2);
    }

    /**
     * Shannon entropy in bits over target values, using the first instance's target feature.
     * Counts of 9 and 5 out of 14 give about 0.940, and a single value or an empty list gives 0.
     */
    double entropy(final List<Instance> instances) {
        final double num_instances = instances.size();
        if (num_instances == 0) return 0;
        final Instance ex = instances.get(0);
        final Feature target = ex.target;

        final int nums[] = new int[target.values.length];
        for (int i = 0; i < nums.length; i++)
            nums[i] = 0;

        for (final Instance ins : instances)
            ++nums[ins.targetValue.intValue - 1];

        double d, ret = 0;
        for (int i = 0; i < nums.length; i++) {
            d = nums[i] / num_instances;
            if (d != 0) ret -= d * Math.log(d);
        }

        return ret / Math.log(2);
    }

    /**
     * Whole-list entropy minus each partition's entropy weighted by its share. For 4 instances
     * with two targets twice each, split into two pure pairs, this gives 1 - 0 - 0 = 1.
     */
    double gain(final List<Instance> instances, final Feature f) {
        final int num_instances = instances.size();
        if (num_instances == 0) return 0;
        final Instance ex = instances.get(0);
        int fno;
        for (fno = 0; fno < ex.features.length; fno++)
            if (f.equals(ex.features[fno])) break;

        @SuppressWarnings("unchecked") final List<Instance>[] lvec = new List[f.values.length];
        final int nums[] = new int[f.values.length];
        for (int i = 0; i < lvec.length; i++) {
            lvec[i] = new Vector<Instance>();
            nums[i] = 0;
        }

        for (final Instance ins : instances) {
            final int intval = ins.intvalues[fno] - 1;
            lvec[intval].add(ins);
            nums[intval]++;
        }

        double ret = entropy(instances);
        for (int i = 0; i < lvec.length; i++ )
            ret -= entropy(lvec[i]) * nums[i] / num_instances;
        return ret;
    }

    /**
     * The base part comes first because it sets target, which readNode needs for leaf values.
     */
    @Override public void readExternal(final ObjectInput in) throws ClassNotFoundException, IOException {
        super.readExternal(in);
        head = readNode(in);
    }

    @Override public void writeExternal(final ObjectOutput out) throws IOException {
        super.writeExternal(out);
        writeNode(out, head);
        out.flush();
    }

    /**
     * Writes a depth-first record: feature index, weight, tested feature, then the target's int
     * value and probability (or -1 for inner nodes), then the branch count and each branch.
     * Targets are 1-based, so -1 never clashes with a real value.
     */
    private void writeNode(final ObjectOutput out, final DTNode node) throws IOException {
        out.writeInt(node.testedFeatureNo);
        out.writeDouble(node.weight);
        out.writeObject(node.testedFeature);
        if (node.targetValue != null) {
            out.writeInt(node.targetValue.intValue);
            out.writeDouble(node.targetValue.probability);
        } else out.writeInt(-1);
        out.writeInt(node.branches.length);
        for (int i = 0; i < node.branches.length; i++)
            writeNode(out, node.branches[i]);
    }

    /**
     * Must read in exactly writeNode's order; a probability follows only a value other than -1.
     */
    private DTNode readNode(final ObjectInput in) throws ClassNotFoundException, IOException {
        final DTNode node = new DTNode();
        node.testedFeatureNo = in.readInt();
        node.weight = in.readDouble();
        node.testedFeature = (Feature) in.readObject();
        final int targetIntValue = in.readInt();
        if (targetIntValue != -1) {
            node.targetValue = new TargetValue(target, targetIntValue);
            node.targetValue.probability = in.readDouble();
        } else node.targetValue = null;
        final int len = in.readInt();
        node.branches = new DTNode[len];
        for (int i = 0; i < len; i++)
            node.branches[i] = readNode(in);
        return node;
    }

    DTNode head;

    public void postPruneTree() {
    }

    public static void main(final String[] args) {
        final Object[] values = {"Sunny", "Overcast", "Rain"};
        final Object[] values2 = {"Hot", "Mild", "Cool"};
        final Object[] values3 = {"High", "Normal"};
        final Object[] values4 = {"Strong", "Weak"};

        final Feature outlook = Feature.createFeature("Outlook", values);
        final Feature temp = Feature.createFeature("Temparature", values2);
        final Feature humidity = Feature.createFeature("Humidity", values3);
        final Feature wind = Feature.createFeature("Wind", values4);

        // target feature
        final Object[] targetvals = {"Yes", "No"};
        final Feature target = Feature.createFeature("Play Tennis", targetvals);

        // features
        final Feature[] features = {outlook, temp, humidity, wind};

        final List<Instance> instances = new Vector<Instance>();
        instances.add(new Instance(features, new Object[]{"Sunny", "Hot", "High", "Weak"}, target, "No"));
        instances.add(new Instance(features, new Object[]{"Sunny", "Hot", "High", "Strong"}, target, "No"));
        instances.add(new Instance(features, new Object[]{"Overcast", "Hot", "High", "Weak"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Rain", "Mild", "High", "Weak"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Rain", "Cool", "Normal", "Weak"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Rain", "Cool", "Normal", "Strong"}, target, "No"));
        instances.add(new Instance(features, new Object[]{"Overcast", "Cool", "Normal", "Strong"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Sunny", "Mild", "High", "Weak"}, target, "No"));
        instances.add(new Instance(features, new Object[]{"Sunny", "Cool", "Normal", "Weak"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Rain", "Mild", "Normal", "Weak"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Sunny", "Mild", "Normal", "Strong"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Overcast", "Mild", "High", "Strong"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Overcast", "Hot", "Normal", "Weak"}, target, "Yes"));
        instances.add(new Instance(features, new Object[]{"Rain", "Mild", "High", "Strong"}, target, "No"));

        final DTLearner dt = new DTLearner(target, instances);

        final JFrame frame = dt.toJFrame();
        frame.setVisible(true);

        // These training instances carry targets and are counted. The four queries below have
        // none, so printStats reports 14 tests.
        final List<TargetValue> predics = dt.classifyAll(instances);
        for (final TargetValue tar : predics)
            System.out.println(tar.value);

        System.out.println();
        Instance ins = new Instance(features, new Object[]{"Rain", "Mild", "High", "Strong"}, target);
        System.out.println(dt.classify(ins).value);

        ins = new Instance(features, new Object[]{"Sunny", "Cool", "Normal", "Weak"}, target);
        System.out.println(dt.classify(ins).value);

        ins = new Instance(features, new Object[]{"Rain", "Mild", "High", "Weak"}, target);
        System.out.println(dt.classify(ins).value);

        ins = new Instance(features, new Object[]{"Sunny", "Hot", "High", "Weak"}, target);
        System.out.println(dt.classify(ins).value);

        dt.printStats();
    }
}
