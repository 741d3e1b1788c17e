/*
 * Stand-in for com.klg.jclass.util.calendar.YearSpin of the JClass widget suite (commercial, not
 * served by any registry): a spin box showing the YEAR of the calendar model; the arrows and the
 * typed number change that year, within the value range.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.swing.JCSpinBox;
import com.klg.jclass.util.swing.JCSpinBoxEditor;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

public class YearSpin extends JCSpinBox implements CalendarComponent {

    protected Number min;
    protected Number max;
    protected Number step = Integer.valueOf(1);
    /** 1: whole-number steps (long arithmetic); otherwise decimal steps. */
    protected int operation = 1;

    private JCValueModel calendarModel;
    private JCListenerList actionListeners;
    private final JCValueListener follower = new JCValueListener() {
        public void valueChanging(JCValueEvent e) {
        }

        public void valueChanged(JCValueEvent e) {
            showYear();
        }
    };

    public YearSpin(JCValueModel model, Locale locale) {
        setCalendarModel(model);
    }

    public void setCalendarModel(JCValueModel model) {
        if (calendarModel != null)
            calendarModel.removeValueListener(follower);
        calendarModel = model;
        if (model != null)
            model.addValueListener(follower);
        showYear();
    }

    /** Takes the editor and shows the year in it. */
    public void setEditor(JCSpinBoxEditor editor) {
        super.setEditor(editor);
        showYear();
    }

    public void setValueRange(Number min, Number max) {
        this.min = min;
        this.max = max;
        checkArrowButtons();
    }

    public void addActionListener(ActionListener l) {
        actionListeners = JCListenerList.add(actionListeners, l);
    }

    public void removeActionListener(ActionListener l) {
        actionListeners = JCListenerList.remove(actionListeners, l);
    }

    protected Object Up() {
        Number year = year();
        if (year == null)
            return null;
        Number next = operation == 1 ? (Number) Long.valueOf(year.longValue() + step.longValue())
                : (Number) Double.valueOf(year.doubleValue() + step.doubleValue());
        return compare(next, max) > 0 ? null : next;
    }

    protected Object Down() {
        Number year = year();
        if (year == null)
            return null;
        Number next = operation == 1 ? (Number) Long.valueOf(year.longValue() - step.longValue())
                : (Number) Double.valueOf(year.doubleValue() - step.doubleValue());
        return compare(next, min) < 0 ? null : next;
    }

    /** Sets the calendar's year to the stepped or typed number, if it lies in the range. */
    protected void commit(Object item) {
        Number n = item instanceof Number ? (Number) item : item == null ? null : parse(item.toString());
        Calendar cal = calendarModel == null ? null : (Calendar) calendarModel.getValue();
        if (n == null || cal == null || compare(n, min) < 0 || compare(n, max) > 0) {
            showYear();
            return;
        }
        cal = JCCalendar.copyCalendar(cal);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(cal.get(Calendar.DAY_OF_MONTH),
                JCCalendar.daysInMonth(cal.get(Calendar.MONTH), n.intValue())));
        cal.set(Calendar.YEAR, n.intValue());
        calendarModel.setValue(cal);
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "year");
        for (Enumeration en = JCListenerList.elements(actionListeners); en.hasMoreElements();)
            ((ActionListener) en.nextElement()).actionPerformed(e);
    }

    /** Compares two numbers; a null bound compares equal (no limit). */
    protected int compare(Number a, Number b) {
        if (a == null || b == null)
            return 0;
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    /** The number in the text, or null when it is not a whole number. */
    protected Number parse(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    protected String format(Number n) {
        return n == null ? "" : String.valueOf(n.longValue());
    }

    private Number year() {
        Calendar cal = calendarModel == null ? null : (Calendar) calendarModel.getValue();
        return cal == null ? null : Integer.valueOf(cal.get(Calendar.YEAR));
    }

    private void showYear() {
        getEditor().setItem(year());
        checkArrowButtons();
    }
}
