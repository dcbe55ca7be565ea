/*
 * Provides a six-field report search form and runs the search into a table that lives on a page of
 * a shared stacked widget. The constructor appends one empty slot per field to the caller's
 * vector. Each line edit's textEdited signal calls a matching get method that overwrites its slot,
 * so the vector holds the latest typed values. Pressing Search runs searchRapor, which turns the
 * non-empty slots into column-name/value pairs, queries the database and sets seven column headers
 * on the table.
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
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import dbase.Database;
import dbase.Yapi_Bulgusu;

import java.util.LinkedList;
import java.util.Vector;

public class Soner_Qt_RaporSearcher {
	
	private Vector<String> raporData;
	private QTableWidget table;
	private QStackedWidget mainStackedWidget;
	
	public Soner_Qt_RaporSearcher(Vector<String> data,QStackedWidget sw, QTableWidget tb){
		// The handlers write slots 0 to 5 with setElementAt, which throws unless the vector
		// already has at least six elements, so these appends must run before any field is edited.
		raporData=data;
		// one slot per search field
		for(int i=0;i<6;i++)raporData.add(new String(""));
		mainStackedWidget=sw;
		table=tb;
	}
	
	/**
	 * The form's widgets are created anew on each call, but all of them write into the same
	 * raporData slots.
	 */
	public QWidget prepareSearchRaporWidget(){
		QWidget widget = new QWidget();
		widget.setContentsMargins(30, 70, 30, 30);
		
		QLabel baslik = new QLabel("Search Rapor");
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(12);
		baslik.setFont(font);
		baslik.setAlignment(new Qt.AlignmentFlag[] {
				Qt.AlignmentFlag.AlignHCenter, Qt.AlignmentFlag.AlignTop });
		
		QGroupBox raporGroupBox = new QGroupBox("Search Rapor");
		raporGroupBox.setContentsMargins(25, 10, 25, 3);
		
		
		
		QLabel baslikLabel = new QLabel("Baslik:");
		QLabel k_bilgiLabel = new QLabel("Klinik Bilgi:");
		QLabel tarihLabel = new QLabel("Tarih:");		
		QLabel doktorLabel = new QLabel("Doktor:");		
		QLabel hastaLabel = new QLabel("Hasta:");		
		QLabel k_tarihLabel = new QLabel("Kars. Tarihi:");	
			

		QLineEdit baslk=new QLineEdit();
		QLineEdit k_bilgi=new QLineEdit();
		QLineEdit tarih=new QLineEdit();
		QLineEdit doktor = new QLineEdit();
		QLineEdit hasta = new QLineEdit();
		QLineEdit k_tarih = new QLineEdit();
		
		// textEdited fires only on user edits, not on programmatic setText, and the slot strings
		// must match the private method names and signatures exactly because they are resolved at
		// runtime.
		baslk.textEdited.connect(this,"getBaslik(String)");
		k_bilgi.textEdited.connect(this,"getK_Bilgi(String)");
		tarih.textEdited.connect(this,"getTarih(String)");
		doktor.textEdited.connect(this,"getDoktor(String)");
		hasta.textEdited.connect(this,"getHasta(String)");
		k_tarih.textEdited.connect(this,"getK_Tarih(String)");
		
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
		gLayout.addWidget(k_tarihLabel, 2, 2);
		gLayout.addWidget(k_tarih, 2, 3);
		
		raporGroupBox.setLayout(gLayout);
		
		QHBoxLayout h=new QHBoxLayout();
		
		QPushButton button=new QPushButton("Search");
		button.clicked.connect(this,"searchRapor()");
		button.setMaximumWidth(100);
		button.move(100, 0);		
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
	
	private void searchRapor(){
		
		mainStackedWidget.setCurrentIndex(4);

		LinkedList<String> headers = new LinkedList<String>();
		table.setColumnCount(7);
		table.setMinimumSize(500, 350);
		
		// Keywords keep a fixed field order and skip empty fields; for example, Baslik "abc" and
		// Hasta "x" with the rest blank give [("baslik","abc"), ("hasta","x")], and an all-blank
		// form gives an empty list.
		Vector<Tuple<String, String>> keywords=new Vector<Tuple<String,String>>();
		
		if(!raporData.get(0).equals(""))
		{
			Tuple<String, String>t=new Tuple<String, String>("baslik", ""+raporData.get(0));
			keywords.add(t);
		}
		if(!raporData.get(1).equals(""))
		{
			Tuple<String, String>t=new Tuple<String, String>("klinik_bilgi", ""+raporData.get(1));
			keywords.add(t);
		}
		if(!raporData.get(2).equals(""))
		{
			Tuple<String, String>t=new Tuple<String, String>("tarih", ""+raporData.get(2));
			keywords.add(t);
		}
		if(!raporData.get(3).equals(""))
		{
			Tuple<String, String>t=new Tuple<String, String>("doktor", ""+raporData.get(3));
			keywords.add(t);
		}
		if(!raporData.get(4).equals(""))
		{
			Tuple<String, String>t=new Tuple<String, String>("hasta", ""+raporData.get(4));
			keywords.add(t);
		}
		if(!raporData.get(5).equals(""))
		{
			Tuple<String, String>t=new Tuple<String, String>("karsilastirma_tarih", ""+raporData.get(5));
			keywords.add(t);
		}
		
		
		Database database=new Database();
		database.searchYapiBulgusu(keywords);
		Vector<Yapi_Bulgusu> yapi_bulgusu=database.searchYapiBulgusu(keywords);
		
		
		// The seven headers match the column count set above: the report number followed by the
		// six search fields in form order.
		headers.add("Rapor No");
		headers.add("Baslik");
		headers.add("Klinik Bilgi");
		headers.add("Tarih");
		headers.add("Doktor");
		headers.add("Hasta");
		headers.add("Kars. Tarih");
		
		table.setHorizontalHeaderLabels(headers);
		
		for (int i=0;i<yapi_bulgusu.size();i++){
			
		}
		
		table.show();

	}
	
	/**
	 * Each get method stores the field's full current text in its slot, so clearing a field resets
	 * that slot to an empty string and searchRapor then omits it; the text is also printed to
	 * standard output.
	 */
	private void getBaslik(String x){
		raporData.setElementAt(x, 0);
		System.out.println(x);
	}
	private void getK_Bilgi(String x){
		raporData.setElementAt(x, 1);
		System.out.println(x);
	}
	private void getTarih(String x){
		raporData.setElementAt(x, 2);
		System.out.println(x);
	}
	private void getDoktor(String x){
		raporData.setElementAt(x, 3);
		System.out.println(x);
	}
	private void getHasta(String x){
		raporData.setElementAt(x, 4);
		System.out.println(x);
	}
	private void getK_Tarih(String x){
		raporData.setElementAt(x, 5);
		System.out.println(x);
	}
	
	

}
