/*
 * Adapts a DateTimeChooser to the PopupFieldEditor interface. The constructor builds the chooser
 * and registers this object as its action listener, so each action event turns the chooser's
 * current value into a Calendar wrapped in a JCPopupEvent, which is kept for getJCPopupEvent. Key
 * presses move the selected date, and setValue installs a new calendar model.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.field.validate.PopupFieldEditor;
import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.calendar.DayTable;
import com.klg.jclass.util.calendar.JCCalendar;
import com.klg.jclass.util.swing.JCPopupEvent;
import com.klg.jclass.util.swing.JCPopupListener;
import com.klg.jclass.util.value.CalendarValueModel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * A wrapper for DateTimeChooser that allows the widget to be used as a
 * pop-up field editor.
 * 
 */
class DateTimePopup implements PopupFieldEditor, ActionListener {
	/**
	 * Last event built by actionPerformed; null until the first non-null action event.
	 */
	private JCPopupEvent jcpopupevent = null;
	DateTimeChooser chooser;
	JCListenerList popupListeners = null;

	public JCPopupEvent getJCPopupEvent() {
		return jcpopupevent;
	}

	public JCListenerList getPopupListeners() {
		return popupListeners;
	}

	public void actionPerformed(ActionEvent e) {
		if (e != null) {
			// We now have a popup event
			Object value = chooser.getValue();
			if (value != null) {
				value = this.convertToSupported(value);
			}

			jcpopupevent = null;
			jcpopupevent = new JCPopupEvent(this, value);
		}
	}

	public void addPopupListener(JCPopupListener listener) {
		popupListeners = JCListenerList.add(popupListeners, listener);
	}

	public JComponent getEditorComponent() {
		return chooser;
	}

	public boolean processKeyEvent(KeyEvent keyevent) {
		boolean flag = true;
		// Enter fires the day table's action event instead of moving the date, and reports the key
		// as handled.
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER) {
			((DayTable) chooser.getDateChooser().getDayComponent())
					.fireActionEvent();
			return flag;
		}
		// Works on a copy, so the date chooser's value changes only through the setValue call
		// below; for example Up on 1 March gives 28 or 29 February, and Page Down on 31 January
		// gives the last day of February.
		Calendar calendar = JCCalendar.copyCalendar(chooser.getDateChooser()
				.getValue());
		if (keyevent.getKeyCode() == KeyEvent.VK_UP) {
			calendar.add(Calendar.DATE, -1);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_DOWN) {
			calendar.add(Calendar.DATE, 1);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			calendar.add(Calendar.MONTH, -1);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			calendar.add(Calendar.MONTH, 1);
		} else {
			// Other keys report not handled, but the unchanged copy is still written back.
			flag = false;
		}
		chooser.getDateChooser().setValue(calendar);
		return flag;
	}

	public void setLocale(Locale locale) {
	}

	public void setFont(Font font) {
	}

	public void removePopupListener(JCPopupListener listener) {
		popupListeners = JCListenerList.remove(popupListeners, listener);
	}

	public void setValue(Object value) {
		Calendar srcCal = (Calendar) convertToSupported(value);
		chooser.setCalendarModel(new CalendarValueModel(srcCal));
	}

	/**
	 * Calendars pass through as is, a Date becomes a new Calendar in the default time zone and
	 * locale, and any other value, including null, gives null.
	 */
	public Object convertToSupported(Object obj) {
		// Check to see if obj is one of the supported objects. If yes only
		// return the obj
		if (obj instanceof Calendar) {
			return obj;
		}
		if (obj instanceof Date) {
			Calendar cal = Calendar.getInstance();
			cal.setTime((Date) obj);
			return cal;
		}
		return null;
	}

	public DateTimePopup(int timeModel, Locale _locale) {
		chooser = new DateTimeChooser(timeModel, _locale);
		chooser.addActionListener(this);
	}
}
