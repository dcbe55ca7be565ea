// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QTabWidget), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A JTabbedPane; currentChanged(index) on every change of the current tab, by the user or by setCurrentIndex. */
public class QTabWidget extends QWidget {
	public final Signal1<Integer> currentChanged = new Signal1<Integer>();
	private final JTabbedPane tabs;

	public QTabWidget() {
		super(new JTabbedPane(), null);
		tabs = (JTabbedPane) component;
		tabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		tabs.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				currentChanged.emit(tabs.getSelectedIndex());
			}
		});
	}

	@Override
	boolean expands(int axis) {
		return true;
	}

	public int addTab(QWidget page, String label) {
		tabs.addTab(label, page.component);
		return tabs.getTabCount() - 1;
	}

	public void setCurrentIndex(int index) {
		if (index >= 0 && index < tabs.getTabCount())
			tabs.setSelectedIndex(index);
	}
}
