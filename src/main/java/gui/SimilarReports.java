/*
 * Builds a window that lists reports by ID with their titles, and opens a report's full text when
 * a row is clicked. The constructor stores the ID list. prepareSimilarWidget fills a two-column
 * table from that list. The table's cellClicked signal then drives tableRowSelected, which stores
 * the clicked ID in selectedTableRaporId before displayReport reads it back to fetch the text.
 */
package gui;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QTableWidget;
import com.trolltech.qt.gui.QTableWidgetItem;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import dbase.Database;
import dbase.Rapor;

import java.util.LinkedList;
import java.util.Vector;

public class SimilarReports {

	int raporId;
	Vector<String> reportIDs;
	QTableWidget table;
	int selectedTableRaporId=1;
	public SimilarReports(Vector<String> raporIds) {
		reportIDs = raporIds;
	}

	public QWidget prepareSimilarWidget() {
		QWidget newWidget = new QWidget();
		try {
			QVBoxLayout vLayout = new QVBoxLayout();

			QFont baslikFont = new QFont();
			baslikFont.setBold(true);
			baslikFont.setPointSize(12);

			QFont textFont = new QFont();
			textFont.setBold(true);

			QLabel label = new QLabel("Similar Reports for RaporID " + raporId);
			label.setFont(baslikFont);
			label.setAlignment(new Qt.AlignmentFlag[] {
					Qt.AlignmentFlag.AlignHCenter, Qt.AlignmentFlag.AlignTop });

			table = new QTableWidget(0, 0, newWidget);
			// Qt Jambi resolves the slot by name and signature at runtime, so renaming
			// tableRowSelected or changing its parameters breaks the connection without a compile
			// error.
			table.cellClicked.connect(this, "tableRowSelected(int,int)");
			table.setColumnCount(2);
			table.setMinimumSize(500, 350);

			LinkedList<String> headers = new LinkedList<String>();
		
			headers.add("Rapor No");
			headers.add("Baslik");			
			table.setHorizontalHeaderLabels(headers);

			for (int i = 0; i < reportIDs.size(); i++) {
				System.out.println("SimilarReports:: " + reportIDs.get(i));
				table.insertRow(i);
				table.setItem(i, 0, new QTableWidgetItem(reportIDs.get(i)));
				// Only the first match's title is shown; an empty result makes get(0) throw, and
				// the catch below then returns the widget without its layout.
				Vector<Rapor>tmp=Database.getInstance().searchRaporSummary(reportIDs.get(i));
				String baslik=tmp.get(0).baslik;
				table.setItem(i, 1, new QTableWidgetItem(baslik));
			}

			// Add things to main layout
			vLayout.addWidget(label);
			vLayout.addWidget(table);

			newWidget.setLayout(vLayout);
			newWidget.show();
			newWidget.setWindowTitle("Summary");
			newWidget.move(600, 30);
			newWidget.resize(600, 500);
			return newWidget;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return newWidget;
	}

	private void tableRowSelected(int row, int col) {
		QTableWidgetItem item=table.item(row, 0);
		// A click in any column reads the ID from column 0; text that is not an integer throws
		// NumberFormatException.
		selectedTableRaporId= new Integer(item.text());
		displayReport();
	}

	private void displayReport() {
		QWidget widget = new QWidget();
		QVBoxLayout vLayout = new QVBoxLayout();
		QTextEdit report = new QTextEdit(widget);
		report.setText(Database.getInstance().getRaporText(selectedTableRaporId));
	
		vLayout.addWidget(report);
		widget.setLayout(vLayout);
		widget.resize(700, 600);
		widget.move(55, 50);
		widget.show();
		
	}
	
}
