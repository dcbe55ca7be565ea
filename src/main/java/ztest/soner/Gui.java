/*
 * Swing front end that loads a plain-text report, splits it into sections through Deneme, tags the
 * words of the bulgular section from lexicon files, and shows the results in separate windows; it
 * can also query Database by keyword or by report id. Opening a report runs a fixed chain:
 * openFile sets currentFile, viewReport reads the text and resets the per-report fields,
 * parseReport fills the section fields and the unknown-word list, findTags writes pos_str and
 * sense_str onto each word, and viewOptions offers buttons that only read that state. Those
 * buttons rely on parseReport having succeeded, because the section fields stay null until then.
 * Every extra frame is built through tableGui, and the single display text area is shared by the
 * report window and the option handlers.
 */
package ztest.soner;

import arac.SpellChecker;
import arac.WordNet;

import database.Database;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import yapi.Cumle;
import yapi.KelimeGrubu;
import yapi.MyKelime;
import yapi.RaporKisim;

import ztest.tahir.GlossTest2;

/**
 * Main frame that also holds the state of the last opened report, which the option buttons read
 * long after viewReport has returned.
 */
public class Gui extends JFrame{
	/**
	 * Contents of bulgular words for which zemberekCozumledi() is false and whose first character
	 * is not a digit; duplicates are kept, and displayUnknowns and displayStringMatch each build
	 * one table row per entry.
	 */
	ArrayList<String> 			cozumlenemeyenler = new ArrayList<String>();
	/**
	 * Replaced wholesale by parseReport, so the clear in viewReport only matters when parsing
	 * fails before the new list is assigned.
	 */
	ArrayList<Cumle> 			cumleler 		= new ArrayList<Cumle>();
	ArrayList<RaporKisim> 		rKisimlar 		= new ArrayList<RaporKisim>();
	/**
	 * The four section fields are elements 0 to 3 of rKisimlar, set by parseReport; all four feed
	 * displayParsed, while only bulgular is tagged, counted and searched for unknown words.
	 */
	RaporKisim					baslik;
	RaporKisim					klinik_bilgi;
	RaporKisim					bulgular;
	RaporKisim					sonuc;
	WordNet wn = new WordNet();
	/**
	 * Count of words in bulgular, incremented in parseReport; viewpPOSandTAG sizes its table from
	 * it, so it must be reset to zero before each parse.
	 */
	int 						numOfWords = 0;
	Container					pane;
	/**
	 * One text area is reused for every report; a component can have only one parent, so wrapping
	 * it in a new scroll pane for the next report moves it out of the earlier report window.
	 */
	final JTextArea 			display 		= new JTextArea();
	/**
	 * Raw report text, rebuilt by viewReport with a newline after each line read; "View Original
	 * Report" restores it into display.
	 */
	StringBuffer 				originalReport 	= new StringBuffer();
	/**
	 * Set by openFile and read again by parseReport, so it must point at the report before
	 * viewReport starts parsing.
	 */
	File						currentFile;
	
	/**
	 * Builds the main menu and shows a 200x150 frame at (300,300); closing this frame, unlike the
	 * tableGui frames, exits the JVM.
	 */
	public Gui(){
		super("ObteTec v0.1");
		showMainMenu();

		setSize(200,150);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setLocation(300, 300);
		setVisible(true);
	}
	
	/**
	 * Read-only table model over a fixed two-dimensional array; AbstractTableModel reports no cell
	 * as editable, and cells never filled show as empty.
	 */
	class myJTable extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private String[] columnNames;
		private Object[][] data;

		public myJTable(Object[][] d,String[] c) {
			this.columnNames = c;
			this.data = d;
		}

		/**
		 * Columns come from the name array, not the data, so a row array wider than the names,
		 * such as the ten-cell rows built in the database search, simply has its extra cells
		 * hidden.
		 */
		public int getColumnCount() {
			return columnNames.length;
		}

		public int getRowCount() {
			return data.length;
		}

		/**
		 * arg0 is the row and arg1 the column, used directly as array indices.
		 */
		public Object getValueAt(int arg0, int arg1) {
			return data[arg0][arg1];
		}

		@Override
		public String getColumnName(int col) {
			return columnNames[col];
		}
	}
	
	/**
	 * Opens a small two-button window; each button starts an input-dialog loop that ends with a
	 * results window or a message.
	 */
	private void showDatabaseSearchMenu(){
		JPanel menu = new JPanel();
		menu.setLayout(new GridLayout(2,1));
		JButton btn1 = new JButton("Search Database with String");
		JButton btn2 = new JButton("Search Database with raporID");

		btn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				searchDatabaseString();
			}
		});

		btn2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				searchDatabaseRaporID();
			}
		});
		menu.add(btn1);
		menu.add(btn2);
		new tableGui("Database Search Operation",menu,null);
	}
	
	/**
	 * Lays out a label and three buttons in a 4x1 grid in the NORTH region of the frame's content
	 * pane, which is also kept in the pane field.
	 */
	private void showMainMenu(){
		pane = getContentPane();
		JPanel top = new JPanel();
		top.setLayout(new GridLayout(4,1));
		pane.add(top,BorderLayout.NORTH);

		JButton btn1 = new JButton("Open Report");
		JButton btn2 = new JButton("Search Database");
		JButton quit_btn = new JButton("Quit");

		top.add(new JLabel("Obtetec Main Menu"));
		top.add(btn1);
		top.add(btn2);
		top.add(quit_btn);

		btn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openFile();
			}
		});

		// Besides opening the search menu window, this handler resets the main frame to its
		// 200x150 size at (300,300).
		btn2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showDatabaseSearchMenu();
				setSize(200,150);
				setDefaultCloseOperation(EXIT_ON_CLOSE);
				setLocation(300, 300);
				setVisible(true);
			}
		});

		quit_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
	}

	/**
	 * The field is assigned before the null test, so a dialog closed with no file chosen leaves
	 * currentFile null and nothing else happens.
	 */
	private void openFile(){
		JFileChooser fc = new JFileChooser();
		fc.showOpenDialog(Gui.this);
		if((currentFile = fc.getSelectedFile())==null)return;
		System.out.println(currentFile.getName());
		viewReport(currentFile);
	}

	/**
	 * Shows the raw text in a new 800x600 window first, then parses and tags it, so the text stays
	 * visible even when parsing throws; any exception is only printed, and the options window then
	 * never appears.
	 */
	private void viewReport(File file)
	{

		BufferedReader br;
		try {
			// InputStreamReader without a charset decodes the file with the platform default
			// encoding.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			final JPanel vR = new JPanel();
			JScrollPane sp = new JScrollPane( display );
			sp.setPreferredSize( new Dimension( 800, 600 ) );
	        String line; 
	        // Emptying the buffer makes a second report replace the first instead of being
	        // appended to it.
	        this.originalReport.setLength(0);
	        while( ( line = br.readLine() ) != null)
	        	this.originalReport.append(line+"\n");
	        br.close();
	        display.setText( "" ); 
	        display.setText(originalReport.toString());
	        // Per-report state is cleared before parseReport because that method only appends to
	        // the unknown list and only increments numOfWords.
	        cozumlenemeyenler.clear();
	        this.numOfWords = 0;
	        this.cumleler.clear();
	        this.rKisimlar.clear();
	        vR.add( sp );
	        new tableGui(file.toString(),vR,null);
	        
	        // parseReport rereads the report through currentFile rather than the file argument;
	        // both are the same object when called from openFile.
	        parseReport();
	        // findTags must follow parseReport, since it walks the bulgular section that
	        // parseReport sets.
	        findTags();
	        
	        viewOptions();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * GridLayout with four rows and zero columns computes the columns from the component count, so
	 * the six buttons here fill 4 rows by (6+3)/4 = 2 columns.
	 */
	private void viewOptions(){
		JPanel menu = new JPanel();
		menu.setLayout(new GridLayout(4,1));
		JButton btn1 = new JButton("View Original Report");
		JButton btn2 = new JButton("View Splitted Report");
		JButton btn3 = new JButton("Unknown Words");
		JButton btn4 = new JButton("String Match(slow)");
		JButton btn5 = new JButton("viewp POS&TAG");
		JButton btn6 = new JButton("extract shallow info");

		btn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				display.setText(originalReport.toString());
			}
		});

		btn2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				displayParsed();
			}
		});

		btn3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				displayUnknowns();
			}
		});

		btn4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				displayStringMatch();
			}
		});
		
		btn5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				viewpPOSandTAG();
			}
		});

		btn6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				extractShallowInfo();
			}
		});
		
		menu.add(btn1);
		menu.add(btn2);
		menu.add(btn3);
		menu.add(btn4);
		menu.add(btn5);
		menu.add(btn6);
		new tableGui("Options",menu,null);
	}
	
	/**
	 * Replaces the display text with the string Deneme.hastalik_bul returns for the bulgular
	 * section.
	 */
	private void extractShallowInfo(){
		display.setText("");
		display.append(Deneme.hastalik_bul(bulgular));
	}
	
	/**
	 * Tags each word of each bulgular sentence by looking up its lowercased getKok() value in
	 * three lexicons in turn: miniLexicon gives pos at index 1 and sense at index 2,
	 * miniYuklemLexicon gives the same fields but suffixes the sense with "(positive)" or
	 * "(negative)" by Deneme.olumlumu on the word's surface text, and miniNPLexicon is used only
	 * when both fail, to find multiword groups. The relative paths resolve against the working
	 * directory.
	 */
	private void findTags() {
		ArrayList<String[]> npSense = new ArrayList<String[]>();
		String sense="-";
		String pos="-";
		for(int i=0;i<bulgular.size();i++){
			for(int k=0;k<bulgular.get(i).size();k++){
				// pos and sense are reset to "-" for every word, so a word with no lexicon hit, or
				// one reached only through the multiword path, ends up tagged "-".
				String stemmerKok="-";
				sense="-";
				pos="-";
				String zemberekKok = bulgular.get(i).get(k).getKok();
				try{
					String[] lexiconSense = GlossTest2.getEntry("raporlar\\miniLexicon.txt",zemberekKok.toLowerCase());
					if(lexiconSense==null){
						lexiconSense = GlossTest2.getEntry("raporlar\\miniYuklemLexicon.txt",zemberekKok.toLowerCase());
						if(lexiconSense==null){
							// Each returned array describes one multiword entry: index 0 holds the
							// word count n, indices 1 to n the expected roots, n+1 the pos and n+2
							// the sense; all entries are tried, so several groups may start at the
							// same word.
							npSense = GlossTest2.getNPEntry("raporlar\\miniNPLexicon.txt", zemberekKok.toLowerCase());
							if(npSense.size()!=0){
								for(int u=0;u<npSense.size();u++){
									// A non-numeric count field throws NumberFormatException here,
									// which the per-word catch prints before the word is tagged
									// "-".
									Integer wordCount = new Integer(npSense.get(u)[0].trim());
									boolean isMatched = true;
									// For an entry {"2", r1, r2, pos, sense}, words k and k+1 are
									// compared with r1 and r2; a word whose getKok() differs still
									// matches when the first root from SpellChecker.kokBul on its
									// surface text equals the expected root.
									for(int z=0;z<wordCount;z++){
										System.out.println(bulgular.get(i).get(k+z).getKok()+" ?= "+npSense.get(u)[z+1].trim());
										if(!bulgular.get(i).get(k+z).getKok().equals(npSense.get(u)[z+1].trim())){
											Vector<String> ss = SpellChecker.kokBul(bulgular.get(i).get(k+z).getIcerik());
											if(ss.size()==0){
												stemmerKok = "null";
												isMatched=false;
												break;
											}
											stemmerKok = ss.get(0); 
											if(!stemmerKok.equals(npSense.get(u)[z+1].trim())){
												isMatched=false;
												break;
											}
										}
									}
									// A matched span becomes a KelimeGrubu holding the n words
									// from position k, registered on the sentence with its start
									// index, pos and sense, which viewpPOSandTAG later picks up by
									// position.
									if(isMatched){
										KelimeGrubu kg = new KelimeGrubu();
										Vector<MyKelime> kv=new Vector<MyKelime>();
										for(int q=0;q<wordCount;q++)
											kv.add(bulgular.get(i).get(k+q));
										kg.setKelimeler(kv);
										kg.whereIsIt = k;
										kg.sense = npSense.get(u)[wordCount+2].trim();
										kg.pos_str = npSense.get(u)[wordCount+1].trim();
										System.out.println("position:"+kg.whereIsIt+" sense:"+kg.sense+" POS:"+kg.pos_str);
										System.out.println("K.grubu:"+kg.toString());
										bulgular.get(i).ekleKelimeGrubu(kg);
									}
									else{
										System.out.println("k.grubu match etmedi");
										sense = "-";
										pos = "-";
									}
								}
							}
							else{
								sense = "-";
								pos = "-";
							}
						}
						else{
							if(Deneme.olumlumu(bulgular.get(i).get(k).getIcerik()))
								sense = lexiconSense[2].trim()+"(positive)";
							else
								sense = lexiconSense[2].trim()+"(negative)";
							pos = lexiconSense[1].trim();
						}
					}
					else{
						pos = lexiconSense[1].trim();
						sense = lexiconSense[2].trim();
					}
				}catch(Exception e){e.printStackTrace();}
				// Written even after an exception, so every word carries either the values reached
				// so far or "-".
				bulgular.get(i).get(k).pos_str = pos;
				bulgular.get(i).get(k).sense_str = sense;
			}
		}
	}
	
	/**
	 * Builds a three-column table from bulgular, giving a word group one row and a plain word its
	 * own row with the pos_str and sense_str set by findTags.
	 */
	private void viewpPOSandTAG(){
		int size = this.numOfWords;
		int curWordNo = 0;
		String sense="-";
		String pos="-";
		// Sized by numOfWords, the full word count; each group uses one row for several words, so
		// the rows past the last one filled stay null and display blank.
		Object[][] data = new Object[size][3];
		for(int i=0;i<bulgular.size();i++){
			for(int k=0;k<bulgular.get(i).size();k++){
				KelimeGrubu kb = bulgular.get(i).kelimeGrubuAtPos(k);
				if(kb!=null){
					data[curWordNo][0] = kb.toString();
					data[curWordNo][1] = kb.pos_str;
					data[curWordNo][2] = kb.sense;
					// Skips the rest of the group: for a three-word group at k = 2, k becomes 4
					// and the loop increment moves it to 5, past words 2, 3 and 4.
					k += kb.size()-1;
					curWordNo++;
				}
				else{
					sense = bulgular.get(i).get(k).sense_str;
					pos = bulgular.get(i).get(k).pos_str;
					data[curWordNo][0] = bulgular.get(i).get(k).getIcerik();
					data[curWordNo][1] = pos;
					data[curWordNo][2] = sense;
					curWordNo++;
				}
			}
		}
		String[] columnnames = {"original","POS","tag"};
		JTable table = new JTable(new myJTable(data,columnnames));
		JScrollPane scrollpane = new JScrollPane(table);                                            
		JPanel p1 = new JPanel();
		p1.setOpaque(true);
		p1.add(scrollpane);                                                                  
		new tableGui("Tagger",p1,null);
	}
	
	
	/**
	 * Deneme.cumle_bul splits the file into sentences and Deneme.parse groups them into report
	 * parts, taken in the order baslik, klinik_bilgi, bulgular, sonuc; a list shorter than four
	 * throws IndexOutOfBoundsException, which reaches viewReport's catch.
	 */
	private void parseReport() throws IOException{
		
		this.cumleler = Deneme.cumle_bul(currentFile);
		this.rKisimlar = Deneme.parse(cumleler);
		this.baslik = rKisimlar.get(0);
		this.klinik_bilgi = rKisimlar.get(1);
		this.bulgular = rKisimlar.get(2);
		this.sonuc = rKisimlar.get(3);
		
		for(int i=0;i<bulgular.size();i++){
			for(int k=0;k<bulgular.get(i).size();k++){
				if(!bulgular.get(i).get(k).zemberekCozumledi()){
					String unknown = bulgular.get(i).get(k).cozumlenemeyen_icerik; 
					// Only entries starting with a non-digit are kept, so text beginning with a
					// number such as "12mm" is left out while "abc" is recorded.
					if(unknown.charAt(0)<'0' || unknown.charAt(0)>'9')
						cozumlenemeyenler.add(unknown);
				}
				// Counts every bulgular word, analysed or not, giving viewpPOSandTAG its row
				// count.
				this.numOfWords++;
			}
		}
	}

	/**
	 * Matches each unknown word against two gloss files through Main.match and keeps the higher
	 * score; the test is strict, so on a tie such as 0.8 against 0.8 the cwgloss result wins.
	 */
	private void displayStringMatch(){
		int size = this.cozumlenemeyenler.size();
		Object[][] data = new Object[size][3];

		for(int i=0;i<size;i++){
			Main.MatchedString matched1 = Main.match(cozumlenemeyenler.get(i),"gloss\\umls_sorted.txt");
			Main.MatchedString matched2 = Main.match(cozumlenemeyenler.get(i),"gloss\\cwgloss.txt");
			Main.MatchedString bestMatched = (matched1.score > matched2.score) ? matched1 : matched2; 
			System.out.println(this.cozumlenemeyenler.get(i)+" -> "+bestMatched.str);
			data[i][0] = this.cozumlenemeyenler.get(i);
			data[i][1] = bestMatched.str.toLowerCase();
			data[i][2] = bestMatched.score;
		}
		String[] columnnames = {"original","matched","score"};
		JTable table = new JTable(new myJTable(data,columnnames));
		JScrollPane scrollpane = new JScrollPane(table);                                            
		JPanel p1 = new JPanel();
		p1.setOpaque(true);
		p1.add(scrollpane);                                                                  
		new tableGui("String Match",p1,null);
	}

	/**
	 * Builds a five-column row per unknown word: its first root from SpellChecker.kokBul, index 3
	 * from each of the two rev_sense gloss files, and the index 2 sense, where a hit in the zargan
	 * file overrides one from the tdk file.
	 */
	private void displayUnknowns(){
		int size = this.cozumlenemeyenler.size();
		Object[][] data = new Object[size][5];
	
		for(int i=0;i<size;i++){
			String[] tdkAnlam = new String[10];
			String[] zarganAnlam = new String[10];
			String birinciTdkAnlam="-";
			String birinciZarganAnlam="-";
			String wordNetSense = "-";
			String stem = "-";
			Vector<String> s = SpellChecker.kokBul(this.cozumlenemeyenler.get(i));
			if(s.size()==0) stem = "-";
			else stem = s.get(0);
			// An exception from either lookup is printed and the remaining cells keep their "-"
			// defaults, so one bad entry does not stop the table.
			try {
				
				tdkAnlam = GlossTest2.getEntry("gloss\\cwgloss_tdk_rev_sense.txt", this.cozumlenemeyenler.get(i));
				if(tdkAnlam==null){
					birinciTdkAnlam="-";
					wordNetSense = "-";
				}
				else{
					birinciTdkAnlam = tdkAnlam[3].trim();
					wordNetSense = tdkAnlam[2].trim();
				}
				
				zarganAnlam = GlossTest2.getEntry("gloss\\cwgloss_zargan_rev_sense.txt", this.cozumlenemeyenler.get(i));
				if(zarganAnlam==null){
					birinciZarganAnlam="-";
					if(wordNetSense.equals("-"))wordNetSense = "-";
				}
				else{
					birinciZarganAnlam = zarganAnlam[3].trim();
					wordNetSense = zarganAnlam[2].trim();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			data[i][0] = this.cozumlenemeyenler.get(i);
			data[i][1] = stem;
			data[i][2] = birinciTdkAnlam;
			data[i][3] = birinciZarganAnlam;
			data[i][4] = wordNetSense;
		}
		String[] columnnames = {"original","stem","using TDK","using Zargan","sense"};
		JTable table = new JTable(new myJTable(data,columnnames));
		JScrollPane scrollpane = new JScrollPane(table);                                            
		JPanel p1 = new JPanel();
		p1.setOpaque(true);
		p1.add(scrollpane);                                                                  
		new tableGui("Unknown Words",p1,null);
	}

	/**
	 * Puts a panel into a frame, a new one titled by the first argument when frame is null; these
	 * frames are disposed on close and so never end the program.
	 */
	class tableGui{
		JFrame jf;
		JPanel j1;
		boolean pack=true;

		tableGui(String title,JPanel panel,JFrame frame)
		{
			j1 = panel;
			jf = (frame==null) ? new JFrame(title) : frame; 
			drawTable();
		}

		tableGui(String title,JPanel panel,JFrame frame,boolean packing)
		{
			j1 = panel;
			jf = (frame==null) ? new JFrame(title) : frame;
			// The four-argument form always turns packing off, leaving the frame at the fixed
			// 300x150 size set in drawTable.
			pack=false;
			drawTable();
		}

		void drawTable(){
			jf.setSize(300,150);
			jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			// This static setting only affects frames created after the call, not jf, which
			// already exists.
			JFrame.setDefaultLookAndFeelDecorated(true);
			Container pane = jf.getContentPane();
			pane.add(j1);
			// Packing replaces the 300x150 size with the panel's preferred size, for example the
			// 800x600 scroll pane set in viewReport.
			if(pack)jf.pack();
			jf.setLocation(80,80);
			jf.setVisible(true);
		}
	}

	/**
	 * Writes the four sections under headings, one toString per sentence separated by blank lines,
	 * numbering bulgular sentences from 1; it needs a parsed report, since the section fields are
	 * null before that.
	 */
	private void displayParsed(){
		display.setText("");
		display.append("--BASLIK--\n");
		for(int i=0;i<baslik.size();i++)
			display.append(baslik.get(i).toString()+"\n\n");
		
		display.append("--KLINIK BILGI--\n");
		for(int i=0;i<klinik_bilgi.size();i++)
			display.append(klinik_bilgi.get(i).toString()+"\n\n");
		
		display.append("--BULGULAR--\n");
		for(int i=0;i<bulgular.size();i++)
			display.append((i+1)+") "+bulgular.get(i).toString()+"\n\n");
		
		display.append("--SONUC--\n");
		for(int i=0;i<sonuc.size();i++)
			display.append(sonuc.get(i).toString()+"\n\n");
	}
	
	/**
	 * Prompts until the user cancels or a keyword yields a results window or a not-found message;
	 * Database.queryStringAnahtar returns the matching report ids, which are listed for selection.
	 */
	@SuppressWarnings("unchecked")
	private void searchDatabaseString(){
		String keyword;
		while(true){
			try{
				keyword = JOptionPane.showInputDialog("Please enter a keyword");
				if(keyword == null){return;}
				else{
					if(keyword.equals("")){
						JOptionPane.showMessageDialog(null, "You did not enter keyword", "Hata", JOptionPane.ERROR_MESSAGE);
						Exception ex = null;
						// Throwing a null reference raises NullPointerException, which the empty
						// catch below swallows, so an empty keyword sends the loop back to the
						// prompt.
						throw ex;
					}
					Vector<Integer> result = new Vector<Integer>();
					result = Database.getInstance().queryStringAnahtar(keyword);
					if(result.size() != 0){
						Object[] data = new Object[result.size()];
						for( int i=0 ; i<result.size() ; ++i )
							data[i] = result.get(i);
						final JList list = new JList(data);
						list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
						list.setLayoutOrientation(JList.VERTICAL);
						list.setVisibleRowCount(-1);
						list.addMouseListener(new MouseAdapter() {
							public void mouseClicked(MouseEvent evt) {
								JList list = (JList)evt.getSource();
								// A double click opens the full record for the selected id through
								// the one-argument searchDatabaseRaporID.
								if (evt.getClickCount() == 2) {
									searchDatabaseRaporID(list.getSelectedValue().toString());
								}
							}
						});
						JScrollPane listScroller = new JScrollPane(list);
						listScroller.setPreferredSize(new Dimension(200,200));
						listScroller.setVerticalScrollBar(new JScrollBar(JScrollBar.VERTICAL));
						listScroller.setHorizontalScrollBar(new JScrollBar(JScrollBar.HORIZONTAL));
						JLabel label1 = new JLabel("Rapor IDs which contain " + keyword + " keyword");
						JLabel label2 = new JLabel("");
						JPanel p1 = new JPanel();
						p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
						p1.setLocation(300, 300);
						p1.setPreferredSize(new Dimension(200, 200));
						p1.add(label1);
						p1.add(label2);
						p1.add(listScroller);
						new tableGui("Search Results for \""+keyword+"\"", p1, null);
					}else
						JOptionPane.showMessageDialog(null, "Could not find result", "Alert", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}catch(Exception e){}
		}
	}
		
	/**
	 * Same dialog loop for a numeric report id; an empty or non-numeric entry makes
	 * Integer.valueOf throw, and the empty catch returns to the prompt after any error message.
	 */
	private void searchDatabaseRaporID(){
		String keyword;
		while(true){
			try{
				keyword = JOptionPane.showInputDialog(null, "Please enter a RaporID");
				if(keyword == null){return;}
				else{
					if(keyword.equals("")){
						JOptionPane.showMessageDialog(null, "You did not enter raporID", "Hata", JOptionPane.ERROR_MESSAGE);
					}
					Vector<Vector> result = new Vector<Vector>();
					// Each inner Vector is one row, with element 0 naming its table ("rapor",
					// "problem", "normal_bulgu", "kiyas", "islem" or "ilac_tedavi") and the rest
					// holding column values.
					result.addAll(Database.getInstance().queryRapor(Integer.valueOf(keyword)));
					if(result.size() != 0){
						// Each table takes two passes over the result, one counting rows with its
						// tag and one copying them, so the array is exactly that tall; for two
						// "problem" rows, dataProblem is 2x10 and value j of a row lands in cell
						// j-1.
						Integer counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("rapor")){
							counter = counter + 1;
						}
						Object[][] dataRapor = new Object[counter][10];
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("rapor")){
							for( int j=1 ; j<result.get(i).size() ; ++j ){
								dataRapor[counter][j-1] = result.get(i).get(j);
							}
							counter = counter + 1;
						}
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("problem")){
							counter = counter + 1;
						}
						Object[][] dataProblem = new Object[counter][10];
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("problem")){
							for( int j=1 ; j<result.get(i).size() ; ++j ){
								dataProblem[counter][j-1] = result.get(i).get(j);
							}
							counter = counter + 1;
						}
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("normal_bulgu")){
							counter = counter + 1;
						}
						Object[][] dataNormalBulgu = new Object[counter][10];
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("normal_bulgu")){
							for( int j=1 ; j<result.get(i).size() ; ++j ){
								dataNormalBulgu[counter][j-1] = result.get(i).get(j);
							}
							counter = counter + 1;
						}
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("kiyas")){
							counter = counter + 1;
						}
						Object[][] dataKiyas = new Object[counter][10];
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("kiyas")){
							for( int j=1 ; j<result.get(i).size() ; ++j ){
								dataKiyas[counter][j-1] = result.get(i).get(j);
							}
							counter = counter + 1;
						}
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("islem")){
							counter = counter + 1;
						}
						Object[][] dataIslem = new Object[counter][10];
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("islem")){
							for( int j=1 ; j<result.get(i).size() ; ++j ){
								dataIslem[counter][j-1] = result.get(i).get(j);
							}
							counter = counter + 1;
						}
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("ilac_tedavi")){
							counter = counter + 1;
						}
						Object[][] dataIlacTedavi = new Object[counter][10];
						counter = 0;
						for( int i=0 ; i<result.size() ; ++i )
						if( result.get(i).get(0).equals("ilac_tedavi")){
							for( int j=1 ; j<result.get(i).size() ; ++j ){
								dataIlacTedavi[counter][j-1] = result.get(i).get(j);
							}
							counter = counter + 1;
						}
						// These name arrays fix both the headers and how many columns each table
						// shows, since myJTable reads its column count from them.
						String[] columnnamesRapor = {"rapor_no","ba\ufffdl\ufffdk","tarih","doktor","hasta"};
						String[] columnnamesProblem = {"rapor_no","problem_no","problem","a\ufffd\ufffdklay\ufffdc\ufffdlar","b\ufffdlge","alt_b\ufffdlge","rapor_b\ufffdl\ufffdm","derece","kesinlik","tesbit_tarihi"};
						String[] columnnamesNormalBulgu = {"rapor_no","bulgu_no","bulgu","rapor_b\ufffdl\ufffdm","b\ufffdlge","nitelik","kesinlik","tesbit_tarihi"};
						String[] columnnamesKiyas = {"problem_no","k\ufffdyas_no","k\ufffdyas_tarih","de\ufffdi\ufffdiklik"};
						String[] columnnamesIslem = {"rapor_no","i\ufffdlem_no","i\ufffdlem_adi","rapor_b\ufffdl\ufffdm","b\ufffdlge","ayg\ufffdt","s\ufffdre","a\ufffd\ufffdklamala","baslang\ufffd\ufffd_tarihi"};
						String[] columnnamesIlacTedavi = {"rapor_no","ila\ufffd_tedavi_no","ila\ufffd_ad\ufffd","rapor_b\ufffdl\ufffdm","b\ufffdlge","\ufffdnerimi","s\ufffdre","ba\ufffdlang\ufffd\ufffd_tarihi"};
						JTable table = new JTable(new myJTable(dataRapor,columnnamesRapor));
						table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
						table.setPreferredScrollableViewportSize(new Dimension(500, 70));
						table.setFillsViewportHeight(true);
						JScrollPane scrollpane1 = new JScrollPane(table);
						JTable table2 = new JTable(new myJTable(dataProblem,columnnamesProblem));
						table2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
						table2.setPreferredScrollableViewportSize(new Dimension(500, 70));
						table2.setFillsViewportHeight(true);
						JScrollPane scrollpane2 = new JScrollPane(table2);
						JTable table3 = new JTable(new myJTable(dataKiyas,columnnamesKiyas));
						table3.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
						table3.setPreferredScrollableViewportSize(new Dimension(500, 70));
						table3.setFillsViewportHeight(true);
						JScrollPane scrollpane3 = new JScrollPane(table3);
						JTable table4 = new JTable(new myJTable(dataNormalBulgu,columnnamesNormalBulgu));
						table4.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
						table4.setPreferredScrollableViewportSize(new Dimension(500, 70));
						table4.setFillsViewportHeight(true);
						JScrollPane scrollpane4 = new JScrollPane(table4);
						JTable table5 = new JTable(new myJTable(dataIslem,columnnamesIslem));
						table5.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
						table5.setPreferredScrollableViewportSize(new Dimension(500, 70));
						table5.setFillsViewportHeight(true);
						JScrollPane scrollpane5 = new JScrollPane(table5);
						JTable table6 = new JTable(new myJTable(dataIlacTedavi,columnnamesIlacTedavi));
						table6.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
						table6.setPreferredScrollableViewportSize(new Dimension(500, 70));
						table6.setFillsViewportHeight(true);
						JScrollPane scrollpane6 = new JScrollPane(table6);
						JLabel raporLabel = new JLabel("Rapor Table Icerik");
						JLabel raporLabe2 = new JLabel("Problem Table Icerik");
						JLabel raporLabe3 = new JLabel("Kiyas Table Icerik");
						JLabel raporLabe4 = new JLabel("Normal Bulgu Table Icerik");
						JLabel raporLabe5 = new JLabel("Islem Table Icerik");
						JLabel raporLabe6 = new JLabel("Ilac Tedavi Table Icerik");
						JPanel p1 = new JPanel();
						// BoxLayout on the Y axis stacks components in add order, so the six
						// label-and-table pairs appear as rapor, problem, kiyas, normal bulgu,
						// islem and ilac tedavi, not in the order the arrays were built.
						p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
						p1.add(raporLabel);
						p1.add(scrollpane1,BorderLayout.PAGE_END);
						p1.add(raporLabe2);
						p1.add(scrollpane2,BorderLayout.PAGE_END);
						p1.add(raporLabe3);
						p1.add(scrollpane3,BorderLayout.PAGE_END);
						p1.add(raporLabe4);
						p1.add(scrollpane4,BorderLayout.PAGE_END);
						p1.add(raporLabe5);
						p1.add(scrollpane5,BorderLayout.PAGE_END);
						p1.add(raporLabe6);
						p1.add(scrollpane6,BorderLayout.PAGE_END);
						new tableGui("Search Results for \""+keyword+"\"", p1, null);
					}else
						JOptionPane.showMessageDialog(null, "Rapor does not exist", "Alert", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}catch(Exception e){}
		}
	}
		
	/**
	 * Non-interactive form used by the keyword results list: the id text comes from a listed
	 * Integer, and there is no catch, so any database or parsing exception goes back to the mouse
	 * handler; an id with no rows gives six empty tables rather than a message.
	 */
	private void searchDatabaseRaporID(String keyword){

				Vector<Vector> result = new Vector<Vector>();
				result.addAll(Database.getInstance().queryRapor(Integer.valueOf(keyword)));
				Integer counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("rapor")){
					counter = counter + 1;
				}
				Object[][] dataRapor = new Object[counter][10];
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("rapor")){
					for( int j=1 ; j<result.get(i).size() ; ++j ){
						dataRapor[counter][j-1] = result.get(i).get(j);
					}
					counter = counter + 1;
				}
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("problem")){
					counter = counter + 1;
				}
				Object[][] dataProblem = new Object[counter][10];
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("problem")){
					for( int j=1 ; j<result.get(i).size() ; ++j ){
						dataProblem[counter][j-1] = result.get(i).get(j);
					}
					counter = counter + 1;
				}
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("normal_bulgu")){
					counter = counter + 1;
				}
				Object[][] dataNormalBulgu = new Object[counter][10];
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("normal_bulgu")){
					for( int j=1 ; j<result.get(i).size() ; ++j ){
						dataNormalBulgu[counter][j-1] = result.get(i).get(j);
					}
					counter = counter + 1;
				}
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("kiyas")){
					counter = counter + 1;
				}
				Object[][] dataKiyas = new Object[counter][10];
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("kiyas")){
					for( int j=1 ; j<result.get(i).size() ; ++j ){
						dataKiyas[counter][j-1] = result.get(i).get(j);
					}
					counter = counter + 1;
				}
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("islem")){
					counter = counter + 1;
				}
				Object[][] dataIslem = new Object[counter][10];
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("islem")){
					for( int j=1 ; j<result.get(i).size() ; ++j ){
						dataIslem[counter][j-1] = result.get(i).get(j);
					}
					counter = counter + 1;
				}
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("ilac_tedavi")){
					counter = counter + 1;
				}
				Object[][] dataIlacTedavi = new Object[counter][10];
				counter = 0;
				for( int i=0 ; i<result.size() ; ++i )
				if( result.get(i).get(0).equals("ilac_tedavi")){
					for( int j=1 ; j<result.get(i).size() ; ++j ){
						dataIlacTedavi[counter][j-1] = result.get(i).get(j);
					}
					counter = counter + 1;
				}
				String[] columnnamesRapor = {"rapor_no","ba\ufffdl\ufffdk","tarih","doktor","hasta"};
				String[] columnnamesProblem = {"rapor_no","problem_no","problem","a\ufffd\ufffdklay\ufffdc\ufffdlar","b\ufffdlge","alt_b\ufffdlge","rapor_b\ufffdl\ufffdm","derece","kesinlik","tesbit_tarihi"};
				String[] columnnamesNormalBulgu = {"rapor_no","bulgu_no","bulgu","rapor_b\ufffdl\ufffdm","b\ufffdlge","nitelik","kesinlik","tesbit_tarihi"};
				String[] columnnamesKiyas = {"problem_no","k\ufffdyas_no","k\ufffdyas_tarih","de\ufffdi\ufffdiklik"};
				String[] columnnamesIslem = {"rapor_no","i\ufffdlem_no","i\ufffdlem_adi","rapor_b\ufffdl\ufffdm","b\ufffdlge","ayg\ufffdt","s\ufffdre","a\ufffd\ufffdklamala","baslang\ufffd\ufffd_tarihi"};
				String[] columnnamesIlacTedavi = {"rapor_no","ila\ufffd_tedavi_no","ila\ufffd_ad\ufffd","rapor_b\ufffdl\ufffdm","b\ufffdlge","\ufffdnerimi","s\ufffdre","ba\ufffdlang\ufffd\ufffd_tarihi"};
				JTable table = new JTable(new myJTable(dataRapor,columnnamesRapor));
				table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table.setPreferredScrollableViewportSize(new Dimension(500, 70));
				table.setFillsViewportHeight(true);
				JScrollPane scrollpane1 = new JScrollPane(table);
				JTable table2 = new JTable(new myJTable(dataProblem,columnnamesProblem));
				table2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table2.setPreferredScrollableViewportSize(new Dimension(500, 70));
				table2.setFillsViewportHeight(true);
				JScrollPane scrollpane2 = new JScrollPane(table2);
				JTable table3 = new JTable(new myJTable(dataKiyas,columnnamesKiyas));
				table3.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table3.setPreferredScrollableViewportSize(new Dimension(500, 70));
				table3.setFillsViewportHeight(true);
				JScrollPane scrollpane3 = new JScrollPane(table3);
				JTable table4 = new JTable(new myJTable(dataNormalBulgu,columnnamesNormalBulgu));
				table4.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table4.setPreferredScrollableViewportSize(new Dimension(500, 70));
				table4.setFillsViewportHeight(true);
				JScrollPane scrollpane4 = new JScrollPane(table4);
				JTable table5 = new JTable(new myJTable(dataIslem,columnnamesIslem));
				table5.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table5.setPreferredScrollableViewportSize(new Dimension(500, 70));
				table5.setFillsViewportHeight(true);
				JScrollPane scrollpane5 = new JScrollPane(table5);
				JTable table6 = new JTable(new myJTable(dataIlacTedavi,columnnamesIlacTedavi));
				table6.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
				table6.setPreferredScrollableViewportSize(new Dimension(500, 70));
				table6.setFillsViewportHeight(true);
				JScrollPane scrollpane6 = new JScrollPane(table6);
				JLabel raporLabel = new JLabel("Rapor Table Icerik");
				JLabel raporLabe2 = new JLabel("Problem Table Icerik");
				JLabel raporLabe3 = new JLabel("Kiyas Table Icerik");
				JLabel raporLabe4 = new JLabel("Normal Bulgu Table Icerik");
				JLabel raporLabe5 = new JLabel("Islem Table Icerik");
				JLabel raporLabe6 = new JLabel("Ilac Tedavi Table Icerik");
				JPanel p1 = new JPanel();
				p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
				p1.add(raporLabel);
				p1.add(scrollpane1,BorderLayout.PAGE_END);
				p1.add(raporLabe2);
				p1.add(scrollpane2,BorderLayout.PAGE_END);
				p1.add(raporLabe3);
				p1.add(scrollpane3,BorderLayout.PAGE_END);
				p1.add(raporLabe4);
				p1.add(scrollpane4,BorderLayout.PAGE_END);
				p1.add(raporLabe5);
				p1.add(scrollpane5,BorderLayout.PAGE_END);
				p1.add(raporLabe6);
				p1.add(scrollpane6,BorderLayout.PAGE_END);
				new tableGui("Search Results for \""+keyword+"\"", p1, null);
	}

	/**
	 * Creating the frame shows the main menu; further work is driven by its button handlers.
	 */
	public static void main(String[] args) {
		  new Gui();
	 }
}
