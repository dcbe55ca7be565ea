// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QPixmap), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** An image read from a file (relative to the working directory; '\' taken as '/'); null when the file can't be read. */
public class QPixmap {
	private BufferedImage image;

	public QPixmap(String fileName) {
		File f = new File(fileName.replace('\\', '/'));
		try {
			// Only a plain file on disk is read here, unlike Qt, whose QPixmap also loads Qt
			// resource paths that begin with ':'.
			image = f.isFile() ? ImageIO.read(f) : null;
		} catch (IOException e) {
			image = null;
		}
	}

	BufferedImage image() {
		return image;
	}
}
