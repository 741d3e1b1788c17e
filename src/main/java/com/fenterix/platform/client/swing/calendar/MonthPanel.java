/*
 * Renders one month as a grid with a weekday header row and up to six week rows, and lets the user
 * pick a day by clicking. A 7x6 byte matrix is shared by painting, date lookup and mouse handling,
 * and records each cell's state. setCalendar and setMonth rebuild the matrix from the current
 * Calendar. A press on a day cell moves the selection mark and notifies change listeners, and
 * getDate turns the marked cell back into a Date. Columns follow the locale's weekday order, and a
 * new row starts whenever a day falls on the first weekday of that order.
 */
package com.fenterix.platform.client.swing.calendar;

import com.fenterix.platform.common.utils.DateUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MonthPanel extends JPanel {

	private static final long serialVersionUID = 6995737247969009964L;
	/**
	 * Calendar weekday constants in the locale's display order; a weekday's position here is its
	 * grid column. It is read once, when the field is initialised, so later locale changes do not
	 * reorder the grid.
	 */
	private int[] DAY_IDS = DateUtils.getDayOfWeekIds(getLocale());
	private Calendar calendar = null;
	/**
	 * Cell states indexed [column][week row]: 0 means the cell holds no day, 1 a day of the month,
	 * 2 the selected day. Painting, getDate and the click handler all work from a single cell at
	 * 2.
	 */
	private byte[][] selection;
	private CalendarPicker parentCalendar = null;
	/**
	 * Listeners for month actions.
	 */
	private List<MonthListener> monthListeners = new ArrayList<MonthListener>();
	/**
	 * Listeners for state changed event.
	 */
	private List<ChangeListener> stateListeners = new ArrayList<ChangeListener>();

	protected MonthPanel(CalendarPicker parentCalendar) {
		this.parentCalendar = parentCalendar;
		initUI();
		selection = new byte[7][6];
		// init all selection with 0
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 6; j++) {
				selection[i][j] = (byte) 0;
			}
		}
		// setCalendar rebuilds the selection matrix, so the matrix must be allocated first; the
		// panel starts on today's date with that day selected.
		setCalendar(new GregorianCalendar());
		addMouseListener(new OnDaySelect());
	}

	protected void addMonthListener(MonthListener l) {
		// Null and already registered listeners are ignored, so each listener is notified at most
		// once per event.
		if (l != null && !monthListeners.contains(l)) {
			monthListeners.add(l);
		}
	}

	protected void removeMonthListener(MonthListener l) {
		if (l != null && monthListeners.contains(l)) {
			monthListeners.remove(l);
		}
	}

	protected void addChangeListener(ChangeListener l) {
		if (l != null && !stateListeners.contains(l)) {
			stateListeners.add(l);
		}
	}

	protected void removeChangeListener(ChangeListener l) {
		if (l != null && stateListeners.contains(l)) {
			stateListeners.remove(l);
		}
	}

	/**
	 * Fire state change event.
	 */
	public void fireStateChanged() {
		for (int i = 0; i < stateListeners.size(); i++) {
			(stateListeners.get(i)).stateChanged(new ChangeEvent(this));
		}
	}

	protected void fireMonthClicked() {
		for (int i = 0; i < monthListeners.size(); i++) {
			monthListeners.get(i).dealClicked();
		}
	}

	protected void fireMonthDoubleClicked() {
		for (int i = 0; i < monthListeners.size(); i++) {
			monthListeners.get(i).dealDoubleClicked();
		}
	}

	public void paintComponent(Graphics g) {
		Dimension d = this.getSize();
		// The height is split into seven rows, one header row plus six week rows; integer division
		// leaves any remainder pixels at the right and bottom edges unused.
		int cellWidth = d.width / 7;
		int cellHeight = d.height / 7;
		// Font size is half the cell height rounded up: a 22-pixel row gives 11, a 23-pixel row
		// gives 12.
		int fontSize = cellHeight - cellHeight / 2;
		// number of days in the selected month
		int lastDayOfMonth = DateUtils.getMonthLength(calendar
				.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
		// erase background
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, d.width, d.height);
		// draw week header
		g.setColor(Color.BLUE.darker());
		g.fillRect(0, 0, d.width - 1, cellHeight);

		// draw name of week days
		g.setFont(new Font("SansSerif", Font.PLAIN, fontSize));
		g.setColor(Color.YELLOW);
		String[] daysOfWeek = DateUtils.getLocalizedShortDayOfWeekNames(this
				.getLocale());

		for (int i = 0; i < 7; i++) {
			int x = 3 + i * cellWidth
					+ (cellWidth - getCharsWidth(g, daysOfWeek[i], fontSize)
							- cellWidth / 3);
			int y = cellHeight / 2 + cellHeight / 4;
			g.drawString(daysOfWeek[i], x, y);
		}
		// draw day numbers
		GregorianCalendar day = new GregorianCalendar(calendar
				.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		g.setColor(Color.BLACK);
		int c;
		int y = cellHeight + (cellHeight / 2 + cellHeight / 4);
		int weekOfMonth = 0; // 0..5
		for (int i = 1; i <= lastDayOfMonth; i++) {
			int dayInWeek = day.get(Calendar.DAY_OF_WEEK);
			String s = String.valueOf(i);
			// A new row starts when a day other than the 1st falls on the locale's first weekday,
			// so the 1st stays in row 0 whatever its column. Rows and columns are derived as in
			// resetSelection, so painted cells line up with the selection matrix.
			boolean newWeek = ((dayInWeek == DAY_IDS[0]) && (i != 1));
			int x = 2 + cellWidth * (getDayOfWeek(dayInWeek) - 1);
			y = newWeek ? (y + cellHeight) : y;
			x += (cellWidth - cellWidth / 3 - getCharsWidth(g, s, fontSize));
			c = getDayOfWeek(dayInWeek) - 1;
			weekOfMonth = newWeek ? (weekOfMonth + 1) : weekOfMonth;
			// if current cell is marked selected then draw "selected" sign
			if (selection[c][weekOfMonth] == (byte) 2) {
				// The selected day gets a dark red disc filling its cell, shifted down one row for
				// the header, and its number is drawn in white.
				g.setColor(new Color(128, 0, 0));
				g.fillOval(c * cellWidth, (weekOfMonth + 1) * cellHeight,
						cellWidth, cellHeight);
				g.setColor(Color.white);
			} else {
				g.setColor(Color.black);
			}
			g.drawString(s, x, y);
			// Only this calendar's weekday is read; rolling DAY_OF_WEEK advances it by one weekday
			// and wraps within the week, which is all the column stepping needs.
			day.roll(Calendar.DAY_OF_WEEK, true);
		}
	}

	private int getCharsWidth(Graphics g, String s, int fontSize) {
		Font fnt = new Font("SansSerif", Font.PLAIN, fontSize);
		FontMetrics fm = g.getFontMetrics(fnt);
		// The buffer holds eight characters, so s must be no longer than that or getChars throws.
		char[] cs = new char[8]; // 2 нужно 1 но с хорошим запасом
		s.getChars(0, s.length(), cs, 0);
		return fm.charsWidth(cs, 0, s.length());
	}

	protected void setCalendar(Calendar c) {
		calendar = c;
		// The given Calendar is kept as is, so setDate and setMonth modify the caller's instance;
		// its day of month becomes the selected cell.
		resetSelection();
	}

	protected Calendar getCalendar() {
		return calendar;
	}

	protected Date getDate() {
		if (null == calendar) {
			return new Date(); // return now
		}
		// get day of month 1st day of the month
		GregorianCalendar gc = new GregorianCalendar(calendar
				.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		// get day week col and week of month row of selected day
		int x = 0, y = 0;
		// Finds column x and row y of the cell marked 2; the break leaves only the inner loop, and
		// if no cell is marked both stay 0.
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 6; j++) {
				if (selection[i][j] == (byte) 2) {
					x = i;
					y = j;
					break;
				}
			}
		}
		// get weekday of the 1st day week column
		int dayOfWeekIndex = 0;
		for (int i = 0; i < 7; i++) {
			if (DAY_IDS[i] == gc.get(Calendar.DAY_OF_WEEK)) {
				dayOfWeekIndex = i;
				break;
			}
		}

		// get rough estimation day of month
		int day = 7 - dayOfWeekIndex;

		// Day numbers follow from grid position: the first row holds 7 - dayOfWeekIndex days, and
		// each later row holds seven more. For a month whose 1st is in column 3, the first row has
		// 4 days, so row 2, column 2 gives 4 + 7 + 3 = 14.
		if (y == 0) {
			day = x - dayOfWeekIndex + 1;
		} else if (y == 1) {
			day += x + 1;
		} else if (y > 1) {
			day += (y - 1) * 7 + (x + 1);
		}

		gc = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), day);

		// When the picker shows time, its time value is added as a millisecond offset to local
		// midnight of the chosen day.
		if (parentCalendar.isShowTime()) {
			return new Date(gc.getTimeInMillis() + parentCalendar.getTimeValue());
		} else {
			return gc.getTime();
		}
	}
	
	protected void setDate(Date newDate){
		calendar.setTime(newDate);
	}

	protected void setMonth(int month) {
		if (calendar == null) {
			return; // if no calendar selected exit
		}
		// set month increments
		GregorianCalendar gc = new GregorianCalendar();
		Date dt = getDate();
		gc.setTime(dt);
		// correct days and months
		int dd = gc.get(Calendar.DAY_OF_MONTH)
				- calendar.get(Calendar.DAY_OF_MONTH);
		// Shifting calendar by dd first makes its day of month equal the selected day, and the
		// month shift then carries that day over. Calendar.add clamps it when the target month is
		// shorter, so 31 January moved to February becomes February's last day.
		int dm = month - calendar.get(Calendar.MONTH);
		// create new calendar with correct values of the year and month
		calendar.add(Calendar.DAY_OF_MONTH, dd);
		calendar.add(Calendar.MONTH, dm);
		// recalculate selection matrix
		resetSelection();
		// update visual
		this.repaint();
	}

	/**
	 * Returns the 1-based column of a Calendar weekday constant, or -1 if it is not in DAY_IDS;
	 * callers subtract 1 to index the matrix.
	 */
	protected int getDayOfWeek(int day) {
		for (int i = 0; i < 7; i++) {
			if (DAY_IDS[i] == day)
				return i + 1;
		}
		return -1;
	}

	private void initUI() {
		this.setLayout(null);
		this.setPreferredSize(new Dimension(156, 158));
		this.setBorder(BorderFactory.createEtchedBorder());
	}
	
	/**
	 * Reset selection matrix.
	 */
	public void resetSelection() {
		// The old selected cell is remembered while clearing, so it can be restored below if no
		// day matches calendar's day of month.
		int selectedI = -1;
		int selectedJ = -1;

		int lastDayOfMonth = com.fenterix.platform.common.utils.DateUtils
				.getMonthLength(calendar.get(Calendar.MONTH), calendar
						.get(Calendar.YEAR));

		boolean daySelected = false;
		// clear selection cells
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 6; j++) {
				if (selection[i][j] == 2) {
					selectedI = i;
					selectedJ = j;
				}
				selection[i][j] = (byte) 0;
			}
		}

		// fill data from the 1st day of the month
		GregorianCalendar day = new GregorianCalendar(
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		// index of current column(weekday) and month day(0..31)
		int weekOfMonth = 0;
		for (int i = 1; i <= lastDayOfMonth; i++) {
			int dayInWeek = day.get(Calendar.DAY_OF_WEEK);
			boolean newWeek = ((dayInWeek == DAY_IDS[0]) && (i != 1));
			int dayOfWeekIndex = (getDayOfWeek(dayInWeek)) - 1;
			weekOfMonth = newWeek ? (weekOfMonth + 1) : weekOfMonth;
			// mark day selected
			if ((calendar.get(Calendar.DAY_OF_MONTH) == i) && !daySelected) {
				selection[dayOfWeekIndex][weekOfMonth] = (byte) 2;
				daySelected = true;
			} else {
				// current day of month
				selection[dayOfWeekIndex][weekOfMonth] = (byte) 1;
			}
			day.roll(Calendar.DAY_OF_WEEK, true);
		}
		// This fallback relies on some cell having been marked 2 before this call.
		if (!daySelected) {
			selection[selectedI][selectedJ] = (byte) 2;
		}
	}
	
	/**
	 * Listener for day selection.
	 * 
	 */
	private class OnDaySelect extends MouseAdapter {
		/**
		 * Presses in the header row are ignored; any other position is mapped to a matrix cell.
		 */
		public void mousePressed(MouseEvent e) {
			// get day
			Dimension d = ((Component) e.getSource()).getSize();
			int cellWidth = d.width / 7;
			int cellHeight = d.height / 7;
			int x = e.getX(), y = e.getY();
			if (y < cellHeight) {
				return;
			}
			// The modulo keeps presses in the unused remainder pixels inside the matrix: at width
			// 156, cells are 22 wide, and x = 155 gives 7, which wraps to column 0.
			int i = (x / cellWidth) % 7;
			int j = ((y - cellHeight) / cellHeight) % 6;
			// An empty cell does nothing. A plain day moves the mark, repaints and fires a state
			// change. Pressing the already selected day only fires the click event below.
			if (selection[i][j] == (byte) 0) {
				return;
			} else if (selection[i][j] == (byte) 1) {
				// find selected day and clear it
outer:			for (int ii = 0; ii < 7; ii++) {
					for (int jj = 0; jj < 6; jj++) {
						if (selection[ii][jj] == (byte) 2) {
							selection[ii][jj] = (byte) 1;
							break outer;
						}
					}
				}
				// set current day selected mark
				selection[i][j] = (byte) 2;
				// update visual
				repaint();
				// fire state changed(for calendar selection listeners)
				fireStateChanged();
			}
			fireMonthClicked();
		}

		public void mouseClicked(MouseEvent e) {
			// A double click also delivers two presses first, so month listeners get click events
			// before the double-click one.
			if (SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() >= 2)) {
				fireMonthDoubleClicked();
			}
		}
	}
	
}
