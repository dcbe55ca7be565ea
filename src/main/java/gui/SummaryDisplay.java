/*
 * Shows a scrollable window that lists each object in a vector as a titled box of its public field
 * names and values, read by reflection. prepareSummaryWidget walks the vector in order and builds
 * one group box per object, named after the object's class and numbered by its index. The boxes
 * are placed down a grid inside a scroll area, under a title that carries the report ID.
 */
package gui;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import java.lang.reflect.Field;
import java.util.Vector;

public class SummaryDisplay {

	Vector<Object> data;
	int raporId;

	public SummaryDisplay(Vector<Object> data, int raporId) {		
		this.raporId = raporId;
		this.data = data;
	}

	public QWidget prepareSummaryWidget() {
		QWidget newWidget = new QWidget();
		
		try {
			QFont baslikFont = new QFont();
			baslikFont.setBold(true);
			baslikFont.setPointSize(12);

			QFont textFont = new QFont();
			textFont.setBold(true);
			
			QLabel label = new QLabel("Summary for RaporID: "+ raporId);
			label.setFont(baslikFont);
			label.setAlignment(new Qt.AlignmentFlag[] {
					Qt.AlignmentFlag.AlignHCenter, Qt.AlignmentFlag.AlignTop });
			
			QScrollArea area = new QScrollArea();
			
			QWidget gridWidget = new QWidget();
			QGridLayout gridLayout = new QGridLayout();
			
			gridLayout.setSpacing(25);
			gridLayout.setContentsMargins(0, 25, 0, 0);
			// column is the row index inside each box's grid and is not reset per object, so each
			// box's rows start where the previous box's rows ended.
			int column = 0;
			Vector<Object[]> fieldValues = new Vector<Object[]>();
			for (int i=0; i < data.size(); i++){
				
				Class<?> cl = data.get(i).getClass();
		        Field[] fields = cl.getFields();
		        QGroupBox dataBox = new QGroupBox(""+cl.getName());
		        QGridLayout dataGrid = new QGridLayout();
		        
		        // An exception while reading fields leaves this object's box out, but later
		        // objects are still shown.
		        try{
					for (int k=0; k<fields.length;k++){
						// A cumle field is not listed among the rows but becomes the box's HTML
						// tooltip, so its text shows on hover.
						if(fields[k].getName().equals("cumle"))
							dataBox.setToolTip("<b>Free-Text:                                </b><br><br>"+fields[k].get(data.get(i)));
						
						// identifiers and free text are not listed as editable fields
				        if(fields[k].getName().equals("rapor_no") || fields[k].getName().equals("bulgu_no") ||
				        		fields[k].getName().equals("cumle") || fields[k].getName().equals("cumleno") ||
				        		fields[k].getName().equals("tarih") || fields[k].getName().equals("hasta") || 
				        		fields[k].getName().equals("karsilastirma_tarih") || fields[k].getName().equals("raporText"))
				        	continue;

				        QLabel fieldLabel = new QLabel(""+fields[k].getName());
						fieldLabel.setFont(textFont);
						
						Object value;
						// Null field values show as "-" and other values use toString; no handler
						// is connected to the line edits, so edits are not written back to the
						// objects.
						if((value=fields[k].get(data.get(i)))==null)
							value="-";
						QLineEdit fieldEdit = new QLineEdit(value.toString());
						dataGrid.addWidget(fieldLabel, column, 0);
						dataGrid.addWidget(fieldEdit, column, 1);
						column++;
						
					}
					// Numbering starts at 0, taken from the vector index.
					QLabel numberLabel = new QLabel(i+".  ");
					numberLabel.setFont(baslikFont);
					
					dataBox.setLayout(dataGrid);
					gridLayout.addWidget(numberLabel, i, 0);
					gridLayout.addWidget(dataBox, i, 1);
				}catch(Exception ex){
					ex.printStackTrace();
				}			
			}
			
			
			QVBoxLayout vLayout = new QVBoxLayout();
			
			gridWidget.setLayout(gridLayout);
			area.setWidget(gridWidget);
			area.setAlignment(new Qt.AlignmentFlag[] {Qt.AlignmentFlag.AlignCenter});
			vLayout.addWidget(label);
			vLayout.addWidget(area);
			
			newWidget.setLayout(vLayout);
			newWidget.show();
			newWidget.setWindowTitle("Summary");
			newWidget.move(800,20);
			newWidget.resize(400, 700);
			return newWidget;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return newWidget;
	}

}
