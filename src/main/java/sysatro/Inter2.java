/*
 * Declares a single method that maps an int to an int.
 */
package sysatro;

interface Inter2 {
    int lalala(int number);
}
