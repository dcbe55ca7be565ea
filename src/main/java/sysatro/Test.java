/*
 * Entry point that creates a two-valued target feature and constructs an SVMLearner with a null
 * instance list. Constructing it also runs SVMLearner's static native-library loading. The
 * remaining statements only create a clone feature and some objects.
 */
package sysatro;

import java.math.BigInteger;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

public class Test {

	int y;
	protected int x;

	public static void echo(Object o) {
		System.out.println(o);
	}
	
	public static void main(String[] args) {
		Object[] values = {"value1","value2"};
		Feature target = Feature.createFeature("target",values);
		Vector<Instance> instances = null;
		SVMLearner svm = new SVMLearner(target,instances);
		target.cloneFeature("clone");
		BigInteger.valueOf(1234);
		Stack<Object> stack = new Stack<Object>();
		Properties ps = new Properties();
		C c = new C();
	}
	
}
