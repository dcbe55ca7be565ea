/*
 * Declares the int constants x and y, implicitly static and final, plus one void method.
 */
package sysatro;

interface Inter {
    int x = 11;
    int y = 22;

    void lalala();
}
