/*
 * Frameless splash window of 200 by 220 pixels, or the minimum size hint if larger, showing a
 * single image.
 */
package gui;

import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMainWindow;
import com.trolltech.qt.gui.QPixmap;

final class Intro extends QMainWindow {

	 public Intro() {
		 
		 	resize(new QSize(200, 220).expandedTo(minimumSizeHint()));
			move(300,125);
			setWindowFlags(new Qt.WindowFlags(Qt.WindowType.FramelessWindowHint));
			
			// The backslash-separated path is relative to the working directory.
			QPixmap pixmap = new QPixmap("images\\intro.png");
			QLabel label = new QLabel();
			label.setPixmap(pixmap);
			setCentralWidget(label);
			label.show();	 
		}
}
