// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QApplication, with QCoreApplication's statics), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.awt.Window;
import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;

/**
 * The Swing event thread plays Qt's GUI thread: user actions, their slots and invokeLater run there. exec() blocks
 * the calling (main) thread until quit(), then closes every window so the program can end.
 */
public class QApplication extends QObject {
	private static QApplication instance;
	private static CountDownLatch running = new CountDownLatch(1);

	private QApplication() {
	}

	/** Arguments are not used; null is accepted. */
	public static void initialize(String[] args) {
		if (instance == null)
			instance = new QApplication();
	}

	public static QApplication instance() {
		return instance;
	}

	public static int exec() {
		try {
			running.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		running = new CountDownLatch(1);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows())
					w.dispose();
			}
		});
		return 0;
	}

	public static void quit() {
		running.countDown();
	}

	/** Runs r later on the GUI (Swing event) thread. */
	public static void invokeLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}
}
