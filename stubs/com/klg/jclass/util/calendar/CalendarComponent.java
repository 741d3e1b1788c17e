/*
 * Stand-in for com.klg.jclass.util.calendar.CalendarComponent of the JClass widget suite
 * (commercial, not served by any registry): a part of a date chooser that shows and edits the
 * calendar held in a value model and tells action listeners when the user picks a date.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.value.JCValueModel;
import java.awt.event.ActionListener;

public interface CalendarComponent {

    void setCalendarModel(JCValueModel model);

    void addActionListener(ActionListener l);

    void removeActionListener(ActionListener l);
}
