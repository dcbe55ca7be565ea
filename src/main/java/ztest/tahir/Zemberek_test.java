/*
 * Declares an empty public class that has no fields or methods.
 */
package ztest.tahir;

public class Zemberek_test {
}
