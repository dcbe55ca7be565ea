// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QAction), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/** A Swing Action shared by the menu items and tool buttons made from it; triggering emits triggered(checked). */
public class QAction extends QObject {
	public final Signal1<Boolean> triggered = new Signal1<Boolean>();
	boolean checkable;

	final Action action = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			triggered.emit(Boolean.TRUE.equals(getValue(Action.SELECTED_KEY)));
		}
	};

	public QAction(String text, QObject parent) {
		int amp = text.indexOf('&');
		action.putValue(Action.NAME, text.replace("&", ""));
		if (amp >= 0 && amp + 1 < text.length())
			action.putValue(Action.MNEMONIC_KEY, KeyEvent.getExtendedKeyCodeForChar(text.charAt(amp + 1)));
		action.putValue(Action.SHORT_DESCRIPTION, text.replace("&", ""));
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
		action.putValue(Action.SELECTED_KEY, checkable ? Boolean.FALSE : null);
	}

	public void setChecked(boolean checked) {
		if (checkable)
			action.putValue(Action.SELECTED_KEY, checked);
	}

	public void setEnabled(boolean enabled) {
		action.setEnabled(enabled);
	}

	public void setIcon(QIcon icon) {
		action.putValue(Action.SMALL_ICON, icon.image() == null ? null : new ImageIcon(icon.image()));
	}

	/** "Ctrl+N" style key sequences. */
	public void setShortcut(String shortcut) {
		int plus = shortcut.lastIndexOf('+');
		action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				shortcut.substring(0, plus + 1).toLowerCase().replace('+', ' ') + shortcut.substring(plus + 1).toUpperCase()));
	}

	public void setStatusTip(String tip) {
	}

	public void setToolTip(String tip) {
		action.putValue(Action.SHORT_DESCRIPTION, QWidget.rich(tip));
	}
}
