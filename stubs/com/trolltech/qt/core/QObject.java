// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.core.QObject, with QtJambiObject.dispose), not the real library: only the members ObteTec calls.
package com.trolltech.qt.core;

import com.trolltech.qt.QSignalEmitter;

/**
 * dispose is empty here, unlike Qt Jambi, which deletes the native object.
 */
public class QObject extends QSignalEmitter {
	private final Thread thread = Thread.currentThread();

	/** No translations: the text itself. */
	public String tr(String text) {
		return text;
	}

	/** The thread the object was made on. */
	public final Thread thread() {
		return thread;
	}

	/** Frees the object; widgets close their window. */
	public void dispose() {
	}
}
