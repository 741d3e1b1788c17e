package com.fenterix.inms.upm.client.realtime;

import com.klg.jclass.util.value.DateValueModel;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.Dimension;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * DateTimePicker.
 */
public class DateTimePicker
{

    private DateValueModel dateValueModel = null;

    /**
     * Time component.
     */
    JComponent timeComp = null;

    /**
     * Calendar.
     */
    Calendar calendar = null;

    /**
     * The time combo box.
     */
    CalendarComboBox timeComboBox = null;

    /**
     * Creates a picker for the given calendar.
     *
     * @param datevalue The initial calendar
     */
    public DateTimePicker(Calendar datevalue)
    {
        // The caller's Calendar is kept by reference, not copied.
        this.calendar = datevalue;

        // The combo box shows and returns the time; setTimeValue writes it and the model alike.
        dateValueModel = new DateValueModel(datevalue.getTime());

        timeComboBox = new CalendarComboBox(false, true, datevalue.getTime());
        timeComboBox.setPreferredSize(new Dimension(200, 21));
        timeComboBox.setLocale(Locale.getDefault());
    }

    /**
     * Get time in milliseconds.
     * @return Return the time in milliseconds since the epoch
     */
    public long getTimeValue()
    {
        return timeComboBox.getTime();
    }

    /**
     * Set time value in milliseconds.
     * @param dateValue The date value in milliseconds
     */
    public void setTimeValue(long dateValue)
    {
        dateValueModel.setValue(new Date(dateValue));
        timeComboBox.setTime(dateValue);
    }

    /**
     * Get time component.
     * @return Return the CalendarComboBox
     */
    public CalendarComboBox getTimeComp()
    {
        return timeComboBox;
    }
}
