/*
 * Keeps the state shared by learners: the target feature, the instance list, an optional db4o
 * container with its file, and accuracy counters that subclasses raise in classify. Serialization
 * writes the counters, session, target and container file. When no file exists yet, writeExternal
 * first stores every instance in a new container under tempdir, and readExternal reopens that file
 * to reload them.
 */
package sysatro;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Base class for the other learners.
 */
public abstract class Learner implements Externalizable {


    static final Random rand = new Random(GregorianCalendar.getInstance().getTimeInMillis());
    static File tempdir = new File("svm/temp");

    static {
        // Falls back to the parent directory's svm/temp when it is missing here.
        if (!tempdir.exists()) tempdir = new File("../svm/temp");
    }

    /**
     * Names the container file that writeExternal creates.
     */
    String session = String.valueOf(Math.abs(rand.nextInt()));

    Learner(final Feature target, final List<Instance> ins) {
        this.target = target;
        instances = ins;
        container = null;
        containerFile = null;
        num_test = 0;
        num_correct = 0;
    }

    @SuppressWarnings("unchecked")
    Learner(final Feature target, final ObjectContainer container, final File file) {
        this.target = target;
        instances = (List<Instance>) container.get(Instance.class);
        this.container = container;
        containerFile = file;
        num_test = 0;
        num_correct = 0;
    }

    /**
     * readExternal dispatches to the subclass override, so subclass state is read too; failures
     * are printed and construction carries on.
     */
    Learner(final ObjectInput oi) {
        try {
            readExternal(oi);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public final void printStats() {
        System.out.println("Tested...: " + num_test);
        System.out.println("Correct..: " + num_correct);
        // With no tests this prints NaN, since 0.0 / 0 is not a number.
        System.out.println("Ratio....: %" + 100.0 * num_correct / num_test);
    }

    public final void addInstance(final Instance i) {
        // Instances also go into the container when one is open, keeping the file and the list in
        // step.
        if (container != null) container.set(i);
        instances.add(i);
    }

    public final void addInstances(final List<Instance> vec) {
        for (final Instance ins : vec)
            addInstance(ins);
    }

    public Vector<TargetValue> classifyAll(final List<Instance> test) {
        Vector<TargetValue> targets = new Vector<TargetValue>();
        for (Instance ins : test) {
            targets.add(classify(ins));
        }
        return targets;
    }

    public abstract TargetValue classify(final Instance ins);

    public void close() {
        if (container != null) {
            // Repeats close until the container reports success.
            while (!container.close())
                ;
        }
    }

    List<Instance> instances;
    Feature target;
    ObjectContainer container;
    File containerFile;
    int num_correct, num_test;

    @SuppressWarnings("unchecked")
    @Override public void readExternal(final ObjectInput in) throws ClassNotFoundException, IOException {
        // Field order must match writeExternal exactly.
        num_correct = in.readInt();
        num_test = in.readInt();
        session = (String) in.readObject();
        target = (Feature) in.readObject();
        containerFile = (File) in.readObject();
        container = Db4o.openFile(containerFile.getPath());
        instances = (List<Instance>) container.get(Instance.class);
    }

    @Override public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeInt(num_correct);
        out.writeInt(num_test);
        out.writeObject(session);
        out.writeObject(target);
        // A learner built from a plain list gets a file named after its session, and that file is
        // kept for later writes.
        if (containerFile == null) {
            containerFile = new File(tempdir, session + ".con");
            container = Db4o.openFile(containerFile.getPath());
            for (final Instance i : instances)
                container.set(i);
            container.commit();
        }
        out.writeObject(containerFile);
        out.flush();
    }

}
