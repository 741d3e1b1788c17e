/*
 * Draws one month as a fixed 6-by-7 grid of day numbers inside a scroll pane with no scroll bars,
 * and turns clicks on the grid into new dates in a shared JCValueModel. calculateCalendar derives
 * year, month, day and startingCell from that model. DayModel and Renderer read those fields to
 * fill and colour cells. DayModel is also the model's value listener: on each change it recomputes
 * them and refreshes the table. Clicks write the chosen date back into the model and then notify
 * action listeners, and the column headers are the week names rotated to start at the locale's
 * first weekday.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.calendar.CalendarComponent;
import com.klg.jclass.util.calendar.JCCalendar;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.TableHeaderRender;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class UPMDayTable extends JScrollPane implements CalendarComponent, MouseListener, MouseMotionListener {
	private static final long serialVersionUID = -2255351667347898771L;
	protected JCValueModel selectedDate;
	protected JCCalendar specialDates;
	protected Color otherBackground;
	protected Color otherForeground;
	protected Color specialBackground;
	protected Color specialForeground;
	protected Color selectionBackground;
	protected Color selectionForeground;
	protected int cellSize;
	protected Locale locale;
	protected String days[] = {"", "日", "一", "二", 
        "三", "四", "五", "六"};
	/**
	 * Index 0 stays blank and headers read indices 1 to 7, so week[1] heads the Sunday column.
	 */
	protected String week[] = new String[8];
	protected int firstDayOfWeek;
	protected int year;
	protected int month;
	protected int day;
	protected int startingCell;
	/**
	 * Six rows always suffice: at most six leading cells plus 31 days is 37, under the 42 cells of
	 * the grid.
	 */
	protected static  int NUM_ROWS = 6;
	protected static  int NUM_DAYS = 7;
	protected JTable table;
	protected boolean editable;
	protected JCListenerList actionListeners;
	protected Calendar intermediateDate;
	protected DayModel dayModel;
	static Class integerClass;

	public UPMDayTable(JCValueModel valueModel, JCCalendar dates, Locale newLocale) {
		week[0]= new String(""); 
		week[1] =TemplateGUIConstants.WEEK[0];
		week[2] =TemplateGUIConstants.WEEK[1];
		week[3] =TemplateGUIConstants.WEEK[2];
		week[4] =TemplateGUIConstants.WEEK[3];
		week[5] =TemplateGUIConstants.WEEK[4];
		week[6] =TemplateGUIConstants.WEEK[5];
		week[7] =TemplateGUIConstants.WEEK[6];
		
		
		editable = true;
		actionListeners = null;
		intermediateDate = null;
		table = new JTable();
		setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		setViewportView(table);
		table.setIntercellSpacing(new Dimension(0, 0));
		Integer it = new Integer(1);
		
		// DayModel reports Integer as the class of every column, so this one renderer draws all
		// cells.
		table.setDefaultRenderer(it.getClass(), new Renderer());
		table.getTableHeader().setReorderingAllowed(false);
		table.getTableHeader().setResizingAllowed(false);
		// selectedDate is still null at this point, so setLocale creates and installs the DayModel
		// without attaching it; setCalendarModel below does the attaching.
		setLocale(newLocale);
		selectedDate = valueModel;
		specialDates = dates;
		// Maps Calendar's first weekday to a zero-based index with Sunday as 0 (Sunday 1 gives 0,
		// Monday 2 gives 1). It must be set before setCalendarModel calls calculateCalendar, which
		// reads it.
		firstDayOfWeek = (((Calendar)selectedDate.getValue()).getFirstDayOfWeek() + 6) % NUM_DAYS;
		setCalendarModel(valueModel);
		table.addMouseListener(this);
		table.addMouseMotionListener(this);
		calculateCalendar();
		calculateCellSize();
	}
	
	
	
	class DayModel implements TableModel, JCValueListener, Serializable {
		private static final long serialVersionUID = 1238095543606647394L;
		protected JCListenerList tableListeners = null;
		public void addTableModelListener(TableModelListener tablemodellistener) {
			tableListeners = JCListenerList.add(tableListeners, tablemodellistener);
		}

		public Class getColumnClass(int column) {
			Integer id = new Integer(column);
			return id.getClass();
		}

		public int getColumnCount() {
			return NUM_DAYS;
		}

		/**
		 * Rotates headers by firstDayOfWeek: with Monday first (1), column 0 shows week[2] and
		 * column 6 wraps to (6 + 1) % 7 + 1 = week[1].
		 */
		public String getColumnName(int column) {
			return week[ (column + firstDayOfWeek) % 7 + 1];
		}

		public int getRowCount() {
			return NUM_ROWS;
		}

		/**
		 * Cells before day 1 show the last days of the previous month, and cells past the month's
		 * end restart at 1. Example: startingCell 3 after a 30-day month gives columns 0 to 2 as
		 * 28, 29 and 30; in a 31-day month a raw day of 33 shows as 2.
		 */
		public Object getValueAt(int row, int column) {
			int dayNumber = dayFromRowColumn(row, column);
			if (dayNumber < 1) {
				// day number within the previous month
				int prevMonth;
				int prevYear;
				// Months are zero-based as in Calendar, so January steps back to December of the
				// previous year.
				if (month - 1 < 0) {
					prevMonth = 11;
					prevYear = year - 1;
				} else {
					prevMonth = month - 1;
					prevYear = year;
				}
				return new Integer(JCCalendar.daysInMonth(prevMonth, prevYear) 
						- (startingCell - column - 1));
			} else if (dayNumber > JCCalendar.daysInMonth(month ,year)) {
				return new Integer(dayNumber - JCCalendar.daysInMonth(month ,year));
			}
			return new Integer(dayNumber);
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public void removeTableModelListener(TableModelListener tablemodellistener) {
			tableListeners = JCListenerList.remove(tableListeners, tablemodellistener);
		}

		public void setValueAt(Object value, int row, int column) {
			throw new IllegalArgumentException("This TableModel is READ ONLY");
		}

		public DayModel(Locale locale) {
		}

		/**
		 * A null event is ignored; otherwise the cached month fields are recomputed first, so
		 * listeners that repaint read the new month.
		 */
		public void valueChanged(JCValueEvent jcvalueevent) {
			if (jcvalueevent == null) {
				return;
			}
			calculateCalendar();

			// notify listeners that all table data has changed
			TableModelEvent tablemodelevent = new TableModelEvent(this);
			for (Enumeration enumeration = JCListenerList.elements(tableListeners); enumeration
					.hasMoreElements();) {
				TableModelListener tablemodellistener = (TableModelListener) enumeration
						.nextElement();
				tablemodellistener.tableChanged(tablemodelevent);
			}
		}

		public void valueChanging(JCValueEvent jcvalueevent) {
		}
	}

	class Renderer extends JLabel implements TableCellRenderer, Serializable{ 	
		private static final long serialVersionUID = -4659149612633667578L;

		/**
		 * The selected day and the rest of the current month share the selection colours and
		 * differ only by the lowered bevel border; days of adjacent months use the other colours.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			setHorizontalAlignment(SwingConstants.CENTER);
			if (isSelectedDate(row, column)) {
				setForeground(selectionForeground);
				setBackground(selectionBackground);
				setBorder(bevel);
				setOpaque(true);
			}  else if (isSelectedMonth(row, column)) {
				setForeground(selectionForeground);
				setBackground(selectionBackground);
				setBorder(empty);
				setOpaque(true);
			} 
			else {
				setForeground(otherForeground);
				setBackground(otherBackground);
				setBorder(empty);
				setOpaque(true);
			}
			if (value == null) {
				setText("");
			} else {
				setText(((Integer)value).toString());
			}
			return this;
		}

		protected Border bevel = new SoftBevelBorder(SoftBevelBorder.LOWERED);
		protected Border empty = new EmptyBorder(0, 0, 0, 0);
	}
	public void addActionListener(ActionListener actionlistener) {
		actionListeners = JCListenerList.add(actionListeners, actionlistener);
	}

	/**
	 * Recomputes the cell size when the component joins a displayable hierarchy and fixes the
	 * table's preferred size to exactly the 7-by-6 grid of square cells.
	 */
	public void addNotify() {
		super.addNotify();
		calculateCellSize();
		table.setPreferredSize(new Dimension(NUM_DAYS * cellSize, NUM_ROWS * cellSize));
	}

	/**
	 * startingCell ends as the column of day 1 under the rotated headers, since dayFromRowColumn
	 * returns 1 at row 0, column startingCell.
	 */
	protected void calculateCalendar() {
		Calendar calendar = (Calendar) selectedDate.getValue();
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		startingCell = JCCalendar.dayOfWeek(1, month, year);
		if (firstDayOfWeek != 0) {
			// Adding NUM_DAYS keeps the difference non-negative before the modulo; for example, an
			// input of 0 with Monday first (1) gives (0 - 1 + 7) % 7 = 6.
			startingCell = (startingCell - firstDayOfWeek + NUM_DAYS) % NUM_DAYS;
		}
	}

	/**
	 * Cells are square. The side is the widest of the header week names, the width of "00" and the
	 * font height minus descent, plus 4. Example: names up to 14 px, "00" at 12 px, and height 15
	 * with descent 3 give 14 + 4 = 18.
	 */
	protected void calculateCellSize() {
		FontMetrics fontmetrics = getFontMetrics(table.getTableHeader()
				.getFont());
		cellSize = 0;
		for (int i = 1; i < week.length; i++) {
			cellSize = Math.max(cellSize, fontmetrics
					.stringWidth(week[i]));
		}
		fontmetrics = getFontMetrics(table.getFont());
		cellSize = Math.max(cellSize, fontmetrics.stringWidth("00"));
		cellSize = Math.max(cellSize, fontmetrics.getHeight()
				- fontmetrics.getDescent());
		cellSize += 4;
		table.setRowHeight(cellSize);
		for (Enumeration enumeration = table.getColumnModel().getColumns(); enumeration
				.hasMoreElements();) {
			TableColumn tablecolumn = (TableColumn) enumeration.nextElement();
			tablecolumn.setWidth(cellSize);
		}
	}

	/**
	 * Raw day number before any wrapping into adjacent months: with startingCell 3, row 0 column 0
	 * is -2, column 3 is 1, and row 1 column 0 is 5.
	 */
	public int dayFromRowColumn(int row, int column) {
		return (column - (startingCell - 1) + (row * NUM_DAYS));
	}

	/**
	 * Called only after a click has stored the new date in the model, so listeners can read it
	 * through getCalendarModel().
	 */
	public void fireActionEvent(ActionEvent actionevent) {
		for (Enumeration enumeration = JCListenerList.elements(actionListeners); enumeration
				.hasMoreElements();) {
			ActionListener actionlistener = (ActionListener) enumeration
					.nextElement();
			actionlistener.actionPerformed(actionevent);
		}
	}

	/**
	 * The raw day number is set on a calendar taken from the current value. If that Calendar is
	 * lenient, cells outside the month roll into the neighbouring month: 0 becomes the previous
	 * month's last day, and 33 in a 31-day month the 2nd of the next.
	 */
	protected Calendar getCalendarFromPoint(Point point) {
		int row = table.rowAtPoint(point);
		int column = table.columnAtPoint(point);
		int dayNumber = column - (startingCell - 1) + (row * NUM_DAYS);

		Calendar calendar = JCCalendar.copyCalendar((Calendar) selectedDate.getValue());
		calendar.set(Calendar.DAY_OF_MONTH,dayNumber);

		return calendar;
	}

	public JCValueModel getCalendarModel() {
		return selectedDate;
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * Adds the header's preferred height to the six rows; with 18 px cells the grid alone is 126
	 * by 108.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(NUM_DAYS * cellSize, NUM_ROWS
				* cellSize + table.getTableHeader().getPreferredSize().height);

	}

	public JCCalendar getSpecialDates(JCCalendar jccalendar) {
		return specialDates;
	}

	
	/**
	 * Colours come from UIManager keys, so they follow the installed look and feel; each setter
	 * fires a property change and repaints.
	 */
	protected void inferLookAndFeel() {
		setBackground(UIManager.getColor("Label.background"));
		setForeground(UIManager.getColor("Label.foreground"));

		setSpecialDateBackground(UIManager
				.getColor("Label.background"));
		setSpecialDateForeground(UIManager
				.getColor("TextField.foreground"));

		setSelectedDateBackground(UIManager
				.getColor("TextField.selectionBackground"));
		setSelectedDateForeground(UIManager
				.getColor("TextField.selectionForeground"));

		setOtherDateBackground(UIManager
				.getColor("Label.background"));
		setOtherDateForeground(UIManager
				.getColor("Label.disabledForeground"));
	}

	public boolean isEditable() {
		return editable;
	}

	/**
	 * intermediateDate, when set, overrides the model's day. Raw numbers of out-of-month cells
	 * never equal a valid day of month, so only a cell inside the current month can be marked.
	 */
	public boolean isSelectedDate(int row, int column) {
		int dayNumber = dayFromRowColumn(row, column);
		if (intermediateDate != null) {
			Calendar calendar = intermediateDate; 
			if (dayNumber == calendar.get(Calendar.DAY_OF_MONTH)) {
				return true;
			}
		} else if (dayNumber == day) {
			return true;
		}

		return false;
	}
	/**
	 * True for cells whose raw day number lies inside the current month, which the renderer
	 * colours as the month proper.
	 */
	public boolean isSelectedMonth(int row, int column) {
		int dayNumber = dayFromRowColumn(row, column);
		if(dayNumber>=1 && dayNumber <=JCCalendar.daysInMonth(month,year)){
			return true;
		}
		return false;
	}
	/**
	 * Single and double clicks both clear intermediateDate and store the clicked date in the
	 * model, differing only in the action ID. A double click arrives after a click-count-1 event,
	 * so listeners see the single-click action first; a non-editable table ignores clicks.
	 */
	public void mouseClicked(MouseEvent mouseevent) {
		if (mouseevent.getClickCount() == 2) {
			if (editable) {
				intermediateDate = null;
				selectedDate.setValue(getCalendarFromPoint(mouseevent
						.getPoint()));
				ActionEvent actionevent = new ActionEvent(this,
						UPMDateTimePopup.DATE_SELECT_DOUBLE_CLICK, UPMDateTimePopup.ACTION_CMD);
				fireActionEvent(actionevent);
				table.repaint();
			}
		} else {
			if (editable) {
				intermediateDate = null;
				selectedDate.setValue(getCalendarFromPoint(mouseevent
						.getPoint()));
				ActionEvent actionevent = new ActionEvent(this,
						UPMDateTimePopup.DATE_SELECT_SINGLE_CLICK, UPMDateTimePopup.ACTION_CMD);
				fireActionEvent(actionevent);
				table.repaint();
			}
		}
	}

	public void mouseDragged(MouseEvent mouseevent) {
	}

	public void mouseEntered(MouseEvent mouseevent) {
	}

	public void mouseExited(MouseEvent mouseevent) {
	}

	public void mouseMoved(MouseEvent mouseevent) {
	}

	public void mousePressed(MouseEvent mouseevent) {
	}

	public void mouseReleased(MouseEvent mouseevent) {
	}

	public void removeActionListener(ActionListener actionlistener) {
		actionListeners = JCListenerList.remove(actionListeners, actionlistener);
	}

	/**
	 * Moves DayModel from the old model to the new one so that only the current model drives the
	 * table, then recomputes the month fields and repaints.
	 */
	public void setCalendarModel(JCValueModel valueModel) {
		if (dayModel != null && selectedDate != null) {
			selectedDate.removeValueListener(dayModel);
		}
		selectedDate = valueModel;
		selectedDate.addValueListener(dayModel);
		calculateCalendar();
		table.repaint();
	}

	public void setEditable(boolean flag) {
		editable = flag;
	}
	/**
	 * The same locale reference is a no-op. Otherwise a fresh DayModel replaces the old one, the
	 * value listener moves across to it, and the table and header renderer are reset around it.
	 */
	public void setLocale(Locale newLocale) {
		if (locale == newLocale) {
			return;
		}
		locale = newLocale;	
		if (dayModel != null && selectedDate != null) {
			selectedDate.removeValueListener(dayModel);
		}
		dayModel = new DayModel(newLocale);
		if (selectedDate != null) {
			selectedDate.addValueListener(dayModel);
		}
		table.setModel(dayModel);
		table.getTableHeader().setDefaultRenderer(new TableHeaderRender(table));
	}

	/**
	 * Returns early when the colour is the same reference and rejects null. The property change
	 * fires with the old value before the field is replaced, and the other colour setters follow
	 * the same steps.
	 */
	public void setOtherDateBackground(Color color) {
		if (otherBackground == color) {
			return;
		}
		if (color == null) {
			throw new IllegalArgumentException("null is an invalid color");
		}
		firePropertyChange("otherBackground", otherBackground, color);
		otherBackground = color;
		repaint();
	}

	public void setOtherDateForeground(Color color) {
		if (otherForeground == color) {
			return;
		}
		if (color == null) {
			throw new IllegalArgumentException("null is an invalid color");
		}
		firePropertyChange("otherForeground", otherForeground, color);
		otherForeground = color;
		repaint();
	}

	public void setSelectedDateBackground(Color color) {
		if (selectionBackground == color) {
			return;
		}
		if (color == null) {
			throw new IllegalArgumentException("null is an invalid color");
		}
		firePropertyChange("selectionBackground", selectionBackground, color);
		selectionBackground = color;
		repaint();
	}

	public void setSelectedDateForeground(Color color) {
		if (selectionForeground == color) {
			return;
		}
		if (color == null) {
			throw new IllegalArgumentException("null is an invalid color");
		}
		firePropertyChange("selectionForeground", selectionForeground, color);
		selectionForeground = color;
		repaint();
	}

	public void setSpecialDateBackground(Color color) {
		if (specialBackground == color) {
			return;
		}
		if (color == null) {
			throw new IllegalArgumentException("null is an invalid color");
		}
		firePropertyChange("specialBackground", specialBackground, color);
		specialBackground = color;
		repaint();
	}

	public void setSpecialDateForeground(Color color) {
		if (specialForeground == color) {
			return;
		}
		if (color == null) {
			throw new IllegalArgumentException("null is an invalid color");
		}
		firePropertyChange("specialForeground", specialForeground, color);
		specialForeground = color;
		repaint();
	}

	public void setSpecialDates(JCCalendar jccalendar) {
		specialDates = jccalendar;
	}

	protected void setUI(ComponentUI componentui) {
		super.setUI(componentui);
		inferLookAndFeel();
	}

	/**
	 * Both UI hooks reapply the look-and-feel colours, so a theme switch recolours the grid.
	 */
	public void updateUI() {
		super.updateUI();
		inferLookAndFeel();
	}
}
