/*
 * Month spin for the date chooser; the value model and locale go unchanged to the JClass MonthSpin
 * it extends.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.MonthSpin;
import com.klg.jclass.util.value.JCValueModel;

import java.util.Locale;

/**
 * Month spin of the UTDateChooser.
 */
class UTMonthSpin extends MonthSpin {

	private static final long serialVersionUID = 1L;

	public UTMonthSpin(JCValueModel model, Locale locale) {
		super(model, locale);
	}
}
