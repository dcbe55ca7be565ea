// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QPalette), not the real library: only the members ObteTec calls.
package com.trolltech.qt.gui;

import java.awt.Color;
import java.util.EnumMap;
import java.util.Map;

/** Only the colours set on it; a widget keeps its own for the rest. */
public class QPalette {
	public enum ColorRole {
		Window, Text
	}

	private final Map<ColorRole, Color> colors = new EnumMap<ColorRole, Color>(ColorRole.class);

	public QPalette() {
	}

	public void setColor(ColorRole role, QColor color) {
		colors.put(role, color.color);
	}

	Color color(ColorRole role) {
		// A role that was never set gives null in this stub, unlike Qt, whose QPalette() starts
		// with the application's default colour for every role.
		return colors.get(role);
	}
}
