// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QStackedWidget), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** A JPanel with a CardLayout; the first page added is current. */
public class QStackedWidget extends QWidget {
	private final CardLayout cards = new CardLayout();
	private final List<QWidget> pages = new ArrayList<QWidget>();

	public QStackedWidget() {
		super(new JPanel(), null);
		component.setLayout(cards);
	}

	@Override
	boolean expands(int axis) {
		for (QWidget page : pages)
			if (page.expands(axis))
				return true;
		return false;
	}

	public int addWidget(QWidget page) {
		pages.add(page);
		component.add(page.component, String.valueOf(pages.size() - 1));
		component.revalidate();
		return pages.size() - 1;
	}

	public int count() {
		return pages.size();
	}

	public void setCurrentIndex(int index) {
		cards.show(component, String.valueOf(index));
	}
}
