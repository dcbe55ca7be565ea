// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QFont), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.Font;

/** Family and size unset mean the widget's own; point sizes are at 96 dpi (9 pt = Swing's 12 px). */
public class QFont {
	private String family;
	private int pointSize = -1;
	private boolean bold;

	public QFont() {
	}

	static QFont from(Font f) {
		QFont q = new QFont();
		q.family = f.getFamily();
		q.pointSize = Math.round(f.getSize() * 0.75f);
		q.bold = f.isBold();
		return q;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
	}

	Font toAwt(Font base) {
		return new Font(family != null ? family : base.getFamily(), bold ? Font.BOLD : Font.PLAIN,
				pointSize > 0 ? Math.round(pointSize / 0.75f) : base.getSize());
	}
}
