/*
 * Wraps a native SVM library in the Learner interface by exchanging files with it. Training writes
 * every instance to a per-session train file and calls the native learner, which writes the model
 * file. Classifying writes the instances to a test file, runs the native classifier against that
 * model, and reads one integer prediction per line from the prediction file. The inherited
 * num_test and num_correct counters are updated for labelled instances. dispose removes the
 * session files.
 */
package sysatro;

import com.db4o.ObjectContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInput;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * This learner uses a native SVM library. It will only work on windows
 * and linux platforms, where binaries are supplied in the "svm" directory.
 * 
 * The native implementation does not allow simple instantiation of models,
 * instead, it writes the model file to the disk and then only allows
 * classification from the disk. This class wraps that in the behaviour of
 * the other classifiers.
 */
public final class SVMLearner extends Learner {

	/**
	 * All four paths are set by initializeSession, which each constructor runs before train or
	 * classify use them.
	 */
	private File modelFile;
	private File testFile;
	private File trainFile;
	private File predicFile;

	static {
		String os = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
		String fullpath = null;
		if (os.startsWith("windows")) {
			fullpath = new File("svm/win/svm.dll").getAbsolutePath();
		} else if (os.startsWith("linux")) {
			fullpath = new File("svm/lin/libsvm.so").getAbsolutePath();
		} else {
			// Throwing here fails class initialisation, so on any other platform every use of
			// SVMLearner fails.
			throw new RuntimeException("svm_light dynamic library not found\nthis platform is not supported\n");
		}
		// Drops one "bin\" or "bin/" directly before "svm", so a path like
		// /p/bin/svm/lin/libsvm.so becomes /p/svm/lin/libsvm.so.
		fullpath = fullpath.replaceFirst("bin[\\\\/](?=svm)","");
		System.load(fullpath);
	}
	/**
	 * Both natives take a command-line style argc/argv, where argv[0] is only a program name.
	 */
	private final static native void sl_classify (int argc, String[] argv);
	private final static native void sl_learn (int argc, String[] argv);

	// writes one line: target, then every feature value as a binary index,
	// offset by the number of values of the preceding features
	private final void writeInstance(FileWriter writer,Instance ins) throws IOException
	{
		// Unlabelled instances get target 0 so that every line keeps the same layout.
		if (ins.targetValue != null) {
			writer.write(ins.targetValue.intValue + " ");
		}
		else {
			writer.write("0 ");
		}
		// Example: with two features of 2 and 3 values, and int values 1 and 0, the line gets
		// "1:1" and then "2:1", because add has grown to 2.
		int add = 0;
		for (int i = 0; i < ins.features.length; i++) {
			Feature f = ins.features[i];
			int intVal = f.getIntValue(ins.values[i]);
			writer.write((intVal + add) + ":1 ");
			add += f.values.length;
		}
		writer.write('\n');
	}
	
	protected final void train(List<Instance> instances) {
		try {
			// The train file is overwritten on each call.
			FileWriter trainWriter = new FileWriter(trainFile);
			for (Instance ins : instances) {
				writeInstance(trainWriter,ins);
			}
			trainWriter.close();
			String[] argv = new String[3];
			argv[0] = "svm_struct_train.exe";
			argv[1] = trainFile.getPath();
			argv[2] = modelFile.getPath();
			// The native learner reads trainFile and writes modelFile, which both classify methods
			// later read.
			sl_learn(argv.length,argv);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	
	private final void initializeSession()
	{
		// Files are named after session under tempdir, so learners with the same session share and
		// overwrite them.
		modelFile = new File(tempdir,session + ".model");
		testFile = new File(tempdir,session + ".test");
		trainFile = new File(tempdir,session + ".train");
		predicFile = new File(tempdir,session + ".predic");
	}

	public SVMLearner(Feature target, List<Instance> instances) {
		super(target,instances);
		initializeSession();
		train(instances);		
	}
	
	public SVMLearner(Feature target, ObjectContainer container, File f)
	{
		super(target,container,f);
		initializeSession();
		train(instances);
	}

	/**
	 * No training is done here. Classification relies on a model file already present at this
	 * session's path.
	 */
	public SVMLearner(ObjectInput oi)
	{
		super(oi);
		initializeSession();
	}
	
	public TargetValue classify(Instance ins) {
		TargetValue tar = null;
		try {
			// Only this one instance is written, replacing any earlier test file.
			FileWriter testWriter = new FileWriter(testFile);
			writeInstance(testWriter,ins);
			testWriter.close();
			String[] argv = new String[4];
			argv[0] = "svm_struct_classify.exe";
			argv[1] = testFile.getPath();
			argv[2] = modelFile.getPath();
			argv[3] = predicFile.getPath();
			sl_classify(argv.length,argv);
			BufferedReader reader = new BufferedReader(new FileReader(predicFile));
			// Only the first line of the prediction file is read, as an integer target code.
			int predicted = Integer.parseInt(reader.readLine());
			reader.close();
			tar = new TargetValue(target,predicted);
			// Accuracy counters change only when the instance carries a known target.
			if (ins.targetValue != null) {
				num_test++;
				if (tar.intValue == ins.targetValue.intValue) num_correct++;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return tar;
	}

	public Vector<TargetValue> classifyAll(List<Instance> test) {
		Vector<TargetValue> targets = new Vector<TargetValue>();
		try {
			int num_instances = test.size();
			FileWriter testWriter = new FileWriter(testFile);
			// expected[i] holds the true code for test line i, or -1 when the instance is
			// unlabelled. num_test counts only labelled instances.
			int[] expected = new int[num_instances];
			int i = 0;
			for (Instance ins : test) {
				writeInstance(testWriter,ins);
				if (ins.targetValue != null) {
					expected[i] = ins.targetValue.intValue;
					num_test++; 
				}
				else expected[i] = -1;
				i++;
			}
			testWriter.close();
			String[] argv = new String[4];
			argv[0] = "svm_struct_classify.exe";
			argv[1] = testFile.getPath();
			argv[2] = modelFile.getPath();
			argv[3] = predicFile.getPath();
			sl_classify(argv.length,argv);
			BufferedReader reader = new BufferedReader(new FileReader(predicFile));
			i = 0;
			String s;
			// Predictions come back one per line in test-file order, so i pairs each line with
			// expected[i].
			while ((s = reader.readLine()) != null) {
				int predicted = Integer.parseInt(s);
				if (predicted == expected[i]) num_correct++;
				targets.add(new TargetValue(target,predicted));
				i++;
			}
			reader.close();
			return targets;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return targets;
	}

	public void dispose() {
		// Releases the base class's resources first, then deletes the four session files.
		close();
		modelFile.delete();
		testFile.delete();
		predicFile.delete();
		trainFile.delete();
	}
	
	/**
	 * Demo: train on one labelled instance, classify the same instance, and print the accuracy.
	 */
	public static void main(String[] argv) {
		Feature target = Feature.createFeature("target",new Object[]{"1","2"});
		Feature f1 = Feature.createFeature("f1",new Object[]{"1","2"});
		Vector<Instance> vec = new Vector<Instance>();
		vec.add(new Instance(new Feature[]{f1},new Object[]{
			"1"
		},target,"1"
		));
		SVMLearner svm = new SVMLearner(target,vec);
		svm.classify(new Instance(new Feature[]{f1},new Object[]{
			"1"
		},target,"1"
		));
		svm.printStats();
		svm.dispose();
	}
	
}
