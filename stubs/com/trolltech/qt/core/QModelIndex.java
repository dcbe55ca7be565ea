// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.core.QModelIndex), not the real library: only what the item views' signals carry.
package com.trolltech.qt.core;

public class QModelIndex {
	private final int row, column;

	public QModelIndex(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int row() {
		return row;
	}

	public int column() {
		return column;
	}
}
