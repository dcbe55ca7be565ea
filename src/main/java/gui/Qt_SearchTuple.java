/*
 * Builds one search-criterion row, with Bolge and Problem text fields, a Durum combo, an AND/OR
 * combo and a remove button, and keeps their values in plain fields for a caller to read. Edits
 * arrive through string-named slot connections. getSearchKeywords turns the stored values into
 * column/value pairs, and getAndOr gives 1 for AND and 0 for OR. The remove button hands tupleID
 * to Qt_ProblemSearchNew.deleteTuple.
 */
package gui;

import arac.zivir.Tuple;

import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import java.util.Vector;

public class Qt_SearchTuple {

    /**
     * Identifies this row to Qt_ProblemSearchNew.deleteTuple; only the constructor sets it.
     */
    private int             tupleID = -1;

    private String          sbolge;
    private String          sproblem;
    private String          sdurum;
    private QLineEdit       bolge;
    private QLineEdit       problem;
    private QComboBox       durum;
    private QWidget         widget;
    private QComboBox       andOr;
    /**
     * 1 for AND, 0 for OR.
     */
    private int             logicalAndOr;
    private QPushButton     removeButton;

    public QWidget getWidget(){
        return widget;
    }

    public Qt_SearchTuple(int id){
        tupleID = id;
        sbolge      = "";
        sproblem    = "";
        sdurum      = "";

        widget = new QWidget();

        QFont font = new QFont();
        font.setBold(true);
        font.setPointSize(12);

        QGroupBox problemGroupBox = new QGroupBox("Search Problem");
        problemGroupBox.setContentsMargins(25, 10, 25, 3);

        QLabel bolgeLabel       = new QLabel("Bolge:");
        QLabel problemLabel     = new QLabel("Problem:");
        QLabel durumLabel       = new QLabel("Durum:");

        bolge       = new QLineEdit();
        problem     = new QLineEdit();
        andOr       = new QComboBox();
        andOr.addItem("AND");
        andOr.addItem("OR");
        andOr.setMaximumWidth(100);

        durum       = new QComboBox();
        durum.addItem("var");
        durum.addItem("normal");
        durum.addItem("yok");
        durum.addItem("hepsi");

        durum.setMaximumWidth(100);
        problem.setMinimumWidth(300);
        bolge.setMinimumWidth(300);


        removeButton = new QPushButton();
        removeButton.setStatusTip("Remove Tuple");
        removeButton.setIcon(new QIcon(new QPixmap("images/del.png")));
        removeButton.clicked.connect(this, "removeTuple()");
        removeButton.setMaximumWidth(40);

        bolge.textEdited.connect(this, "setBolge(String)");
        problem.textEdited.connect(this, "setProblem(String)");
        // These are connected after the items were added, so the initial "var" selection never
        // reaches setDurum; sdurum stays empty until a text edit or a combo change.
        durum.currentStringChanged.connect(this, "setDurum(String)");
        andOr.currentStringChanged.connect(this, "setAndOr(String)");


        QGridLayout gLayout = new QGridLayout();
        gLayout.addWidget(bolgeLabel, 0, 0);
        gLayout.addWidget(bolge, 0, 1);
        gLayout.addWidget(problemLabel, 1, 0);
        gLayout.addWidget(problem, 1, 1);
        gLayout.addWidget(durumLabel, 2, 0);
        gLayout.addWidget(durum, 2, 1);
        gLayout.addWidget(andOr, 2, 2);
        gLayout.addWidget(removeButton, 2, 3);
        problemGroupBox.setLayout(gLayout);


        QHBoxLayout h = new QHBoxLayout();

        QVBoxLayout vLayout = new QVBoxLayout();
        vLayout.addSpacing(5);
        vLayout.addWidget(problemGroupBox);
        vLayout.addLayout(h);
        vLayout.addStretch(1);

        widget.setLayout(vLayout);
        // Matches andOr's first item, "AND", which is current from the start without ever calling
        // setAndOr.
        logicalAndOr = 1;
    }

    @SuppressWarnings("unused")
    private void setBolge(String x){
        sbolge = x;
        sdurum = durum.currentText();
    }

    @SuppressWarnings("unused")
    private void setProblem(String x){
        sproblem = x;
        sdurum = durum.currentText();
    }

    @SuppressWarnings("unused")
    private void setDurum(String x){
        sdurum = x;
    }
    @SuppressWarnings("unused")
    private void setAndOr(String x){
        if (x.equals("AND")){
            logicalAndOr = 1;
        }else{
            logicalAndOr = 0;
        }
    }

    @SuppressWarnings("unused")
    private void removeTuple(){
        Qt_ProblemSearchNew.deleteTuple(tupleID);
    }

    public String getBolge(){
        return sbolge;
    }
    
    public String getProblem(){
        return sproblem;
    }
    
    public String getDurum(){
        return sdurum;
    }

    public int getAndOr(){
        return logicalAndOr;
    }

    public int getTupleID(){
        return tupleID;
    }

    /**
     * Empty values are left out, and Durum "hepsi" adds no condition on sonuc. For example, typing
     * Problem "abc" with Durum left at "var" gives [("problem","abc"), ("sonuc","var")]. With
     * nothing typed or changed, the result is empty.
     */
    public Vector<Tuple<String, String>> getSearchKeywords() {

        Vector<Tuple<String, String>> keywords = new Vector<Tuple<String, String>>();
        Tuple t;
        if (!sbolge.equals("")) {
            t = new Tuple<String, String>("bolge", "" + sbolge);
            keywords.add(t);
        }
        if (!sproblem.equals("")) {
            t = new Tuple<String, String>("problem", "" + sproblem);
            keywords.add(t);
        }
        if (!sdurum.equals("") && !sdurum.equals("hepsi")) {
            t = new Tuple<String, String>("sonuc", "" + sdurum);
            keywords.add(t);
        }
        return keywords;
    }

    /**
     * Standalone preview of a single row with id 0. initialize must come before any widget is
     * created, and exec blocks until the window closes.
     */
    public static void main(String [] args){
        QApplication.initialize(args);
        new Qt_SearchTuple(0).getWidget().show();
        QApplication.exec();
    }
}
