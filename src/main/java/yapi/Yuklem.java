/*
 * Holds an IsimAnlamTipi value with a polarity flag, both given to the constructor.
 */
package yapi;

import anlam.IsimAnlamTipi;

public class Yuklem {
	IsimAnlamTipi medikalAnlam;
	boolean polarity;

	public Yuklem(IsimAnlamTipi medikal, boolean pol) {
		this.medikalAnlam = medikal;
		this.polarity = pol;
	}

}
