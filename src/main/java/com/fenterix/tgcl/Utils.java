/*
 * Static helpers shared across the UI code: geometry conversion and rectangle merging, list and
 * string comparisons that accept null, resource-bundle text lookup with one-parameter
 * substitution, Swing window, menu and event-thread helpers, and simple timing and size printouts.
 * Most methods stand alone. getText reads the bundle that initialize loads, and returns the key
 * until that has happened. endTiming reads the start times that startTiming records. Several
 * helpers treat null like empty: a null list has size 0, a null rectangle is empty and a blank
 * string counts as null.
 */
package com.fenterix.tgcl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class Utils {
	public static Rectangle2D.Double createDouble(Point2D.Double point, double width,
			double height) {
		return new Rectangle2D.Double(point.getX(), point.getY(), width, height);
	}

	public static Point createInteger(Point2D.Double point2d) {
		// The casts truncate toward zero rather than flooring, so (-1.7, 2.9) becomes (-1, 2).
		return new Point((int) point2d.getX(), (int) point2d.getY());
	}

	public static Rectangle createInteger(Rectangle2D rect2d) {
		// getBounds gives the smallest integer rectangle that encloses rect2d, so fractional edges
		// grow outward.
		return rect2d.getBounds();
	}

	public static Rectangle2D createRectangle2D(double x, double y, double width, double height) {
		// Floors the near corner and ceils the far corner so the integer rectangle covers the
		// whole double area; x=1.5, width=2.2 gives x1=1, x2=ceil(3.7)=4, width 3. The result is a
		// java.awt.Rectangle, returned as its Rectangle2D supertype.
		double x1 = Math.floor(x);
		double y1 = Math.floor(y);
		double x2 = Math.ceil(x + width);
		double y2 = Math.ceil(y + height);
		return new Rectangle((int) x1, (int) y1, (int) (x2 - x1), (int) (y2 - y1));
	}

	/********************************************************************************************
	 *
	 * Rectangle operation
	 *
	 ********************************************************************************************/
	public static Rectangle extendRectangle(Rectangle rect, int insets) {
		// Moves each edge out by insets, so the size grows by twice that; (10,10,20,20) with
		// insets 2 gives (8,8,24,24). A negative insets shrinks the rectangle instead.
		return new Rectangle(rect.x - insets, rect.y - insets, rect.width + insets * 2,
				rect.height + insets * 2);
	}

	/**
	 * Create union set of two rectangles.
	 * <p>
	 * @param r1
	 * @param r2
	 * @return if both r1 and r2 are null or empty, return null; if one is null or empty, return the
	 *             other; if neither is null or empty, return the union
	 */
	public static Rectangle combineRectangles(Rectangle r1, Rectangle r2) {
		// The result is always a fresh Rectangle built from a copy, so Rectangle.add never changes
		// the caller's r1 or r2. Null and empty inputs (width or height <= 0) are skipped.
		Rectangle r = null;
		if (r1 != null && !r1.isEmpty()) {
			if (r != null) {
				r.add(r1);
			} else {
				r = new Rectangle(r1);
			}
		}
		if (r2 != null && !r2.isEmpty()) {
			if (r != null) {
				r.add(r2);
			} else {
				r = new Rectangle(r2);
			}
		}

		return r;
	}

	public static Rectangle combineRectangles(Rectangle r1, Rectangle r2, Rectangle r3) {
		// Same rule as the two-argument version: null or empty inputs are skipped, the union is a
		// new object, and the result is null when all three are skipped.
		Rectangle r = null;
		if (r1 != null && !r1.isEmpty()) {
			if (r != null) {
				r.add(r1);
			} else {
				r = new Rectangle(r1);
			}
		}
		if (r2 != null && !r2.isEmpty()) {
			if (r != null) {
				r.add(r2);
			} else {
				r = new Rectangle(r2);
			}
		}
		if (r3 != null && !r3.isEmpty()) {
			if (r != null) {
				r.add(r3);
			} else {
				r = new Rectangle(r3);
			}
		}
		return r;
	}

	/**
	 * Convert the specified point in the coordinate system of the specified component to screen
	 * coordinate system.
	 *
	 * @return the point in new coordinate system.
	 */
	public static Point convertPointToScreen(Point p, Component source) {
		// Converts a copy, because SwingUtilities.convertPointToScreen changes the point it is
		// given in place.
		Point point = new Point(p);
		SwingUtilities.convertPointToScreen(point, source);
		return point;
	}

	/**
	 * Convert the specified Rectangle in the specified component to a rectangle in screen
	 * coordinate system.
	 *
	 * @return the rectangle in new coordinate system
	 */
	public static Rectangle convertRectangleToScreen(Rectangle r, Component source) {
		// Only the origin is converted; width and height are kept as they are.
		Point pointDraggedRectLR = new Point(r.x, r.y);
		SwingUtilities.convertPointToScreen(pointDraggedRectLR, source);
		return new Rectangle(pointDraggedRectLR.x, pointDraggedRectLR.y, r.width, r.height);
	}

	/**
	 * check if a rectangle is empty. null means empty
	 */
	public static boolean isRectangleEmpty(Rectangle2D rect) {
		// Rectangle2D.isEmpty is true when width or height is zero or negative.
		return ((rect == null) || (rect.isEmpty()));
	}

	/**
	 * Verify view location is "valid" for the specified JScrollPane sp.
	 * <p>
	 * Valid view location means:
	 * <p>
	 * 1. view position is not negative
	 * <p>
	 * 2. view position + view rect doesn't go over the view size
	 *
	 * @param sp the specified scroll pane, must not be null.
	 * @param newViewPosition the position to be validated. The value in it may be changed to make
	 *            it valid.
	 */
	public static void validateViewLocation(JScrollPane sp, Point newViewPosition) {
		Rectangle visibleRect = sp.getViewport().getViewRect();
		Dimension viewSize = sp.getViewport().getViewSize();

		// The largest valid position is the view size minus the visible size, floored at 0. With a
		// view 1000 wide and a viewport 300 wide, x is clamped to 0..700, so 800 becomes 700. When
		// the view is smaller than the viewport, both limits are 0.
		int maxViewPositionX = Math.max(0, viewSize.width - visibleRect.width);
		int maxViewPositionY = Math.max(0, viewSize.height - visibleRect.height);

		if (newViewPosition.x < 0) newViewPosition.x = 0;
		if (newViewPosition.y < 0) newViewPosition.y = 0;
		if (newViewPosition.x > maxViewPositionX) newViewPosition.x = maxViewPositionX;
		if (newViewPosition.y > maxViewPositionY) newViewPosition.y = maxViewPositionY;
	}

	// ---------------------------------------------------------------------------------------------
	// List
	// ---------------------------------------------------------------------------------------------
	public static boolean isListEqual(List v1, List v2) {
		// Compares the lists as sets with a size check: equal sizes plus containment both ways.
		// Duplicates are not counted, so [a,a,b] equals [a,b,b]. A null list counts as an empty
		// one.
		if (getListSize(v1) != getListSize(v2)) return false;
		if (getListSize(v1) == 0 && getListSize(v2) == 0) return true;
		for (int i = 0; i < Utils.getListSize(v1); i++) {
			if (!Utils.isInList(v2, v1.get(i))) return false;
		}
		for (int i = 0; i < Utils.getListSize(v2); i++) {
			if (!Utils.isInList(v1, v2.get(i))) return false;
		}
		return true;
	}

	public static int getListSize(List l) {
		return (l == null ? 0 : l.size());
	}

	public static boolean isInList(List v, Object o) {
		return (v != null && v.contains(o));
	}

	public static <T> List<T> listSubtract(List<T> listA, List<T> listB) {
		List<T> listA_B = new ArrayList<T>();

		for (int i = 0; i < Utils.getListSize(listA); i++) {
			// Keeps the order and the duplicates of listA. A null listA gives an empty list; a
			// null listB removes nothing.
			if (!isInList(listB, listA.get(i))) listA_B.add(listA.get(i));
		}
		return listA_B;
	}

	public static <T> void addElementToList(List<T> v, T o) {
		// v must not be null; contains uses equals, so an element equal to one already present is
		// not added.
		if (!v.contains(o)) v.add(o);
	}

	public static <T> void removeElementFromList(List<T> v, T o) {
		// List.remove(Object) drops only the first equal element, so duplicates beyond it stay.
		if (v.contains(o)) v.remove(o);
	}

	// ---------------------------------------------------------------------------------------------
	// conversion
	// ---------------------------------------------------------------------------------------------
	public static String getString(short i) {
		return (Short.toString(i));
	}

	public static short getShort(String str) {
		// Throws NumberFormatException for text that is not a number or falls outside
		// -32768..32767.
		return (Short.parseShort(str));
	}

	public static double computeRelativeAngle(final double pointBaseX, final double pointBaseY,
			final double pointOutsideX, final double pointOutsideY) {

		// atan2 yields -180..180 degrees and negatives are shifted by 360, so the result lies in
		// [0, 360); base (0,0) with outside point (0,-1) gives -90, returned as 270.
		double angle = Math.toDegrees(Math.atan2(pointOutsideY - pointBaseY, pointOutsideX
				- pointBaseX));

		if (angle < 0) {
			angle += 360;
		}

		return angle;
	}

	public static void setFullScreen(java.awt.Window window) {

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension dimension = toolkit.getScreenSize();
		GraphicsConfiguration graphicsconfiguration = window.getGraphicsConfiguration();
		Insets insets = toolkit.getScreenInsets(graphicsconfiguration);
		// The screen size is reduced by the insets reported for the window's own graphics
		// configuration, such as task bars, and the window is placed at the top-left inset.
		dimension.width -= insets.left + insets.right;
		dimension.height -= insets.top + insets.bottom;
		// Only the preferred size is set, so the window takes this size when it is next packed.
		window.setPreferredSize(dimension);
		window.setLocation(insets.left, insets.top);
	}

	// ---------------------------------------------------------------------------------------------
	// String
	// ---------------------------------------------------------------------------------------------
	/**
	 * Load bound properties
	 */
	private static ResourceBundle bundle;
	/**
	 * Start times in milliseconds, keyed by label; created by the first startTiming call.
	 */
	private static Hashtable<String, Long> ht;

	public static void initialize(java.lang.String str) {
		try {
			// On failure the stack trace is printed and any earlier bundle stays in place.
			bundle = ResourceBundle.getBundle(str, Locale.getDefault());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getText(String id) {
		if (bundle != null) {
			try {
				// A missing key throws and is swallowed here; a missing or blank value both fall
				// through to logging, and the key itself is returned.
				String str = bundle.getString(id);
				if (!Utils.isStringNull(str)) return str;
			} catch (Exception e) {
			}
		}
		System.err.println("Utils: can't find the value for key " + id);
		return id;
	}

	public static String getText(java.lang.String id, String param) {
		String str = getText(id);
		// A null param is written out as the text "null".
		param = (param == null ? "null" : param);
		if (str != null) {

			// Quote the param so that a "\" (e.g. a path, C:\hello) or a "$" in it is kept
			// literally in the final value rather than dropped or read as a group reference
			param = Matcher.quoteReplacement(param);

			String strCopy = new String(str);
			// Replaces every "%1"; "File %1 missing" with param "a.txt" gives "File a.txt
			// missing".
			return strCopy.replaceAll("%1", param);
		}
		return id;
	}

	public static boolean isStringEqual(String str1, String str2) {
		// Two nulls or blanks compare equal; otherwise values are compared trimmed and
		// case-sensitive, so " a " equals "a".
		if (isStringNull(str1) && isStringNull(str2)) return true;
		else if (!isStringNull(str1) && !isStringNull(str2)) {
			return (str1.trim().compareTo(str2.trim()) == 0);
		} else return false;
	}

	public static boolean isStringNull(String str) {
		if ((str == null) || (str.trim().equals("")))
			return true;
		else
			return false;
	}

	// ---------------------------------------------------------------------------------------------
	// UI
	// ---------------------------------------------------------------------------------------------

	public static void centerWindow(Window win) {
		Dimension dialogSize = win.getSize();
		Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();

		// Uses the full default screen size with no insets, so the window should already have its
		// size. A window larger than the screen gets negative coordinates.
		int x = (userScreen.width / 2) - (dialogSize.width / 2);
		int y = (userScreen.height / 2) - (dialogSize.height / 2);

		win.setLocation(x, y);
	}

	public static Window getRootParentComponent(Component comp) {
		Component root = SwingUtilities.getRoot(comp);
		// Gives null when the topmost ancestor is not a Window, for example when comp is not yet
		// in a window.
		if (root instanceof Window) return (Window) root;
		else return null;
	}

	public static JMenuItem createMenuItem(JPopupMenu popup, String caption, String actionCommand,
			ActionListener actionListener) {
		JMenuItem menuItem = new JMenuItem(caption);
		menuItem.setActionCommand(actionCommand);
		menuItem.addActionListener(actionListener);
		// With a null popup the item is only created and returned, not attached.
		if (popup != null) popup.add(menuItem);
		return menuItem;
	}

	public static JMenuItem createMenuItem(JMenu menu, String caption, String actionCommand,
			ActionListener actionListener) {
		JMenuItem menuItem = new JMenuItem(caption);
		menuItem.setActionCommand(actionCommand);
		menuItem.addActionListener(actionListener);
		// Unlike the popup version, menu must not be null.
		menu.add(menuItem);
		return menuItem;
	}

	public static JMenu createMenu(JPopupMenu menu, String caption) {
		JMenu newmenu = new JMenu(caption);
		menu.add(newmenu);
		return newmenu;
	}

	// ---------------------------------------------------------------------------------------------
	// Utilities
	// ---------------------------------------------------------------------------------------------
	public static void startTiming(String str) {
		if (ht == null) ht = new Hashtable<String, Long>();
		// Calling again with the same label overwrites the earlier start time.
		ht.put(str, System.currentTimeMillis());
	}

	public static void endTiming(String str) {
		// The start entry is kept, so several endTiming calls with one label all measure from the
		// same start.
		Long l = (ht == null ? null : ht.get(str));
		if (l == null) System.out.println(str + "no start");
		else System.out.println("------[time-cost] " + str + ": "
				+ (System.currentTimeMillis() - l.longValue()));
	}

	// ---------------------------------------------------------------------------------------------
	// Debug
	// ---------------------------------------------------------------------------------------------
	public static void printSizeHintInfo(Component comp, String name) {
		System.err.println(name + ": prefer=(" + comp.getPreferredSize().width + ", "
				+ comp.getPreferredSize().height + "), max=(" + comp.getMaximumSize().width + ", "
				+ comp.getMaximumSize().height + "), min=(" + comp.getMinimumSize().width + ", "
				+ comp.getMinimumSize().height + ")");
	}

	public static void printSizeInfo(Component comp, String name) {
		System.err.println(name + ": size=(" + comp.getSize().width + ", " + comp.getSize().height
				+ ")");
	}

	/**
	 * Provokes a NullPointerException on purpose and prints its stack trace.
	 */
	public static void insertException() {
		try {
			Integer i = null;
			i.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void invokeLater(final Runnable runnable) {
		// On the event dispatch thread the runnable runs at once and finishes before this returns;
		// from any other thread it is queued with SwingUtilities.invokeLater.
		if (SwingUtilities.isEventDispatchThread()) runnable.run();
		else SwingUtilities.invokeLater(runnable);
	}
}
