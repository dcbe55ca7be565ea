// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QLineEdit), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** A JTextField; textEdited is emitted for the user's edits only, not for setText/clear. */
public class QLineEdit extends QWidget {
	public final Signal1<String> textEdited = new Signal1<String>();
	private final JTextField field;
	private boolean quiet;

	public QLineEdit() {
		this("");
	}

	public QLineEdit(String text) {
		super(new JTextField(text, 10), null);
		field = (JTextField) component;
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				edited();
			}

			public void removeUpdate(DocumentEvent e) {
				edited();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	private void edited() {
		if (!quiet)
			textEdited.emit(field.getText());
	}

	@Override
	boolean fixedHeight() {
		return true;
	}

	@Override
	boolean expands(int axis) {
		return axis == 0;
	}

	public String text() {
		return field.getText();
	}

	public void clear() {
		quiet = true;
		try {
			field.setText("");
		} finally {
			quiet = false;
		}
	}
}
