// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QListWidgetItem), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

public class QListWidgetItem {
	private String text = "";

	public QListWidgetItem() {
	}

	public void setText(String text) {
		this.text = text;
	}

	public String text() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
