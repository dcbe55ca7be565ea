// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QColor), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.Color;

public class QColor {
	public static final QColor black = new QColor(0, 0, 0);
	public static final QColor red = new QColor(255, 0, 0);
	public static final QColor blue = new QColor(0, 0, 255);
	public static final QColor darkRed = new QColor(128, 0, 0);
	public static final QColor darkGreen = new QColor(0, 128, 0);
	public static final QColor darkBlue = new QColor(0, 0, 128);
	public static final QColor gray = new QColor(160, 160, 164);

	final Color color;

	public QColor(int r, int g, int b) {
		color = new Color(r, g, b);
	}
}
