/*
 * Turns an analysed report into database records using rule automata loaded once at class load.
 * Rules from every entry under the finalizer rules folder except CVS, sources and sonuc go into
 * ruleVec; sonucVec starts with those and then gets the sonuc folder's rules.
 * databaseTablolariniOlusturVeDon matches findings sentences against ruleVec and split conclusion
 * sentences against sonucVec.
 */
package arac;

import dbase.Data;
import dbase.Rapor;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.Vector;

import lexicon.AbstractLexicon;

import rules.NFA;
import rules.RuleBase;

import yapi.Cumle;
import yapi.RRapor;

public class Finalizer
{
	private static RuleBase rb = new RuleBase();
	public static Vector<NFA<Data>> ruleVec = new Vector<NFA<Data>>();
	public static Vector<NFA<Data>> sonucVec = new Vector<NFA<Data>>();
	static File obtetecDir = AbstractLexicon.obtetecDir;
	static
	{
		try
		{
			// If the folder is missing, listFiles returns null and the loop throws; the exception
			// is printed and the lists keep whatever was loaded.
			File[] dirs = new File(obtetecDir, "bin/rules/finalizerRules").listFiles(
					new FilenameFilter() {

						@Override
						public boolean accept(File dir, String name) {
							if (name.equals("CVS") || name.equals("sources") || name.equals("sonuc"))
								return false;
							else return true;
						}
				
					});
			for (int i = 0; i < dirs.length; i++)
			{
				rb.loadRuleBinaries(ruleVec, dirs[i], null);
			} 
			sonucVec.addAll(ruleVec);
			rb.loadRuleBinaries(sonucVec, new File (obtetecDir, "bin/rules/finalizerRules/sonuc"), null);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public static Vector<Data> databaseTablolariniOlusturVeDon(RRapor r)
	{
		System.err.println("Finalizer basladi");
		Vector<Data> datas = new Vector<Data>();
		
		Rapor rapor = new Rapor();
		rapor.setFields(r.getRaporInfoForDB());
		datas.add(rapor);
		
		try
		{
			System.err.println(ruleVec.size());
			int cno = 1;
			for (Cumle c: r.getBulgular().getCumleler())
			{
				for (NFA<Data> nfa: ruleVec)
				{
					// Only the first matching rule acts on a sentence, so vector order decides
					// priority.
					if (nfa.matches(c))
					{
						List<Data> act = nfa.action();
						for (Data d: act)
						{
							// Each record needs a public rapor_bolum field; getField throws
							// otherwise, which ends processing and returns the records gathered so
							// far.
							d.getClass().getField("rapor_bolum").set(d, "Bulgular");
							d.setCumleCumleNo(c, cno);
						}
						datas.addAll(act);
						break;
					}
				}
				// Counts every sentence from 1, matched or not.
				cno++;
			}
			
			Vector<Cumle> sonucCumleler = new Vector<Cumle>();
			for (Cumle c: r.getSonuc().getCumleler())
			{
				// Conclusion sentences are numbered after splitting, so one source sentence can
				// take several numbers.
				sonucCumleler.addAll(c.sonucIcinParcala());
			}
		
			cno = 1;
			for (Cumle c: sonucCumleler)
			{
				for (NFA<Data> nfa: sonucVec)
				{
					if (nfa.matches(c))
					{
						List<Data> act = nfa.action();
						for (Data d: act)
						{
							d.getClass().getField("rapor_bolum").set(d, "Sonuc");
							d.setCumleCumleNo(c, cno);
						}
						datas.addAll(act);
						break;
					}
				}
				cno++;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		System.err.println("Finalizer bitti");
		return datas;
	}
	
}
