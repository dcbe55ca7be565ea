/*
 * Runs reports through preprocessing and semantic tagging, then matches each sentence against
 * finalizer rule automata. It prints or writes the first rule that fits, together with the data
 * its action yields. cozumleCumle handles a single sentence, using rules loaded from
 * bin/rules/finalizerRules. cozumleVeYaz handles whole report files, using Finalizer's static
 * findings and conclusion rule vectors. main analyses one report file and then closes both
 * lexicons.
 */
package obtetec;

import arac.AnlamsalIliskilendirici;
import arac.Finalizer;
import arac.Preprocessor;
import arac.zivir.MyFileReader;
import arac.zivir.MyFileWriter;

import dbase.Data;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import lexicon.Lexicon;
import lexicon.YuklemLexicon;

import rules.NFA;
import rules.RuleBase;

import yapi.Cumle;
import yapi.MyKelime;
import yapi.RRapor;

public class Analist {
	private static Finalizer fin = new Finalizer();

	public void edittenOgren(Data[] girilen, Data[] gosterilen) {

	}

	/**
	 * Accepts a file when its whole name matches the regular expression s.
	 */
	static class MyFilenameFilter implements FilenameFilter{
		String s;

		public MyFilenameFilter(String s) {
			this.s = s;
		}

		@Override
		public boolean accept(File dir, String name) {
			return name.matches(s);
		}
	}

	/**
	 * Rules come from three directories in load order; a load failure is only printed, and the
	 * rules loaded so far are kept. Passing s through the UTF-8 temp file and readLine keeps only
	 * its first line. The sentence is tagged as a findings (bulgular) sentence, and only the first
	 * matching automaton in load order reports its action.
	 */
	public static void cozumleCumle(String s) {
		RuleBase rb = new RuleBase();
		Vector<NFA<Data>> ruleVec = new Vector<NFA<Data>>();
		try {

			rb.loadRuleBinaries(ruleVec ,new File("bin/rules/finalizerRules/toraks"), null);
			rb.loadRuleBinaries(ruleVec ,new File("bin/rules/finalizerRules/uaabt"), null);
			rb.loadRuleBinaries(ruleVec ,new File("bin/rules/finalizerRules/mamo"), null);

		} catch(Exception ex) {
			ex.printStackTrace();
		}

		try {
			File tempFile = new File("temp");
			if(!tempFile.exists())
				tempFile.createNewFile();
			MyFileWriter tw = new MyFileWriter(tempFile, "UTF-8");
			tw.write(s);
			tw.close();
			MyFileReader tr = new MyFileReader(tempFile);
			s = tr.readLine();
			tr.close();
		} catch(IOException ex) {
			ex.printStackTrace();
		}

		Cumle c = Preprocessor.preProcessCumle(s);		
		AnlamsalIliskilendirici.iliskilendirCumle(c, "bulgular");
		System.out.println(c.toString());
		List<MyKelime> kelimeler = c.getKelimeler();
		for(MyKelime k : kelimeler) {
			System.out.println("icerik: '"+k.getIcerik()+"' govde:'"+k.govde()+"sonekDeDaMi:"+k.sonEkDeDaMi()+"' "+k.getAnlamtipi()+" "+k.getKelimeTipi());
		}
		System.out.println();
		for(NFA<Data> nfa:ruleVec) {
			if(nfa.matches(c)) {
				List<Data> list = nfa.action();
				System.out.println(nfa.getClass().getName());
				System.out.println(list.toString());
				break;
			}
		}
	}

	/**
	 * Processes at most four files matching filterPat. For each findings sentence and each
	 * conclusion piece, it writes a per-word analysis and the first matching rule. The output file
	 * sits in the working directory and is named from dir's name plus filterPat with non-word
	 * characters removed: grup4 and TORAKS_BT_332.txt give grup4TORAKS_BT_332txt.txt.
	 */
	public static void cozumleVeYaz(File dir, String filterPat) throws Exception {
		long startTime = System.currentTimeMillis();

		FilenameFilter filter = new MyFilenameFilter(filterPat);
		File[] dosyalar = dir.listFiles(filter);
		File outF = new File(dir.getName()+filterPat.replaceAll("\\W+", "")+".txt");
		MyFileWriter out = new MyFileWriter(outF, "UTF-8");
		int numFiles = 0;
		for(File f : dosyalar) {
			// en fazla 4 dosya isle
			numFiles++;
			// Counting before the test lets files one to four through and stops at the fifth.
			if(numFiles > 4)
				break;

			out.writeln(f.getAbsolutePath());
			RRapor r = new RRapor(f);
			// Spell checking and logging are switched off before each preprocessing pass.
			Preprocessor.setSpellChecking(false);
			Preprocessor.setLoggingOn(false);
			new Preprocessor(r).preprocess();
			new AnlamsalIliskilendirici(r).iliskilendir();
			// i == 0: bulgular, i == 1: sonuc
			for(int i = 0; i < 2; ++i) {
				Vector<Cumle> cumleler;
				Vector<NFA<Data>> ruleVec;
				if(i == 1) {
					cumleler = new Vector<Cumle>();
					Vector<Cumle> sonucCumleler;
					sonucCumleler = r.getSonuc().getCumleler();
					// Conclusion sentences are split into pieces by sonucIcinParcala and matched
					// against sonucVec instead of ruleVec.
					for(Cumle c : sonucCumleler) {
						cumleler.addAll(c.sonucIcinParcala());
					}
					ruleVec = Finalizer.sonucVec;
				} else {
					cumleler = r.getBulgular().getCumleler();
					ruleVec = Finalizer.ruleVec;
				}
				for(Cumle c : cumleler) {
					out.writeln((i == 1 ? "Sonuç" : "Bulgular"));
					out.writeln(c.toString());
					out.writeln("[");
					for(MyKelime k : c.getKelimeler()) {
						out.writeln(k.getIcerik() + "\tkok: " + k.getKok() + "\tgovde: " + k.govde()
							+ " sonekDeDaMi:" + k.sonEkDeDaMi() + "\tgovdeHalis: " + k.govdeHalis() + "\ttip: "
							+ k.getKelimeTipi() + "\tsense: " + k.getAnlamtipi() + "\ttamlanan: " + k.tamlananMi());
					}
					out.writeln("]");

					for(NFA<Data> nfa : ruleVec) {
						if(nfa.matches(c)) {
							List<Data> list = nfa.action();
							out.writeln(nfa.getClass().getName());
							out.writeln(list.toString());
							break;
						}
					}
					out.writeln();
				}
			}
			// Flushing after each file keeps finished reports on disk if a later file throws.
			out.flush();
		}
		out.close();
	}

	public static void main(String[] args) throws Exception {
		File outputDirSrc = new File(Lexicon.obtetecDir, "src/obtetec");
		File outputDirZivir = new File("raporlar/rtfler/mamografi");
		File inputDir = new File("/media/D/Belgelerim/Ders/proje/radyoloji rapor/grup4");
		File inputDirBnt = new File("/media/D/Belgelerim/Ders/proje/radyoloji rapor/grup3");
		File inputDirDesktop = new File("/home/kullanici/Desktop");

		cozumleVeYaz(inputDir, "TORAKS_BT_332.txt");

		Lexicon.getInstance().close();
		YuklemLexicon.getInstance().close();
	}

}
