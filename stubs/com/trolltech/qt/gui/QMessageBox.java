// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QMessageBox), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

/** Modal JOptionPane dialogs; texts with tags show as rich text. */
public class QMessageBox {
	public enum StandardButton {
		NoButton, Ok, Yes, No
	}

	public static class StandardButtons {
		final List<StandardButton> buttons;

		public StandardButtons(StandardButton... buttons) {
			this.buttons = Arrays.asList(buttons);
		}
	}

	private QMessageBox() {
	}

	static Component owner(QWidget parent) {
		return parent == null ? null : parent.frame != null ? parent.frame : parent.component;
	}

	public static void about(QWidget parent, String title, String text) {
		JOptionPane.showMessageDialog(owner(parent), QWidget.rich(text), title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static StandardButton information(QWidget parent, String title, String text) {
		JOptionPane.showMessageDialog(owner(parent), QWidget.rich(text), title, JOptionPane.INFORMATION_MESSAGE);
		return StandardButton.Ok;
	}

	/** The button pressed; closing the dialog counts as No when No is offered. */
	public static StandardButton question(QWidget parent, String title, String text, StandardButtons buttons) {
		Object[] names = buttons.buttons.toArray();
		int r = JOptionPane.showOptionDialog(owner(parent), QWidget.rich(text), title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
		if (r >= 0)
			return buttons.buttons.get(r);
		return buttons.buttons.contains(StandardButton.No) ? StandardButton.No : StandardButton.NoButton;
	}
}
