/*
 * Translates a term by fetching an online dictionary result page and scraping the rows of its
 * first table. The base address comes from the system property zargan.url, which has a built-in
 * default, and the encoded term is appended to it. Each row pairs a term cell with a translation
 * cell. When either side equals the input exactly, the other side is collected, and the first
 * collected entry is returned.
 */
package arac;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

public class Zargan {
    public static String zarganCevir(String t) throws Exception{
        try {
            // UTF-8 URL encoding keeps spaces and non-ASCII letters intact in the query string.
            String sozcuk = URLEncoder.encode(t, "UTF-8");
            String www = System.getProperty("zargan.url", "http://www.zargan.com/sozluk.asp?Sozcuk=");
            String uri = www + sozcuk;
            BufferedReader in = null;
            String s = new String();
            String temp = null;
            URL url = new URL(uri);
            in = new BufferedReader(new InputStreamReader(url.openConnection().getInputStream()));

            // Lines are joined with no separator, so the page becomes one string and the matching
            // below never sees line breaks.
            while ((temp = in.readLine()) != null) {
                s += temp;
            }
            in.close();
            if (!s.contains("table")) {
                return null;
            }
            // Keeps only the text between the first and second occurrences of "table".
            s = s.split("table")[1];

            // Each piece after a split begins inside one row; a piece lacking either cell class is
            // skipped.
            String[] trs = s.split("<tr");
            String pattern = "";
            String kelime1 = null;
            String tr = null;
            String kelime2 = null;
            int ind = -1;
            Vector<String> ceviriler = new Vector<String>(2);
            
            for (int i = 0; i < trs.length; i++) {
                tr = trs[i];                
                pattern = "<td class=\"fi\">";
                ind = tr.indexOf(pattern);
                if (ind == -1) {
                    continue;
                }                
                ind += pattern.length();
                // Cell text runs up to the next '<'; if none follows, substring throws and the
                // exception reaches the caller.
                int ind_end = tr.indexOf('<', ind);
                kelime1 = tr.substring(ind, ind_end).trim();
                
                pattern = "<td class=\"se\">";
                ind = tr.indexOf(pattern);
                if (ind == -1) {
                    continue;
                }            
                ind += pattern.length();
                
                ind_end = tr.indexOf('<', ind);
                kelime2 = tr.substring(ind, ind_end).trim();
                
                // Rows whose cells are blank after trimming are ignored.
                if(kelime1 == null || kelime2 == null || kelime1.equals("") || kelime2.equals("")){
                    continue;
                }                
                
                // rows mentioning "Roche" are moved to the front
                if(kelime1.equals(t)){
                    if(tr.indexOf("Roche") == -1){
                        ceviriler.add(kelime2);
                    }else{
                        ceviriler.add(0, kelime2);
                    }
                }else if(kelime2.equals(t)){
                    if(tr.indexOf("Roche") == -1){
                        ceviriler.add(kelime1);
                    }else{
                        ceviriler.add(0, kelime1);
                    }
                }
            }
            // Marked rows are inserted at index 0, so the last marked row found comes first; with
            // no marked rows, the first matching row wins.
            return ceviriler.size() > 0 ? ceviriler.elementAt(0) : null;
        } catch (Exception e) {
            // Every exception, including network and parsing failures, is passed to the caller
            // unchanged.
            throw e;           
        }
        
    }
    
    /**
     * Only the final assignment, "parankim", is looked up; any error is printed.
     */
    public static void main(String[] args) {
        String s = "parenkima";
        s = "serebral";
        s = "cerebral";
        s = "parankim";
        try {
            System.out.println((zarganCevir(s)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
