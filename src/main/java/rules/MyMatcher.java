/*
 * Base for matchers that hold a pattern and a flag set for empty matchers.
 */
package rules;

public abstract class MyMatcher<T> {
	public final String pattern;
	public final boolean isEmpty;
	public MyMatcher(String s, boolean b) { pattern = s; isEmpty = b; }
	public abstract boolean matches(T k);
}
