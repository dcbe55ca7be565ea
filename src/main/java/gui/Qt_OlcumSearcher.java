/*
 * Builds the measurement search form and fills a shared results table from a database query.
 * Typing in either line edit is copied into slots 0 and 1 of the caller's string vector by the
 * textEdited handlers. Pressing Search turns each non-empty slot into a key/text Tuple, queries
 * Database and writes one five-column row per Olcum_Bulgusu. Each search also rewires the shared
 * Back button so that it returns to page 3 and empties the table.
 */
package gui;

import arac.zivir.Tuple;

import com.trolltech.qt.core.Qt.AlignmentFlag;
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
import dbase.Olcum_Bulgusu;

import java.util.LinkedList;
import java.util.Vector;

public class Qt_OlcumSearcher 
{
	/**
	 * Vector shared with the caller; index 0 holds the olculen text and index 1 the olcum text,
	 * provided it was empty when passed in.
	 */
	private Vector<String> olcumData;
	private QTableWidget table;
	private QStackedWidget mainStackedWidget;
	private QPushButton backButton;
	
	private QLineEdit olculen,olcum;
	
	public Qt_OlcumSearcher(Vector<String> data,QStackedWidget sw,QTableWidget tb,QPushButton back)
	{
		olcumData=data;
		// Creates the two slots that the handlers overwrite with setElementAt, which would throw
		// on an empty vector.
		for(int i=0;i<2;i++)olcumData.add(new String(""));
		mainStackedWidget=sw;
		table=tb;
		backButton=back;
	}
	
	public QWidget prepareSearchOlcumWidget()
	{	
		QWidget widget = new QWidget();
		widget.setContentsMargins(30,99,30,30);
				
		/////////////// widgets ////////////////
		QLabel baslik = new QLabel("Search Olcum");
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(12);
		baslik.setFont(font);
		baslik.setAlignment(AlignmentFlag.AlignHCenter,AlignmentFlag.AlignTop);
		
		QGroupBox olcumGroupBox = new QGroupBox("Search Olcum");
		olcumGroupBox.setContentsMargins(25,10,25,3);
		
		QLabel olculenLabel;
		QLabel olcumLabel;
		
		olculenLabel = new QLabel("Olculen:");
		olcumLabel = new QLabel("Olcum:");
		
		olculen = new QLineEdit();
		olcum = new QLineEdit();
			
		
		// textEdited fires only for user edits, so programmatic changes such as clear() never
		// reach these handlers.
		olculen.textEdited.connect(this, "getOlculen(String)");
		olcum.textEdited.connect(this, "getOlcum(String)");
		
		QGridLayout gLayout = new QGridLayout();
		gLayout.addWidget(olculenLabel,0,0);
		gLayout.addWidget(olculen,0,1);
		gLayout.addWidget(olcumLabel,0,2);
		gLayout.addWidget(olcum,0,3);
		olcumGroupBox.setLayout(gLayout);
		
		/////////////// buttons ////////////////
		QHBoxLayout h = new QHBoxLayout();
		
		QPushButton button = new QPushButton("Search");
		button.clicked.connect(this,"searchOlcum()");
		button.setMaximumWidth(100);
		button.move(100,0);
		h.addWidget(button);
		
		/////////////// layouts ////////////////
		
		QVBoxLayout vLayout = new QVBoxLayout();
		vLayout.addWidget(baslik);
		vLayout.addSpacing(15);
		vLayout.addWidget(olcumGroupBox);
		vLayout.addSpacing(15);
		vLayout.addLayout(h);
		vLayout.addStretch(1);
		
		widget.setLayout(vLayout); 
		
		return widget;
	}

	/**
	 * Must run after prepareSearchOlcumWidget, which creates the two line edits.
	 */
	public void clear()
	{
		olculen.clear();
		olcum.clear();
		
		// Rebuilds both slots directly because clearing the line edits emits no textEdited; any
		// other entries the caller had are dropped too.
		olcumData.clear();
		for(int i=0;i<2;i++)olcumData.add(new String(""));
	}
	
	@SuppressWarnings("unchecked")
	private void searchOlcum() 
	{	
		mainStackedWidget.setCurrentIndex(4);
		
		LinkedList<String> headers = new LinkedList();
		Qt_gui.resetTable();
		
		headers.add("Rapor No"); 		headers.add("Bulgu No"); 	 	headers.add("Rapor Bolum");
		headers.add("Olculen");	 		headers.add("Olcum"); 
	
		table.setColumnCount(5);
		table.setHorizontalHeaderLabels(headers);
		
		table.setMinimumSize(500,350);
		
		// disconnect() with no arguments drops every earlier receiver, so Back runs only
		// searchByOlcum and handlers from earlier searches do not pile up.
		backButton.clicked.disconnect();
		backButton.clicked.connect(this,"searchByOlcum()");
		
		Vector<Tuple<String,String>> keywords = new Vector<Tuple<String,String>>();
		
		// An empty field adds no criterion: olculen "x" with olcum "" gives just ("olculen","x"),
		// and two empty fields pass an empty vector.
		if (!olcumData.get(0).equals(""))
		{
			Tuple t = new Tuple<String, String>("olculen",""+olcumData.get(0));
			keywords.add(t);
		}
		
		if (!olcumData.get(1).equals(""))
		{
			Tuple t = new Tuple<String, String>("olcum",""+olcumData.get(1));
			keywords.add(t);
		}
		
		Vector<Olcum_Bulgusu> olcum_bulgusu = null;
		
		olcum_bulgusu = Database.getInstance().searchOlcumBulgusu(keywords);
		// On a null result the table stays reset with headers but no rows, and show() is not
		// reached.
		if(olcum_bulgusu==null){System.err.println("No Result !!");return;}
		
		for(int i=0;i<olcum_bulgusu.size();i++){
			table.insertRow(i);
			table.setItem(i,0,new QTableWidgetItem(""+olcum_bulgusu.get(i).rapor_no));
			table.setItem(i,1,new QTableWidgetItem(""+olcum_bulgusu.get(i).bulgu_no));
			table.setItem(i,2,new QTableWidgetItem(olcum_bulgusu.get(i).rapor_bolum));
			table.setItem(i,3,new QTableWidgetItem(olcum_bulgusu.get(i).olculen));
			table.setItem(i,4,new QTableWidgetItem(olcum_bulgusu.get(i).olcum));
		}
		
		table.show();
	}
	
	@SuppressWarnings("unused")
	private void getOlculen(String x)
	{
		olcumData.setElementAt(x,0);
	}
	
	@SuppressWarnings("unused")
	private void getOlcum(String x)
	{
		olcumData.setElementAt(x,1);
	}
	
	@SuppressWarnings("unused")
	private void searchByOlcum()
	{
		mainStackedWidget.setCurrentIndex(3);
		Qt_gui.resetTable();
	}
	
}
