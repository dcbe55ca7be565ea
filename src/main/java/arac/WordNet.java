/*
 * Classifies English words by looking them up in a WordNet dictionary through JWNL and mapping
 * them onto the project's IsimAnlamTipi categories and Pos tags. A static initializer loads the
 * dictionary once from file_properties.xml and fills two shared maps that link chosen root synsets
 * to categories, and the instance methods read these maps and the shared Dictionary. The noun
 * lookups start from a word's senses and climb hypernym links one level at a time until a synset
 * in a map is hit. The adjective lookup first follows derivation pointers from each sense and then
 * reuses the same climb on the targets. getPos reports a single part of speech or an ambiguity
 * marker.
 */
package arac;

import anlam.IsimAnlamTipi;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.IndexWordSet;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.Pointer;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.dictionary.Dictionary;

import yapi.Pos;

public class WordNet {    
    /**
     * Shared dictionary, set once in the static block; if initialization throws before this
     * assignment it stays null.
     */
    static Dictionary dic;
    /**
     * Root synsets mapped to noun categories, with several roots allowed per category: for example
     * bodily fluid sense 1, water sense 5 and body waste sense 1 all map to Sivi.
     */
    static HashMap<Synset,IsimAnlamTipi> isimMap;
    /**
     * Holds only the first sense of "organ" and is read only by organMi.
     */
    static HashMap<Synset,IsimAnlamTipi> organMap;
    
    
    static{
        // All setup shares one try, so an exception at any step, such as a phrase missing from the
        // dictionary, is only printed and every put after that step is skipped, leaving the maps
        // partly filled.
        try {
            // JWNL has to be initialized with its properties file before Dictionary.getInstance is
            // called.
            JWNL.initialize(new FileInputStream("file_properties.xml"));
            dic = Dictionary.getInstance();
            isimMap = new HashMap<Synset, IsimAnlamTipi>();
            organMap = new HashMap<Synset, IsimAnlamTipi>();
            
            // The sense number chooses which meaning of the word becomes the root, so only
            // hypernym chains that reach that exact synset match.
            organMap.put(dic.lookupIndexWord(POS.NOUN, "organ").getSense(1), IsimAnlamTipi.Organ);
            
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "organ").getSense(1), IsimAnlamTipi.Organ);
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "body part").getSense(1), IsimAnlamTipi.Body_Part);
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "tissue").getSense(1), IsimAnlamTipi.Tissue);
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "animal material").getSense(1), IsimAnlamTipi.Animal_Material );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "bodily fluid").getSense(1), IsimAnlamTipi.Sivi );
            // Only the fifth sense of "water" is a root, so chains that reach water through its
            // other senses do not match this entry.
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "water").getSense(5), IsimAnlamTipi.Sivi );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "body waste").getSense(1), IsimAnlamTipi.Sivi );

            isimMap.put(dic.lookupIndexWord(POS.NOUN, "disease").getSense(1), IsimAnlamTipi.Hastalik );            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "mental illness").getSense(1), IsimAnlamTipi.Hastalik );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "malady").getSense(2), IsimAnlamTipi.Problem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "pathology").getSense(2), IsimAnlamTipi.Problem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "injury").getSense(1), IsimAnlamTipi.Problem );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "abnormality").getSense(1), IsimAnlamTipi.Problem );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "symptom").getSense(1), IsimAnlamTipi.Problem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "difficulty").getSense(3), IsimAnlamTipi.Problem );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "allergen").getSense(1), IsimAnlamTipi.Problem );
                        
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "procedure").getSense(1), IsimAnlamTipi.Islem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "diagnosis").getSense(1), IsimAnlamTipi.Islem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "tomography").getSense(1), IsimAnlamTipi.Islem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "radiogram").getSense(2), IsimAnlamTipi.Islem );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "physical process").getSense(1), IsimAnlamTipi.Islem );
            // Four senses of "process" are roots, all mapped to Islem, so a chain reaching any one
            // of them yields Islem.
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "process").getSense(1), IsimAnlamTipi.Islem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "process").getSense(2), IsimAnlamTipi.Islem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "process").getSense(3), IsimAnlamTipi.Islem );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "process").getSense(4), IsimAnlamTipi.Islem );
            
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "treatment").getSense(1), IsimAnlamTipi.Tedavi );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "drug").getSense(1), IsimAnlamTipi.Ilac );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "device").getSense(1), IsimAnlamTipi.Aygit );
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "suggestion").getSense(1), IsimAnlamTipi.Oneri );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "suggestion").getSense(2), IsimAnlamTipi.Oneri );
            
            
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "time").getSense(3), IsimAnlamTipi.Zaman );
            isimMap.put(dic.lookupIndexWord(POS.NOUN, "duration").getSense(1), IsimAnlamTipi.Zaman );
            
            
        } catch (Exception e) {
            e.printStackTrace();
        } 
        
    }
    
    
    /**
     * Console helpers used by main.
     */
    public static void echo(Object s){
        System.out.println(s);
    }
    
    public static void echo(){
        System.out.println();
    }

    /**
     * Looks the word up under every part of speech. It returns null when the word is unknown or
     * has no valid part of speech, and Pos.ambiguous when more than one applies, such as a word
     * listed as both noun and verb. Otherwise it returns the single matching Pos. A JWNLException
     * is printed and gives null.
     */
    public Pos getPos(String word) {
        try {                        
            IndexWordSet wds = dic.lookupAllIndexWords(word);                    
            if(wds == null){
                return null;
            }            
            Set<POS> posset = wds.getValidPOSSet();                        
            if(posset == null || (posset != null && posset.size() ==0)){
                return null;
            }                        
            if(posset.size() > 1){
                return Pos.ambiguous;
            }            
            // The set holds exactly one element here; a value other than the four listed falls
            // through to the final null.
            POS ep = posset.iterator().next();
            if(ep == POS.NOUN){
                return Pos.isim;
            }else if(ep == POS.ADJECTIVE){
                return Pos.sifat;
            }else if(ep == POS.ADVERB){
                return Pos.zarf;
            }else if(ep == POS.VERB){
                return Pos.fiil;
            }
        } catch (JWNLException e) {
            e.printStackTrace();
        }   
        return null;
    }
    
    public Vector<IndexWord> getIndexWordsForVector(Vector<String> t){
        
        return null;
    }
    


    /**
     * Returns the lowercased first lemma of the organMap synset reached from any noun sense of s,
     * or null. Because organMap holds a single synset, any non-null result is that synset's first
     * lemma. Any exception is printed and gives null.
     */
    public String organMi(String s){
        try {
            IndexWord iw = dic.getIndexWord(POS.NOUN, s);
            if(iw == null){
                return null;
            }
            
            Synset[] senses = iw.getSenses();
                        
            // climb the hypernym levels until a synset in organMap is reached
            Synset[] senses_old = new Synset[0];
            // Each pass checks a whole level before moving up; the loop ends when the next level
            // comes out empty, meaning no synset at the current level had a hypernym.
            while(senses.length != 0 && !senses_old.equals(senses)){
                for(int i=0;i<senses.length;i++){
                    IsimAnlamTipi isimAnlam = organMap.get(senses[i]);
                    
                    if(isimAnlam != null){
                        return senses[i].getWord(0).getLemma().toLowerCase();
                    }
                }
                
                // The next level collects the hypernyms of every synset at this level. Duplicates
                // are kept, so a synset reachable by two paths is checked twice.
                Vector<Synset> vec = new Vector<Synset>();
                for (int i = 0; i < senses.length; i++) {
                    Synset syn = senses[i];
                    Pointer[] pointers = syn.getPointers(PointerType.HYPERNYM);
                    
                    // A synset with no hypernym pointers adds nothing to the next level.
                    if(pointers == null || (pointers != null && pointers.length == 0)){                        
                    }else{
                        for (int j = 0; j < pointers.length; j++) {
                            vec.add(pointers[j].getTargetSynset());
                        }
                    }                    
                }
                // senses_old keeps the level just searched before senses is replaced.
                senses_old = senses;
                senses = new Synset[vec.size()];
                vec.toArray(senses);                
            }
            
            
        } catch (Exception ex) {
            
            ex.printStackTrace();
        }        
        return null;
    }
    
    /**
     * Finds the category of the nearest root above the given synsets. Levels are searched in
     * order, so a root found one level up beats one found two levels up whatever order the puts
     * ran in; within a level, array order decides. Example: if a sense's direct hypernym is a key
     * of isimMap, the first pass finds nothing and the second pass returns that key's category. A
     * null or empty array gives null.
     */
    public IsimAnlamTipi getIsimAnlam(Synset[] senses) throws JWNLException{
        if(senses == null){
            return null;
        }
        Synset[] senses_old = new Synset[0];
        IsimAnlamTipi isimAnlam= null;

        // climb the hypernym levels until a synset in isimMap is reached
        while(senses.length != 0 && !senses_old.equals(senses)){
            for(int i=0;i<senses.length;i++){
                isimAnlam = isimMap.get(senses[i]);                
                if(isimAnlam != null){
                    return isimAnlam;
                }
            }            
            
            Vector<Synset> vec = new Vector<Synset>();
            for (int i = 0; i < senses.length; i++) {
                Synset syn = senses[i];
                Pointer[] pointers = syn.getPointers(PointerType.HYPERNYM);
                
                if(pointers == null || (pointers != null && pointers.length == 0)){                        
                }else{
                    for (int j = 0; j < pointers.length; j++) {
                        vec.add(pointers[j].getTargetSynset());
                    }
                }                    
            }
            senses_old = senses;
            senses = new Synset[vec.size()];
            vec.toArray(senses);                
        }                
        return null;

    }
    

    /**
     * Classifies s as a noun only; words not in the noun index give null, and a JWNLException is
     * printed and also gives null.
     */
    public IsimAnlamTipi getIsimAnlam(String s){
        try {
            IndexWord iw = dic.getIndexWord(POS.NOUN, s);
            if(iw == null){
                return null;
            }                        
            Synset[] senses = iw.getSenses();            
            return getIsimAnlam(senses);
        } catch (JWNLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * For each adjective sense in order, gathers the targets of its NOMINALIZATION and DERIVED
     * pointers and classifies them with the hypernym climb. The first sense whose targets yield a
     * category wins. A sense with no such pointers gives an empty array, which yields null, so the
     * next sense is tried.
     */
    public IsimAnlamTipi getIliskiselSifatAnlam(String s){
        IsimAnlamTipi sifatAnlam= null;
        try {
            IndexWord iw = dic.getIndexWord(POS.ADJECTIVE, s);
            if(iw == null){
                return null;
            }
            Synset[] senses = iw.getSenses();            
            for(int i=0;i<senses.length;i++){
                Synset syn = senses[i];
                Pointer[] ps = syn.getPointers();
                Vector<Synset> vecss = new Vector<Synset>();
                for(int j=0;j<ps.length;j++){
                    Pointer p = ps[j];
                    if(p.getType() == PointerType.NOMINALIZATION ||
                            p.getType() == PointerType.DERIVED){
                        vecss.add(p.getTargetSynset());
                    }
                }
                
                Synset[] ss = new Synset[vecss.size()];
                vecss.toArray(ss);
                sifatAnlam = getIsimAnlam(ss);
                if(sifatAnlam != null){
                    return sifatAnlam;
                }
            }            
        } catch (JWNLException e) {
            e.printStackTrace();
        }
        return sifatAnlam;
    }
    
    
    /**
     * Only the value word holds when getIsimAnlam is called, the last assignment before that call,
     * is classified and printed.
     */
    public static void main(String[] args) {
        WordNet wn = new WordNet();
        String word="resection";word="sclerosis";word="hemorrhage";word="sequela";word="atrophy";
        word="intensity";word="resonance";word="clear";word="prominent";word="normal";word="shift";
        word="craniotomy";word="x-ray";word="x ray";word="bilateral_symmetry";word="pericardium";
        word="perculation";word="calcification";word="infiltration";
    
        echo(wn.getIsimAnlam(word));
        word="focus";word="focal";
;
    }
}
