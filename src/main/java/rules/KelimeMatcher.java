/*
 * Matches a word when its getIcerik() text equals the pattern exactly.
 */
package rules;

import yapi.MyKelime;

public class KelimeMatcher extends MyMatcher<MyKelime>{
	public  KelimeMatcher(String s) {
		super(s, false);
	}

	@Override
	public boolean matches(MyKelime k) {
		return k.getIcerik().equals(pattern);
	}
	public KelimeMatcher() {
		super(null, true);
	}
	/**
	 * The empty-edge marker; it never matches a word and is compared by reference.
	 */
	public static final KelimeMatcher E = new KelimeMatcher(){
		public boolean matches(MyKelime k) {
			return false;
		}
	};
}
