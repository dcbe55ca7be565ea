// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QToolBar), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/** A JToolBar; its buttons show the action's text (the icons are blank art), and the action's shortcut works in the window. */
public class QToolBar extends QWidget {
	QToolBar(String title) {
		super(new JToolBar(title), null);
	}

	@Override
	public void addAction(QAction a) {
		AbstractButton b = a.checkable ? new JToggleButton(a.action) : new JButton(a.action);
		b.setFocusable(false);
		b.setIcon(null);
		b.setMargin(new Insets(1, 3, 1, 3));
		component.add(b);
		KeyStroke key = (KeyStroke) a.action.getValue(Action.ACCELERATOR_KEY);
		if (key != null) {
			component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(key, a);
			component.getActionMap().put(a, a.action);
		}
	}

	/**
	 * Swing's floatable also lets the bar be dragged out into its own window, which Qt controls
	 * separately through setFloatable.
	 */
	public void setMovable(boolean movable) {
		((JToolBar) component).setFloatable(movable);
	}
}
