/*
 * Search form for reports. Five line edits write their text into fixed slots of raporData. The
 * Search button turns every non-empty slot into a (column, value) keyword and queries Database. It
 * then switches the shared stacked widget to page 4, fills the shared table with the results and
 * re-points the shared back button.
 */
package gui;

import arac.zivir.Tuple;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QStackedWidget;
import com.trolltech.qt.gui.QTableWidget;
import com.trolltech.qt.gui.QTableWidgetItem;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import dbase.Database;
import dbase.Rapor;

import java.util.LinkedList;
import java.util.Vector;

public class QT_RaporSearcher {

	/**
	 * Slots: 0 baslik, 1 klinik_bilgi, 2 tarih, 3 doktor, 4 hasta, 5 karsilastirma_tarih. This is
	 * the caller's vector, not a copy.
	 */
	private Vector<String> raporData;
	private QTableWidget table;
	private QStackedWidget mainStackedWidget;
	private QPushButton backButton; 
	private QLineEdit baslk,k_bilgi,tarih,doktor,hasta;
	
	public QT_RaporSearcher(Vector<String> data,QStackedWidget sw, QTableWidget tb, QPushButton back) {
		raporData = data;
		// Six empty strings are appended to the passed vector. It must start empty, or slot 0 will
		// not line up with baslik.
		for (int i=0;i<6;i++) raporData.add(new String(""));
		mainStackedWidget = sw;
		table = tb;
		backButton = back;
	}
	
	/**
	 * Only five edits are built, so slot 5 stays "" unless something else sets it.
	 */
	public QWidget prepareSearchRaporWidget() {
		
		QWidget widget = new QWidget();
		widget.setContentsMargins(30, 70, 30, 30);
		
		QLabel baslik = new QLabel("Search Rapor");
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(12);
		baslik.setFont(font);
		baslik.setAlignment( Qt.AlignmentFlag.AlignHCenter , Qt.AlignmentFlag.AlignTop);
		
		QGroupBox raporGroupBox = new QGroupBox("Search Rapor");
		raporGroupBox.setContentsMargins(25, 10, 25, 3);
		
		QLabel baslikLabel = new QLabel("Baslik:");
		QLabel k_bilgiLabel = new QLabel("Klinik Bilgi:");
		QLabel tarihLabel = new QLabel("Tarih:");
		QLabel doktorLabel = new QLabel("Doktor:");
		QLabel hastaLabel = new QLabel("Hasta:");
		
		// Each edit sends its full current text to a getter-named slot on every keystroke.
		baslk = new QLineEdit();baslk.textEdited.connect(this, "getBaslik(String)");
		k_bilgi = new QLineEdit();k_bilgi.textEdited.connect(this, "getK_Bilgi(String)");
		tarih = new QLineEdit();tarih.textEdited.connect(this, "getTarih(String)");
		doktor = new QLineEdit();doktor.textEdited.connect(this, "getDoktor(String)");
		hasta = new QLineEdit();hasta.textEdited.connect(this, "getHasta(String)");
		
		QGridLayout gLayout = new QGridLayout();
		gLayout.addWidget(baslikLabel, 0, 0);
		gLayout.addWidget(baslk, 0, 1);
		gLayout.addWidget(k_bilgiLabel, 0, 2);
		gLayout.addWidget(k_bilgi, 0, 3);
		gLayout.addWidget(tarihLabel, 1, 0);
		gLayout.addWidget(tarih, 1, 1);
		gLayout.addWidget(doktorLabel, 1, 2);
		gLayout.addWidget(doktor, 1, 3);
		gLayout.addWidget(hastaLabel, 2, 0);
		gLayout.addWidget(hasta, 2, 1);

		raporGroupBox.setLayout(gLayout);
		
		QHBoxLayout h = new QHBoxLayout();
		QPushButton button = new QPushButton("Search");
		button.clicked.connect(this,"searchRapor()");
		button.setMaximumWidth(100);
		button.move(100,0);
		h.addWidget(button);
		
		QVBoxLayout vLayout = new QVBoxLayout();
		vLayout.addWidget(baslik);
		vLayout.addSpacing(15);
		vLayout.addWidget(raporGroupBox);
		vLayout.addSpacing(15);
		vLayout.addLayout(h);
		vLayout.addStretch(1);
		
		widget.setLayout(vLayout);
		
		return widget;
	}
	
	/**
	 * Both the visible edits and all six slots are reset, so the next search starts with no
	 * keywords.
	 */
	public void clear() {
		
		baslk.clear();
		k_bilgi.clear();
		tarih.clear();
		doktor.clear();
		hasta.clear();
		
		raporData.clear();
		for (int i=0;i<6;i++) raporData.add(new String(""));		
	}
	
	/**
	 * The table is reset and given seven columns before querying. The result rows use a column
	 * order different from the slot order: tarih goes in column 5, after hasta.
	 */
	@SuppressWarnings("unused")
	private void searchRapor() {
		
		mainStackedWidget.setCurrentIndex(4);
		
		Qt_gui.resetTable();
		
		table.setColumnCount(7);
		table.setMinimumSize(500,350);
		
		LinkedList<String> headers = new LinkedList<String>();
		headers.add("Rapor No");
		headers.add("Baslik");
		headers.add("Klinik Bilgi");
		headers.add("Doktor");
		headers.add("Hasta");
		headers.add("Tarih");
		headers.add("Kars. Tarih");
		
		table.setHorizontalHeaderLabels(headers);
		
		// All earlier handlers are removed, so back runs only searchByRapor while this result page
		// is shown.
		backButton.clicked.disconnect();
		backButton.clicked.connect(this,"searchByRapor()");
		
		// Example: with slot 0 = "BT" and slot 4 = "abc", keywords is [("baslik","BT"),
		// ("hasta","abc")]. With all slots empty, the list is empty.
		Vector<Tuple<String,String>> keywords = new Vector<Tuple<String,String>>();
		Tuple t;
		if (!raporData.get(0).equals("")) {
			t = new Tuple("baslik", "" + raporData.get(0));
			keywords.add(t);
		}
		if (!raporData.get(1).equals("")) {
			t = new Tuple("klinik_bilgi", "" + raporData.get(1));
			keywords.add(t);
		}
		if (!raporData.get(2).equals("")) {
			t = new Tuple("tarih", "" + raporData.get(2));
			keywords.add(t);
		}
		if (!raporData.get(3).equals("")) {
			t = new Tuple("doktor", "" + raporData.get(3));
			keywords.add(t);
		}
		if (!raporData.get(4).equals("")) {
			t = new Tuple("hasta", "" + raporData.get(4));
			keywords.add(t);
		}
		if (!raporData.get(5).equals("")) {
			t = new Tuple("karsilastirma_tarih", "" + raporData.get(5));
			keywords.add(t);
		}
		
		Vector<Rapor> rapor = null;
		rapor = Database.getInstance().searchRapor(keywords);
		// On null the table is left reset, with headers but no rows, and not explicitly shown.
		if (rapor == null) { System.err.println("No Result !!"); return; }
		
		for (int i=0;i<rapor.size();i++) {
			table.insertRow(i);
			// rapor_no and the two dates are concatenated with "", so a null date shows as the
			// text "null".
			table.setItem(i,0,new QTableWidgetItem(rapor.get(i).rapor_no + ""));
			table.setItem(i,1,new QTableWidgetItem(rapor.get(i).baslik));
			table.setItem(i,2,new QTableWidgetItem(rapor.get(i).klinik_bilgi));
			table.setItem(i,3,new QTableWidgetItem(rapor.get(i).doktor));
			table.setItem(i,4,new QTableWidgetItem(rapor.get(i).hasta));
			table.setItem(i,5,new QTableWidgetItem(rapor.get(i).tarih + ""));
			table.setItem(i,6,new QTableWidgetItem(rapor.get(i).karsilastirma_tarih + ""));
		}
		
		System.out.println("Bulunan sonuc sayısı" + rapor.size());
		table.show();
	}
	
	/**
	 * Each setter overwrites its slot and echoes the text to stdout.
	 */
	private void getBaslik(String x) { raporData.setElementAt(x, 0); System.out.println(x); }
	private void getK_Bilgi(String x) { raporData.setElementAt(x, 1); System.out.println(x); }
	private void getTarih(String x) { raporData.setElementAt(x, 2); System.out.println(x); }
	private void getDoktor(String x) { raporData.setElementAt(x, 3); System.out.println(x); }
	private void getHasta(String x) { raporData.setElementAt(x, 4);	System.out.println(x); }
	
	/**
	 * Back from the results switches to page 7 and clears the table again.
	 */
	@SuppressWarnings("unused")
	private void searchByRapor() {
		mainStackedWidget.setCurrentIndex(7);
		Qt_gui.resetTable();
	}
	
}
