package com.fenterix.platform.client.swing.calendar;

import java.awt.BorderLayout;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The drop-down of a CalendarComboBox: its CalendarPicker in a popup under the box. A press on
 * the box or its arrow opens or closes it; a double click in the picker closes it through
 * extraHide().
 */
public class CalendarPopup implements ComboPopup {
	private final CalendarComboBox comboBox;
	private final JPopupMenu popup = new JPopupMenu();
	/**
	 * Never shown; the combo box UI paints the current value through it.
	 */
	private final JList list = new JList();
	private final MouseListener mouseListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			// Presses other than the left button, or on a disabled box, neither open nor close the
			// popup.
			if (!SwingUtilities.isLeftMouseButton(e) || !comboBox.isEnabled())
				return;
			if (isVisible())
				hide();
			else
				show();
		}
	};

	public CalendarPopup(CalendarComboBox comboBox) {
		this.comboBox = comboBox;
		// The combo box reads its popup from this field when the picker is double-clicked.
		comboBox.calendarPopup = this;
		popup.setLayout(new BorderLayout());
	}

	/**
	 * The picker is put in on the first show: the combo box's constructor makes this popup (through
	 * updateUI) before it makes its picker.
	 */
	public void show() {
		if (popup.getComponentCount() == 0)
			popup.add(comboBox.getCalendarPicker(), BorderLayout.CENTER);
		// Placed at the box's left edge, just below it: y is the box's height.
		popup.show(comboBox, 0, comboBox.getHeight());
	}

	public void hide() {
		popup.setVisible(false);
	}

	/**
	 * Closes the popup after a date was chosen by double click.
	 */
	public void extraHide() {
		hide();
	}

	public boolean isVisible() {
		return popup.isVisible();
	}

	public JList getList() {
		return list;
	}

	public MouseListener getMouseListener() {
		return mouseListener;
	}

	public MouseMotionListener getMouseMotionListener() {
		// The popup reacts to presses only, so it has no motion listener and no key listener.
		return null;
	}

	public KeyListener getKeyListener() {
		return null;
	}

	public void uninstallingUI() {
		// Closed here so the popup is not left open when the box's UI is replaced.
		hide();
	}
}
