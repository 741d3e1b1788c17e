/*
 * Day table for the date chooser; the value model, special dates and locale go unchanged to the
 * JClass DayTable it extends.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.DayTable;
import com.klg.jclass.util.calendar.JCCalendar;
import com.klg.jclass.util.value.JCValueModel;

import java.util.Locale;

/**
 * Day table of the UTDateChooser.
 */
class UTDayTable extends DayTable {

	private static final long serialVersionUID = 1L;

	public UTDayTable(JCValueModel model, JCCalendar specialDates, Locale locale) {
		super(model, specialDates, locale);
	}
}
