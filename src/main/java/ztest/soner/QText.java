/*
 * Shows a Qt main window holding a coloured sample text box, and during construction runs a report
 * analysis that opens a second window. The analysis reads a report file and runs it through the
 * Preprocessor, AnlamsalIliskilendirici and Finalizer steps, which leaves records in rapor.data.
 * It then fills two side-by-side text boxes: the left one lists the report's bulgular section with
 * numbers, and the right one shows each record's public field values, coloured by field name.
 */
package ztest.soner;

import arac.AnlamsalIliskilendirici;
import arac.Finalizer;
import arac.Preprocessor;

import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QMainWindow;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

import java.io.File;
import java.lang.reflect.Field;

import yapi.RRapor;
import yapi.RaporKisim;

public class QText extends QMainWindow {
	
    QWidget mainWidget = new QWidget();
	
    public QText() {
    	setCentralWidget(mainWidget);
    	QTextEdit text = new QTextEdit("sdsd", mainWidget);
    	text.setTextColor(QColor.blue);
    	text.insertPlainText("ddf");
    	text.setTextColor(QColor.red);
    	text.insertPlainText("dsfdsf");
    	// analyze builds its own top-level widget, so the second window is shown before the main
    	// window's show() call in main.
    	analyze(); 
    	text.setMinimumSize(400, 400);
    	text.autoFillBackground();
    	    	this.resize(500, 500);
    }
  
    public static void main(String[] args) {
        QApplication.initialize(args);
        QText texter = new QText();
        texter.show();
        QApplication.exec();
    }
    private void analyze()
    {
    	try{
    	// Any exception from here on is caught at the end and printed, so the main window still
    	// opens if the file or analysis fails.
    	File file = new File("D:\\eclipse\\753.txt");
		RRapor rapor = new RRapor(file);       	
		RaporKisim baslik = new RaporKisim();
        RaporKisim klinik_bilgi = new RaporKisim();
        RaporKisim bulgular = new RaporKisim();
        RaporKisim sonuc = new RaporKisim();
		Preprocessor pr = new Preprocessor(rapor);
		pr.preprocess();
        baslik = rapor.getBaslik();
        klinik_bilgi = rapor.getKlinik_bilgi();
        bulgular = rapor.getBulgular();
        sonuc = rapor.getSonuc();
               
        AnlamsalIliskilendirici ai = new AnlamsalIliskilendirici(rapor);
        ai.iliskilendir();
       
        rapor.data = Finalizer.databaseTablolariniOlusturVeDon(rapor);
    	QWidget newWidget = new QWidget();
    	QFont font = new QFont();
    	font.setBold(true);
    	QTextEdit formattedBulgular =new QTextEdit(newWidget);
    	formattedBulgular.setFont(font);
    	// The loop starts at index 1, so the first element of rapor.data is never shown.
    	for(int i=1; i<rapor.data.size(); i++){
    		Class<?> cl = rapor.data.get(i).getClass();
    		// getFields returns only public fields, including inherited ones, and reflection does
    		// not promise any fixed order for them.
    		Field fields[] = cl.getFields();
    		for(Field f:fields)
    		{
    			
    			// The cumleno value is written first as a prefix, such as "3 - ", before the other
    			// values.
    			if(f.getName().equals("cumleno"))
    				formattedBulgular.insertPlainText(f.get(rapor.data.get(i)).toString()+" - ");
    		}
    		for(int k=0; k<fields.length; k++){
    			// cumleno is skipped here because it was already written as the prefix.
    			if(fields[k].getName().equals("rapor_no") || fields[k].getName().equals("bulgu_no") ||
    					fields[k].getName().equals("rapor_bolum") || fields[k].getName().equals("kesinlik") || fields[k].getName().equals("cumle") || fields[k].getName().equals("cumleno"))
    				continue;
    			Object value = fields[k].get(rapor.data.get(i));
    			if(value == null)
    				continue;
    			// Field names pick the colour: problem names are red, bolge names dark blue, and
    			// sonuc values normal, patent or yok dark green, var dark red; any other sonuc
    			// value keeps black.
    			if(fields[k].getName().matches("problem|problem_niteleyici"))
    				formattedBulgular.setTextColor(QColor.red);
    			else if(fields[k].getName().equals("sonuc"))
    			{
    				if (value.toString().matches("normal|patent"))
    					formattedBulgular.setTextColor(QColor.darkGreen);
    				else if (value.toString().equals("var"))
    					formattedBulgular.setTextColor(QColor.darkRed);
    				else if(value.toString().equals("yok"))
    					formattedBulgular.setTextColor(QColor.darkGreen);
    			}
    			else if(fields[k].getName().matches("bolge|bolge_niteleyici"))
    					formattedBulgular.setTextColor(QColor.darkBlue);
				formattedBulgular.insertPlainText(value.toString()+" ");
				// The colour is reset after each value, so a field whose name matches no rule is
				// written in black.
				formattedBulgular.setTextColor(QColor.black);
    		}
    		formattedBulgular.insertPlainText("\n\n");
    	}
    	QHBoxLayout hLayout = new QHBoxLayout();
    	QTextEdit bulgularFullText = new QTextEdit();
    	bulgularFullText.setFont(font);
    	for(int i=0; i<bulgular.size(); i++)
    	{
    		// Numbers start at 1, so i=0 writes "1 - ".
    		bulgularFullText.insertPlainText(i+1+" - ");
    		bulgularFullText.insertPlainText(bulgular.get(i).toString()+"\n\n");
    		
    	}
    	hLayout.addWidget(bulgularFullText);
    	
    	hLayout.addWidget(formattedBulgular);
    	newWidget.setLayout(hLayout);
    	newWidget.show();
    	newWidget.resize(1100,700);
          	
        }catch(Exception e)
        {
        	e.printStackTrace();
        }    	
    }
}
