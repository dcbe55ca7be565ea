/*
 * Loads labeled sparse feature lines from ".tf" files into Instance objects, built over a dense
 * array of Feature columns plus a 1/-1 target. findMax and findMaxs scan files for the largest
 * feature index and value, but main sizes its arrays from the static defaults.
 */
package sysatro.spam;

import arac.zivir.MyFileReader;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sysatro.Feature;
import sysatro.Instance;

public class Spam {

	/**
	 * The largest feature index and value seen so far; findMax only raises them, so they act as
	 * lower bounds.
	 */
	static int maxFeature = 206908;
	static int maxValue = 5859;
	
	static void findMax(File file) throws Exception {	
		File[] files = file.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				return name.endsWith(".tf");
			}
		});
		Pattern p = Pattern.compile("(\\d+):(\\d+)");
		for(int i=0;i<files.length;i++) {
			MyFileReader in = new MyFileReader(files[i]);
			StringBuffer sb = new StringBuffer();
			while(in.ready()) sb.append(in.readLine()).append('\n');
			String s = sb.toString();
			
			Matcher m = p.matcher(s);
			while(m.find()) {
				int x = Integer.parseInt(m.group(1));
				if(x > maxFeature) maxFeature = x;
				int y = Integer.parseInt(m.group(2));
				if(y > maxValue) maxValue = y;
			}		
		}
	}
	
	static void findMaxs() throws Exception  {
		findMax(new File("D:/Download/spam/task_a_lab"));
		findMax(new File("D:/Download/spam/task_b_lab"));
		findMax(new File("D:/Download/spam/data_task_a"));
		findMax(new File("D:/Download/spam/data_task_b"));
		findMax(new File("D:/Download/spam/calc_auc"));
		System.out.println(maxFeature + " " + maxValue);
	}
	
	public static void main(String[] args) throws Exception{
		Feature[] features = new Feature[maxFeature + 1];
		Feature f = Feature.createFeature(null, (maxValue));
		features[0] = f;
		// Slot 0 holds the created feature and slots 1 to maxFeature hold clones of it, giving one
		// column per possible index.
		for(int i=1;i<features.length;i++)
			features[i] = f.cloneFeature(null);
		
		Feature target = Feature.createFeature("target", new Object[]{1,-1});
	
		List<Instance> instances = new Vector<Instance>();
		
		MyFileReader in = new MyFileReader("D:/Download/spam/data_task_a/task_a_labeled_train.tf");
		String line; 
		Pattern p = Pattern.compile("(\\d+):(\\d+)");
		while((line = in.readLine()) != null) {
			int[] values = new int[maxFeature + 1];
			Integer tar = line.charAt(0) == '-' ? -1 : 1;
			
			//parse line
			Matcher m = p.matcher(line);
			while(m.find()) {
				int x = Integer.parseInt(m.group(1));
				int y = Integer.parseInt(m.group(2));
				values[x]=y;
			}
			System.out.println(tar);
			instances.add(new Instance(features, values, target, tar));
		}
		
		
	}
}
