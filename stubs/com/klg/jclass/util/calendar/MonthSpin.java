/*
 * Stand-in for com.klg.jclass.util.calendar.MonthSpin of the JClass widget suite (commercial, not
 * served by any registry): a spin box stepping through the month names of the locale, kept in
 * step with the MONTH of the calendar model (list index = Calendar.MONTH).
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.swing.DefaultSpinBoxModel;
import com.klg.jclass.util.swing.JCSpinBox;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

public class MonthSpin extends JCSpinBox implements CalendarComponent {

    protected Locale locale;

    private JCValueModel calendarModel;
    private JCListenerList actionListeners;
    private boolean updating;
    private final JCValueListener follower = new JCValueListener() {
        public void valueChanging(JCValueEvent e) {
        }

        public void valueChanged(JCValueEvent e) {
            showMonth();
        }
    };

    public MonthSpin(JCValueModel model, Locale locale) {
        setLocale(locale);
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                pickMonth();
            }
        });
        setCalendarModel(model);
    }

    public void setCalendarModel(JCValueModel model) {
        if (calendarModel != null)
            calendarModel.removeValueListener(follower);
        calendarModel = model;
        if (model != null)
            model.addValueListener(follower);
        showMonth();
    }

    /** Lists the month names of the locale. */
    public void setLocale(Locale l) {
        if (locale == l)
            return;
        locale = l;
        String[] names = new DateFormatSymbols(l == null ? Locale.getDefault() : l).getMonths();
        setModel(new DefaultSpinBoxModel(Arrays.copyOf(names, 12)));
        showMonth();
    }

    public void addActionListener(ActionListener l) {
        actionListeners = JCListenerList.add(actionListeners, l);
    }

    public void removeActionListener(ActionListener l) {
        actionListeners = JCListenerList.remove(actionListeners, l);
    }

    private void showMonth() {
        Calendar cal = calendarModel == null ? null : (Calendar) calendarModel.getValue();
        if (cal == null || getModel() == null || updating)
            return;
        updating = true;
        setSelectedIndex(cal.get(Calendar.MONTH));
        updating = false;
    }

    private void pickMonth() {
        Calendar cal = calendarModel == null ? null : (Calendar) calendarModel.getValue();
        int index = getSelectedIndex();
        if (cal == null || index < 0 || updating || cal.get(Calendar.MONTH) == index)
            return;
        updating = true;
        cal = JCCalendar.copyCalendar(cal);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(cal.get(Calendar.DAY_OF_MONTH),
                JCCalendar.daysInMonth(index, cal.get(Calendar.YEAR))));
        cal.set(Calendar.MONTH, index);
        calendarModel.setValue(cal);
        updating = false;
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "month");
        for (Enumeration en = JCListenerList.elements(actionListeners); en.hasMoreElements();)
            ((ActionListener) en.nextElement()).actionPerformed(e);
    }
}
