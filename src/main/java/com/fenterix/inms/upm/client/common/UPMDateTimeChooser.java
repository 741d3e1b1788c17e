/*
 * Builds a calendar panel whose parts are chosen by the timeModel bit flags, all sharing one
 * calendar value model. A date or year-month chooser goes on top and a row of hour or
 * hour-and-minute spinners below. setCalendarModel then hands the shared model to the embedded
 * components, and getValue reads the selected value back from that model.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.CalendarContainer;
import com.klg.jclass.util.calendar.JCDateChooser;
import com.klg.jclass.util.swing.JCColumnLayout;
import com.klg.jclass.util.value.CalendarValueModel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;

import java.util.Calendar;
import java.util.Locale;

import javax.swing.JLabel;

class UPMDateTimeChooser extends CalendarContainer {
	private static final long serialVersionUID = 2251282475801425271L;
	
	/**
	 * Bit flags: 1 adds the full date chooser, 4 a year-month chooser only when 1 is clear, 2 hour
	 * and minute spinners, and 8 an hour spinner only when 2 is clear.
	 */
	public int timeModel = 0;

	// The Date Chooser.
	protected UPMDateChooser dateChooser;
	
	// The Time Spinner container.
	protected CalendarContainer timeContainer;
	
	// The YearMonth Chooser.
	protected UPMYearMonthChooser yearmonthChooser;
	
	protected boolean showTimeSpinner;
	
	public JCDateChooser getDateChooser() { 
		return dateChooser;
	}
	
	// Returns the CalendarContainer used to hold the time spinfields (hours
	// and minutes).
	public CalendarContainer getTimeSpinnerContainer() { 
		return timeContainer;
	}

	public Object getValue() { 
		return model.getValue(); 
	}

	/**
	 * Re-adding the container appends it as the last child, so it returns below the date chooser.
	 */
	public void setShowTimeSpinner(boolean newValue) { 
		if ( showTimeSpinner == newValue ) return;
		
		if (newValue == false) remove(timeContainer);
		else add(timeContainer);
		
		showTimeSpinner = newValue;
		doLayout(); 
	}
	
	public UPMDateTimeChooser(int timeModel, Locale _locale) {	
		this.timeModel = timeModel;
		showTimeSpinner = true;

		this.setLayout(new JCColumnLayout(0));
		
		if (_locale != null) setLocale(_locale); 
		else setLocale(java.util.Locale.getDefault());
		
		locale = _locale;
		
		// Keeps an inherited model that already holds a value; otherwise starts from the current
		// time. The model must exist before the child components below, which are built on it.
		if ( null == model || null == model.getValue() ) 
			model = new CalendarValueModel(Calendar.getInstance());
		
		{
			timeContainer = new CalendarContainer();
			timeContainer.setEnabled( true ); 
			
			// The date chooser is created for every time model but added only when bit 1 is set;
			// for example timeModel 6 gives a year-month chooser with hour and minute spinners,
			// and 9 a full date chooser with an hour spinner only.
			dateChooser = new UPMDateChooser(model, locale, 2);
				
			// create time spin fields by time model bitmap
			if ((this.timeModel & 2) != 0) {

				timeContainer.add(new UPMHourSpin(model, locale));
				timeContainer.add(new JLabel(TemplateGUIConstants.HOUR));
				timeContainer.add(new UPMMinuteSpin(model, locale));
				timeContainer.add(new JLabel(TemplateGUIConstants.MINUTE));		
			}else if ((this.timeModel & 8) != 0) {
				timeContainer.add(new UPMHourSpin(model, locale));
				timeContainer.add(new JLabel(TemplateGUIConstants.HOUR));
			}
		
			// post set the yearmonthChooser
			if ((this.timeModel & 1) != 0) {
				add(dateChooser);
			}else if ((this.timeModel & 4) != 0) {
				yearmonthChooser = new UPMYearMonthChooser(model, locale, 2);
				add(yearmonthChooser);
			}
				
			// Added even when no time flag is set, in which case the row is empty.
			add(timeContainer);
	
			// Synchronize the embedded component models with ours.
			setCalendarModel(model);
		}
		
	}
	
	/**
	 * 
	 * @param newTimeModel int
	 * @param _locale Locale
	 * @param _model CalendarValueModel 
	 */
	public UPMDateTimeChooser(int newTimeModel, Locale _locale, CalendarValueModel _model) {
		this.timeModel = newTimeModel;
		showTimeSpinner = true;

		this.setLayout(new JCColumnLayout(0));
		
		if (_locale != null) setLocale(_locale); 
		else setLocale(java.util.Locale.getDefault());
		
		locale = _locale;
		
		// A supplied model is used only if it holds a value; a null model or null value falls back
		// to the current time.
		if (null != _model && null != _model.getValue() )
			model = _model;
		else 
			model = new CalendarValueModel(Calendar.getInstance());
		{
			timeContainer = new CalendarContainer();
			timeContainer.setEnabled( true ); 
			
			dateChooser = new UPMDateChooser(model, locale, 2);
				
			// create time spin fields by time model bitmap
			if ((this.timeModel & 2) != 0) {

				timeContainer.add(new UPMHourSpin(model, locale));
				timeContainer.add(new JLabel(TemplateGUIConstants.HOUR));
				timeContainer.add(new UPMMinuteSpin(model, locale));
				timeContainer.add(new JLabel(TemplateGUIConstants.MINUTE));		
			}else if ((this.timeModel & 8) != 0) {
				timeContainer.add(new UPMHourSpin(model, locale));
				timeContainer.add(new JLabel(TemplateGUIConstants.HOUR));
			}
		
			// post set the yearmonthChooser
			if ((this.timeModel & 1) != 0) {
				add(dateChooser);
			}else if ((this.timeModel & 4) != 0) {
				yearmonthChooser = new UPMYearMonthChooser(model, locale, 2);
				add(yearmonthChooser);
			}
				
			add(timeContainer);
	
			// Synchronize the embedded component models with ours.
			setCalendarModel(model);
		}
	}

}
