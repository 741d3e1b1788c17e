/*
 * Hosts a UPMDateTimeChooser in a panel and relays its action events to popup listeners as
 * JCPopupEvents carrying the chosen value as a Calendar. Each constructor builds the chooser, adds
 * it to the panel and registers this panel as its action listener.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.swing.JCPopupEvent;
import com.klg.jclass.util.swing.JCPopupListener;
import com.klg.jclass.util.value.CalendarValueModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel wrapping UPMDateTimeChooser that notifies popup listeners when a
 * date is selected.
 * 
 */
public class UPMDateTimePopup extends JPanel implements ActionListener {
	/**
	 * default serial ID
	 */
	private static final long serialVersionUID = -3355405527194867854L;

	/**
	 * Event IDs matched against incoming action events; actionPerformed filters out only the
	 * single-click ID.
	 */
	public static int DATE_SELECT_SINGLE_CLICK = 9001;
	public static int DATE_SELECT_DOUBLE_CLICK = 9002;
	public static String ACTION_CMD = "DateSelected";


	UPMDateTimeChooser chooser;
	JCListenerList popupListeners = null;

	public void actionPerformed(ActionEvent e) {
		// Single-click events are ignored, so listeners fire only for other IDs, such as a double
		// click.
		if ( null != e ){
			if (e.getID() == DATE_SELECT_SINGLE_CLICK){
				return;
			}
		}

		JCPopupEvent jcpopupevent = null;
		// With a null event the listeners still run, but each receives a null popup event.
		if (e != null) {
			// We now have a popup event
			Object value = chooser.getValue();
			if (value != null) {
				value = convertToSupported(value);
			}

			jcpopupevent = new JCPopupEvent(this, value);
		}

		Enumeration enumeration = JCListenerList.elements(popupListeners);
		while (enumeration.hasMoreElements()) {
			// Notify every listener
			JCPopupListener listener = (JCPopupListener) enumeration.nextElement();
			try {
				// A listener's failure is caught and printed, so the remaining listeners are still
				// notified.
				listener.commit(jcpopupevent);
			} catch (Throwable e1) {
				e1.printStackTrace();
			}
		}
	}

	public void addPopupListener(JCPopupListener listener) {
		popupListeners = JCListenerList.add(popupListeners, listener);
	}

	public JComponent getEditorComponent() {
		return chooser;
	}

	public void removePopupListener(JCPopupListener listener) {
		popupListeners = JCListenerList.remove(popupListeners, listener);
	}

	public void setValue(Object value) {
		Calendar srcCal = (Calendar) convertToSupported(value);
		chooser.setCalendarModel(new CalendarValueModel(srcCal));
	}

	/**
	 * A Calendar is returned as is, a Date is copied into a new Calendar in the default time zone,
	 * and any other value, including null, gives null.
	 */
	public static Object convertToSupported(Object obj) {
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

	public UPMDateTimePopup(int timeModel, Locale _locale) {
		chooser = new UPMDateTimeChooser(timeModel, _locale);
		add(chooser);
		chooser.addActionListener(this);
	}
	
	public UPMDateTimePopup(int newTimeModel, Locale _locale,CalendarValueModel _model) {
		chooser = new UPMDateTimeChooser(newTimeModel ,  _locale,  _model);
		add(chooser);
		chooser.addActionListener(this);
	}
}
