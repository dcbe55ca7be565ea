/*
 * Starts the program by passing control to Qt_gui's main with null arguments.
 */
package obtetec;

import gui.Qt_gui;

public class Obtetec {
	public static void main(String[] args) {
		Qt_gui.main(null);
	}
}
