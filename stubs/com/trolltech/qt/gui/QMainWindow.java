// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QMainWindow), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/** Tool bars at the top, the central widget in the middle, the status bar at the foot; the menu bar on the frame. */
public class QMainWindow extends QWidget {
	private final JPanel toolBars = new JPanel(new GridLayout(0, 1));
	private QWidget central;
	private QMenuBar menuBar;
	private QStatusBar statusBar;

	public QMainWindow() {
		super(new JPanel(new BorderLayout()), null);
		component.add(toolBars, BorderLayout.NORTH);
	}

	@Override
	void windowCreated(JFrame f) {
		if (menuBar != null)
			f.setJMenuBar((JMenuBar) menuBar.component);
	}

	public void setCentralWidget(QWidget w) {
		if (central != null)
			component.remove(central.component);
		central = w;
		component.add(w.component, BorderLayout.CENTER);
		component.revalidate();
	}

	public QMenuBar menuBar() {
		if (menuBar == null) {
			menuBar = new QMenuBar();
			if (frame != null)
				windowCreated(frame);
		}
		return menuBar;
	}

	public QStatusBar statusBar() {
		if (statusBar == null) {
			statusBar = new QStatusBar();
			component.add(statusBar.component, BorderLayout.SOUTH);
		}
		return statusBar;
	}

	public QToolBar addToolBar(String title) {
		QToolBar t = new QToolBar(title);
		toolBars.add(t.component);
		return t;
	}
}
