/*
 * Declares an empty package-private class with no members.
 */
package sysatro;

class C {
}
