// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QTableWidgetItem), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

public class QTableWidgetItem {
	private final String text;

	public QTableWidgetItem(String text) {
		this.text = text == null ? "" : text;
	}

	public String text() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
