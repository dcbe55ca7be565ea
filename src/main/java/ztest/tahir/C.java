/*
 * Holds one int and returns it, its sum with two more ints, or joined digits, as strings.
 */
package ztest.tahir;

class C {
	int x;
	C() { }
	C(int y) { x = y; }
	int    getX() { return x; }
	String getXplus(int y, int z) { return String.valueOf(x+y+z);
	}
	String concatenate(int... ints) {
		String x = "";
		for (int i = 0; i < ints.length; i++)
			x += ints[i];
		return x;
	}
}
