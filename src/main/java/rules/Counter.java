package rules;

//mutable int holder that can be shared and updated by callees
public class Counter {
	int x;
	Counter(){x = 0;}
	Counter(int val){x=val;}
	public void setVal(int x) {
		this.x = x;
	}
	public int getVal() {
		return x;
	}
	/**
	 * There is no overflow check; the value wraps past Integer.MAX_VALUE.
	 */
	public void increment(){ x++; }
	public void decrement(){ x--; }
}
