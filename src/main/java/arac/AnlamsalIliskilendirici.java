/*
 * Assigns a meaning type, and sometimes a word type, to each word of a report's sentences.
 * iliskilendir walks the findings section, then the conclusion section, and hands each sentence to
 * iliskilendirCumle. That method tries the predicate lexicon for the last word, then the noun
 * lexicon, then suffix rules, each step only while no meaning is set. Both lexicons are shared
 * static singletons.
 */
package arac;

import anlam.IsimAnlamTipi;

import java.util.List;

import lexicon.Lexeme;
import lexicon.Lexicon;
import lexicon.YuklemLexeme;
import lexicon.YuklemLexicon;

import net.zemberek.yapi.KelimeTipi;

import yapi.Cumle;
import yapi.MyKelime;
import yapi.RRapor;
import yapi.Yuklem;

public class AnlamsalIliskilendirici {
	private RRapor rapor;

	public AnlamsalIliskilendirici(RRapor r) {
		rapor = r;
	}
	
	private final static Lexicon lexicon = Lexicon.getInstance();

	private final static YuklemLexicon yuklemLexicon = YuklemLexicon.getInstance();

	public static void iliskilendirCumle(Cumle cumle, String kisim) {
		List<MyKelime> kelimeler = cumle.getKelimeler();
		for (int i = 0; i < kelimeler.size(); i++) {
			MyKelime k = kelimeler.get(i);
	
			String govde = k.govde();
			
			// cümlenin son kelimesi veritabaninda yer alan bir yüklemse ona göre bir anlam atanir.
			if (i == kelimeler.size() - 1) {
				// Full content is tried first, then the stem; only the first predicate entry is
				// used, and it also gives the word a Yuklem built from its medical meaning type
				// and polarity.
				List<YuklemLexeme> ylexes = yuklemLexicon.get(k.getIcerik());
				if (ylexes.size() == 0)
					ylexes = yuklemLexicon.get(k.govde());
				if (ylexes.size() > 0) {
					YuklemLexeme ylex = ylexes.get(0);
					k.setAnlamtipi(ylex.getAnlamtipi());
					k.yuklem = new Yuklem(ylex.getMedikalanlamtipi(), ylex.getPolarity());
				}
			}

			// anlam bulunamadiysa sözlükte kok, gövde ve base gövde ile sirayla aranir.
			if (k.anlamtipi == null) {
				// A meaning set by the predicate step above skips this whole noun lookup and the
				// suffix rules.
				List<Lexeme> lexes = lexicon.getTurkce(k.getKok());
				if (lexes.size() == 0) lexes = lexicon.getTurkce(govde);
				if (lexes.size() == 0) lexes = lexicon.getTurkce(k.baseGovde());
				if (lexes.size() > 0) {
					// Every lexeme found is applied in list order, so with plain setters the last
					// entry's meaning wins, and a null pos keeps the earlier word type.
					for (Lexeme lex : lexes) {
						k.setAnlamtipi(lex.getAnlamtipi());
						if (lex.pos != null)
							k.setKelimeTipi(lex.pos);
					}
				}

				// "ik" ya da "al" ile biten ama bu sonlarla biten kelimeler sifat sayilmaz.
				String bitmemeli[] = new String[]{"lik","kik","kemik","kanal","normal"};
                                
				String sonkelime = null;
				int l = 2;
				// hala anlam yoksa önce base gövde, sonra base kelimenin sonekleri incelenir.
				while (l-- > 0  && k.anlamtipi==null) {
					sonkelime = l==1 ? k.baseGovde() : k.getBase();
					// Example: a word ending in kemik ends in ik but is on the list, so it stays
					// untyped; one ending in jik becomes an adjective with meaning Problem.
					if (sonkelime.endsWith("ik") || sonkelime.endsWith("al"))
					{
						boolean normalibirkelimemi = false;
						for(int j=0; j<bitmemeli.length;j++)
							if(sonkelime.endsWith(bitmemeli[j]))
							{
								normalibirkelimemi = true;
								break;
							}
						if(!normalibirkelimemi)
						{
							k.setKelimeTipi(KelimeTipi.SIFAT);
							if(sonkelime.endsWith("jik"))
							k.setAnlamtipi(IsimAnlamTipi.Problem);
							else
							k.setAnlamtipi(IsimAnlamTipi.Body_Part);
						}

					}
					else if (sonkelime.endsWith("ma") || sonkelime.endsWith("me") || sonkelime.endsWith("mali")
							|| sonkelime.endsWith("pati") || sonkelime.endsWith("mani")) {
						k.setKelimeTipi(KelimeTipi.ISIM);
						k.setAnlamtipi(IsimAnlamTipi.Hastalik);
					}
					else if(sonkelime.contains("yap"+"ı"))
					{
						k.setKelimeTipi(KelimeTipi.ISIM);
						k.setAnlamtipi(IsimAnlamTipi.Body_Part);
					}
					else if(sonkelime.endsWith("syon"))
					{
						k.setAnlamtipi(IsimAnlamTipi.Islem);
						k.setKelimeTipi(KelimeTipi.ISIM);
					}
				}
			} 
		}
	}

	public void iliskilendir() {
		for (Cumle cumle : rapor.getBulgular().getCumleler()) {
			iliskilendirCumle(cumle, "bulgular");
		}
		for (Cumle cumle : rapor.getSonuc().getCumleler()) {
			iliskilendirCumle(cumle, "sonuc");
		}
	}
}
