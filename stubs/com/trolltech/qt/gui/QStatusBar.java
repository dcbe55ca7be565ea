// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QStatusBar), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.Timer;

/** A JLabel at the foot of the main window. */
public class QStatusBar extends QWidget {
	private final JLabel label;

	QStatusBar() {
		super(new JLabel(" "), null);
		label = (JLabel) component;
		label.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
	}

	public void showMessage(String message) {
		label.setText(message == null || message.isEmpty() ? " " : message);
	}

	/** Shows the message for timeout milliseconds. */
	public void showMessage(final String message, int timeout) {
		showMessage(message);
		Timer t = new Timer(timeout, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (label.getText().equals(message))
					showMessage("");
			}
		});
		t.setRepeats(false);
		t.start();
	}
}
