/*
 * Builds a seven-field search form for problem findings and shows the matches in a results table
 * it shares with the caller. The caller supplies a string vector, a stacked widget, the table and
 * a back button. The vector holds one slot per field, and slots that each line edit's textEdited
 * signal calls by name keep it current. Pressing Search runs searchProblem, which switches to page
 * 4 and sends every non-empty slot as a column/value pair to Database.searchProblemBulgusu. It
 * fills one table row per result and rewires Back to searchByProblem. prepareSearchProblemWidget
 * must run before clear, which uses the line edits it creates.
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
import dbase.Problem_Bulgusu;

import java.util.LinkedList;
import java.util.Vector;

public class Qt_ProblemSearcher {

    /**
     * Shared with the caller. Slots 0 to 6 hold, in order, the Bolge Nitelik, Bolge, Problem
     * Nitelik, Problem, Etken, Sonuc and Kesinlik texts, as written by the get... slots.
     */
    private Vector<String>      problemData;
    /**
     * The table, stacked widget and back button belong to the caller and are reused by every
     * search; this class only reconfigures them.
     */
    private QTableWidget        table;
    private QStackedWidget      mainStackedWidget;
    private QPushButton         backButton;

    private QLineEdit           bNitelik;
    private QLineEdit           bolge;
    private QLineEdit           pNitelik;
    private QLineEdit           problem;
    private QLineEdit           etken;
    private QLineEdit           sonuc;
    private QLineEdit           kesinlik;

    public Qt_ProblemSearcher(  Vector<String> data,
                                QStackedWidget sw,
                                QTableWidget tb,
                                QPushButton back) {
        problemData = data;
        // The setters and searchProblem address indices 0 to 6 directly, so the vector passed in
        // is expected to start empty; its first seven items become the field slots.
        for (int i=0; i<7; i++){
            problemData.add(new String(""));
        }
        mainStackedWidget = sw;
        table = tb;
        backButton = back;
    }


    public QWidget prepareSearchProblemWidget() {
        QWidget widget = new QWidget();
        widget.setContentsMargins(30, 75, 30, 30);

        QLabel label = new QLabel("Search Problem");

        QFont font = new QFont();
        font.setBold(true);
        font.setPointSize(12);

        label.setFont(font);
        label.setAlignment(new Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignHCenter, Qt.AlignmentFlag.AlignTop });

        QGroupBox problemGroupBox = new QGroupBox("Search Problem(s)");
        problemGroupBox.setContentsMargins(25, 10, 25, 3);

        QLabel bNitelikLabel    = new QLabel("Bolge Nitelik:");
        QLabel bolgeLabel       = new QLabel("Bolge:");
        QLabel pNitelikLabel    = new QLabel("Problem Nitelik:");
        QLabel problemLabel     = new QLabel("Problem:");
        QLabel etkenLabel       = new QLabel("Etken:");
        QLabel sonucLabel       = new QLabel("Sonuc:");
        QLabel kesinlikLabel    = new QLabel("Kesinlik:");

        // Kept as fields because clear() reaches them later; they stay null until this method has
        // run.
        bNitelik    = new QLineEdit();
        bolge       = new QLineEdit();
        pNitelik    = new QLineEdit();
        problem     = new QLineEdit();
        etken       = new QLineEdit();
        sonuc       = new QLineEdit();
        kesinlik    = new QLineEdit();

        // Slots are named by string, so renaming a get... method breaks the connection only at run
        // time. textEdited fires on user edits only, not on clear() or setText.
        bNitelik.textEdited.connect(this, "getbNitelik(String)");
        bolge.textEdited.connect(this, "getBolge(String)");
        pNitelik.textEdited.connect(this, "getpNitelik(String)");
        problem.textEdited.connect(this, "getProblem(String)");
        etken.textEdited.connect(this, "getEtken(String)");
        sonuc.textEdited.connect(this, "getSonuc(String)");
        kesinlik.textEdited.connect(this, "getKesinlik(String)");

        // Two label/field pairs per row, with Kesinlik alone on row 3 at columns 0 and 1.
        QGridLayout gLayout = new QGridLayout();
        gLayout.addWidget(bNitelikLabel, 0, 0);
        gLayout.addWidget(bNitelik, 0, 1);
        gLayout.addWidget(bolgeLabel, 0, 2);
        gLayout.addWidget(bolge, 0, 3);
        gLayout.addWidget(pNitelikLabel, 1, 0);
        gLayout.addWidget(pNitelik, 1, 1);
        gLayout.addWidget(problemLabel, 1, 2);
        gLayout.addWidget(problem, 1, 3);
        gLayout.addWidget(etkenLabel, 2, 0);
        gLayout.addWidget(etken, 2, 1);
        gLayout.addWidget(sonucLabel, 2, 2);
        gLayout.addWidget(sonuc, 2, 3);
        gLayout.addWidget(kesinlikLabel, 3, 0);
        gLayout.addWidget(kesinlik, 3, 1);

        problemGroupBox.setLayout(gLayout);

        QHBoxLayout h = new QHBoxLayout();

        QPushButton button = new QPushButton("Search");
        // Search reads the stored slots, not the line edits, so the query reflects what was typed
        // since the last clear().
        button.clicked.connect(this, "searchProblem()");

        button.setMaximumWidth(100);
        button.move(100, 0);
        h.addWidget(button);

        QVBoxLayout vLayout = new QVBoxLayout();
        vLayout.addWidget(label);
        vLayout.addSpacing(15);
        vLayout.addWidget(problemGroupBox);
        vLayout.addSpacing(25);
        vLayout.addLayout(h);
        vLayout.addStretch(1);

        widget.setLayout(vLayout);
        return widget;
    }

    private void searchProblem(){
        // resetTable runs before the ten columns, headers and widths are set, so the configuration
        // below is what holds afterwards.
        mainStackedWidget.setCurrentIndex(4);
        Qt_gui.resetTable();

        table.setColumnCount(10);
        LinkedList<String> headers = new LinkedList<String>();

        headers.add("Rapor No");
        headers.add("Bulgu No");
        headers.add("Rapor Bolum");
        headers.add("Bolge Nitelik");
        headers.add("Bolge");
        headers.add("Problem Nitelik");
        headers.add("Problem");
        headers.add("Etken");
        headers.add("Sonuc");
        headers.add("Kesinlik");

        table.setHorizontalHeaderLabels(headers);

        table.setColumnWidth(0, 60);
        table.setColumnWidth(1, 60);

        // disconnect() drops every handler on the shared back button, including one another
        // searcher may have added, so after this search Back leads only to searchByProblem.
        backButton.clicked.disconnect();
        backButton.clicked.connect(this, "searchByProblem()");

        for (int i = 2; i < 10; i++)
            table.setColumnWidth(i, 79);

        table.setMinimumSize(500, 350);

        // Each non-empty slot becomes a (column, value) pair in field order, and empty fields add
        // nothing. For example, Bolge "abc" and Kesinlik "x" give [("bolge","abc"),
        // ("kesinlik","x")]. With all fields empty, the vector is passed on empty.
        Vector<Tuple<String, String>> keywords = new Vector<Tuple<String, String>>();
        Tuple t;
        if (!problemData.get(0).equals("")) {
            t = new Tuple<String, String>("bolge_niteleyici", "" + problemData.get(0));
            keywords.add(t);
        }
        if (!problemData.get(1).equals("")) {
            t = new Tuple<String, String>("bolge", "" + problemData.get(1));
            keywords.add(t);
        }
        if (!problemData.get(2).equals("")) {
            t = new Tuple<String, String>("problem_niteleyici", "" + problemData.get(2));
            keywords.add(t);
        }
        if (!problemData.get(3).equals("")) {
            t = new Tuple<String, String>("problem", "" + problemData.get(3));
            keywords.add(t);
        }
        if (!problemData.get(4).equals("")) {
            t = new Tuple<String, String>("etken", "" + problemData.get(4));
            keywords.add(t);
        }
        if (!problemData.get(5).equals("")) {
            t = new Tuple<String, String>("sonuc", "" + problemData.get(5));
            keywords.add(t);
        }
        if (!problemData.get(6).equals("")) {
            t = new Tuple<String, String>("kesinlik", "" + problemData.get(6));
            keywords.add(t);
        }
        
        Vector<Problem_Bulgusu> problem_bulgusu = null;

        problem_bulgusu = Database.getInstance().searchProblemBulgusu(keywords);
        // A null result is only logged to stderr. The table keeps its headers, gets no rows, and
        // table.show() is not reached.
        if (problem_bulgusu == null) {
            System.err.println("No Result !!");
            return;
        }
        
        // Row i mirrors result i. The two numbers go through string concatenation, while the other
        // columns take the result's strings as they are.
        for (int i=0; i<problem_bulgusu.size(); i++) {
            
            table.insertRow(i);

            table.setItem(i, 0,
                          new QTableWidgetItem("" + problem_bulgusu.get(i).rapor_no));

            table.setItem(i, 1,
                          new QTableWidgetItem("" + problem_bulgusu.get(i).bulgu_no));

            table.setItem(i, 2,
                          new QTableWidgetItem(problem_bulgusu.get(i).rapor_bolum));
            
            table.setItem(i, 3,
                          new QTableWidgetItem(problem_bulgusu.get(i).bolge_niteleyici));

            table.setItem(i, 4,
                          new QTableWidgetItem(problem_bulgusu.get(i).bolge));

            table.setItem(i, 5,
                          new QTableWidgetItem(problem_bulgusu.get(i).problem_niteleyici));

            table.setItem(i, 6,
                          new QTableWidgetItem(problem_bulgusu.get(i).problem));

            table.setItem(i, 7,
                          new QTableWidgetItem(problem_bulgusu.get(i).etken));

            table.setItem(i, 8,
                          new QTableWidgetItem(problem_bulgusu.get(i).sonuc));

            table.setItem(i, 9,
                          new QTableWidgetItem(problem_bulgusu.get(i).kesinlik));
        }
        
        table.show();
    }

    /**
     * Because textEdited does not fire on clear(), the slots are reset here by hand: the vector is
     * emptied and seven empty strings are re-added, restoring indices 0 to 6.
     */
    public void clear() {
        bNitelik.clear();
        bolge.clear();
        pNitelik.clear();
        problem.clear();
        etken.clear();
        sonuc.clear();
        kesinlik.clear();
        problemData.clear();
        for (int i=0; i<7; i++){
            problemData.add(new String(""));
        }
    }

    /**
     * Each setter stores the full current text of one field at its fixed index. The annotation is
     * needed because only the string-named connection calls it.
     */
    @SuppressWarnings("unused")
    private void getbNitelik(String x) {
        problemData.setElementAt(x, 0);
    }
    
    @SuppressWarnings("unused")
    private void getBolge(String x) {
        problemData.setElementAt(x, 1);
    }
    
    @SuppressWarnings("unused")
    private void getpNitelik(String x) {
        problemData.setElementAt(x, 2);
    }
    
    @SuppressWarnings("unused")
    private void getProblem(String x) {
        problemData.setElementAt(x, 3);
    }
    
    @SuppressWarnings("unused")
    private void getEtken(String x) {
        problemData.setElementAt(x, 4);
    }
    
    @SuppressWarnings("unused")
    private void getSonuc(String x) {
        problemData.setElementAt(x, 5);
    }
    
    @SuppressWarnings("unused")
    private void getKesinlik(String x) {
        problemData.setElementAt(x, 6);
    }

    @SuppressWarnings("unused")
    private void searchByProblem(){
        mainStackedWidget.setCurrentIndex(2);
        Qt_gui.resetTable();
    }
}
