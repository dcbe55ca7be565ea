// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QMenuBar), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class QMenuBar extends QWidget {
	QMenuBar() {
		super(new JMenuBar(), null);
	}

	public QMenu addMenu(String title) {
		JMenu menu = new JMenu(title.replace("&", ""));
		int amp = title.indexOf('&');
		if (amp >= 0 && amp + 1 < title.length())
			menu.setMnemonic(KeyEvent.getExtendedKeyCodeForChar(title.charAt(amp + 1)));
		component.add(menu);
		return new QMenu(menu);
	}
}
