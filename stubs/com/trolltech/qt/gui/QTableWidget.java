// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QTableWidget, with QTableView), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/** A read-only JTable of QTableWidgetItems; cellClicked(row, column) on a left click. Columns are 100 wide. */
public class QTableWidget extends QWidget {
	public final Signal2<Integer, Integer> cellClicked = new Signal2<Integer, Integer>();

	private final DefaultTableModel model;
	private final JTable table;

	public QTableWidget(int rows, int columns, QWidget parent) {
		super(scrolled(new JTable()), parent);
		table = (JTable) view();
		model = new DefaultTableModel(rows, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				// Cells can never be edited by the user here, unlike Qt, where a QTableWidgetItem
				// is editable by default.
				return false;
			}
		};
		table.setModel(model);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setColumnCount(columns);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int row = table.rowAtPoint(e.getPoint()), column = table.columnAtPoint(e.getPoint());
				if (row >= 0 && column >= 0 && SwingUtilities.isLeftMouseButton(e))
					cellClicked.emit(row, column);
			}
		});
	}

	@Override
	boolean expands(int axis) {
		return true;
	}

	public void setColumnCount(int columns) {
		model.setColumnCount(columns);
		for (int i = 0; i < columns; i++) {
			TableColumn c = table.getColumnModel().getColumn(i);
			c.setHeaderValue(String.valueOf(i + 1));
			c.setPreferredWidth(100);
		}
	}

	public void setHorizontalHeaderLabels(List<String> labels) {
		for (int i = 0; i < labels.size() && i < model.getColumnCount(); i++)
			table.getColumnModel().getColumn(i).setHeaderValue(labels.get(i));
		table.getTableHeader().repaint();
	}

	public void setColumnWidth(int column, int width) {
		table.getColumnModel().getColumn(column).setPreferredWidth(width);
	}

	public void insertRow(int row) {
		model.insertRow(row, new Object[model.getColumnCount()]);
	}

	public void removeRow(int row) {
		model.removeRow(row);
	}

	public int rowCount() {
		return model.getRowCount();
	}

	public void setItem(int row, int column, QTableWidgetItem item) {
		model.setValueAt(item, row, column);
	}

	public QTableWidgetItem item(int row, int column) {
		return (QTableWidgetItem) model.getValueAt(row, column);
	}
}
