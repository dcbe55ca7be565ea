// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QFileDialog), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.io.File;

import javax.swing.JFileChooser;

public class QFileDialog {
	private QFileDialog() {
	}

	/** A modal open dialog starting in the working directory; the chosen path, or "" when cancelled. */
	public static String getOpenFileName(QWidget parent) {
		JFileChooser chooser = new JFileChooser(new File(System.getProperty("user.dir")));
		if (chooser.showOpenDialog(QMessageBox.owner(parent)) != JFileChooser.APPROVE_OPTION)
			return "";
		return chooser.getSelectedFile().getPath();
	}
}
