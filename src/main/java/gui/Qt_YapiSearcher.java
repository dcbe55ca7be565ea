/*
 * Builds a five-field search form for yapi findings and lists the matches in a results table it
 * shares with the caller. The caller's vector holds one slot per field, updated by slots that each
 * line edit's textEdited signal calls by name. Search runs searchYapi, which switches to page 4,
 * sets eight headed columns and sends each non-empty slot as a column/value pair to
 * Database.searchYapiBulgusu. It then adds one row per result. Back is rewired to searchByYapi,
 * which goes to page 5. prepareSearchYapiWidget must run before clear.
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
import dbase.Yapi_Bulgusu;

import java.util.LinkedList;
import java.util.Vector;

public class Qt_YapiSearcher {

    /**
     * Slots 0 to 4 hold Bolge Nitelik, Bolge, Odak, Sonuc and Kesinlik in that order. The vector
     * is expected to start empty so the seeded strings land on those indices.
     */
    private Vector<String>      yapiData;
    private QTableWidget        table;
    private QStackedWidget      mainStackedWidget;
    private QPushButton         backButton;

    private QLineEdit           bNitelik;
    private QLineEdit           bolge;
    private QLineEdit           odak;
    private QLineEdit           sonuc;
    private QLineEdit           kesinlik;

    public Qt_YapiSearcher(     Vector<String> data,
                                QStackedWidget sw,
                                QTableWidget tb,
                                QPushButton back) {
        yapiData = data;
        // Seeds five empty strings so the get(0) to get(4) reads in searchYapi work even before
        // anything is typed.
        for (int i=0; i<5; i++){
            yapiData.add(new String(""));
        }
        mainStackedWidget = sw;
        table = tb;
        backButton = back;
    }

    public QWidget prepareSearchYapiWidget() {
        QWidget widget = new QWidget();
        widget.setContentsMargins(30, 70, 30, 30);

        QLabel baslik = new QLabel("Search Organ/Bolge");

        QFont font = new QFont();
        font.setBold(true);
        font.setPointSize(12);

        baslik.setFont(font);
        baslik.setAlignment(new Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignHCenter, Qt.AlignmentFlag.AlignTop });

        QGroupBox yapiGroupBox = new QGroupBox("Search Yapi");
        yapiGroupBox.setContentsMargins(25, 10, 25, 3);

        QLabel bNiteleyiciLabel = new QLabel("Bolge Nitelik:");
        QLabel bolgeLabel       = new QLabel("Bolge:");
        QLabel odakLabel        = new QLabel("Odak:");
        QLabel sonucLabel       = new QLabel("Sonuc:");
        QLabel kesinlikLabel    = new QLabel("Kesinlik:");

        // Kept as fields so clear() can empty them; they are null until this method runs.
        bNitelik    = new QLineEdit();
        bolge       = new QLineEdit();
        odak        = new QLineEdit();
        sonuc       = new QLineEdit();
        kesinlik    = new QLineEdit();

        // String-named slots: a renamed setter breaks the link only at run time. textEdited fires
        // on user edits only.
        bNitelik.textEdited.connect(this, "getBNitelik(String)");
        bolge.textEdited.connect(this, "getBolge(String)");
        odak.textEdited.connect(this, "getOdak(String)");
        sonuc.textEdited.connect(this, "getSonuc(String)");
        kesinlik.textEdited.connect(this, "getKesinlik(String)");

        // Two label/field pairs per row, with Kesinlik alone on row 2.
        QGridLayout gLayout = new QGridLayout();
        gLayout.addWidget(bNiteleyiciLabel, 0, 0);
        gLayout.addWidget(bNitelik, 0, 1);
        gLayout.addWidget(bolgeLabel, 0, 2);
        gLayout.addWidget(bolge, 0, 3);
        gLayout.addWidget(odakLabel, 1, 0);
        gLayout.addWidget(odak, 1, 1);
        gLayout.addWidget(sonucLabel, 1, 2);
        gLayout.addWidget(sonuc, 1, 3);
        gLayout.addWidget(kesinlikLabel, 2, 0);
        gLayout.addWidget(kesinlik, 2, 1);

        yapiGroupBox.setLayout(gLayout);

        QHBoxLayout h = new QHBoxLayout();

        QPushButton button = new QPushButton("Search");
        button.clicked.connect(this, "searchYapi()");

        button.setMaximumWidth(100);
        button.move(100, 0);
        h.addWidget(button);

        QVBoxLayout vLayout = new QVBoxLayout();
        vLayout.addWidget(baslik);
        vLayout.addSpacing(15);
        vLayout.addWidget(yapiGroupBox);
        vLayout.addSpacing(15);
        vLayout.addLayout(h);
        vLayout.addStretch(1);

        widget.setLayout(vLayout);
        return widget;
    }

    /**
     * The line edits are cleared and the slots rebuilt by hand, since clearing a QLineEdit does
     * not emit textEdited.
     */
    public void clear() {
        bNitelik.clear();
        bolge.clear();
        odak.clear();
        sonuc.clear();
        kesinlik.clear();
        yapiData.clear();
        for (int i=0; i<5; i++){
            yapiData.add(new String(""));
        }
    }

    private void searchYapi(){
        // No column widths are set here, so the eight columns keep whatever widths the table gives
        // them.
        mainStackedWidget.setCurrentIndex(4);
        LinkedList<String> headers = new LinkedList<String>();
        Qt_gui.resetTable();

        table.setColumnCount(8);
        table.setMinimumSize(500, 350);

        // Drops every existing handler on the shared back button before attaching searchByYapi,
        // leaving one back target.
        backButton.clicked.disconnect();
        backButton.clicked.connect(this, "searchByYapi()");

        // Empty slots are skipped. For example, Odak "abc" alone gives [("odak","abc")], and
        // all-empty fields send an empty vector.
        Vector<Tuple<String, String>> keywords = new Vector<Tuple<String, String>>();
        Tuple t;
        if (!yapiData.get(0).equals("")) {
            t = new Tuple<String, String>("bolge_niteleyici", "" + yapiData.get(0));
            keywords.add(t);
        }
        if (!yapiData.get(1).equals("")) {
            t = new Tuple<String, String>("bolge", "" + yapiData.get(1));
            keywords.add(t);
        }if (!yapiData.get(2).equals("")) {
            t = new Tuple<String, String>("odak", "" + yapiData.get(2));
            keywords.add(t);
        }if (!yapiData.get(3).equals("")) {
            t = new Tuple<String, String>("sonuc", "" + yapiData.get(3));
            keywords.add(t);
        }if (!yapiData.get(4).equals("")) {
            t = new Tuple<String, String>("kesinlik", "" + yapiData.get(4));
            keywords.add(t);
        }

        Vector<Yapi_Bulgusu> yapi_bulgusu = null;

        yapi_bulgusu = Database.getInstance().searchYapiBulgusu(keywords);

        // Headers are set before the null check, so a null result still leaves the eight headed
        // columns, with no rows added and table.show() not called.
        headers.add("Rapor No");
        headers.add("Bulgu No");
        headers.add("Rapor Bolum");
        headers.add("Bolge Nitelik");
        headers.add("Bolge");
        headers.add("Odak");
        headers.add("Sonuc");
        headers.add("Kesinlik");

        table.setHorizontalHeaderLabels(headers);
        
        if (yapi_bulgusu == null) {
            System.err.println("No Result !!");
            return;
        }
        // Results map to rows in order. rapor_no and bulgu_no go through string concatenation, and
        // the other fields are used as they are.
        for (int i=0; i<yapi_bulgusu.size(); i++) {

            table.insertRow(i);

            table.setItem(i, 0,
                          new QTableWidgetItem("" + yapi_bulgusu.get(i).rapor_no));

            table.setItem(i, 1,
                          new QTableWidgetItem("" + yapi_bulgusu.get(i).bulgu_no));

            table.setItem(i, 2,
                          new QTableWidgetItem(yapi_bulgusu.get(i).rapor_bolum));

            table.setItem(i, 3,
                          new QTableWidgetItem(yapi_bulgusu.get(i).bolge_niteleyici));

            table.setItem(i, 4,
                          new QTableWidgetItem(yapi_bulgusu.get(i).bolge));

            table.setItem(i, 5,
                          new QTableWidgetItem(yapi_bulgusu.get(i).odak));

            table.setItem(i, 6,
                          new QTableWidgetItem(yapi_bulgusu.get(i).sonuc));

            table.setItem(i, 7,
                          new QTableWidgetItem(yapi_bulgusu.get(i).kesinlik));
        }
        table.show();
    }

    @SuppressWarnings("unused")
    private void getBNitelik(String x) {
        yapiData.setElementAt(x, 0);
    }

    @SuppressWarnings("unused")
    private void getBolge(String x) {
        yapiData.setElementAt(x, 1);
    }

    @SuppressWarnings("unused")
    private void getOdak(String x) {
        yapiData.setElementAt(x, 2);
    }

    @SuppressWarnings("unused")
    private void getSonuc(String x) {
        yapiData.setElementAt(x, 3);
    }

    @SuppressWarnings("unused")
    private void getKesinlik(String x) {
        yapiData.setElementAt(x, 4);
    }

    @SuppressWarnings("unused")
    private void searchByYapi(){
        mainStackedWidget.setCurrentIndex(5);
        Qt_gui.resetTable();
    }
}
