package com.fenterix.inms.upm.client.common;

import com.klg.jclass.field.JCSpinField;
import com.klg.jclass.field.validate.JCTimeValidator;
import com.klg.jclass.util.calendar.CalendarComponent;
import com.klg.jclass.util.calendar.CalendarContainer;
import com.klg.jclass.util.calendar.JCCalendar;
import com.klg.jclass.util.calendar.JCDateChooser;
import com.klg.jclass.util.swing.JCColumnLayout;
import com.klg.jclass.util.value.CalendarValueModel;
import com.klg.jclass.util.value.JCValueModel;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A date chooser combined with hour and minute spinners.
 */
class DateTimeChooser extends CalendarContainer {
	
	/**
	 * default serial ID
	 */
	private static final long serialVersionUID = 6503804698185029975L;
	/**
	 * Bit flags tested against timeModel with &, so they combine: 3 shows both the date chooser
	 * and the hour and minute spinners.
	 */
	public static final int Y_M_D = 1;
	public static final int H_M = 2;
	public int timeModel = 0;

	/**
	 * The Date Chooser.
	 */
	protected UTDateChooser dateChooser;

	/**
	 * The Time Spinner container.
	 */
	protected CalendarContainer timeContainer;
	/**
	 * Tracks whether timeContainer is currently a child, so setShowTimeSpinner adds or removes it
	 * only once.
	 */
	protected boolean showTimeSpinner;
	
	/**
	 * Returns a reference to the embedded DateChooser.
	 * 
	 * @return the embedded UTDateChooser.
	 * @see UTDateChooser
	 */
	public JCDateChooser getDateChooser() {
		return dateChooser;
	}

	/**
	 * Returns the CalendarContainer used to hold the time spinfields (hours
	 * and minutes).
	 */
	public CalendarContainer getTimeSpinnerContainer() {
		return timeContainer;
	}

	/**
	 * Get the date and time from the calendar Model
	 * 
	 */
	public Object getValue() {
		return model.getValue();
	}

	/**
	 * Sets whether the time spinners are shown.
	 * 
	 * @param newValue
	 *            boolean
	 */
	public void setShowTimeSpinner(boolean newValue) {
		// Returning early when nothing changes keeps timeContainer from being added or removed
		// twice.
		if (showTimeSpinner == newValue)
			return;
		if (newValue == false) {
			remove(timeContainer);
		} else {
			add(timeContainer);

		}
		showTimeSpinner = newValue;
		// The children changed, so lay them out again.
		doLayout();
	}

	// constructor
	/**
	 * Creates a new DateTimeChooser component.
	 * 
	 */
	public DateTimeChooser(int timeModel, Locale _locale) {

		this.timeModel = timeModel;
		showTimeSpinner = true;
		CalendarValueModel calendarmodel = new CalendarValueModel(Calendar.getInstance());

		setLayout(new JCColumnLayout(0));
		if (_locale != null)
			setLocale(_locale);
		else
			setLocale(java.util.Locale.getDefault());
		// The field keeps the argument as passed, so it stays null when no locale was given, while
		// the component itself uses the default locale.
		locale = _locale;

		// Always created, but only added as a child when the Y_M_D bit is set.
		dateChooser = new UTDateChooser(calendarmodel, locale, 2);
		// Always added below, even when H_M is unset and it stays empty.
		timeContainer = new CalendarContainer();
		if ((this.timeModel & H_M) != 0) {
			TimeSpin hourSpin, minuteSpin, secondSpin;

			// create hours spinner
			hourSpin = new TimeSpin();
			hourSpin.setEditable(false);
			((JTextField) hourSpin.getEditor().getEditorComponent())
					.setHorizontalAlignment(SwingConstants.CENTER);
			// "HH" shows the hour of the day as two digits.
			JCTimeValidator timeValidator = new JCTimeValidator();
			timeValidator.setFormat("HH");
			timeValidator.setMaskInput(true);
			hourSpin.setValidator(timeValidator);
			timeContainer.add(hourSpin);
			timeContainer.add(new JLabel(TextResource.getText("Hour")));

			//create minute spinner
			minuteSpin = new TimeSpin();
			minuteSpin.setEditable(false);
			((JTextField) minuteSpin.getEditor().getEditorComponent())
					.setHorizontalAlignment(SwingConstants.CENTER);
			timeValidator = new JCTimeValidator();
			timeValidator.setFormat("mm");
			timeValidator.setMaskInput(true);
			minuteSpin.setValidator(timeValidator);
			timeContainer.add(minuteSpin);
			timeContainer.add(new JLabel(TextResource.getText("Mins")));
			
			//create second spinner
			secondSpin = new TimeSpin();
			secondSpin.setEditable(false);
			((JTextField) secondSpin.getEditor().getEditorComponent())
					.setHorizontalAlignment(SwingConstants.CENTER);


		}
		// The date chooser goes in before the time row, so the column layout puts the date above
		// the spinners.
		if ((this.timeModel & Y_M_D) != 0) {
			add(dateChooser);
		}
		add(timeContainer);

		// Called after all children are added, so they are in place when the model is set.
		setCalendarModel(calendarmodel);
	}

	/**
	 * Spin with no listeners. This spin will be controlled by the view itself.
	 */

	class TimeSpin extends JCSpinField implements CalendarComponent {
		/**
		 * default serial ID
		 */
		private static final long serialVersionUID = 1855622349768422709L;

		/**
		 * Listener registration is ignored, so a TimeSpin never notifies outside listeners.
		 */
		public void addActionListener(ActionListener listener) {
		}

		public void removeActionListener(ActionListener listener) {
		}

		/**
		 * Routes the container's calendar model into the spin field's own value model.
		 */
		public void setCalendarModel(JCValueModel model) {
			this.setValueModel(model);
		}

		/**
		 * Locale and special dates are ignored by the spinner.
		 */
		public void setLocale(Locale l) {
		}

		public void setSpecialDates(JCCalendar d) {
		}
	}
}
