// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QPushButton, with QAbstractButton), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/** A JButton; a click emits clicked(false). */
public class QPushButton extends QWidget {
	public final Signal1<Boolean> clicked = new Signal1<Boolean>();

	public QPushButton() {
		this("");
	}

	public QPushButton(String text) {
		super(new JButton(text), null);
		((JButton) component).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clicked.emit(false);
			}
		});
	}

	@Override
	boolean fixedHeight() {
		return true;
	}

	public void setIcon(QIcon icon) {
		((JButton) component).setIcon(icon.image() == null ? null : new ImageIcon(icon.image()));
	}
}
