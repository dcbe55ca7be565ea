// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.core.Qt), not the real library: only the enums and constants ObteTec uses.
package com.trolltech.qt.core;

import java.util.Arrays;
import java.util.List;

public final class Qt {
	private Qt() {
	}

	public enum AlignmentFlag {
		AlignTop, AlignHCenter, AlignCenter
	}

	public enum WindowType {
		FramelessWindowHint
	}

	public static class WindowFlags {
		private final List<WindowType> types;

		public WindowFlags(WindowType... types) {
			this.types = Arrays.asList(types);
		}

		public boolean isSet(WindowType t) {
			return types.contains(t);
		}
	}

	public enum FocusPolicy {
		StrongFocus
	}

	public enum ContextMenuPolicy {
		CustomContextMenu
	}
}
