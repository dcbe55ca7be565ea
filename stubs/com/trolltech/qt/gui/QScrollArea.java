// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QScrollArea), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A JScrollPane; the widget keeps its size hint and sits top-left, or centred with AlignCenter. */
public class QScrollArea extends QWidget {
	private final JPanel holder = new JPanel(new GridBagLayout());
	private QWidget widget;
	private int anchor = GridBagConstraints.NORTHWEST;

	public QScrollArea() {
		super(new JScrollPane(), null);
		((JScrollPane) component).setViewportView(holder);
	}

	@Override
	boolean expands(int axis) {
		return true;
	}

	public void setWidget(QWidget w) {
		widget = w;
		place();
	}

	public void setAlignment(Qt.AlignmentFlag... flags) {
		anchor = Arrays.asList(flags).contains(Qt.AlignmentFlag.AlignCenter) ? GridBagConstraints.CENTER
				: GridBagConstraints.NORTH;
		place();
	}

	private void place() {
		holder.removeAll();
		if (widget != null)
			holder.add(widget.component, new GridBagConstraints(0, 0, 1, 1, 1, 1, anchor, GridBagConstraints.NONE,
					new java.awt.Insets(0, 0, 0, 0), 0, 0));
		holder.revalidate();
	}
}
