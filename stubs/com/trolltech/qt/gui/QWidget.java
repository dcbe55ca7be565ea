// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.gui.QWidget), not the real library: only the members ObteTec calls, backed by Swing.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * A widget is a Swing component. A widget that sits in no container when shown is a window (a JFrame of its own);
 * children without a layout are placed where move/resize/setGeometry put them.
 */
public class QWidget extends QObject {
	static final int INF = QLayout.INF;

	public final Signal1<QPoint> customContextMenuRequested = new Signal1<QPoint>();

	final JComponent component;
	QLayout layout;
	JFrame frame;
	private String title = "";
	private boolean frameless;
	private Image icon;
	private Point pos;
	private Dimension size;
	int minW = -1, minH = -1, maxW = INF, maxH = INF;
	private QPalette palette;
	private QPalette.ColorRole backgroundRole = QPalette.ColorRole.Window;

	public QWidget() {
		this(new JPanel(new Absolute()), null);
	}

	/** Wraps c; with a parent, c becomes the parent's child at its size hint (until moved into a layout). */
	protected QWidget(JComponent c, QWidget parent) {
		component = c;
		if (parent != null) {
			if (parent.layout == null && !(parent.component.getLayout() instanceof Absolute))
				parent.component.setLayout(new Absolute());
			parent.component.add(c);
			c.setSize(sizes()[1]);
		}
	}

	/** The component that gets the mouse and the font (the inner one of scroll-area widgets). */
	JComponent view() {
		return component instanceof JScrollPane && !(this instanceof QScrollArea)
				? (JComponent) ((JScrollPane) component).getViewport().getView() : component;
	}

	/** c in a scroll pane with Qt's size hint for scroll areas. */
	static JScrollPane scrolled(JComponent c) {
		JScrollPane s = new JScrollPane(c);
		s.setPreferredSize(new Dimension(256, 192));
		return s;
	}

	static String rich(String text) {
		return text != null && text.matches("(?s).*<[a-zA-Z/][^>]*>.*") ? "<html>" + text + "</html>" : text;
	}

	/** True when the widget is a window now or would be one when shown. */
	boolean isWindow() {
		return frame != null || component.getParent() == null;
	}

	private boolean absoluteChild() {
		return !isWindow() && component.getParent().getLayout() instanceof Absolute;
	}

	// ---- size hints for the layouts: {minimum, preferred, maximum}

	boolean fixedHeight() {
		return false;
	}

	boolean expands(int axis) {
		return layout != null && layout.expands(axis);
	}

	Dimension[] sizes() {
		Dimension p = component.getPreferredSize(), m = component.getMinimumSize();
		int minw = minW >= 0 ? minW : Math.min(m.width, p.width), minh = minH >= 0 ? minH : Math.min(m.height, p.height);
		int maxw = Math.max(minw, maxW), maxh = Math.max(minh, fixedHeight() ? Math.min(maxH, p.height) : maxH);
		Dimension pref = new Dimension(Math.min(maxw, Math.max(minw, p.width)), Math.min(maxh, Math.max(minh, p.height)));
		return new Dimension[] { new Dimension(minw, minh), pref, new Dimension(maxw, maxh) };
	}

	// ---- windows

	void windowCreated(JFrame f) {
	}

	private JFrame frame() {
		if (frame == null) {
			frame = new JFrame(title);
			frame.setUndecorated(frameless);
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					close();
				}
			});
			frame.getContentPane().add(component, BorderLayout.CENTER);
			if (icon != null)
				frame.setIconImage(icon);
			windowCreated(frame);
		}
		return frame;
	}

	private void applyFrameSize() {
		Insets in = frame.getInsets();
		if (size != null)
			frame.setSize(size.width + in.left + in.right, size.height + in.top + in.bottom);
		if (minW >= 0 || minH >= 0)
			frame.setMinimumSize(new Dimension(Math.max(minW, 0) + in.left + in.right, Math.max(minH, 0) + in.top + in.bottom));
	}

	public void show() {
		if (!isWindow()) {
			component.setVisible(true);
			return;
		}
		JFrame f = frame();
		if (!f.isDisplayable()) {
			f.setLocationByPlatform(pos == null);
			f.pack();
			applyFrameSize();
			if (pos != null)
				f.setLocation(pos);
		}
		component.setVisible(true);
		f.setVisible(true);
	}

	public void hide() {
		setHidden(true);
	}

	public void setHidden(boolean hidden) {
		if (!hidden)
			show();
		else if (frame != null)
			frame.setVisible(false);
		else
			component.setVisible(false);
	}

	public boolean close() {
		// The close event's accept state is ignored and true is always returned, unlike Qt, where
		// an ignored close event keeps the widget open and close returns false.
		closeEvent(new QCloseEvent());
		if (frame != null)
			frame.dispose();
		else
			component.setVisible(false);
		return true;
	}

	protected void closeEvent(QCloseEvent event) {
	}

	@Override
	public void dispose() {
		if (frame != null)
			frame.dispose();
	}

	public void raise() {
		// Only a window is brought to the front; unlike Qt, a child widget is not raised among its
		// siblings.
		if (frame != null)
			frame.toFront();
	}

	public void repaint() {
		component.repaint();
	}

	public void setWindowTitle(String title) {
		this.title = title;
		if (frame != null)
			frame.setTitle(title);
	}

	public void setWindowIcon(QIcon icon) {
		this.icon = icon.image();
		if (frame != null && this.icon != null)
			frame.setIconImage(this.icon);
	}

	public void setWindowFlags(Qt.WindowFlags flags) {
		// Every flag but the frameless hint is ignored, and that hint only counts if the frame is
		// not yet made.
		frameless = flags.isSet(Qt.WindowType.FramelessWindowHint);
	}

	public boolean isMaximized() {
		return frame != null && (frame.getExtendedState() & JFrame.MAXIMIZED_BOTH) == JFrame.MAXIMIZED_BOTH;
	}

	// ---- geometry

	public void move(int x, int y) {
		pos = new Point(x, y);
		if (frame != null)
			frame.setLocation(pos);
		else if (!isWindow()) {
			component.setLocation(pos);
			component.getParent().revalidate();
		}
	}

	public void move(QPoint p) {
		move(p.x(), p.y());
	}

	public QPoint pos() {
		Point p = frame != null ? frame.getLocation() : pos != null ? pos : component.getLocation();
		return new QPoint(p.x, p.y);
	}

	public void resize(int w, int h) {
		size = new Dimension(w, h);
		if (frame != null && frame.isDisplayable())
			applyFrameSize();
		else if (!isWindow()) {
			component.setSize(size);
			component.getParent().revalidate();
		}
	}

	public void resize(QSize s) {
		resize(s.width(), s.height());
	}

	public void setGeometry(int x, int y, int w, int h) {
		move(x, y);
		resize(w, h);
	}

	public QPoint mapToGlobal(QPoint p) {
		Point o = component.getLocationOnScreen();
		return new QPoint(o.x + p.x(), o.y + p.y());
	}

	public QSize minimumSizeHint() {
		Dimension d = component.getMinimumSize();
		return new QSize(d.width, d.height);
	}

	public void setMinimumSize(int w, int h) {
		minW = w;
		minH = h;
		if (frame != null && frame.isDisplayable())
			applyFrameSize();
		else if (absoluteChild())
			component.setSize(Math.max(w, component.getWidth()), Math.max(h, component.getHeight()));
		component.revalidate();
	}

	public void setMinimumWidth(int w) {
		setMinimumSize(w, minH);
	}

	public void setMaximumSize(int w, int h) {
		maxW = w;
		maxH = h;
		component.revalidate();
	}

	public void setMaximumWidth(int w) {
		setMaximumSize(w, maxH);
	}

	public void setMaximumHeight(int h) {
		setMaximumSize(maxW, h);
	}

	public void setContentsMargins(int left, int top, int right, int bottom) {
		Border m = new EmptyBorder(top, left, bottom, right), b = component.getBorder();
		component.setBorder(b == null ? m : new CompoundBorder(b, m));
	}

	public void setLayout(QLayout l) {
		layout = l;
		l.owner = this;
		component.setLayout(new BorderLayout());
		component.add(l.panel, BorderLayout.CENTER);
		component.revalidate();
	}

	// ---- looks

	public void setFont(QFont font) {
		view().setFont(font.toAwt(view().getFont()));
	}

	public QFont font() {
		return QFont.from(view().getFont());
	}

	public void setPalette(QPalette p) {
		palette = p;
		applyBackground();
	}

	public void setBackgroundRole(QPalette.ColorRole role) {
		backgroundRole = role;
		applyBackground();
	}

	/** Fills the background with the palette's colour for the background role, when the palette sets one. */
	private void applyBackground() {
		if (palette != null && palette.color(backgroundRole) != null) {
			component.setOpaque(true);
			component.setBackground(palette.color(backgroundRole));
		}
	}

	public boolean autoFillBackground() {
		// Reports opacity, which setPalette with a background colour turns on; in Qt this stays
		// false until setAutoFillBackground sets it, whatever the palette.
		return component.isOpaque();
	}

	public void setFocusPolicy(Qt.FocusPolicy policy) {
		// The policy is ignored and the widget always becomes focusable, unlike Qt, where
		// Qt.FocusPolicy.NoFocus keeps focus away.
		component.setFocusable(true);
	}

	public void setToolTip(String tip) {
		component.setToolTipText(rich(tip));
	}

	/**
	 * Ignored, unlike Qt, which shows the tip in the status bar while the mouse is over the
	 * widget.
	 */
	public void setStatusTip(String tip) {
	}

	/**
	 * Ignored, unlike Qt, which adds the action to the widget's actions().
	 */
	public void addAction(QAction action) {
	}

	/** A right-click on the widget emits customContextMenuRequested with the point in widget coordinates. */
	public void setContextMenuPolicy(Qt.ContextMenuPolicy policy) {
		// The policy is ignored: any call installs the right-click listener, whereas Qt emits
		// customContextMenuRequested only under CustomContextMenu.
		view().addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				popup(e);
			}

			private void popup(MouseEvent e) {
				if (e.isPopupTrigger()) {
					Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), component);
					customContextMenuRequested.emit(new QPoint(p.x, p.y));
				}
			}
		});
	}

	/** Layout of a widget without a QLayout: children keep the geometry given them; the size hint covers them. */
	static final class Absolute implements LayoutManager {
		public void addLayoutComponent(String name, Component c) {
		}

		public void removeLayoutComponent(Component c) {
		}

		public Dimension preferredLayoutSize(Container p) {
			int w = 0, h = 0;
			for (Component c : p.getComponents()) {
				w = Math.max(w, 2 * c.getX() + c.getWidth());
				h = Math.max(h, 2 * c.getY() + c.getHeight());
			}
			Insets in = p.getInsets();
			return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
		}

		public Dimension minimumLayoutSize(Container p) {
			return new Dimension(0, 0);
		}

		public void layoutContainer(Container p) {
		}
	}
}
