// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QHBoxLayout), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

public class QHBoxLayout extends QBoxLayout {
	public QHBoxLayout() {
		super(0);
	}
}
