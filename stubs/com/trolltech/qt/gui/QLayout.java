// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QLayout), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Box and grid layouts as in Qt: items sit in rows and columns; each row/column gets its preferred size, room to spare
 * goes to stretch items, else to expanding widgets, else to any that may grow; a widget never exceeds its maximum and
 * sits at the top-left of its cell. Hidden widgets take no room.
 */
public abstract class QLayout extends QObject {
	static final int INF = 1 << 20;

	final JPanel panel = new JPanel(new Manager());
	final List<Item> items = new ArrayList<Item>();
	/** 0 for a horizontal box, 1 for a vertical box, -1 for a grid. */
	final int axis;
	QWidget owner;
	private int spacing = 6;
	private int[] margins;

	static final class Item {
		QWidget w;
		QLayout l;
		int space, stretch, row, col;
	}

	QLayout(int axis) {
		this.axis = axis;
		panel.setOpaque(false);
	}

	void add(Item it, int row, int col) {
		it.row = row;
		it.col = col;
		items.add(it);
		if (it.w != null)
			panel.add(it.w.component);
		if (it.l != null)
			panel.add(it.l.panel);
		panel.revalidate();
	}

	int next(int a) {
		return axis == a ? items.size() : 0;
	}

	public void addWidget(QWidget w) {
		Item it = new Item();
		it.w = w;
		add(it, axis == -1 ? items.size() : next(1), next(0));
	}

	public void setContentsMargins(int left, int top, int right, int bottom) {
		margins = new int[] { left, top, right, bottom };
		panel.revalidate();
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
		panel.revalidate();
	}

	private int[] margins() {
		if (margins != null)
			return margins;
		int m = owner != null ? 9 : 0;
		return new int[] { m, m, m, m };
	}

	/** Whether the item takes room: hidden widgets, empty layouts and widgets since moved into another layout don't. */
	private boolean shown(Item it) {
		if (it.w != null)
			return it.w.component.isVisible() && it.w.component.getParent() == panel;
		return it.l == null || !it.l.empty() && it.l.panel.getParent() == panel;
	}

	private boolean empty() {
		for (Item it : items)
			if ((it.w != null || it.l != null) && shown(it))
				return false;
		return true;
	}

	boolean expands(int a) {
		for (Item it : items)
			if (shown(it) && (it.w != null ? it.w.expands(a) : it.l != null && it.l.expands(a)))
				return true;
		return false;
	}

	private Dimension[] sizes(Item it) {
		if (it.w != null)
			return it.w.sizes();
		if (it.l != null)
			return it.l.totals();
		int s = it.space, max = it.stretch > 0 ? INF : s;
		return axis == 0 ? new Dimension[] { new Dimension(s, 0), new Dimension(s, 0), new Dimension(max, 0) }
				: new Dimension[] { new Dimension(0, s), new Dimension(0, s), new Dimension(0, max) };
	}

	/** Per axis and row/column: [0] minimum, [1] preferred, [2] maximum, [3] expanding, [4] stretch, [5] holds a widget. */
	private int[][][] tracks(Dimension[][] d) {
		int[][][] t = new int[2][][];
		for (int a = 0; a < 2; a++) {
			int n = 0;
			for (Item it : items)
				n = Math.max(n, (a == 0 ? it.col : it.row) + 1);
			t[a] = new int[6][n];
		}
		for (int i = 0; i < items.size(); i++) {
			Item it = items.get(i);
			if (!shown(it))
				continue;
			d[i] = sizes(it);
			for (int a = 0; a < 2; a++) {
				int k = a == 0 ? it.col : it.row;
				int[][] ta = t[a];
				for (int kind = 0; kind < 3; kind++)
					ta[kind][k] = Math.max(ta[kind][k], a == 0 ? d[i][kind].width : d[i][kind].height);
				if (it.w != null ? it.w.expands(a) : it.l != null && it.l.expands(a))
					ta[3][k] = 1;
				ta[4][k] = Math.max(ta[4][k], it.stretch);
				if (it.w != null || it.l != null)
					ta[5][k] = 1;
			}
		}
		return t;
	}

	private int total(int[][] ta, int kind, int[] m, int a) {
		long s = m[a] + m[a + 2];
		int filled = 0;
		for (int k = 0; k < ta[0].length; k++) {
			s += ta[kind][k];
			filled += ta[5][k];
		}
		return (int) Math.min(INF, s + spacing * Math.max(0, filled - 1));
	}

	/** {minimum, preferred, maximum} of the whole layout, margins included. */
	Dimension[] totals() {
		int[][][] t = tracks(new Dimension[items.size()][]);
		int[] m = margins();
		Dimension[] r = new Dimension[3];
		for (int kind = 0; kind < 3; kind++)
			r[kind] = new Dimension(total(t[0], kind, m, 0), total(t[1], kind, m, 1));
		return r;
	}

	/** Sizes of the rows (or columns) for the room given: shrink toward minimum, or share the rest out in tiers. */
	private static int[] distribute(int[][] ta, int avail) {
		int[] min = ta[0], pref = ta[1], max = ta[2], s = pref.clone();
		int n = pref.length;
		long extra = avail;
		for (int v : pref)
			extra -= v;
		if (extra < 0) {
			long room = 0;
			for (int i = 0; i < n; i++)
				room += pref[i] - min[i];
			for (int i = 0; i < n && room > 0; i++)
				s[i] = pref[i] - (int) ((pref[i] - min[i]) * Math.min(-extra, room) / room);
			return s;
		}
		for (int tier = 0; tier < 3; tier++)
			while (extra > 0) {
				int[] w = new int[n];
				long sum = 0, given = 0;
				for (int i = 0; i < n; i++)
					if (s[i] < max[i]) {
						w[i] = tier == 0 ? ta[4][i] : tier == 1 ? ta[3][i] : 1;
						sum += w[i];
					}
				if (sum == 0)
					break;
				for (int i = 0; i < n; i++)
					if (w[i] > 0) {
						int add = (int) Math.min(Math.min(max[i] - s[i], extra - given), Math.max(1, extra * w[i] / sum));
						s[i] += add;
						given += add;
					}
				extra -= given;
			}
		return s;
	}

	private final class Manager implements LayoutManager {
		public void addLayoutComponent(String name, Component c) {
		}

		public void removeLayoutComponent(Component c) {
		}

		public Dimension preferredLayoutSize(Container p) {
			return totals()[1];
		}

		public Dimension minimumLayoutSize(Container p) {
			return totals()[0];
		}

		public void layoutContainer(Container p) {
			Dimension[][] d = new Dimension[items.size()][];
			int[][][] t = tracks(d);
			int[] m = margins();
			int[][] pos = new int[2][], len = new int[2][];
			for (int a = 0; a < 2; a++) {
				int[][] ta = t[a];
				int n = ta[0].length, filled = 0;
				for (int k = 0; k < n; k++)
					filled += ta[5][k];
				int avail = (a == 0 ? p.getWidth() : p.getHeight()) - m[a] - m[a + 2] - spacing * Math.max(0, filled - 1);
				len[a] = distribute(ta, avail);
				pos[a] = new int[n];
				int x = m[a];
				boolean first = true;
				for (int k = 0; k < n; k++) {
					if (ta[5][k] == 1) {
						if (!first)
							x += spacing;
						first = false;
					}
					pos[a][k] = x;
					x += len[a][k];
				}
			}
			for (int i = 0; i < items.size(); i++) {
				Item it = items.get(i);
				Component c = it.w != null ? it.w.component : it.l != null ? it.l.panel : null;
				if (d[i] != null && c != null)
					c.setBounds(pos[0][it.col], pos[1][it.row], Math.min(len[0][it.col], d[i][2].width),
							Math.min(len[1][it.row], d[i][2].height));
			}
		}
	}
}
