/*
 * Reads field x of C(10) and calls getX and getXplus through reflection, printing 10, 10 and
 * "1110" (10 + 100 + 1000).
 */
package ztest.tahir;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Test {
	public static void main(String[] args) throws Exception {
		C c = new C(10);
		@SuppressWarnings("rawtypes")
		Class cl = C.class;
		// No setAccessible call is needed, because Test shares C's package and these members are
		// package-private.
		Field xField = cl.getDeclaredField("x");
		Object xValue = xField.get(c);
		System.out.println(xValue);
		Method xgetMethod = cl.getDeclaredMethod("getX");
		xValue = xgetMethod.invoke(c);
		System.out.println(xValue);
		Method xm = cl.getDeclaredMethod("getXplus", int.class, int.class);
		xValue = xm.invoke(c, 100, 1000);
		System.out.println(xValue);
	}
}
