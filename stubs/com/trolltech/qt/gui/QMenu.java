// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QMenu), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPoint;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/** A JPopupMenu (new QMenu()) or a JMenu (from QMenuBar.addMenu). */
public class QMenu extends QWidget {
	public QMenu() {
		this(new JPopupMenu());
	}

	QMenu(JComponent menu) {
		super(menu, null);
	}

	@Override
	public void addAction(QAction a) {
		component.add(a.checkable ? new JCheckBoxMenuItem(a.action) : new JMenuItem(a.action));
	}

	/** Shows the menu at a point on the screen, over the window of the event being handled (else the one under the point). */
	public void popup(QPoint p) {
		JPopupMenu menu = component instanceof JMenu ? ((JMenu) component).getPopupMenu() : (JPopupMenu) component;
		AWTEvent e = EventQueue.getCurrentEvent();
		Window invoker = e != null && e.getSource() instanceof Component
				? SwingUtilities.getWindowAncestor((Component) e.getSource()) : null;
		for (Window w : Window.getWindows())
			if (invoker == null && w.isShowing() && w.getBounds().contains(p.x(), p.y()))
				invoker = w;
		if (invoker == null || !invoker.isShowing()) {
			menu.setLocation(p.x(), p.y());
			menu.setVisible(true);
			return;
		}
		Point o = invoker.getLocationOnScreen();
		menu.show(invoker, p.x() - o.x, p.y() - o.y);
	}
}
