/*
 * Stand-in for com.klg.jclass.util.calendar.YearLabel of the JClass widget suite (commercial, not
 * served by any registry): a read-only label showing the year of the model's calendar. It never
 * fires action events.
 */
package com.klg.jclass.util.calendar;

import com.klg.jclass.util.value.JCValueModel;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class YearLabel extends JLabel implements CalendarComponent {

    private final SimpleDateFormat format;
    private final CalendarFollower follower = new CalendarFollower() {
        void refresh() {
            Calendar cal = calendar();
            setText(cal == null ? "" : format.format(cal.getTime()));
        }
    };

    public YearLabel(JCValueModel model, Locale locale) {
        super("", SwingConstants.CENTER);
        format = new SimpleDateFormat("yyyy", locale == null ? Locale.getDefault() : locale);
        follower.setModel(model);
    }

    public void setCalendarModel(JCValueModel model) {
        follower.setModel(model);
    }

    public void addActionListener(ActionListener l) {
        follower.addActionListener(l);
    }

    public void removeActionListener(ActionListener l) {
        follower.removeActionListener(l);
    }
}
