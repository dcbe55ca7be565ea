// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QLabel), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** A JLabel; text with tags shows as rich text. */
public class QLabel extends QWidget {
	private final JLabel label;

	public QLabel() {
		this("");
	}

	public QLabel(String text) {
		super(new JLabel(rich(text)), null);
		label = (JLabel) component;
	}

	public void setPixmap(QPixmap pixmap) {
		label.setText(null);
		label.setIcon(pixmap.image() == null ? null : new ImageIcon(pixmap.image()));
	}

	public void setAlignment(Qt.AlignmentFlag... flags) {
		int h = SwingConstants.LEADING, v = SwingConstants.CENTER;
		for (Qt.AlignmentFlag f : flags) {
			if (f != Qt.AlignmentFlag.AlignTop)
				h = SwingConstants.CENTER;
			if (f == Qt.AlignmentFlag.AlignTop)
				v = SwingConstants.TOP;
		}
		label.setHorizontalAlignment(h);
		label.setVerticalAlignment(v);
	}
}
