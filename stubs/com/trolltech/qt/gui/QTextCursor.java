// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QTextCursor), not the real library: only the enum ObteTec uses.
package com.trolltech.qt.gui;

public class QTextCursor {
	public enum MoveOperation {
		Start
	}
}
