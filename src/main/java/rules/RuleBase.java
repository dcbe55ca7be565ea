/*
 * Turns rule text files into compiled rule classes. A source file is split at lines starting with
 * "@@", and each non-empty block becomes a RuleN.java written by NFA.writeNFA under
 * src/main/java/rules. compile runs javac on one such file and instantiates the result as an NFA,
 * and loadRuleBinaries instantiates the compiled rule classes of a directory in number order. The
 * src and bin paths are relative, so they resolve against the working directory.
 */
package rules;

import arac.zivir.MyFileReader;
import arac.zivir.Tuple;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import lexicon.AbstractLexicon;

public class RuleBase {
	static final String ruleNamePatternString="^Rule(\\d+)\\.java";
	protected static void echo(Object o){
		System.out.println(o);
	}
	private String toPackageFormat(String path){
		// Drops everything up to the last "bin" and the character after it, then turns separators
		// into dots, so "/p/bin/rules/x/" becomes "rules.x".
		String result = path.replaceFirst(".*bin.", "").replaceAll("[\\\\/]", ".");
		if( result.endsWith(".") )
			return result.substring(0, result.length()-1);
		else
			return result;
	}
	private String toPackageFormat(File f){
		return toPackageFormat(f.getAbsolutePath());
	}
	private File fromPackageToDir(String s){
		// "finalizerRules.abc" maps to src/main/java/rules/finalizerRules/abc; the bin variant
		// below maps the same way under bin/rules.
		return new File(  "src/main/java/rules/"+s.replace('.', '/') );
	}
	private File fromPackageToBinDir(String s){
		return new File(  "bin/rules/"+s.replace('.', '/') );
	}
	final static Pattern ruleNamePattern = Pattern.compile(ruleNamePatternString);


	public File generate(String rule, String packageName,  int no){
		File outdir = fromPackageToDir(packageName);
		if( !outdir.exists() )
			try{
				outdir.mkdir();
			}catch(Exception ex){
				ex.printStackTrace();
				return null;
			}
		File out = new File(outdir, "Rule"+no+".java");
		try{
			if( !out.exists() )
				out.createNewFile();
			// If writing fails, the partly written file is deleted.
			NFA.writeNFA( rule, out, packageName);
		}catch(Exception e){
			e.printStackTrace();
			if( out.exists() ) out.delete();
		}
		return out;
	}

	/**
	 * Clears the package's files from both the bin and the source directory. Numbering restarts at
	 * 0, so without this, higher-numbered files from an earlier run would still be loaded by
	 * loadRuleBinaries.
	 */
	private void emptyPackage(String packageName){
		File[] files = fromPackageToBinDir(packageName).listFiles();
		if (files!=null) //null when the directory does not exist
		    for(File f: files)
		        f.delete();
		files = fromPackageToDir(packageName).listFiles();
		if (files!=null)
		    for(File f: files)
		        f.delete();
	}

	public List<File> generate(File inFile, String packageName){
		emptyPackage(packageName);
		List<File> list = new Vector<File>();
		try{
			String line ="";
			MyFileReader in = new MyFileReader(inFile, "UTF-8");
			// Skips every line before the first "@@" line.
			for( ; in.ready() && !line.startsWith("@@"); line=in.readLine());

		int i=0;

			// Each pass reads one block up to the next "@@" line; text from a '#' onward is
			// dropped and blank lines are skipped. For example, "h\n@@\n<a> # x\n@@\n\n@@\n<b>"
			// gives Rule0 "<a>\n" and Rule1 "<b>\n", and the empty middle block uses no number.
			do{
				StringBuffer sb = new StringBuffer();
				while( in.ready() ){
					if( (line=in.readLine()).startsWith("@@") )
						break;
					line = line.replaceAll("#.+", "").trim();
					if( !line.equals("") )
						sb.append(line).append('\n');
				}
				if(sb.length()!=0 ){
					File generated = generate(sb.toString(), packageName, i++);
					if( generated != null )
						list.add(generated);
				}
			}while(in.ready());

		}catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * "Rule12.class" gives 12. Any matched name not of this form throws NumberFormatException.
	 */
	private int getFileNo(String s){
		return Integer.parseInt(
				s.replaceAll(".*Rule", "").
				  replace(".class", ""));
	}
	public void loadRuleBinaries(Vector ruleVec, File dir, String pattern) throws ClassNotFoundException, InstantiationException, IllegalAccessException{
		// The default pattern leaves out names containing '$', which javac gives to nested and
		// anonymous classes.
		final String pat = pattern == null ? "[^$]+\\.class" : pattern;
		String[] files = dir.list(new FilenameFilter(){
			@Override
			public boolean accept(File dir, String name) {
				return name.matches( pat );
			}
		});
		Vector<Tuple> tuples = new Vector<Tuple>();
		for(int i = 0; i< files.length; i++){
			int no = getFileNo(files[i]);
			tuples.add(new Tuple(no, files[i]));
		}
		// Files are ordered by the number paired with each name. Each class is then instantiated
		// through its no-arg constructor and appended to ruleVec in that order.
		Collections.sort(tuples);
		String dir_pac = toPackageFormat(dir);
		for(Tuple<Integer, String> tuple: tuples){
			String file = tuple.second;
			String className = dir_pac+'.'+file.replaceFirst("\\.class", "");
			Class ruleClass = Class.forName(className);
			ruleVec.add(ruleClass.newInstance());
		}
	}

	public NFA<?> compile(File inf) throws IOException, InterruptedException{
		return compile(inf,null);
	}

	public NFA<?> compile(File inf, File bindir) throws IOException, InterruptedException{

		String source = inf.getAbsolutePath();
		// Keeps the path from the last "src" onward, so javac receives "src/main/java/..."
		// relative to the working directory.
		source = source.replaceFirst(".*(?=src)", "");
		String outdir = bindir == null ? "bin" : bindir.getAbsolutePath();
		String[] cmd =
			new String[]{
				"javac",
				"-cp",
				"bin" + File.pathSeparator + System.getProperty("java.class.path"),
				"-d",
				outdir,
				source
			};
		// javac's errors and output share one stream; a non-zero exit prints them and returns
		// null.
		Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// read javac's output before waiting for it, else javac blocks on a full pipe
		InputStream err = proc.getInputStream();
		ByteArrayOutputStream errbytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for(int n; (n = err.read(buf)) != -1; )
			errbytes.write(buf, 0, n);
		if( proc.waitFor() != 0 ){
			System.err.println(errbytes.toString());
			return null;
		}
		// Derives the class name from the source path: "src/main/java/rules/x/Rule0.java" becomes
		// "bin/rules/x/Rule0." and then "rules.x.Rule0".
		String ruleBin = toPackageFormat( source.replace("src/main/java", "bin").replace("java", "") );
		try{
			// Loads through Class.forName, so the compiled class must be reachable on this
			// program's class path.
			return (NFA<?>) Class.forName(ruleBin).newInstance();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}

	}
	/**
	 * The NFAs returned by compile are discarded, and the assert is checked only when assertions
	 * are enabled.
	 */
	public void compileAllRules(File jsdir, File bindir) throws IOException, InterruptedException{
		assert( jsdir.isDirectory() );
		File[] files = jsdir.listFiles(new FilenameFilter(){

			@Override
			public boolean accept(File dir, String name) {
				return name.matches(".+\\.java");
			}

		});
		for(int i = 0; i< files.length; i++)
			compile(files[i], bindir);
	}

	public static void generateAllRules(){
		try{
			RuleBase rb = new RuleBase();
			File rulesDir = new File(AbstractLexicon.obtetecDir, "src/main/java/rules/finalizerRules/sources/");
			File[] files = rulesDir.listFiles(new FilenameFilter(){
				@Override
				public boolean accept(File dir, String name) {
					return name.endsWith(".txt");
				}
			});
			for(int i = 0 ; i< files.length; i++){
				// The package comes from the file name cut at its first dot, so "abc.txt" goes to
				// "finalizerRules.abc".
				rb.generate( files[i], "finalizerRules."+files[i].getName().replaceFirst("\\..+", "") );
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}

	}

	public static void main(String[] args){
		generateAllRules();
	}
}
