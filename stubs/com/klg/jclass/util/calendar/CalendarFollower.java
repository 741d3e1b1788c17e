/*
 * Part of the stand-in for the JClass calendar widgets (com.klg.jclass.util.calendar, commercial,
 * not served by any registry): the model and action-listener handling the simple calendar
 * components share. The component shows the model's calendar in refresh().
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Enumeration;

abstract class CalendarFollower implements JCValueListener {

    JCValueModel model;
    private JCListenerList actionListeners;

    void setModel(JCValueModel newModel) {
        if (model != null)
            model.removeValueListener(this);
        model = newModel;
        if (model != null)
            model.addValueListener(this);
        refresh();
    }

    Calendar calendar() {
        return model == null ? null : (Calendar) model.getValue();
    }

    /** Sets a field of (a copy of) the model's calendar, keeping the day within the month. */
    void set(int field, int value) {
        Calendar cal = JCCalendar.copyCalendar(calendar());
        if (cal == null)
            return;
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            int year = field == Calendar.YEAR ? value : cal.get(Calendar.YEAR);
            int month = field == Calendar.MONTH ? value : cal.get(Calendar.MONTH);
            cal.set(Calendar.DAY_OF_MONTH, Math.min(cal.get(Calendar.DAY_OF_MONTH), JCCalendar.daysInMonth(month, year)));
        }
        cal.set(field, value);
        model.setValue(cal);
    }

    void addActionListener(ActionListener l) {
        actionListeners = JCListenerList.add(actionListeners, l);
    }

    void removeActionListener(ActionListener l) {
        actionListeners = JCListenerList.remove(actionListeners, l);
    }

    void fire(ActionEvent e) {
        for (Enumeration en = JCListenerList.elements(actionListeners); en.hasMoreElements();)
            ((ActionListener) en.nextElement()).actionPerformed(e);
    }

    public void valueChanging(JCValueEvent e) {
    }

    public void valueChanged(JCValueEvent e) {
        refresh();
    }

    abstract void refresh();
}
