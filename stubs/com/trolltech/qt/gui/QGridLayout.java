// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QGridLayout), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

public class QGridLayout extends QLayout {
	public QGridLayout() {
		super(-1);
	}

	public void addWidget(QWidget w, int row, int column) {
		Item it = new Item();
		it.w = w;
		add(it, row, column);
	}
}
