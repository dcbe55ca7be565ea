/*
 * Builds a problem search page that combines a free-text Lucene search with a list of structured
 * criteria rows and shows the matching reports in a shared three-column table. Each "+" press
 * creates a Qt_SearchTuple, appends it and its widget to static lists, and pushes a fresh scroll
 * area holding all criteria widgets onto a static stack. The static deleteTuple rebuilds that
 * scroll area the same way after removing a row. searchQuery unites the Lucene report IDs with the
 * Database.searchForDoctors result, removes duplicates and loads each report by number to fill the
 * table, also copying typed words and criterion keywords into a caller-owned vector.
 */
package gui;

import arac.spellcheck.lucene.LuceneUse;
import arac.zivir.Tuple;

import com.trolltech.qt.core.Qt.AlignmentFlag;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QStackedWidget;
import com.trolltech.qt.gui.QTableWidget;
import com.trolltech.qt.gui.QTableWidgetItem;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import dbase.Database;
import dbase.Problem_Bulgusu;
import dbase.Rapor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

public class Qt_ProblemSearchNew {

	/**
	 * ID handed to the next Qt_SearchTuple and then incremented; prepareSearchProblemWidget sets
	 * it back to 0.
	 */
	private int lastTupleID;
	private QLabel label;
	private QLineEdit freeText;
	private QPushButton searchButton;
	private QPushButton addSearch;
	private QScrollArea scrollArea;
	private QWidget scrollWidget;
	private QVBoxLayout scrollLayout;
	/**
	 * Static, so the criteria list, its widget list and the stack of scroll areas are shared by
	 * every instance and reachable from the static deleteTuple; searchS and searchWidgets are kept
	 * in the same order.
	 */
	private static ArrayList<Qt_SearchTuple> searchS;
	private static QStackedWidget scrollAreaStack = new QStackedWidget();
	private static Vector<QWidget> searchWidgets = new Vector<QWidget>();
	private QWidget mainSearch;
	QVBoxLayout vlayout;

	/**
	 * Caller-owned vector that searchQuery refills with the free-text words followed by every
	 * criterion keyword.
	 */
	private Vector<String> doctorProblemData;
	private QTableWidget table;
	private QStackedWidget mainStackedWidget;
	private QPushButton backButton;

	public Qt_ProblemSearchNew(String sd) {
	}

	public Qt_ProblemSearchNew(Vector<String> data, QStackedWidget sw,
			QTableWidget tb, QPushButton back) {
		doctorProblemData = data;
		mainStackedWidget = sw;
		table = tb;
		backButton = back;
	}

	/**
	 * Builds the same search layout as prepareSearchProblemWidget without the title label; the
	 * data vector, table, main stack and Back button are left unset here.
	 */
	@Deprecated
	public Qt_ProblemSearchNew() {

		searchS = new ArrayList<Qt_SearchTuple>();
		mainSearch = new QWidget();

		// stacked widget for store current scroll area
		// need this part to manage the scrollarea
		scrollArea = new QScrollArea();
		scrollWidget = new QWidget();
		scrollLayout = new QVBoxLayout();
		scrollWidget.setLayout(scrollLayout);
		scrollArea.setWidget(scrollWidget);

		// these two below are used for search problems
		freeText = new QLineEdit();
		freeText.setMinimumWidth(100);
		searchButton = new QPushButton("Search");
		searchButton.clicked.connect(this, "searchQuery()");

		vlayout = new QVBoxLayout();
		QHBoxLayout hlayout1 = new QHBoxLayout();
		hlayout1.addWidget(freeText);
		hlayout1.addWidget(searchButton);

		QHBoxLayout hlayout2 = new QHBoxLayout();
		QLabel desc = new QLabel("Add a search criteria");
		addSearch = new QPushButton("+");
		addSearch.clicked.connect(this, "addSearch()");
		addSearch.setMaximumWidth(40);
		hlayout2.addSpacing(300);
		hlayout2.addWidget(desc);
		hlayout2.addWidget(addSearch);

		vlayout.addSpacing(100);
		vlayout.addLayout(hlayout1);
		vlayout.addLayout(hlayout2);
		vlayout.addSpacing(10);
		scrollAreaStack.addWidget(scrollArea);
		vlayout.addWidget(scrollAreaStack);

		mainSearch.setLayout(vlayout);
		// need this part to manage the scrollarea END

	}

	private void searchQuery() {
		// Cleared first so the vector holds only what this search used.
		doctorProblemData.clear();
		System.out.println("searching..");
		LuceneUse luceneSearch = new LuceneUse();
		Vector<String> freeResultReportID = new Vector<String>(); // free
																	// search
																	// result
		Vector<String> andOrReportID = new Vector<String>(); // and-or search
																// result
		Vector<String> finalReportID = new Vector<String>(); // free text and
																// and-or search
																// union

		try {
			// If this call throws, freeResultReportID keeps its empty initial vector and no
			// free-text words are copied, but the criteria search below still runs.
			freeResultReportID = luceneSearch.searchQuery(freeText.text());
			if (freeResultReportID == null) // index/ henuz yok
				freeResultReportID = new Vector<String>();
			// Splits the free text on whitespace, so "fever cough" adds "fever" and then "cough".
			StringTokenizer st = new StringTokenizer(freeText.text());
			while (st.hasMoreTokens()) {
				doctorProblemData.add(st.nextToken());
			}
		} catch (Exception e) {
			System.out
					.println(" Qt_ProblemSearchNew : searchQuery() : luceneSearch.searcjQuery().. ");
			e.printStackTrace();
		}
		System.out.println("result size:" + freeResultReportID.size());
		for (int i = 0; i < freeResultReportID.size(); i++) {
			Integer r = new Integer(freeResultReportID.get(i).toString());
		}
		mainStackedWidget.setCurrentIndex(4);

		finalReportID = freeResultReportID;
		Qt_gui.resetTable();

		table.setColumnCount(3);
		LinkedList<String> headers = new LinkedList<String>();
		headers.add("Rapor No");
		headers.add("Baslik");
		headers.add("Doktor");
		table.setHorizontalHeaderLabels(headers);
		table.setColumnWidth(0, 60);
		table.setColumnWidth(1, 100);
		table.setColumnWidth(2, 100);
		// Dropping every earlier receiver leaves searchByProblem4Drs as the only Back handler.
		backButton.clicked.disconnect();
		backButton.clicked.connect(this, "searchByProblem4Drs()");

		table.setMinimumSize(500, 350);

		Vector<Vector<Tuple<String, String>>> keywords = new Vector<Vector<Tuple<String, String>>>();

		// One keyword vector per criterion row, in row order.
		for (int i = 0; i < searchS.size(); i++) {
			keywords.add(searchS.get(i).getSearchKeywords());
		}
		// for parsing keywords, iterate over the vector for loading keywords
		// 2 dimensional vector
		// keywords <- vector
		// keywords.get(i) -- Vector<Tuple<String,String>>
		// keywords.get(i).get(j) -- Tuple<String,String>
		// keywords.get(i).get(j).first -- tuple's first term
		// keywords.get(i).get(j).second -- tuple's second term KEYWORD

		for (int i = 0; i < keywords.size(); i++) {
			for (int j = 0; j < keywords.get(i).size(); j++) {
				doctorProblemData.add(keywords.get(i).get(j).second);
			}
		}
		Vector<Integer> andOr = new Vector<Integer>();
		// One entry per gap between consecutive criteria, taken from the earlier row: getAndOr()
		// of 1 gives 1 and any other value gives 0, so three criteria give two entries and a
		// single criterion gives none.
		for (int i = 0; i < searchS.size() - 1; i++) {
			if (searchS.get(i).getAndOr() == 1)
				andOr.add(new Integer(1));
			else
				andOr.add(new Integer(0));
		}

		Vector<Rapor> tmp = null;
		// With no criteria rows the database search is skipped and only the free-text IDs reach
		// the union.
		if (searchS.size() != 0) {
			tmp = Database.getInstance().searchForDoctors(keywords, andOr);

			// andOr Vector
			for (int i = 0; i < tmp.size(); i++) {
				Integer k = new Integer(tmp.get(i).rapor_no);
				andOrReportID.add(k.toString());
			}

		}

		// Take union of free text result and and-or result
		finalReportID = vectorNormalize(vectorORvector(freeResultReportID,
				andOrReportID));

		// insert into table
		for (int i = 0; i < finalReportID.size(); i++) {
			Vector<Tuple<String, String>> q4table = new Vector<Tuple<String, String>>();
			// The ID string is parsed to an Integer, so the lookup key is its plain decimal form;
			// a non-numeric ID throws NumberFormatException here.
			Integer id = new Integer(finalReportID.get(i));
			Tuple findR = new Tuple<String, String>("rapor_no", ""
					+ id);
			q4table.add(findR);

			Vector<Rapor> r4table = Database.getInstance().searchRapor(q4table);
			// Only the first report returned for the number is used; the three columns come from
			// toGrid positions 0, 1 and 3.
			Rapor rowRapor = r4table.get(0);
			Vector gridRapor = rowRapor.toGrid();
			System.err.println(gridRapor.size());
			table.insertRow(i);
			table.setItem(i, 0, new QTableWidgetItem(gridRapor.get(0) + ""));
			table.setItem(i, 1, new QTableWidgetItem(gridRapor.get(1) + ""));
			table.setItem(i, 2, new QTableWidgetItem(gridRapor.get(3) + ""));
		}

		for (int i = 0; i < keywords.size(); i++) {
			System.out.println(keywords.get(i));
		}
		// keywords.get(i) -- Vector<Tuple<String,String>>
		// keywords.get(i).get(j) -- Tuple<String,String>
		// keywords.get(i).get(j).first -- tuple's first term
		// keywords.get(i).get(j).second -- tuple's second term

		System.out.println(andOr);
		// andOr vector 1 ise AND 0 ise OR

		table.show();

	}

	/*
	 * Searches every word suffix of problem and bolge one by one and returns
	 * the intersection of both results, with duplicate entries removed.
	 */

	@SuppressWarnings("unchecked")
	private Vector<String> searchSingleProblem(String problem, String bolge,
			String kesinlik) {
		Vector<String> problemS = new Vector<String>();
		Vector<String> bolgeS = new Vector<String>();
		StringTokenizer st = new StringTokenizer(problem);
		while (st.hasMoreTokens()) {
			String currentToken = st.nextToken();
			problemS.add(currentToken);
		}

		st = new StringTokenizer(bolge);
		while (st.hasMoreTokens()) {
			String currentToken = st.nextToken();
			bolgeS.add(currentToken);
		}

		Tuple t = new Tuple<String, String>("kesinlik", ""
				+ kesinlik.trim());
		String problemQuery = "";

		// this part removing first element of vector each time,
		// ex: abc ade asde qwer
		// first loop iteration -> abc ade asde qwer
		// second loop iteration -> ade asde qwer
		// etc.
		// we search whole suffixes one by one
		Vector<String> problemRes = new Vector<String>();
		// Example: problem "a b c" runs the queries "a b c", "b c" and "c", each as a single
		// ("problem", text) tuple; position 1 of every hit's toGrid is collected as a string.
		for (int i = 0; i < problemS.size(); i++) {
			problemQuery = "";
			for (int j = i; j < problemS.size(); j++) {
				problemQuery += problemS.get(j) + " ";
			}
			System.out.println(problemQuery);
			problemQuery = problemQuery.trim();
			Tuple<String, String> temp = new Tuple<String, String>("problem",
					"" + problemQuery);
			Vector<Tuple<String, String>> problemKeywords = new Vector<Tuple<String, String>>();
			problemKeywords.add(temp);
			Vector<Problem_Bulgusu> problemBulgulari = Database.getInstance()
					.searchProblemBulgusu(problemKeywords);
			Vector gridRapor = new Vector();
			for (int k = 0; k < problemBulgulari.size(); k++) {
				gridRapor = problemBulgulari.get(k).toGrid();
				problemRes.add((gridRapor.get(1).toString()));
				System.out.println("forda" + gridRapor.get(1).toString());
			}
		}

		// problemRes, bolgeRes normalize,
		// vectorNormalize method handles
		problemRes = vectorNormalize(problemRes);
		System.out.println("?:" + problemRes);

		String bolgeQuery = "";
		Vector<String> bolgeRes = new Vector<String>();
		for (int i = 0; i < bolgeS.size(); i++) {
			bolgeQuery = "";
			for (int j = i; j < bolgeS.size(); j++) {
				bolgeQuery += bolgeS.get(j) + " ";
			}
			bolgeQuery = bolgeQuery.trim();
			Tuple<String, String> temp = new Tuple<String, String>("bolge", ""
					+ bolgeQuery);
			Vector<Tuple<String, String>> bolgeKeywords = new Vector<Tuple<String, String>>();
			bolgeKeywords.add(temp);
			Vector<Problem_Bulgusu> problemBulgulari = Database.getInstance()
					.searchProblemBulgusu(bolgeKeywords);
			Vector gridRapor = new Vector();

			for (int k = 0; k < problemBulgulari.size(); k++) {
				gridRapor = problemBulgulari.get(k).toGrid();
				bolgeRes.add((gridRapor.get(1).toString()));
				System.out.println("forda" + gridRapor.get(1).toString());
			}
		}
		// problemRes, bolgeRes normalize
		bolgeRes = vectorNormalize(bolgeRes);
		System.out.println("!:" + bolgeRes);
		// Both lists are deduplicated before the AND, so each ID in the result appears once, in
		// problemRes order; blank problem or bolge text runs no queries and yields an empty
		// result.
		System.out.println("return of searchSingleProblem:"
				+ vectorANDvector(problemRes, bolgeRes));
		// AND Problem and bolge
		return vectorANDvector(problemRes, bolgeRes);
	}

	/**
	 * Returns a new vector with later duplicates removed and first occurrences kept in order, e.g.
	 * ["2","2","4","2"] becomes ["2","4"]; the input vector is left unchanged.
	 */
	private static Vector<String> vectorNormalize(Vector<String> v1) {
		Vector<String> ret = new Vector<String>();
		for (int i = 0; i < v1.size(); i++) {
			String s = v1.get(i);
			ret.add(s);
		}
		for (int i = 0; i < ret.size() - 1; i++) {
			for (int j = i + 1; j < ret.size(); j++) {
				if (ret.get(i).compareTo(ret.get(j)) == 0) {
					ret.remove(j);
					// Steps j back because remove shifts the next element into position j, which
					// still has to be compared.
					j--;
				}
			}
		}
		return ret;
	}

	/**
	 * Keeps each v1 element once per equal element in v2, in v1 order, so duplicates are avoided
	 * only when at least one input is unique; with the main() data it returns ["4","6"].
	 */
	private static Vector<String> vectorANDvector(Vector<String> v1,
			Vector<String> v2) {
		System.out.println("vectorANDvector:" + v1 + " " + v2);
		Vector<String> ret = new Vector<String>();
		for (int i = 0; i < v1.size(); i++) {
			for (int j = 0; j < v2.size(); j++) {
				if (v1.get(i).compareTo(v2.get(j)) == 0) {
					ret.add(v1.get(i));
				}
			}
		}
		return ret;
	}

	/**
	 * Copies v1 as is, including its duplicates, then appends each v2 element not yet in the
	 * result, which also drops repeats within v2; the main() data give [2,2,4,8,6,5,1,3,7,9],
	 * which vectorNormalize reduces to [2,4,8,6,5,1,3,7,9].
	 */
	private static Vector<String> vectorORvector(Vector<String> v1,
			Vector<String> v2) {

		Vector<String> ret = new Vector<String>();
		for (int i = 0; i < v1.size(); i++) {
			ret.add(v1.get(i));
		}
		for (int i = 0; i < v2.size(); i++) {
			boolean existency = false;
			for (int j = 0; j < ret.size(); j++) {
				if (v2.get(i).compareTo(ret.get(j)) == 0) {
					existency = true;
					break;
				}
			}
			if (existency == false) {
				ret.add(v2.get(i));
			}
		}
		return ret;
	}

	/**
	 * Removes the criterion with the given ID from searchS, rebuilds searchWidgets from the
	 * remaining rows so both lists stay aligned, and shows a new scroll area holding those
	 * widgets; earlier scroll areas stay in the stack beneath it.
	 */
	@SuppressWarnings("static-access")
	static protected void deleteTuple(int tupleID) {
		System.out
				.println("qt_problemsearchnew.java remove-tuple id:" + tupleID);
		searchWidgets = null;
		searchWidgets = new Vector<QWidget>();
		for (int i = 0; i < searchS.size(); i++) {
			Qt_SearchTuple st = searchS.get(i);
			if (st.getTupleID() == tupleID) {
				searchS.remove(i);
			}
		}

		for (int i = 0; i < searchS.size(); i++) {
			Qt_SearchTuple st = searchS.get(i);
			searchWidgets.add(st.getWidget());
		}
		QVBoxLayout scrollLayout = new QVBoxLayout();
		for (QWidget w : searchWidgets) {
			scrollLayout.addWidget(w);
		}
		QScrollArea scrollArea = new QScrollArea();
		QWidget scrollWidget = new QWidget();
		scrollWidget.setLayout(scrollLayout);
		scrollArea.setWidget(scrollWidget);
		scrollAreaStack.addWidget(scrollArea);
		scrollAreaStack.setCurrentIndex(scrollAreaStack.count() - 1);
	}

	private void addSearch() {
		System.out.println("addSearch button pressed..");
		// Post-increment gives the first row ID 0, the next 1, and so on.
		Qt_SearchTuple newT = new Qt_SearchTuple(lastTupleID++);
		searchWidgets.add(newT.getWidget());
		searchS.add(newT);
		// A new layout and scroll area holding every criteria widget become the current stack
		// page; earlier scroll areas remain in the stack.
		QVBoxLayout scrollLayout = new QVBoxLayout();
		for (QWidget w : searchWidgets) {
			scrollLayout.addWidget(w);
		}
		QScrollArea scrollArea = new QScrollArea();
		QWidget scrollWidget = new QWidget();
		scrollWidget.setLayout(scrollLayout);
		scrollArea.setWidget(scrollWidget);
		scrollAreaStack.addWidget(scrollArea);
		scrollAreaStack.setCurrentIndex(scrollAreaStack.count() - 1);
	}

	/**
	 * Resets the ID counter and criteria list and builds the title, the free-text field with
	 * Search, the "+" button and the scroll-area stack; must run before searchQuery, which reads
	 * freeText.
	 */
	public QWidget prepareSearchProblemWidget() {
		lastTupleID = 0;
		searchS = new ArrayList<Qt_SearchTuple>();
		mainSearch = new QWidget();

		// stacked widget for store current scroll area
		// need this part to manage the scrollarea
		scrollArea = new QScrollArea();
		scrollWidget = new QWidget();
		scrollLayout = new QVBoxLayout();
		scrollWidget.setLayout(scrollLayout);
		scrollArea.setWidget(scrollWidget);

		// these two below are used for search problems
		freeText = new QLineEdit();
		freeText.setMinimumWidth(100);
		searchButton = new QPushButton("Search");
		searchButton.clicked.connect(this, "searchQuery()");

		vlayout = new QVBoxLayout();
		label = new QLabel("Search Problem");
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(12);
		label.setFont(font);
		label.setAlignment(AlignmentFlag.AlignHCenter, AlignmentFlag.AlignTop);
		QHBoxLayout hlayout1 = new QHBoxLayout();
		hlayout1.addWidget(freeText);
		hlayout1.addWidget(searchButton);

		QHBoxLayout hlayout2 = new QHBoxLayout();
		QLabel desc = new QLabel("Add a search criteria");
		addSearch = new QPushButton("+");
		addSearch.setStatusTip("Add Tuple");
		addSearch.clicked.connect(this, "addSearch()");
		addSearch.setMaximumWidth(40);
		hlayout2.addSpacing(300);
		hlayout2.addWidget(desc);
		hlayout2.addWidget(addSearch);

		vlayout.addWidget(label);
		vlayout.addSpacing(20);
		vlayout.addLayout(hlayout1);
		vlayout.addLayout(hlayout2);
		vlayout.addSpacing(10);
		// Each call adds another scroll area to the static stack shared by all instances.
		scrollAreaStack.addWidget(scrollArea);
		vlayout.addWidget(scrollAreaStack);

		mainSearch.setLayout(vlayout);
		// need this part to manage the scrollarea END

		return mainSearch;
	}

	private void searchByProblem4Drs() {
		// Back handler: returns the main stack to page 6 and empties the shared table.
		mainStackedWidget.setCurrentIndex(6);
		Qt_gui.resetTable();
	}

	public void clear() {
		// Clears only the shared data vector; the free text and criteria rows are kept.
		doctorProblemData.clear();
	}

	public static void main(String[] args) {
		// Prints the AND and the normalized OR of two fixed sample lists.
		Vector<String> v1 = new Vector<String>();
		Vector<String> v2 = new Vector<String>();
		v1.add(new Integer(2).toString());
		v1.add(new Integer(2).toString());
		v1.add(new Integer(4).toString());
		v1.add(new Integer(8).toString());
		v1.add(new Integer(6).toString());

		v2.add(new Integer(5).toString());
		v2.add(new Integer(4).toString());
		v2.add(new Integer(1).toString());
		v2.add(new Integer(3).toString());
		v2.add(new Integer(7).toString());
		v2.add(new Integer(9).toString());
		v2.add(new Integer(6).toString());

		System.out.println(vectorANDvector(v1, v2));
		System.out.println(vectorNormalize(vectorORvector(v1, v2)));
	}
}
