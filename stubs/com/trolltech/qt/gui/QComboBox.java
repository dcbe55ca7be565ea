// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QComboBox), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/** A JComboBox; currentStringChanged is emitted whenever the current item changes. */
public class QComboBox extends QWidget {
	public final Signal1<String> currentStringChanged = new Signal1<String>();
	private final JComboBox<String> box;

	@SuppressWarnings("unchecked")
	public QComboBox() {
		super(new JComboBox<String>(), null);
		box = (JComboBox<String>) component;
		box.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					currentStringChanged.emit((String) e.getItem());
			}
		});
	}

	@Override
	boolean fixedHeight() {
		return true;
	}

	public void addItem(String text) {
		box.addItem(text);
	}

	public String currentText() {
		Object item = box.getSelectedItem();
		return item == null ? "" : item.toString();
	}
}
