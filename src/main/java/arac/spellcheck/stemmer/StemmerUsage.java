/*
 * Runs a stemmer over words: main stems one word directly, then builds a StemmerUsage whose single
 * reused stemmer turns an array of words into a list of results and prints them. Each word needs
 * setCurrent, stem and getCurrent in that order, because the instance holds the current word
 * between calls.
 */
package arac.spellcheck.stemmer;

import java.util.ArrayList;

/********************************************************************/
/*Örnek bir kullanım												*/
/********************************************************************/

public class StemmerUsage {
	private  turkishStemmer myStemmer;
	
	public StemmerUsage(){
		myStemmer = new turkishStemmer();
		
	}
	
	public static void main(String[] args) {
	        turkishStemmer stemmer=new turkishStemmer();
			stemmer.setCurrent("kalelerimizdeki");
			if (stemmer.stem()){
				String result=stemmer.getCurrent();
				System.out.println(result);
			} 
			
			System.out.println("---------------------");
			StemmerUsage usage=new StemmerUsage();
			usage.deneme();
		}
		
		/**
		 * Returns getCurrent whatever stem returned, whereas main prints only when stem returns
		 * true.
		 */
		public String findStemOfWord(String input){
			myStemmer.setCurrent(input);
			myStemmer.stem();
			return myStemmer.getCurrent();
		}
		
		public ArrayList stemmsOfList(String[] input){
			ArrayList<String> returnList=new ArrayList<String>();
			for(int i=0;i<input.length;i++){
				System.out.println(input[i]);
				returnList.add(findStemOfWord(input[i]));
			}
			return returnList;
		}
		
		public void deneme(){
			String[] list={"interiorunda","kalelerimizdeki","hemisferdeki"};
			ArrayList<String> prnt=stemmsOfList(list);
			System.out.println("aaaaaaaaaaaaaaaa");
			for(int i=0;i<prnt.size();i++){
				System.out.println(prnt.get(i));
			}
		}
	
}
