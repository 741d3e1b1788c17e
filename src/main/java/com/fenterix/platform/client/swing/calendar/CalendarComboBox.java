/*
 * Date picker combo box that keeps exactly one item, the selected date as text formatted by
 * dateFormat, and parses that text back into a Date on every read. Look-and-feel UI subclasses
 * replace the usual drop-down list with a CalendarPopup, and a CalendarPicker holds the calendar
 * state. setDate pushes a date into both the text and the picker. The picker's change and month
 * events come back through OnMonthChange, which rewrites the text from the picker's date. Every
 * rewrite of the text fires a PROPERTY_DATE property change.
 */
package com.fenterix.platform.client.swing.calendar;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * 日期编辑Combox.
 * 
 */
public class CalendarComboBox extends JComboBox {
	/**
	 * 日期.
	 */
	public static final String PROPERTY_DATE = "date";

	private static final long serialVersionUID = -4018979006098363496L;
	protected DateFormat dateFormat;
	private CalendarPicker picker;
	protected CalendarPopup calendarPopup;
	/**
	 * One listener instance serves both the month and the change registrations, so setDate can
	 * detach and re-attach the same object.
	 */
	protected MonthListener onMonthChange = new OnMonthChange();
	// 初始时间
	private Date defaultDate;

	/**
	 * Constuctor.
	 * 
	 */
	public CalendarComboBox() {
		this(true);
	}

	/**
	 * Constructor.
	 * 
	 * @param isNull
	 *            是否允许空对象
	 */
	public CalendarComboBox(boolean isNull) {
		this(isNull, false, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param isNulll
	 *            是否允许空对象
	 * @param showTime
	 *            是否顯示時間
	 */
	public CalendarComboBox(boolean isNulll, boolean showTime) {
		this(isNulll, showTime, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param showTime
	 *            是否顯示時間
	 * @param isNull
	 *            是否允许空对象
	 * @param defaultDate
	 *            默认时间，为空时使用系统当前时间。
	 */
	public CalendarComboBox(boolean isNull, boolean showTime, Date defaultDate) {
		super();
		this.defaultDate = defaultDate;
		picker = new CalendarPicker(showTime);
		picker.addMonthListener(onMonthChange);
		picker.addChangeListener(onMonthChange);
		if (showTime) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		} else {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		// When nulls are allowed, the box starts through the null branch of setDate, which shows
		// defaultDate or the current time rather than an empty item.
		setDate(isNull ? null : (defaultDate == null ? new Date()
				: defaultDate));
		// Not editable, so the text only ever comes from formatted dates.
		setEditable(false);
	}

	/**
	 * 设置日期.
	 * 
	 * @param date
	 *            日期，为空时显示默认时间.
	 */
	public void setDate(Date date) {
		// Captured before any change, so the event reports the parsed text that was showing.
		Date old = getDate();
		if (date != null) {
			String text = dateFormat.format(date);
			setSelectedItem(text);
			// The picker then fires its own change event, which OnMonthChange answers by writing
			// the picker's date back as text in the same format.
			picker.setDate(date);
		} else {
			Date newDate = (defaultDate == null ? new Date() : defaultDate);
			setSelectedItem(dateFormat.format(newDate));

			// 移除所有的Listener，避免picker.setDate的事件回调再次修改选中项
			picker.removeMonthListener(onMonthChange);
			picker.removeChangeListener(onMonthChange);

			picker.setDate(newDate);

			picker.addMonthListener(onMonthChange);
			picker.addChangeListener(onMonthChange);
		}
		// property
		this.firePropertyChange(PROPERTY_DATE, old, date);
	}

	/**
	 * 获取日期.
	 * 
	 * @return Date date
	 */
	public Date getDate() {
		String text = (String) getSelectedItem();
		if (text == null || text.length() == 0) {
			return null;
		}
		Date date = null;
		// Text that does not match dateFormat leaves date null instead of raising an error.
		try {
			date = dateFormat.parse(text);
		} catch (ParseException ex) {
		}
		return date;
	}

	/**
	 * 获取日期选择器.
	 * 
	 * @return CalendarPicker picker
	 */
	public CalendarPicker getCalendarPicker() {
		return picker;
	}

	/**
	 * 设置日期格式.
	 * 
	 * @param dateFormat
	 *            dateFormat
	 */
	public void setDateFormat(DateFormat dateFormat) {
		// Only later formatting and parsing use the new format; text already shown keeps the old
		// pattern and may then read back as null.
		this.dateFormat = dateFormat;
	}

	/**
	 * 设置选中项，列表中只保留该项.
	 * 
	 * @param iitem
	 *            选中项
	 */
	public void setSelectedItem(Object iitem) {
		Date old = getDate();
		// Clearing first keeps the model at exactly one item, so the popup list never offers older
		// dates.
		this.removeAllItems();
		this.addItem(iitem);
		super.setSelectedItem(iitem);
		this.firePropertyChange(PROPERTY_DATE, old, this.getDate());
	}

	public void updateUI() {

		// Asks the current look and feel for its combo UI and, for Metal, Motif or Windows,
		// replaces it with the matching subclass whose createPopup builds a CalendarPopup; any
		// other look and feel keeps its own UI and popup.
		ComboBoxUI ui = (ComboBoxUI) UIManager.getUI(this);

		if (ui instanceof MetalComboBoxUI) {
			ui = new MetalDateComboBoxUI();
		} else if (ui instanceof MotifComboBoxUI) {
			ui = new MotifDateComboBoxUI();
		} else if (ui instanceof WindowsComboBoxUI) {
			ui = new WindowsDateComboBoxUI();
		}

		this.setUI(ui);

	}

	/**
	 * 定制UI Metal.
	 * 
	 * 
	 */

	private class MetalDateComboBoxUI extends MetalComboBoxUI {
		/**
		 * The cast holds because updateUI installs these UI classes only on a CalendarComboBox.
		 */
		protected ComboPopup createPopup() {
			return new CalendarPopup((CalendarComboBox) comboBox);
		}
	}

	/**
	 * 定制UI Motif.
	 * 
	 * 
	 */

	private class MotifDateComboBoxUI extends MotifComboBoxUI {
		/**
		 * Comment for <code>serialVersionUID</code>
		 */
		private static final long serialVersionUID = 7551100766011733870L;

		protected ComboPopup createPopup() {
			return new CalendarPopup((CalendarComboBox) comboBox);
		}
	}

	/**
	 * 定制UI Windows.
	 * 
	 * 
	 */
	private class WindowsDateComboBoxUI extends WindowsComboBoxUI {
		protected ComboPopup createPopup() {
			return new CalendarPopup((CalendarComboBox) comboBox);
		}
	}

	/**
	 * 月份改变事件监听者.
	 * 
	 * 
	 */
	private class OnMonthChange implements MonthListener {
		/**
		 * 点击事件.
		 */
		public void dealClicked() {
			// Formats the picker's full date with dateFormat, so with the date-only pattern any
			// time part from the picker is dropped from the text.
			Date date = picker.getDate();
			String text = dateFormat.format(date);
			setSelectedItem(text);
		}

		/**
		 * 双击事件.
		 */
		public void dealDoubleClicked() {
			calendarPopup.extraHide();
		}

		/**
		 * Picker change events, including those raised by setDate, also rewrite the text.
		 */
		public void stateChanged(ChangeEvent e) {
			dealClicked();
		}
	}

	/**
	 * 获取当前日期对应的Calendar.
	 * 
	 * @return Calendar this
	 */
	public Calendar getCalendar() {
		Calendar ret = Calendar.getInstance();
		// Requires getDate to return a non-null date, that is, parseable text must be selected.
		ret.setTime(this.getDate());
		return ret;
	}

	/**
	 * 获取小时.
	 * 
	 * @return int hour of day
	 */
	public int getHourOfDay() {
		return this.getCalendar().get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * 获取分钟.
	 * 
	 * @return int minute
	 */
	public int getMinute() {
		return this.getCalendar().get(Calendar.MINUTE);
	}

	/**
	 * 获取秒.
	 * 
	 * @return int second
	 */
	public int getSecond() {
		return this.getCalendar().get(Calendar.SECOND);
	}

	/**
	 * 设置小时.
	 * 
	 * @param hour
	 *            hour of day
	 */
	public void setHourOfDay(int hour) {
		Calendar calendar = this.getCalendar();
		// Calendar.getInstance is lenient, so out-of-range values roll over: hour 25 becomes 01:00
		// of the following day. The new hour survives in the text only if dateFormat prints hours;
		// with the date-only pattern the time fields read back as 0.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		this.setDate(calendar.getTime());
	}

	/**
	 * 设置分钟.
	 * 
	 * @param minute
	 *            minute
	 */
	public void setMinute(int minute) {
		Calendar calendar = this.getCalendar();
		calendar.set(Calendar.MINUTE, minute);
		this.setDate(calendar.getTime());
	}

	/**
	 * 设置秒.
	 * 
	 * @param second
	 *            second
	 */
	public void setSecond(int second) {
		Calendar calendar = this.getCalendar();
		calendar.set(Calendar.SECOND, second);
		this.setDate(calendar.getTime());
	}

	/**
	 * 获取时间毫秒值.
	 * 
	 * @return long time
	 */
	public long getTime() {
		// Same precondition as getCalendar: getDate must not be null.
		return this.getDate().getTime();
	}

	/**
	 * 按毫秒值设置时间.
	 * 
	 * @param millis
	 *            time
	 */
	public void setTime(long millis) {
		this.setDate(new Date(millis));
	}

	/**
	 * 按Calendar设置时间.
	 * 
	 * @param cal
	 *            calendar
	 */
	public void setCalendar(Calendar cal) {
		this.setDate(cal.getTime());
	}

}
