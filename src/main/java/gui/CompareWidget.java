/*
 * Builds a side-by-side window for one RRapor. The left pane lists the report's bulgular and sonuc
 * entries, numbered from 1. The right pane walks rapor.data, reflects over each record's public
 * fields and prints their values. Problem, region and result values are colour-coded there, and
 * one "Sonuçlar" heading is placed before the first record whose section is "Sonuc".
 */
package gui;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import java.lang.reflect.Field;

import yapi.RRapor;

public class CompareWidget {
	
	RRapor rapor;
	
	public CompareWidget(RRapor r) {
		rapor = r;
	}
	
	/**
	 * Any exception during the build is printed and the partly built widget is still returned.
	 */
	public QWidget prepareCompareWidget() {
		
		QWidget newWidget = new QWidget();
		try {
			boolean sonuclarYazildi = false;
			QFont font = new QFont();
			font.setBold(true);
			QTextEdit formattedBulgular = new QTextEdit(newWidget);
			formattedBulgular.setFont(font);
			formattedBulgular.insertPlainText("Bulgular:\n\n");
			// Index 0 of rapor.data is skipped; only entries from index 1 on are listed.
			for (int i=1;i<rapor.data.size();i++) {
				Class<?> cl = rapor.data.get(i).getClass();
				Field[] fields = cl.getFields();
				for (Field f:fields) {
					// cumleno is an int, so its boxed value is never null and always prints as the
					// line prefix.
					if (f.getName().equals("cumleno")) formattedBulgular.insertPlainText(f.get(rapor.data.get(i)).toString() + " - ");
					// toString on rapor_bolum needs a non-null value; a null here ends the build
					// through the catch block. The flag makes the heading appear only once.
					if (f.getName().equals("rapor_bolum") && f.get(rapor.data.get(i)).toString().equals("Sonuc")){
						if (!sonuclarYazildi) formattedBulgular.insertPlainText("Sonu\u00e7lar:\n\n");
						sonuclarYazildi = true;
					} 
				}
				for (int k=0;k<fields.length;k++) {
					
					// These bookkeeping fields are left out of the printed line.
					if (fields[k].getName().equals("rapor_no")) continue;
					if (fields[k].getName().equals("bulgu_no")) continue;
					if (fields[k].getName().equals("rapor_bolum")) continue;
					if (fields[k].getName().equals("kesinlik")) continue;
					if (fields[k].getName().equals("cumle")) continue;					
					if (fields[k].getName().equals("cumleno")) continue;					

					Object value = fields[k].get(rapor.data.get(i));
					// Null fields print nothing, not even the two-space separator.
					if (value == null) continue;
					// matches takes a regex that must cover the whole name, so "problem" does not
					// also match "problem_niteleyici".
					if (fields[k].getName().matches("problem")) formattedBulgular.setTextColor(QColor.red);
					else if (fields[k].getName().matches("problem_niteleyici")) formattedBulgular.setTextColor(QColor.darkRed);
					else if (fields[k].getName().equals("sonuc")) {
						// For sonuc, "normal", "patent" and "yok" are dark green and "var" is dark
						// red. Any other value keeps the current colour, which is black.
						if (value.toString().matches("normal|patent")) formattedBulgular.setTextColor(QColor.darkGreen);
						else if (value.toString().equals("var")) formattedBulgular.setTextColor(QColor.darkRed);
						else if (value.toString().equals("yok")) formattedBulgular.setTextColor(QColor.darkGreen);
					}
					else if (fields[k].getName().matches("bolge")) formattedBulgular.setTextColor(new QColor(8,8,200));
					else if (fields[k].getName().matches("bolge_niteleyici")) formattedBulgular.setTextColor(new QColor(88,88,200));
					formattedBulgular.insertPlainText(value.toString() + "  ");
					// Resetting to black after each value keeps the next field from inheriting
					// this colour.
					formattedBulgular.setTextColor(QColor.black);
					
				}
				formattedBulgular.insertPlainText("\n\n");	
			}	
			
			QHBoxLayout hLayout = new QHBoxLayout();
			// This is the left pane. It has no parent until the layout is set on newWidget.
			QTextEdit bulgularFullText = new QTextEdit();
			bulgularFullText.setFont(font);
			bulgularFullText.insertPlainText("Bulgular:\n\n");
			for (int i=0;i<rapor.getBulgular().size();i++) {
				bulgularFullText.insertPlainText( (i + 1) + " - ");
				bulgularFullText.insertPlainText( rapor.getBulgular().get(i).toString() + "\n\n");
			}
			bulgularFullText.insertPlainText("\nSonu\u00e7lar:\n\n");
			for (int i=0;i<rapor.getSonuc().size();i++) {
				bulgularFullText.insertPlainText( (i + 1) + " - ");
				bulgularFullText.insertPlainText( rapor.getSonuc().get(i).toString() + "\n\n");
			}
			
			QVBoxLayout solLayout = new QVBoxLayout();
			QVBoxLayout sagLayout = new QVBoxLayout();
			
			QFont baslikFont = new QFont();
			baslikFont.setBold(true);
			baslikFont.setPointSize(16);
			QLabel solLabel = new QLabel("Preprocessed/Original \"Bulgular\"");
			QLabel sagLabel = new QLabel("Extracted \"Bulgular\"");
			solLabel.setFont(baslikFont);
			solLabel.setAlignment(Qt.AlignmentFlag.AlignCenter);
			sagLabel.setFont(baslikFont);
			sagLabel.setAlignment(Qt.AlignmentFlag.AlignCenter);
			
			solLayout.addSpacing(4);
			solLayout.addWidget(solLabel);
			solLayout.addSpacing(8);
			solLayout.addWidget(bulgularFullText);
			
			sagLayout.addSpacing(4);
			sagLayout.addWidget(sagLabel);
			sagLayout.addSpacing(8);
			sagLayout.addWidget(formattedBulgular);
			
			
			hLayout.addLayout(solLayout);
			hLayout.addLayout(sagLayout);
			
			// The window is shown before its title, position and size are set.
			newWidget.setLayout(hLayout);
			newWidget.show();
			newWidget.setWindowTitle("Compare " + rapor.file.getName());
			newWidget.move(100, 20);
			newWidget.resize(1100,700);
			
		} catch (Exception e) { e.printStackTrace(); }

		return newWidget;
	}
}
