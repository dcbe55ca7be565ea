/*
 * Opens a small window for editing the PostgreSQL host, user and password held by Database. Each
 * edit writes straight into Database through a named slot, and OK reconnects with the current
 * values and closes the window.
 */
package gui;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import dbase.Database;

public class DatabaseSettings {
	
	/**
	 * The window is kept in a field so that databaseOK can close it.
	 */
	QWidget newWidget;
	
	public QWidget prepareDatabaseSettingsWidget() {
		newWidget = new QWidget();
		
		try {
			
			QVBoxLayout vLayout = new QVBoxLayout();
			
			QFont baslikFont = new QFont();
			baslikFont.setBold(true);
			baslikFont.setPointSize(12);
			QLabel label = new QLabel("Database Settings");
			label.setFont(baslikFont);
			label.setAlignment( Qt.AlignmentFlag.AlignHCenter , Qt.AlignmentFlag.AlignTop);
			
			QGroupBox settingsGroupBox = new QGroupBox("PostgreSql Settings");
			
			QLabel hostLabel = new QLabel("Host:");
			QLabel userLabel = new QLabel("User:");
			QLabel passLabel = new QLabel("Pass:");
			
			// The fields start with the values Database currently holds.
			QLineEdit hostEdit = new QLineEdit(Database.getHost());
			QLineEdit userEdit = new QLineEdit(Database.getUser());
			QLineEdit passEdit = new QLineEdit(Database.getPass());

			// slots are looked up by name
			hostEdit.textEdited.connect(this, "getHost(String)");
			// Database changes on every keystroke, before OK is pressed. Closing the window
			// without OK does not undo the edits.
			userEdit.textEdited.connect(this, "getUser(String)");
			passEdit.textEdited.connect(this, "getPass(String)");
			
			QGridLayout gLayout = new QGridLayout();
			gLayout.addWidget(hostLabel, 0, 0);
			gLayout.addWidget(hostEdit, 0, 1);
			gLayout.addWidget(userLabel, 1, 0);
			gLayout.addWidget(userEdit, 1, 1);
			gLayout.addWidget(passLabel, 2, 0);
			gLayout.addWidget(passEdit, 2, 1);
			
			settingsGroupBox.setLayout(gLayout);
			
			QHBoxLayout h = new QHBoxLayout();
			QPushButton button = new QPushButton("OK");
			// The string must match the private method name exactly.
			button.clicked.connect(this,"databaseOK()");
			button.setMaximumWidth(100);
			button.move(100,0);
			h.addWidget(button);
			
			vLayout.addWidget(label);
			vLayout.addWidget(settingsGroupBox);
			vLayout.addLayout(h);
			
			newWidget.setLayout(vLayout);
			
			newWidget.show();
			newWidget.setWindowTitle("Database Settings");
			newWidget.move(535,300);
		
		} catch (Exception e) { e.printStackTrace(); }
		
		return newWidget;
	}
	
	/**
	 * The reconnect uses whatever host, user and password the edit slots last set.
	 */
	private void databaseOK() {
		Database.reConnectDatabase();
		newWidget.close();
	}
	
	/**
	 * These three names are referenced as strings in the connect calls, so renaming one silently
	 * breaks its connection.
	 */
	private void getHost(String h) { Database.setHost(h); }
	private void getUser(String u) { Database.setUser(u); }
	private void getPass(String p) { Database.setPass(p); }
	
}
