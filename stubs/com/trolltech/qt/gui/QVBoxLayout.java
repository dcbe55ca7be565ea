// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QVBoxLayout), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

public class QVBoxLayout extends QBoxLayout {
	public QVBoxLayout() {
		super(1);
	}
}
