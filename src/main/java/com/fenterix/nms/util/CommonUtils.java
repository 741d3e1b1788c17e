package com.fenterix.nms.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Common UI helpers, e.g. adjusting the border status of buttons with mouse
 * movements
 */

public class CommonUtils {

	private static Font stdFont = new Font("Dialog", Font.PLAIN, 12);

	/**
	 * One listener is shared by all buttons. It casts the event source to AbstractButton, so
	 * attach it only to buttons.
	 */
	private static MouseListener listenerButtonBorder = new MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
			((AbstractButton) e.getSource()).setBorderPainted(true);
		}

		public void mouseExited(MouseEvent e) {
			((AbstractButton) e.getSource()).setBorderPainted(false);
		}
	};

	/**
	 * Font used by the system
	 */
	public static Font getSTDFont() {
		return stdFont;
	}

	/**
	 * Used to add mouse listener to buttons, letting the borders appear only
	 * with mouse move
	 */
	public static void makeBorderPaintAsNeeded(AbstractButton btn) {
		// The border stays hidden until the mouse enters and hides again when it leaves.
		btn.setBorderPainted(false);
		btn.addMouseListener(listenerButtonBorder);

	}

	/**
	 * Used to arrange a window (a dialog or a frame) on the center of the
	 * screen
	 */
	public static void centerWindow(Window win) {
		// Screen size and dialog size
		Dimension dialogSize = win.getSize();
		Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();

		// Example: on a 1920x1080 screen a 400x300 window goes to (760, 390). A window larger than
		// the screen gets negative coordinates.
		int x = userScreen.width / 2 - dialogSize.width / 2;
		int y = userScreen.height / 2 - dialogSize.height / 2;

		win.setLocation(x, y);
	}

	/**
	 * verify if an integer is in the given int array
	 */
	public static boolean isInArray(int x, int[] array) {
		if (array == null || array.length == 0) {
			return false;
		}

		for (int i = 0; i < array.length; i++) {
			if (x == array[i]) {
				return true;
			}
		}

		return false;
	}

	/**
	 * A null obj resolves through the system class loader. Otherwise the name is resolved relative
	 * to obj's class, so a name without a leading '/' is taken from its package. A missing
	 * resource is logged and null is returned.
	 */
	public static URL getResourceURL(Object obj, String name) {
		URL url = null;
		if (obj == null) {
			url = ClassLoader.getSystemResource(name);
		} else {
			url = obj.getClass().getResource(name);
		}

		if (url == null) {
			System.err.println("Resource \"" + name
					+ "\" can't be loaded by the object "
					+ (obj == null ? "SYSTEM" : obj.toString()));
		}

		return url;
	}

	/**
	 * A null list counts as length 0.
	 */
	public static int getVectorLength(List v) {
		if (v == null) {
			return 0;
		} else {
			return v.size();
		}
	}

}
