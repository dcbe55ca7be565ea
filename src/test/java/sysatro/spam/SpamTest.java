/*
 * Runs Spam.main on a two-line labelled file whose largest feature number is 206908. The test
 * passes if main throws nothing.
 */
package sysatro.spam;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class SpamTest {

	@Test public void readsALineWithTheLargestFeatureNumber() throws Exception {
		// Spam.main reads this fixed path, relative to the working folder here
		final File data = new File("D:/Download/spam/data_task_a/task_a_labeled_train.tf");
		data.getParentFile().mkdirs();
		try {
			final FileWriter w = new FileWriter(data);
			w.write("1 3:2 206908:1\n-1 5:1\n");
			w.close();
			Spam.main(new String[0]);
		} finally {
			// Deletes the file and then each parent folder in turn; a folder that is not empty
			// stays.
			for (File f = data; f != null; f = f.getParentFile())
				f.delete();
		}
	}
}
