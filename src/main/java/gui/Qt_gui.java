/*
 * Runs a Qt main window where text reports are loaded, analyzed into structured findings, edited
 * and then stored in a database and a Lucene index. Raw reports are kept in lists that share one
 * index: the list row, the page in rawStackedWidget, allFiles and allTextEdits. analyze() runs
 * Preprocessor, AnlamsalIliskilendirici and Finalizer on the current text and appends a parallel
 * entry to extractedList, exStackedWidget, logicalRaporlar and lineEdits. sendToDatabase() copies
 * the edited field texts back into the report's data, stages each entry by class in the Database
 * singleton, commits with aktar() and indexes the result. ReadZip does the same for every file in
 * a ZIP archive, with no editing step. Search pages live in mainStackedWidget at fixed indices,
 * and the searcher objects share the static results table and the back button.
 */
package gui;

import arac.AnlamsalIliskilendirici;
import arac.Finalizer;
import arac.Preprocessor;
import arac.spellcheck.lucene.LuceneUse;
import arac.zivir.ZipReader;

import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QCloseEvent;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QMainWindow;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QMessageBox.StandardButton;
import com.trolltech.qt.gui.QPalette;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QStackedWidget;
import com.trolltech.qt.gui.QTabWidget;
import com.trolltech.qt.gui.QTableWidget;
import com.trolltech.qt.gui.QTableWidgetItem;
import com.trolltech.qt.gui.QTextCursor;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import dbase.Data;
import dbase.Database;
import dbase.Olcum_Bulgusu;
import dbase.Problem_Bulgusu;
import dbase.Rapor;
import dbase.Yapi_Bulgusu;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Vector;

import lexicon.Lexicon;
import lexicon.YuklemLexicon;

import yapi.RRapor;
import yapi.RaporKisim;

public class Qt_gui extends QMainWindow {


	/**
	 * Holds one analyzed report per row of extractedList and per page of exStackedWidget, so
	 * activeRapor indexes it directly.
	 */
	private ArrayList<RRapor> logicalRaporlar = new ArrayList<RRapor>();		  
	/**
	 * Parallel to rawReportsList rows and rawStackedWidget pages, as is allTextEdits;
	 * changeRawPage reads both lists with the selected row.
	 */
	private ArrayList<File> allFiles = new ArrayList<File>();	
	private ArrayList<QTextEdit> allTextEdits = new ArrayList<QTextEdit>();
	
	
	private QToolBar           toolBar;
	
	private QMenu              fileMenu;
	private QMenu              helpMenu;	
		
	private QMenu     		   searchMenu;
	private QMenu			   rawRightClickMenu;
	private QAction 		   rawListOpenReportAction;
		
	private QMenu			   exRightClickMenu;
	private QAction 		   exListCompareReportAction;
	
	private QMenu			   tableRightClickMenu;
	private QAction			   showReportAction;
	private QAction			   showSummaryAction;
	private QAction			   showSimilarAction;
	private QAction            actionNewFile;
	private QAction            actionOpenFile;
	private QAction            actionOpenZipFile;
	private QAction            actionSearch;
	private QAction            actionShowCompare;
	private QAction            actionSpellCheckEnable;
	private QAction            actionSettings;
	private QAction            actionShowAbout;
	private QAction            actionExit;
	private QAction            actionSearchProblem;
	private QAction            actionSearchOlcum;
	private QAction            actionSearchYapi;
	private QAction            actionSearchRapor;
	private QAction            actionSearchProblem4Drs;
	
	private QTabWidget 		   tabWidget;
	/**
	 * Page indices follow the addWidget order in the constructor: 0 extracted, 1 raw, 2 problem
	 * search, 3 olcum search, 4 results, 5 yapi search, 6 doctor problem search, 7 rapor search.
	 */
	private QStackedWidget 	   mainStackedWidget;

	private QStackedWidget     exStackedWidget;
	private QStackedWidget     rawStackedWidget;
		
	private QListWidget 	   rawReportsList;
	private QListWidget        extractedList;
	private QPushButton		   analyzeButton;
	private QPushButton		   sendButton;
	private QWidget			   searchProblemWidget;
	private QWidget			   searchOlcumWidget;
	private QWidget			   searchYapiWidget;
	private QWidget			   searchRaporWidget;
	private QWidget            searchResultsWidget;
	private QWidget			   searchProblemWidget4Drs;
	QVBoxLayout                searchResultsLayout;
	/**
	 * Static so resetTable() and the searcher objects can share it; it is assigned in
	 * prepareSearchResultsWidget(), so it stays null until the constructor has called that method.
	 */
	public static QTableWidget table;
	private Qt_ProblemSearchNew   problemSearcher4Drs;
	private Qt_ProblemSearcher problemSearcher;
	private Qt_OlcumSearcher   olcumSearcher;
	private Qt_YapiSearcher    yapiSearcher;
	private QT_RaporSearcher   raporSearcher;

	/**
	 * Each vector is handed to its searcher by reference at construction, and getSearchCriteria()
	 * reads whatever they hold when a report is displayed.
	 */
	private Vector<String>	   problemData = new Vector<String>();
	private Vector<String>	   olcumData = new Vector<String>();
	private Vector<String>	   yapiData = new Vector<String>();
	private Vector<String>	   raporData = new Vector<String>();
	private Vector<String>	   doctorProblemData = new Vector<String>();
	/**
	 * The raw report selected in rawReportsList, set by loadFile and changeRawPage; analyze()
	 * writes curTextEdit's text and names its temp file after curFile.
	 */
	private File 		   	   curFile;
	private QTextEdit          curTextEdit;
	private QPushButton        backButton;
	private QLabel 			   pleaseWaitLabel;
	
	/**
	 * Only prepareDisplayBulgular increments these counters, and only getWhichField prints them.
	 */
	int _curDataRow=0,_curDataCol=0;
	/**
	 * A value of -1 means nothing is selected yet; activeRapor indexes logicalRaporlar, lineEdits
	 * and exStackedWidget together.
	 */
	int activeRawRapor = -1,activeRapor=-1;
	/**
	 * Set from column 0 of the clicked results row and used by the three table context-menu
	 * actions.
	 */
	int selectedTableRaporId = -1;

	QWidget centralWidget;
	
	/**
	 * Toggled by spellCheckOnOff(); analyze() copies it into the static Preprocessor
	 * spell-checking switch before preprocessing.
	 */
	boolean isSpellCheckEnabled = false;
	/**
	 * Indexed as report, then data entry (starting at data index 1), then displayed field;
	 * prepareDisplayBulgular appends one report's block and sendToDatabase reads it back.
	 */
	private  Vector<Vector<Vector<QLineEdit>>> lineEdits = new Vector<Vector<Vector<QLineEdit>>>();
	
	
	
	@SuppressWarnings("unused")
	public void echo(String s)
	{
		System.out.println(s);
	}
		
		
	/**
	 * Runnable that makes the please-wait label visible when run.
	 */
	private class LoadingLabel implements Runnable
	{				
		public LoadingLabel()
		{
		}
		
		public void run()
		{			
			centralWidget.thread();
			pleaseWaitLabel.show();
			
		}
	}
	
	/**
	 * Runs on the GUI thread through QApplication.invokeLater, so the interface does not respond
	 * until every archived report has been processed and stored.
	 */
	private class ReadZip implements Runnable
	{
		public String inputZip;
		public String outDir;
		public ReadZip(String inputZip,String outDir)
		{
			this.inputZip = inputZip;
			this.outDir = outDir;
		}
		public void run()
		{
			// Extracts the archive into outDir first; the loop below then reads the extracted
			// files from that directory.
			ZipReader.read(inputZip,outDir);	
			
			File dir = new File(outDir);
			String[] list = dir.list();
			int no = 0;
			for (int q = 0; q < list.length; q++) {
				
				
				// Only plain files directly inside outDir are analyzed; subdirectories and any
				// entry named CVS are passed over.
				if(list[q].equals("CVS") || new File(dir, list[q]).isDirectory())
						continue;
				
				System.out.println("ANALYZING "+outDir+"/"+list[q]);
				// Runs the same three stages, in the same order, as analyze(), but without
				// spell-check configuration and without showing the result for editing.
				RRapor rapor = new RRapor(outDir+"/"+list[q]);
				
				new Preprocessor(rapor).preprocess();
				new AnlamsalIliskilendirici(rapor).iliskilendir();
				rapor.data = Finalizer.databaseTablolariniOlusturVeDon(rapor);

				// Similarity Relation
				Vector<Data> bulgu_similarity = new Vector<Data>();
				
				// Every entry goes into the similarity vector, but only the four listed classes
				// are staged in the database; an entry of any other class is indexed and not
				// stored.
				for (int i = 0; i < rapor.data.size(); i++)
				{
					Class cl = rapor.data.get(i).getClass();
	
					
					// similarty e uygun vektör oluþtur.
					
					bulgu_similarity.add(rapor.data.get(i));
			 
					String clName = cl.getName();
					if (clName.equals("dbase.Problem_Bulgusu"))
					{

						// The class name was just checked, so this cast and the three below match
						// the object's actual type.
						Database.getInstance().gomProblemBulgusu(getExtracted_problem(rapor.data.get(i)));
					}
					else if (clName.equals("dbase.Yapi_Bulgusu"))
					{
						Database.getInstance().gomYapiBulgusu(getExtracted_yapi(rapor.data.get(i)));
					}
					else if (clName.equals("dbase.Rapor"))
					{
						Database.getInstance().gomRapor(getExtracted_rapor(rapor.data.get(i)));
					}
					else if (clName.equals("dbase.Olcum_Bulgusu"))
					{
						Database.getInstance().gomOlcumBulgusu(getExtracted_olcum(rapor.data.get(i)));
					}
				}
				
				// aktar() commits the staged rows and returns the new report id, or -1 on failure,
				// in which case this report is not indexed.
				int raporID = Database.getInstance().aktar();
				
				if (raporID != -1)
					LuceneUse.indexReport(raporID,bulgu_similarity);
				
				// Requests a collection between reports, since each report's pipeline objects are
				// no longer referenced after its iteration.
				System.gc();

				System.out.println("No: " + (no));
				no++;
			}
			
			// Hidden only after the whole batch, so the label stays up for the entire import.
			pleaseWaitLabel.hide();
		}
	}


	private void topluRaporGom(String inputZipOrDir, String outputDir)
	{
	}

	/**
	 * Actions must exist before createMenus and createToolBar add them, and
	 * prepareSearchResultsWidget must run before the searchers are built because it assigns table
	 * and backButton, which are passed to them.
	 */
	public Qt_gui()
	{
		centralWidget = new QWidget();
		setCentralWidget(centralWidget);				
		
		createActions();
		createMenus();		
		createToolBar();
		
		exStackedWidget = new QStackedWidget();
		rawStackedWidget = new QStackedWidget();
		mainStackedWidget = new QStackedWidget();
		
		// Stays hidden until newFile or openFile loads a report, or changeTab switches to the Raw
		// tab with a file loaded.
		analyzeButton = new QPushButton("Analyze!");
		analyzeButton.setMaximumSize(80, 50);
		analyzeButton.clicked.connect(this,"analyze()");
		analyzeButton.setHidden(true);
		QGridLayout analyzeButtonLay = new QGridLayout();
		analyzeButtonLay.addWidget(analyzeButton,0,0);
		
		// Shown only by changeTab, once the Extracted tab is chosen with both a loaded file and a
		// selected extracted report.
		sendButton = new QPushButton("Send to Database!");
		sendButton.setMaximumSize(120, 50);
		sendButton.clicked.connect(this,"sendToDatabase()");
		sendButton.setHidden(true);
		QGridLayout sendButtonLay = new QGridLayout();
		sendButtonLay.addWidget(sendButton,0,0);
		
		QVBoxLayout rawLayout = new QVBoxLayout();    
		rawLayout.addWidget(rawStackedWidget);
		rawLayout.addLayout(analyzeButtonLay);		
		QWidget rawWidget = new QWidget();
		rawWidget.setLayout(rawLayout);
		
				
		QVBoxLayout exLayout = new QVBoxLayout();
		exLayout.addWidget(exStackedWidget);
		exLayout.addLayout(sendButtonLay);		
		QWidget exWidget = new QWidget();
		exWidget.setLayout(exLayout);
			
		QPalette palette = new QPalette();
		palette.setColor(QPalette.ColorRole.Window,QColor.gray);
		
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(14);
		
		pleaseWaitLabel = new QLabel("Please Wait ...");
		pleaseWaitLabel.setBackgroundRole(QPalette.ColorRole.Text);
		pleaseWaitLabel.setFont(font);
		// The label has no parent, so with the frameless flag it appears as its own top-level
		// window; analyze and openZipFile reposition it relative to the main window before showing
		// it.
		pleaseWaitLabel.setWindowFlags(new Qt.WindowFlags(Qt.WindowType.FramelessWindowHint));
		pleaseWaitLabel.setPalette(palette);
		pleaseWaitLabel.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		pleaseWaitLabel.raise();
		pleaseWaitLabel.setContentsMargins(10, 10, 10, 10);
		pleaseWaitLabel.move(600,400);
		
		rawRightClickMenu = new QMenu();
		rawListOpenReportAction = new QAction( "Open in New Window",rawRightClickMenu);
		rawListOpenReportAction.triggered.connect(this, "openInNewWindowRawReport()");
		rawRightClickMenu.addAction(rawListOpenReportAction);		
						
		exRightClickMenu = new QMenu();
		exListCompareReportAction = new QAction( "compare",exRightClickMenu);
		exListCompareReportAction.triggered.connect(this, "showComparisonWidget()");
		exListCompareReportAction.setIcon(new QIcon(new QPixmap("images/compare2.png")));
		exRightClickMenu.addAction(exListCompareReportAction);	
		
		// Must run before the searchers are constructed, because it creates the static table and
		// the backButton they receive.
		searchResultsWidget = prepareSearchResultsWidget();
				
		problemSearcher = new Qt_ProblemSearcher(problemData,mainStackedWidget,table,backButton);
		olcumSearcher = new Qt_OlcumSearcher(olcumData,mainStackedWidget,table,backButton);
		yapiSearcher = new Qt_YapiSearcher(yapiData,mainStackedWidget,table,backButton);
		problemSearcher4Drs = new Qt_ProblemSearchNew(doctorProblemData,mainStackedWidget,table,backButton);
		raporSearcher = new QT_RaporSearcher(raporData,mainStackedWidget,table,backButton);

		searchProblemWidget = problemSearcher.prepareSearchProblemWidget();
		searchProblemWidget4Drs = problemSearcher4Drs.prepareSearchProblemWidget();
		searchOlcumWidget = olcumSearcher.prepareSearchOlcumWidget();
		searchYapiWidget = yapiSearcher.prepareSearchYapiWidget();
		searchRaporWidget = raporSearcher.prepareSearchRaporWidget();
			
		// The order of these calls fixes the page indices used by every setCurrentIndex call in
		// this class.
		mainStackedWidget.addWidget(exWidget);		
		mainStackedWidget.addWidget(rawWidget);
		mainStackedWidget.addWidget(searchProblemWidget);
		mainStackedWidget.addWidget(searchOlcumWidget);
		mainStackedWidget.addWidget(searchResultsWidget);
		mainStackedWidget.addWidget(searchYapiWidget);
		mainStackedWidget.addWidget(searchProblemWidget4Drs);
		mainStackedWidget.addWidget(searchRaporWidget);
		QHBoxLayout layout = new QHBoxLayout();
		QVBoxLayout sagLayout = new QVBoxLayout();
		sagLayout.addWidget(mainStackedWidget);
		sagLayout.setContentsMargins(12, 21, 12, 0);
		layout.addWidget(prepareTabWidget());
		layout.addLayout(sagLayout);		
		
		centralWidget.setLayout(layout);
		
		statusBar().showMessage(tr("Welcome to ObteTec..."));
		setWindowTitle(tr("ObteTec v2.1"));
		setMinimumSize(160, 160);
		resize(800, 600);
		move(200, 75);
		setWindowIcon(new QIcon("images\\radex-logo.png"));
		
		// Builds the spell-word index once at startup, before the window is shown.
		arac.spellcheck.lucene.LuceneUse.indexSpellWords();
		
	}
		 
    /**
     * Closes both lexicon singletons and quits the application, as myQuit does for the Exit
     * action.
     */
    protected void closeEvent(QCloseEvent arg0) {
		super.closeEvent(arg0);
		YuklemLexicon.getInstance().close();
		Lexicon.getInstance().close();
		QApplication.instance();
		QApplication.quit();
	}


	private void createToolBar()
    {            
    	// Lists only the file, search, compare, spell-check and settings actions; the per-type
    	// search actions are reachable only from the Search menu.
    	toolBar = addToolBar("asd");
    	toolBar.setMaximumHeight(32);
    	toolBar.setMovable(false);
    	
    	toolBar.addAction(actionNewFile);    	
        toolBar.addAction(actionOpenFile);
        toolBar.addAction(actionOpenZipFile);
        toolBar.addAction(actionSearch);        
        toolBar.addAction(actionShowCompare);
        toolBar.addAction(actionSpellCheckEnable);
        toolBar.addAction(actionSettings);
        
    }

    
    

    
    private void createActions()
    {    	    	
    	actionNewFile = new QAction(tr("&New Report"), this);
    	actionNewFile.setShortcut(tr("Ctrl+N"));
    	actionNewFile.setStatusTip(tr("New Report"));
    	actionNewFile.setIcon(new QIcon(new QPixmap("images/new.png")));
    	actionNewFile.triggered.connect(this, "newFile()");    	
    	
    	actionOpenFile = new QAction(tr("&Open Report"), this);
    	actionOpenFile.setShortcut(tr("Ctrl+O"));
    	actionOpenFile.setStatusTip(tr("Open Report"));
    	actionOpenFile.setIcon(new QIcon(new QPixmap("images/open2.png")));
    	actionOpenFile.triggered.connect(this, "openFile()");
    	
        actionOpenZipFile = new QAction(tr("&Open from ZIP"), this);
        actionOpenZipFile.setShortcut(tr("Ctrl+P"));
        actionOpenZipFile.setStatusTip(tr("Open Multiple Reports from ZIP file"));
        actionOpenZipFile.setIcon(new QIcon(new QPixmap("images/openzip.png")));
        actionOpenZipFile.triggered.connect(this, "openZipFile()");
        
        actionSearch = new QAction(tr("&Search"), this);
        actionSearch.setShortcut(tr("Ctrl+J"));
        actionSearch.setStatusTip(tr("Search"));
        actionSearch.setIcon(new QIcon(new QPixmap("images/search.png")));
        // The toolbar search goes to the doctor-oriented problem page, the same page as
        // Ctrl+Shift+S.
        actionSearch.triggered.connect(this, "searchByProblem4Drs()");
        
        actionShowCompare = new QAction(tr("&Compare"), this);
        actionShowCompare.setShortcut(tr("Ctrl+H"));
        actionShowCompare.setStatusTip(tr("Compare Extracted with Original"));
        actionShowCompare.setIcon(new QIcon(new QPixmap("images/compare2.png")));
        actionShowCompare.triggered.connect(this, "showComparisonWidget()");
     	// Enabled later by changeExPage, analyze or changeTab, once an extracted report exists,
     	// because showComparisonWidget needs a valid activeRapor.
     	actionShowCompare.setEnabled(false);
        
        actionSpellCheckEnable = new QAction(tr("&SpellCheck"), this);
        actionSpellCheckEnable.setShortcut(tr("F7"));
        actionSpellCheckEnable.setStatusTip(tr("SpellCheck On/Off"));
        actionSpellCheckEnable.setIcon(new QIcon(new QPixmap("images/spellcheck2.png")));
        actionSpellCheckEnable.triggered.connect(this, "spellCheckOnOff()");
        // Checkable so the toolbar shows the on/off state; spellCheckOnOff sets the check to match
        // its own flag after each toggle.
        actionSpellCheckEnable.setCheckable(true);
        actionSpellCheckEnable.setChecked(false);
        
        actionSettings = new QAction(tr("&Database Settings"), this);
        actionSettings.setShortcut(tr("Ctrl+D"));
        actionSettings.setStatusTip(tr("Database Settings"));
        actionSettings.setIcon(new QIcon(new QPixmap("images/settings.png")));
        actionSettings.triggered.connect(this, "showDatabaseSettings()");

        actionSearchProblem = new QAction(tr("&Search Problem"), this);
        actionSearchProblem.setShortcut(tr("Ctrl+S"));
        actionSearchProblem.setStatusTip(tr("Search the database for a given problem"));
        actionSearchProblem.triggered.connect(this, "searchByProblem()");
        
        
        actionSearchProblem4Drs = new QAction(tr("&Search Problem for Doctor use"), this);
        actionSearchProblem4Drs.setShortcut(tr("Ctrl+Shift+S"));
        actionSearchProblem4Drs.setStatusTip(tr("Search the database for a given problem for doctors"));
        actionSearchProblem4Drs.triggered.connect(this, "searchByProblem4Drs()");

        actionSearchOlcum = new QAction(tr("&Search Olcum"), this);
        actionSearchOlcum.setShortcut(tr("Ctrl+R"));
        actionSearchOlcum.setStatusTip(tr("Search the database for olcum/olculen"));
        actionSearchOlcum.triggered.connect(this, "searchByOlcum()");        
        
        actionSearchYapi = new QAction(tr("&Search Yapi"), this);
        actionSearchYapi.setShortcut(tr("Ctrl+Y"));
        actionSearchYapi.setStatusTip(tr("Search the database for a organ/bolge"));
        actionSearchYapi.triggered.connect(this, "searchByYapi()");
        
        actionSearchRapor = new QAction(tr("&Search Rapor"), this);
        actionSearchRapor.setShortcut(tr("Ctrl+T"));
        actionSearchRapor.setStatusTip(tr("Search the database for a rapor"));
        actionSearchRapor.triggered.connect(this, "searchByRapor()");
        
        actionExit = new QAction(tr("&Exit"), this);
        actionExit.setShortcut(tr("Ctrl+Q"));
        actionExit.setStatusTip(tr("Exit Obtetec"));
        actionExit.triggered.connect(this, "myQuit()");
        
        

        
        actionShowAbout = new QAction(tr("&About.."), this);
        actionShowAbout.setStatusTip(tr("About Obtetec & Example Software"));
        actionShowAbout.triggered.connect(this, "about()");
    }
    
   /**
    * Same shutdown steps as closeEvent, used by the Exit action.
    */
   private void myQuit()
   {
	   YuklemLexicon.getInstance().close();
	   Lexicon.getInstance().close();
	   QApplication.instance();
	   QApplication.quit();
   }
    
   private void createMenus()
   {
        fileMenu = menuBar().addMenu("&File");        
        fileMenu.addAction(actionNewFile);
        fileMenu.addAction(actionOpenFile);        
        fileMenu.addAction(actionOpenZipFile);
        fileMenu.addAction(actionExit);
        
        searchMenu = menuBar().addMenu("&Search");        
        searchMenu.addAction(actionSearchProblem);
        searchMenu.addAction(actionSearchOlcum);
        searchMenu.addAction(actionSearchYapi);
        searchMenu.addAction(actionSearchProblem4Drs);
        searchMenu.addAction(actionSearchRapor);
        
        helpMenu = menuBar().addMenu("&Help");
        helpMenu.addAction(actionShowAbout);    
   }    
       
   /**
    * Builds the two-tab side panel; switching tabs calls changeTab, which swaps the main page
    * between raw (index 1) and extracted (index 0).
    */
   private QTabWidget prepareTabWidget()
   {
	   tabWidget = new QTabWidget();	   
	   
	   QWidget tab1 = new QWidget();
	   QWidget tab2 = new QWidget();
	      
	   tabWidget.addTab(tab1, "Raw");
	   tabWidget.addTab(tab2, "Extracted");
	   tabWidget.setMaximumWidth(160);
	   
	   tabWidget.currentChanged.connect(this, "changeTab(int)");
	   
	   rawReportsList = new QListWidget(tab1);
	   extractedList = new QListWidget(tab2);
	   
	   // Fixed geometry, with no layout, places each list inside its tab page.
	   rawReportsList.setGeometry(0,0,140,500);
	   rawReportsList.move(6, 6);
	   extractedList.setGeometry(0,0,140,500);
	   extractedList.move(6, 6);
	   
	   rawReportsList.currentItemChanged.connect(this, "changeRawPage(QListWidgetItem, QListWidgetItem)");
	   // The raw list returns to the raw page on activation, while the extracted list uses a
	   // single click to return to the extracted page.
	   rawReportsList.activated.connect(this, "rawActivated()");
	   rawReportsList.setContextMenuPolicy(Qt.ContextMenuPolicy.CustomContextMenu);
	   rawReportsList.customContextMenuRequested.connect(this, "popRawListMenu(QPoint)");
	   
	   extractedList.currentItemChanged.connect(this, "changeExPage(QListWidgetItem, QListWidgetItem)");
	   extractedList.clicked.connect(this, "exActivated()");
	   extractedList.setContextMenuPolicy(Qt.ContextMenuPolicy.CustomContextMenu);
	   extractedList.customContextMenuRequested.connect(this, "popExListMenu(QPoint)");
		    
	   
	   return tabWidget;
   }
   
   private void showDatabaseSettings()
   {
	   // A new settings widget is built on every call, so no state is kept between openings.
	   DatabaseSettings ds = new DatabaseSettings();
	   ds.prepareDatabaseSettingsWidget();
   }
   


   	/**
   	 * Flips the flag and keeps the action's check mark and tooltip in step with it; the new value
   	 * applies from the next analyze() call.
   	 */
   	private void spellCheckOnOff()
   	{
   		isSpellCheckEnabled = !isSpellCheckEnabled;
   		actionSpellCheckEnable.setChecked(isSpellCheckEnabled);
   		
   		if(isSpellCheckEnabled)
   			actionSpellCheckEnable.setToolTip("SpellCheck is currently Enabled");
   		else
   			actionSpellCheckEnable.setToolTip("SpellCheck is currently Disabled");
   	}

	
	/**
	 * Builds a new RRapor from curFile on disk, so the window shows the file as saved, not any
	 * edits made in the raw text editor.
	 */
	private void openInNewWindowRawReport()
	{
		QWidget textWidget = new QWidget();
		QTextEdit text = new QTextEdit(textWidget);		
		
		RRapor rapor = new RRapor(curFile);
		text.setText(rapor.getFullText());
		text.setMinimumSize(500, 600);
		textWidget.show();
		textWidget.setWindowTitle(curFile.getName());		
	}

    /**
     * Uses activeRapor, which is only valid after an extracted report has been selected; the
     * compare action is disabled until then.
     */
    private void showComparisonWidget()
  	{
  		CompareWidget compareWidget = new CompareWidget(this.logicalRaporlar.get(this.activeRapor));
  		compareWidget.prepareCompareWidget();
  	}

	/**
	 * mapToGlobal turns the list-local click point into the screen coordinates that popup expects.
	 */
	private void popRawListMenu(QPoint p)
	{
		rawRightClickMenu.popup(rawReportsList.mapToGlobal(p));
	}
	private void popExListMenu(QPoint p)
	{
		exRightClickMenu.popup(extractedList.mapToGlobal(p));
	}
	
	private void rawActivated()
	{
		mainStackedWidget.setCurrentIndex(1);
	}
	
	private void exActivated()
	{
		mainStackedWidget.setCurrentIndex(0);
	}
	/**
	 * The row count is read once, because it shrinks as rows go; row 0 is removed each pass while
	 * later rows move up, so 3 rows take three removeRow(0) calls.
	 */
	public static void resetTable()
	{
		int tableRowCount = table.rowCount();
		
		for (int i = 0; i < tableRowCount; i++) 
		{
			table.removeRow(0);
		}
	}
	/**
	 * Builds the results page: a title, the shared table with its context menu of report actions,
	 * and a Back button.
	 */
	private QWidget prepareSearchResultsWidget()
	{
		QWidget widget = new QWidget();
		widget.setContentsMargins(30, 10, 30, 10);
		
		QLabel baslik = new QLabel("Search Results");
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(12);
		baslik.setFont(font);
		baslik.setAlignment(Qt.AlignmentFlag.AlignHCenter,Qt.AlignmentFlag.AlignTop);
		
		table = new QTableWidget(0,0,searchResultsWidget);
		// A click on any cell records the report id from column 0 of that row.
		table.cellClicked.connect(this, "tableRowSelected(int,int)");
		table.setContextMenuPolicy(Qt.ContextMenuPolicy.CustomContextMenu);
		table.customContextMenuRequested.connect(this, "popDisplayFullReportSearch(QPoint)");
		
		tableRightClickMenu = new QMenu();
		showReportAction = new QAction( "Display Report",tableRightClickMenu);
		showReportAction.setIcon(new QIcon(new QPixmap("images/search.png")));
		showReportAction.triggered.connect(this, "displayFullReportSearch()");
		tableRightClickMenu.addAction(showReportAction);	
		
		showSummaryAction = new QAction( "Show Report Summary",tableRightClickMenu);
		showSummaryAction.setIcon(new QIcon(new QPixmap("images/spell.png")));
		showSummaryAction.triggered.connect(this, "displayReportSummary()");
		tableRightClickMenu.addAction(showSummaryAction);	
		
		showSimilarAction = new QAction( "Show Similar Reports",tableRightClickMenu);
		showSimilarAction.setIcon(new QIcon(new QPixmap("images/new2.png")));
		showSimilarAction.triggered.connect(this, "showSimilarReports()");
		tableRightClickMenu.addAction(showSimilarAction);	
		
		QHBoxLayout h = new QHBoxLayout();
		backButton = new QPushButton("Back");		
		// Back always returns to the problem search page, whatever search filled the table.
		backButton.clicked.connect(this,"searchByProblem()");
		backButton.setMaximumWidth(100);
		h.addWidget(backButton);
				
		searchResultsLayout = new QVBoxLayout();
		searchResultsLayout.addWidget(baslik);
		searchResultsLayout.addSpacing(15);
		searchResultsLayout.addWidget(table);
		searchResultsLayout.addSpacing(15);
		searchResultsLayout.addLayout(h);
		
		widget.setLayout(searchResultsLayout);
		
		return widget;
	}
	
	/**
	 * The id is parsed from the text of column 0; text that is not an integer throws
	 * NumberFormatException.
	 */
	private void tableRowSelected(int row, int col)
	{
		QTableWidgetItem item = table.item(row, 0);
		selectedTableRaporId = new Integer(item.text());
	}
	
	/**
	 * Queries the Lucene index for reports similar to the selected id and shows them in their own
	 * widget.
	 */
	private void showSimilarReports()
	{
		LuceneUse forSimilar = new LuceneUse();
		
		Vector<String> similarReports = forSimilar.similarReports(""+selectedTableRaporId);
		
		SimilarReports sr = new SimilarReports(similarReports);
		sr.raporId = selectedTableRaporId;
		sr.prepareSimilarWidget();	
	}
	
	/**
	 * Flattens the per-row vectors into one list in row order; for example, two rows of three
	 * values each become six values.
	 */
	private void displayReportSummary()
	{
		Vector<Vector<?>> data = Database.getInstance().searchRaporExtractInfo(""+selectedTableRaporId);
		Vector<Object>    allData = new Vector<Object>();
			
		for (int i = 0; i < data.size(); i++) 
		{
			for (int k = 0; k < data.get(i).size(); k++) 
			{
				allData.add(data.get(i).get(k));
			}
		}
		SummaryDisplay summary = new SummaryDisplay(allData,selectedTableRaporId);
		summary.prepareSummaryWidget();
		
	}
	/**
	 * Shows the selected report's stored text in a new window, with every current search term in
	 * bold blue.
	 */
	private void displayFullReportSearch()
	{
		QWidget widget = new QWidget();
		QVBoxLayout vLayout = new QVBoxLayout();
		
		QTextEdit report = new QTextEdit(widget);
		report.setText(Database.getInstance().getRaporText(selectedTableRaporId));
		
		QFont oldFont = report.font();
		QFont font = new QFont();
        font.setBold(true);
        
        
        // getSearchCriteria() rebuilds its vector on each call, so the terms come from the current
        // searcher data each time it is evaluated.
        for (int i = 0; i < getSearchCriteria().size(); i++) 
        {
        	echo("search criteria " + getSearchCriteria().get(i));
        	
			// find selects the next match after the cursor; the match is cut and the same term is
			// inserted in the highlight format, leaving the cursor after it so the search keeps
			// moving forward.
			while(report.find(getSearchCriteria().get(i)))
			{
				report.cut();
				
				report.setCurrentFont(font);
				report.setTextColor(QColor.blue);
				report.insertPlainText(getSearchCriteria().get(i));
				// Restores the font so later insertions are not bold, though the blue text color
				// stays set on the editor.
				report.setCurrentFont(oldFont);
			}
			
			// Returns the cursor to the start, since find only searches forward and the next term
			// must be sought through the whole text.
			report.moveCursor(QTextCursor.MoveOperation.Start);
		}
		
		vLayout.addWidget(report);
		
		widget.setLayout(vLayout);
		
		widget.resize(700,600);
		widget.move(55,50);
		widget.show();
	}
	
	/**
	 * Gathers the nonempty values of the problem, olcum, rapor and yapi vectors in that order,
	 * then adds every doctor-search value without the empty check.
	 */
	private Vector<String> getSearchCriteria()
	{
		Vector<String> ret = new Vector<String>();
		
		for(int i=0;i<problemData.size();i++)
		{
			if(!problemData.get(i).equals(""))
				ret.add(problemData.get(i));
		}
		
		for(int i=0;i<olcumData.size();i++)
		{
			if(!olcumData.get(i).equals(""))
				ret.add(olcumData.get(i));
		}
		
		for(int i=0;i<raporData.size();i++)
		{
			if(!raporData.get(i).equals(""))
				ret.add(raporData.get(i));
		}
		
		for(int i=0;i<yapiData.size();i++)
		{
			if(!yapiData.get(i).equals(""))
				ret.add(yapiData.get(i));
		}
		
		ret.addAll(doctorProblemData);
		
		return ret;
		
	}
	private void popDisplayFullReportSearch(QPoint p)
	{
		tableRightClickMenu.popup(table.mapToGlobal(p));
	}
	
	
	/**
	 * Each search method shows its own page and clears every other searcher, leaving the chosen
	 * one's input in place.
	 */
	private void searchByProblem()
	{
		mainStackedWidget.setCurrentIndex(2);
		
		yapiSearcher.clear();
		olcumSearcher.clear();
		raporSearcher.clear();
		problemSearcher4Drs.clear();
		
	}
	
	/**
	 * Opens the doctor-oriented problem page at index 6.
	 */
	private void searchByProblem4Drs()
	{
		mainStackedWidget.setCurrentIndex(6);	
		problemSearcher.clear();
		yapiSearcher.clear();
		olcumSearcher.clear();
		raporSearcher.clear();
	}

	/**
	 * Opens the olcum page at index 3.
	 */
	private void searchByOlcum()
	{
		mainStackedWidget.setCurrentIndex(3);
		problemSearcher.clear();
		yapiSearcher.clear();
		raporSearcher.clear();
		problemSearcher4Drs.clear();
		
	}
	
	/**
	 * Opens the yapi page at index 5.
	 */
	private void searchByYapi()
	{
		mainStackedWidget.setCurrentIndex(5);
		problemSearcher.clear();
		olcumSearcher.clear();
		raporSearcher.clear();
		problemSearcher4Drs.clear();
	}
	
	/**
	 * Opens the rapor page at index 7.
	 */
	private void searchByRapor()
	{
		mainStackedWidget.setCurrentIndex(7);
		problemSearcher.clear();
		olcumSearcher.clear();
		yapiSearcher.clear();
		problemSearcher4Drs.clear();
	}
	
    /**
     * @param d
     * @return Problem_Bulgusu sinifindan bir nesne
     */
    Problem_Bulgusu getExtracted_problem(Data d)
    {
		// Throws ClassCastException for any other Data type; callers compare the class name before
		// calling these four casts.
		return (Problem_Bulgusu) d;
    }

    /**
     * @param d
     * @return Yapi_Bulgusu sinifindan bir nesne
     */
    Yapi_Bulgusu getExtracted_yapi(Data d)
    {
		return (Yapi_Bulgusu) d;
    }
    
    /**
     * @param d
     * @return Olcum_Bulgusu sinifindan bir nesne
     */
    Olcum_Bulgusu getExtracted_olcum(Data d)
    {
		return (Olcum_Bulgusu) d;
    }
    
    /**
     * @param d
     * @return Rapor sinifindan bir nesne
     */
    Rapor getExtracted_rapor(Data d)
    {
		return (Rapor) d;
    }
    
    /**
     * Writes the active report's edited fields back into its data, stores it in the database and
     * indexes it; it does nothing unless the user confirms.
     */
    private void sendToDatabase()
    {
    	StandardButton ret = QMessageBox.question(this, 
   			 	"Send To Database?",
   			 	"<b></b>You can further edit the extracted information before sending to database.<br><br> <b>Are you sure you want to send these data?</b>", new
   			 	QMessageBox.StandardButtons(StandardButton.Yes, StandardButton.No));
    	
    	if(ret == StandardButton.Yes)
    	{
    	// activeRapor must name an analyzed report, because lineEdits and logicalRaporlar are
    	// indexed with it.
    	RRapor currentRapor = logicalRaporlar.get(activeRapor);
    	
    	for (int i = 0; i < lineEdits.get(activeRapor).size(); i++) 
    	{     		
    		Vector<Object> fields = new Vector<Object>();
				
    		for(int k=0;k<lineEdits.get(activeRapor).get(i).size();k++)			
    		{
    			
    			// Each value is the editor's text; a field that was null at display time comes
    			// back as the string "-".
    			fields.add(lineEdits.get(activeRapor).get(i).get(k).text());
    		}
			
    		// line edits skip the first data entry, so they map to data index i+1
    		currentRapor.data.get(i+1).setFields(fields);
		}
			      
        Vector<Data> bulgu_similarity = new Vector<Data>();
		
		// Stages entries by class, as ReadZip does, with each entry also collected for the
		// similarity index.
		for (int i = 0; i < currentRapor.data.size(); i++)
		{
			Class cl = currentRapor.data.get(i).getClass();
			bulgu_similarity.add(currentRapor.data.get(i));
 
			String clName = cl.getName();
			
			if (clName.equals("dbase.Problem_Bulgusu"))
			{
				Database.getInstance().gomProblemBulgusu(getExtracted_problem(currentRapor.data.get(i)));
			}
			else if (clName.equals("dbase.Yapi_Bulgusu"))
			{
				Database.getInstance().gomYapiBulgusu(getExtracted_yapi(currentRapor.data.get(i)));
			}
			else if (clName.equals("dbase.Rapor"))
			{
				Database.getInstance().gomRapor(getExtracted_rapor(currentRapor.data.get(i)));
			}
			else if (clName.equals("dbase.Olcum_Bulgusu"))
			{
				Database.getInstance().gomOlcumBulgusu(getExtracted_olcum(currentRapor.data.get(i)));
			}
		}
		
		// On failure the user is told and the method returns before indexing, so nothing is
		// indexed without a stored report.
		int raporID = Database.getInstance().aktar();
		if (raporID == -1)
		{
			QMessageBox.information(this, "ObteTec-Info", "<b>Could not send to database!</b>");
			return;
		}
		LuceneUse.indexReport(raporID,bulgu_similarity);
		statusBar().showMessage(tr("Send to Database successful.."));
		QMessageBox.information(this, "ObteTec-Info", "<b>Sent to database successfully!</b>");    	 
    	}
    	else
    	{
    		return;
    	}
    }
    
    private void about()
    {
    	QMessageBox.about(this, "About Obtetec",
    			"<b>ObteTec</b> - Radiology Data eXtractor v1.0 <br><br>"+
    			"  <b>Release Date:</b> 03.04.2008<br><br>"+
    			"  <b>Contact:</b> contact@examplesoftware.example");
    }

    /**
     * Shows the splash for about one second before the main window is built; the sleep blocks the
     * GUI thread, since the event loop has not started yet.
     */
    public static void main(String args[]) 
    {
    	QApplication.initialize(args);    	
    	
    	Intro intro = new Intro();
    	intro.show();
    	// repaint is called because no event loop runs during the sleep to paint the splash.
    	intro.repaint();
    	
    	
    	try{
    		Thread.sleep(1000);
    	    }catch(Exception e)
    	    {
    	    	e.printStackTrace();
    	    }
    	 
    	intro.dispose();
    	Qt_gui qt = new Qt_gui();       
    	qt.show();
    	
    	QApplication.exec();
    }

    /**
     * Loads the template report from a path relative to the working directory, then allows
     * analysis of it.
     */
    private void newFile()
    {  
    	loadFile("raporlar/sablon.txt");
    	analyzeButton.setHidden(false);    	
	}

	private void openFile()
    {
        // An empty name means the dialog was cancelled, and nothing is loaded.
        String fileName = QFileDialog.getOpenFileName(this);        
        if (fileName.length() != 0)
        {
            loadFile(fileName);
            analyzeButton.setHidden(false);
        }
    }
	
	/**
	 * Shows the wait label, offset (600, 400) from the window position when maximized and (400,
	 * 300) otherwise, then queues ReadZip so the label can appear before the long import blocks
	 * the GUI thread.
	 */
	private void openZipFile()
    {
        String fileName = QFileDialog.getOpenFileName(this);        
        if (fileName.length() != 0)
        {
        	if (isMaximized())
        	{
        		pleaseWaitLabel.move(pos().add(new QPoint(600,400)));
        	}
        	else
        	{
        		pleaseWaitLabel.move(pos().add(new QPoint(400,300)));
        	}
        	pleaseWaitLabel.show();
         
            // Every archive is extracted into the same fixed directory, relative to the working
            // directory.
            QApplication.invokeLater(new ReadZip(fileName, "raporlar/zip_tmp"));
        }
    }

	/**
	 * Reads the file as UTF-8 line by line, ending each line with a newline, and adds a page, a
	 * list item and the allFiles and allTextEdits entries together so their indices stay aligned.
	 */
	private void loadFile(String fileName)
    {
		try 
		{
			File file = new File(fileName);
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file),
																			Charset.forName("UTF-8")));
			
			QWidget rawReportWidget = new QWidget();
			QVBoxLayout rawVLayout = new QVBoxLayout();
			
			QLabel label = new QLabel(file.getName() + " - " + "Raw Report");
			
			QFont font = new QFont();
			font.setBold(true);
			font.setPointSize(12);
			
			label.setFont(font);
			label.setAlignment(Qt.AlignmentFlag.AlignHCenter,Qt.AlignmentFlag.AlignTop);
								
			QTextEdit newReport = new QTextEdit();
				
			StringBuffer stringReport = new StringBuffer();
			
			String line = "";
			while( (line = in.readLine()) != null)
			{
				stringReport.append(line + "\n");				
			}
			in.close();
			
			newReport.setPlainText(stringReport.toString());
			QListWidgetItem newReportItem = new QListWidgetItem();
			newReportItem.setText(file.getName());
		 
			
			rawReportsList.addItem(newReportItem);
			
			rawVLayout.addWidget(label);
			rawVLayout.addWidget(newReport);
			
			rawReportWidget.setLayout(rawVLayout);
			rawStackedWidget.addWidget(rawReportWidget);
			// Switches to the raw page and the Raw tab so the new report is visible at once.
			mainStackedWidget.setCurrentIndex(1);
			tabWidget.setCurrentIndex(0);
	
			

			allFiles.add(file);
			allTextEdits.add(newReport);
			curFile = file;
			curTextEdit = newReport;
			
			
			// The message stays for 3000 ms.
			statusBar().showMessage(tr(fileName + " loaded succesfully."),3000);							
		} 
			catch (Exception e)
		{			
			/*if raporlar/sablon.txt  file is deleted*/
			
			e.printStackTrace();
		}
		
		
		// Outside the try, so it runs even when loading fails; selecting the last row fires
		// changeRawPage, which updates curFile and curTextEdit to the new report.
		rawReportsList.setCurrentRow(rawReportsList.count()-1);		
	}
    
	
	/**
	 * One row index drives the raw stacked page, curFile, curTextEdit and activeRawRapor, which
	 * relies on loadFile keeping those lists aligned.
	 */
	private void changeRawPage(QListWidgetItem cur, QListWidgetItem prev)
    {        
				
        rawStackedWidget.setCurrentIndex(rawReportsList.row(cur));
        curFile = allFiles.get(rawReportsList.row(cur));
        curTextEdit = allTextEdits.get(rawReportsList.row(cur));
        this.activeRawRapor = rawReportsList.row(cur);
        
        
    }
	

    /**
     * Selecting an extracted report sets activeRapor, the index later used by compare and by
     * sendToDatabase.
     */
    private void changeExPage(QListWidgetItem cur, QListWidgetItem prev)
    {
        exStackedWidget.setCurrentIndex(extractedList.row(cur));
        this.activeRapor = extractedList.row(cur);
        actionShowCompare.setEnabled(true);
    }

    /**
     * Tab 1 is Extracted: the send button and compare action appear only when a raw file and an
     * extracted report both exist; any other tab shows the raw page.
     */
    private void changeTab(int tab)
    {
    	if(tab == 1)
    	{ 
    		if( (curFile != null) && activeRapor != -1)
    		{
    			actionShowCompare.setEnabled(true);
    			sendButton.setHidden(false);
    		}
         	mainStackedWidget.setCurrentIndex(0);         	
    	}
    	else
    	{
    		if (curFile != null)
    		{
    			actionShowCompare.setEnabled(false);
    			analyzeButton.setHidden(false);
    		}
    		mainStackedWidget.setCurrentIndex(1);    		
    	}
    }
  
    /**
     * Shows the wait label, then queues the analysis on the GUI thread so the label can be painted
     * before the work starts.
     */
    private void analyze()
    {
    	
    	if (this.isMaximized())
    	{
    		pleaseWaitLabel.move(pos().add(new QPoint(600,400)));
    	}
    	else
    	{
    		pleaseWaitLabel.move(pos().add(new QPoint(400,300)));
    	}
    	    		  
    	pleaseWaitLabel.show();
        
     
        QApplication.invokeLater(new Runnable () 
        {
        	public void run()
        	{
        		// The editor's current text is analyzed, including edits not saved to disk; for a
        		// curFile named a.txt the temp file is raporlar/tmp/_a.txt, deleted once display
        		// is done.
        		File file_out = new File("raporlar/tmp/_"+curFile.getName());
        		
        		try
        		{
        			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file_out),"UTF-8"));
        			out.write(curTextEdit.toPlainText());
        			out.close();
        		} 
        		catch (Exception e)
        		{        			
        			e.printStackTrace();
        		}
        		
        		RRapor rapor = new RRapor(file_out);
        		RaporKisim baslik = new RaporKisim();
        		RaporKisim klinik_bilgi = new RaporKisim();
        		RaporKisim bulgular = new RaporKisim();
        		RaporKisim sonuc = new RaporKisim();
        		
        		Preprocessor pr = new Preprocessor(rapor);
        		
        		// The spell-checking switch is static on Preprocessor, so it must be set before
        		// preprocess() runs.
        		if(isSpellCheckEnabled)		
        			Preprocessor.setSpellChecking(true);
        		else
        			Preprocessor.setSpellChecking(false);
        		
        		pr.preprocess();        			
        		// The getters replace the empty sections created above; these locals are not used
        		// after this point.
        		baslik = rapor.getBaslik();
        		klinik_bilgi = rapor.getKlinik_bilgi();
        		
        		bulgular = rapor.getBulgular();
        		
        		sonuc = rapor.getSonuc();
        		
        		AnlamsalIliskilendirici ai = new AnlamsalIliskilendirici(rapor);
        		ai.iliskilendir();   
        		
        		rapor.data = Finalizer.databaseTablolariniOlusturVeDon(rapor);
                logicalRaporlar.add(rapor);
                
                // Selecting the new last row of extractedList below fires changeExPage, which then
                // sets activeRapor to the new report's index.
                activeRapor++;       
                actionShowCompare.setEnabled(true);
                
                QWidget exWidget = new QWidget();
    			QVBoxLayout layout = new QVBoxLayout();
    			// prepareDisplayBulgular appends this report's editors to lineEdits, keeping that
    			// list aligned with logicalRaporlar and exStackedWidget.
    			layout.addWidget(prepareDisplayBulgular(rapor));
    			exWidget.setLayout(layout);    			    			  			    			    			
    			exStackedWidget.addWidget(exWidget);
    			
    			extractedList.addItem(curFile.getName());
    			
    			mainStackedWidget.setCurrentIndex(0);
    			tabWidget.setCurrentIndex(1);
    			
    			extractedList.setCurrentRow(extractedList.count()-1);
    			pleaseWaitLabel.hide();
    			file_out.delete();
    			   			        		
        	}
        });
        
        
     
           
    } 
    
    /**
     * Builds a scrollable form from each data entry after index 0, reading its public fields by
     * reflection and giving each shown field a line edit whose order sendToDatabase relies on.
     */
    private QWidget prepareDisplayBulgular(RRapor rapor)
    {
    	QWidget bulgularWidget = new QWidget();
    	    	
		QLabel label = new QLabel(rapor.file.getName() + " - " + "Extracted Information");
		QFont font = new QFont();
		font.setBold(true);
		font.setPointSize(12);
		
		label.setFont(font);
		label.setAlignment(Qt.AlignmentFlag.AlignHCenter,Qt.AlignmentFlag.AlignTop);		
				
		QScrollArea area = new QScrollArea();      
		QWidget gridWidget = new QWidget();
		QGridLayout gridLayout = new QGridLayout();
		
		gridLayout.setSpacing(25);
		gridLayout.setContentsMargins(0, 25, 0, 0);		
		
		// Counts grid rows across all entries, so each group's rows continue from the previous
		// group's; two fields in the first box use rows 0 and 1, and the next box starts at row 2.
		int column = 0;
		
		Vector<Vector<QLineEdit>>  allFieldsOfRapor = new Vector<Vector<QLineEdit>>();
      
	    for (int i = 1; i < rapor.data.size(); i++)
	    {
	    	Class cl = rapor.data.get(i).getClass();
	        Field[] fields = cl.getFields();
      
	        QGroupBox dataBox = new QGroupBox( cl.getName());	        
	        QGridLayout dataGrid = new QGridLayout();
			
		    try 
		    {
		    		Vector<QLineEdit>  fieldsOfData = new Vector<QLineEdit>();

		            for (int k = 0; k < fields.length; k++) 
		            {
		            	// The free-text sentence is shown as the group box tooltip instead of as
		            	// an editable field.
		            	if(fields[k].getName().equals("cumle"))
		            	{
		            		dataBox.setToolTip("<b>Free-Text:                                </b>"
		            				+ "<br><br>" + fields[k].get(rapor.data.get(i)));
		            	}

		            	// Number and sentence fields are left out of the form, so sendToDatabase
		            	// receives values only for the fields shown here.
		            	if(fields[k].getName().equals("rapor_no") ||  fields[k].getName().equals("bulgu_no") || fields[k].getName().equals("cumle") || fields[k].getName().equals("cumleno") )
		            		continue;
		            	
			        	QLabel fieldLabel = new QLabel(fields[k].getName());
			            Object value;
			            
			            // A null field is shown as "-".
			            if((value = fields[k].get(rapor.data.get(i))) == null)
			            	value = "-";
			            
			            
			            final QLineEdit fieldEdit = new QLineEdit(value.toString());		     
			            
			            fieldsOfData.add(fieldEdit);
			        		            		            	
			            dataGrid.addWidget(fieldLabel,column,0);
			            dataGrid.addWidget(fieldEdit,column,1);
			            			            
			            column++;
			        }
		            
		            allFieldsOfRapor.add(fieldsOfData);
			        
			        // Labels the box with its index in rapor.data, so the first box shown reads
			        // "1.".
			        QLabel numberLabel = new QLabel(i + ".  ");
			        numberLabel.setFont(font);
			        
			        
			        dataBox.setLayout(dataGrid);
			        
			        gridLayout.addWidget(numberLabel,i,0);
			        gridLayout.addWidget(dataBox,i,1);		        			        
			        
			        _curDataCol++;
		        } 		       	        	 
		        catch (Exception ex) 
		        {ex.printStackTrace();}
		        

		        
		        statusBar().showMessage(tr("Tip: You can edit extracted information before sending to database .."));
		        
		        _curDataRow++;	        
	        }
	    
	    	// Appended once per report, after all its entries.
	    	lineEdits.add(allFieldsOfRapor);
	    
		    QVBoxLayout vLayout= new QVBoxLayout();
		    
			gridWidget.setLayout(gridLayout);
			area.setWidget(gridWidget);
			area.setAlignment(Qt.AlignmentFlag.AlignCenter);
			
			
			vLayout.addWidget(label);
			vLayout.addWidget(area);
			
		    bulgularWidget.setLayout(vLayout);	        
		    
		    
		    return bulgularWidget;
    }
    
    @SuppressWarnings("unused")
    private void getWhichField()
    {
        System.out.println(_curDataRow + " " + _curDataCol);
    }
    
    @SuppressWarnings("unused")
    private void getDataField(String x)
    {
    	System.out.println(x);
    }
	
}
