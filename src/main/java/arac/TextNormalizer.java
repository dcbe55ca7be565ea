/*
 * Converts RTF reports to plain text. normalizeRTF skips the header up to the first line
 * containing "viewkind" and keeps the non-blank lines from there. It then turns character escapes
 * into Turkish letters, strips control words and angle-bracket tags, and cuts at the first
 * remaining closing brace. main applies it to each .rtf file in a directory and writes UTF-8 .txt
 * files beside them. The other instance methods are separate regex experiments that only print to
 * standard output.
 */
package arac;

import arac.zivir.MyFileReader;
import arac.zivir.MyFileWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextNormalizer {
	public TextNormalizer(){
		
	}
	public static void echo(Object o) { System.out.println(o); }
	
	/**
	 * The patterns are applied in index order, and each is replaced by the string at the same
	 * index of replace. The character escapes come before the generic backslash-word pattern, so
	 * they become letters instead of being deleted.
	 */
	String[] original = {"\\\\'fd","\\\\'fe", "\\\\'fc", "\\\\'f0", "\\\\'f6", "\\\\'e7", "\\\\'dd", "\\\\'de", "\\\\'dc", 
			 "\\\\'d0", "\\\\'d6", "\\\\'c7", "\\\\\\S+ ?", "(?m)<.+?>"};
	String[] replace =  {"ı", "ş", "ü", "ğ", "ö", "ç", "I", "Ş", "Ü", 
			 "Ğ", "Ö", "Ç", 
			 "", "", "", ""};

	public String normalizeRTF(File f) throws Exception{
		StringBuffer buf = new StringBuffer();
		MyFileReader in = new MyFileReader(f, "Windows-1254");
		String line;
		//Burda grup basliyabiliyor
		//Once group baslangicini bul sonra buraya yukle
		while(( line = in.readLine()) != null && !line.contains("viewkind"));
		
		//Buraya gecis grubun baslangici
		do{
			if(!line.equals("") && !line.matches("\\s*")){
				buf.append(line).append( '\n');
			}
		}while((line = in.readLine()) != null);
		//Bundan sonra rtf parse et
		level1:
		{
			String s = buf.toString();
			
			for(int i = 0 ; i < original.length; i++)	
				s = s.replaceAll(original[i], replace[i]);
			// (?s) lets .+ run across newlines, so everything from the first remaining "}" to the
			// end is dropped; "abc\n}}" becomes "abc\n".
			s = s.replaceFirst("(?s)\\}.+", "");
			return s;
		}
	}
	
	public static void main(String[] args) {
		try {
			TextNormalizer tn = new TextNormalizer();
			File dir = new File("D:/Belgelerim/Ders/proje/radyoloji rapor/data_rtf"),
			files[] = dir.listFiles(new FilenameFilter(){
				public boolean accept(File dir, String name) {
					return name.toLowerCase().endsWith(".rtf");
				}
			});
			
			for(int i = 0; i < files.length; i ++){
				String s;
				try{
					s = tn.normalizeRTF(files[i]);
				}catch(Exception e){
					// A file that fails is reported and skipped, and the remaining files are still
					// converted.
					e.printStackTrace();continue;
				}
				// Everything from the first dot of the absolute path onward becomes ".txt", so
				// both "a.rtf" and "a.b.rtf" map to "a.txt".
				File outFile = new File(files[i].getAbsolutePath().replaceFirst("\\..++", ".txt"));
				outFile.createNewFile();
				MyFileWriter out = new MyFileWriter(outFile, "UTF-8");
				out.write( s);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void test() throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		
		String pattern = "[Ss]hells";	//regex
		pattern = "[A-VX-Z][^ ][^ ][ \n\t]";	//regex
		pattern = "\\d";	//regex
		pattern = "\\p{Digit}";
		pattern = "\\[[a-z]\\]\\\\";
		pattern = "the\\s\\Qbox[d]\\E";	//\\Q.....\\E is used to change many metas to just simple lits
		pattern = ".*";
		pattern = "(?s).*";
		pattern = "[\\d\\D]*";
		pattern = "(?d).*";	//   '\n' i meta olarak kabul eder
		pattern = "\\d{1,}";	
		pattern = "\\d*";	
		pattern = "-[\\d-]?-";
		pattern = "\\d++\\d";
		pattern = "\\d+\\d";
		pattern = "apple|orange|banana";
		pattern = "(\\w)+";
		pattern = "(\\w+)";

		pattern = "((apple|orange|banana)[\\s,]*)+";
		pattern = "([aeiou])([st]).*\\2";
		pattern = "([aeiou]).*\\1";
		pattern = "([a-f])(?:xyy)*([a-f])";
		pattern = "(?m)[a-z]+$";	//multiline
		pattern = "\\bbx+d\\b";
		String txt = "She sells sea shells by the sea shore Fred at age 35.";	//text
		txt = "What's in \t\nthe box[d]\\ 123456 ";	//text
		txt = "The SNX is 18547-2993576-99-8-1";	//text
		txt = "List some fruits: apple, orange, banana";
		txt = "bxxxxd, cxyxyxyd\n, exyyxyyxyyf";
		// Only the last assignments to pattern and txt take effect, so "\\bbx+d\\b" on the last
		// text prints "bxxxxd".
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(txt);
		if (m.find()) {
			echo(m.group());
		}
		matchStream();
	}
	/**
	 * paterni sunmak icin kullandigim yol doogru degil. Bitiise kadar geri vuruyor mesela.
	 */
	void matchStream(){
		String text = "12312\"4564\\\"56\\\"789\"12312";
		text = "456\"123123\"456";
		text = "456\"123\"123\"456\"";
		text = "\"This string has a \\\"quote\\\"\"";
		text = "This \"string\" has two \"quotes\".";
		String pattern = "\"(?m).+?\"";
		pattern = "\"(\\\\\"|[^\"])+\"";
		// The last pattern consumes a backslash together with the character after it, so an
		// escaped quote cannot end a match, and the lazy *? stops at the next unescaped quote. On
		// the last text it prints "string" and "quotes", each with its quotes.
		pattern = "\"(\\\\.|.)*?\"";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(text);
		while(m.find()){
			echo(m.group());
		}
	}
	void replacement(){
		String s = "hello, world!";
		Pattern p = Pattern.compile("[aeiou]");
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();
		// lastEnd marks the start of the unmatched gap. Each match copies that gap and then the
		// uppercased vowel, and the tail is added after the loop, printing "hEllO, wOrld!".
		int lastEnd = 0;
		while(m.find()){
			sb.append(s,lastEnd,m.start());
			sb.append(m.group().toUpperCase());
			lastEnd = m.end();
		}
		sb.append(s.substring(lastEnd));
		echo(sb.toString());
	}
	/**
	 * Buissness with comments
	 */
	void matchComments(){	
		String code = "/*\n * comment 1\n */\ndouble d = 1.8;\n/*\n * comment 2\n */\nint foo = 3;";
		Pattern p = Pattern.compile("(?s)/\\*.*?\\*/\\s+int\\s+(\\w+)");//should match foo
		p = Pattern.compile("(?s)(?>/\\*.*?\\*/)\\s+int\\s+(\\w+)");
		//make regex engine to find the compact of pattern with most effort
		Matcher m = p.matcher(code);
		m.find();
		System.out.println(m.group());
		System.out.println(m.group(1));
	}
	void combine(){
		// The intersection leaves d through k, so the loop over codes 0 to 255 prints those eight
		// letters.
		String pstr = "[[a-k]&&[d-l]]";
		Pattern p = Pattern.compile(pstr);
		for(int i = 0 ; i < 256; i++){
			String s = Character.toString((char)i);
			Matcher m = p.matcher(s);
			if(m.find())
				echo(m.group());
		}
	}
	void readPatternFromInput(){
		System.out.println("Enter pattern:");
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		Pattern p = null;
		try {
			p = Pattern.compile(br.readLine());
		} catch (IOException e) {
			e.printStackTrace();
		}

		String txt = "How old are you? I'm 35.";
		Matcher m = p.matcher(txt);
		m.find();
		System.out.println(m.group());
	}
}
