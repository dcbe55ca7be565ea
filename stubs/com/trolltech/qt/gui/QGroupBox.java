// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QGroupBox), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** A JPanel with a titled border. */
public class QGroupBox extends QWidget {
	public QGroupBox(String title) {
		super(new JPanel(new Absolute()), null);
		component.setBorder(BorderFactory.createTitledBorder(title));
	}
}
