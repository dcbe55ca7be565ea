// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QBoxLayout), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

public class QBoxLayout extends QLayout {
	QBoxLayout(int axis) {
		super(axis);
	}

	public void addLayout(QLayout layout) {
		Item it = new Item();
		it.l = layout;
		add(it, next(1), next(0));
	}

	public void addSpacing(int size) {
		Item it = new Item();
		it.space = size;
		add(it, next(1), next(0));
	}

	public void addStretch(int stretch) {
		Item it = new Item();
		it.stretch = stretch;
		add(it, next(1), next(0));
	}
}
