// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QCloseEvent), not the real library: only the type ObteTec uses.
package com.trolltech.qt.gui;

public class QCloseEvent {
}
