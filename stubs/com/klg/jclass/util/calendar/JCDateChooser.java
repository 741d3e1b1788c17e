/*
 * Stand-in for com.klg.jclass.util.calendar.JCDateChooser of the JClass widget suite (commercial,
 * not served by any registry): a calendar container made of a year, a month and a day
 * component (chosen by the chooser type, which subclasses build in setChooserType).
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.value.JCValueModel;
import java.util.Calendar;
import java.util.Locale;

public class JCDateChooser extends CalendarContainer {

    protected CalendarComponent year;
    protected CalendarComponent month;
    protected CalendarComponent day;
    protected int chooserType;
    protected JCCalendar specialDates;
    protected int componentSpacing = 4;

    /** Takes the model and locale; the components are made by the subclass's setChooserType. */
    public JCDateChooser(JCValueModel model, Locale locale, int chooserType) {
        this.model = model;
        setLocale(locale);
    }

    public CalendarComponent getDayComponent() {
        return day;
    }

    public Calendar getValue() {
        return (Calendar) model.getValue();
    }

    public void setValue(Calendar value) {
        model.setValue(value);
    }
}
