// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QListWidget, with QAbstractItemView), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QModelIndex;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A JList. currentItemChanged(current, previous) is emitted when the current item changes, by the user (any mouse
 * button) or by setCurrentRow; addItem changes nothing. clicked on a left click, activated on a double click or Enter.
 */
public class QListWidget extends QWidget {
	public final Signal2<QListWidgetItem, QListWidgetItem> currentItemChanged = new Signal2<QListWidgetItem, QListWidgetItem>();
	public final Signal1<QModelIndex> activated = new Signal1<QModelIndex>();
	public final Signal1<QModelIndex> clicked = new Signal1<QModelIndex>();

	private final DefaultListModel<QListWidgetItem> model = new DefaultListModel<QListWidgetItem>();
	private final JList<QListWidgetItem> list;
	private QListWidgetItem current;

	@SuppressWarnings("unchecked")
	public QListWidget(QWidget parent) {
		super(scrolled(new JList<QListWidgetItem>()), parent);
		list = (JList<QListWidgetItem>) view();
		list.setModel(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				setCurrentRow(list.getSelectedIndex());
			}
		});
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				int row = rowAt(e);
				if (row >= 0 && !SwingUtilities.isLeftMouseButton(e))
					setCurrentRow(row);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				int row = rowAt(e);
				if (row < 0 || !SwingUtilities.isLeftMouseButton(e))
					return;
				clicked.emit(new QModelIndex(row, 0));
				if (e.getClickCount() == 2)
					activated.emit(new QModelIndex(row, 0));
			}
		});
		list.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "activate");
		list.getActionMap().put("activate", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (list.getSelectedIndex() >= 0)
					activated.emit(new QModelIndex(list.getSelectedIndex(), 0));
			}
		});
	}

	private int rowAt(MouseEvent e) {
		int row = list.locationToIndex(e.getPoint());
		return row >= 0 && list.getCellBounds(row, row).contains(e.getPoint()) ? row : -1;
	}

	@Override
	boolean expands(int axis) {
		return true;
	}

	public void addItem(QListWidgetItem item) {
		model.addElement(item);
	}

	public void addItem(String text) {
		QListWidgetItem item = new QListWidgetItem();
		item.setText(text);
		addItem(item);
	}

	public int count() {
		return model.size();
	}

	public int row(QListWidgetItem item) {
		return model.indexOf(item);
	}

	/** Makes the row current (none for an invalid row) and emits currentItemChanged if that changed it. */
	public void setCurrentRow(int row) {
		QListWidgetItem item = row >= 0 && row < model.size() ? model.get(row) : null, previous = current;
		if (item == current)
			return;
		current = item;
		if (item == null)
			list.clearSelection();
		else
			list.setSelectedIndex(row);
		currentItemChanged.emit(item, previous);
	}
}
