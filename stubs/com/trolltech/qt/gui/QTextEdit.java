// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QTextEdit), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * A JTextPane with a text cursor: find selects the next match (case-insensitive) after the cursor, cut removes the
 * selection, insertPlainText inserts at the cursor in the current colour and font, which setTextColor/setCurrentFont
 * set and moving the cursor resets. Text is plain.
 */
public class QTextEdit extends QWidget {
	private final JTextPane pane;
	private SimpleAttributeSet format = new SimpleAttributeSet();

	public QTextEdit() {
		this(null);
	}

	public QTextEdit(QWidget parent) {
		this("", parent);
	}

	public QTextEdit(String text, QWidget parent) {
		super(scrolled(new JTextPane()), parent);
		pane = (JTextPane) view();
		((DefaultCaret) pane.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
		setDefaultFont(pane.getFont());
		setPlainText(text);
	}

	@Override
	boolean expands(int axis) {
		return true;
	}

	private StyledDocument doc() {
		return pane.getStyledDocument();
	}

	private void setDefaultFont(Font f) {
		javax.swing.text.Style s = pane.getStyle(StyleContext.DEFAULT_STYLE);
		StyleConstants.setFontFamily(s, f.getFamily());
		StyleConstants.setFontSize(s, f.getSize());
		StyleConstants.setBold(s, f.isBold());
	}

	@Override
	public void setFont(QFont font) {
		super.setFont(font);
		setDefaultFont(pane.getFont());
	}

	public void setText(String text) {
		setPlainText(text);
	}

	public void setPlainText(String text) {
		try {
			doc().remove(0, doc().getLength());
			doc().insertString(0, text == null ? "" : text, null);
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
		moveCursor(QTextCursor.MoveOperation.Start);
	}

	public String toPlainText() {
		try {
			return doc().getText(0, doc().getLength());
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void insertPlainText(String text) {
		int at = pane.getSelectionStart();
		try {
			doc().remove(at, pane.getSelectionEnd() - at);
			doc().insertString(at, text, format.copyAttributes());
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
		pane.setCaretPosition(at + text.length());
	}

	public void setTextColor(QColor color) {
		StyleConstants.setForeground(format, color.color);
	}

	public void setCurrentFont(QFont font) {
		Font f = font.toAwt(pane.getFont());
		StyleConstants.setFontFamily(format, f.getFamily());
		StyleConstants.setFontSize(format, f.getSize());
		StyleConstants.setBold(format, f.isBold());
	}

	public void moveCursor(QTextCursor.MoveOperation op) {
		pane.setCaretPosition(0);
		format = new SimpleAttributeSet();
	}

	/** Selects the next match after the cursor and takes its format; false (cursor kept) when there is none. */
	public boolean find(String text) {
		String all = toPlainText();
		for (int i = pane.getSelectionEnd(); text.length() > 0 && i + text.length() <= all.length(); i++)
			if (all.regionMatches(true, i, text, 0, text.length())) {
				pane.setCaretPosition(i);
				pane.moveCaretPosition(i + text.length());
				AttributeSet a = doc().getCharacterElement(i).getAttributes();
				format = new SimpleAttributeSet(a);
				return true;
			}
		return false;
	}

	public void cut() {
		pane.cut();
	}
}
