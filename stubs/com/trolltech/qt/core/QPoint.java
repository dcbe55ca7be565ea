// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.core.QPoint), not the real library: only the members ObteTec calls.
package com.trolltech.qt.core;

public class QPoint {
	private int x, y;

	public QPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int x() {
		return x;
	}

	public int y() {
		return y;
	}

	/** Adds p to this point (operator+=) and returns this point. */
	public QPoint add(QPoint p) {
		x += p.x;
		y += p.y;
		return this;
	}
}
