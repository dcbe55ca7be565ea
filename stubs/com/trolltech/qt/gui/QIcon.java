// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QIcon), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.image.BufferedImage;

public class QIcon {
	private final BufferedImage image;

	public QIcon(QPixmap pixmap) {
		image = pixmap.image();
	}

	public QIcon(String fileName) {
		this(new QPixmap(fileName));
	}

	BufferedImage image() {
		return image;
	}
}
